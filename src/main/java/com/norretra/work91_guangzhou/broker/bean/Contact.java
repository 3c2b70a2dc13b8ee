package com.norretra.work91_guangzhou.broker.bean;

/**
 * One phone contact of the address book, with its section letter and its invite state from the
 * server (status "1" may be invited, "2" invited, "3" already registered).
 */
public class Contact {
    private String letter;
    private String contact_name;
    private String contact_phoneNum;
    private String status;
    private String statusName;

    public Contact(String letter, String contact_name, String contact_phoneNum) {
        this.letter = letter;
        this.contact_name = contact_name;
        this.contact_phoneNum = contact_phoneNum;
    }

    public String getLetter() {
        return letter;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phoneNum() {
        return contact_phoneNum;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatus(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }
}
