/*
 * Observable list that keeps its own listener registry and reports each change to it. Single
 * inserts, indexed bulk inserts, removals and range removals report exact positions, while addAll
 * at the end, clear and set report a whole-list change. The registry is transient, so it is null
 * after deserialization; every notify checks for that, and registering a listener recreates it.
 */
package com.norretra.work91_guangzhou.moments.bean;

import android.databinding.ListChangeRegistry;
import android.databinding.ObservableArrayList;

import java.util.Collection;

public class MObserverArrayList<T> extends ObservableArrayList<T> {
    /**
     * Changes to the contents of the collection are automatically notified.
     */
    private transient ListChangeRegistry mListeners = new ListChangeRegistry();


    @Override
    public void addOnListChangedCallback(OnListChangedCallback listener) {
        // Recreates the registry when deserialization has left the transient field null.
        if (mListeners == null) {
            mListeners = new ListChangeRegistry();
        }
        mListeners.add(listener);
    }


    @Override
    public void removeOnListChangedCallback(OnListChangedCallback listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }


    @Override
    public boolean add(T object) {
        super.add(object);
        notifyAdd(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyAdd(index, 1);
    }


    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int index = size();
        boolean changed = super.addAll(collection);
        // Appending reports a whole-list change, not an inserted range, even when the collection
        // was empty.
        notifyDataChanged();
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean changed = super.addAll(index, collection);
        // Nothing is reported when the collection was empty.
        if (changed) {
            notifyAdd(index, collection.size());
        }
        return changed;
    }


    @Override
    public void clear() {
        super.clear();
        notifyDataChanged();
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notifyRemove(index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        // Removal by object goes through remove(int), so listeners hear one removal at the
        // element's first index; an absent object changes nothing.
        int index = indexOf(object);
        if (index >= 0) {
            remove(index);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public T set(int index, T object) {
        T removed = super.set(index, object);
        if (mListeners != null) {
            mListeners.notifyChanged(this);
        }
        return removed;
    }


    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        // Reports the removed span by count: removeRange(2, 5) reports three items removed from
        // index 2.
        notifyRemove(fromIndex, toIndex - fromIndex);
    }

    private void notifyAdd(int start, int count) {
        if (mListeners != null) {
            mListeners.notifyInserted(this, start, count);
        }
    }

    private void notifyRemove(int start, int count) {
        if (mListeners != null) {
            mListeners.notifyRemoved(this, start, count);
        }
    }

    private void notifyDataChanged () {
        if (mListeners != null) {
            mListeners.notifyChanged(this);
        }
    }


}
