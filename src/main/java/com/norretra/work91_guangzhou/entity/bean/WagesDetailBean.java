/*
 * Holds one wage record as plain String fields, with a getter and a setter for each, and binds
 * BaseBean's type parameter to WagesDetailBean itself. Every value, including the numbered amounts
 * and the sums, is kept as text with no parsing, validation or defaults, so each field stays null
 * until its setter runs. No method reads one field to compute another. The sums, the date parts
 * and the type pair are each stored on their own, so callers that change one must set the related
 * fields themselves.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

public class WagesDetailBean extends BaseBean<WagesDetailBean> {

    /**
     * There are twelve numbered add_ fields, declared out of numeric order (1, 9, 2, 10, 3, 11, 4,
     * 12, then 5 to 8). Declaration order has no effect on the accessors, which reach their fields
     * only by name.
     */
    private String add_1;
    private String add_9;
    private String add_2;
    private String add_10;
    private String add_3;
    private String add_11;
    private String add_4;
    private String add_12;
    private String add_5;
    private String add_6;
    private String add_7;
    private String add_8;
    /**
     * Stored as given: setting any add_ field leaves addSum unchanged, because nothing in this
     * class adds the numbered fields up.
     */
    private String addSum;
    private String companyCity;
    private String companyId;
    private String companyName;
    /**
     * employeeActualGz and employeeMustGz are two separate strings; the class keeps no relation
     * between them and does no arithmetic on either.
     */
    private String employeeActualGz;
    private String employeeId;
    private String employeeIdNum;
    private String employeeMustGz;
    private String employeeName;
    private String job_name;
    /**
     * month, year and yearMonth are separate fields, so setting year or month does not update
     * yearMonth, and each may disagree with the others.
     */
    private String month;
    /**
     * Only ten numbered sub_ fields exist, against twelve add_ fields, so there is no sub_11 or
     * sub_12 accessor.
     */
    private String sub_1;
    private String sub_9;
    private String sub_2;
    private String sub_10;
    private String sub_3;
    private String sub_4;
    private String sub_5;
    private String sub_6;
    private String sub_7;
    private String sub_8;
    /**
     * Like addSum, subSum is set directly and is not recomputed when a sub_ field changes.
     */
    private String subSum;
    /**
     * type and typeName are set separately; changing one never changes the other.
     */
    private String type;
    private String typeName;
    private String year;
    /**
     * Fields with underscores keep them in their accessor names, such as getDel_flag and
     * setUpd_host, so any code that matches by accessor name must use these exact spellings.
     */
    private String del_flag;
    private String upd_host;
    private String yearMonth;
    private String upd_name;
    private String upd_user;
    private String crt_time;
    private String upd_time;
    private String crt_user;
    private String crt_name;
    private String crt_host;



    /**
     * Returns the year string exactly as last set, or null; it is not derived from yearMonth.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getEmployeeIdNum() {
        return employeeIdNum;
    }

    public void setEmployeeIdNum(String employeeIdNum) {
        this.employeeIdNum = employeeIdNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Accessors follow no numeric or alphabetical order in the file. Each getter simply returns
     * its field, and each setter overwrites it, including with null.
     */
    public String getAdd_11() {
        return add_11;
    }

    public void setAdd_11(String add_11) {
        this.add_11 = add_11;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAdd_12() {
        return add_12;
    }

    public void setAdd_12(String add_12) {
        this.add_12 = add_12;
    }

    /**
     * Returns the stored text unchanged; a caller that needs a number must parse it and handle
     * null or non-numeric values itself.
     */
    public String getEmployeeActualGz() {
        return employeeActualGz;
    }

    public void setEmployeeActualGz(String employeeActualGz) {
        this.employeeActualGz = employeeActualGz;
    }

    public String getAdd_10() {
        return add_10;
    }

    public void setAdd_10(String add_10) {
        this.add_10 = add_10;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmployeeMustGz() {
        return employeeMustGz;
    }

    public void setEmployeeMustGz(String employeeMustGz) {
        this.employeeMustGz = employeeMustGz;
    }

    public String getUpd_host() {
        return upd_host;
    }

    public void setUpd_host(String upd_host) {
        this.upd_host = upd_host;
    }

    public String getAdd_3() {
        return add_3;
    }

    public void setAdd_3(String add_3) {
        this.add_3 = add_3;
    }

    public String getAdd_2() {
        return add_2;
    }

    public void setAdd_2(String add_2) {
        this.add_2 = add_2;
    }

    public String getAdd_5() {
        return add_5;
    }

    public void setAdd_5(String add_5) {
        this.add_5 = add_5;
    }

    public String getAdd_4() {
        return add_4;
    }

    public void setAdd_4(String add_4) {
        this.add_4 = add_4;
    }

    public String getAdd_1() {
        return add_1;
    }

    public void setAdd_1(String add_1) {
        this.add_1 = add_1;
    }

    public String getUpd_name() {
        return upd_name;
    }

    public void setUpd_name(String upd_name) {
        this.upd_name = upd_name;
    }

    public String getUpd_user() {
        return upd_user;
    }

    public void setUpd_user(String upd_user) {
        this.upd_user = upd_user;
    }

    public String getCrt_time() {
        return crt_time;
    }

    public void setCrt_time(String crt_time) {
        this.crt_time = crt_time;
    }

    public String getUpd_time() {
        return upd_time;
    }

    public void setUpd_time(String upd_time) {
        this.upd_time = upd_time;
    }

    public String getCrt_user() {
        return crt_user;
    }

    public void setCrt_user(String crt_user) {
        this.crt_user = crt_user;
    }

    public String getAdd_7() {
        return add_7;
    }

    public void setAdd_7(String add_7) {
        this.add_7 = add_7;
    }

    public String getAdd_6() {
        return add_6;
    }

    public void setAdd_6(String add_6) {
        this.add_6 = add_6;
    }

    public String getAdd_9() {
        return add_9;
    }

    public void setAdd_9(String add_9) {
        this.add_9 = add_9;
    }

    public String getCrt_name() {
        return crt_name;
    }

    public void setCrt_name(String crt_name) {
        this.crt_name = crt_name;
    }

    public String getAdd_8() {
        return add_8;
    }

    public void setAdd_8(String add_8) {
        this.add_8 = add_8;
    }

    /**
     * Returns the sum as last set. For example, after setAdd_1 changes add_1, this still returns
     * the earlier addSum.
     */
    public String getAddSum() {
        return addSum;
    }

    public void setAddSum(String addSum) {
        this.addSum = addSum;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    /**
     * sub_10 is the highest sub_ index; setSub_10 is the last numbered setter in that group.
     */
    public String getSub_10() {
        return sub_10;
    }

    public void setSub_10(String sub_10) {
        this.sub_10 = sub_10;
    }

    /**
     * Returns yearMonth as stored. After setYear and setMonth it still holds whatever was set
     * before, or null if it was never set.
     */
    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Returns subSum as last set, independent of sub_1 through sub_10.
     */
    public String getSubSum() {
        return subSum;
    }

    public void setSubSum(String subSum) {
        this.subSum = subSum;
    }

    public String getSub_9() {
        return sub_9;
    }

    public void setSub_9(String sub_9) {
        this.sub_9 = sub_9;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSub_8() {
        return sub_8;
    }

    public void setSub_8(String sub_8) {
        this.sub_8 = sub_8;
    }

    public String getSub_7() {
        return sub_7;
    }

    public void setSub_7(String sub_7) {
        this.sub_7 = sub_7;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSub_2() {
        return sub_2;
    }

    public void setSub_2(String sub_2) {
        this.sub_2 = sub_2;
    }

    public String getSub_1() {
        return sub_1;
    }

    public void setSub_1(String sub_1) {
        this.sub_1 = sub_1;
    }

    public String getCrt_host() {
        return crt_host;
    }

    public void setCrt_host(String crt_host) {
        this.crt_host = crt_host;
    }

    public String getSub_6() {
        return sub_6;
    }

    public void setSub_6(String sub_6) {
        this.sub_6 = sub_6;
    }

    public String getSub_5() {
        return sub_5;
    }

    public void setSub_5(String sub_5) {
        this.sub_5 = sub_5;
    }

    public String getSub_4() {
        return sub_4;
    }

    public void setSub_4(String sub_4) {
        this.sub_4 = sub_4;
    }

    public String getSub_3() {
        return sub_3;
    }

    public void setSub_3(String sub_3) {
        this.sub_3 = sub_3;
    }

}
