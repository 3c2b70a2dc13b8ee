package com.norretra.work91_guangzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

/**
 * Binds ll_item, tv_title_tile and tablelayout. Any missing id or wrong view type throws when the
 * holder is created.
 */
public class JobDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JobDetailAdapter.MyViewHolder target;

  @UiThread
  public JobDetailAdapter$MyViewHolder_ViewBinding(JobDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_title_tile = Utils.findRequiredViewAsType(source, R.id.tv_title_tile, "field 'tv_title_tile'", TextView.class);
    target.tablelayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tablelayout'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailAdapter.MyViewHolder target = this.target;
    // Unbinding is allowed only once, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view so the holder stops referencing the item layout.
    target.ll_item = null;
    target.tv_title_tile = null;
    target.tablelayout = null;
  }
}
