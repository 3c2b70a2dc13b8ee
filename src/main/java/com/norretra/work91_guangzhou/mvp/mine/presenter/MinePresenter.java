/*
 * Declares the mine screen's presenter: loading and storing the member's info, providing a Context
 * for the model's requests, and opening other screens, several of which take identity and card
 * fields as arguments.
 */
package com.norretra.work91_guangzhou.mvp.mine.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;

public interface MinePresenter {

    void toPersonal();

    void toIdauth(@NonNull String id,
                  @NonNull String status,
                  @NonNull String cardNo,
                  @NonNull String name,
                  @NonNull String photo);

    void getPersonInfo();

    /**
     * The model calls this once the member detail has been parsed.
     */
    void setPersonInfo(MineInfoBean data);

    /**
     * The model uses this Context both to build its HTTP request and as the request tag.
     */
    Context getContext();

    void toBP(String name, String score, String photo, String id
            , String idcardStatus, String cardNo, String userId);

    void toQR(String recommendQRCode);

    void toCapital(String name, String cardNo, String id, String cardStatus);

    void toRecommend(String code);

    void toWages();

    void toAdviser();

    void toEnter();

    void toCV();

    void toYY();

    void toSetting(String id);
}
