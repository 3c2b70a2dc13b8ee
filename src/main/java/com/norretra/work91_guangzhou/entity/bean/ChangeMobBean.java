package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

/**
 * The reply to a phone change: the new token.
 */
public class ChangeMobBean extends BaseBean<ChangeMobBean> {
    private String token;

    public String getToken() {
        return token;
    }
}
