/*
 * Carries one int countFlag, which is 0 until set, and binds BaseBean's type parameter to MsgBean
 * itself.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

public class MsgBean extends BaseBean<MsgBean> {

    private int countFlag;

    public int getCountFlag() {
        return countFlag;
    }

    public void setCountFlag(int countFlag) {
        this.countFlag = countFlag;
    }
}
