package com.norretra.work91_guangzhou.moments.fragment;

/**
 * The posts list. For now only its events are in the build.
 */
public class MomentsListFragment {

    /**
     * Reload every row, e.g. after a login changes what the user may do.
     */
    public static class RefreshAllItemEvent {
    }
}
