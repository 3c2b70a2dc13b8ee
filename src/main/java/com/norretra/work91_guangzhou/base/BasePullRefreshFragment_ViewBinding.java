/*
 * Binds BasePullRefreshFragment's five view fields from a source view and clears them again on
 * unbind. The constructor does all lookups at once, and unbind is allowed only once per binding
 * instance.
 */
package com.norretra.work91_guangzhou.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BasePullRefreshFragment_ViewBinding implements Unbinder {
    private BasePullRefreshFragment target;

    @UiThread
    public BasePullRefreshFragment_ViewBinding(BasePullRefreshFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails at bind time,
        // with a message naming the field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pic_layer = Utils.findRequiredViewAsType(source, R.id.pic_layer, "field 'pic_layer'", PercentRelativeLayout.class);
        target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePullRefreshFragment target = this.target;
        // target doubles as the "still bound" flag. It is nulled before the fields, so a second
        // unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what lets callbacks test refreshLayout == null to detect that the
        // view is gone.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.pic_layer = null;
        target.img_state = null;
        target.tv_state = null;
    }
}
