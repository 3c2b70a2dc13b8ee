/*
 * ButterKnife binding for ModifyCommentActivity. The constructor finds the four @BindView views
 * under a root view, by default the window's decor view, and stores them in the activity's fields.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls those
 * fields and works only once.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.SimpleRatingBar2;

public class ModifyCommentActivity_ViewBinding implements Unbinder {
  private ModifyCommentActivity target;

  @UiThread
  public ModifyCommentActivity_ViewBinding(ModifyCommentActivity target) {
    // Uses the decor view as root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCommentActivity_ViewBinding(ModifyCommentActivity target, View source) {
    this.target = target;

    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar2.class);
    target.et_advise = Utils.findRequiredViewAsType(source, R.id.et_advise, "field 'et_advise'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyCommentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ratingBar = null;
    target.et_advise = null;
    target.save = null;
  }
}
