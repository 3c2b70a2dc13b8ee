// Stand-in for the app's missing server: the find-work endpoints (jobs, search, cities, stores, sign-ups, share).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.StandInServer.Fail;

/**
 * Find-work endpoints. Jobs are the rows of "jobs"; their detail is made from the same row.
 * Lists page by page and limit.
 */
class FindWorkApi {

    static void routes() {
        StandInServer.route("GET api/recruit/rJob/getAppJobPage", false, (p, user) -> rows(page(jobs(p), p)));
        StandInServer.route("GET api/recruit/rJob/getPageByType", false, (p, user) -> rows(page(filter(StandInServer.table("jobs"),
                job -> city(job, p.get("cityName")) && Arrays.asList(StandInServer.text(job, "types").split(",")).contains(p.get("type"))), p)));
        StandInServer.route("GET api/recruit/rJob/jobDetail", false, (p, user) -> detail(job(p.get("id"))));
        StandInServer.route("GET api/recruit/rJob/getJobShare", true, (p, user) -> share(job(p.get("jobId")), StandInServer.text(user, "userId")));
        StandInServer.route("POST api/recruit/rSignup/add", true, (p, user) -> {
            job(p.get("jobId"));
            String userId = StandInServer.text(user, "userId");
            if (!filter(StandInServer.table("signups"), s -> userId.equals(StandInServer.text(s, "userId"))
                    && p.get("jobId").equals(StandInServer.text(s, "jobId"))).isEmpty())
                throw new Fail(40001, "您已报名过该职位");
            JsonObject signup = new JsonObject();
            signup.addProperty("userId", userId);
            signup.addProperty("jobId", p.get("jobId"));
            StandInServer.table("signups").add(signup);
            return null;
        });
        // The user's sign-ups, newest first.
        StandInServer.route("GET api/recruit/rSignup/mySignupPage", true, (p, user) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject s : filter(StandInServer.table("signups"), s -> StandInServer.text(user, "userId").equals(StandInServer.text(s, "userId"))))
                mine.add(0, StandInServer.find("jobs", "id", StandInServer.text(s, "jobId")));
            return rows(page(mine, p));
        });
        StandInServer.route("GET api/recruit/rHotSearch/list", false, (p, user) -> list(StandInServer.table("hotSearch"), p));
        StandInServer.route("GET api/recruit/rHotCompany/list", false, (p, user) -> list(StandInServer.table("hotCompany"), p));
        StandInServer.route("GET api/admin/sDict/getDictListByType", false, (p, user) -> StandInServer.strings(array(filter(StandInServer.table("dicts"),
                d -> StandInServer.text(d, "type").equals(p.get("type"))))));
        StandInServer.route("GET api/admin/area/getCityByPid", false, (p, user) -> StandInServer.table("cities"));
        StandInServer.route("GET api/admin/sAdvert/getUseAdvert", false, (p, user) -> array(filter(StandInServer.table("adverts"),
                a -> p.get("attr2") == null || StandInServer.text(a, "attr2").equals(p.get("attr2")))));
        StandInServer.route("GET api/recruit/rRecruit/subsidyMarquee", false, (p, user) -> StandInServer.strings(StandInServer.table("subsidyMarquee")));
        StandInServer.route("GET api/recruit/rStore/storeCity", false, (p, user) -> {
            JsonArray cities = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : StandInServer.table("stores")) {
                JsonObject store = e.getAsJsonObject(), city = new JsonObject();
                if (seen.contains(StandInServer.text(store, "cityId")))
                    continue;
                seen.add(StandInServer.text(store, "cityId"));
                city.addProperty("cityId", StandInServer.text(store, "cityId"));
                city.addProperty("cityName", StandInServer.text(store, "cityName"));
                cities.add(city);
            }
            return cities;
        });
        StandInServer.route("GET api/recruit/rStore/list", false, (p, user) -> rows(page(filter(StandInServer.table("stores"),
                s -> StandInServer.text(s, "cityId").equals(p.get("cityId"))), p)));
    }

    /** The jobs matching the search: city name, keyword, week pay, business city, tags; sorted. */
    private static List<JsonObject> jobs(Map<String, String> p) {
        List<JsonObject> jobs = filter(StandInServer.table("jobs"), job -> city(job, p.get("cityName"))
                && (empty(p.get("name")) || StandInServer.text(job, "jobName").contains(p.get("name")) || StandInServer.text(job, "companyName").contains(p.get("name")))
                && (!"1".equals(p.get("weekWage")) || "1".equals(StandInServer.text(job, "weekWage")))
                && (empty(p.get("cityId")) || p.get("cityId").equals(StandInServer.text(job, "cityId")))
                && (empty(p.get("dictIds")) || tagIds(job).containsAll(Arrays.asList(p.get("dictIds").split(",")))));
        if ("wages".equals(p.get("sort")))
            jobs.sort(Comparator.comparingInt((JsonObject job) -> Integer.parseInt(StandInServer.text(job, "maxWages"))).reversed());
        else if ("new".equals(p.get("sort")))
            jobs.sort(Comparator.comparing((JsonObject job) -> StandInServer.text(job, "createTime")).reversed());
        return jobs;
    }

    /** An empty city name or "全国" means every city; "广州市" and "广州" are the same city. */
    private static boolean city(JsonObject job, String cityName) {
        return empty(cityName) || "全国".equals(cityName) || StandInServer.text(job, "cityName").replace("市", "").equals(cityName.replace("市", ""));
    }

    private static List<String> tagIds(JsonObject job) {
        List<String> ids = new ArrayList<>();
        for (JsonElement tag : job.getAsJsonArray("tags"))
            ids.add(StandInServer.text(tag.getAsJsonObject(), "id"));
        return ids;
    }

    private static JsonObject job(String id) throws Fail {
        JsonObject job = StandInServer.find("jobs", "id", id);
        if (job == null)
            throw new Fail(40004, "职位不存在");
        return job;
    }

    /** The detail sections: subsidies by day, job information, pay and welfare, company. */
    private static JsonObject detail(JsonObject job) {
        JsonObject detail = new JsonObject();
        JsonArray navs = new JsonArray();
        for (String to : new String[]{"补贴详情", "职位信息", "公司介绍"}) {
            JsonObject nav = new JsonObject();
            nav.addProperty("to", to);
            navs.add(nav);
        }
        detail.add("navs", navs);
        JsonArray info = new JsonArray();
        info.add(section("职位信息", "工作内容", StandInServer.text(job, "content"), "工作时间", StandInServer.text(job, "workTime")));
        info.add(section("薪资福利", "综合薪资", StandInServer.text(job, "baseWage"), "发薪日", StandInServer.text(job, "payDay")));
        detail.add("jobInfo", info);
        JsonObject subsidies = new JsonObject();
        subsidies.add("jobItems", StandInServer.strings(job.getAsJsonArray("subsidies")));
        detail.add("subsidies", subsidies);
        detail.add("notices", job.getAsJsonArray("notices"));
        for (String field : new String[]{"recommendation", "jumpUrl", "environmentalDescription", "address", "imgUrl"})
            detail.addProperty(field, StandInServer.text(job, field));
        return detail;
    }

    private static JsonObject section(String title, String... items) {
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        JsonArray jobItems = new JsonArray();
        for (int i = 0; i < items.length; i += 2) {
            JsonObject item = new JsonObject();
            item.addProperty("title", items[i]);
            item.addProperty("value", items[i + 1]);
            jobItems.add(item);
        }
        section.add("jobItems", jobItems);
        return section;
    }

    /** The share texts of a job; the link carries the sharing user. */
    private static JsonObject share(JsonObject job, String userId) {
        String url = "http://jobs.example/workPost.html?type=common&id=" + StandInServer.text(job, "id") + "&userId=" + userId;
        String title = StandInServer.text(job, "companyName") + "招聘" + StandInServer.text(job, "jobName");
        String content = "薪资" + StandInServer.text(job, "minWages") + "-" + StandInServer.text(job, "maxWages") + StandInServer.text(job, "unitName");
        JsonObject app = new JsonObject(), qr = new JsonObject(), sms = new JsonObject(), share = new JsonObject();
        app.addProperty("title", title);
        app.addProperty("content", content);
        app.addProperty("url", url);
        app.addProperty("photoUrl", StandInServer.text(job, "logo"));
        qr.addProperty("url", url);
        sms.addProperty("content", title + "，" + content + "，详情：" + url);
        share.add("appTemplate", app);
        share.add("qrCodeTemplate", qr);
        share.add("smsTemplate", sms);
        return share;
    }

    private static List<JsonObject> filter(JsonArray table, Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table)
            if (keep.test(e.getAsJsonObject()))
                rows.add(e.getAsJsonObject());
        return rows;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        return StandInServer.page(rows, p, 10);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonObject rows(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.add("rows", StandInServer.strings(array(rows)));
        return data;
    }

    private static JsonObject list(JsonArray table, Map<String, String> p) {
        JsonObject data = new JsonObject();
        data.add("list", array(page(filter(table, row -> true), p)));
        return data;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
