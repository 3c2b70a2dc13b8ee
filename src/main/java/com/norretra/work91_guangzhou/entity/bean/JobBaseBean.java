package com.norretra.work91_guangzhou.entity.bean;

/**
 * One title/value line of a job's detail.
 */
public class JobBaseBean {
    private String title, value;

    public String getTitle() { return title; }
    public String getValue() { return value; }
}
