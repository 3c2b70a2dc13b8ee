// Stand-in for the app's missing server: the referral endpoints (全民赚钱).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.StandInServer.Fail;

/**
 * Referral endpoints. Each row of the "referrals" table is a friend recommended by the phone in
 * "by"; a user's first level are the rows by the user's phone, the second level the rows by those,
 * the third level the rows by the second.
 */
class BrokerApi {

    static void routes() {
        StandInServer.route("GET api/recruit/rExtend/totalExtendRecord", true, (p, user) -> {
            List<JsonObject> first = by(phones(single(user))), second = by(phones(first)), third = by(phones(second));
            List<JsonObject> all = new ArrayList<>(first);
            all.addAll(second);
            all.addAll(third);
            JsonObject data = new JsonObject();
            data.addProperty("arrivedCommission", sum(all, "arrived"));
            data.addProperty("expectedCommission", sum(all, "expected"));
            data.addProperty("extendUsers", String.valueOf(first.size()));
            data.addProperty("recommendUsers", String.valueOf(second.size() + third.size()));
            data.addProperty("totalUsers", String.valueOf(all.size()));
            return data;
        });
        StandInServer.route("POST api/recruit/rExtend/extendPhone", true, (p, user) -> {
            String name = p.get("name"), phone = p.get("phone");
            if (name == null || !name.matches("[\\u4e00-\\u9fa5]+"))
                throw new Fail(40001, "好友姓名只能为中文");
            if (phone == null || !phone.matches("1\\d{10}"))
                throw new Fail(40001, "请填写正确的手机号");
            if (StandInServer.find("users", "phone", phone) != null || StandInServer.find("referrals", "phone", phone) != null)
                throw new Fail(40002, "该好友已被推荐或已注册");
            JsonObject row = new JsonObject();
            row.addProperty("by", StandInServer.text(user, "phone"));
            row.addProperty("name", name);
            row.addProperty("phone", phone);
            row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            row.addProperty("arrived", "0.00");
            row.addProperty("expected", "20.00");
            StandInServer.table("referrals").add(row);
            return null;
        });
        // "1": the address book may be read and invited now.
        StandInServer.route("POST api/recruit/rExtend/extendProcess", true, (p, user) -> "1");
        // Invite states of the given phones ("," joined): 1 may be invited, 2 invited, 3 registered.
        StandInServer.route("POST api/recruit/rExtend/extendContacts", true, (p, user) -> {
            JsonArray states = new JsonArray();
            for (String phone : String.valueOf(p.get("phones")).split(",")) {
                boolean user3 = StandInServer.find("users", "phone", phone) != null;
                boolean invited = StandInServer.find("referrals", "phone", phone) != null;
                JsonObject state = new JsonObject();
                state.addProperty("phone", phone);
                state.addProperty("status", user3 ? "3" : invited ? "2" : "1");
                state.addProperty("statusName", user3 ? "已注册" : invited ? "已邀请" : "邀请");
                states.add(state);
            }
            return states;
        });
        StandInServer.route("GET api/recruit/rExtend/rExtendRecord", true, (p, user) -> {
            String key = p.getOrDefault("searchKey", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : by(phones(single(user))))
                if (StandInServer.text(row, "name").contains(key) || StandInServer.text(row, "phone").contains(key))
                    found.add(row);
            JsonArray rows = new JsonArray();
            for (JsonObject row : StandInServer.page(found, p, 20)) {
                List<JsonObject> second = by(phones(single(row)));
                JsonObject out = new JsonObject();
                for (String field : new String[]{"name", "phone", "createTime"})
                    out.addProperty(field, StandInServer.text(row, field));
                out.addProperty("amount", StandInServer.text(row, "arrived"));
                out.add("secondExtend", level("二级推荐", second));
                out.add("thirdExtend", level("三级推荐", by(phones(second))));
                rows.add(out);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            data.addProperty("total", String.valueOf(found.size()));
            return data;
        });
    }

    private static List<JsonObject> single(JsonObject row) {
        List<JsonObject> list = new ArrayList<>();
        list.add(row);
        return list;
    }

    private static List<String> phones(List<JsonObject> rows) {
        List<String> phones = new ArrayList<>();
        for (JsonObject row : rows)
            phones.add(StandInServer.text(row, "phone"));
        return phones;
    }

    /** The referrals made by any of the phones. */
    private static List<JsonObject> by(List<String> phones) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : StandInServer.table("referrals"))
            if (phones.contains(StandInServer.text(row.getAsJsonObject(), "by")))
                rows.add(row.getAsJsonObject());
        return rows;
    }

    private static String sum(List<JsonObject> rows, String field) {
        double sum = 0;
        for (JsonObject row : rows)
            sum += Double.parseDouble(StandInServer.text(row, field));
        return String.format(Locale.US, "%.2f", sum);
    }

    private static JsonObject level(String title, List<JsonObject> rows) {
        JsonObject level = new JsonObject();
        level.addProperty("title", title);
        level.addProperty("count", String.valueOf(rows.size()));
        level.addProperty("amount", sum(rows, "arrived"));
        return level;
    }
}
