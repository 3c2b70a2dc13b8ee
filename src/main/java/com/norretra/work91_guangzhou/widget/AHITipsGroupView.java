package com.norretra.work91_guangzhou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;

import java.util.List;

/**
 * Tags that flow left to right and wrap onto new lines; a tap reports the tag's position.
 */
public class AHITipsGroupView extends ViewGroup {
    private ItemOnclickListener listener;

    public AHITipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One tag per text, in order; style is the look of the tags (only one here).
     */
    public void initViews(List<String> texts, int style) {
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView tag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tips, this, false);
            tag.setText(texts.get(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                if (listener != null)
                    listener.onClick(v, position);
            });
            addView(tag);
        }
    }

    public void setItemOnclickListener(ItemOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
        setMeasuredDimension(width, place(width, false));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * Walks the tags line by line, laying them out when asked; returns the height used.
     */
    private int place(int width, boolean layout) {
        int gap = getResources().getDimensionPixelSize(R.dimen.dp10);
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (layout)
                child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }

    public interface ItemOnclickListener {
        void onClick(View v, int position);
    }
}
