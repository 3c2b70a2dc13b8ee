/*
 * Divides the view's height into equal cells, one per character of LETTERS, and draws each
 * character centred horizontally in its cell. Touch down and move map the finger's y to a cell.
 * The letter is reported only when the cell differs from current, so sliding within one cell calls
 * back once. Lifting or cancelling resets current to -1 and calls onReset.
 */
package com.norretra.work91_guangzhou.widget.indexingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a city list: "#" and A–Z in a column; touching a letter reports it,
 * lifting the finger reports a reset.
 */
public class IndexingView extends View {
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    private int current = -1;

    public IndexingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++)
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.75f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            current = -1;
            if (listener != null)
                listener.onReset();
            return true;
        }
        // Example: height 540, finger at y 100 gives 100 / 540 * 27 = 5, the letter E. A y above
        // or below the view is clamped to # or Z.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        index = Math.max(0, Math.min(LETTERS.length() - 1, index));
        if (index != current && listener != null)
            listener.onLetterChange(LETTERS.substring(index, index + 1));
        current = index;
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }
}
