/*
 * Binds the four views of TabFragment from its inflated layout and clears them again when unbind
 * is called. The constructor looks up each id in the source view and assigns it to the fragment's
 * field; findRequiredViewAsType fails if a view is missing or of another type. unbind nulls the
 * stored target first, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.norretra.work91_guangzhou.recommend.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TabFragment_ViewBinding implements Unbinder {
    private TabFragment target;

    @UiThread
    public TabFragment_ViewBinding(TabFragment target, View source) {
        this.target = target;

        target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_state = null;
        target.tv_state = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
