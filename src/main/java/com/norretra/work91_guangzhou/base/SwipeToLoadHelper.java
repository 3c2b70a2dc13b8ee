package com.norretra.work91_guangzhou.base;

import android.support.v7.widget.RecyclerView;

/**
 * Swipe-to-load for a list shown through an AdapterWrapper: while it is on, the list ends in a
 * "loading more" row.
 */
public class SwipeToLoadHelper {

    private final AdapterWrapper adapterWrapper;

    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        this.adapterWrapper = adapterWrapper;
    }

    public void setSwipeToLoadEnabled(boolean enabled) {
        adapterWrapper.setLoadMoreVisible(enabled);
    }

    /**
     * Asked for the next page when the list is swiped past its end.
     */
    public interface LoadMoreListener {
        void onLoad();
    }
}
