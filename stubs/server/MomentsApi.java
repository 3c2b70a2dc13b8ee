// Stand-in for the app's missing server: the posts endpoints (posts, likes, comments, post messages, publishing).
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
 * Posts endpoints of the stand-in for the app's missing server. Tables: "blogs" (oldest first; resources are
 * urls, or names of the server's files), "blogLauds", "blogComments", "blogMessages" (to the
 * post's author about likes, type "2", and comments, type "1"), "blogTypes".
 */
class MomentsApi {

    static void routes() {
        StandInServer.route("GET api/adviser/blog/others", false, (p, user) -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> blogs = rows("blogs");
            for (int i = blogs.size() - 1; i >= 0; i--)
                if (!deleted(blogs.get(i)) && (empty(p.get("blogUserId")) || text(blogs.get(i), "userId").equals(p.get("blogUserId"))))
                    rows.add(post(blogs.get(i), user));
            JsonObject data = page(rows, p);
            JsonObject author = StandInServer.find("users", "userId", p.get("blogUserId"));
            data.addProperty("nickname", author == null ? "" : name(author));
            return data;
        });
        StandInServer.route("GET api/adviser/blog/detail", false, (p, user) -> post(blog(p.get("id")), user));
        StandInServer.route("PUT api/adviser/blog/laud", true, (p, user) -> {
            JsonObject blog = blog(p.get("id"));
            JsonObject laud = laud(text(blog, "id"), text(user, "userId"));
            if (laud != null) {
                StandInServer.table("blogLauds").remove(laud);
            } else {
                laud = new JsonObject();
                laud.addProperty("blogId", text(blog, "id"));
                laud.addProperty("userId", text(user, "userId"));
                StandInServer.table("blogLauds").add(laud);
                message(blog, user, "2", "");
            }
            return null;
        });
        StandInServer.route("GET api/adviser/laud/laudList", false, (p, user) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject laud : rows("blogLauds"))
                if (text(laud, "blogId").equals(p.get("id")))
                    rows.add(person(text(laud, "userId")));
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.addProperty("isLaud", user != null && laud(p.get("id"), text(user, "userId")) != null ? "1" : "0");
            data.add("rows", rows);
            return data;
        });
        StandInServer.route("GET api/adviser/blog/commentByPage", false, (p, user) -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> comments = rows("blogComments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject comment = comments.get(i);
                if (!text(comment, "blogId").equals(p.get("id")))
                    continue;
                JsonObject row = person(text(comment, "userId"));
                for (String field : new String[]{"id", "toNickname", "content", "createTime"})
                    row.addProperty(field, text(comment, field));
                row.addProperty("isDel", mine(comment, user) ? "1" : "0");
                rows.add(row);
            }
            return page(rows, p);
        });
        StandInServer.route("PUT api/adviser/blog/comment", true, (p, user) -> {
            JsonObject blog = blog(p.get("id"));
            if (empty(p.get("content")) || p.get("content").trim().isEmpty())
                throw new Fail(40001, "请输入评论内容");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "c" + System.nanoTime());
            comment.addProperty("blogId", text(blog, "id"));
            comment.addProperty("userId", text(user, "userId"));
            JsonObject to = StandInServer.find("blogComments", "id", p.get("commentId"));
            comment.addProperty("toNickname", to == null ? "" : name(StandInServer.find("users", "userId", text(to, "userId"))));
            comment.addProperty("content", p.get("content").trim());
            comment.addProperty("createTime", now());
            StandInServer.table("blogComments").add(comment);
            message(blog, user, "1", p.get("content").trim());
            return new StandInServer.Said("评论成功");
        });
        StandInServer.route("DELETE api/adviser/blog/delComment", true, (p, user) -> {
            JsonObject comment = StandInServer.find("blogComments", "id", p.get("id"));
            if (comment == null || !mine(comment, user))
                throw new Fail(40003, "只能删除自己的评论");
            StandInServer.table("blogComments").remove(comment);
            return new StandInServer.Said("删除成功");
        });
        StandInServer.route("DELETE api/adviser/blog/delBlog", true, (p, user) -> {
            JsonObject blog = blog(p.get("id"));
            if (!mine(blog, user))
                throw new Fail(40003, "只能删除自己的帖子");
            blog.addProperty("delFlag", "1");
            return new StandInServer.Said("删除成功");
        });
        StandInServer.route("GET api/adviser/cBlogMessage/unreadCount", true, (p, user) -> {
            int count = 0;
            for (JsonObject message : messages(user))
                count += text(message, "isRead").equals("0") ? 1 : 0;
            return count;
        });
        // Unread messages become read once fetched.
        StandInServer.route("GET api/adviser/cBlogMessage/messageByPage", true, (p, user) -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> fetched = new ArrayList<>();
            for (JsonObject message : messages(user)) {
                if (!text(message, "isRead").equals(p.get("isRead")))
                    continue;
                JsonObject blog = StandInServer.find("blogs", "id", text(message, "blogId"));
                JsonObject row = person(text(message, "fromUserId"));
                for (String field : new String[]{"id", "blogId", "type", "content", "createTime"})
                    row.addProperty(field, text(message, field));
                row.addProperty("delFlag", blog == null || deleted(blog) ? "1" : "0");
                List<String> urls = blog == null ? new ArrayList<>() : urls(blog);
                row.addProperty("blogPicture", urls.isEmpty() || text(blog, "attr1").equals("1") ? "" : urls.get(0));
                row.addProperty("blogContent", blog == null ? "" : text(blog, "content"));
                rows.add(row);
                fetched.add(message);
            }
            JsonObject data = page(rows, p);
            for (JsonObject message : fetched)
                message.addProperty("isRead", "1");
            return data;
        });
        StandInServer.route("DELETE api/adviser/cBlogMessage/empty", true, (p, user) -> {
            for (JsonObject message : messages(user))
                if (empty(p.get("id")) || text(message, "id").equals(p.get("id")))
                    StandInServer.table("blogMessages").remove(message);
            return null;
        });
        StandInServer.route("GET api/adviser/blog/blogType", false, (p, user) -> StandInServer.table("blogTypes"));
        StandInServer.route("POST api/adviser/blog/addBlog", true, (p, user) -> {
            if (StandInServer.find("blogTypes", "value", p.get("type")) == null)
                throw new Fail(40001, "请选择分类");
            JsonArray resources = new JsonArray();
            for (String url : String.valueOf(p.get("resources")).split(","))
                if (!url.trim().isEmpty())
                    resources.add(url.trim());
            if (empty(p.get("content")) && resources.size() == 0)
                throw new Fail(40001, "请输入帖子内容");
            JsonObject blog = new JsonObject();
            blog.addProperty("id", "b" + System.nanoTime());
            blog.addProperty("userId", text(user, "userId"));
            blog.addProperty("content", String.valueOf(p.get("content")));
            blog.addProperty("type", p.get("type"));
            blog.addProperty("attr1", "1".equals(p.get("attr1")) ? "1" : "0");
            blog.add("resources", resources);
            blog.addProperty("createTime", now());
            blog.addProperty("delFlag", "0");
            StandInServer.table("blogs").add(blog);
            return new StandInServer.Said("发布成功");
        });
    }

    /** The post as the app reads it (MomentBean.RowsBean), for this viewer. */
    private static JsonObject post(JsonObject blog, JsonObject user) {
        JsonObject row = person(text(blog, "userId"));
        for (String field : new String[]{"id", "userId", "content", "createTime", "attr1"})
            row.addProperty(field, text(blog, field));
        row.addProperty("isDel", mine(blog, user) ? "1" : "0");
        int lauds = 0, comments = 0;
        for (JsonObject laud : rows("blogLauds"))
            lauds += text(laud, "blogId").equals(text(blog, "id")) ? 1 : 0;
        for (JsonObject comment : rows("blogComments"))
            comments += text(comment, "blogId").equals(text(blog, "id")) ? 1 : 0;
        row.addProperty("laud", String.valueOf(lauds));
        row.addProperty("isLaud", user != null && laud(text(blog, "id"), text(user, "userId")) != null ? "1" : "0");
        row.addProperty("comment", String.valueOf(comments));
        row.addProperty("forward", "0");
        JsonArray list = new JsonArray(), all = new JsonArray();
        for (String url : urls(blog)) {
            list.add(url);
            JsonObject photo = new JsonObject();
            photo.addProperty("thumbnail", url);
            photo.addProperty("url", url);
            all.add(photo);
        }
        row.addProperty("resourcesCount", String.valueOf(list.size()));
        row.add("resourcesList", list);
        row.add("allResList", all);
        return row;
    }

    /** A user's public face: userId, nickname, photo, userType. */
    private static JsonObject person(String userId) {
        JsonObject user = StandInServer.find("users", "userId", userId);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("nickname", user == null ? "" : name(user));
        row.addProperty("photo", user == null ? "" : text(user, "photo"));
        row.addProperty("userType", user == null ? "" : text(user, "userType"));
        return row;
    }

    private static String name(JsonObject user) {
        return empty(text(user, "nickName")) ? text(user, "name") : text(user, "nickName");
    }

    /** Absolute urls of a post's files; seed names point at the server's files. */
    private static List<String> urls(JsonObject blog) {
        List<String> urls = new ArrayList<>();
        if (blog.has("resources"))
            for (JsonElement e : blog.getAsJsonArray("resources"))
                urls.add(e.getAsString().startsWith("http") ? e.getAsString() : "http://127.0.0.1:" + StandInServer.port() + "/files/" + e.getAsString());
        return urls;
    }

    private static JsonObject blog(String id) throws Fail {
        JsonObject blog = StandInServer.find("blogs", "id", id);
        if (blog == null || deleted(blog))
            throw new Fail(40004, "该帖子已删除");
        return blog;
    }

    /** Tells the post's author (not oneself) of a like or comment. */
    private static void message(JsonObject blog, JsonObject from, String type, String content) {
        if (mine(blog, from))
            return;
        JsonObject message = new JsonObject();
        message.addProperty("id", "g" + System.nanoTime());
        message.addProperty("toUserId", text(blog, "userId"));
        message.addProperty("fromUserId", text(from, "userId"));
        message.addProperty("blogId", text(blog, "id"));
        message.addProperty("type", type);
        message.addProperty("content", content);
        message.addProperty("isRead", "0");
        message.addProperty("createTime", now());
        StandInServer.table("blogMessages").add(message);
    }

    private static List<JsonObject> messages(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> all = rows("blogMessages");
        for (int i = all.size() - 1; i >= 0; i--)
            if (text(all.get(i), "toUserId").equals(text(user, "userId")))
                mine.add(all.get(i));
        return mine;
    }

    private static JsonObject laud(String blogId, String userId) {
        for (JsonObject laud : rows("blogLauds"))
            if (text(laud, "blogId").equals(blogId) && text(laud, "userId").equals(userId))
                return laud;
        return null;
    }

    private static boolean mine(JsonObject row, JsonObject user) {
        return user != null && text(row, "userId").equals(text(user, "userId"));
    }

    /** How many posts the user has that are not deleted. */
    static String postCount(String userId) {
        int count = 0;
        for (JsonObject blog : rows("blogs"))
            if (!deleted(blog) && text(blog, "userId").equals(userId))
                count++;
        return String.valueOf(count);
    }

    private static boolean deleted(JsonObject blog) {
        return text(blog, "delFlag").equals("1");
    }

    /** The page ("page", "limit") of rows, with the total. */
    private static JsonObject page(JsonArray rows, Map<String, String> p) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement row : rows)
            all.add(row.getAsJsonObject());
        JsonArray page = new JsonArray();
        for (JsonObject row : StandInServer.page(all, p, 20))
            page.add(row);
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", page);
        return data;
    }

    private static List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : StandInServer.table(table))
            rows.add(e.getAsJsonObject());
        return rows;
    }

    private static String text(JsonObject row, String field) {
        return StandInServer.text(row, field);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
