/*
 * Replaces the account phone number in two requests. The first asks for a code once the phone
 * field has at least 11 characters, and the second sends the change with the new phone and a
 * 4-character code. Both replies arrive in Success and are told apart by URL. A code reply starts
 * a 60-second timer that locks the resend button. A change reply stores the new token and phone,
 * reinitializes networking, posts a refresh event and closes the screen. The submit button is
 * enabled only while the fields hold exactly 11 and 4 characters.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.utils.ToastUtils;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.common.StringUtilss;
import com.norretra.work91_guangzhou.entity.bean.ChangeMobBean;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.mvp.mine.view.MineFragment;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.AppUtils;
import com.feichang.base.tools.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangeMobileActivity extends BaseActivity implements TextWatcher {

    /**
     * Assigned by ChangeMobileActivity_ViewBinding, which needs these fields to be non-private.
     */
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Account id from the launching intent, sent with the change request; it becomes null if the
     * extra is absent, replacing the empty default.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_moblie);
        new TitleBar(activity).setTitle("更改手机号码").back();
        ImmersionBar.setTitleBar(activity, rlTitleBar);

        id = getIntent().getStringExtra("id");

        initView();
    }

    private void initView() {
        StringUtilss.setEtFilter(et_phone);
        StringUtilss.setEtFilter(et_code);

        // Both fields share one watcher, so an edit to either re-checks the submit rule in
        // afterTextChanged.
        et_phone.addTextChangedListener(this);
        et_code.addTextChangedListener(this);

        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only length is checked here: 11 or more characters pass.
                if (et_phone.getText().toString().length() < 11) {
                    ToastUtils.showToast(activity, "请填写正确的手机号");
                    return;
                } else {
                    sendLoginCodeMessage();
                }
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed values are sent, while the enable rule in afterTextChanged counts
                // untrimmed length.
                changeMob(et_phone.getText().toString().trim(), et_code.getText().toString().trim());
            }
        });

    }

    /**
     * Counts 60 seconds in 1-second ticks, keeping the resend label disabled and showing whole
     * seconds left (42500 ms shows "42S"); onFinish enables it again.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tv_getcode.setEnabled(false);
            tv_getcode.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            tv_getcode.setEnabled(true);
            tv_getcode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after the screen is gone.
        timer.cancel();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        super.Success(url, bean);
        if (TextUtils.equals(url, "api/auth/jwt/changePhone")) {
            // The cast relies on the change request having been made with ChangeMobBean as its
            // response type.
            ChangeMobBean data = (ChangeMobBean) bean.getData();
            //儲存token
            spUtil.setValue(Const.TOKEN, data.getToken());
            //重新初始化網路請求
            WorkApplication.getInstance().initHttp();
            // Saves the phone from the field as the login account.
            spUtil.setValue(Const.ACCOUNT, et_phone.getText().toString());

            //更改手機號，更新本地儲存的資料
            MineInfoBean myInfo = SPUtils.getObject(activity, "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);
            // Updates the cached user object, so later reads of it see the new phone.
            myInfo.setPhone(et_phone.getText().toString());
            SPUtils.saveObject(this, "LOGIN_SP_FILE", "USER_BEAN", myInfo);

            com.feichang.base.tools.ToastUtils.showToast(activity, "修改成功");
            // Posts a refresh event for the mine screen before finishing.
            EventBus.getDefault().post(new MineFragment.RefreshEvent());

            finish();


        } else if (TextUtils.equals(url, "api/auth/jwt/changePhoneCode")) {

            // The countdown starts only on a successful code reply, not when the button is tapped.
            ToastUtils.showToast(activity, getString(R.string.code_msg));
            timer.start();

        }
    }

    @Override
    public void Error(Object... result) {
        super.Error(result);
    }

    /**
     * Sends id, phone and code as a PUT; callback(this) routes the reply to Success.
     */
    public void changeMob(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("phone", phone);
        params.put("msgCode", code);
        new HttpBuilder(activity, "api/auth/jwt/changePhone")
                .params(params)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.PUT, ChangeMobBean.class);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Example: an 11-character phone with a 4-character code enables submit, and a 5-character
     * code disables it again.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (et_phone.getText().toString().length() == 11 && et_code.getText().toString().length() == 4) {
            bt_submit.setEnabled(true);
        } else {
            bt_submit.setEnabled(false);
        }

    }

    //傳送更換手機號驗證碼
    public void sendLoginCodeMessage() {
        // Sends the phone, the push registration id and the device id as a GET; Success recognizes
        // the reply by its URL.
        Map<String, String> params = new HashMap<>();
        params.put("phone", et_phone.getText().toString());
        params.put("deviceNum", JPushInterface.getRegistrationID(activity));
        params.put("deviceUUID", AppUtils.getDeviceId(activity));
        new HttpBuilder(activity, "api/auth/jwt/changePhoneCode")
                .params(params)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.GET, CodeBean.class);

    }
}
