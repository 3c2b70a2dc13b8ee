/*
 * Tracks one row per gesture. ACTION_DOWN records the touch point and, unless a row is already
 * open, the row and adapter position under it. A mostly horizontal move beyond the touch slop
 * starts a drag that slides the row's content between 0 and minus the delete button's width. On
 * release the row snaps open (state 3) if it is past half that width; otherwise it closes. A tap
 * while a row is open closes it, and reports onDeleteClick only if it landed on the button; any
 * other tap reports onItemClick.
 */
package com.norretra.work91_guangzhou.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.norretra.work91_guangzhou.R;

/**
 * A list whose rows swipe left to show their delete button. A row holds the button (R.id.tv_delete)
 * under its content (R.id.item_click), which slides. The delete button state is 0 when every row is
 * closed and 3 while one is open; trs() stops swiping (multi-select), retrs() closes the open row
 * and allows swiping again.
 */
public class ItemRemoveRecyclerView extends RecyclerView {

    private final int slop;
    private OnItemClickDeleteListener listener;
    /**
     * The view itself sets only 0 and 3. setmDeleteBtnState can write any value, but only 3 is
     * treated as open.
     */
    private int mDeleteBtnState;
    private boolean noSwipe, dragging;
    /**
     * row and pos keep pointing at the open row while the state is 3, so the next gesture acts on
     * that row wherever it starts.
     */
    private View row;
    private int pos = -1;
    private float downX, downY;

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickDeleteListener listener) {
        this.listener = listener;
    }

    public int getmDeleteBtnState() {
        return mDeleteBtnState;
    }

    public void setmDeleteBtnState(int state) {
        mDeleteBtnState = state;
    }

    public void trs() {
        close();
        noSwipe = true;
    }

    public void retrs() {
        close();
        noSwipe = false;
    }

    private void close() {
        if (row != null)
            row.findViewById(R.id.item_click).setTranslationX(0);
        mDeleteBtnState = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // dx and dy are measured in raw screen coordinates from the last ACTION_DOWN, so the list
        // scrolling under the finger does not change them.
        float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                dragging = false;
                if (mDeleteBtnState != 3) {
                    row = findChildViewUnder(e.getX(), e.getY());
                    pos = row == null ? -1 : getChildAdapterPosition(row);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is decided at most once per gesture. noSwipe (set by trs) prevents it.
                // The move must exceed the slop and be more horizontal than vertical, which leaves
                // vertical moves to RecyclerView's scrolling.
                if (!dragging && !noSwipe && row != null && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy))
                    dragging = true;
                if (dragging) {
                    int width = row.findViewById(R.id.tv_delete).getWidth();
                    // The drag starts from the row's resting offset, so an open row begins at
                    // -width and dragging right closes it. Example: button 200 px, row open, dx
                    // 120 gives -80, clamped to the range -200 to 0.
                    float start = mDeleteBtnState == 3 ? -width : 0;
                    row.findViewById(R.id.item_click).setTranslationX(Math.max(-width, Math.min(0, start + dx)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    View content = row.findViewById(R.id.item_click);
                    // Half the button width decides. With a 200 px button, an offset of -101 snaps
                    // open and -100 closes.
                    if (content.getTranslationX() < -row.findViewById(R.id.tv_delete).getWidth() / 2f) {
                        content.setTranslationX(-row.findViewById(R.id.tv_delete).getWidth());
                        mDeleteBtnState = 3;
                    } else {
                        close();
                    }
                    return true;
                }
                // A release that moved more than the slop without dragging was a scroll, so it is
                // not treated as a tap.
                if (Math.abs(dx) > slop || Math.abs(dy) > slop)
                    break;
                // Any tap while a row is open first closes it. Only a tap inside the button's
                // visible screen rectangle also reports the delete, using the stored position.
                if (mDeleteBtnState == 3) {
                    Rect button = new Rect();
                    row.findViewById(R.id.tv_delete).getGlobalVisibleRect(button);
                    int at = pos;
                    close();
                    if (listener != null && button.contains((int) e.getRawX(), (int) e.getRawY()))
                        listener.onDeleteClick(at);
                    return true;
                }
                if (listener != null && row != null)
                    listener.onItemClick(row, pos, e.getRawX(), e.getRawY());
                break;
        }
        return super.onTouchEvent(e);
    }
}
