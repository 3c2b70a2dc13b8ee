/*
 * Runs the real HttpBuilder against StandInServer on a local port under Robolectric. The tests
 * check login by password and by SMS code, and that the member detail call needs a token. setUp
 * starts and resets the server, initialises HttpUtil with no token and builds an activity. send
 * issues one request, then idles the main looper until Success or Error fills ok or error. Each
 * test inspects those fields, and one calls init again with the token from a login.
 */
package com.norretra.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StandInServer;

/** The account endpoints of the server stand-in, through the real HttpBuilder. */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {

    /**
     * The phone number of the seeded account that every test logs in or asks a code with.
     */
    private static final String PHONE = "13800138000";

    /** Any reply, its data read as a map. */
    public static class MapBean extends BaseBean<Map<String, Object>> {
    }

    private Activity activity;
    /**
     * Results of the latest send; once the call completes, one of them is set. Both still null
     * after send returns means the wait ran out.
     */
    private BaseBean ok;
    private Object[] error;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        init(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void init(String token) {
        // With no token the header map is empty, so requests go out unauthenticated. Given a
        // token, every later request carries it in a token header.
        Map<String, String> headers = token == null ? Collections.<String, String>emptyMap() : Collections.singletonMap("token", token);
        HttpUtil.init("http://127.0.0.1:" + StandInServer.port() + "/", headers);
    }

    private void send(int method, String url, Class<? extends BaseBean> bean, String... keysAndValues) throws InterruptedException {
        ok = null;
        error = null;
        Map<String, String> params = new HashMap<>();
        // keysAndValues alternate key then value; an odd count would fail at the missing last
        // value.
        for (int i = 0; i < keysAndValues.length; i += 2)
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        new HttpBuilder(activity, url).params(params).callback(new ResultCallBack() {
            @Override
            public <T extends BaseBean> void Success(String url, T bean) {
                ok = bean;
            }

            @Override
            public void Error(Object... args) {
                error = args;
            }
        }).request(method, bean);
        // Polls up to 1500 times with a 10 ms sleep, about 15 seconds in all. Each pass idles the
        // main looper so the callback posted there can run. The loop stops as soon as either field
        // is set.
        for (int i = 0; i < 1500 && ok == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Map<String, Object> login(String... keysAndValues) throws InterruptedException {
        send(HttpBuilder.Method.POST, "api/auth/jwt/token", MapBean.class, keysAndValues);
        // Returns null when the login failed, leaving error set for the caller to check.
        return ok == null ? null : ((MapBean) ok).getData();
    }

    @Test
    public void seededPhoneAndPasswordGetAToken() throws Exception {
        // loginType 1 is the password login.
        Map<String, Object> data = login("username", PHONE, "password", "123456", "loginType", "1");
        assertNotNull(data);
        assertFalse(((String) data.get("token")).isEmpty());
        Map<?, ?> user = (Map<?, ?>) data.get("userInfo");
        assertEquals(PHONE, user.get("phone"));
        // The returned user info must not include a password field.
        assertFalse(user.containsKey("password"));
    }

    @Test
    public void wrongPasswordGetsTheServersMessage() throws Exception {
        login("username", PHONE, "password", "654321", "loginType", "1");
        assertNotNull(error);
        // error[1] carries the server's message text.
        assertEquals("密码错误", error[1]);
    }

    @Test
    public void codeFromLoginCodeLogsIn() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The code is read from what is printed during the request. The output stream is swapped
        // to capture it in UTF-8, and the finally block restores it even if send throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            send(HttpBuilder.Method.GET, "/api/auth/jwt/loginCode", CodeBean.class, "phone", PHONE);
        } finally {
            System.setOut(console);
        }
        assertNotNull(ok);
        // Looks for "code for <phone>: " followed by four digits and keeps the digits as group 1.
        Matcher code = Pattern.compile("code for " + PHONE + ": (\\d{4})").matcher(printed.toString("UTF-8"));
        assertTrue(code.find());
        // loginType 2 logs in with that SMS code instead of a password.
        Map<String, Object> data = login("username", PHONE, "msgCode", code.group(1), "loginType", "2");
        assertNotNull(data);
        assertNotNull(data.get("token"));
    }

    @Test
    public void memberDetailNeedsTheToken() throws Exception {
        send(HttpBuilder.Method.GET, "api/recruit/uMembers/getuMemberDetail", MapBean.class);
        // Without a token, the server's NOT_LOGGED_IN value is expected as the first error
        // argument.
        assertEquals(StandInServer.NOT_LOGGED_IN, error[0]);

        // Initialising HttpUtil again with the login's token makes the second detail request
        // authenticated.
        init((String) login("username", PHONE, "password", "123456", "loginType", "1").get("token"));
        send(HttpBuilder.Method.GET, "api/recruit/uMembers/getuMemberDetail", MapBean.class);
        Map<String, Object> user = ((MapBean) ok).getData();
        assertEquals(PHONE, user.get("phone"));
        assertEquals("晓明", user.get("nickName"));
    }
}
