package com.norretra.work91_guangzhou.moments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class MomentsForSbActivity_ViewBinding implements Unbinder {
  private MomentsForSbActivity target;

  @UiThread
  public MomentsForSbActivity_ViewBinding(MomentsForSbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentsForSbActivity_ViewBinding(MomentsForSbActivity target, View source) {
    this.target = target;

    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsForSbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.iv_right = null;
  }
}
