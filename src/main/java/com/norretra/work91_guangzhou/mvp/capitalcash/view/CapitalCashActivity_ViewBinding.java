/*
 * Binds `CapitalCashActivity`'s views by resource id, then later releases them. The constructor
 * looks up each required view under the given root, stores it in the activity's field, and
 * attaches click listeners to the account label, the all-balance text and the submit button. Each
 * of those listeners forwards to `onViewClicked`. `unbind` clears the activity fields and detaches
 * those listeners, and it can run only once.
 */
package com.norretra.work91_guangzhou.mvp.capitalcash.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.ClearEditText;

public class CapitalCashActivity_ViewBinding implements Unbinder {
  /**
   * `target` is set to null by `unbind`, so a second call can detect it.
   */
  private CapitalCashActivity target;

  /**
   * The three clickable views are kept here only so `unbind` can remove their listeners.
   */
  private View tvBankNameNumView;
  private View tvAllView;
  private View btSubmitView;

  @UiThread
  public CapitalCashActivity_ViewBinding(CapitalCashActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalCashActivity_ViewBinding(final CapitalCashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout or the view has the wrong type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name_num, "field 'tvBankNameNum' and method 'onViewClicked'");
    target.tvBankNameNum = Utils.castView(view, R.id.tv_bank_name_num, "field 'tvBankNameNum'", TextView.class);
    tvBankNameNumView = view;
    // The debouncing listener drops repeated clicks in quick succession before calling
    // `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etActionCount = Utils.findRequiredViewAsType(source, R.id.et_action_count, "field 'etActionCount'", ClearEditText.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalCashActivity target = this.target;
    // A second `unbind` throws instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.rlTitleBar = null;
    target.tvBankNameNum = null;
    target.etActionCount = null;
    target.tvYue = null;
    target.tvAll = null;
    target.btSubmit = null;
    target.llYue = null;
    target.tvMsg = null;

    // Listeners are detached so the views no longer call into the activity.
    tvBankNameNumView.setOnClickListener(null);
    tvBankNameNumView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
