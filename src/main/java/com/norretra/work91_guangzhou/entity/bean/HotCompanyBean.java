/*
 * Carries the search page's hot-company entries, each holding one company name in searchCompany.
 * list stays null when the reply omits it.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * The hot companies of the search page.
 */
public class HotCompanyBean extends BaseBean<HotCompanyBean> {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String searchCompany;

        public String getSearchCompany() { return searchCompany; }
    }
}
