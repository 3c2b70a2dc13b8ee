/*
 * Lets a user sign in with a phone number and password, a phone number and SMS code, or a WeChat
 * or QQ identity obtained through ShareSDK. Each login path fills a form map with device and
 * optional location data and posts it to "api/auth/jwt/token" through HttpBuilder, with this
 * activity as the callback. Success then stores the token, account and user info, re-initialises
 * HTTP, posts EventBus events and finishes with RESULT_OK. A reply from "api/auth/jwt/loginCode"
 * starts the resend countdown instead. The loginType field must be set by a submit method before
 * its request, because Success reads it to decide which account field to persist. The third-party
 * fields are kept so that Error can pass them to the mobile-binding screen.
 */
package com.norretra.work91_guangzhou.mvp.login_new;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.utils.ToastUtils;
import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.norretra.work91_guangzhou.entity.bean.CoordinateBean;
import com.norretra.work91_guangzhou.entity.bean.LocationBean;
import com.norretra.work91_guangzhou.exception.LoginException;
import com.norretra.work91_guangzhou.moments.fragment.MomentsListFragment;
import com.norretra.work91_guangzhou.mvp.login_new.bean.LoginBean;
import com.norretra.work91_guangzhou.widget.ClearEditText;
import com.norretra.work91_guangzhou.widget.EncryptionEditText;
import com.norretra.work91_guangzhou.widget.tab.TabLayout;
import com.feichang.base.tools.AppUtils;
import com.feichang.base.tools.KeyboardUtils;
import com.feichang.base.tools.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.tl_login)
    TabLayout tlLogin;
    @BindView(R.id.rl_tab1)
    RelativeLayout rl_tab1;// 密码登录

    @BindView(R.id.et_account)// 手机号
    ClearEditText etAccount;
    @BindView(R.id.et_password)// 密码
    EncryptionEditText etPassword;
    @BindView(R.id.tv_forgetpassword)// 忘记密码
    TextView tvForgetpassword;
    @BindView(R.id.cb_savepassword)// 保存密码
    CheckBox cbSavepassword;
    @BindView(R.id.bt_submit)// 登录
    Button btSubmit;

    @BindView(R.id.rl_tab2)
    RelativeLayout rl_tab2;// 验证码登录
    /**
     * Holds the kind of the last login request: "1" for password, "2" for SMS code, or the "3"/"4"
     * value passed to thirdLogin. Success only tests it for "1"; every other value takes the
     * code-login branch there.
     */
    String loginType = "1";//登陆方式，默认密码登陆

    @BindView(R.id.et_account2)// 手机号
    ClearEditText etAccount2;
    @BindView(R.id.et_code)// 验证码
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.bt_submit2)// 登录
    Button btSubmit2;

    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_qq)
    ImageView ivQq;

    private String openId;// 第三方登录成功后的用户ID
    private String name;// 第三方登录成功后的用户名称
    private String photo;// 第三方登录成功后的用户头像
    private String sex;// 第三方登录成功后的用户性别
    /**
     * Assigned only in thirdLogin, as "1" when loginType is "3" and "2" when it is "4". Read only
     * by Error, which forwards it to BindMobileActivity.
     */
    private String thirdType;// 登录方式（1 微信 2 QQ）
    private String isOther;// 是否在别处登录

    /**
     * A Handler created without a Looper argument binds to the thread that builds the activity.
     * onComplete uses it so that thirdLogin reads the EditText and sends its request on that
     * thread, not on whatever thread delivered the ShareSDK callback.
     */
    Handler handler = new Handler();
    /**
     * Loaded once in onCreate. When it is non-null, each login request adds address, city and
     * coordinate from it. When it is null, those keys are left out.
     */
    private LocationBean bdLocation;// 位置信息
    /**
     * skipType不为1时，关闭登录页后通知主页切换到首页
     */
    private String skipType = "";

    /**
     * 重写密码登录文字变化监听
     */
    TextWatcher textWatcher = new TextWatcher() {
        // The same watcher is attached to both the account and password fields, so an edit in
        // either one re-evaluates the button. Example: an 11-character account with a 5-character
        // password stays disabled. A 12-character account stays disabled whatever the password
        // length.
        public void afterTextChanged(Editable editText) {
            //此处为得到更改后的文本
            if (etAccount.getText().toString().length() == 11) {
                if (etPassword.getText().toString().length() >= 6) {
                    btSubmit.setEnabled(true);
                } else {
                    btSubmit.setEnabled(false);
                }
            } else {
                btSubmit.setEnabled(false);
            }
        }

        public void beforeTextChanged(CharSequence text, int start,
                                      int count, int after) {
            //此处为得到更改之前的文本

        }

        public void onTextChanged(CharSequence text, int start,
                                  int before, int count) {
            //此处为得到更改的及增加的文本
        }
    };
    /**
     * 重写验证码登录文字变化监听
     */
    TextWatcher codetextWatcher = new TextWatcher() {
        // Enabled only when the account has exactly 11 characters and the code has exactly 4. A 3-
        // or 5-character code leaves the button disabled.
        public void afterTextChanged(Editable editText) {
            //此处为得到更改后的文本
            if (etAccount2.getText().toString().length() == 11) {
                if (etCode.getText().toString().length() == 4) {
                    btSubmit2.setEnabled(true);
                } else {
                    btSubmit2.setEnabled(false);
                }
            } else {
                btSubmit2.setEnabled(false);
            }
        }

        public void beforeTextChanged(CharSequence text, int start,
                                      int count, int after) {
            //此处为得到更改之前的文本
        }

        public void onTextChanged(CharSequence text, int start,
                                  int before, int count) {
            //此处为得到更改的及增加的文本
        }
    };
    /**
     * Runs 60 seconds with a 1-second tick, and the label shows whole seconds by integer division.
     * For example, 59500 ms left is shown as "59S". The code link stays disabled until onFinish
     * restores it. The timer is started only from Success after the server answers the code
     * request.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvGetcode.setEnabled(false);
            tvGetcode.setText((millisUntilFinished / 1000) + "S");
        }

        public void onFinish() {
            tvGetcode.setEnabled(true);
            tvGetcode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Read before initView so that bdLocation is already set whenever a submit method builds
        // its request map.
        bdLocation = SPUtils.getObject(activity, "LOCATION_SP_FILE", "LOCATION_BEAN", LocationBean.class);
        isOther = getIntent().getStringExtra("isOther");
        skipType = getIntent().getStringExtra("skipType");
        // The dialog cannot be cancelled by back or an outside tap, so the user must press the
        // positive button to dismiss it.
        if ("1".equals(isOther)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("当前账号在其他设备登录，请重新登录！");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton is called after show() because an AlertDialog creates its buttons when it
            // is first shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.app_main_color));
            // 对话框只设置了确定按钮，取消按钮可能不存在
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
            }
        }
        initView();
    }

    @Override
    protected void initImmersionBar() {
    }

    private void initView() {
        // The watchers are attached before the saved values are restored below. setText then fires
        // them, so the submit buttons start enabled or disabled to match the restored text.
        etAccount.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etAccount2.addTextChangedListener(codetextWatcher);
        etCode.addTextChangedListener(codetextWatcher);

        // One saved account fills both tabs. The stored password is empty unless the last password
        // login had the save box checked, because Success writes "" otherwise.
        cbSavepassword.setChecked(spUtil.getBoolValue(Const.IS_CHOOSE));
        etAccount.setText(spUtil.getStringValue(Const.ACCOUNT));
        etAccount2.setText(spUtil.getStringValue(Const.ACCOUNT));
        etPassword.setText(spUtil.getStringValue(Const.PASSWORD));

        tlLogin.setTabTextColors(ContextCompat.getColor(this, R.color.color_333333), ContextCompat.getColor(this, R.color.color_3a8aff));
        tlLogin.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_3a8aff));
        // Tab 0 starts selected. The selection listener is added only after both tabs exist, so
        // adding the tabs does not run it.
        tlLogin.addTab(tlLogin.newTab().setText("密码登录"), 0, true);
        tlLogin.addTab(tlLogin.newTab().setText("验证码登录"), 1, false);
        tlLogin.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the password panel; any other position shows the code panel.
                // Exactly one of the two panels is visible after a selection.
                if (tab.getPosition() == 0) {
                    rl_tab1.setVisibility(View.VISIBLE);
                    rl_tab2.setVisibility(View.GONE);
                } else {
                    rl_tab1.setVisibility(View.GONE);
                    rl_tab2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unless skipType is "1", the main screen is told to switch to tab 0 before this activity
        // closes, the same as the left title button does.
        if (!TextUtils.equals(skipType, "1")) {
            EventBus.getDefault().post(new MainActivity.ToMainEvent(0));
        }
        finish();
    }

    @Override
    protected String getDescription() {
        return "登录";
    }

    /**
     * Validation here checks only minimum lengths for the phone field. An account longer than 11
     * characters passes this check even though the watchers keep the buttons disabled for it.
     */
    @OnClick({R.id.tv_left, R.id.tv_forgetpassword, R.id.bt_submit, R.id.tv_getcode, R.id.bt_submit2, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (!TextUtils.equals(skipType, "1")) {
                    EventBus.getDefault().post(new MainActivity.ToMainEvent(0));
                }
                KeyboardUtils.hideSoftInput(activity);
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case R.id.tv_forgetpassword:
                startActivity(new Intent(activity, FindPassWordActivity.class));
                break;
            case R.id.bt_submit:// 登录（密码）
                // For example, a 10-digit number shows the phone toast, and an 11-digit number
                // with a 5-character password shows the password toast. Neither case sends a
                // request.
                if (etAccount.getText().toString().length() < 11) {
                    ToastUtils.showToast(activity, "请填写正确的手机号");
                    return;
                } else {
                    if (etPassword.getText().toString().length() < 6) {
                        ToastUtils.showToast(activity, "请输入6-15位的密码");
                        return;
                    } else {
                        submitPassWordLogin();
                    }
                }

                break;
            case R.id.tv_getcode:// 获取验证码
                // Needs at least 11 characters. A 12-character entry still sends the code request.
                if (!TextUtils.isEmpty(etAccount2.getText().toString()) && etAccount2.getText().toString().length() >= 11) {
                    sendLoginCodeMessage();
                } else {
                    ToastUtils.showToast(activity, "请填写正确的手机号");
                    return;
                }
                break;
            case R.id.bt_submit2:// 登录（验证码）
                if (etAccount2.getText().toString().length() < 11) {
                    ToastUtils.showToast(activity, "请填写正确的手机号");
                    return;
                } else {
                    // The code must be exactly 4 characters, matching the check in
                    // codetextWatcher.
                    if (etCode.getText().toString().length() != 4) {
                        ToastUtils.showToast(activity, "请输入4位数验证码");
                        return;
                    } else {
                        submitCodeLogin();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating tvGetcode after the activity is destroyed.
        timer.cancel();
    }

    @Override
    public <T extends BaseBean> void Success(String methodAnno, T bean) {
        // Replies are told apart only by the endpoint string given to HttpBuilder. Password, code
        // and third-party logins all arrive in this branch.
        if (TextUtils.equals(methodAnno, "api/auth/jwt/token")) {
            ToastUtils.showToast(activity, "登录成功");
            LoginException.getInstance().closeDialog();
            // The cast holds because every token request asks HttpBuilder to parse the reply as
            // LoginBean.
            LoginBean.Login data = (LoginBean.Login) bean.getData();
            spUtil.setValue(Const.TOKEN, data.getToken());
            // A password login saves its account and the checkbox state, and saves the password
            // only if the box is checked. Any other type saves the code tab's account text and
            // clears the stored password.
            if (TextUtils.equals(loginType, "1")) {// 密码登录
                spUtil.setValue(Const.ACCOUNT, etAccount.getText().toString());
                spUtil.setValue(Const.IS_CHOOSE, cbSavepassword.isChecked());
                if (cbSavepassword.isChecked()) {
                    spUtil.setValue(Const.PASSWORD, etPassword.getText().toString());
                } else {
                    spUtil.setValue(Const.PASSWORD, "");
                }
            } else {// 验证码登录
                spUtil.setValue(Const.ACCOUNT, etAccount2.getText().toString());
                spUtil.setValue(Const.PASSWORD, "");
            }
            // The adviser phone is stored as "" when either the user info or its adviser info is
            // null.
            if (data.getUserInfo() != null && data.getUserInfo().getAdviserInfo() != null) {
                spUtil.setValue(Const.ADVISEPHONE, data.getUserInfo().getAdviserInfo().getPhone());
            } else {
                spUtil.setValue(Const.ADVISEPHONE, "");
            }
            spUtil.setValue(Const.USERID, data.getUserInfo().getUserId());
            // Falls back to the nickname when the real name is null or empty.
            if (!TextUtils.isEmpty(data.getUserInfo().getName())) {
                spUtil.setValue(Const.NAME, data.getUserInfo().getName());
            } else {
                spUtil.setValue(Const.NAME, data.getUserInfo().getNickName());
            }

            SPUtils.saveObject(this, "LOGIN_SP_FILE", "USER_BEAN", data.getUserInfo());

            // Called only after the token and user data have been written to preferences.
            WorkApplication.getInstance().initHttp();
            if (!TextUtils.equals(skipType, "1")) {
                EventBus.getDefault().post(new MainActivity.ToMainEvent(0));
            }
            // Posted on every successful token login, whatever skipType is.
            EventBus.getDefault().post(new MomentsListFragment.RefreshAllItemEvent());
            Intent intent = getIntent();
            // Returns the launching intent unchanged with RESULT_OK, so a caller that used
            // startActivityForResult learns that login succeeded.
            activity.setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (TextUtils.equals(methodAnno, "api/auth/jwt/loginCode")) {
            // The countdown starts only after the server replies, so a failed code request leaves
            // the link enabled.
            ToastUtils.showToast(activity, getString(R.string.code_msg));
            timer.start();
        }
    }

    @Override
    public void Error(Object... objs) {
        super.Error(objs);
        if (objs != null && objs.length > 0) {
            if (objs[0] instanceof Integer) {
                if (40104 == (int) objs[0]) {
                    Intent intent = new Intent(activity, BindMobileActivity.class);
                    intent.putExtra("thirdType", thirdType);
                    intent.putExtra("openId", openId);
                    intent.putExtra("name", name);
                    intent.putExtra("photo", photo);
                    intent.putExtra("sex", sex);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * 密码登录
     */
    public void submitPassWordLogin() {
        // Set before the request so that Success, running later, saves the password-tab account
        // and password choice.
        loginType = "1";
        Map<String, String> map = new HashMap<>();
        map.put("username", etAccount.getText().toString());
        map.put(Const.PASSWORD, etPassword.getText().toString());
        // Each request carries the JPush registration ID and the device ID.
        map.put("deviceNum", JPushInterface.getRegistrationID(activity));
        map.put("deviceUUID", AppUtils.getDeviceId(activity));
        map.put("client", "app");
        map.put("loginType", "1");// 1为密码登录
        map.put("appClient", "gongxiaotu");
        // All three location keys are optional. The coordinate is a Gson JSON string of latitude
        // and longitude, and it is added only when the address is non-empty, not based on the
        // coordinates themselves.
        if (bdLocation != null) {
            if (!TextUtils.isEmpty(bdLocation.getAddress())) {
                map.put("address", bdLocation.getAddress());
            }
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                map.put("city", "" + bdLocation.getCity());
            }
            if (!TextUtils.isEmpty(bdLocation.getAddress())) {
                String coordinate = new Gson().toJson(new CoordinateBean(bdLocation.getLatitude(), bdLocation.getLongtitude()));
                map.put("coordinate", coordinate);
            }
        }
        // Posts the form to the token endpoint, tags the request with this activity and parses the
        // reply as LoginBean for Success.
        new HttpBuilder(activity, "api/auth/jwt/token").params(map).tag(LoginActivity.this).callback(this).request(HttpBuilder.Method.POST, LoginBean.class);
    }

    /**
     * 发送登录短信
     */

    public void sendLoginCodeMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etAccount2.getText().toString());
        map.put("deviceNum", JPushInterface.getRegistrationID(activity));
        map.put("deviceUUID", AppUtils.getDeviceId(activity));
        map.put("appClient", "gongxiaotu");
        // Sent as GET with the phone in the map. Its reply is matched in Success by endpoint only,
        // not by the CodeBean type.
        new HttpBuilder(activity, "api/auth/jwt/loginCode").params(map).tag(LoginActivity.this).callback(this).request(HttpBuilder.Method.GET, CodeBean.class);
    }

    /**
     * 验证码登录
     */

    public void submitCodeLogin() {
        // Marks the request as a code login so that Success saves etAccount2's text and clears the
        // stored password.
        loginType = "2";
        Map<String, String> map = new HashMap<>();
        map.put("username", etAccount2.getText().toString());
        map.put("msgCode", etCode.getText().toString());
        map.put("deviceNum", JPushInterface.getRegistrationID(activity));
        map.put("deviceUUID", AppUtils.getDeviceId(activity));
        map.put("client", "app");
        map.put("loginType", "2");
        map.put("appClient", "gongxiaotu");
        if (bdLocation != null) {
            if (!TextUtils.isEmpty(bdLocation.getAddress())) {
                map.put("address", bdLocation.getAddress());
            }
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                map.put("city", "" + bdLocation.getCity());
            }
            if (!TextUtils.isEmpty(bdLocation.getAddress())) {
                String coordinate = new Gson().toJson(new CoordinateBean(bdLocation.getLatitude(), bdLocation.getLongtitude()));
                map.put("coordinate", coordinate);
            }
        }
        new HttpBuilder(activity, "api/auth/jwt/token").params(map).tag(LoginActivity.this).callback(this).request(HttpBuilder.Method.POST, LoginBean.class);
    }

    /**
     * 第三方登录
     *
     * @param openId    第三方用户ID
     * @param loginType 第三方登录方式（3 微信 4 QQ）
     */
    public void thirdLogin(String openId, String loginType) {
        // The parameter shadows the field, so this line copies it into the field for Success to
        // read.
        this.loginType = loginType;
        Map<String, String> map = new HashMap<>();
        // Unlike the other logins, no username is sent, and msgCode is whatever the code field
        // holds.
        map.put("msgCode", etCode.getText().toString());
        map.put("deviceNum", JPushInterface.getRegistrationID(activity));
        map.put("deviceUUID", AppUtils.getDeviceId(activity));
        map.put("client", "app");
        map.put("loginType", loginType);
        map.put("appClient", "gongxiaotu");
        if (bdLocation != null) {
            Log.d("FLJ", "bdLocation!=null");
            if (!TextUtils.isEmpty(bdLocation.getAddress())) {
                map.put("address", bdLocation.getAddress());
            }
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                map.put("city", "" + bdLocation.getCity());
            }
            if (!TextUtils.isEmpty(bdLocation.getAddress())) {
                String coordinate = new Gson().toJson(new CoordinateBean(bdLocation.getLatitude(), bdLocation.getLongtitude()));
                map.put("coordinate", coordinate);
            }
        } else {
            Log.d("FLJ", "bdLocation==null");
        }
        // "3" sends the id as wxOpenId and "4" as qqOpenId. Any other value sends neither id and
        // leaves thirdType unchanged.
        if (TextUtils.equals("3", loginType)) {
            thirdType = "1";// 1微信 2QQ
            map.put("wxOpenId", openId);
        } else if (TextUtils.equals("4", loginType)) {
            thirdType = "2";
            map.put("qqOpenId", openId);
        }
        new HttpBuilder(activity, "api/auth/jwt/token").params(map).tag(LoginActivity.this).callback(this).request(HttpBuilder.Method.POST, LoginBean.class);
    }

    /**
     * If ShareSDK already holds a valid WeChat authorization, the stored user id is used directly,
     * and an empty id sends nothing. Otherwise this activity becomes the listener and showUser
     * starts the flow whose result arrives in onComplete.
     */
    public void wxLogin(View view) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform.isAuthValid()) {
            openId = platform.getDb().getUserId();
            Log.d("FLJ", "userId: " + openId);
            if (!TextUtils.isEmpty(openId)) {
                thirdLogin(openId, "3");
            }
        } else {
            platform.setPlatformActionListener(this);
            platform.SSOSetting(true);
            platform.showUser(null);
        }
    }

    /**
     * Same flow as wxLogin but for QQ, passing "4" to thirdLogin.
     */
    public void qqLogin(View view) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        if (platform.isAuthValid()) {
            openId = platform.getDb().getUserId();
            Log.d("FLJ", "userId: " + openId);
            if (!TextUtils.isEmpty(openId)) {
                thirdLogin(openId, "4");
            }
        } else {
            platform.setPlatformActionListener(this);
            platform.SSOSetting(true);
            platform.showUser(null);
        }
    }

    @Override
    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
        // The id is read from the platform's stored data, and nothing is sent when it is empty.
        final String userId = platform.getDb().getUserId();
        openId = userId;
        if (!TextUtils.isEmpty(openId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A platform named Wechat.NAME maps to "3"; every other platform maps to "4".
                    thirdLogin(userId, TextUtils.equals(Wechat.NAME, platform.getName()) ? "3" : "4");
                }
            });
        }
    }

    /**
     * A failed authorization gives the user no message and starts no request.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    /**
     * A cancelled authorization likewise leaves the screen unchanged.
     */
    @Override
    public void onCancel(Platform platform, int i) {

    }
}
