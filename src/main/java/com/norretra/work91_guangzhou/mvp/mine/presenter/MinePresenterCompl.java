/*
 * Joins a view and a model and turns each action on the mine screen into an Activity launch.
 * getPersonInfo asks the model to fetch the member detail, and the model calls back setPersonInfo,
 * which saves the bean and pushes it to the view. Each navigation method builds an Intent on the
 * view's context, copies its arguments into extras under fixed string keys and starts the target
 * screen. toAdviser first reads a stored token and sends the user to login when it is empty.
 */
package com.norretra.work91_guangzhou.mvp.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.mvp.capital.view.CapitalActivity;
import com.norretra.work91_guangzhou.mvp.capitalwages.view.CapitalWagesActivity;
import com.norretra.work91_guangzhou.mvp.idcardauth.view.IdCardAuthActivity;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.mvp.mine.model.MineModel;
import com.norretra.work91_guangzhou.mvp.mine.model.MineModelCompl;
import com.norretra.work91_guangzhou.mvp.mine.view.MineView;
import com.norretra.work91_guangzhou.mvp.personal.info.view.PersonalInfoActivity;
import com.norretra.work91_guangzhou.mvp.personal.setting.SettingActivity;
import com.norretra.work91_guangzhou.mvp.resume.ResumeActivity;
import com.norretra.work91_guangzhou.ui.MyBaoMingActivity;
import com.norretra.work91_guangzhou.ui.MyCustomerServiceActivity;
import com.norretra.work91_guangzhou.ui.MyYaoYueActivity;
import com.norretra.work91_guangzhou.ui.RecommendRegisterActivity;
import com.norretra.work91_guangzhou.ui.ScoreActivity;
import com.norretra.work91_guangzhou.ui.WebViewActivity;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.SpUtil;

public class MinePresenterCompl implements MinePresenter {
    MineView mineView;
    MineModel mineModel;
    /**
     * This context serves the model's requests and the saved bean, while navigation uses the
     * view's context instead.
     */
    Context context;

    public MinePresenterCompl(Context context, MineView mineView) {
        this.context = context;
        this.mineView = mineView;
        // The model gets this presenter so that its callback reaches setPersonInfo, so it must be
        // built before getPersonInfo can run.
        mineModel = new MineModelCompl(this);
    }

    @Override
    public void toPersonal() {
        Intent intent = new Intent(mineView.getMineContext(), PersonalInfoActivity.class);
        mineView.getMineContext().startActivity(intent);

    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Extra keys are plain strings, so the receiving screen must read exactly these names.
     */
    @Override
    public void toIdauth(@NonNull String id, @NonNull String status, @NonNull String cardNo, @NonNull String name, @NonNull String photo) {
        Intent intent = new Intent(mineView.getMineContext(), IdCardAuthActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("name", name);
        intent.putExtra("photo", photo);
        mineView.getMineContext().startActivity(intent);
    }

    /**
     * Nothing is returned here; the result arrives later through setPersonInfo.
     */
    @Override
    public void getPersonInfo() {
        mineModel.getInfo();
    }

    @Override
    public void setPersonInfo(MineInfoBean bean) {
        // The bean is stored under file "LOGIN_SP_FILE" and key "USER_BEAN" before the view
        // updates, so any reader must use the same two names.
        SPUtils.saveObject(context,  "LOGIN_SP_FILE", "USER_BEAN", bean);
        mineView.setUserInfo(bean);
    }

    @Override
    public void toQR(String recommendQRCode) {
        // The QR code is appended as-is after the qrCode query key, so for a code of ABC the page
        // URL ends in qrCode=ABC.
        Intent intent = new Intent(mineView.getMineContext(), WebViewActivity.class);
        intent.putExtra("title", "推荐好友");
        intent.putExtra("url", "http://recommend-site.example/recommend.html?qrCode=" + recommendQRCode);
        mineView.getMineContext().startActivity(intent);
    }

    /**
     * id and userId travel as separate extras, and the card number goes under "cardNo".
     */
    @Override
    public void toBP(String name, String score, String photo, String id
            , String idcardStatus, String cardNo, String userId) {
        // The "status" extra carries idcardStatus.
        Intent intent = new Intent(mineView.getMineContext(), ScoreActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("score", score);
        intent.putExtra("photo", photo);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        intent.putExtra("status", idcardStatus);
        intent.putExtra("cardNo", cardNo);
        mineView.getMineContext().startActivity(intent);
    }

    @Override
    public void toCapital(String name, String cardNo, String id, String cardStatus) {
        Intent intent = new Intent(mineView.getMineContext(), CapitalActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("cardStatus", cardStatus);
        mineView.getMineContext().startActivity(intent);
    }

    @Override
    public void toRecommend(String code) {
        Intent intent = new Intent(mineView.getMineContext(), RecommendRegisterActivity.class);
        mineView.getMineContext().startActivity(intent);
    }

    @Override
    public void toWages() {
        Intent intent = new Intent(mineView.getMineContext(), CapitalWagesActivity.class);
        mineView.getMineContext().startActivity(intent);
    }

    @Override
    public void toAdviser() {
        // The token is read from store "sputil" under key "token".
        String token = new SpUtil(mineView.getMineContext(), "sputil").getStringValue("token");
        // isEmpty treats both a missing (null) token and an empty one as logged out, which routes
        // to LoginActivity.
        if (TextUtils.isEmpty(token)){
            Intent intent = new Intent(mineView.getMineContext(), LoginActivity.class);
            mineView.getMineContext().startActivity(intent);
        }else{
            Intent intent = new Intent(mineView.getMineContext(), MyCustomerServiceActivity.class);
            mineView.getMineContext().startActivity(intent);
        }
    }

    @Override
    public void toEnter() {
        Intent intent = new Intent(mineView.getMineContext(), ResumeActivity.class);
        mineView.getMineContext().startActivity(intent);
    }

    @Override
    public void toCV() {
        Intent intent = new Intent(mineView.getMineContext(), MyBaoMingActivity.class);
        mineView.getMineContext().startActivity(intent);
    }

    @Override
    public void toYY() {
        Intent intent = new Intent(mineView.getMineContext(), MyYaoYueActivity.class);
        mineView.getMineContext().startActivity(intent);
    }

    @Override
    public void toSetting(String id) {
        Intent intent = new Intent(mineView.getMineContext(), SettingActivity.class);
        // The receiving screen gets the id under the key "id".
        intent.putExtra("id",id);
        mineView.getMineContext().startActivity(intent);
    }
}
