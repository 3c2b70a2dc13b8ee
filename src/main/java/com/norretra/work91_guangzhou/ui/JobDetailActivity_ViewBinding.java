/*
 * Binds JobDetailActivity's views with Butter Knife. The constructor finds each view by id in the
 * source view, stores it in the activity's field, and wires every id in CLICKS to the activity's
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls the fields and
 * removes the listeners, so the views no longer reference the activity.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.ObservableScrollView;

/**
 * Binds the job detail's views and its ten clicks to onViewClicked.
 */
public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Every click on these ids goes to onViewClicked. The clicks array keeps the view for each id in
   * the same order, so adding an id here both finds the view and wires its click.
   */
  private static final int[] CLICKS = {R.id.ll_tip, R.id.rl_company_info, R.id.rl_job_info, R.id.rl_wage_info, R.id.tv_baoming,
      R.id.rl_company_info2, R.id.rl_job_info2, R.id.rl_wage_info2, R.id.tv_recommend, R.id.tv_phone};

  private JobDetailActivity target;

  /**
   * Keeps the clicked views so that unbind can remove their listeners. It is sized from CLICKS, so
   * the two always have the same length.
   */
  private View[] clicks = new View[CLICKS.length];

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error message.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.iv_company = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'iv_company'", ImageView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.tv_wages = Utils.findRequiredViewAsType(source, R.id.tv_wages, "field 'tv_wages'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tablelayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tablelayout'", TableLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.ll_menu_title = Utils.findRequiredViewAsType(source, R.id.ll_menu_title, "field 'll_menu_title'", LinearLayout.class);
    target.tv_company_intro = Utils.findRequiredViewAsType(source, R.id.tv_company_intro, "field 'tv_company_intro'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_subsidy = Utils.findRequiredViewAsType(source, R.id.ll_subsidy, "field 'll_subsidy'", LinearLayout.class);
    target.rv_subsidy = Utils.findRequiredViewAsType(source, R.id.rv_subsidy, "field 'rv_subsidy'", RecyclerView.class);
    target.rv_subsidy_tip = Utils.findRequiredViewAsType(source, R.id.rv_subsidy_tip, "field 'rv_subsidy_tip'", RecyclerView.class);
    // These three views are bound as plain View, so a view of any type fits.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rl_company_info = Utils.findRequiredViewAsType(source, R.id.rl_company_info, "field 'rl_company_info'", RelativeLayout.class);
    target.rl_job_info = Utils.findRequiredViewAsType(source, R.id.rl_job_info, "field 'rl_job_info'", RelativeLayout.class);
    target.rl_wage_info = Utils.findRequiredViewAsType(source, R.id.rl_wage_info, "field 'rl_wage_info'", RelativeLayout.class);
    target.tl_company_adress = Utils.findRequiredViewAsType(source, R.id.tl_company_adress, "field 'tl_company_adress'", TableLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    target.tv_company_tile = Utils.findRequiredViewAsType(source, R.id.tv_company_tile, "field 'tv_company_tile'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    // Each of the ten click views is required, so a layout that lacks any one of them fails
    // binding.
    for (int i = 0; i < CLICKS.length; i++) {
      clicks[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      // After a click is accepted, a DebouncingOnClickListener ignores further clicks until the
      // main thread has posted back. A quick double tap therefore runs onViewClicked only once.
      clicks[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes on the clicked view, which lets onViewClicked tell the ten views apart by id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailActivity target = this.target;
    // unbind works only once: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.iv_company = null;
    target.tv_job = null;
    target.company_name = null;
    target.tv_wages = null;
    target.tv_unit = null;
    target.tv_tip = null;
    target.tablelayout = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.ll_tag = null;
    target.ll_menu_title = null;
    target.tv_company_intro = null;
    target.tv_address = null;
    target.ll_subsidy = null;
    target.rv_subsidy = null;
    target.rv_subsidy_tip = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.rl_company_info = null;
    target.rl_job_info = null;
    target.rl_wage_info = null;
    target.tl_company_adress = null;
    target.tv_all = null;
    target.ll_menu = null;
    target.tv_company_tile = null;
    target.tv_sub = null;
    // Removing the listeners drops the anonymous listeners that hold target, so any view that
    // outlives the activity does not keep it alive.
    for (View view : clicks) {
      view.setOnClickListener(null);
    }
    clicks = null;
  }
}
