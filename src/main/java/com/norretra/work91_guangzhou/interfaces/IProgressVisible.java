package com.norretra.work91_guangzhou.interfaces;

/**
 * A page that shows a loading dialog while its request runs.
 */
public interface IProgressVisible {
    void showLoading();

    void hideLoading();
}
