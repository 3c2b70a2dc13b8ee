/*
 * Connects the activity's view fields to the views in its layout. The constructors look up each id
 * in a source view and assign the result straight to the target's package-visible fields, and
 * unbind clears them again. The one-argument constructor uses the window's decor view as the
 * source, so it has to run after setContentView has installed the layout. The stored target
 * reference is what pairs each binding with exactly one unbind.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class EntrySubsidyDetailActivity_ViewBinding implements Unbinder {
  private EntrySubsidyDetailActivity target;

  @UiThread
  public EntrySubsidyDetailActivity_ViewBinding(EntrySubsidyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrySubsidyDetailActivity_ViewBinding(EntrySubsidyDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, and the quoted field name identifies which binding failed.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'tvCompanyName'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'tvJobName'", TextView.class);
    target.tvInterviewTime = Utils.findRequiredViewAsType(source, R.id.interview_time, "field 'tvInterviewTime'", TextView.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.entry_time, "field 'tvEntryTime'", TextView.class);
    target.llInterview = Utils.findRequiredViewAsType(source, R.id.ll_interview, "field 'llInterview'", LinearLayout.class);
    target.llEntry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'llEntry'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvIllustrate = Utils.findRequiredViewAsType(source, R.id.tv_illustrate, "field 'tvIllustrate'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySubsidyDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind sees null.
    target.rlTitleBar = null;
    target.tvCompanyName = null;
    target.tvJobName = null;
    target.tvInterviewTime = null;
    target.tvEntryTime = null;
    target.llInterview = null;
    target.llEntry = null;
    target.tvMoney = null;
    target.tvIllustrate = null;
    target.tvCondition = null;
    target.tvRule = null;
    target.recyclerView = null;
  }
}
