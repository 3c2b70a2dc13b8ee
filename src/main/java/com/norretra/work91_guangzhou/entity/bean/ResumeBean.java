/*
 * Holds the resume page in one flat object: member fields, the resume's person fields, the three
 * job-wish fields and a list of work experiences.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * My resume: the member's nickname, avatar and verification, the resume's person block, job wish
 * and work experiences (companyName, post, time).
 */
public class ResumeBean extends BaseBean<ResumeBean> {
    private String nickName, photo, cardStatus, name, address, education, hopeAddress, hopePost, hopeWages;
    /**
     * Each work experience is a plain string map rather than a typed class, so its keys are read
     * by name, e.g. get("companyName"); an absent key gives null.
     */
    private List<Map<String, String>> works;

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getEducation() {
        return education;
    }

    public String getHopeAddress() {
        return hopeAddress;
    }

    public String getHopePost() {
        return hopePost;
    }

    public String getHopeWages() {
        return hopeWages;
    }

    public List<Map<String, String>> getWorks() {
        return works;
    }
}
