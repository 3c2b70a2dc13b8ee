/*
 * Binds the single title-bar field of EntrySubsidyListActivity from the window's decor view and
 * clears it on unbind. A second unbind throws, because the first call nulls the target reference.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class EntrySubsidyListActivity_ViewBinding implements Unbinder {
  private EntrySubsidyListActivity target;

  @UiThread
  public EntrySubsidyListActivity_ViewBinding(EntrySubsidyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrySubsidyListActivity_ViewBinding(EntrySubsidyListActivity target, View source) {
    this.target = target;

    // Throws if rl_title_bar is missing from the layout or is not a RelativeLayout.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySubsidyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
  }
}
