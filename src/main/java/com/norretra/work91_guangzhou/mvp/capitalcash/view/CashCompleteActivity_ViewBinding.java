/*
 * Looks up the completion screen's five views by resource id and stores them in the activity's
 * fields. None of them gets a listener here. `unbind` clears those fields and can run only once.
 */
package com.norretra.work91_guangzhou.mvp.capitalcash.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class CashCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by `unbind` so that a repeated call can be detected.
   */
  private CashCompleteActivity target;

  @UiThread
  public CashCompleteActivity_ViewBinding(CashCompleteActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCompleteActivity_ViewBinding(CashCompleteActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the view is missing or of the wrong
    // type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCompleteActivity target = this.target;
    // A second `unbind` throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields need clearing, since no listeners were attached here.
    target.rlTitleBar = null;
    target.tv_date = null;
    target.tv_complete = null;
    target.tv_money = null;
    target.tv_bank = null;
  }
}
