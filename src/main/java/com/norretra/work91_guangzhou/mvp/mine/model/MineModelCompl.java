/*
 * Fetches the member detail over HTTP and hands the parsed data back to the presenter that created
 * it. getInfo sends a GET through HttpBuilder with this object as the callback. Success checks the
 * request path and passes the bean's data to setPersonInfo.
 */
package com.norretra.work91_guangzhou.mvp.mine.model;

import android.text.TextUtils;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.mvp.mine.presenter.MinePresenter;

import java.util.HashMap;

public class MineModelCompl implements MineModel, ResultCallBack {
    /**
     * Serves two roles: it supplies the Context for each request, and it receives the result.
     */
    MinePresenter minePresenter;

    public MineModelCompl(MinePresenter minePresenter) {
        this.minePresenter = minePresenter;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void getInfo() {
        // The map stays empty, so the request carries no parameters.
        HashMap<String, String> map = new HashMap<String, String>();
        new HttpBuilder(minePresenter.getContext(), "api/recruit/uMembers/getuMemberDetail").isShowDialog(false).params(map).tag(minePresenter.getContext())
                .callback(this).request(HttpBuilder.Method.GET, MineInfoBean.class);
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        // This path string must match the one sent in getInfo exactly, or the response is ignored.
        if (TextUtils.equals(url, "api/recruit/uMembers/getuMemberDetail")){
            // The cast assumes the response was parsed as MineInfoBean, as requested in getInfo.
            MineInfoBean data =(MineInfoBean) bean.getData();
            minePresenter.setPersonInfo(data);
        }
    }

    @Override
    public void Error(Object... args) {
        if (args.length == 3) {
            int flag = (int) args[0];
        }
    }

}
