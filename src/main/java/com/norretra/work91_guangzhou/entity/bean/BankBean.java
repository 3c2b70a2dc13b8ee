/*
 * Its own payload type, so the response's data is a BankBean whose list holds the accounts.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * The user's withdrawal accounts; bankType "1" is a bank card, "2" Alipay.
 */
public class BankBean extends BaseBean<BankBean> {
    private List<DataBean> list;

    public List<DataBean> getList() { return list; }

    public static class DataBean {
        /**
         * Every field stays a String as received, flags included, so comparisons must be made by
         * string value.
         */
        private String id, bankType, affiliatedBank, name, no, defaultFlag;

        public String getId() { return id; }
        public String getBankType() { return bankType; }
        public String getAffiliatedBank() { return affiliatedBank; }
        public String getName() { return name; }
        public String getNo() { return no; }
        public String getDefaultFlag() { return defaultFlag; }
    }
}
