// Stand-in for the company library com.feichang.base (not served by any registry): OnItemClickListener, written from its callers.
package com.feichang.base.adapter;

/**
 * Told which item of a BaseBindingAdapter was clicked.
 */
public interface OnItemClickListener<T> {
    void onClick(T item);
}
