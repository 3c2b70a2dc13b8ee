/*
 * Holds the pay chart reply: a list of month and pay pairs plus one lowest/highest pair, read only
 * through getters.
 */
package com.norretra.work91_guangzhou.mvp.capitalwages.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * The pay chart: actual pay per month and its lowest and highest value.
 */
public class WageLineBean extends BaseBean<WageLineBean> {
    private List<WagesListBean> wagesList;
    private WageMaxAndMinBean wageMaxAndMin;

    public List<WagesListBean> getWagesList() { return wagesList; }
    public WageMaxAndMinBean getWageMaxAndMin() { return wageMaxAndMin; }

    public static class WagesListBean {
        /**
         * Both values are strings here, unlike the float bounds below, so any numeric use of a
         * monthly pay needs a parse first.
         */
        private String monthName, employeeActualGz;

        public String getMonthName() { return monthName; }
        public String getEmployeeActualGz() { return employeeActualGz; }
    }

    public static class WageMaxAndMinBean {
        private float minEmployeeActualGz, maxEmployeeActualGz;

        public float getMinEmployeeActualGz() { return minEmployeeActualGz; }
        public float getMaxEmployeeActualGz() { return maxEmployeeActualGz; }
    }
}
