/*
 * Shows one category of rewards as a paged list: getList asks the recommendListByType endpoint for
 * the current page, and Success adds the returned rows to a RewardAdapter and updates the
 * load-more state of the refresh layout. The category code arrives through newInstance in the
 * fragment arguments, is read in onCreate, and is then used in the request, in the adapter and in
 * choosing the empty-list message. Views are bound in initViews before initData triggers the first
 * request, so the adapter and refresh layout exist when responses arrive. The fields page and
 * limit are shared by the request and the response handling, and only onLoadMore advances page.
 */
package com.norretra.work91_guangzhou.recommend.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.recommend.adapter.RewardAdapter;
import com.norretra.work91_guangzhou.recommend.bean.RewardBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奖励分类页面
 */
public class TabFragment extends FragmentLazy implements OnRefreshLoadMoreListener {

    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RewardAdapter adapter;
    private Unbinder unbinder;
    /**
     * One-based page number sent with each request; Success reads it to tell a first load (page 1)
     * from a load-more.
     */
    int page = 1;
    /**
     * Page size sent to the server, and also the threshold for deciding whether a first page could
     * have more rows behind it.
     */
    int limit = 20;

    /**
     * Category code sent as the "type" parameter; the values "1" and "2" each pick their own empty
     * message, and any other value falls to the third one.
     */
    String type = "1";

    /**
     * Stores the category in a Bundle rather than a field, so it is read back in onCreate.
     */
    public static TabFragment newInstance(String _type) {
        TabFragment tabFragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", _type);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the default "1" is kept; if arguments exist but hold no "type", type
        // becomes null, TextUtils.equals matches neither "1" nor "2", and an empty first page
        // shows the third message.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_page_f1f1f1, container, false);
        // The unbinder returned here is the generated binding, which fills the four @BindView
        // fields; they are used right after in initView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is switched off, which is why onRefresh does nothing; only load-more
        // requests further pages.
        refreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RewardAdapter(activity, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getList();
    }

    @Override
    public <T extends BaseBean> void Success(String cmdCode, T result) {
        // Only responses for this endpoint are handled; other command codes reaching this callback
        // are ignored.
        if (TextUtils.equals(cmdCode, "api/recruit/rRecommend/recommendListByType")) {
            RewardBean bean = (RewardBean) result.getData();
            List<RewardBean.RowsBean> rows = bean.getRows();
            if (rows.size() == 0) {
                // An empty first page means the category has no rewards at all, so load-more is
                // disabled and an image with a category message is shown.
                if (page == 1) {
                    refreshLayout.setEnableLoadMore(false);
                    if (TextUtils.equals(type, "1")) {
                        showNoDataState(R.mipmap.empty_got, "暂时还没有奖励");
                    } else if (TextUtils.equals(type, "2")) {
                        showNoDataState(R.mipmap.onroad, "没有奖励在路上");
                    } else {
                        showNoDataState(R.mipmap.fail_award, "还没有出现失效的奖励");
                    }
                } else {
                    // An empty later page marks the end, so the footer switches to its
                    // no-more-data state.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                adapter.addItem(rows);
                refreshLayout.finishRefresh();
                if (page == 1) {
                    // A short first page ends the list: with limit 20, a first page of 7 rows
                    // disables load-more and sets no-more-data, while exactly 20 rows keeps
                    // load-more on.
                    if (rows.size() < limit) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    // After a non-empty later page, load-more stays enabled, even when it held
                    // fewer than limit rows, until a page comes back empty.
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void Error(Object... errors) {
        // Any failure shows the error image and text and turns load-more off, whatever page was
        // being requested.
        showErrorState();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishLoadMore();
    }

    public void getList() {
        Map<String, String> params = new HashMap<>();
        // Numbers are sent as strings because the parameter map holds only String values.
        params.put("page", page + "");
        params.put("limit", limit + "");
        params.put("type", type);
        HttpBuilder httpBuilder = new HttpBuilder(activity, "api/recruit/rRecommend/recommendListByType").params(params).isShowDialog(true);
        // Tagging with this fragment and using it as the callback routes the outcome to Success or
        // Error.
        httpBuilder.tag(this).callback(this).request(HttpBuilder.Method.GET, RewardBean.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request, so getList asks for the next page.
        page++;
        getList();
    }

    public void showNoDataState(int ImgRes, String Content) {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity, img_state, ImgRes);
        tv_state.setText(Content);
    }

    public void showErrorState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity, img_state, R.mipmap.load_error);
        tv_state.setText(activity.getResources().getString(R.string.load_error));
    }

    public void hideState() {
        tv_state.setVisibility(View.GONE);
        img_state.setVisibility(View.GONE);
    }
}
