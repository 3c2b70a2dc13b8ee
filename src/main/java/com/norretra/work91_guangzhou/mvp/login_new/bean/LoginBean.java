package com.norretra.work91_guangzhou.mvp.login_new.bean;

import com.norretra.retrofit.BaseBean;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;

/**
 * The reply to a login: the token and the user.
 */
public class LoginBean extends BaseBean<LoginBean.Login> {

    public static class Login {
        private String token;
        private MineInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public MineInfoBean getUserInfo() {
            return userInfo;
        }
    }
}
