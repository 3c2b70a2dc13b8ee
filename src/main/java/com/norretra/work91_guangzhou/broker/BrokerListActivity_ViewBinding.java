/*
 * Assigns BrokerListActivity's view fields from a view tree and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches the view it is given. Each lookup must find a view of the stated class under its id.
 * unbind can run only once per binding: it drops the target reference first and then nulls every
 * field it set.
 */
package com.norretra.work91_guangzhou.broker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BrokerListActivity_ViewBinding implements Unbinder {
  private BrokerListActivity target;

  @UiThread
  public BrokerListActivity_ViewBinding(BrokerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerListActivity_ViewBinding(BrokerListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_yuji = Utils.findRequiredViewAsType(source, R.id.tv_yuji, "field 'tv_yuji'", TextView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerListActivity target = this.target;
    // A second unbind call fails here because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_title_bar = null;
    target.appbar = null;
    target.tv_total = null;
    target.tv_yuji = null;
    target.tv_first = null;
    target.tv_second = null;
  }
}
