/*
 * Gives no offset to the view at the adapter's last position and the inherited divider offset to
 * every other view.
 */
package com.norretra.work91_guangzhou.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider between rows, none after the last.
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The check uses state.getItemCount(), so it follows the adapter's current count. When the
        // count is 0, a view with no adapter position (-1) also gets an empty offset.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
            outRect.setEmpty();
        else
            super.getItemOffsets(outRect, view, parent, state);
    }
}
