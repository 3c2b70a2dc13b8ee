/*
 * Offers two settings rows, each opening a change screen with the same member id from the intent.
 * The screen closes itself whenever a FreshEvent is delivered.
 */
package com.norretra.work91_guangzhou.mvp.personal.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.ui.ChangeMobileActivity;
import com.norretra.work91_guangzhou.ui.ChangePasswordActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置: opens the phone and password changes for the member of the "id" extra. Closes when the
 * password change has logged the user out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        new TitleBar(activity).setTitle("设置").back();
        ImmersionBar.setTitleBar(activity, findViewById(R.id.rl_title_bar));
        // Read once here and captured by both click lambdas; a missing extra is passed on as null.
        String id = getIntent().getStringExtra("id");
        findViewById(R.id.rl_change_phone).setOnClickListener(v ->
                startActivity(new Intent(activity, ChangeMobileActivity.class).putExtra("id", id)));
        findViewById(R.id.rl_change_password).setOnClickListener(v ->
                startActivity(new Intent(activity, ChangePasswordActivity.class).putExtra("id", id)));
    }

    @Override
    protected String getDescription() {
        return "设置";
    }

    /**
     * Runs on the main thread whatever thread posted the event, so finish is called on the UI
     * thread. The event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreshEvent event) {
        finish();
    }

    /**
     * Carries no data; only its type selects the handler above.
     */
    public static class FreshEvent {
    }
}
