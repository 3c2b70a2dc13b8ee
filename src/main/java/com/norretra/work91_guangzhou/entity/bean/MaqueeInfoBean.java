package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * One line of the home tab's subsidy marquee: who got how much.
 */
public class MaqueeInfoBean extends BaseBean<List<MaqueeInfoBean>> {
    private String phone, amount;

    public String getPhone() { return phone; }
    public String getAmount() { return amount; }
}
