package com.norretra.work91_guangzhou.interfaces;

/**
 * A page that shows a picture and a line of text in place of its list when there is no data or
 * loading failed.
 */
public interface IPageStateChanged {
    void showNoDataState();

    void showErrorState();

    void hideState();

    /**
     * Hides both the loading dialog and the state picture.
     */
    void hideAll();
}
