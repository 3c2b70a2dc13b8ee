/*
 * Binds BaseBean's type parameter to String and adds no members.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

public class CodeBean extends BaseBean<String> {

}
