/*
 * Exercises LoginActivity's password, SMS-code and third-party sign-in paths. Each path is first
 * tried with a bad input, which must leave the screen open with an error toast, and then with a
 * good one, which must finish the activity. The password test checks what the success stores:
 * token, account, saved password and user bean. While that flow runs, it keeps this class
 * registered on EventBus to catch the ToMainEvent it posts.
 */
package com.norretra.work91_guangzhou.mvp.login_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.feichang.base.tools.SPUtils;
import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ScreenTest {

    /**
     * Filled by onEvent only while registered in logsInWithPhoneAndPassword, so it stays null in
     * the other tests.
     */
    private MainActivity.ToMainEvent toMain;

    @Subscribe
    public void onEvent(MainActivity.ToMainEvent event) {
        toMain = event;
    }

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        // Registered before the activity is built and unregistered only after it finishes, so the
        // event posted on success is caught.
        EventBus.getDefault().register(this);
        LoginActivity login = open();
        type(login.findViewById(R.id.et_account), PHONE);
        type(login.findViewById(R.id.et_password), "12345");
        // A five-character password keeps submit disabled. With six characters the click goes
        // through and is answered with the 密码错误 toast.
        assertFalse(login.findViewById(R.id.bt_submit).isEnabled());
        type(login.findViewById(R.id.et_password), "000000");
        // Checking "save password" is what lets the later Const.PASSWORD assertion find PASSWORD
        // stored.
        login.cbSavepassword.setChecked(true);
        login.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login.findViewById(R.id.et_password), PASSWORD);
        login.findViewById(R.id.bt_submit).performClick();
        waitFor(login::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sp().getStringValue(Const.TOKEN).isEmpty());
        assertEquals(PHONE, sp().getStringValue(Const.ACCOUNT));
        assertEquals(PASSWORD, sp().getStringValue(Const.PASSWORD));
        assertEquals("u1", SPUtils.getObject(login, "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class).getUserId());
        assertEquals(0, toMain.index);
    }

    @Test
    public void logsInWithSmsCode() {
        LoginActivity login = open();
        // Tab 1 shows the SMS form, which has its own account, code and submit views, separate
        // from the password form.
        login.tlLogin.getTabAt(1).select();
        assertTrue(login.rl_tab2.isShown());
        type(login.findViewById(R.id.et_account2), PHONE);
        login.findViewById(R.id.tv_getcode).performClick();
        String code = lastCode(PHONE);
        // Once the code is sent, the button shows a countdown ending in S and stays disabled while
        // it runs.
        waitFor(() -> login.tvGetcode.getText().toString().endsWith("S"));
        assertFalse(login.tvGetcode.isEnabled());

        // Picks whichever of two fixed codes differs from the issued one, so this submit is sure
        // to be rejected.
        type(login.findViewById(R.id.et_code), code.equals("1234") ? "4321" : "1234");
        login.findViewById(R.id.bt_submit2).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        type(login.findViewById(R.id.et_code), code);
        login.findViewById(R.id.bt_submit2).performClick();
        waitFor(login::isFinishing);
        assertEquals(PHONE, sp().getStringValue(Const.ACCOUNT));
        assertFalse(sp().getStringValue(Const.TOKEN).isEmpty());
    }

    @Test
    public void unboundWeChatAccountOpensBindMobile() {
        LoginActivity login = open();
        // Through the ShareSDK stand-in no sign-in happens.
        login.findViewById(R.id.iv_wx).performClick();
        waitFor(() -> true);
        assertFalse(login.isFinishing());

        // Calls thirdLogin directly with an open id that has no bound phone. The activity finishes
        // and opens BindMobileActivity with thirdType "1".
        login.thirdLogin("wx-unknown", "3");
        waitFor(login::isFinishing);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getStringExtra("thirdType"));
    }
}
