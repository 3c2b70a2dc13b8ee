/*
 * Binds BaseBean's type parameter to String, the same shape as CodeBean.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

public class StringBean extends BaseBean<String> {
}
