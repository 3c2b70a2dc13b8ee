/*
 * A fragment that inflates the loading-layer layout, binds its state image and text, and switches
 * them to the no-data state straight away, so it always opens showing the empty placeholder. The
 * view binding is released when the view is destroyed.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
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

public class FragmentComment extends FragmentLazy {
    private Unbinder unbinder;
    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.page_loading_layer, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        showNoDataState();
        return contentView;
    }

    /**
     * Makes both views visible, loads the local no_data image and sets the no_data string. The
     * fragment must be attached to its activity, because both the image load and the resource
     * lookup use it.
     */
    public void showNoDataState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity, img_state, R.mipmap.no_data);
        tv_state.setText(activity.getResources().getString(R.string.no_data));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
