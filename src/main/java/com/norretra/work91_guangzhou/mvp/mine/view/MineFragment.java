/*
 * Shows the signed-in user's profile page. initViews inflates the layout and routes every
 * clickable row to onClick. It also embeds an EntrySubsidyFragment as a child and switches the
 * status bar between transparent and a solid color as scrolling crosses a threshold. Profile data
 * arrives through the MineView callback setUserInfo, which fills the header, counters and
 * verification row and keeps the bean for later clicks. initData, onResume and a RefreshEvent each
 * fetch person info and refresh the child only when a non-empty "token" is stored in the "sputil"
 * preferences.
 */
package com.norretra.work91_guangzhou.mvp.mine.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.entity.bean.AdviserInfoBean;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.moments.MomentsForSbActivity;
import com.norretra.work91_guangzhou.mvp.entrysubsidy.EntrySubsidyFragment;
import com.norretra.work91_guangzhou.mvp.mine.adapter.MineAdapter;
import com.norretra.work91_guangzhou.mvp.mine.presenter.MinePresenterCompl;
import com.norretra.work91_guangzhou.ui.EntrySubsidyListActivity;
import com.norretra.work91_guangzhou.ui.ZzxActivity;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;
import com.norretra.work91_guangzhou.widget.CircleImageView;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.SpUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MineView so the presenter, built with this fragment, can push profile data back, and
 * serves as the single click listener for all rows.
 */
public class MineFragment extends FragmentLazy implements MineView, View.OnClickListener {


    RelativeLayout rl_title;
    CircleImageView civ_head;
    ImageView head_status;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_findMore;
    LinearLayout ll_bp;
    TextView tv_bp;
    LinearLayout ll_capital;
    TextView tv_capital;
    LinearLayout ll_mypost;
    TextView tv_post;
    NestedScrollView scrollView;
    RelativeLayout rl_idauth;
    ImageView iv_right;
    TextView tv_zzx;
    TextView tv_zzj;
    TextView tv_kefu;
    TextView tv_idauth;
    ImageView iv_return;
    RelativeLayout rl_baoming;
    RelativeLayout rl_yaoyue;
    RelativeLayout rl_resume;
    RelativeLayout rl_setting;
    RelativeLayout rl_recommend;
    RelativeLayout rl_wages;

    MineAdapter adapter;
    MinePresenterCompl minePresenterCompl;
    SpUtil spUtil;
    /**
     * These four strings start empty and are overwritten by each setUserInfo call; toBP and
     * toCapital read them rather than the bean.
     */
    String name = "";
    String cardNo = "";
    String score = "";
    String photo = "";

    /**
     * Starts as an empty bean rather than null, so onClick can call its getters before any profile
     * has loaded; setUserInfo replaces it.
     */
    MineInfoBean mineInfoBean = new MineInfoBean();
    /**
     * Scroll offset in pixels above which the status bar turns solid.
     */
    private int threshold;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must exist before initData and onResume run, since both read the token through it.
        spUtil = new SpUtil(getActivity(), "sputil");
        // The latch is never counted down, so this simply waits up to one second
        CountDownLatch countDownLatch = new CountDownLatch(4);
        try {
            countDownLatch.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Lets Event(RefreshEvent) receive posts; the matching unregister is in onDestroy, so
        // registration lasts the fragment's whole life.
        EventBus.getDefault().register(this);
        // getDimension returns pixels as a float and the cast truncates; for example 189dp at
        // density 2.0 gives 378.
        threshold = (int) (mContext.getResources().getDimension(R.dimen.dp189));

        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        civ_head = (CircleImageView) view.findViewById(R.id.civ_head);
        head_status = (ImageView) view.findViewById(R.id.head_status);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_findMore = (TextView) view.findViewById(R.id.tv_findMore);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        ll_bp = (LinearLayout) view.findViewById(R.id.ll_bp);
        tv_bp = (TextView) view.findViewById(R.id.tv_bp);
        ll_capital = (LinearLayout) view.findViewById(R.id.ll_capital);
        tv_capital = (TextView) view.findViewById(R.id.tv_capital);
        ll_mypost = (LinearLayout) view.findViewById(R.id.ll_mypost);
        tv_post = (TextView) view.findViewById(R.id.tv_post);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);

        rl_idauth = (RelativeLayout) view.findViewById(R.id.rl_idauth);
        tv_zzx = (TextView) view.findViewById(R.id.tv_zzx);
        tv_zzj = (TextView) view.findViewById(R.id.tv_zzj);
        tv_kefu = (TextView) view.findViewById(R.id.tv_kefu);
        tv_idauth = (TextView) view.findViewById(R.id.tv_idauth);
        rl_baoming = (RelativeLayout) view.findViewById(R.id.rl_baoming);
        rl_yaoyue = (RelativeLayout) view.findViewById(R.id.rl_yaoyue);
        rl_resume = (RelativeLayout) view.findViewById(R.id.rl_resume);
        rl_setting = (RelativeLayout) view.findViewById(R.id.rl_setting);
        rl_recommend = (RelativeLayout) view.findViewById(R.id.rl_recommend);
        rl_wages = (RelativeLayout) view.findViewById(R.id.rl_wages);
        iv_return = (ImageView) view.findViewById(R.id.iv_return);


        rl_title.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        ll_bp.setOnClickListener(this);
        ll_capital.setOnClickListener(this);
        ll_mypost.setOnClickListener(this);
        rl_idauth.setOnClickListener(this);
        iv_return.setOnClickListener(this);
        tv_zzx.setOnClickListener(this);
        tv_zzj.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_findMore.setOnClickListener(this);
        rl_baoming.setOnClickListener(this);
        rl_yaoyue.setOnClickListener(this);
        rl_resume.setOnClickListener(this);
        rl_setting.setOnClickListener(this);
        rl_recommend.setOnClickListener(this);
        rl_wages.setOnClickListener(this);
        // initData and Event call refresh on this field without a null check, so they depend on
        // initViews having run first.
        entrySubsidyFragment = new EntrySubsidyFragment();
        // Goes through the child fragment manager, so the subsidy fragment lives inside this
        // fragment's content_entrysubsidy container.
        replaceFragment(entrySubsidyFragment, R.id.content_entrysubsidy);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("FLJ", "scrollY->" + scrollY + ",oldScrollY->" + oldScrollY);
                // The flag makes ImmersionBar reconfigure only when the threshold is crossed. With
                // threshold 378, scrolling from 370 to 380 applies the color once. Moving on to
                // 500 changes nothing, and returning to 378 (not greater) switches back to
                // transparent.
                if (scrollY > threshold) {
                    if (!isSetBlueTransparent) {
                        isSetBlueTransparent = true;
                        ImmersionBar.with(activity).statusBarColor(R.color.color_319df8).init();
                    }
                } else {
                    if (isSetBlueTransparent) {
                        isSetBlueTransparent = false;
                        ImmersionBar.with(activity).transparentStatusBar().init();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a token nothing is fetched, but the analytics calls below still run.
        if (!TextUtils.isEmpty(spUtil.getStringValue("token"))) {

            if (entrySubsidyFragment != null) {
                entrySubsidyFragment.refresh();
            }
            // Created lazily here in case initData skipped it because no token was present then.
            if (minePresenterCompl == null) {
                minePresenterCompl = new MinePresenterCompl(getActivity(), this);
            }
            minePresenterCompl.getPersonInfo();

        }
        // Page tracking opened here is closed by onPageEnd in onPause.
        MobclickAgent.onPageStart("home_mine");
        MobclickAgent.onEvent(mContext, "home_mine", "进入首页我的");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("home_mine");
    }

    private void initCacheData() {
        // Loads the profile saved under "USER_BEAN" in "LOGIN_SP_FILE" so the header is filled
        // from that copy; when nothing is stored, the result is null and the view stays unchanged.
        MineInfoBean bean = SPUtils.getObject(getActivity(), "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);
        if (bean != null) {
            setUserInfo(bean);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Sets the flag and bar style from the current scroll position every time, because the
        // scroll listener acts only on crossings.
        if (scrollView.getScrollY() > threshold) {
            isSetBlueTransparent = true;
            ImmersionBar.with(activity).statusBarColor(R.color.color_319df8).init();
        } else {
            isSetBlueTransparent = false;
            ImmersionBar.with(activity).transparentStatusBar().init();
        }
    }

    @Override
    protected void initData() {
        isFirstLoad = true;
        if (!TextUtils.isEmpty(spUtil.getStringValue("token"))) {
            initCacheData();
            minePresenterCompl = new MinePresenterCompl(getActivity(), this);
            minePresenterCompl.getPersonInfo();
            entrySubsidyFragment.refresh();

        }

    }

    /**
     * Records which bar style was applied last: true means the solid color, false means
     * transparent.
     */
    private boolean isSetBlueTransparent = false;

    @Override
    public Context getMineContext() {
        return getActivity();
    }

    @Override
    public void setUserInfo(MineInfoBean mineInfoBean) {
        // Kept for onClick, which reads ids, QR code and card status from it.
        this.mineInfoBean = mineInfoBean;
        AdviserInfoBean adviserInfo = mineInfoBean.getAdviserInfo();
        if (adviserInfo != null) {
            // Written only when adviser info is present; otherwise the previously stored adviser
            // phone stays.
            spUtil.setValue(Const.ADVISEPHONE, adviserInfo.getPhone());
        }

        name = mineInfoBean.getName();
        cardNo = mineInfoBean.getCardNo();
        score = mineInfoBean.getIntegral();
        photo = mineInfoBean.getPhoto();
        spUtil.setValue(Const.USER_PHOTO, photo);
        tv_name.setText(mineInfoBean.getNickName());
        tv_phone.setText(mineInfoBean.getPhone());
        tv_bp.setText(mineInfoBean.getIntegral());
        // Concatenating with an empty string yields text, so a numeric value is displayed rather
        // than passed to setText(int) as a resource id.
        tv_capital.setText(mineInfoBean.getAmount() + "");
        tv_post.setText(mineInfoBean.getBlogCount() + "");
        //2 已经成功
        if (TextUtils.equals(mineInfoBean.getCardStatus(), "2")) {
            head_status.setImageResource(R.mipmap.authentication_on);
            Drawable drawable = getResources().getDrawable(R.mipmap.real_name_on);
            // setCompoundDrawables does not size drawables itself, so the bounds must be set to
            // the intrinsic size or nothing is drawn.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_idauth.setCompoundDrawables(null, null, drawable, null);
            tv_idauth.setTextColor(getResources().getColor(R.color.color_8a8a8a));
            tv_idauth.setText(mineInfoBean.getName());
        } else if (TextUtils.equals(mineInfoBean.getCardStatus(), "0")) {
            //0 还没进行认证
            head_status.setImageResource(R.mipmap.authentication_off);
            Drawable drawable = getResources().getDrawable(R.mipmap.real_name_off);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_idauth.setCompoundDrawables(null, null, drawable, null);
            tv_idauth.setTextColor(getResources().getColor(R.color.color_2F93FB));
            tv_idauth.setText("立即验证");
        } else {
            head_status.setImageResource(R.mipmap.authentication_off);
            Drawable drawable = getResources().getDrawable(R.mipmap.real_name_off);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_idauth.setCompoundDrawables(null, null, drawable, null);
            tv_idauth.setTextColor(getResources().getColor(R.color.color_2F93FB));
            tv_idauth.setText(mineInfoBean.getCardStatusName());
        }
        // dontAnimate avoids a fade on the circular view; the placeholder shows until the photo
        // loads or when it fails.
        Glide.with(getActivity()).load(mineInfoBean.getPhoto()).dontAnimate().placeholder(R.mipmap.personal_portrait).into(civ_head);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the same path as tapping the capital row; it needs the fragment's view to exist because
     * it looks the row up through getView().
     */
    public void ll_capitalPerformClick() {
        getView().
                findViewById(R.id.ll_capital)
                .performClick();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a presenter exists, that is, until a load with a token has
        // happened.
        if (minePresenterCompl == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_title:
                minePresenterCompl.toPersonal();
                break;
            // Both icons open the QR page with the code from the latest bean.
            case R.id.iv_return:
            case R.id.iv_right:
                minePresenterCompl.toQR(mineInfoBean.getQrCode());
                break;
            case R.id.ll_bp:

                // name, score and photo come from the cached fields; the remaining values come
                // straight from the bean.
                minePresenterCompl.toBP(name, score, photo, mineInfoBean.getId(), mineInfoBean.getCardStatus(), mineInfoBean.getCardNo(), mineInfoBean.getUserId());

                break;
            case R.id.ll_capital:
                minePresenterCompl.toCapital(name, cardNo, mineInfoBean.getId(), mineInfoBean.getCardStatus());
                break;
            // Opens the moments list filtered to the current user's id, with the message option
            // enabled.
            case R.id.ll_mypost:
                //我的帖子
                startActivity(new Intent(mContext, MomentsForSbActivity.class)
                        .putExtra("requestPathType", "others")
                        .putExtra("blogUserId", mineInfoBean.getUserId())
                        .putExtra("title", "我的帖子")
                        .putExtra("isShowMsg", true)
                );
                break;
            case R.id.tv_findMore:
                startActivity(new Intent(mContext, EntrySubsidyListActivity.class));

                break;
            case R.id.rl_idauth:

                if (mineInfoBean != null) {
                    minePresenterCompl.toIdauth(mineInfoBean.getId(), mineInfoBean.getCardStatus(), mineInfoBean.getCardNo(), mineInfoBean.getName(), mineInfoBean.getPhoto());
                }
                break;
            case R.id.tv_zzx:
                startActivity(new Intent(mContext, ZzxActivity.class));
                break;
            case R.id.tv_zzj:
                Intent intent = new Intent(mContext, HiPanWebViewActivity.class);
                intent.putExtra("title", "周周奖");
                // The user id comes from a fresh SpUtil on the same "sputil" file, not from the
                // loaded bean.
                intent.putExtra("url", "http://weekly-award.example/zzj.html?type=common&id=" + new SpUtil(mContext, "sputil").getStringValue(Const.USERID));
                startActivity(intent);

                break;
            case R.id.tv_kefu:

                minePresenterCompl.toAdviser();
                break;
            case R.id.rl_baoming:
                minePresenterCompl.toCV();
                break;
            case R.id.rl_yaoyue:

                minePresenterCompl.toYY();

                break;
            case R.id.rl_resume:
                minePresenterCompl.toEnter();
                break;
            case R.id.rl_recommend:
                minePresenterCompl.toRecommend(mineInfoBean.getQrCode());
                break;
            case R.id.rl_wages:
                minePresenterCompl.toWages();
                break;
            case R.id.rl_setting:
                // Falls back to an empty user id when no bean is held.
                if (mineInfoBean != null)
                    minePresenterCompl.toSetting(mineInfoBean.getUserId());
                else
                    minePresenterCompl.toSetting("");
                break;
        }
    }

    //进驻补助的fragment
    private EntrySubsidyFragment entrySubsidyFragment;

    /**
     * 替换fragments
     */
    protected void replaceFragment(Fragment fragment, @IdRes int layout) {
        // commit() only schedules the replace; any exception it throws is printed and the
        // container keeps its previous content.
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(layout, fragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Delivered on the main thread because the fetch ends in view updates. A new presenter
     * replaces any previous one on each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent) {
        if (!TextUtils.isEmpty(spUtil.getStringValue("token"))) {
            minePresenterCompl = new MinePresenterCompl(getActivity(), this);
            minePresenterCompl.getPersonInfo();
            entrySubsidyFragment.refresh();

        }
    }

    /**
     * Empty marker type; posting an instance to the default EventBus triggers the token-gated
     * reload in Event.
     */
    public static class RefreshEvent {
    }
}
