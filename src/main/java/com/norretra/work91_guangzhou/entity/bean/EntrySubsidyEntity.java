/*
 * Binds BaseBean's type parameter to EntrySubsidyBean, adding no members of its own.
 */
package com.norretra.work91_guangzhou.entity.bean;

import com.norretra.retrofit.BaseBean;

public class EntrySubsidyEntity extends BaseBean<EntrySubsidyBean> {
}
