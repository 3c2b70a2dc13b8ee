/*
 * Holds the rows of a reward reply as plain strings. The amount stays a string, so RewardAdapter
 * shows it without number formatting.
 */
package com.norretra.work91_guangzhou.recommend.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * A page of rewards of one type (got, on the way, failed).
 */
public class RewardBean extends BaseBean<RewardBean> {

    /**
     * There is no setter or initializer here, so getRows returns null unless the field is filled
     * from outside.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String title;
        private String amount;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
