// Stand-in for the company library com.feichang.base (not served by any registry): MyObservableArrayList, written from its callers.
package com.feichang.base.adapter;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

/**
 * An ObservableArrayList whose callbacks hear every change as a whole-list change; for adapters
 * that show a different number of rows than the list holds (a cap, a set count), where ranges
 * would not match the rows.
 */
public class MyObservableArrayList<T> extends ObservableArrayList<T> {

    @Override
    public void addOnListChangedCallback(final OnListChangedCallback callback) {
        super.addOnListChangedCallback(new OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                callback.onChanged(sender);
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
                callback.onChanged(sender);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
                callback.onChanged(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
                callback.onChanged(sender);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                callback.onChanged(sender);
            }
        });
    }
}
