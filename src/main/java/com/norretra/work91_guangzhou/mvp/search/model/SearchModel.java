/*
 * Declares three paged job-list requests: by city and type, by name and weekWage, and by a full
 * filter set.
 */
package com.norretra.work91_guangzhou.mvp.search.model;

public interface SearchModel {

    void getWorkList(String cityName, int page, int limit, String type, boolean isShowDialog);

    void getWorkList(int page, int limit, String name, String weekWage);

    void getWorkList(int page, int limit, String name, String weekWage, String cityId, String dictIds, String sort, boolean isShowDialog);
}
