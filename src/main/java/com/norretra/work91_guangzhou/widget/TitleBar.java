/*
 * Finds the title text, back arrow, right text and right image once, in the constructor. It
 * searches either the activity's decor view or a root it is given. Chainable setters then show,
 * hide and wire those views. back() with no argument makes the arrow call backDoing, which
 * finishes the activity and can be overridden in a subclass. Every setter uses its view without a
 * null check, so the root must contain the id that setter needs.
 */
package com.norretra.work91_guangzhou.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;

/**
 * Drives the shared title bar (layout_title_bar) of a screen, or of a fragment's view: the
 * title, the back arrow, and a text or picture action on the right.
 */
public class TitleBar {

    protected final Activity activity;
    private final TextView tvTitle, tvRight;
    private final ImageView ivBack, ivRight;

    public TitleBar(Activity activity) {
        // Searching the decor view finds the bar anywhere in the activity's window; a fragment
        // passes its own view to the other constructor instead.
        this(activity, activity.getWindow().getDecorView());
    }

    public TitleBar(Activity activity, View root) {
        this.activity = activity;
        tvTitle = root.findViewById(R.id.tv_bar_title);
        tvRight = root.findViewById(R.id.tv_right);
        ivBack = root.findViewById(R.id.iv_back);
        ivRight = root.findViewById(R.id.iv_right);
    }

    public TitleBar setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * The back arrow runs backDoing().
     */
    public TitleBar back() {
        // The lambda calls backDoing at click time, so a subclass override of backDoing takes
        // effect.
        return back(v -> backDoing());
    }

    public TitleBar back(View.OnClickListener listener) {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(listener);
        return this;
    }

    public void backDoing() {
        activity.finish();
    }

    public TitleBar hideBack() {
        ivBack.setVisibility(View.GONE);
        return this;
    }

    public TitleBar showRight(String text, View.OnClickListener listener) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * The right text with a picture after it.
     */
    public TitleBar showRight(String text, int drawableRes, View.OnClickListener listener) {
        // The picture is set before showRight makes the text visible. It stays on the text for
        // later two-argument showRight calls, because that overload does not clear it.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        return showRight(text, listener);
    }

    public TitleBar hideRight() {
        tvRight.setVisibility(View.GONE);
        return this;
    }

    public TitleBar showImg(int drawableRes, View.OnClickListener listener) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(drawableRes);
        ivRight.setOnClickListener(listener);
        return this;
    }
}
