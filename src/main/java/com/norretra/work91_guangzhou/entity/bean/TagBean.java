package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * A job tag of the recruit_tag dictionary.
 */
public class TagBean extends BaseBean<List<TagBean>> {
    private String id, label;

    public String getId() { return id; }
    public String getLabel() { return label; }
}
