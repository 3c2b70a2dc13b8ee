/*
 * Wires the home tab's fragment. The superclass binding handles the list page's views, while this
 * class finds six more and sends taps on ivMsg, tvLocation and tvSearch to onViewClicked with the
 * tapped view. unbind reverses this, clearing its own fields and listeners first and the
 * superclass last.
 */
package com.norretra.work91_guangzhou.mvp.findwork.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BasePullRefreshFragment_ViewBinding;

/**
 * Binds the home tab's own views over the list page's, and its three clicks to onViewClicked.
 */
public class WorkFragment_ViewBinding extends BasePullRefreshFragment_ViewBinding {
  private WorkFragment target;

  private View[] clicks;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each required lookup fails at once if the id is missing from the source view, and its
    // message uses the quoted field name.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RelativeLayout.class);
    target.unRead_hint = Utils.findRequiredViewAsType(source, R.id.unRead_hint, "field 'unRead_hint'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    // The three clickable views are kept in one array, so unbind can detach their listeners after
    // the target fields are nulled.
    clicks = new View[]{target.ivMsg, target.tvLocation, target.tvSearch};
    for (View view : clicks) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvLocation = null;
    target.ivMsg = null;
    target.tvTitle = null;
    target.unRead_hint = null;
    target.content = null;
    for (View view : clicks) {
      view.setOnClickListener(null);
    }
    clicks = null;

    super.unbind();
  }
}
