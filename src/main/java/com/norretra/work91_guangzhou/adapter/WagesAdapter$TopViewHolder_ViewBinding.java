/*
 * Binds the chart view of the wages list header row into a WagesAdapter.TopViewHolder and clears
 * it again. The constructor looks the view up by id as a ChartView, and unbind sets the field back
 * to null. Calling unbind twice throws.
 */
package com.norretra.work91_guangzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.ChartView;

public class WagesAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private WagesAdapter.TopViewHolder target;

  @UiThread
  public WagesAdapter$TopViewHolder_ViewBinding(WagesAdapter.TopViewHolder target, View source) {
    this.target = target;

    target.chartView = Utils.findRequiredViewAsType(source, R.id.chatview, "field 'chartView'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WagesAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
  }
}
