/*
 * Runs the register, find-password and bind-phone forms from start to end. Each outcome is proved
 * by what it leaves behind: a login that works, a changed password, or a WeChat open id that then
 * signs in. fill covers the path the forms share: phone, requested code, password, submit, then a
 * wait until the form finishes.
 */
package com.norretra.work91_guangzhou.mvp.login_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The register, find-password and bind-phone forms. */
public class RegisterActivityTest extends ScreenTest {

    /**
     * The code is requested before lastCode is read, because lastCode looks up the code issued for
     * that phone.
     */
    private void fill(Activity form, String phone, String password) {
        type(form.findViewById(R.id.et_phone), phone);
        form.findViewById(R.id.tv_getcode).performClick();
        type(form.findViewById(R.id.et_code), lastCode(phone));
        type(form.findViewById(R.id.et_password), password);
        form.findViewById(R.id.bt_submit).performClick();
        waitFor(form::isFinishing);
    }

    @Test
    public void registersANewPhone() {
        // a too-short password is refused without using up the code or making the account
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(form.findViewById(R.id.et_phone), "13600136000");
        form.findViewById(R.id.tv_getcode).performClick();
        String code = lastCode("13600136000");
        type(form.findViewById(R.id.et_code), code);
        type(form.findViewById(R.id.et_password), "qwe");
        form.findViewById(R.id.bt_submit).performClick();
        // A three-character password gets the 6-15 length toast and keeps the form open. The same
        // code is then submitted again with qwerty, and this time it succeeds.
        waitFor(() -> "请输入6-15位的密码".equals(ShadowToast.getTextOfLatestToast()));
        type(form.findViewById(R.id.et_password), "qwerty");
        form.findViewById(R.id.bt_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A non-null login result for the new phone and password shows the account exists.
        assertNotNull(login("13600136000", "qwerty"));
    }

    @Test
    public void findsThePassword() {
        fill(Robolectric.buildActivity(FindPassWordActivity.class).setup().get(), PHONE, "newpass");
        // Logging in with the new password proves the reset was stored.
        assertNotNull(login(PHONE, "newpass"));
    }

    @Test
    public void bindsAWeChatAccountThatThenLogsIn() {
        Intent extras = new Intent().putExtra("thirdType", "1").putExtra("openId", "wx-new").putExtra("name", "阿强");
        // The bind form is given an empty password, and fill still waits for it to finish.
        fill(Robolectric.buildActivity(BindMobileActivity.class, extras).setup().get(), "13500135000", "");
        assertEquals("绑定成功，请重新登录", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The open id bound above now signs in straight away instead of leading to
        // BindMobileActivity.
        login.thirdLogin("wx-new", "3");
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
