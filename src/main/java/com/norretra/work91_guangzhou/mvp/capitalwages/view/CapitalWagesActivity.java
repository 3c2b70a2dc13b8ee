/*
 * Builds the pay screen, where one adapter behind a RecyclerView takes two independent GET
 * replies: the chart data and the pay slip list. Both requests go out together in onCreate, so
 * either reply can arrive first. Success routes each one by its url to the adapter's line or list
 * entry point.
 */
package com.norretra.work91_guangzhou.mvp.capitalwages.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.WagesAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.WagesBean;
import com.norretra.work91_guangzhou.mvp.capitalwages.bean.WageLineBean;
import com.norretra.work91_guangzhou.widget.TitleBar;

import java.util.List;

/**
 * 我的工资: a chart of the monthly pay above the list of pay slips.
 */
public class CapitalWagesActivity extends BaseActivity {
    /**
     * Created before either request is sent, so both replies find it set.
     */
    private WagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_wages);
        new TitleBar(activity).setTitle("我的工资").back();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WagesAdapter(activity);
        recyclerView.setAdapter(adapter);
        new HttpBuilder(activity, "api/finance/fWages/line").tag(activity).callback(this).request(HttpBuilder.Method.GET, WageLineBean.class);
        new HttpBuilder(activity, "api/finance/fWages/list").tag(activity).callback(this).request(HttpBuilder.Method.GET, WagesBean.class);
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        // Any url other than the line one is taken as the list reply. A new request sent from this
        // screen needs its own branch before the else, or its data is cast to a list.
        if (TextUtils.equals(url, "api/finance/fWages/line")) {
            adapter.addLineItem((WageLineBean) bean.getData());
        } else {
            adapter.addItem((List<WagesBean>) bean.getData());
        }
    }
}
