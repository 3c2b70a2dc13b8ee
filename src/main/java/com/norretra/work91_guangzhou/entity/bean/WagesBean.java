/*
 * Holds one pay slip row: company, year-month, type name and employeeActualGz, all as strings as
 * received. The reply's data is a list of these rows.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * One month's pay slip.
 */
public class WagesBean extends BaseBean<List<WagesBean>> {
    private String companyName, yearMonth, typeName, employeeActualGz;

    public String getCompanyName() { return companyName; }
    public String getYearMonth() { return yearMonth; }
    public String getTypeName() { return typeName; }
    public String getEmployeeActualGz() { return employeeActualGz; }
}
