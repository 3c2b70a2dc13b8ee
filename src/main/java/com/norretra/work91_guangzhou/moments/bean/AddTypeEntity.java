/*
 * Response wrapper whose payload is a list of AddTypeBean entries.
 */
package com.norretra.work91_guangzhou.moments.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

public class AddTypeEntity extends BaseBean<List<AddTypeBean>> {
}
