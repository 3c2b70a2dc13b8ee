/*
 * Sends profile requests on behalf of the presenter and receives their results as its own
 * callback. Every request uses the presenter's context as both context and tag. Profile reads and
 * updates expect a PersonalBean, and the image upload expects a StringBean. Success routes each
 * reply by its request path: profile replies go back to the presenter, which passes them on to the
 * view. An upload reply starts a second request that saves the returned photo, using the id kept
 * by uploadHead, so uploadHead has to run before that reply arrives.
 */
package com.norretra.work91_guangzhou.mvp.personal.info.model;

import android.text.TextUtils;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.entity.bean.PersonalBean;
import com.norretra.work91_guangzhou.entity.bean.StringBean;
import com.norretra.work91_guangzhou.mvp.personal.info.presenter.PersonalPresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalModelImpl implements PersonalModel, ResultCallBack {
    /**
     * Supplies the context for every request and receives the parsed profiles; it is set once in
     * the constructor.
     */
    PersonalPresenter personalPresenter;

    public PersonalModelImpl(PersonalPresenter personalPresenter) {
        this.personalPresenter = personalPresenter;
    }

    @Override
    public void getPersonalInfo() {
        // The map stays empty, so the GET carries only the path.
        HashMap<String, String> map = new HashMap<>();
        new HttpBuilder(personalPresenter.getContext(), "api/recruit/uMembers/getUMembersData")
                .params(map)
                .tag(personalPresenter.getContext())
                .callback(this)
                .request(HttpBuilder.Method.GET, PersonalBean.class);
    }

    @Override
    public void updateSex(String id, String sex) {
        // Each update PUTs to the same path with the id and one changed field. Its reply is parsed
        // as a PersonalBean and reaches the view through Success.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("sex", sex);
        new HttpBuilder(personalPresenter.getContext(), "api/recruit/uMembers")
                .params(map)
                .tag(personalPresenter.getContext())
                .callback(this)
                .request(HttpBuilder.Method.PUT, PersonalBean.class);
    }

    @Override
    public void updateBirthDay(String id, String birthDay) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("birthday", birthDay);
        new HttpBuilder(personalPresenter.getContext(), "api/recruit/uMembers")
                .params(map)
                .tag(personalPresenter.getContext())
                .callback(this)
                .request(HttpBuilder.Method.PUT, PersonalBean.class);
    }

    @Override
    public void uploadHead(String id, File file) {
        // Kept for updateHead, which runs later from Success when the upload finishes; a second
        // upload before then replaces it.
        this.id = id;
        new HttpBuilder(personalPresenter.getContext(), "api/auth/upload/image")
                .file(file)
                .tag(personalPresenter.getContext())
                .callback(this)
                .request(HttpBuilder.Method.UPLOAD, StringBean.class);
    }

    /**
     * Empty until uploadHead runs, so a call to updateHead before then sends an empty id.
     */
    String id = "";

    @Override
    public void updateHead(String photo) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("photo", photo);
        new HttpBuilder(personalPresenter.getContext(), "api/recruit/uMembers")
                .params(map)
                .tag(personalPresenter.getContext())
                .callback(this)
                .request(HttpBuilder.Method.PUT, PersonalBean.class);
    }

    @Override
    public void updateEducation(String id, String education) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("education", education);
        new HttpBuilder(personalPresenter.getContext(), "api/recruit/uMembers")
                .params(map)
                .tag(personalPresenter.getContext())
                .callback(this)
                .request(HttpBuilder.Method.PUT, PersonalBean.class);
    }

    /**
     * The url values must match the paths given to HttpBuilder exactly; a reply whose path matches
     * neither branch is not handled. The upload reply's data is a String, which is passed straight
     * into updateHead.
     */
    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals(url, "api/recruit/uMembers") || TextUtils.equals(url, "api/recruit/uMembers/getUMembersData")) {
            PersonalBean personalBean = (PersonalBean) bean.getData();
            //更新personal信息
            personalPresenter.setPersonalInfo(personalBean);
        } else if (TextUtils.equals(url, "api/auth/upload/image")) {
            //上傳頭像
            updateHead((String) bean.getData());
        }
    }

    @Override
    public void Error(Object... objects) {

    }
}
