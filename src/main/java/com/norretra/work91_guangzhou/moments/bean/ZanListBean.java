package com.norretra.work91_guangzhou.moments.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * The likes of a post: their number, whether I like it ("1"), and the likers' heads (photo).
 */
public class ZanListBean extends BaseBean<ZanListBean> {
    private int total;
    private String isLaud;
    private List<Map<String, String>> rows;

    public int getTotal() {
        return total;
    }

    public String isLaud() {
        return isLaud;
    }

    public List<Map<String, String>> getRows() {
        return rows;
    }
}
