package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * A sort order of the sort_type dictionary.
 */
public class SortBean extends BaseBean<List<SortBean>> {
    private String label, value;

    public String getLabel() { return label; }
    public String getValue() { return value; }
}
