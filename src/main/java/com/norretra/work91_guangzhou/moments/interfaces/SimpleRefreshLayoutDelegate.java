package com.norretra.work91_guangzhou.moments.interfaces;

/**
 * The refresh layout of a parent, driven by a child list.
 */
public interface SimpleRefreshLayoutDelegate {
    void finishRefresh();

    void setNoMoreData(boolean noMoreData);

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void setEnableLoadMore(boolean hasMoreData);
}
