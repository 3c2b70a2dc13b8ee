package com.norretra.work91_guangzhou.moments.interfaces;

/**
 * Scrolls the posts list by dy pixels, e.g. to keep a collapsed post in view.
 */
public interface AutoScrollListener {
    void scroll(int dy);
}
