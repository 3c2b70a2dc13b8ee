/*
 * Binds a BankListAdapter.MyViewHolder's logo and name fields to their views by id, using required
 * lookups that fail if a view is absent or of another type. unbind clears both fields and may be
 * called only once per binding.
 */
package com.norretra.work91_guangzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class BankListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.MyViewHolder target;

  @UiThread
  public BankListAdapter$MyViewHolder_ViewBinding(BankListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankLogo = null;
    target.tvBankName = null;
  }
}
