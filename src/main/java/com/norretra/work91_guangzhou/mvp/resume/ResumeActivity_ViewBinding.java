/*
 * Attaches the views of a ResumeActivity's layout to the activity's fields and sends clicks on
 * four of them to its onViewClicked, then undoes both in unbind. The constructor looks each view
 * up by id under a root view. The required lookups fail with an exception naming the field when an
 * id is absent or the view has the wrong type. The four view fields keep the clickable views so
 * that unbind can detach their listeners. Build it on the UI thread once the layout is in place,
 * and call unbind at most once.
 */
package com.norretra.work91_guangzhou.mvp.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.widget.CircleImageView;

public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private ResumeActivity target;

  /**
   * Holds the tv_edit_person view only so that unbind can clear the click listener set on it; the
   * three view fields below do the same for their views.
   */
  private View view2131297067;

  private View view2131297066;

  private View view2131296664;

  private View view2131296665;

  @UiThread
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The description string names both the field and the method, and it is what the exception
    // reports if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_edit_person, "field 'tvEditPerson' and method 'onViewClicked'");
    target.tvEditPerson = Utils.castView(view, R.id.tv_edit_person, "field 'tvEditPerson'", TextView.class);
    view2131297067 = view;
    // Every clickable view forwards to the same onViewClicked with the clicked view, so the
    // activity tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education_, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_hope, "field 'tvEditHope' and method 'onViewClicked'");
    target.tvEditHope = Utils.castView(view, R.id.tv_edit_hope, "field 'tvEditHope'", TextView.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddHope = Utils.findRequiredViewAsType(source, R.id.tv_add_hope, "field 'tvAddHope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_hope, "field 'llAddHope' and method 'onViewClicked'");
    target.llAddHope = Utils.castView(view, R.id.ll_add_hope, "field 'llAddHope'", LinearLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvHopeGangwei = Utils.findRequiredViewAsType(source, R.id.tv_hope_gangwei, "field 'tvHopeGangwei'", TextView.class);
    target.tvHopeWages = Utils.findRequiredViewAsType(source, R.id.tv_hope_wages, "field 'tvHopeWages'", TextView.class);
    target.rlHope = Utils.findRequiredViewAsType(source, R.id.rl_hope, "field 'rlHope'", RelativeLayout.class);
    target.head_status = Utils.findRequiredViewAsType(source, R.id.head_status, "field 'head_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_work, "field 'llAddWork' and method 'onViewClicked'");
    target.llAddWork = Utils.castView(view, R.id.ll_add_work, "field 'llAddWork'", LinearLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Nulls every bound field, then removes the four click listeners, which reach the activity
   * through their anonymous classes.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.tvEditPerson = null;
    target.tvNick = null;
    target.civ_head = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvEducation = null;
    target.tvEditHope = null;
    target.tvAddHope = null;
    target.llAddHope = null;
    target.tvWorkAddress = null;
    target.tvHopeGangwei = null;
    target.tvHopeWages = null;
    target.rlHope = null;
    target.head_status = null;
    target.llAddWork = null;
    target.recyclerView = null;

    // Without this, the views would keep the listeners, and through them the activity, after
    // unbinding.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
