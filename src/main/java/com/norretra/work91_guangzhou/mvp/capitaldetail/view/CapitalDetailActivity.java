/*
 * Shows the fund records with one GET sent in onCreate. The reply's rows fill a ListView through a
 * SimpleAdapter, and the list is set again on each reply, with no paging or refresh.
 */
package com.norretra.work91_guangzhou.mvp.capitaldetail.view;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.BaseRowsBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;

/**
 * 资金明细: the user's fund records (what, when, how much), newest first.
 */
public class CapitalDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_detail);
        new TitleBar(activity).setTitle("资金明细").back();
        new HttpBuilder(activity, "api/finance/fDetail/list").tag(activity).callback(this)
                .request(HttpBuilder.Method.GET, BaseRowsBean.class);
    }

    /**
     * Each row is read as a map. Its title, time and amount values go to tv_title, tv_time and
     * tv_amount by position, so the key and id arrays must keep the same length and order.
     */
    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        ((ListView) findViewById(R.id.list)).setAdapter(new SimpleAdapter(activity, ((BaseRowsBean) bean.getData()).getRows(),
                R.layout.item_capital_detail, new String[]{"title", "time", "amount"}, new int[]{R.id.tv_title, R.id.tv_time, R.id.tv_amount}));
    }
}
