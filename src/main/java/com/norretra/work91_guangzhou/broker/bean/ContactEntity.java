/*
 * Typed response whose data parameter is a list of ContactResultBean items.
 */
package com.norretra.work91_guangzhou.broker.bean;

import com.norretra.retrofit.BaseBean;

import java.util.List;

public class ContactEntity extends BaseBean<List<ContactResultBean>> {
}
