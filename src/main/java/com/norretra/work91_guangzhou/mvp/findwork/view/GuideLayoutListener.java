/*
 * Runs the first-run user guide on the job list. It waits until the list has laid out enough rows
 * and takes the views to highlight from rows 1 and 3. It shows the first step at once, then moves
 * one step forward each time a finger lifts from the guide overlay. After the last step it hides
 * the overlay and opens the fragment's week popup.
 */
package com.norretra.work91_guangzhou.mvp.findwork.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.HomeWorkAdapter;

/**
 * Keeps the fragment so it can reach its recyclerView, guideView and showWeekPop. The fragment
 * adds this listener to the list's ViewTreeObserver only on first launch.
 */
class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WorkFragment fragment;

    GuideLayoutListener(WorkFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass. Until more than four rows are attached, rows 1
        // and 3 may not exist, so the call does nothing and waits for a later pass.
        if (fragment.recyclerView.getChildCount() > 4) {
            TextView storeHint = null;
            TextView hourHint = null;
            RelativeLayout helpLayout = null;

            // Each highlight target stays null when the row at that position does not have the
            // expected holder type.
            if (fragment.recyclerView.getChildViewHolder(fragment.recyclerView.getChildAt(1)) instanceof HomeWorkAdapter.MenuViewHolder) {
                HomeWorkAdapter.MenuViewHolder holder = (HomeWorkAdapter.MenuViewHolder) fragment.recyclerView.getChildViewHolder(fragment.recyclerView.getChildAt(1));
                storeHint = holder.getTv_store();
                hourHint = holder.getTv_hour();
                int[] position = new int[2];
                storeHint.getLocationOnScreen(position);
            }

            if (fragment.recyclerView.getChildViewHolder(fragment.recyclerView.getChildAt(3)) instanceof HomeWorkAdapter.MyViewHolder) {
                helpLayout = ((HomeWorkAdapter.MyViewHolder) fragment.recyclerView.getChildViewHolder(fragment.recyclerView.getChildAt(3))).getRl_item();
                int[] position = new int[2];
                helpLayout.getLocationOnScreen(position);
            }

            final TextView finalHourHint = hourHint;
            final RelativeLayout finalHelpLayout = helpLayout;
            // A one-element array lets the anonymous touch listener change the step. At 0 the next
            // lift shows the hour hint, at 1 it shows the help row, and after that it ends the
            // guide.
            final int[] pos = new int[]{0};

            // 每次抬起手指切换到下一步引导，最后一步后弹出周周奖弹窗
            fragment.guideView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        // Only a lifted finger moves the guide forward. Example: the first lift
                        // goes from the store step to the hour step and sets pos to 1; the third
                        // lift hides the overlay and opens the popup.
                        case MotionEvent.ACTION_UP:
                            if (pos[0] == 0) {
                                fragment.guideView.setArrowUpRight(R.mipmap.arrow_store);
                                fragment.guideView.setTipView(R.mipmap.guide_week);
                                fragment.guideView.setHighLightView(finalHourHint);
                                pos[0] = 1;
                            } else if (pos[0] == 1) {
                                fragment.guideView.setArrowUpCenter(R.mipmap.arrow_work);
                                fragment.guideView.setTipView(R.mipmap.guide_work);
                                fragment.guideView.setHighLightView(finalHelpLayout);
                                pos[0] = 2;
                            } else {
                                fragment.guideView.setVisibility(View.GONE);
                                fragment.showWeekPop();
                            }
                            return true;
                    }
                    return false;
                }
            });

            // Step zero is shown straight away, so the store hint is highlighted before any touch.
            fragment.guideView.setArrowUpCenter(R.mipmap.arrow_store);
            fragment.guideView.setTipView(R.mipmap.guide_store);
            fragment.guideView.setHighLightView(storeHint);

            // Removing the listener makes this setup run once. Without it, each later layout pass
            // would reset the guide to step zero and swap in a new touch listener with a fresh
            // counter.
            fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
