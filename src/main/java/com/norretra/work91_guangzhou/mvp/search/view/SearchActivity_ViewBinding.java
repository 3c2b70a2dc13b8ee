/*
 * Connects each @BindView field of SearchActivity to its view under a given root. It also routes
 * clicks on iv_back and tv_search to onViewClicked through debouncing listeners. unbind later
 * clears the fields and detaches those listeners, so calls must go bind first and unbind once.
 */
package com.norretra.work91_guangzhou.mvp.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.AHITipsGroupView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the iv_back listener. view7f09039a does the same for tv_search.
   */
  private View view7f090135;

  private View view7f09039a;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, it binds against the activity window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found under the root
    // or the view has another type.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090135 = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not open the result screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.tipsKey = Utils.findRequiredViewAsType(source, R.id.tips_key, "field 'tipsKey'", AHITipsGroupView.class);
    target.tipsCompany = Utils.findRequiredViewAsType(source, R.id.tips_company, "field 'tipsCompany'", AHITipsGroupView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.iv_del = null;
    target.tipsKey = null;
    target.tipsCompany = null;
    target.llHistory = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
  }
}
