package com.norretra.work91_guangzhou.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.interfaces.ResultCallBack;

/**
 * A fragment that loads its data when it is first seen: initData runs on the first onVisible
 * after the view exists, and again on a later one when initData has set isFirstLoad back to true.
 * Visibility follows start and stop, show/hide, and a ViewPager's user-visible hint.
 */
public abstract class FragmentLazy extends Fragment implements ResultCallBack {

    protected Activity mContext;
    protected BaseActivity activity;
    protected boolean isFirstLoad = true;
    private boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        isPrepared = true;
        return view;
    }

    /**
     * Seen on each start, when the child fragments added in initViews have their views too.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isShownNow())
            onVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isShownNow())
            onInvisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared)
            changeVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isPrepared)
            changeVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isFirstLoad = true;
    }

    private boolean isShownNow() {
        return getUserVisibleHint() && !isHidden();
    }

    private void changeVisibility() {
        if (isShownNow())
            onVisible();
        else
            onInvisible();
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initData() {
    }

    protected void onVisible() {
        if (isPrepared && isFirstLoad) {
            isFirstLoad = false;
            initData();
        }
    }

    protected void onInvisible() {
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
    }

    @Override
    public void Error(Object... args) {
    }
}
