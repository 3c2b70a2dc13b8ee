/*
 * Binds the title bar, comment field, rating bar and publish button of FragmentCommentConsulant
 * from the view passed in. ButterKnife.bind(this, contentView) supplies that view from the
 * fragment's inflated layout. unbind nulls the four fields and refuses a second call.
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

public class FragmentCommentConsulant_ViewBinding implements Unbinder {
  private FragmentCommentConsulant target;

  @UiThread
  public FragmentCommentConsulant_ViewBinding(FragmentCommentConsulant target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, so the fragment's layout must contain all four
    // views with these types.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.et_advise = Utils.findRequiredViewAsType(source, R.id.et_advise, "field 'et_advise'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar2.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommentConsulant target = this.target;
    // Calling unbind twice on the same binder throws; each call to initViews creates a fresh
    // binder through ButterKnife.bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.et_advise = null;
    target.ratingBar = null;
    target.tv_right = null;
  }
}
