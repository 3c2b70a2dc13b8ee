/*
 * Holds the hot search words as a list whose entries each carry one word in searchName. list is
 * null if the reply has none.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * The hot search words.
 */
public class SearchBean extends BaseBean<SearchBean> {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String searchName;

        public String getSearchName() { return searchName; }
    }
}
