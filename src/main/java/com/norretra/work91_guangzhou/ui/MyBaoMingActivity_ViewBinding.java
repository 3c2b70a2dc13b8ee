/*
 * Finds the title bar view that MyBaoMingActivity marks with @BindView, assigns it to rlTitleBar,
 * and sets it back to null on unbind.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class MyBaoMingActivity_ViewBinding implements Unbinder {
  private MyBaoMingActivity target;

  @UiThread
  public MyBaoMingActivity_ViewBinding(MyBaoMingActivity target) {
    // The one-argument form searches the activity's whole decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaoMingActivity_ViewBinding(MyBaoMingActivity target, View source) {
    this.target = target;

    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaoMingActivity target = this.target;
    // Because target is set to null before the field is cleared, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
  }
}
