/*
 * Binds BaseBean's type parameter to Integer and declares nothing else.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

public class IntegerBean extends BaseBean<Integer> {
}
