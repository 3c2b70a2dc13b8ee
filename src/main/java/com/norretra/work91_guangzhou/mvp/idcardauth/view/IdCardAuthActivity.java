/*
 * Reads three intent extras into the form and locks it for status "2". Otherwise, a tap POSTs the
 * trimmed name and ID number, and a success reply closes the screen with RESULT_OK.
 */
package com.norretra.work91_guangzhou.mvp.idcardauth.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证: a verified user (status "2") sees the name and ID number; anyone else types them in and
 * sends them. The new status goes back to the caller as the result extra "status".
 */
public class IdCardAuthActivity extends BaseActivity {
    private EditText etName, etCardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_auth);
        new TitleBar(activity).setTitle("实名认证").back();
        etName = findViewById(R.id.et_name);
        etCardNo = findViewById(R.id.et_card_no);
        // A missing extra gives null, which setText shows as an empty field.
        etName.setText(getIntent().getStringExtra("name"));
        etCardNo.setText(getIntent().getStringExtra("cardNo"));
        // TextUtils.equals is null-safe, so a missing status counts as not verified; "1" or null
        // both leave the form unlocked.
        boolean verified = TextUtils.equals("2", getIntent().getStringExtra("status"));
        ((TextView) findViewById(R.id.tv_status)).setText(verified ? "已认证" : "未认证");
        etName.setEnabled(!verified);
        etCardNo.setEnabled(!verified);
        View submit = findViewById(R.id.bt_submit);
        // Hidden with GONE rather than disabled, so a verified user cannot resend. The listener
        // below is still set but cannot be tapped.
        submit.setVisibility(verified ? View.GONE : View.VISIBLE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Only outer spaces are trimmed; empty values are sent as they are.
                map.put("name", etName.getText().toString().trim());
                map.put("cardNo", etCardNo.getText().toString().trim());
                new HttpBuilder(activity, "api/recruit/uMembers/idCardAuth").params(map).tag(activity)
                        .callback(IdCardAuthActivity.this).request(HttpBuilder.Method.POST, BaseBean.class);
            }
        });
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        ToastUtils.showToast(activity, "认证成功");
        // The reply's data is cast to String, so it must hold the new status text, which the
        // caller reads from the "status" extra.
        setResult(RESULT_OK, new Intent().putExtra("status", (String) bean.getData()));
        finish();
    }
}
