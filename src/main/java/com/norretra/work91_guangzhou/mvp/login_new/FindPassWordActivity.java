/*
 * Reuses the register form to reset a password: the code comes from the login code request, and
 * the form is sent by PUT.
 */
package com.norretra.work91_guangzhou.mvp.login_new;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;

import java.util.Map;

/**
 * 找回密码: the code sent to the account's phone sets a new password.
 */
public class FindPassWordActivity extends RegisterActivity {

    /**
     * The parent's Success compares the reply url with this value, so the countdown also starts
     * for this code request.
     */
    @Override
    protected String getCodeUrl() {
        return "api/auth/jwt/loginCode";
    }

    @Override
    protected void submit(Map<String, String> params) {
        new HttpBuilder(activity, "api/auth/91User/findPassword").params(params).tag(this).callback(this).request(HttpBuilder.Method.PUT, BaseBean.class);
    }

    @Override
    protected String getDoneMessage() {
        return "密码已重置，请登录";
    }

    @Override
    protected String getDescription() {
        return "找回密码";
    }
}
