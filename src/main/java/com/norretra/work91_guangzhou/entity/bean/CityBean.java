package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * A dictionary row (business cities, banks): label, value and the extra attr1.
 */
public class CityBean extends BaseBean<List<CityBean>> {
    private String id, label, value, attr1;

    public String getId() { return id; }
    public String getLabel() { return label; }
    public String getValue() { return value; }
    public String getAttr1() { return attr1; }
}
