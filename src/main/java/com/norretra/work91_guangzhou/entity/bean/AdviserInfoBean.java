package com.norretra.work91_guangzhou.entity.bean;

/**
 * The user's consultant, inside MineInfoBean.
 */
public class AdviserInfoBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
