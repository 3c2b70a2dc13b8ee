/*
 * Holds one consultant's profile as read from a reply. The type argument makes the reply's data
 * this one object, and Serializable lets an instance be put into an Intent extra or a Bundle.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.io.Serializable;

/**
 * The member's consultant: profile, contact, average score and counts. isEvaluate "1" means the
 * member may evaluate them.
 */
public class CustomerServiceBean extends BaseBean<CustomerServiceBean> implements Serializable {
    /**
     * Days and counts are kept as strings as received, so a caller must parse them before any
     * arithmetic. Any of these stays null when the reply leaves it out.
     */
    private String userId, name, photo, phone, wechat, sign, hometown, province, city, days, isEvaluate,
            blogCount, evaluateCount;
    /**
     * A primitive, so a score missing from the reply reads as 0.0 rather than null.
     */
    private float score;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }

    public String getSign() {
        return sign;
    }

    public String getHometown() {
        return hometown;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDays() {
        return days;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public String getBlogCount() {
        return blogCount;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public float getScore() {
        return score;
    }
}
