package com.norretra.work91_guangzhou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretra.work91_guangzhou.R;

/**
 * Binds the title bar and the error and reload views. The content fragments are added in code, not
 * bound here.
 */
public class CommentConsultantActivity_ViewBinding implements Unbinder {
    private CommentConsultantActivity target;

    @UiThread
    public CommentConsultantActivity_ViewBinding(CommentConsultantActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across all of the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentConsultantActivity_ViewBinding(CommentConsultantActivity target, View source) {
        this.target = target;

        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // Each lookup throws if its id is missing from the layout or has a different view type.
        target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.layer_error = Utils.findRequiredViewAsType(source, R.id.layer_error, "field 'layer_error'", ViewGroup.class);
        target.btn_reload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentConsultantActivity target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding these views after unbinding.
        target.rlTitleBar = null;
        target.img_state = null;
        target.tv_state = null;
        target.layer_error = null;
        target.btn_reload = null;
    }
}
