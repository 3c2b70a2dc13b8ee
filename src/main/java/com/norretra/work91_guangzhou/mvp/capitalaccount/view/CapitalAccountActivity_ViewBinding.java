/*
 * Binds CapitalAccountActivity's fields to views found in a root view and sends clicks on six of
 * them to onViewClicked. unbind undoes this by clearing the fields and removing the listeners.
 * Each clickable view is also kept in a field of its own so that its listener can be removed
 * later. unbind works once, and a second call throws.
 */
package com.norretra.work91_guangzhou.mvp.capitalaccount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class CapitalAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CapitalAccountActivity target;

  /**
   * These hold the views that got click listeners, so unbind can detach each listener without
   * looking the views up again.
   */
  private View llBankAddClickView;
  private View tvChooseZfbClickView;
  private View llZfbAddClickView;
  private View tvChooseBankClickView;
  private View tvZfbUntieClickView;
  private View tvBankUntieClickView;

  @UiThread
  public CapitalAccountActivity_ViewBinding(CapitalAccountActivity target) {
    // This uses the activity's decor view as the root, so the content view must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalAccountActivity_ViewBinding(final CapitalAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different class stops binding with an exception whose message
    // names the field.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // For clickable views the view is looked up once, then cast for the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_bank_add, "field 'llBankAdd' and method 'onViewClicked'");
    target.llBankAdd = Utils.castView(view, R.id.ll_bank_add, "field 'llBankAdd'", LinearLayout.class);
    llBankAddClickView = view;
    // This listener ignores taps on any debounced view until a posted re-enable runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAuthor = Utils.findRequiredViewAsType(source, R.id.tv_bank_author, "field 'tvBankAuthor'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_bank, "field 'tvChooseBank' and method 'onViewClicked'");
    target.tvChooseBank = Utils.castView(view, R.id.tv_choose_bank, "field 'tvChooseBank'", TextView.class);
    tvChooseBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb_add, "field 'llZfbAdd' and method 'onViewClicked'");
    target.llZfbAdd = Utils.castView(view, R.id.ll_zfb_add, "field 'llZfbAdd'", LinearLayout.class);
    llZfbAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type must match the layout's view class. Here it is RelativeLayout even though the
    // field name starts with "ll".
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", RelativeLayout.class);
    target.tvZfbName = Utils.findRequiredViewAsType(source, R.id.tv_zfb_name, "field 'tvZfbName'", TextView.class);
    target.tvZfbAuthor = Utils.findRequiredViewAsType(source, R.id.tv_zfb_author, "field 'tvZfbAuthor'", TextView.class);
    target.tvZfbNum = Utils.findRequiredViewAsType(source, R.id.tv_zfb_num, "field 'tvZfbNum'", TextView.class);
    target.ivZfbLogo = Utils.findRequiredViewAsType(source, R.id.iv_zfb_logo, "field 'ivZfbLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_zfb, "field 'tvChooseZfb' and method 'onViewClicked'");
    target.tvChooseZfb = Utils.castView(view, R.id.tv_choose_zfb, "field 'tvChooseZfb'", TextView.class);
    tvChooseZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb_untie, "field 'tvZfbUntie' and method 'onViewClicked'");
    target.tvZfbUntie = Utils.castView(view, R.id.tv_zfb_untie, "field 'tvZfbUntie'", TextView.class);
    tvZfbUntieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_untie, "field 'tvBankUntie' and method 'onViewClicked'");
    target.tvBankUntie = Utils.castView(view, R.id.tv_bank_untie, "field 'tvBankUntie'", TextView.class);
    tvBankUntieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and cleared first, so the null check also rejects a second
    // unbind call.
    CapitalAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.llBankAdd = null;
    target.rlBank = null;
    target.tvBankName = null;
    target.tvBankAuthor = null;
    target.tvBankNum = null;
    target.tvChooseBank = null;
    target.llZfbAdd = null;
    target.llZfb = null;
    target.tvZfbName = null;
    target.tvZfbAuthor = null;
    target.tvZfbNum = null;
    target.ivZfbLogo = null;
    target.tvChooseZfb = null;
    target.tvZfbUntie = null;
    target.tvBankUntie = null;

    // Removing each listener drops the anonymous class's hold on the activity. Nulling the field
    // then releases the view itself.
    llBankAddClickView.setOnClickListener(null);
    llBankAddClickView = null;
    tvChooseBankClickView.setOnClickListener(null);
    tvChooseBankClickView = null;
    llZfbAddClickView.setOnClickListener(null);
    llZfbAddClickView = null;
    tvChooseZfbClickView.setOnClickListener(null);
    tvChooseZfbClickView = null;
    tvZfbUntieClickView.setOnClickListener(null);
    tvZfbUntieClickView = null;
    tvBankUntieClickView.setOnClickListener(null);
    tvBankUntieClickView = null;
  }
}
