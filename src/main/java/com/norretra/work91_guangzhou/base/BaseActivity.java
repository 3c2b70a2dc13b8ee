package com.norretra.work91_guangzhou.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.feichang.base.tools.SpUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Base of every screen: binds the ButterKnife fields of the layout it is given, sets up the status
 * bar, registers its EventBus subscribers, counts its page by getDescription(), and answers
 * requests as a ResultCallBack whose Success and Error subclasses extend.
 */
public class BaseActivity extends CoreActivity implements ResultCallBack {

    protected BaseActivity activity;
    protected SpUtil spUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        spUtil = new SpUtil(this, "sputil");
        initImmersionBar();
        if (hasSubscriber())
            EventBus.getDefault().register(this);
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * The page's name in the usage statistics.
     */
    protected String getDescription() {
        return getClass().getSimpleName();
    }

    /**
     * Puts the fragment into the container, in place of any before it.
     */
    public void addFragment(Fragment fragment, @IdRes int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
    }

    @Override
    public void Error(Object... args) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getDescription());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getDescription());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean hasSubscriber() {
        for (Class<?> type = getClass(); type != BaseActivity.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class))
                    return true;
            }
        }
        return false;
    }
}
