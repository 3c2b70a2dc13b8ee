/*
 * Finds FragmentDynamic's state text and image in the inflated view and assigns them to its
 * fields, then sets them back to null on unbind. ButterKnife.bind in that fragment returns an
 * instance of this class as its Unbinder.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class FragmentDynamic_ViewBinding implements Unbinder {
  private FragmentDynamic target;

  @UiThread
  public FragmentDynamic_ViewBinding(FragmentDynamic target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has a different type.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDynamic target = this.target;
    // Clearing the target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.img_state = null;
  }
}
