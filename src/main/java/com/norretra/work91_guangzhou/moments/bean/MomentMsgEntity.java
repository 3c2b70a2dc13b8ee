/*
 * Wraps a response page's rows; getRows may return null, since nothing here initialises rows.
 */
package com.norretra.work91_guangzhou.moments.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

/**
 * One page of post messages.
 */
public class MomentMsgEntity extends BaseBean<MomentMsgEntity> {
    private List<MomentMsgBean> rows;

    public List<MomentMsgBean> getRows() {
        return rows;
    }
}
