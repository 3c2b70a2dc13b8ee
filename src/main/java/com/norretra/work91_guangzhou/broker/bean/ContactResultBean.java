package com.norretra.work91_guangzhou.broker.bean;

/**
 * The server's invite state of one phone number.
 */
public class ContactResultBean {
    private String phone;
    private String status;
    private String statusName;

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
