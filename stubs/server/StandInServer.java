// Stand-in for the app's missing server: a small working replacement on the JDK's HTTP server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's missing server. Listens on 127.0.0.1, port from the system property
 * {@code server.port} (default 8091). State lives in memory, seeded from {@code seed.json} beside
 * this file. Every reply is the envelope BaseBean reads: {rel, status, message, data}.
 * <p>
 * Endpoints are handlers in a table keyed by "METHOD path" (path without its leading "/"); each
 * feature adds its own with {@link #route}. A handler gets the call's params (query, JSON body,
 * form or multipart text parts, all as text) and the user of the {@code token} header, or null.
 */
public class StandInServer {

    /** One endpoint: returns the reply's data, or throws Fail to answer rel false. */
    public interface Api {
        Object call(Map<String, String> params, JsonObject user) throws Fail;
    }

    /** Answers rel false with this status and message. */
    public static class Fail extends Exception {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply with no data whose message the app shows. */
    public static class Said {
        final String message;

        public Said(String message) {
            this.message = message;
        }
    }

    public static final int NOT_LOGGED_IN = 50103;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final String RUNNING = "server.running", FILES_PATH = "files/";
    private static final long CODE_LIFE = 10 * 60 * 1000;
    private static final Map<String, Api> ROUTES = new HashMap<>();
    private static final Set<String> NEEDS_USER = new HashSet<>();
    private static final Map<String, String> TOKENS = new HashMap<>();   // token -> userId
    private static final Map<String, long[]> CODES = new HashMap<>();    // phone -> {code, issued at}
    private static final Map<String, byte[]> FILES = new HashMap<>();    // uploads by name
    private static final Random RANDOM = new Random();
    private static JsonObject db;

    static {
        route("POST server/reset", false, (p, user) -> {
            reseed();
            return null;
        });
        // The multipart parsing has stored the part "file"; the reply is its url.
        route("POST api/auth/upload/image", false, (p, user) -> p.get("file"));
        AccountApi.routes();
        MomentsApi.routes();
        FindWorkApi.routes();
        MessageApi.routes();
        AdviserApi.routes();
        BrokerApi.routes();
        MoneyApi.routes();
        MineApi.routes();
    }

    /** Adds an endpoint; key is "METHOD path". Without a user, one that needs it answers 50103. */
    public static void route(String key, boolean needsUser, Api api) {
        ROUTES.put(key, api);
        if (needsUser)
            NEEDS_USER.add(key);
    }

    /**
     * Starts the server once per JVM, seeded from the file. Robolectric may load this class again
     * in another class loader, so "started" is a system property, not a field.
     */
    public static synchronized void start() {
        if (Boolean.getBoolean(RUNNING))
            return;
        reseed();
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot listen on 127.0.0.1:" + port()
                    + " (set -Dserver.port)", e);
        }
        http.createContext("/", StandInServer::handle);
        http.start();
        System.setProperty("server.port", String.valueOf(http.getAddress().getPort()));
        System.setProperty(RUNNING, "true");
    }

    /** Re-seeds the state from the file and forgets tokens, codes and uploads (for tests). */
    public static void reset() {
        // Over HTTP, so that it reaches the running server whichever class loader started it.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + "/server/reset").openConnection();
            c.setRequestMethod("POST");
            String reply = new String(read(c.getInputStream()), StandardCharsets.UTF_8);
            c.disconnect();
            if (!reply.contains("\"rel\":true"))
                throw new IllegalStateException("stand-in server: reset answered " + reply);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: not running", e);
        }
    }

    public static int port() {
        return Integer.getInteger("server.port", 8091);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[server] listening on http://127.0.0.1:" + port() + "/");
        Thread.currentThread().join();
    }

    // ---- state, for the endpoints ----

    /** The rows of one table of the state (a top-level array of seed.json). */
    public static synchronized JsonArray table(String name) {
        if (!db.has(name))
            db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose field has this value, or null. */
    public static JsonObject find(String table, String field, String value) {
        if (value == null)
            return null;
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && value.equals(v.getAsString()))
                return row.getAsJsonObject();
        }
        return null;
    }

    /** The page of the rows that the params "page" (from 1) and "limit" (else the default) ask for. */
    static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p, int defaultLimit) {
        int limit = p.get("limit") == null ? defaultLimit : Integer.parseInt(p.get("limit"));
        int from = Math.min(rows.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * limit);
        return rows.subList(from, Math.min(rows.size(), from + limit));
    }

    static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A new token for the user (its userId); the server knows it until reset. */
    static String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, text(user, "userId"));
        return token;
    }

    /** "Sends" a new 4-digit code to the phone by printing it on the console. */
    static void issueCode(String phone) throws Fail {
        if (phone == null || !phone.matches("1\\d{10}"))
            throw new Fail(40001, "请填写正确的手机号");
        long code = 1000 + RANDOM.nextInt(9000);
        CODES.put(phone, new long[]{code, System.currentTimeMillis()});
        System.out.println("[server] code for " + phone + ": " + code);
    }

    /** Passes when the code is the last one issued for the phone and still fresh; it is used up. */
    static void checkCode(String phone, String code) throws Fail {
        long[] issued = phone == null ? null : CODES.get(phone);
        if (issued == null || !String.valueOf(issued[0]).equals(code)
                || System.currentTimeMillis() - issued[1] > CODE_LIFE)
            throw new Fail(40102, "验证码错误或已过期");
        CODES.remove(phone);
    }

    /** A deep copy with every number and boolean as a string, for rows the app reads as Map<String,String>. */
    static JsonElement strings(JsonElement e) {
        if (e.isJsonPrimitive())
            return new JsonPrimitive(e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray())
                a.add(strings(item));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet())
                o.add(entry.getKey(), strings(entry.getValue()));
            return o;
        }
        return e;
    }

    private static synchronized void reseed() {
        String file = System.getProperty("server.seed", "stubs/server/seed.json");
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read " + file, e);
        }
        TOKENS.clear();
        CODES.clear();
        FILES.clear();
    }

    // ---- HTTP ----

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith(FILES_PATH)) {
            byte[] file = FILES.get(path.substring(FILES_PATH.length()));
            send(ex, file == null ? 404 : 200, URLConnection.guessContentTypeFromName(path), file == null ? new byte[0] : file);
            return;
        }
        JsonObject reply;
        try {
            reply = answer(method + " " + path, params(ex), ex.getRequestHeaders().getFirst("token"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope(false, 500, "服务器异常：" + e, null);
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject answer(String key, Map<String, String> params, String token) {
        Api api = ROUTES.get(key);
        if (api == null)
            return envelope(false, 404, "没有这个接口：" + key, null);
        JsonObject user = token == null ? null : find("users", "userId", TOKENS.get(token));
        if (user == null && NEEDS_USER.contains(key))
            return envelope(false, NOT_LOGGED_IN, "登录信息失效，请重新登录", null);
        try {
            Object data = api.call(params, user);
            return data instanceof Said ? envelope(true, 200, ((Said) data).message, null) : envelope(true, 200, "成功", data);
        } catch (Fail f) {
            return envelope(false, f.status, f.getMessage(), null);
        }
    }

    private static JsonObject envelope(boolean rel, int status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("rel", rel);
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** Query params, then the body's: JSON object, form, or multipart (files stored, their urls given). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"), params);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), params);
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull())
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return params;
    }

    private static void form(String raw, Map<String, String> params) throws IOException {
        if (raw == null || raw.isEmpty())
            return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts become params; each file part is stored and its url goes under the part's name (","-joined). */
    private static void multipart(byte[] body, String boundary, Map<String, String> params) {
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the string handling.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("; name=\"([^\"]*)\""), fileName = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher n = name.matcher(part);
            if (start < 0 || !n.find() || n.start() > start)
                continue;
            String content = part.substring(start + 4, Math.max(start + 4, part.length() - 2));
            Matcher f = fileName.matcher(part.substring(0, start));
            if (f.find()) {
                String original = f.group(1);
                String stored = (FILES.size() + 1) + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
                FILES.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                String url = "http://127.0.0.1:" + port() + "/" + FILES_PATH + stored;
                params.merge(n.group(1), url, (a, b) -> a + "," + b);
            } else {
                params.put(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null)
            ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
