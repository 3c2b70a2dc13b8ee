// Stand-in for the app's missing server: the consultant endpoints (my consultant, evaluations).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.StandInServer.Fail;

/**
 * Consultant endpoints. Consultants are the rows of "advisers" (members: the userIds they serve);
 * evaluations the rows of "evaluations", one per member and consultant, with evaluateStatus "0"
 * (asked for, not written), "1" (written, may be changed once) or "2" (changed, final).
 */
class AdviserApi {

    static void routes() {
        StandInServer.route("GET api/adviser/adviserUser/getMyAdviser", true, (p, user) -> {
            JsonObject adviser = adviser(user).deepCopy();
            adviser.remove("members");
            adviser.addProperty("blogCount", MomentsApi.postCount(StandInServer.text(adviser, "userId")));
            float sum = 0;
            int count = 0;
            for (JsonElement e : StandInServer.table("evaluations")) {
                JsonObject row = e.getAsJsonObject();
                if (written(row) && StandInServer.text(row, "adviserId").equals(StandInServer.text(adviser, "userId"))) {
                    sum += row.get("score").getAsFloat();
                    count++;
                }
            }
            adviser.addProperty("score", count == 0 ? 0 : Math.round(sum / count * 10) / 10f);
            adviser.addProperty("evaluateCount", String.valueOf(count));
            JsonObject mine = mine(user);
            adviser.addProperty("isEvaluate", mine == null || !StandInServer.text(mine, "evaluateStatus").equals("2") ? "1" : "0");
            return adviser;
        });
        StandInServer.route("GET api/adviser/adviserEvaluate/detail", true, (p, user) -> {
            JsonObject row = p.get("id") == null ? mine(user) : StandInServer.find("evaluations", "id", p.get("id"));
            if (row != null && !StandInServer.text(row, "userId").equals(StandInServer.text(user, "userId")))
                throw new Fail(40004, "没有这条评价");
            JsonObject data = row == null ? new JsonObject() : row.deepCopy();
            if (row == null)
                data.addProperty("evaluateStatus", "0");
            data.addProperty("adviserName", StandInServer.text(adviser(user), "name"));
            return data;
        });
        StandInServer.route("POST api/adviser/adviserEvaluate/addEvaluate", true, (p, user) -> {
            float score = p.get("score") == null ? 0 : Float.parseFloat(p.get("score"));
            String content = p.get("content") == null ? "" : p.get("content").trim();
            if (score <= 0 || score > 5)
                throw new Fail(40001, "还没有选择评分");
            if (content.length() < 10)
                throw new Fail(40001, "评价字数至少10个字");
            JsonObject row = mine(user);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", "e" + (StandInServer.table("evaluations").size() + 1));
                row.addProperty("userId", StandInServer.text(user, "userId"));
                row.addProperty("adviserId", StandInServer.text(adviser(user), "userId"));
                row.addProperty("nickName", StandInServer.text(user, "nickName"));
                row.addProperty("evaluateStatus", "0");
                StandInServer.table("evaluations").add(row);
            }
            String status = StandInServer.text(row, "evaluateStatus");
            if (status.equals("2"))
                throw new Fail(40002, "对顾问的评价只可修改一次");
            row.addProperty("evaluateStatus", status.equals("0") ? "1" : "2");
            row.addProperty("score", score);
            row.addProperty("content", content);
            row.addProperty("crtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return null;
        });
        StandInServer.route("GET api/adviser/adviserEvaluate/selectEvaluateByPage", false, (p, user) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : StandInServer.table("evaluations"))
                if (written(e.getAsJsonObject()) && StandInServer.text(e.getAsJsonObject(), "adviserId").equals(p.get("adviserId")))
                    all.add(e.getAsJsonObject());
            JsonArray rows = new JsonArray();
            for (JsonObject row : StandInServer.page(all, p, 20))
                rows.add(row);
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            data.addProperty("total", all.size());
            return data;
        });
    }

    private static boolean written(JsonObject row) {
        return !StandInServer.text(row, "evaluateStatus").equals("0");
    }

    /** The consultant serving the user. */
    private static JsonObject adviser(JsonObject user) throws Fail {
        for (JsonElement e : StandInServer.table("advisers"))
            for (JsonElement member : e.getAsJsonObject().getAsJsonArray("members"))
                if (member.getAsString().equals(StandInServer.text(user, "userId")))
                    return e.getAsJsonObject();
        throw new Fail(40004, "您还没有专属顾问");
    }

    /** The user's evaluation of their consultant, or null. */
    private static JsonObject mine(JsonObject user) throws Fail {
        String adviserId = StandInServer.text(adviser(user), "userId");
        for (JsonElement e : StandInServer.table("evaluations")) {
            JsonObject row = e.getAsJsonObject();
            if (StandInServer.text(row, "userId").equals(StandInServer.text(user, "userId")) && StandInServer.text(row, "adviserId").equals(adviserId))
                return row;
        }
        return null;
    }
}
