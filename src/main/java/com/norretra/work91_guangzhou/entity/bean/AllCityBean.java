package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * A city of the A–Z list; isShow "0" means no service there yet.
 */
public class AllCityBean extends BaseBean<List<AllCityBean>> {
    private String id, name, letter, isShow;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLetter() { return letter; }
    public String getIsShow() { return isShow; }
}
