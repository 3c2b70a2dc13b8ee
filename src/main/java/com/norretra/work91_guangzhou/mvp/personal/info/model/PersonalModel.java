/*
 * Declares profile operations: load the member profile, update sex, birthday, education or photo,
 * and upload an avatar file.
 */
package com.norretra.work91_guangzhou.mvp.personal.info.model;

import java.io.File;

public interface PersonalModel {

    void getPersonalInfo();

    void updateSex(String id, String sex);

    void updateBirthDay(String id, String birthDay);

    void uploadHead(String id, File file);

    void updateHead(String photo);

    void updateEducation(String id, String education);
}
