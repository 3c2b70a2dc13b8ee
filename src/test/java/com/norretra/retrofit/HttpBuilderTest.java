/*
 * Drives HttpBuilder end to end against a JDK HttpServer on a loopback port, whose one handler
 * picks its reply from the end of the request path: "broken" gives 500 with no body, "empty" gives
 * 200 with no body, "fail" gives rel:false JSON and any other path gives rel:true JSON. setUp
 * starts the server and points HttpUtil at its port before any request is built. request() sends a
 * GET and spins the main looper until a callback has stored "url" in the shared reply map. The
 * handler also keeps the query string and token header so tests can check what was sent.
 */
package com.norretra.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Requests through the real HttpBuilder to a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HttpBuilderTest {

    private HttpServer server;
    private Activity activity;
    /**
     * Both Success and Error put "url", so its presence is the sign that a request has finished,
     * whichever way it ended.
     */
    private final Map<String, Object> reply = new HashMap<>();
    /**
     * Written on the server's handler thread and read by the test after request() returns.
     */
    private String query, token;

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the OS pick a free port, so each test gets its own server; backlog 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            query = exchange.getRequestURI().getQuery();
            token = exchange.getRequestHeaders().getFirst("token");
            byte[] body = "{\"rel\":true,\"status\":200,\"message\":\"ok\",\"data\":\"1234\"}".getBytes(StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().endsWith("fail"))
                body = "{\"rel\":false,\"status\":40001,\"message\":\"手机号已注册\"}".getBytes(StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().endsWith("broken")) {
                // A length of -1 tells HttpServer there is no body, so the client sees only the
                // status line, 500 with its reason phrase.
                exchange.sendResponseHeaders(500, -1);
            } else if (exchange.getRequestURI().getPath().endsWith("empty")) {
                exchange.sendResponseHeaders(200, -1);
            } else {
                // The declared length must equal the bytes written, or the client reads a
                // truncated or hanging body.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            // Closing ends the exchange; without it the client would wait on the open response.
            exchange.close();
        });
        server.start();
        init(server.getAddress().getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void init(int port) {
        // The trailing slash lets relative paths such as "api/code" resolve under the base URL;
        // the header map is where the "t1" token checked below comes from.
        HttpUtil.init("http://127.0.0.1:" + port + "/", Collections.singletonMap("token", "t1"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void request(String url, Map params) throws InterruptedException {
        new HttpBuilder(activity, url).params(params).callback(new ResultCallBack() {
            @Override
            public <T extends BaseBean> void Success(String url, T bean) {
                reply.put("url", url);
                reply.put("data", bean.getData());
            }

            @Override
            public void Error(Object... args) {
                reply.put("status", args[0]);
                reply.put("message", args[1]);
                reply.put("url", args[2]);
            }
        }).request(HttpBuilder.Method.GET, CodeBean.class);
        // At most 1500 rounds of 10 ms, about 15 s; each idle runs whatever has been posted to the
        // main looper, and the loop stops as soon as "url" appears.
        for (int i = 0; i < 1500 && !reply.containsKey("url"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void relTrueReachesSuccessWithParsedData() throws Exception {
        Map params = new HashMap();
        params.put("page", 2);
        request("api/code", params);
        assertEquals("api/code", reply.get("url"));
        assertEquals("1234", reply.get("data"));
        // The GET params reach the server in the query string, so {page=2} becomes "page=2".
        assertEquals("page=2", query);
        assertEquals("t1", token);
    }

    @Test
    public void relFalseReachesErrorAndToasts() throws Exception {
        request("api/fail", new HashMap());
        assertEquals(40001, reply.get("status"));
        assertEquals("手机号已注册", reply.get("message"));
        assertEquals("api/fail", reply.get("url"));
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorReachesErrorWithCodeAndReason() throws Exception {
        request("api/broken", new HashMap());
        assertEquals(500, reply.get("status"));
        assertEquals("Internal Server Error", reply.get("message"));
        assertEquals("api/broken", reply.get("url"));
    }

    @Test
    public void emptyReplyReachesErrorAndNothingToSendLeavesNoDialog() throws Exception {
        // An upload with an empty file list must not show a progress dialog; the GET that follows
        // does show one and must have closed it after the empty reply's error.
        new HttpBuilder(activity, "api/upload").files(new ArrayList<>()).request(HttpBuilder.Method.UPLOAD_FILES, BaseBean.class);
        assertNull(ShadowDialog.getLatestDialog());
        request("api/empty", new HashMap());
        assertEquals("api/empty", reply.get("url"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedConnectionReachesErrorZero() throws Exception {
        int port;
        // Binding and then releasing a socket gives a port on which nothing listens, so the
        // connection is refused and Error reports status 0.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        init(port);
        request("api/code", new HashMap());
        assertEquals(0, reply.get("status"));
        assertEquals("api/code", reply.get("url"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("当前网络不可用"));
    }
}
