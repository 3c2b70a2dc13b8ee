// Stand-in for the company library com.feichang.base (not served by any registry): OnItemLongClickListener, written from its callers.
package com.feichang.base.adapter;

/**
 * Told which item of a BaseBindingAdapter was long-pressed.
 */
public interface OnItemLongClickListener<T> {
    void onLongClick(T item);
}
