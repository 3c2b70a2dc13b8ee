/*
 * Binds FragmentCompanyRec's views with Butter Knife. The constructor finds the pager by id in the
 * source view and stores it in the fragment, and unbind clears that field.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

/**
 * Binds FragmentCompanyRec's card pager by id.
 */
public class FragmentCompanyRec_ViewBinding implements Unbinder {
  private FragmentCompanyRec target;

  @UiThread
  public FragmentCompanyRec_ViewBinding(FragmentCompanyRec target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCompanyRec target = this.target;
    // unbind works only once: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
