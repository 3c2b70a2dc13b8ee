/*
 * Callback reporting each scroll offset change of an ObservableScrollView.
 */
package com.norretra.work91_guangzhou.base;

public interface ScrollViewListener {
    // x,y为当前位置，oldX,oldY为变化前位置
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
}
