/*
 * Links CapitalActivity's annotated fields and click handler to the views of a layout, and
 * releases them again. The constructor looks up each required view by id, fills the fields, and
 * hooks the four clickable views to onViewClicked through debouncing listeners. It keeps its own
 * references to those views so that unbind can detach the listeners. unbind works once; a second
 * call throws.
 */
package com.norretra.work91_guangzhou.mvp.capital.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.advertiseImage.AdvertiseImageView;

public class CapitalActivity_ViewBinding implements Unbinder {
  private CapitalActivity target;

  private View view2131297036;

  private View view2131296374;

  private View view2131296835;

  private View view2131296834;

  @UiThread
  public CapitalActivity_ViewBinding(CapitalActivity target) {
    // The window's decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalActivity_ViewBinding(final CapitalActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is not in the layout.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_capital, "field 'tvCapital' and method 'onViewClicked'");
    target.tvCapital = Utils.castView(view, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    // The reference is kept so unbind can remove this listener later.
    view2131297036 = view;
    // The debouncing listener drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advertiseImageView = Utils.findRequiredViewAsType(source, R.id.advertiseImageView, "field 'advertiseImageView'", AdvertiseImageView.class);
    // btn_cash has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onViewClicked'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_capital_detail, "method 'onViewClicked'");
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_capital_account, "method 'onViewClicked'");
    view2131296834 = view;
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
    CapitalActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the guard above.
    this.target = null;

    target.rlBg = null;
    target.tvCapital = null;
    target.advertiseImageView = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // callbacks.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
  }
}
