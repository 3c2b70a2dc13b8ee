/*
 * Setup hooks for a RecyclerView's layout manager and divider drawing.
 */
package com.norretra.work91_guangzhou.base;

public interface IRecyclerview {
    void initLayoutManager();

    void initDividerDrawable();// 初始化分割线
}
