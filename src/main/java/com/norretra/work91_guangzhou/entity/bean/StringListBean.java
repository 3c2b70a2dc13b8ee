/*
 * Binds BaseBean's type parameter to a List of String and adds no members.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

public class StringListBean extends BaseBean<List<String>> {
}
