/*
 * Binds BaseBean's type parameter to GetShareBean and declares no members of its own.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

public class ShareEntity extends BaseBean<GetShareBean> {
}
