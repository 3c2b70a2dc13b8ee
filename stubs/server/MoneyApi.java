// Stand-in for the app's missing server: the money endpoints (balance, accounts, withdrawal, wages, entry subsidy, weekly pay, today's recommendations).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.StandInServer.Fail;

/**
 * Money endpoints. The balance is the user's own "amount" (what the Mine tab shows); the rows in
 * "fBanks" (withdrawal accounts), "fDetails" (fund records), "wages", "subsidies" and "weekPays"
 * carry the user's userId.
 */
class MoneyApi {

    static void routes() {
        StandInServer.route("GET api/finance/fMain/getFMainByLoginUser", true, (p, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("amount", balance(user));
            data.addProperty("attr8", StandInServer.text(user, "cardStatus"));
            return data;
        });
        StandInServer.route("GET api/finance/fMain/getWithdrawInfo", true, (p, user) -> {
            JsonObject data = new JsonObject(), bank = null;
            for (JsonObject b : mine("fBanks", user))
                if (bank == null || "1".equals(StandInServer.text(b, "defaultFlag")))
                    bank = b;
            data.addProperty("amount", balance(user));
            data.add("bankInfo", bank);
            return data;
        });
        StandInServer.route("GET api/finance/fBank/list", true, (p, user) -> {
            JsonObject data = new JsonObject();
            data.add("list", array(mine("fBanks", user)));
            return data;
        });
        StandInServer.route("POST api/finance/fBank", true, (p, user) -> {
            String type = p.get("bankType"), no = p.get("no");
            if (no == null || !no.matches("[\\w@.]{5,30}"))
                throw new Fail(40001, "请输入正确的账号");
            List<JsonObject> banks = mine("fBanks", user);
            boolean hasDefault = false;
            for (JsonObject b : banks) {
                if (StandInServer.text(b, "bankType").equals(type))
                    throw new Fail(40002, "已绑定该类型的账户");
                hasDefault |= "1".equals(StandInServer.text(b, "defaultFlag"));
            }
            JsonObject bank = row(user);
            bank.addProperty("id", "fb" + System.nanoTime());
            bank.addProperty("bankType", type);
            bank.addProperty("affiliatedBank", "1".equals(type) ? p.get("affiliatedBank") : "支付宝");
            bank.addProperty("name", StandInServer.text(user, "name"));
            bank.addProperty("no", no);
            bank.addProperty("defaultFlag", hasDefault ? "0" : "1");
            StandInServer.table("fBanks").add(bank);
            return null;
        });
        StandInServer.route("DELETE api/finance/fBank", true, (p, user) -> {
            StandInServer.table("fBanks").remove(own("fBanks", p.get("id"), user));
            return null;
        });
        StandInServer.route("PUT api/finance/fBank/updateDefault", true, (p, user) -> {
            own("fBanks", p.get("id"), user);
            for (JsonObject b : mine("fBanks", user))
                b.addProperty("defaultFlag", StandInServer.text(b, "id").equals(p.get("id")) ? "1" : "0");
            return null;
        });
        StandInServer.route("POST api/finance/fExamine", true, (p, user) -> {
            own("fBanks", p.get("businessId"), user);
            double amount, left;
            try {
                amount = Double.parseDouble(p.get("amount"));
            } catch (RuntimeException e) {
                throw new Fail(40001, "请输入正确的金额");
            }
            if (amount < 100)
                throw new Fail(40001, "提现金额不得低于100元");
            left = Double.parseDouble(balance(user)) - amount;
            if (left < 0)
                throw new Fail(40001, "输入金额大于账户余额");
            user.addProperty("amount", String.format(Locale.US, "%.2f", left));
            JsonObject record = row(user);
            record.addProperty("title", "提现");
            record.addProperty("amount", String.format(Locale.US, "-%.2f", amount));
            record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            StandInServer.table("fDetails").add(record);
            return null;
        });
        StandInServer.route("GET api/finance/fDetail/list", true, (p, user) -> {
            List<JsonObject> rows = mine("fDetails", user);
            Collections.reverse(rows);
            return rows(rows, p);
        });
        StandInServer.route("GET api/finance/fWages/list", true, (p, user) -> StandInServer.strings(array(mine("wages", user))));
        StandInServer.route("GET api/finance/fWages/line", true, (p, user) -> {
            JsonObject data = new JsonObject(), range = new JsonObject();
            JsonArray months = new JsonArray();
            float min = Float.MAX_VALUE, max = 0;
            for (JsonObject w : mine("wages", user)) {
                JsonObject month = new JsonObject();
                float pay = Float.parseFloat(StandInServer.text(w, "employeeActualGz"));
                month.addProperty("monthName", StandInServer.text(w, "monthName"));
                month.addProperty("employeeActualGz", StandInServer.text(w, "employeeActualGz"));
                months.add(month);
                min = Math.min(min, pay);
                max = Math.max(max, pay);
            }
            range.addProperty("minEmployeeActualGz", months.size() == 0 ? 0 : min);
            range.addProperty("maxEmployeeActualGz", max);
            data.add("wagesList", months);
            data.add("wageMaxAndMin", range);
            return data;
        });
        StandInServer.route("POST api/recruit/uMembers/idCardAuth", true, (p, user) -> {
            String name = p.get("name"), cardNo = p.get("cardNo");
            if (name == null || !name.matches("[\\u4e00-\\u9fa5]{2,10}"))
                throw new Fail(40001, "请填写真实姓名");
            if (cardNo == null || !cardNo.matches("\\d{17}[\\dXx]"))
                throw new Fail(40001, "请填写正确的身份证号");
            user.addProperty("name", name);
            user.addProperty("cardNo", cardNo);
            user.addProperty("cardStatus", "2");
            user.addProperty("cardStatusName", "已认证");
            return "2";
        });
        StandInServer.route("GET api/recruit/rRecruit/userSubsidy", true, (p, user) -> rows(mine("subsidies", user), p));
        StandInServer.route("GET api/recruit/rRecruit/userAllSubsidy", true, (p, user) -> rows(mine("subsidies", user), p));
        StandInServer.route("GET api/recruit/rRecruit/userSubsidyInfo", true, (p, user) -> {
            JsonObject s = own("subsidies", p.get("id"), user), data = StandInServer.strings(s).getAsJsonObject();
            if (!s.has("list")) {
                JsonArray list = new JsonArray();
                JsonObject step = new JsonObject();
                step.addProperty("text", "报名成功");
                step.addProperty("time", StandInServer.text(s, "uploadTime"));
                step.addProperty("type", "0");
                list.add(step);
                data.add("list", list);
            }
            return data;
        });
        StandInServer.route("DELETE api/recruit/rRecruit/disSubsidy", true, (p, user) -> {
            JsonObject s = own("subsidies", p.get("id"), user);
            if (!"1".equals(StandInServer.text(s, "isDelete")))
                throw new Fail(40001, "该补助不能删除");
            StandInServer.table("subsidies").remove(s);
            return null;
        });
        StandInServer.route("GET api/recruit/rWeekPay/list", true, (p, user) -> rows(mine("weekPays", user), p));
        StandInServer.route("GET api/recruit/rImmediateRecruit/getListByProvinceId", false, (p, user) -> {
            List<JsonObject> cards = new ArrayList<>();
            String city = p.get("cityId");
            for (JsonElement e : StandInServer.table("jobs")) {
                JsonObject job = e.getAsJsonObject(), card = new JsonObject();
                if (city != null && !city.isEmpty() && !city.equals(StandInServer.text(job, "cityId")))
                    continue;
                for (String f : new String[]{"logo", "companyName", "jobName", "minWages", "maxWages", "unitName", "attr1"})
                    card.addProperty(f, StandInServer.text(job, f));
                card.addProperty("jobId", StandInServer.text(job, "id"));
                card.addProperty("unit", StandInServer.text(job, "unitName"));
                card.addProperty("reason", StandInServer.text(job, "recommendation"));
                card.addProperty("star", job.has("star") ? StandInServer.text(job, "star") : "4");
                card.add("tags", job.get("tags"));
                cards.add(card);
            }
            return array(page(cards, p));
        });
    }

    private static String balance(JsonObject user) {
        return user.has("amount") ? StandInServer.text(user, "amount") : "0.00";
    }

    /** A new row owned by the user. */
    private static JsonObject row(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", StandInServer.text(user, "userId"));
        return row;
    }

    private static List<JsonObject> mine(String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : StandInServer.table(table))
            if (StandInServer.text(e.getAsJsonObject(), "userId").equals(StandInServer.text(user, "userId")))
                rows.add(e.getAsJsonObject());
        return rows;
    }

    /** The user's row of the table with this id. */
    private static JsonObject own(String table, String id, JsonObject user) throws Fail {
        for (JsonObject row : mine(table, user))
            if (StandInServer.text(row, "id").equals(id))
                return row;
        throw new Fail(40004, "记录不存在");
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** One page of the rows (page, limit; all rows without them). */
    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p) {
        return StandInServer.page(all, p, all.size());
    }

    /** One page as {rows, total}, values as strings, timelines left out. */
    private static JsonObject rows(List<JsonObject> all, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : page(all, p)) {
            JsonObject copy = StandInServer.strings(row).getAsJsonObject();
            copy.remove("list");
            rows.add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", all.size());
        return data;
    }
}
