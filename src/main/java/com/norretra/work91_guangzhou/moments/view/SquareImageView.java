/*
 * An image view whose height always equals its measured width, and whose picture darkens while it
 * is pressed. Measuring lets the base class work out the width as usual, then copies it to the
 * height. Touch handling adds a gray multiply filter on press and clears it on release or cancel,
 * then hands each event to the base class so click handling still runs.
 */
package com.norretra.work91_guangzhou.moments.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure must run first, because getMeasuredWidth reads its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if(drawable!=null) {
                  // mutate gives this view its own drawable state, so the gray tint doesn't spread
                  // to other views sharing the same image.
                  drawable.mutate().setColorFilter(Color.GRAY,PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel also clears the tint, so a gesture taken over by a scrolling parent doesn't
            // leave the image gray.
            case MotionEvent.ACTION_CANCEL:
                drawable = getDrawable();
                if(drawable!=null) {
                   drawable.mutate().clearColorFilter();
                }
                break;
        }
        // Handing every event on keeps click and long-click behaviour of the base view.
        return super.onTouchEvent(event);
    }

}
