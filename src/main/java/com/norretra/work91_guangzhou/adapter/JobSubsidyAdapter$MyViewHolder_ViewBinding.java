/*
 * Wires a JobSubsidyAdapter.MyViewHolder to its item view. The constructor fills the two text
 * fields and the two plain views line1 and line2 from their ids. unbind nulls all four fields and
 * the stored holder, so a second unbind throws.
 */
package com.norretra.work91_guangzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class JobSubsidyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JobSubsidyAdapter.MyViewHolder target;

  @UiThread
  public JobSubsidyAdapter$MyViewHolder_ViewBinding(JobSubsidyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    // line1 and line2 are fetched as plain View with no type check, so a view of any type with
    // those ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSubsidyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sub = null;
    target.line1 = null;
    target.line2 = null;
    target.tv_day = null;
  }
}
