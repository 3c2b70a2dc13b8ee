/*
 * Shows a paged list of comments on one moment, fetched with the "id" argument, inside a parent
 * fragment that owns the pull-to-refresh and load-more UI. onAttach checks the parent fragment. It
 * then serves both as the refresh delegate and as the dialog callback for tapped comments.
 * request_params and mPage are shared state: fetchData sends them, a successful non-empty page
 * advances mPage through addParams, and refresh resets it to 1 through resetParams before fetching
 * again. Long-pressing a comment the server marks deletable asks for confirmation, deletes it, and
 * reloads from page one.
 */
package com.norretra.work91_guangzhou.moments.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.BaseRowsBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.moments.adapter.CommentAdapter;
import com.norretra.work91_guangzhou.moments.interfaces.DialogFragmentDataCallback;
import com.norretra.work91_guangzhou.moments.interfaces.SimpleRefreshLayoutDelegate;
import com.feichang.base.adapter.BaseBindingAdapter;
import com.feichang.base.adapter.OnItemClickListener;
import com.feichang.base.adapter.OnItemLongClickListener;
import com.feichang.base.tools.ToastUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 时刻详情评论
 */
public class NewCommentListFragment extends FragmentLazy {
    private BaseBindingAdapter adapter;
    private DialogFragmentDataCallback dataCallback;
    private SimpleRefreshLayoutDelegate delegate;
    /**
     * Query map sent by every page request; it holds page, limit and id, and only its "page" entry
     * changes after setup.
     */
    protected Map request_params = new HashMap();
    /**
     * Page number the next fetchData call will request; it starts at 1 and rises by one after each
     * page that returned rows.
     */
    private int mPage = 1;
    /**
     * Page size sent as "limit"; nothing here changes it.
     */
    private int mLimit = 10;

    @Override
    public void onAttach(Context context) {
        // Both checks test the parent fragment, not the activity, and run before super.onAttach;
        // with no parent fragment both instanceof tests fail and attaching throws.
        if(!(getParentFragment() instanceof SimpleRefreshLayoutDelegate)){
            throw new IllegalStateException("fragment 所在的 activity 必须实现 SimpleRefreshLayoutDelegate 接口");
        }
        if(!(getParentFragment() instanceof DialogFragmentDataCallback)){
            throw new IllegalStateException("fragment 所在的 activity 必须实现 DialogFragmentDataCallback 接口");
        }
        super.onAttach(context);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_simple_recyclerview, container, false);
        RecyclerView recyclerView = (RecyclerView) view;

        // These casts rely on the onAttach checks having passed for the same parent fragment.
        dataCallback = (DialogFragmentDataCallback) getParentFragment();
        delegate = (SimpleRefreshLayoutDelegate) getParentFragment();
        // Must run before fetchData, which sends request_params; it reads "id" from the arguments,
        // so the fragment needs arguments holding that key.
        initDefaultRequestParams();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setFocusable(false);
        // Nested scrolling is off, so scrolling is left to the enclosing container rather than
        // this list.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommentAdapter(mContext);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_horizontal_transparent_layer_dp14));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        setListener();
        // The first load counts as a refresh, so it ends the parent's refresh state and replaces
        // any items.
        fetchData(true);
        return recyclerView;
    }

    private void setListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<Map>() {
            @Override
            public void onClick(Map item) {
                // A tap passes the whole comment map to the parent fragment's dialog callback.
                dataCallback.alertCommentSbDialog(item);
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener<Map>() {
            @Override
            public void onLongClick(Map item) {
                // Only comments whose "isDel" value is the string "1" can be deleted; any other
                // value, including null, makes the long-press do nothing.
                if(TextUtils.equals("1", (CharSequence) item.get("isDel"))){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("确认删除该评论吗？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A separate local map, so the delete call leaves the paging
                            // parameters in the field untouched.
                            Map<String, String> request_params = new HashMap<>();
                            request_params.put("id", (String) item.get("id"));
                            new HttpBuilder(mContext, "api/adviser/blog/delComment")
                                    .isShowDialog(false)
                                    .params(request_params)
                                    .tag(mContext)
                                    .callback(new ResultCallBack() {
                                        @Override
                                        public <T extends BaseBean> void Success(String url, T result) {
                                            ToastUtils.showToast(mContext, result.getMessage());
                                            // After a successful delete the list reloads from page
                                            // one, so the paging and the posted comment total
                                            // match the server again.
                                            refresh();
                                        }

                                        @Override
                                        public void Error(Object... t) {

                                        }
                                    }).request(HttpBuilder.Method.DELETE, BaseBean.class);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    // getButton only returns the buttons once the dialog has been shown, so the
                    // recoloring has to come after show().
                    alertDialog.show();
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.app_main_color));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化默认的参数
     */
    protected void initDefaultRequestParams(){
        request_params.put("page", mPage);
        request_params.put("limit", mLimit);
        request_params.put("id",getArguments().get("id"));
    }

    /**
     * 分页加载累加加载的页码
     */
    protected void addParams(){
        mPage++;
        request_params.put("page", mPage);
    }

    /**
     * 刷新时将请求页码重置为 1
     */
    protected void resetParams(){
        mPage = 1;
        request_params.put("page", mPage);
    }

    /**
     * 获取动态请求的参数
     */
    protected Map getRequestParams() {
        return request_params;
    }

    /**
     * 获取数据
     * @param isRefresh 是否为刷新
     */
    protected final void fetchData(final boolean isRefresh) {
        // Example: refresh sets page to 1; if page 1 comes back with rows, addParams sets it to 2,
        // so the next load-more asks for page 2; an empty page leaves it unchanged, so a later
        // load-more repeats that page.
        new HttpBuilder(mContext, "api/adviser/blog/commentByPage")
                .params(getRequestParams())
                .isShowDialog(false)
                .callback(new ResultCallBack() {
                    @Override
                    public <T extends BaseBean> void Success(String url, T result) {
                        // getData casts the response payload to BaseRowsBean, so any other payload
                        // type throws ClassCastException here.
                        BaseBean realBean = getData(result);
                        if(realBean instanceof BaseRowsBean){
                            // 用服务端返回的 total 更新评论数量
                            EventBus.getDefault().post(new MomentsDetailFragment.UpdateCommentNumEvent("" + ((BaseRowsBean) realBean).getTotal()));
                        }
                        if(isRefresh){
                            delegate.finishRefresh();
                            // The old items are dropped only once the new page has arrived, so a
                            // failed refresh keeps the current list.
                            adapter.getItems().clear();
                        }

                        if(hasRows(realBean)){
                            // Advancing only when rows came back keeps mPage pointing at the next
                            // unread page.
                            addParams();    // 实现页码累加
                            adapter.getItems().addAll(getDataCollectionFromBean(realBean));
                            delegate.setNoMoreData(false);
                            // finishLoadMore applies only to load-more calls; a refresh was
                            // already finished above.
                            if(!isRefresh){
                                delegate.finishLoadMore();
                            }
                        } else {
                            // An empty page ends loading with the no-more-data state, whether it
                            // came from a refresh or a load-more.
                            delegate.finishLoadMoreWithNoMoreData();
                        }

                        // Load-more is disabled while the list is empty, so it can't be triggered
                        // with no comments shown.
                        if(adapter.getItemCount() == 0){
                            delegate.setEnableLoadMore(false);
                        } else {
                            delegate.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void Error(Object... t) {
                        if (isRefresh) {
                            delegate.finishRefresh();
                        }
                        // On failure with nothing shown, the no-more-data state is set; with items
                        // shown, the load-more state is left as it was.
                        if (adapter.getItemCount() == 0) {
                            delegate.finishLoadMoreWithNoMoreData();
                        }
                    }
                })
                .request(HttpBuilder.Method.GET, BaseRowsBean.class);
    }

    /**
     * 返回数据是否不为空
     */
    protected boolean hasRows(BaseBean realBean) {
        // True only for a BaseRowsBean whose rows list is non-null and non-empty; any other bean
        // counts as empty.
        if (realBean instanceof BaseRowsBean) {
            BaseRowsBean rowsBean = (BaseRowsBean) realBean;
            return rowsBean != null && rowsBean.getRows() != null && !rowsBean.getRows().isEmpty();
        } else {
            return false;
        }
    }

    /**
     * 获取实际的数据实体
     */
    protected <T extends BaseBean> BaseBean getData(T result) {
        return (BaseRowsBean) result.getData();
    }

    /**
     * 从实体中获取数据集合
     * @param realBean 具体的实体类型判断
     */
    protected Collection getDataCollectionFromBean(BaseBean realBean) {
        if(realBean instanceof BaseRowsBean){
            return ((BaseRowsBean) realBean).getRows();
        } else {
            // This branch is never reached from fetchData, which calls this method only after
            // hasRows returns true.
            return null;
        }
    }

    public void refresh(){
        // The page must be reset first, since fetchData sends whatever page request_params holds.
        resetParams();
        fetchData(true);
    }

}
