/*
 * Draws the values as a line of dots over evenly spaced columns, with each column's name along the
 * bottom edge. SetInfo replaces both lists and the bounds, then invalidates so onDraw runs again.
 * onDraw places each value on a linear scale from min at the bottom to max at the top. names is
 * read at every index of values, so it must be at least as long.
 */
package com.norretra.work91_guangzhou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart of values by name (pay by month), scaled between the given min and max.
 */
public class ChartView extends View {
    private List<String> names = new ArrayList<>();
    private List<Float> values = new ArrayList<>();
    private float min, max;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(28);
        paint.setStrokeWidth(4);
    }

    public void SetInfo(List<String> names, List<Float> values, float min, float max) {
        this.names = names;
        this.values = values;
        this.min = min;
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = values.size();
        if (n == 0)
            return;
        // Each point sits in the middle of its column, and the plot band leaves 40 px at the top
        // and bottom. A zero range becomes 1 so that equal min and max don't divide by zero.
        // Example: height 440, min 0, max 100, value 50 gives y = 400 - 0.5 * 360 = 220.
        float step = getWidth() / (float) n, top = 40, bottom = getHeight() - 40, range = max - min == 0 ? 1 : max - min;
        float lastX = 0, lastY = 0;
        for (int i = 0; i < n; i++) {
            float x = step * (i + 0.5f), y = bottom - (values.get(i) - min) / range * (bottom - top);
            paint.setColor(Color.parseColor("#2896F4"));
            // Each line joins a point to the one before it, so the first point gets only its dot.
            // Values outside min..max are not clamped and are drawn outside the band.
            if (i > 0)
                canvas.drawLine(lastX, lastY, x, y, paint);
            canvas.drawCircle(x, y, 6, paint);
            paint.setColor(Color.GRAY);
            canvas.drawText(names.get(i), x - paint.measureText(names.get(i)) / 2, getHeight() - 8, paint);
            lastX = x;
            lastY = y;
        }
    }
}
