/*
 * Connects SearchResultActivity's annotated fields to views found under a root view, and installs
 * its click handlers. unbind undoes both. Each required lookup reports the quoted field
 * description when its id is missing or the view has the wrong type. Four views get
 * DebouncingOnClickListener wrappers: the back icon calls onViewClicked(), and the three filter
 * headers call onViewClicked(View).
 */
package com.norretra.work91_guangzhou.mvp.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private SearchResultActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View view2131296565;

  private View view2131296823;

  private View view2131296875;

  private View view2131296861;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // With only the activity, lookups run under its window's decor view, so the layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The back icon is looked up once, stored as ivBack and wired to the no-argument
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296565 = view;
    // DebouncingOnClickListener holds back rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The three filter headers share onViewClicked(View), which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rl_area' and method 'onViewClicked'");
    target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tag, "field 'rl_tag' and method 'onViewClicked'");
    target.rl_tag = Utils.castView(view, R.id.rl_tag, "field 'rl_tag'", RelativeLayout.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onViewClicked'");
    target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are only looked up and assigned.
    target.li_condition = Utils.findRequiredViewAsType(source, R.id.li_condition, "field 'li_condition'", LinearLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.img_state = null;
    target.tv_state = null;
    target.rlTitleBar = null;
    target.ivBack = null;
    target.rl_area = null;
    target.rl_tag = null;
    target.rl_order = null;
    target.li_condition = null;
    target.tv_area = null;
    target.tv_tag = null;
    target.tv_order = null;

    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
  }
}
