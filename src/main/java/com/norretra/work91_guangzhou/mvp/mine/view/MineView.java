/*
 * Contract the presenter uses to obtain a Context and deliver profile data.
 */
package com.norretra.work91_guangzhou.mvp.mine.view;

import android.content.Context;

import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;

public interface MineView {
    Context getMineContext();
    void setUserInfo(MineInfoBean mineInfoBean);
}
