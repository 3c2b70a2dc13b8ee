/*
 * Assigns BrokerSearchActivity's four view fields from a view tree and clears them on unbind. Each
 * lookup throws if its id is absent or the view has the wrong class. unbind nulls the target
 * before the fields, so a second call throws IllegalStateException.
 */
package com.norretra.work91_guangzhou.broker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class BrokerSearchActivity_ViewBinding implements Unbinder {
  private BrokerSearchActivity target;

  @UiThread
  public BrokerSearchActivity_ViewBinding(BrokerSearchActivity target) {
    // The decor view is the root of the whole window, so it contains the views inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerSearchActivity_ViewBinding(BrokerSearchActivity target, View source) {
    this.target = target;

    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.edt_condition = Utils.findRequiredViewAsType(source, R.id.edt_condition, "field 'edt_condition'", EditText.class);
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title_bar = null;
    target.edt_condition = null;
    target.img_clear = null;
    target.tv_right = null;
  }
}
