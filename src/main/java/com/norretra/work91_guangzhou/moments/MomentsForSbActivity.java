package com.norretra.work91_guangzhou.moments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.IntegerBean;
import com.norretra.work91_guangzhou.moments.fragment.MomentsListFragment;
import com.norretra.work91_guangzhou.moments.interfaces.ModifyTitleListener;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;

public class MomentsForSbActivity extends BaseActivity implements View.OnClickListener , ModifyTitleListener {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_for_sb);
        if (getIntent().getBooleanExtra("isShowMsg",false))
            new TitleBar(this).showImg(R.mipmap.circle_news_off, this);

        new TitleBar(this).back().setTitle(getIntent().getStringExtra("title"));
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        replaceFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(spUtil.getStringValue("token")) && getIntent().getBooleanExtra("isShowMsg",false))
            getUnread();
    }
    public void getUnread() {
        HashMap<String, String> params = new HashMap();
        new HttpBuilder(activity, "api/adviser/cBlogMessage/unreadCount")
                .params(params)
                .isShowDialog(false)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.GET, IntegerBean.class);
    }
    protected void replaceFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = fm.beginTransaction();
            MomentsListFragment fragment = new MomentsListFragment();

            Bundle bundle = new Bundle();
            bundle.putString("requestPathType",getIntent().getStringExtra("requestPathType"));
            bundle.putString("blogUserId",getIntent().getStringExtra("blogUserId"));
            bundle.putBoolean("disableLookOtherPost",true);
            fragment.setArguments(bundle);
            mFragmentTransaction.replace(R.id.content, fragment);
            mFragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_right:
                if (TextUtils.isEmpty(spUtil.getStringValue("token"))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("skipType", "1");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, MonmentMsgActivity.class));
                }
                break;
        }
    }

    @Override
    public <T extends BaseBean> void Success(String url, T result) {
        super.Success(url, result);
        if (TextUtils.equals(url,"api/adviser/cBlogMessage/unreadCount")){
            if ((int)result.getData()>0){
                iv_right.setImageResource(R.mipmap.circle_news_on);
            }else {
                iv_right.setImageResource(R.mipmap.circle_news_off);
            }
        }
    }

    @Override
    public void Error(Object... result) {
        super.Error(result);
    }

    @Override
    public void setTitle(String title) {
        if (!getIntent().getBooleanExtra("isShowMsg",false))
            new TitleBar(this).back().setTitle(title+"的帖子");
    }
}
