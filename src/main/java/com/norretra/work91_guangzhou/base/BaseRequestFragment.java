/*
 * Loads a paged list with GET requests and feeds the rows into a binding adapter under the
 * pull-to-refresh list. initView puts page and limit into a shared parameter map and attaches the
 * subclass's adapter. onActivityCreated starts the first load, onRefresh resets to page 1 and
 * reloads, and onLoadMore asks for the current page. fetchData's callbacks clear or append items,
 * advance the page only when rows arrive, and switch between list, empty and error states.
 * Subclasses supply the adapter, request path and item-click handling.
 */
package com.norretra.work91_guangzhou.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.BaseRowsBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.HttpUtil;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.feichang.base.adapter.BaseBindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequestFragment  extends BasePullRefreshFragment {
    /**
     * Set true after any finished request, success or error, and never reset in this class.
     */
    protected boolean isRequestOk = false;
    protected boolean isShowProgress = false;// 控制网络请求框的显示与隐藏

    /**
     * Drives the first-load dialog only: it is cleared by the first response of either kind and
     * stays false for the fragment's lifetime.
     */
    private boolean isFirstLoadProgress = true;
    protected BaseBindingAdapter adapter;

    /**
     * One map reused for every request; "page" is overwritten in place, and getRequestParams hands
     * out this same instance.
     */
    protected Map request_params = new HashMap();
    /**
     * mPage is the next page to ask for, starting at 1; the limit stays at 20 rows per page.
     */
    private int mPage = 1;
    private int mLimit = 20;



    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setEnableLoadMore(false);// 是否启用上拉加载更多（默认启用）
        // Params must exist before the first fetch, and the adapter must be created before
        // setOnItemListener registers on it and before it is attached to the list.
        initDefaultRequestParams();
        isShowProgress();
        adapter = getAdapter();
        setOnItemListener();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAutoRequest()) {// 自动刷新开启
            // The first load counts as a refresh, so any items are cleared before the rows are
            // added.
            fetchData(true);
        }
    }

    /**
     * 设置监听事件
     */
    protected void setOnItemListener(){
        // Both adapter callbacks route to the OnItemClick overloads; the position variant does
        // nothing unless overridden.
        adapter.setOnItemClickListener(new com.feichang.base.adapter.OnItemClickListener<Map>() {
            @Override
            public void onClick(Map item) {
                OnItemClick(item);
            }
        });
        adapter.setOnItemClickListener2(new com.feichang.base.adapter.OnItemClickListener2() {
            @Override
            public void onClick(int position) {
                OnItemClick(position);
            }
        });
    }

    protected abstract void OnItemClick(Map item);

    protected void OnItemClick(int position) {
    }

    protected abstract BaseBindingAdapter getAdapter();

    protected abstract String getRequestPath();

    /**
     * 构建网络请求的默认参数.设置page和limit
     */
    protected void initDefaultRequestParams() {
        // Starts as page=1, limit=20.
        request_params.put("page", mPage);
        request_params.put("limit", mLimit);
    }

    /**
     * 标记请求已完成
     *
     * @param isRefresh
     */
    protected void setRequestOk(boolean isRefresh) {
        // isRefresh is unused here and is available to overriding subclasses.
        isRequestOk = true;
    }

    /**
     * 获取网络数据
     *
     * @param isRefresh
     */
    protected final void fetchData(final boolean isRefresh) {
        // No request once the views are unbound, because the callbacks rely on refreshLayout.
        if (refreshLayout == null) {
            return;
        }
        if (isFirstLoadProgress) {// 第一次加载时候显示
            showLoading();
        }
        // isShowDialog is controlled separately by isShowProgress (false by default), apart from
        // the first-load dialog above. The request is tagged with mContext.
        new HttpBuilder(mContext, getRequestPath()).tag(mContext).params(getRequestParams()).isShowDialog(isShowProgress).callback(new ResultCallBack() {
            @Override
            public <T extends BaseBean> void Success(String url, T msgBean) {
                BaseBean data = getData(msgBean);
                if (isFirstLoadProgress) {
                    //隐藏dialog
                    hideLoading();
                    isFirstLoadProgress = false;
                }
                // Checked again because the response arrives after the request returns and the
                // view may have been destroyed in between.
                if (refreshLayout == null) {
                    //控件已被释放则直接返回
                    return;
                }
                if (isRefresh) {
                    // Items are cleared only on refresh, so load-more responses append to what is
                    // already there.
                    refreshLayout.finishRefresh();
                    //如果是刷新
                    adapter.getItems().clear();// 清空原有数据
                }
                // hasRows returns true when the response has rows. In that case the page
                // advances and the rows are appended.
                if (hasRows(data)) {
                    // Example: a refresh at page 1 returns 20 rows, so page becomes 2 and the next
                    // load-more asks for page 2. An empty page leaves mPage unchanged.
                    addParams();
                    adapter.getItems().addAll(getDataCollectionFromBean(data));
                    refreshLayout.setNoMoreData(false);
                    if (!isRefresh) {
                        // 加载更多
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // Also reached on a refresh that returns no rows, which marks the list as
                    // having no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Decided by the adapter's total item count, not this page. A load-more that
                // returns nothing while 40 items are shown keeps the list visible.
                if (adapter.getItemCount() == 0) {// 对界面中的布局做一下处理
                    showNoDataState();
                    showNoDataStateByStatus(msgBean.getStatus());
                    recyclerView.setVisibility(View.INVISIBLE);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    hideState();
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(true);
                }
                setRequestOk(isRefresh);
            }

            @Override
            public void Error(Object... args) {
                // Ignored when the activity is finishing or the views are unbound.
                if (mContext.isFinishing() || refreshLayout == null) {
                    return;
                }
                if (isFirstLoadProgress) {
                    hideLoading();
                    isFirstLoadProgress = false;
                }
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                // With nothing on screen the error state replaces the list; with items already
                // shown the list stays and only the load-more indicator stops.
                if (adapter.getItemCount() == 0) {
                    showErrorState();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    hideState();
                    refreshLayout.finishLoadMore();
                }
                setRequestOk(isRefresh);
            }
        }).request(HttpBuilder.Method.GET, requestClass());
    }

    /**
     * 获取请求参数
     *
     * @return
     */
    protected Map getRequestParams() {
        return request_params;
    }

    /**
     * 获取默认返回的bean
     *
     * @return
     */
    protected Class requestClass() {
        return BaseRowsBean.class;
    }

    /**
     * 判断是否自动加载
     *
     * @return
     */
    protected boolean isAutoRequest() {
        return true;
    }

    protected <T extends BaseBean> BaseBean getData(T msgBean) {
        // Expects the response's data field to be a BaseRowsBean; subclasses with another response
        // shape must override this and the row helpers together.
        return ((BaseRowsBean) msgBean.getData());
    }

    protected boolean hasRows(BaseBean baseBean) {
        // False for other bean types, a null row list, or an empty one.
        if (baseBean instanceof BaseRowsBean) {
            BaseRowsBean baseRowsBean = ((BaseRowsBean) baseBean);
            return baseRowsBean != null && baseRowsBean.getRows() != null && !baseRowsBean.getRows().isEmpty();
        }
        return false;
    }

    /**
     * Returns null for other bean types; fetchData calls this only after hasRows returned
     * true.
     */
    protected Collection getDataCollectionFromBean(BaseBean baseBean) {
        if (baseBean instanceof BaseRowsBean) {
            return ((BaseRowsBean) baseBean).getRows();
        }
        return null;
    }

    /**
     * 添加请求参数
     */
    protected void addParams() {
        // Called once per non-empty page, so the page only moves forward when data actually
        // arrived.
        mPage++;// 页码自增
        request_params.put("page", mPage);// 添加
    }

    /**
     * 重置请求参数
     */
    protected void resetParams() {
        // Runs before every refresh, so a refresh always reloads from the first page.
        mPage = 1;// 页码重置
        request_params.put("page", mPage);// 添加
    }

    protected void isShowProgress() {
        // Hook that leaves the request dialog off; subclasses override it to set isShowProgress
        // true.
        isShowProgress = false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // 重置页码
        resetParams();
        fetchData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Uses the page already advanced by the previous non-empty response.
        fetchData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // HttpUtil.cancel gets this fragment as its key once the view is gone; the callbacks still
        // guard against a null refreshLayout.
        HttpUtil.cancel(this);
    }
}
