/*
 * Click callback that receives the clicked item and its position.
 */
package com.norretra.work91_guangzhou.base;

public interface OnItemClickListener2<T> {
    void onClick(T item, int position);
}
