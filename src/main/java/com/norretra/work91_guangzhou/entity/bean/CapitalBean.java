package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

/**
 * The user's fund account: balance (amount) and verification status (attr8, "2" = verified).
 */
public class CapitalBean extends BaseBean<CapitalBean> {
    private String amount, attr8;

    public String getAmount() { return amount; }
    public String getAttr8() { return attr8; }
}
