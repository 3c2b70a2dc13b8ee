package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * The unread count of one message type (list: its label and value); the reply's data is the list
 * of them.
 */
public class UnReadMsgBean extends BaseBean<List<UnReadMsgBean>> {
    private ListBean list;
    private int count;

    public ListBean getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public static class ListBean {
        private String label, value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
