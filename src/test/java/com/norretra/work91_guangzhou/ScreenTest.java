package com.norretra.work91_guangzhou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.SpUtil;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.mvp.login_new.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StandInServer;

/**
 * Base of the screen tests: the server stand-in runs, freshly seeded, and the app talks to it as
 * it would on a device. Replies arrive on OkHttp's threads, so tests wait with waitFor.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected static final String PHONE = "13800138000", PASSWORD = "123456";

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (console) {
                    console.write(b, off, len);
                }
            }
        }, true));
    }

    /**
     * Lets replies still under way arrive inside this test: one arriving in the next test would
     * lay out this test's screens there.
     */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.setOut(out);
    }

    /** Runs the main looper until the condition holds, for at most fifteen seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    protected static SpUtil sp() {
        return new SpUtil(RuntimeEnvironment.getApplication(), "sputil");
    }

    /** The last SMS code that the server "sent" to the phone (it prints them). */
    protected String lastCode(String phone) {
        waitFor(() -> console.toString().contains("code for " + phone));
        Matcher m = Pattern.compile("code for " + phone + ": (\\d{4})").matcher(console.toString());
        String code = null;
        while (m.find())
            code = m.group(1);
        return code;
    }

    /** Logs in through the server as the login screen does: token and user stored, HTTP re-initialised. */
    protected static void loginAs(String phone, String password) {
        LoginBean.Login login = login(phone, password);
        sp().setValue(Const.TOKEN, login.getToken());
        SPUtils.saveObject(RuntimeEnvironment.getApplication(), "LOGIN_SP_FILE", "USER_BEAN", login.getUserInfo());
        WorkApplication.getInstance().initHttp();
    }

    /** The server's answer to a password login: the token and user, or null when it refuses. */
    protected static LoginBean.Login login(String phone, String password) {
        Object[] reply = new Object[1];
        new HttpBuilder(RuntimeEnvironment.getApplication(), "api/auth/jwt/token")
                .params("username", phone).params("password", password).params("loginType", "1")
                .isShowDialog(false).callback(new ResultCallBack() {
            @Override
            public <T extends BaseBean> void Success(String url, T bean) {
                reply[0] = bean.getData();
            }

            @Override
            public void Error(Object... args) {
                reply[0] = args;
            }
        }).request(HttpBuilder.Method.POST, LoginBean.class);
        waitFor(() -> reply[0] != null);
        return reply[0] instanceof LoginBean.Login ? (LoginBean.Login) reply[0] : null;
    }
}
