/*
 * Finds FragmentShowComment's title bar, rating bar, text views and the two row layouts in the
 * inflated view, and assigns them to its fields. unbind sets all of them back to null. The
 * fragment has to bind before initViews uses these fields, and unbind only after the EventBus
 * unregister in onDestroyView. A refresh arriving later would otherwise write into null fields.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class FragmentShowComment_ViewBinding implements Unbinder {
  private FragmentShowComment target;

  @UiThread
  public FragmentShowComment_ViewBinding(FragmentShowComment target, View source) {
    this.target = target;

    // The rating bar is looked up by its SimpleRatingBar type and the rows as LinearLayout. Each
    // lookup throws if the id is missing or the type differs.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
    target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
    target.reply_time = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'reply_time'", TextView.class);
    target.reply_content = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'reply_content'", TextView.class);
    target.reply_name = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'reply_name'", TextView.class);
    target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    target.li_modify = Utils.findRequiredViewAsType(source, R.id.li_modify, "field 'li_modify'", LinearLayout.class);
    target.li_reply = Utils.findRequiredViewAsType(source, R.id.li_reply, "field 'li_reply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShowComment target = this.target;
    // A cleared target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment keeps no reference to
    // the destroyed view tree.
    target.rlTitleBar = null;
    target.ratingBar = null;
    target.tv_right = null;
    target.comment_time = null;
    target.comment_content = null;
    target.reply_time = null;
    target.reply_content = null;
    target.reply_name = null;
    target.tv_modify = null;
    target.li_modify = null;
    target.li_reply = null;
  }
}
