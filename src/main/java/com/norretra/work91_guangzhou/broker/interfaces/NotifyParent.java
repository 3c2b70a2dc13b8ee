package com.norretra.work91_guangzhou.broker.interfaces;

/**
 * The host of a BrokerListFragment: told whether the list has rows to page through and when a
 * refresh has finished.
 */
public interface NotifyParent {
    void canPageScroll(boolean canScroll);

    void finishRefresh();
}
