// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh, not served by any registry): the members the app calls, written from its callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A pull-to-refresh container whose list also asks for the next page at its end.
 */
public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    /**
     * Starts a refresh as if the user had pulled down.
     */
    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    /**
     * Ends the load and asks for no further pages until setNoMoreData(false).
     */
    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);
}
