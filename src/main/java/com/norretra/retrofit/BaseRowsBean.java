package com.norretra.retrofit;

import java.util.List;
import java.util.Map;

/**
 * A page of a list: the reply's data is itself a BaseRowsBean holding the rows and the total.
 */
public class BaseRowsBean extends BaseBean<BaseRowsBean> {

    private List<Map<String, String>> rows;
    private int total;

    public List<Map<String, String>> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
