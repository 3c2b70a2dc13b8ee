/*
 * Links the eleven view fields of RecommendRegisterActivity to their layout views and clears them
 * on unbind. Each lookup must find a view of the stated type, and the quoted field name is used in
 * the failure message.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.AutoPollRecyclerView;

public class RecommendRegisterActivity_ViewBinding implements Unbinder {
  private RecommendRegisterActivity target;

  @UiThread
  public RecommendRegisterActivity_ViewBinding(RecommendRegisterActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendRegisterActivity_ViewBinding(RecommendRegisterActivity target, View source) {
    this.target = target;

    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.tv_regLottery = Utils.findRequiredViewAsType(source, R.id.tv_regLottery, "field 'tv_regLottery'", TextView.class);
    target.tv_integration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'tv_integration'", TextView.class);
    target.tv_extendNum = Utils.findRequiredViewAsType(source, R.id.tv_extendNum, "field 'tv_extendNum'", TextView.class);
    target.li_extendNum = Utils.findRequiredViewAsType(source, R.id.li_extendNum, "field 'li_extendNum'", LinearLayout.class);
    target.li_integration = Utils.findRequiredViewAsType(source, R.id.li_integration, "field 'li_integration'", LinearLayout.class);
    target.li_regLottery = Utils.findRequiredViewAsType(source, R.id.li_regLottery, "field 'li_regLottery'", LinearLayout.class);
    target.btn_invite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btn_invite'", Button.class);
    target.no_list_hint = Utils.findRequiredViewAsType(source, R.id.no_list_hint, "field 'no_list_hint'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The field is typed as AutoPollRecyclerView, so the layout must use that class for this id or
    // the typed lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", AutoPollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field, so the views can still be cleared
    // while a second unbind is rejected.
    RecommendRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields are null, so code that runs later, such as
    // onDestroy, has to check them first.
    target.rl_title_bar = null;
    target.tv_regLottery = null;
    target.tv_integration = null;
    target.tv_extendNum = null;
    target.li_extendNum = null;
    target.li_integration = null;
    target.li_regLottery = null;
    target.btn_invite = null;
    target.no_list_hint = null;
    target.scrollView = null;
    target.recyclerView = null;
  }
}
