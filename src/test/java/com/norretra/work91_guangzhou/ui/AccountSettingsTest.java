/*
 * Exercises the settings screen, the password change and the mobile change through
 * Robolectric-built activities. It checks started intents, toasts, dialogs, the saved preferences
 * and which credentials the server accepts afterwards. changePassword builds the password screen
 * for user u1, fills its three fields and presses save, so each password test drives the same path
 * and differs only in inputs and in the token present beforehand. Results that depend on a server
 * reply are read only after a waitFor condition holds, because they appear after the request
 * returns.
 */
package com.norretra.work91_guangzhou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.norretra.retrofit.HttpUtil;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.mvp.personal.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class AccountSettingsTest extends ScreenTest {

    /**
     * Builds a fresh activity on every call, so the mismatch check and the real change in
     * changesThePassword run on two separate screens. The returned screen lets callers inspect
     * what it starts next.
     */
    private ChangePasswordActivity changePassword(String old, String fresh, String sure) {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent().putExtra("id", "u1")).setup().get();
        type(screen.findViewById(R.id.et_password_old), old);
        type(screen.findViewById(R.id.et_password_new), fresh);
        type(screen.findViewById(R.id.et_password_sure), sure);
        // Save is pressed whatever was typed; the screen itself decides whether the three values
        // are acceptable.
        screen.findViewById(R.id.btn_save).performClick();
        return screen;
    }

    @Test
    public void settingsOpenTheChangesAndCloseAfterALogout() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("id", "u1")).setup().get();
        settings.findViewById(R.id.rl_change_phone).performClick();
        // getNextStartedActivity consumes the recorded intent, so the check after the next click
        // sees only the intent that click caused.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeMobileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1", next.getStringExtra("id"));
        settings.findViewById(R.id.rl_change_password).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A FreshEvent on the default bus is expected to close the settings screen, as after a
        // logout elsewhere.
        EventBus.getDefault().post(new SettingActivity.FreshEvent());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changesThePassword() {
        loginAs(PHONE, PASSWORD);
        // The new and confirm values differ only in their last letter, so the mismatch toast is
        // expected straight after the click, with no wait.
        changePassword(PASSWORD, "abcdef", "abcdeg");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        ChangePasswordActivity screen = changePassword(PASSWORD, "abcdef", "abcdef");
        // The success dialog only appears once the server has answered, so it is polled for rather
        // than read at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("密码修改成功，请重新登录！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued, so the next line can still consume it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Confirming is expected to clear the stored token to an empty string. The server must
        // then refuse the old password and accept the new one.
        assertEquals("", sp().getStringValue(Const.TOKEN));
        assertNull(login(PHONE, PASSWORD));
        assertNotNull(login(PHONE, "abcdef"));
    }

    @Test
    public void aRejectedTokenForcesANewLogin() {
        // initHttp runs after the stale token is stored, so the HTTP setup is done with that value
        // in preferences.
        sp().setValue(Const.TOKEN, "stale");
        WorkApplication.getInstance().initHttp();
        // There is no loginAs here, so the only credential is the stale token and the request is
        // expected to be rejected rather than to change the password.
        ChangePasswordActivity screen = changePassword(PASSWORD, "abcdef", "abcdef");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录信息失效，请重新登录！", shadowOf(dialog).getMessage().toString());
        // checkHeaders on an empty map reads the token header the client would send now. It must
        // already be empty while the rejection dialog is showing, before OK is pressed.
        assertEquals("", HttpUtil.checkHeaders(new HashMap<>()).get(Const.TOKEN));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesTheMobileNumber() {
        loginAs(PHONE, PASSWORD);
        // The token is kept so the test can show that a new one was issued after the number
        // change.
        String token = sp().getStringValue(Const.TOKEN);
        ChangeMobileActivity screen = Robolectric.buildActivity(ChangeMobileActivity.class,
                new Intent().putExtra("id", "u1")).setup().get();
        type(screen.findViewById(R.id.et_phone), "13700137000");
        // Asks for a code for the new number; lastCode reads the code issued to it, so typing the
        // code must come after this click.
        screen.findViewById(R.id.tv_getcode).performClick();
        type(screen.findViewById(R.id.et_code), lastCode("13700137000"));
        screen.findViewById(R.id.bt_submit).performClick();
        // The screen finishes on success, so the toast and stored account are only read after it
        // does.
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700137000", sp().getStringValue(Const.ACCOUNT));
        // A new token is expected. The new number must log in with the unchanged password, and the
        // old number must be refused.
        assertNotEquals(token, sp().getStringValue(Const.TOKEN));
        assertNotNull(login("13700137000", PASSWORD));
        assertFalse(login(PHONE, PASSWORD) != null);
    }
}
