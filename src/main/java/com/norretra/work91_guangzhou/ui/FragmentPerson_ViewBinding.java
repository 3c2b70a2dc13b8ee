/*
 * Finds FragmentPerson's four text views in the inflated view and assigns them to its fields, then
 * sets them back to null on unbind. Binding happens in initViews before the fragment writes any
 * text.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

public class FragmentPerson_ViewBinding implements Unbinder {
  private FragmentPerson target;

  @UiThread
  public FragmentPerson_ViewBinding(FragmentPerson target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    // Because of that, the fragment never sees a half-bound set of fields.
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPerson target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint = null;
    target.tv_city = null;
    target.tv_hometown = null;
    target.tv_sign = null;
  }
}
