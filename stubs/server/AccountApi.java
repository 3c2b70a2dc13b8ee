// Stand-in for the app's missing server: the account endpoints (login, codes, phone, password, member).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

import server.StandInServer.Fail;

/**
 * Account endpoints of the stand-in for the app's missing server. Users are the rows of the
 * "users" table; a user's public fields are the MineInfoBean shape.
 */
class AccountApi {

    /** Fields of a user that never leave the server. */
    private static final String[] SECRET = {"password", "wxOpenId", "qqOpenId"};

    static void routes() {
        StandInServer.route("POST api/auth/jwt/token", false, (p, user) -> login(p));
        StandInServer.route("GET api/auth/jwt/loginCode", false, (p, user) -> {
            byPhone(p.get("phone"));
            StandInServer.issueCode(p.get("phone"));
            return null;
        });
        StandInServer.route("GET api/auth/jwt/changePhoneCode", false, (p, user) -> {
            free(p.get("phone"));
            StandInServer.issueCode(p.get("phone"));
            return null;
        });
        // The app also sends "id" on the next two; the token alone says whose account it is.
        StandInServer.route("PUT api/auth/jwt/changePhone", true, (p, user) -> {
            free(p.get("phone"));
            StandInServer.checkCode(p.get("phone"), p.get("msgCode"));
            user.addProperty("phone", p.get("phone"));
            JsonObject data = new JsonObject();
            data.addProperty("token", StandInServer.issueToken(user));
            return data;
        });
        StandInServer.route("PUT api/auth/91User/updateUserPassword", true, (p, user) -> {
            if (!StandInServer.text(user, "password").equals(p.get("oldPassword")))
                throw new Fail(40106, "原密码错误");
            String password = p.get("newPassword");
            if (password == null || password.trim().length() < 6)
                throw new Fail(40001, "新密码不能少于6位");
            user.addProperty("password", password);
            return null;
        });
        StandInServer.route("GET api/recruit/uMembers/getuMemberDetail", true, (p, user) -> member(user));
        // Register, find the password and bind a WeChat or QQ account: phone and code first.
        StandInServer.route("GET api/auth/jwt/registerCode", false, (p, user) -> {
            StandInServer.issueCode(p.get("phone"));
            return null;
        });
        StandInServer.route("POST api/auth/91User/register", false, (p, user) -> {
            free(p.get("phone"));
            String password = password(p);
            StandInServer.checkCode(p.get("phone"), p.get("msgCode"));
            newUser(p.get("phone"), "").addProperty("password", password);
            return null;
        });
        StandInServer.route("PUT api/auth/91User/findPassword", false, (p, user) -> {
            JsonObject found = byPhone(p.get("phone"));
            StandInServer.checkCode(p.get("phone"), p.get("msgCode"));
            found.addProperty("password", password(p));
            return null;
        });
        StandInServer.route("POST api/auth/jwt/bindPhone", false, (p, user) -> {
            StandInServer.checkCode(p.get("phone"), p.get("msgCode"));
            JsonObject found = StandInServer.find("users", "phone", p.get("phone"));
            if (found == null)
                found = newUser(p.get("phone"), p.get("name"));
            found.addProperty("1".equals(p.get("thirdType")) ? "wxOpenId" : "qqOpenId", p.get("openId"));
            return null;
        });
    }

    private static String password(Map<String, String> p) throws Fail {
        String password = p.get("password");
        if (password == null || password.length() < 6)
            throw new Fail(40001, "请输入6-15位的密码");
        return password;
    }

    private static JsonObject newUser(String phone, String nickName) {
        JsonObject user = new JsonObject();
        String n = String.valueOf(StandInServer.table("users").size() + 1);
        user.addProperty("id", "m" + n);
        user.addProperty("userId", "u" + n);
        user.addProperty("phone", phone);
        user.addProperty("nickName", nickName == null || nickName.isEmpty() ? phone : nickName);
        user.addProperty("cardStatus", "0");
        user.addProperty("amount", "0.00");
        StandInServer.table("users").add(user);
        return user;
    }

    /** loginType 1: phone and password; 2: phone and code; 3 / 4: WeChat / QQ open id. */
    private static JsonObject login(Map<String, String> p) throws Fail {
        String type = String.valueOf(p.get("loginType"));
        JsonObject user;
        if (type.equals("1")) {
            user = byPhone(p.get("username"));
            if (!StandInServer.text(user, "password").equals(p.get("password")))
                throw new Fail(40101, "密码错误");
        } else if (type.equals("2")) {
            user = byPhone(p.get("username"));
            StandInServer.checkCode(p.get("username"), p.get("msgCode"));
        } else if (type.equals("3") || type.equals("4")) {
            String field = type.equals("3") ? "wxOpenId" : "qqOpenId";
            String openId = p.get(field);
            user = openId == null || openId.isEmpty() ? null : StandInServer.find("users", field, openId);
            if (user == null)
                throw new Fail(40104, "该账号尚未绑定手机号");
        } else {
            throw new Fail(40001, "不支持的登录方式");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", StandInServer.issueToken(user));
        data.add("userInfo", member(user));
        return data;
    }

    /** The user's public fields (MineInfoBean shape). */
    static JsonObject member(JsonObject user) {
        JsonObject copy = user.deepCopy();
        for (String field : SECRET)
            copy.remove(field);
        // 积分 and 帖子 follow the user's points records and posts.
        copy.addProperty("integral", MineApi.points(user));
        copy.addProperty("blogCount", MomentsApi.postCount(StandInServer.text(user, "userId")));
        return copy;
    }

    private static JsonObject byPhone(String phone) throws Fail {
        JsonObject user = StandInServer.find("users", "phone", phone);
        if (user == null)
            throw new Fail(40103, "该手机号未注册");
        return user;
    }

    private static void free(String phone) throws Fail {
        if (StandInServer.find("users", "phone", phone) != null)
            throw new Fail(40105, "该手机号已注册");
    }
}
