/*
 * Shows only a fixed no-data placeholder. The view inflates the shared loading layout, binds its
 * state text and image, and shows the no-data picture and string straight away. initData does
 * nothing, so nothing is ever loaded.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.glide.GlideUtil;

/**
 * 动态
 */
public class FragmentDynamic extends FragmentLazy {

    @BindView(R.id.tv_state)
    TextView  tv_state;
    @BindView(R.id.img_state)
    ImageView img_state;
    private Unbinder unbinder;

    @Override protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_loading_layer, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Called before the view is returned, so the placeholder is already in place when the page
        // first appears.
        showNoDataState();
        return view;
    }

    @Override protected void initData() {

    }

    /**
     * Needs tv_state and img_state bound first, and uses the activity field from FragmentLazy for
     * the image and the string resource.
     */
    public void showNoDataState(){
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity,img_state,R.mipmap.no_data);
        tv_state.setText(activity.getResources().getString(R.string.no_data));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the two bound views when the view is torn down.
        unbinder.unbind();
    }
}
