/*
 * Finds the ten views MyCustomerServiceActivity marks with @BindView, including the app bar,
 * pager, tab strip, refresh layout and header widgets. It assigns them to the activity's fields
 * and sets every one back to null on unbind, so the activity stops holding the view hierarchy.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.CircleImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyCustomerServiceActivity_ViewBinding implements Unbinder{
  private MyCustomerServiceActivity target;

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target) {
    // The one-argument form searches the activity's whole decor view, so every id below must exist
    // somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target, View source) {
    this.target = target;

    // Each id is looked up in source and cast to the listed type. A missing view raises an error
    // naming the quoted field. These lookups must finish before onCreate calls limitView, which
    // reads mAppBarLayout.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewPager.class);
    target.img_avator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'img_avator'", CircleImageView.class);
    target.tv_people_title = Utils.findRequiredViewAsType(source, R.id.tv_people_title, "field 'tv_people_title'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerServiceActivity target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are reset, matching the assignments made in the constructor one for
    // one.
    target.rlTitleBar = null;
    target.mAppBarLayout = null;
    target.ratingBar = null;
    target.refreshLayout = null;
    target.tablayout = null;
    target.content = null;
    target.img_avator = null;
    target.tv_people_title = null;
    target.tv_mobile = null;
    target.tv_score = null;
  }
}
