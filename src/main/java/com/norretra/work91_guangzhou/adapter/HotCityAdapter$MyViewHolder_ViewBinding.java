/*
 * Wires a HotCityAdapter.MyViewHolder to its item view. The constructor sets tvCity from the
 * tv_city view and keeps the holder, and unbind clears both, so a second unbind throws.
 */
package com.norretra.work91_guangzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class HotCityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotCityAdapter.MyViewHolder target;

  @UiThread
  public HotCityAdapter$MyViewHolder_ViewBinding(HotCityAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if source has no tv_city TextView, and puts the quoted field name in the error
    // message.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
  }
}
