/*
 * Holds the logged-in member's account: identity, contact, avatar, real-name card data, QR code,
 * points, balance, post count and the assigned consultant. Most fields are read-only. Only
 * nickName, phone and photo have setters, so only those three can be changed on an object already
 * held.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

/**
 * The logged-in user, from getuMemberDetail or the login reply; saved as USER_BEAN in
 * LOGIN_SP_FILE.
 */
public class MineInfoBean extends BaseBean<MineInfoBean> {
    private String id;
    private String userId;
    private String name;
    private String nickName;
    private String phone;
    private String photo;
    private String cardNo;
    /**
     * cardStatus is the status code and cardStatusName its display text; both are strings as
     * received.
     */
    private String cardStatus;
    private String cardStatusName;
    private String qrCode;
    /**
     * integral and amount are strings and need parsing before any arithmetic.
     */
    private String integral;
    private String amount;
    private String blogCount;
    /**
     * A nested object that stays null when the reply has no adviserInfo.
     */
    private AdviserInfoBean adviserInfo;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardStatusName() {
        return cardStatusName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getIntegral() {
        return integral;
    }

    public String getAmount() {
        return amount;
    }

    public String getBlogCount() {
        return blogCount;
    }

    public AdviserInfoBean getAdviserInfo() {
        return adviserInfo;
    }
}
