package com.norretra.work91_guangzhou.mvp.findwork.presenter;

/**
 * Loads the home tab: a page of jobs of a city, and the banners with the subsidy marquee.
 */
public interface WorkPresenter {
    void getWorkList(int page, int limit, String cityName, boolean isShowDialog);

    void getBanner();
}
