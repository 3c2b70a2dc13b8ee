/*
 * Shows the referral totals above a BrokerListFragment. onCreate adds the fragment and requests
 * the totals, and Success writes them into the header. A pull-down reaches onRefresh, which
 * requests the totals again and hands the refresh to the fragment. The fragment reports back
 * through NotifyParent, so the spinner stops when the list finishes, not when the totals arrive.
 */
package com.norretra.work91_guangzhou.broker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.broker.bean.TotalExtendRecordBean;
import com.norretra.work91_guangzhou.broker.fragment.BrokerListFragment;
import com.norretra.work91_guangzhou.broker.interfaces.NotifyParent;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的推荐: the commission totals above the list of referrals. Pulling down reloads both; the
 * title bar opens the search.
 */
public class BrokerListActivity extends BaseActivity implements NotifyParent, OnRefreshListener {
    RefreshLayout refreshLayout;
    RelativeLayout rl_title_bar;
    AppBarLayout appbar;
    /**
     * Header counters that Success fills, in order: arrived commission, expected commission,
     * extend users and recommended users.
     */
    TextView tv_total, tv_yuji, tv_first, tv_second;
    private BrokerListFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_list);
        // ImmersionBar adjusts the title bar for the status bar drawn over it.
        ImmersionBar.setTitleBar(this, rl_title_bar);
        new TitleBar(this).setTitle("我的推荐").back().showRight("搜索",
                v -> startActivity(new Intent(this, BrokerSearchActivity.class)));
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off here, so this layout only raises pull-down refreshes.
        refreshLayout.setEnableLoadMore(false);
        // With arguments the fragment loads the first page by itself.
        fragment = new BrokerListFragment();
        fragment.setArguments(new Bundle());
        addFragment(fragment, R.id.content);
        getTotal();
    }

    private void getTotal() {
        // No loading dialog is shown, and the reply comes back to this activity's Success.
        new HttpBuilder(this, "api/recruit/rExtend/totalExtendRecord").isShowDialog(false).tag(this)
                .callback(this).request(HttpBuilder.Method.GET, TotalExtendRecordBean.class);
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        // The url is not checked, so any response delivered to this callback is read as the
        // totals.
        TotalExtendRecordBean totals = (TotalExtendRecordBean) bean.getData();
        tv_total.setText(totals.getArrivedCommission());
        tv_yuji.setText(totals.getExpectedCommission());
        tv_first.setText(totals.getExtendUsers());
        tv_second.setText(totals.getRecommendUsers());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getTotal();
        // The fragment reloads its rows and later calls finishRefresh, which ends the pull-down.
        fragment.onRefresh(refreshLayout);
    }

    /** The totals scroll away over the list only while it has rows. */
    @Override
    public void canPageScroll(boolean canScroll) {
        ((AppBarLayout.LayoutParams) appbar.getChildAt(0).getLayoutParams())
                .setScrollFlags(canScroll ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }
}
