/*
 * Binds ChooseAllCityActivity's four view fields to views in its layout by id and nulls them again
 * on unbind. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView; the two-argument form searches any given root.
 */
package com.norretra.work91_guangzhou.mvp.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.indexingview.IndexingView;

public class ChooseAllCityActivity_ViewBinding implements Unbinder {
  private ChooseAllCityActivity target;

  @UiThread
  public ChooseAllCityActivity_ViewBinding(ChooseAllCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAllCityActivity_ViewBinding(ChooseAllCityActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.all_recycleview = Utils.findRequiredViewAsType(source, R.id.all_recycleview, "field 'all_recycleview'", RecyclerView.class);
    target.iiv = Utils.findRequiredViewAsType(source, R.id.iiv, "field 'iiv'", IndexingView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAllCityActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so it no longer holds the
    // activity.
    this.target = null;

    target.rlTitleBar = null;
    target.all_recycleview = null;
    target.iiv = null;
    target.tips = null;
  }
}
