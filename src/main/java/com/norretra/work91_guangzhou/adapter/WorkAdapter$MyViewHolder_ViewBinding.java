/*
 * Wires the views of one job list row into a WorkAdapter.MyViewHolder and releases them again. The
 * constructor looks up fifteen views by id, checks each against its field's type, and assigns it
 * to the holder. unbind sets the same fifteen fields to null, so the holder no longer refers to
 * the row.
 */
package com.norretra.work91_guangzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class WorkAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkAdapter.MyViewHolder target;

  @UiThread
  public WorkAdapter$MyViewHolder_ViewBinding(WorkAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // from the layout or the view has another type. A layout change therefore surfaces when a row
    // is first bound.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.iv_week = Utils.findRequiredViewAsType(source, R.id.iv_week, "field 'iv_week'", ImageView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvWages = Utils.findRequiredViewAsType(source, R.id.tv_wages, "field 'tvWages'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_buzhu = Utils.findRequiredViewAsType(source, R.id.ll_buzhu, "field 'll_buzhu'", LinearLayout.class);
    target.ll_zanwu = Utils.findRequiredViewAsType(source, R.id.ll_zanwu, "field 'll_zanwu'", LinearLayout.class);
    target.ll_tingzhao = Utils.findRequiredViewAsType(source, R.id.ll_tingzhao, "field 'll_tingzhao'", LinearLayout.class);
    // ll_tag is the container into which WorkAdapter inflates one view per tag.
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.pic = null;
    target.iv_week = null;
    target.tvAdress = null;
    target.tvCompanyName = null;
    target.tvType = null;
    target.tvWages = null;
    target.tv_unit = null;
    target.tvMoney = null;
    target.tvMoney1 = null;
    target.ll_info = null;
    target.ll_buzhu = null;
    target.ll_zanwu = null;
    target.ll_tingzhao = null;
    target.ll_tag = null;
  }
}
