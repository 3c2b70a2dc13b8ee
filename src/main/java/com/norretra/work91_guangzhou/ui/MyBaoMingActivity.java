/*
 * Hosts an EntrollFragment in the R.id.content container, below a title bar titled 我的报名 that has a
 * back action.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

public class MyBaoMingActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity).setTitle("我的报名").back();
        // This runs after setContentView, so that R.id.content exists in the inflated layout when
        // the fragment is added.
        addFragment(new EntrollFragment(), R.id.content);
    }

    @Override
    protected String getDescription() {
        // Returns the same label used for the title bar.
        return "我的报名";
    }
}
