/*
 * Signs the user out. It blanks the stored token and user id, re-runs the app's HTTP setup,
 * removes valid WeChat and QQ authorisation, and clears the login preferences file. It then shows
 * one dialog that cannot be cancelled, whose button calls LoginUtils.logout. The single shared
 * instance keeps that dialog so that closeDialog can dismiss it.
 */
package com.norretra.work91_guangzhou.exception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.common.LoginUtils;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.SpUtil;

public class LoginException {
    private static LoginException single;

    private LoginException() {
    }

    public static LoginException getInstance() {
        // Locking on the class object means two threads calling at once still create only one
        // instance.
        synchronized (LoginException.class) {
            if (single == null) {
                single = new LoginException();
            }
            return single;
        }
    }

    AlertDialog dialog;

    /**
     * Credentials are cleared before the open-dialog check below, so every call clears them, even
     * when a dialog is already showing.
     */
    public void showDialog(final Context context, String message) {
        //清空登陆信息
        SpUtil spUtil = new SpUtil(context, "sputil");
        spUtil.setValue("token", "");
        spUtil.setValue(Const.USERID, "");
        // The old token must not be sent again.
        WorkApplication.getInstance().initHttp();

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }

        Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
        if (qqPlatform.isAuthValid()) {
            qqPlatform.removeAccount(true);
        }

        SPUtils.clearAllByFileName(context, "LOGIN_SP_FILE");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LoginUtils.logout(context);
            }
        });
        // If an earlier dialog is still open, the method returns here, so this call's builder and
        // message are discarded and the first dialog stays up.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // getButton is called after show() because the dialog's buttons exist only once it has
        // been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.app_main_color));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.color_8a8a8a));

    }

    /**
     * Dismisses only a showing dialog. The field keeps the old reference, but since that dialog no
     * longer shows, the next showDialog builds a new one.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
