/*
 * Edits the nickname and hands it back to the caller as an activity result instead of saving it
 * here. The field starts with the name from the launching intent. The title-bar save button
 * rejects empty text; otherwise it returns the text under the "name" extra with RESULT_OK and
 * closes.
 */
package com.norretra.work91_guangzhou.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.StringUtilss;
import com.norretra.work91_guangzhou.widget.ClearEditText;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 修改昵稱
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.et_account)
    ClearEditText etAccount;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        // A missing extra leaves the field empty, which fails the save check until text is typed.
        String name = getIntent().getStringExtra("name");
        etAccount.setText(name);
        StringUtilss.setEtFilter(etAccount);
        new TitleBar(activity).setTitle("修改昵称").back().showRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text passes, since the text is not trimmed.
                if(TextUtils.isEmpty(etAccount.getText().toString())){
                    ToastUtils.showToast(activity,"昵称不能为空");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name",etAccount.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //touch可用
        etAccount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the field's normal handling after focus
                // is enabled.
                etAccount.setFocusable(true);
                etAccount.setFocusableInTouchMode(true);
                return false;
            }
        });
    }
}
