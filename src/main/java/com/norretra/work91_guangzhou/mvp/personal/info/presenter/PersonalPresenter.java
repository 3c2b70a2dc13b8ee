/*
 * Contract between the profile screen and its data layer. The view triggers loading and edits, the
 * model hands loaded profiles back through setPersonalInfo, and getContext supplies the Android
 * context for requests and dialogs.
 */
package com.norretra.work91_guangzhou.mvp.personal.info.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.norretra.work91_guangzhou.entity.bean.PersonalBean;

import java.io.File;

public interface PersonalPresenter {

    void getPersonalInfo();

    void setPersonalInfo(PersonalBean personalBean);

    void head(String id, File file);

    void name(@NonNull String id, @NonNull String name);

    void sex(String id);

    void birthday(@NonNull String id);

    void idauth(@NonNull String id, @NonNull String status, @NonNull String cardNo, @NonNull String name, @NonNull String photo);

    void education(@NonNull String id);

    void city(@NonNull String city);

    void homeplace(@NonNull String homeplace);

    Context getContext();
}
