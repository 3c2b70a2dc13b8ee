package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

/**
 * "今日推荐": hosts FragmentCompanyRec for the current city (an empty cityId) under a title bar.
 */
public class TodayRecommmendActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrysubsidy_list);
        ImmersionBar.setTitleBar(activity, findViewById(R.id.rl_title_bar));
        new TitleBar(activity).setTitle("今日推荐").back();
        // A recreated screen keeps its restored list.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, FragmentCompanyRec.newInstance("")).commit();
    }
}
