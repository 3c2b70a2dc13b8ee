/*
 * Wraps one page of evaluations. rows stays null if the reply has no rows field.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * One page of a consultant's evaluations.
 */
public class EvaluateList extends BaseBean<EvaluateList> {
    private List<EvaluateBean> rows;

    public List<EvaluateBean> getRows() {
        return rows;
    }
}
