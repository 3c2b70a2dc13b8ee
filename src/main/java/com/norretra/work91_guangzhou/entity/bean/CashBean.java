/*
 * Holds a cash amount as a String, with no parsing or checks, next to one BankBean.DataBean, and
 * binds BaseBean's type parameter to CashBean itself.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

public class CashBean extends BaseBean<CashBean> {

    private BankBean.DataBean bankInfo;
    private String amount;

    public BankBean.DataBean getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankBean.DataBean bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
