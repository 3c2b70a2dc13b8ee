package com.norretra.work91_guangzhou.mvp.login_new;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;

import java.util.Map;

/**
 * 绑定手机号: binds the WeChat or QQ account of the extras (thirdType "1" WeChat, "2" QQ, openId,
 * name, photo, sex) to a phone, so that it logs in next time.
 */
public class BindMobileActivity extends RegisterActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPassword.setVisibility(View.GONE);
    }

    @Override
    protected void submit(Map<String, String> params) {
        params.remove("password");
        for (String key : new String[]{"thirdType", "openId", "name", "photo", "sex"})
            params.put(key, getIntent().getStringExtra(key));
        new HttpBuilder(activity, "api/auth/jwt/bindPhone").params(params).tag(this).callback(this).request(HttpBuilder.Method.POST, BaseBean.class);
    }

    @Override
    protected String getDoneMessage() {
        return "绑定成功，请重新登录";
    }

    @Override
    protected String getDescription() {
        return "绑定手机号";
    }
}
