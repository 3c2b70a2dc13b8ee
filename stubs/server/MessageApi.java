// Stand-in for the app's missing server: the message-centre endpoints (unread counts, messages, read marks, deletes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Message endpoints. Types are the rows of "messageTypes" (label, value); messages the rows of
 * "messages", each a user's, of a type (typeValue), readFlag "0" while unread.
 */
class MessageApi {

    static void routes() {
        StandInServer.route("GET api/admin/sMessage/getCountNotRead", true, (p, user) -> {
            JsonArray data = new JsonArray();
            for (JsonElement type : StandInServer.table("messageTypes")) {
                int count = 0;
                for (JsonObject m : mine(user, StandInServer.text(type.getAsJsonObject(), "value")))
                    if (StandInServer.text(m, "readFlag").equals("0"))
                        count++;
                JsonObject row = new JsonObject();
                row.add("list", type);
                row.addProperty("count", count);
                data.add(row);
            }
            return data;
        });
        StandInServer.route("GET api/admin/sMessage/getMessageList", true, (p, user) -> {
            JsonArray data = new JsonArray();
            for (JsonObject m : mine(user, p.get("typeValue")))
                data.add(StandInServer.strings(m));
            return data;
        });
        StandInServer.route("PUT api/admin/sMessage/updateIsRead", true, (p, user) -> {
            for (JsonObject m : mine(user, null))
                if (ids(p).contains(StandInServer.text(m, "id")))
                    m.addProperty("readFlag", "1");
            return null;
        });
        StandInServer.route("POST api/admin/sMessage/deleteMessageList", true, (p, user) -> {
            for (Iterator<JsonElement> it = StandInServer.table("messages").iterator(); it.hasNext(); ) {
                JsonObject m = it.next().getAsJsonObject();
                if (StandInServer.text(m, "userId").equals(StandInServer.text(user, "userId")) && ids(p).contains(StandInServer.text(m, "id")))
                    it.remove();
            }
            return null;
        });
    }

    private static List<String> ids(Map<String, String> p) throws StandInServer.Fail {
        if (p.get("ids") == null || p.get("ids").isEmpty())
            throw new StandInServer.Fail(40001, "还没有选择消息哦");
        return Arrays.asList(p.get("ids").split(","));
    }

    /** The user's messages of the type (any type for null), newest first as stored. */
    private static List<JsonObject> mine(JsonObject user, String typeValue) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : StandInServer.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (StandInServer.text(m, "userId").equals(StandInServer.text(user, "userId"))
                    && (typeValue == null || StandInServer.text(m, "typeValue").equals(typeValue)))
                rows.add(m);
        }
        return rows;
    }
}
