package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * Points history: the reply's data is a list of groups (one per month), each with its records.
 */
public class ScoreRecordBean extends BaseBean<List<ScoreRecordBean>> {
    private String month;
    private List<ListBean> list;

    public String getMonth() {
        return month;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One record: what earned or spent the points, how many ("+10"), and when. */
    public static class ListBean {
        private String integralName, integral, crtTime;

        public String getIntegralName() {
            return integralName;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCrtTime() {
            return crtTime;
        }
    }
}
