/*
 * Binds FragmentComment's state text and image from the inflated loading layer and clears them on
 * unbind. The source view always comes from the fragment's ButterKnife.bind call.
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

public class FragmentComment_ViewBinding implements Unbinder {
  private FragmentComment target;

  @UiThread
  public FragmentComment_ViewBinding(FragmentComment target, View source) {
    this.target = target;

    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call on this binder throw.
    this.target = null;

    target.tv_state = null;
    target.img_state = null;
  }
}
