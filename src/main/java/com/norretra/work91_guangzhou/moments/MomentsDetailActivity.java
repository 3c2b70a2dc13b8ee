package com.norretra.work91_guangzhou.moments;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.SharedElementCallback;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.moments.fragment.MomentsDetailFragment;
import com.norretra.work91_guangzhou.moments.interfaces.OnSharedViewListener;

import java.util.List;
import java.util.Map;

public class MomentsDetailActivity extends BaseActivity implements OnSharedViewListener {
    private MomentsDetailFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(android.R.id.widget_frame);
        setContentView(frameLayout);
        replaceFragment();
    }

    protected void replaceFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = fm.beginTransaction();
            fragment = new MomentsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("item",getIntent().getSerializableExtra("item"));
            bundle.putInt("position",getIntent().getIntExtra("position",-1));
            bundle.putString("type",getIntent().getStringExtra("type"));
            bundle.putBoolean("disableLookOtherPost",getIntent().getBooleanExtra("disableLookOtherPost",false));
            bundle.putBoolean("isShowCommentDialog",getIntent().getBooleanExtra("isShowCommentDialog",false));
            fragment.setArguments(bundle);
            mFragmentTransaction.replace(android.R.id.widget_frame, fragment);
            mFragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        fragment.postItemChangedEvent();
    }

    private int exitPosition;
    private int enterPosition;

    private View[] sharedViews;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setCallback(int position) {
        this.enterPosition = position;
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if (exitPosition != enterPosition) {
                    if (names.size() > 0) {
                        if (exitPosition < sharedViews.length) {
                            names.clear();
                            sharedElements.clear();
                            View sharedView = sharedViews[exitPosition];
                            names.add(sharedView.getTransitionName());
                            sharedElements.put(sharedView.getTransitionName(), sharedView);
                        }
                    }
                }
                MomentsDetailActivity.this.setExitSharedElementCallback((SharedElementCallback) null);
                sharedViews = null;
            }
        });
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            exitPosition = data.getIntExtra("exit_position", enterPosition);
        }
    }


    @Override
    public void onSharedViewListener(View[] sharedViews, int currentPosition) {
        this.sharedViews = sharedViews;
        setCallback(currentPosition);
    }
}
