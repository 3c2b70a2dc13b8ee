/*
 * Wires the views of one wages list row into a WagesAdapter.MyViewHolder and later clears them.
 * The constructor looks up each required view in the row's layout by id and assigns it to the
 * matching holder field. unbind sets those same fields to null, so the holder no longer refers to
 * the row's views.
 */
package com.norretra.work91_guangzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class WagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WagesAdapter.MyViewHolder target;

  @UiThread
  public WagesAdapter$MyViewHolder_ViewBinding(WagesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WagesAdapter.MyViewHolder target = this.target;
    // Unbinding a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvAmount = null;
    target.view = null;
  }
}
