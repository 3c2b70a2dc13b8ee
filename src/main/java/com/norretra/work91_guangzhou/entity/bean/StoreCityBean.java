package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * A city that has stores, one tab of StoreActivity.
 */
public class StoreCityBean extends BaseBean<List<StoreCityBean>> {
    private String cityId, cityName;

    public String getCityId() { return cityId; }
    public String getCityName() { return cityName; }
}
