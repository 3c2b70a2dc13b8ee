/*
 * Holds the member's profile for display. Every field is a string, including the sex and
 * cardStatus codes, so callers compare them as text.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

/**
 * The member's profile. sex "0" is 女, "1" 男; cardStatus "2" is verified.
 */
public class PersonalBean extends BaseBean<PersonalBean> {
    /**
     * No field is parsed or checked here. A value missing from the reply stays null, so sex may be
     * neither "0" nor "1".
     */
    private String id, cardStatus, nickName, cardNo, photo, sex, birthday, cityName, homeCityName, education, phone;

    public String getId() {
        return id;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCityName() {
        return cityName;
    }

    public String getHomeCityName() {
        return homeCityName;
    }

    public String getEducation() {
        return education;
    }

    public String getPhone() {
        return phone;
    }
}
