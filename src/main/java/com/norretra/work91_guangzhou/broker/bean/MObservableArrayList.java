package com.norretra.work91_guangzhou.broker.bean;

import android.databinding.ObservableArrayList;

/**
 * An ObservableArrayList that can remove a range of items with one removal event.
 */
public class MObservableArrayList<T> extends ObservableArrayList<T> {

    /** Removes the items from index from up to, not including, index to. */
    public void removeFromTo(int from, int to) {
        removeRange(from, to);
    }
}
