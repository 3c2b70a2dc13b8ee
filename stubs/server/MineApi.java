// Stand-in for the app's missing server: the "mine" endpoints (profile, points, recommend-register, invitations, resume).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Mine endpoints. Points tasks are the rows of "integralTasks"; a user's points records
 * "integralRecords" (a task is done once the user has a record of its code); friends who
 * registered through a user's invitation "extendRegisters"; store invitations "invites"; resumes
 * "resumes". All rows carry the userId they belong to.
 */
class MineApi {

    private static final String[] PROFILE = {"nickName", "sex", "education", "birthday", "homeCityName", "cityName", "photo"};
    private static final String[] RESUME = {"name", "address", "education", "hopeAddress", "hopePost", "hopeWages"};

    static void routes() {
        StandInServer.route("GET api/recruit/uMembers/getUMembersData", true, (p, user) -> AccountApi.member(user));
        // A verified user's sex and birthday are those of the ID card: they stay.
        StandInServer.route("PUT api/recruit/uMembers", true, (p, user) -> {
            boolean verified = StandInServer.text(user, "cardStatus").equals("2");
            for (String field : PROFILE)
                if (p.containsKey(field) && !(verified && (field.equals("sex") || field.equals("birthday"))))
                    user.addProperty(field, p.get(field));
            return AccountApi.member(user);
        });
        StandInServer.route("GET api/recruit/fIntegralTask/getIntegralTaskList", true, (p, user) -> {
            JsonArray data = new JsonArray();
            for (JsonElement task : StandInServer.table("integralTasks")) {
                JsonObject row = task.getAsJsonObject().deepCopy();
                row.addProperty("attr1", mine("integralRecords", user, "code", StandInServer.text(row, "code")).isEmpty() ? "0" : "1");
                data.add(row);
            }
            return data;
        });
        // Records grouped by month, newest first.
        StandInServer.route("GET api/recruit/fIntegralRecord/getIntegralDetailRecord", true, (p, user) -> {
            Map<String, JsonArray> months = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject r : mine("integralRecords", user, null, null))
                months.computeIfAbsent(StandInServer.text(r, "crtTime").substring(0, 7), m -> new JsonArray()).add(r);
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> e : months.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("month", e.getKey());
                group.add("list", e.getValue());
                data.add(group);
            }
            return data;
        });
        StandInServer.route("GET api/recruit/rExtend/inviteExtendCount", true, (p, user) -> {
            List<JsonObject> friends = mine("extendRegisters", user, null, null);
            int points = 0;
            JsonArray list = new JsonArray();
            for (JsonObject f : friends) {
                points += Integer.parseInt(StandInServer.text(f, "integral"));
                JsonObject row = new JsonObject();
                row.addProperty("name", StandInServer.text(f, "name"));
                row.addProperty("code", StandInServer.text(f, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                row.addProperty("photo", StandInServer.text(f, "photo"));
                list.add(row);
            }
            String link = "http://web.example/register.html?type=common&showId=" + StandInServer.text(user, "userId");
            JsonObject data = new JsonObject();
            data.addProperty("extendNum", String.valueOf(friends.size()));
            data.addProperty("integration", String.valueOf(points));
            // One lottery chance for every two friends.
            data.addProperty("regLottery", String.valueOf(friends.size() / 2));
            data.addProperty("skipUrl", "http://web.example/lottery.html");
            data.add("list", list);
            data.add("appTemplate", template("快来 工小兔  和我一起抽iPhoneX", "每周三抽iPhone  X，注册有惊喜，壕礼送不停。", link, "http://web.example/images/ic_launcher.png"));
            data.add("qrCodeTemplate", template(null, null, link, null));
            data.add("smsTemplate", template(null, "我在用工小兔找工作，注册有惊喜：" + link, null, null));
            return data;
        });
        StandInServer.route("GET api/recruit/rExtend/getExtendByUser", true, (p, user) -> page(mine("extendRegisters", user, null, null), p));
        StandInServer.route("GET api/recruit/rInvite/myInvite", true, (p, user) -> page(mine("invites", user, null, null), p));
        StandInServer.route("GET api/recruit/uResume/getMyResume", true, (p, user) -> {
            JsonObject data = resume(user).deepCopy();
            for (String field : new String[]{"nickName", "photo", "cardStatus"})
                data.addProperty(field, StandInServer.text(user, field));
            return data;
        });
        StandInServer.route("PUT api/recruit/uResume", true, (p, user) -> {
            JsonObject resume = resume(user);
            for (String field : RESUME)
                if (p.containsKey(field))
                    resume.addProperty(field, p.get(field));
            return null;
        });
        StandInServer.route("POST api/recruit/uResume/addWork", true, (p, user) -> {
            if (p.getOrDefault("companyName", "").trim().isEmpty())
                throw new StandInServer.Fail(40001, "请填写公司名称");
            JsonObject work = new JsonObject();
            for (String field : new String[]{"companyName", "post", "time"})
                work.addProperty(field, p.getOrDefault(field, ""));
            resume(user).getAsJsonArray("works").add(work);
            return null;
        });
    }

    /** The sum of the user's points records. */
    static String points(JsonObject user) {
        int points = 0;
        for (JsonObject r : mine("integralRecords", user, null, null))
            points += Integer.parseInt(StandInServer.text(r, "integral"));
        return String.valueOf(points);
    }

    /** The user's rows of the table, those whose field has the value if a field is given. */
    private static List<JsonObject> mine(String table, JsonObject user, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : StandInServer.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (StandInServer.text(row, "userId").equals(StandInServer.text(user, "userId"))
                    && (field == null || StandInServer.text(row, field).equals(value)))
                rows.add(row);
        }
        return rows;
    }

    private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject row : StandInServer.page(rows, p, 20))
            out.add(StandInServer.strings(row));
        JsonObject data = new JsonObject();
        data.add("rows", out);
        data.addProperty("total", String.valueOf(rows.size()));
        return data;
    }

    private static JsonObject template(String title, String content, String url, String photoUrl) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("content", content);
        t.addProperty("url", url);
        t.addProperty("photoUrl", photoUrl);
        return t;
    }

    /** The user's resume, an empty one made on first use. */
    private static JsonObject resume(JsonObject user) {
        List<JsonObject> found = mine("resumes", user, null, null);
        if (!found.isEmpty())
            return found.get(0);
        JsonObject resume = new JsonObject();
        resume.addProperty("userId", StandInServer.text(user, "userId"));
        resume.add("works", new JsonArray());
        StandInServer.table("resumes").add(resume);
        return resume;
    }
}
