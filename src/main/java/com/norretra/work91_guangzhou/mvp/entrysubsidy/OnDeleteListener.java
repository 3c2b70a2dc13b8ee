/*
 * Callback contract for deleting one list item, passed as an untyped bean.
 */
package com.norretra.work91_guangzhou.mvp.entrysubsidy;

public interface OnDeleteListener {
    public void delete(final Object bean);
}
