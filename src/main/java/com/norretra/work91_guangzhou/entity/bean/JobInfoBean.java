package com.norretra.work91_guangzhou.entity.bean;

import java.util.List;

/**
 * A titled section of a job's detail.
 */
public class JobInfoBean {
    private String title;
    private List<JobBaseBean> jobItems;

    public String getTitle() { return title; }
    public List<JobBaseBean> getJobItems() { return jobItems; }
}
