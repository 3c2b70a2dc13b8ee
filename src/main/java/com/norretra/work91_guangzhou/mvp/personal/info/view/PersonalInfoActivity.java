/*
 * Shows the member's profile screen and lets the user edit it. On creation it binds the rows, sets
 * up the title bar and asks the presenter to load the profile, which comes back through
 * setPersonalInfo and fills the fields, including the id. Most edits bypass the presenter: each
 * choice updates a field or TextView, then updateInfo PUTs the whole profile, reading several
 * values back from the TextViews. A new avatar is picked, compressed, uploaded and saved the same
 * way. Replies to these requests arrive in Success, which copies nickname, phone and photo into
 * the cached login user.
 */
package com.norretra.work91_guangzhou.mvp.personal.info.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.RecyclerViewBottomListAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.DateUtils;
import com.norretra.work91_guangzhou.common.DialogUtils;
import com.norretra.work91_guangzhou.entity.bean.BottomBean;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.entity.bean.PersonalBean;
import com.norretra.work91_guangzhou.entity.bean.StringBean;
import com.norretra.work91_guangzhou.mvp.mine.view.MineFragment;
import com.norretra.work91_guangzhou.mvp.personal.info.presenter.PersonalPresenter;
import com.norretra.work91_guangzhou.mvp.personal.info.presenter.PersonalPresenterCompl;
import com.norretra.work91_guangzhou.mvp.search.view.ChooseAllCityActivity;
import com.norretra.work91_guangzhou.ui.ChangeNameActivity;
import com.norretra.work91_guangzhou.widget.CircleImageView;
import com.norretra.work91_guangzhou.widget.CustomSexDialogFromBottom;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.FileUtils;
import com.feichang.base.tools.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


/**
 * Describe:个人资料activity
 */
public class PersonalInfoActivity extends BaseActivity implements PersonalView, View.OnClickListener {

    /**
     * Row containers; rl_title_bar only receives the bar padding, while the others get this
     * activity as click listener in initData.
     */
    RelativeLayout rl_title_bar, rl_head, rl_nickname, rl_sex, rl_birthday, rl_city, rl_homeplace, rl_xueli;
    CircleImageView circleImageView;
    ImageView iv_return3, iv_return4;
    TextView tv_nickname, tv_sex, tv_birthday, tv_city, tv_homeplace, tv_xueli;
    /**
     * Profile values cached as strings. id, nickName, sex and photo are what updateInfo sends from
     * here; all start empty until setPersonalInfo or a user choice fills them.
     */
    String id = "", status = "", nickName = "", idCard = "", photo = "", sex = "", cityName = "", homeCity = "";

    PersonalPresenter personalPresenter;
    /**
     * Last profile received; it is stored even when null.
     */
    PersonalBean personalBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // initView must run first, because initBar and initData use the views it looks up, and a
        // row that is still null would fail when its listener is set.
        initView();
        initBar();
        initData();

        // create PersonalPresenterCompl to manipulate PersonalModel and PersonalView
        personalPresenter = new PersonalPresenterCompl(this);
        // The result arrives asynchronously through the model and presenter into setPersonalInfo.
        personalPresenter.getPersonalInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers this activity on every editable row; onClick tells the rows apart by view id.
     */
    private void initData() {
        rl_head.setOnClickListener(this);
        rl_nickname.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_birthday.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_homeplace.setOnClickListener(this);
        rl_xueli.setOnClickListener(this);
    }

    private void initBar() {
        ImmersionBar.with(this).init();
        ImmersionBar.setTitleBar(activity, rl_title_bar);

        // Both exits, this back button and onBackPressed, post MineFragment.RefreshEvent, so
        // subscribers hear of the close either way.
        new TitleBar(activity).back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MineFragment.RefreshEvent()); //发送刷新消息
                finish();
            }
        }).setTitle("个人资料");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new MineFragment.RefreshEvent()); //发送刷新消息
    }

    /**
     * Only looks up views; listeners are attached later in initData.
     */
    private void initView() {
        rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        circleImageView = (CircleImageView) findViewById(R.id.civ_head);
        rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        rl_sex = (RelativeLayout) findViewById(R.id.rl_sex);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        rl_birthday = (RelativeLayout) findViewById(R.id.rl_birthday);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        iv_return3 = (ImageView) findViewById(R.id.iv_return3);
        iv_return4 = (ImageView) findViewById(R.id.iv_return4);
        rl_city = (RelativeLayout) findViewById(R.id.rl_city);
        tv_city = (TextView) findViewById(R.id.tv_city);
        rl_homeplace = (RelativeLayout) findViewById(R.id.rl_homeplace);
        tv_homeplace = (TextView) findViewById(R.id.tv_homeplace);
        rl_xueli = (RelativeLayout) findViewById(R.id.rl_xueli);
        tv_xueli = (TextView) findViewById(R.id.tv_xueli);
    }

    @Override
    public void setPersonalInfo(PersonalBean personalBean) {
        // Stored before the null check, so a null profile replaces the previous bean but leaves
        // the fields and views unchanged.
        this.personalBean = personalBean;

        if (null == personalBean) return;

        id = personalBean.getId();
        status = personalBean.getCardStatus();
        nickName = personalBean.getNickName();
        idCard = personalBean.getCardNo();
        photo = personalBean.getPhoto();
        sex = personalBean.getSex();

        // When the card status is "2", the birthday and sex rows stop reacting to clicks and
        // iv_return3 and iv_return4 are hidden; nothing here re-enables them if a later profile
        // has another status.
        if (TextUtils.equals("2", personalBean.getCardStatus())) {
            rl_birthday.setClickable(false);
            rl_sex.setClickable(false);
            iv_return3.setVisibility(View.INVISIBLE);
            iv_return4.setVisibility(View.INVISIBLE);
        }

        // The placeholder image shows until the photo loads.
        Glide.with(activity).load(personalBean.getPhoto()).dontAnimate().placeholder(R.mipmap.personal_portrait).into(circleImageView);
        tv_nickname.setText(personalBean.getNickName());
        // Only "0" shows 女; any other value, including null or empty, shows 男, the same rule the
        // sex dialog below uses.
        if (TextUtils.equals("0", personalBean.getSex())) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("男");
        }
        tv_birthday.setText(personalBean.getBirthday());
        tv_city.setText(personalBean.getCityName());
        tv_homeplace.setText(personalBean.getHomeCityName());
        tv_xueli.setText(personalBean.getEducation());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                // Opens the single-image picker with request code 1, which galleryBack matches.
                GalleryFinal.openGallerySingle(1, galleryBack);
                break;
            case R.id.rl_nickname:
                Intent intent = new Intent(activity, ChangeNameActivity.class);
                intent.putExtra("name", nickName);
                // Started with request code 777, and the new name is applied in onActivityResult.
                // Unlike the presenter's name method, this intent carries no id.
                activity.startActivityForResult(intent, 777);
                break;
            case R.id.rl_sex:
                final CustomSexDialogFromBottom customSexDialogFromBottom = new CustomSexDialogFromBottom(activity);
                customSexDialogFromBottom.setOnClickListener(new CustomSexDialogFromBottom.OnClickListener() {
                    @Override
                    public void onClick(int sex) {
                        customSexDialogFromBottom.cancel();
                        // updateInfo sends this field, not the label, so it is set before that
                        // call; choosing 0 stores "0" and shows 女.
                        PersonalInfoActivity.this.sex = String.valueOf(sex);
                        if (sex == 0) {
                            tv_sex.setText("女");
                        } else {
                            tv_sex.setText("男");
                        }
                        updateInfo();
                    }
                });
                customSexDialogFromBottom.show();
                break;
            case R.id.rl_birthday:
                DateUtils.showDatePickDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is 0-based, so 2001, month 11, day 9 becomes
                        // "2001-12-09". Only the TextView keeps the date, and updateInfo reads it
                        // back from there.
                        String birthday = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth);
                        tv_birthday.setText(birthday);
                        updateInfo();
                    }
                }, "请选择生日");
                break;
            case R.id.rl_city://location
                Intent intent1 = new Intent(activity, ChooseAllCityActivity.class);
                // Request code 888 with the location option on; the home-place row uses 999
                // without it, and onActivityResult separates them by code.
                intent1.putExtra("isShowLocation", true);
                startActivityForResult(intent1, 888);
                break;
            case R.id.rl_homeplace://location
                startActivityForResult(new Intent(activity, ChooseAllCityActivity.class), 999);
                break;
            case R.id.rl_xueli:
                // These five labels are the only education values this screen can send; the first
                // BottomBean argument is left empty.
                final List<BottomBean> list = new ArrayList<>();
                list.add(new BottomBean("", "本科"));
                list.add(new BottomBean("", "大专"));
                list.add(new BottomBean("", "高中"));
                list.add(new BottomBean("", "初中"));
                list.add(new BottomBean("", "小学"));
                DialogUtils.showBottomDialog(activity, list, new RecyclerViewBottomListAdapter.OnDialogClickListener() {
                    @Override
                    public void onClick(int item) {
                        // The item index selects the label; updateInfo then reads it from
                        // tv_xueli.
                        tv_xueli.setText(list.get(item).getLabel());
                        updateInfo();
                    }
                });
                break;
        }
    }

    /**
     * A result is applied only with RESULT_OK, so cancelling changes nothing and sends nothing.
     * Each accepted result triggers a full updateInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 777 && resultCode == RESULT_OK) {
            nickName = data.getStringExtra("name");
            tv_nickname.setText(nickName);
            updateInfo();
        }
        if (requestCode == 888 && resultCode == RESULT_OK) {
            // City and home place both return in the "cityName" extra; only the request code
            // decides which row changes.
            cityName = data.getStringExtra("cityName");
            tv_city.setText(cityName);
            updateInfo();
        }
        if (requestCode == 999 && resultCode == RESULT_OK) {
            homeCity = data.getStringExtra("cityName");
            tv_homeplace.setText(homeCity);
            updateInfo();
        }
    }

    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Loops over every result even though the picker was opened for one image, and handles
            // only request code 1.
            for (final PhotoInfo photoInfo : resultList) {
                switch (reqeustCode) {
                    case 1:
                        //压缩路径
                        String saveDir = Environment.getExternalStorageDirectory() + "/GalleryFinal/edittemp/compressPic.jpg";
                        //压缩后的文件路径
                        String compressedPath = FileUtils.compressImage(photoInfo.getPhotoPath(), saveDir, 30);
                        // Every pick is compressed to the same fixed path, so that file is reused.
                        // The upload reply lands in Success.
                        uploadHead(new File(compressedPath));
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Receives replies to this activity's own requests from updateInfo and uploadHead; the initial
     * load goes through the model instead.
     */
    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals(url, "api/recruit/uMembers") || TextUtils.equals(url, "api/recruit/uMembers/getUMembersData")) {
            PersonalBean personalBean = (PersonalBean) bean.getData();
            //更新personal信息
            MineInfoBean userBean = SPUtils.getObject(activity, "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);
            if (userBean != null && personalBean != null) {
                userBean.setNickName(personalBean.getNickName());
                userBean.setPhone(personalBean.getPhone());
                userBean.setPhoto(personalBean.getPhoto());
                SPUtils.saveObject(activity, "LOGIN_SP_FILE", "USER_BEAN", userBean);
            }
        } else if (TextUtils.equals(url, "api/auth/upload/image")) {
            // The upload reply's data becomes the new photo. It is shown at once and then saved
            // with the full profile.
            photo = (String) bean.getData();
            Glide.with(activity).load(photo).dontAnimate().placeholder(R.mipmap.personal_portrait).into(circleImageView);
            updateInfo();
        }
    }

    @Override
    public Activity getPersonalContext() {
        return this;
    }

    @Override
    public void Error(Object... objects) {

    }

    /**
     * Same upload path as PersonalModelImpl.uploadHead, but here the reply comes back to this
     * activity's Success.
     */
    public void uploadHead(File file) {
        new HttpBuilder(activity, "api/auth/upload/image")
                .file(file)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.UPLOAD, StringBean.class);
    }

    /**
     * Sends every profile field in one PUT, not just the one that changed. id, nickName, sex and
     * photo come from fields and the rest from the TextViews, so those views must already show the
     * new value. Before the profile loads, id is sent empty.
     */
    public void updateInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("nickName", nickName);
        map.put("sex", sex);
        map.put("education", filterHint(tv_xueli.getText().toString()));
        map.put("birthday", filterHint(tv_birthday.getText().toString()));
        map.put("homeCityName", filterHint(tv_homeplace.getText().toString()));
        map.put("cityName", filterHint(tv_city.getText().toString()));
        map.put("photo", photo);
        // The presenter's context is this activity, so this call needs the presenter that onCreate
        // creates.
        new HttpBuilder(personalPresenter.getContext(), "api/recruit/uMembers")
                .params(map)
                .tag(personalPresenter.getContext())
                .callback(this)
                .request(HttpBuilder.Method.PUT, PersonalBean.class);
    }

    /**
     * Turns either of the two hint texts into "", so a row still showing one sends an empty value;
     * for example, a birthday row showing 请选择 sends birthday "".
     */
    private String filterHint(String s) {
        if (TextUtils.equals("请填写", s) || TextUtils.equals("请选择", s)) {
            return "";
        }

        return s;
    }
}
