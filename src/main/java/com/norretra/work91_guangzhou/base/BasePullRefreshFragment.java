/*
 * Base list fragment that shows a pull-to-refresh RecyclerView page with a loading dialog and an
 * empty/error state overlay. initViews builds the root, binds the views, then calls initView,
 * which registers this fragment as the refresh and load-more listener and runs the layout-manager
 * and divider hooks. The state methods toggle an image and text over the list, and the dialog
 * methods go through the NetLoadingDialog singleton. Subclasses fill in the empty hooks
 * (getViewRoot, onRefresh, onLoadMore, initDividerDrawable), as BaseRequestFragment does for
 * paging.
 */
package com.norretra.work91_guangzhou.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norretra.retrofit.utils.NetLoadingDialog;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.interfaces.IPageStateChanged;
import com.norretra.work91_guangzhou.interfaces.IProgressVisible;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BasePullRefreshFragment extends FragmentLazy implements OnRefreshLoadMoreListener, IProgressVisible, IPageStateChanged, IRecyclerview {

    @BindView(R.id.refreshLayout)
    protected RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.pic_layer)
    protected PercentRelativeLayout pic_layer;
    @BindView(R.id.img_state)
    protected ImageView img_state;
    @BindView(R.id.tv_state)
    protected TextView tv_state;
    protected View root;

    Unbinder unbinder;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass may return its own root from getViewRoot; null falls back to the default page
        // layout. A custom root still needs every id bound below, because the bindings are
        // required lookups.
        root = getViewRoot(inflater, container, savedInstanceState);
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_recyclerview_page, container, false);
        }
        // Binding has to come before initView, because initView uses refreshLayout and
        // recyclerView directly; the unbinder is kept so onDestroy can clear the fields.
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    /**
     * Subclass overrides should call super first so the listener and layout manager exist before
     * they use the list.
     */
    protected void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initLayoutManager();
        initDividerDrawable();
    }

    protected View getViewRoot(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading() {
        final Dialog dialog = NetLoadingDialog.getInstance().loading(mContext, null, true);
        // Back closes the dialog only on its first press (repeat count 0), so holding the key does
        // not act again.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // Returning true consumes every key, including non-back keys, so the dialog's
                // default key handling never runs.
                return true;
            }
        });
    }

    @Override
    public void hideLoading() {
        NetLoadingDialog.getInstance().dismissDialog();
    }

    @Override
    public void showNoDataState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        // Both state views are made visible before the no-data image and text are loaded into
        // them.
        GlideUtil.getInstance().loadLocalImage(mContext, img_state, R.mipmap.no_data);
        tv_state.setText(mContext.getResources().getString(R.string.no_data));
    }

    /**
     * Empty hook that BaseRequestFragment calls right after showNoDataState with the response
     * status, for subclasses that show status-specific empty states.
     */
    public void showNoDataStateByStatus(int status) {

    }

    @Override
    public void showErrorState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(mContext, img_state, R.mipmap.load_error);
        tv_state.setText(mContext.getResources().getString(R.string.load_error));
    }

    @Override
    public void hideState() {
        tv_state.setVisibility(View.GONE);
        img_state.setVisibility(View.GONE);
    }

    @Override
    public void hideAll() {
        // Clears both the dialog and the state overlay in one call.
        hideLoading();
        hideState();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields; the binding throws if unbind runs a second time.
        unbinder.unbind();
    }

    @Override
    public void initLayoutManager() {
        // Default is a vertical list using the fragment's context; override to use a grid or
        // another manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initDividerDrawable() {
    }
}
