package com.norretra.work91_guangzhou.ui;

/**
 * Told the height a list should take (AutoPollAdapter: three rows).
 */
public interface OnSetRecyclerViewHeight {
    void setRecyclerViewHeight(int height);
}
