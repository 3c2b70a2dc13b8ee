// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar, not served by any registry): the members the app calls, written from its callers.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, filled up to the rating (fractions fill part of a star). A clickable bar is rated
 * by touch in whole stars.
 */
public class SimpleRatingBar extends View {

    /**
     * Five stars with fixed colours: the library takes the star count, colours and starting rating
     * from srb_* layout attributes, which this stub ignores.
     */
    private static final int STARS = 5;
    private float rating;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xffffb400);
        empty.setColor(0xffdddddd);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
        onRatingChanged(this.rating, fromUser);
    }

    /**
     * Called after every change of the rating, by code or by touch.
     */
    protected void onRatingChanged(float rating, boolean fromUser) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) return false;
        if (event.getActionMasked() != MotionEvent.ACTION_CANCEL)
            setRating((float) Math.ceil(event.getX() / (getWidth() / (float) STARS)), true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = size / 2 * (p % 2 == 0 ? 1f : 0.4f);
                float x = size * i + size / 2 + (float) (r * Math.cos(angle)), y = size / 2 + (float) (r * Math.sin(angle));
                if (p == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
            canvas.drawPath(star, empty);
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(size * i, 0, size * (i + part), size);
                canvas.drawPath(star, fill);
                canvas.restore();
            }
        }
    }
}
