/*
 * Screen side of the profile contract: receives loaded profiles and supplies its activity as
 * context.
 */
package com.norretra.work91_guangzhou.mvp.personal.info.view;

import android.app.Activity;

import com.norretra.work91_guangzhou.entity.bean.PersonalBean;

public interface PersonalView {
    void setPersonalInfo(PersonalBean personalInfo);

    Activity getPersonalContext();
}
