/*
 * Runs a phone-code form. A tap on the code view sends the phone to getCodeUrl, and a tap on
 * submit gathers phone, code and password and hands them to submit. Success tells the two replies
 * apart by getCodeUrl: the code reply starts a 60-second countdown, and any other reply toasts
 * getDoneMessage and closes. Subclasses change the form only through these hooks.
 */
package com.norretra.work91_guangzhou.mvp.login_new;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.utils.ToastUtils;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.norretra.work91_guangzhou.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: a phone, the code sent to it and a password make a new account. Its subclasses use the
 * same form for finding the password and for binding a WeChat or QQ account.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Package-private so subclasses in this package, such as BindMobileActivity, can reach the
     * views once onCreate has found them.
     */
    EditText etPhone, etCode, etPassword;
    TextView tvGetcode;

    /**
     * Counts 60 seconds in 1-second ticks. Each tick keeps the code view disabled and shows the
     * whole seconds left, so 42300 ms left shows "42S". At the end the view is re-enabled with its
     * first label.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvGetcode.setEnabled(false);
            tvGetcode.setText((millisUntilFinished / 1000) + "S");
        }

        public void onFinish() {
            tvGetcode.setEnabled(true);
            tvGetcode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        new TitleBar(activity).setTitle(getDescription()).back();
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        tvGetcode = findViewById(R.id.tv_getcode);
        tvGetcode.setOnClickListener(v -> {
            // Only the length is checked: fewer than 11 characters is refused, and 11 or more is
            // sent as typed.
            if (etPhone.getText().length() < 11) {
                ToastUtils.showToast(activity, "请填写正确的手机号");
                return;
            }
            new HttpBuilder(activity, getCodeUrl()).params("phone", etPhone.getText().toString())
                    .tag(this).callback(this).request(HttpBuilder.Method.GET, CodeBean.class);
        });
        // The password is always put here; a subclass that does not send one removes it in its
        // submit.
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            params.put("phone", etPhone.getText().toString());
            params.put("msgCode", etCode.getText().toString());
            params.put("password", etPassword.getText().toString());
            submit(params);
        });
    }

    /**
     * Used both to send the request and to recognise its reply in Success, so an override changes
     * both at once.
     */
    protected String getCodeUrl() {
        return "api/auth/jwt/registerCode";
    }

    protected void submit(Map<String, String> params) {
        new HttpBuilder(activity, "api/auth/91User/register").params(params).tag(this).callback(this).request(HttpBuilder.Method.POST, BaseBean.class);
    }

    protected String getDoneMessage() {
        return "注册成功";
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals(url, getCodeUrl())) {
            ToastUtils.showToast(activity, getString(R.string.code_msg));
            // The timer starts only after a successful code reply, so without one the view stays
            // enabled for another try.
            timer.start();
        } else {
            ToastUtils.showToast(activity, getDoneMessage());
            finish();
        }
    }

    @Override
    protected String getDescription() {
        return "注册";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that no tick touches the view after the screen is gone.
        timer.cancel();
    }
}
