package com.norretra.work91_guangzhou.widget;

import android.view.View;

/**
 * Taps on the rows of an ItemRemoveRecyclerView: a row (x and y on the screen), or the delete
 * button a swipe revealed.
 */
public interface OnItemClickDeleteListener {
    void onItemClick(View view, int pos, float x, float y);

    void onDeleteClick(int pos);
}
