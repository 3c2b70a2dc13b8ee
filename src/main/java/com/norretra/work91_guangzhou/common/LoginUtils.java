/*
 * Logs the user out by blanking the stored token and user id and rebuilding the HTTP client. It
 * then revokes any valid WeChat or QQ authorization held by ShareSDK, wipes the LOGIN_SP_FILE
 * preferences and opens LoginActivity.
 */
package com.norretra.work91_guangzhou.common;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.SpUtil;

public class LoginUtils {

    public static void logout(Context context) {
        SpUtil spUtil = new SpUtil(context, "sputil");
        spUtil.setValue("token", "");
        spUtil.setValue(Const.USERID, "");
        // The old token must not be sent again.
        WorkApplication.getInstance().initHttp();
        //如果登入用的微信,就要去清除
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        // Checking validity first skips a platform the user never authorized through ShareSDK.
        if (wx.isAuthValid()) {
            wx.removeAccount(true);
        }

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }

        SPUtils.clearAllByFileName(context, "LOGIN_SP_FILE");

        // No intent flags are set, so the login screen opens on top without finishing the current
        // screen or clearing the back stack.
        context.startActivity(new Intent(context, LoginActivity.class));

    }
}
