/*
 * Forwards each rating change from the SimpleRatingBar library to a listener, passing this bar,
 * the rating and whether the user caused the change.
 */
package com.norretra.work91_guangzhou.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Star bar the member rates by touch, telling a listener each change of the rating.
 */
public class SimpleRatingBar2 extends SimpleRatingBar {

    private OnRatingBarChangeListener listener;

    public SimpleRatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRatingChanged(float rating, boolean fromUser) {
        // Changes made while no listener is set are dropped and are not replayed once one is set.
        if (listener != null)
            listener.onRatingChanged(this, rating, fromUser);
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar2 simpleRatingBar2, float rating, boolean fromUser);
    }
}
