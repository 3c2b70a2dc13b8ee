/*
 * Carries five referral totals, two commission amounts and three user counts, each kept as a
 * String. BrokerFragment casts the data of a totalExtendRecord response to this type and puts the
 * strings straight into its text views, so nothing here parses or formats numbers.
 */
package com.norretra.work91_guangzhou.broker.bean;

import com.norretra.retrofit.BaseBean;

/**
 * The class is its own BaseBean type argument, so the same type serves as the response envelope
 * and as the data it carries.
 */
public class TotalExtendRecordBean extends BaseBean<TotalExtendRecordBean> {
    private String expectedCommission;
    private String arrivedCommission;
    private String extendUsers;
    private String recommendUsers;
    private String totalUsers;

    public String getExpectedCommission() {
        return expectedCommission;
    }

    public void setExpectedCommission(String expectedCommission) {
        this.expectedCommission = expectedCommission;
    }

    public String getArrivedCommission() {
        return arrivedCommission;
    }

    public void setArrivedCommission(String arrivedCommission) {
        this.arrivedCommission = arrivedCommission;
    }

    public String getExtendUsers() {
        return extendUsers;
    }

    public void setExtendUsers(String extendUsers) {
        this.extendUsers = extendUsers;
    }

    public String getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(String recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public String getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(String totalUsers) {
        this.totalUsers = totalUsers;
    }
}
