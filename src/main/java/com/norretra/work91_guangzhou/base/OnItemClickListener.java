/*
 * Click callback that receives the clicked item of type T.
 */
package com.norretra.work91_guangzhou.base;

public interface OnItemClickListener<T> {
    void onClick(T item);
}
