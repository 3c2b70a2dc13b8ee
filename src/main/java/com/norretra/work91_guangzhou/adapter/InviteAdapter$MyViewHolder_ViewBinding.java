/*
 * Wires an InviteAdapter.MyViewHolder to its item view. The constructor fills the holder's image,
 * its four text fields and its action label from their ids. unbind sets every one of them back to
 * null and drops the holder, so a second unbind throws IllegalStateException.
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

public class InviteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.MyViewHolder target;

  @UiThread
  public InviteAdapter$MyViewHolder_ViewBinding(InviteAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists and names the quoted field in the message,
    // so item_invite must contain all six ids.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvKefuName = Utils.findRequiredViewAsType(source, R.id.tv_kefu_name, "field 'tvKefuName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.tvAdress = null;
    target.tvStoreName = null;
    target.tvKefuName = null;
    target.tvDate = null;
    target.tv_go = null;
  }
}
