package com.norretra.work91_guangzhou.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.common.LoginUtils;
import com.norretra.work91_guangzhou.common.StringUtilss;
import com.norretra.work91_guangzhou.mvp.personal.setting.SettingActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for changing the signed-in user's password. It listens to all three fields itself so the
 * save button follows their lengths.
 */
public class ChangePasswordActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    private Button btn_save;
    private EditText mEtPasswordOld;
    private EditText mEtPasswordNew;
    private EditText mEtPasswordSure;
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        new TitleBar(activity).setTitle("密码修改").back();
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        // The "id" extra is sent as the user id with the update request. It stays null if the
        // caller did not pass it.
        id  = getIntent().getStringExtra("id");
        initView();

    }

    private void initView() {
        mEtPasswordOld = (EditText) findViewById(R.id.et_password_old);
        mEtPasswordNew = (EditText) findViewById(R.id.et_password_new);
        mEtPasswordSure = (EditText)findViewById(R.id.et_password_sure);
        // All three fields get the same input filter, so old, new and confirmation accept the same
        // characters.
        StringUtilss.setEtFilter(mEtPasswordOld);
        StringUtilss.setEtFilter(mEtPasswordNew);
        StringUtilss.setEtFilter(mEtPasswordSure);
        mEtPasswordOld.addTextChangedListener(this);
        mEtPasswordNew.addTextChangedListener(this);
        mEtPasswordSure.addTextChangedListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length checks run on trimmed text, so "  12345  " counts as 5 characters and is
                // rejected.
                if(mEtPasswordOld.getText().toString().trim().length()<6){
                    ToastUtils.showToast(activity,"原密码不能少于6位");
                    return;
                }
                if(mEtPasswordNew.getText().toString().trim().length()<6){
                    ToastUtils.showToast(activity,"新密码不能少于6位");
                    return;
                }
                // The confirmation must equal the new password once both are trimmed.
                if(!TextUtils.equals(mEtPasswordNew.getText().toString().trim(), mEtPasswordSure.getText().toString().trim()))  {
                    ToastUtils.showToast(activity,"两次密码不一致");
                    return;
                }
                changePsd(mEtPasswordOld.getText().toString(),mEtPasswordNew.getText().toString().trim());
            }
        });

    }

    @Override
    public <T extends BaseBean> void Success(String url, T result) {
        super.Success(url, result);
        // Only the password-update response is handled here. A null result shows nothing at all.
        if(TextUtils.equals(url, "api/auth/91User/updateUserPassword")){
            if(result!=null&&result.isRel()){
                // Success leads straight to the forced re-login dialog.
                showExit();
            }else if(result!=null){
                ToastUtils.showToast(this,result.getMessage());
            }

        }
    }

    @Override
    public void Error(Object... args) {
        super.Error(args);
    }

    void showExit(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("密码修改成功，请重新登录！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stored password and token are cleared before initHttp runs again. The
                // settings screen is told to refresh before this screen closes.
                LoginUtils.logout(activity);
                spUtil.setValue(Const.PASSWORD,"");
                spUtil.setValue(Const.TOKEN,"");
                WorkApplication.getInstance().initHttp();
                EventBus.getDefault().post(new SettingActivity.FreshEvent());
                finish();
            }
        });
        // Not cancelable, so the user can only leave through the confirm button, which always runs
        // the logout steps.
        builder.setCancelable(false);
        AlertDialog exitDia = builder.create();
        exitDia.show();
        // Button colours are set after show(), because AlertDialog only creates its buttons once
        // it is shown.
        exitDia.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(activity.getResources().getColor(R.color.app_main_color));
        exitDia.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
    }

    /**
     * The URL here must match the one checked in Success, or the response is ignored.
     */
    public void changePsd(String old, String newPsd){

        Map<String,String>params = new HashMap<>();
        params.put("id",id);
        params.put("oldPassword",old);
        params.put("newPassword",newPsd);
        new HttpBuilder(activity, "api/auth/91User/updateUserPassword")
                .params(params)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.PUT, BaseBean.class);

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Save is enabled only when every field has at least 6 characters, counting spaces. The
        // click handler repeats the check on trimmed text.
        if(mEtPasswordOld.getText().toString().length()>=6&&
                mEtPasswordNew.getText().toString().length()>=6&&
                mEtPasswordSure.getText().toString().length()>=6){
            btn_save.setEnabled(true);
        }else{
            btn_save.setEnabled(false);
        }
    }
}
