/*
 * Shows the user's adviser: a profile header, a rating, and a three-tab pager of profile, posts
 * and reviews. Every onResume and every pull-to-refresh calls fetchData. Success stores the
 * response in the static customerServiceBean, fills the header, shows or hides the review action,
 * and then calls initTabView. TabItem caches one fragment per tab built from that bean, so the
 * bean must be set before any fragment() call; onDestroy clears both. limitView switches the app
 * bar's scroll flags, so the header scrolls only while the visible list reports that it can
 * scroll.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.CustomerServiceBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.moments.fragment.MomentsListFragment;
import com.norretra.work91_guangzhou.widget.CircleImageView;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.PhoneUtil;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:专属顾问界面
 */
public class MyCustomerServiceActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.content)
    ViewPager content;
    @BindView(R.id.img_avator)
    CircleImageView img_avator;
    @BindView(R.id.tv_people_title)
    TextView tv_people_title;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_score)
    TextView tv_score;
    /**
     * The field is static so that the static TabItem enum can read it when building fragments.
     * Success sets it and onDestroy clears it. It stays null until the first response, which is
     * why addWx and contactGw check it.
     */
    private static CustomerServiceBean customerServiceBean;
    /**
     * initTabView creates this once. A non-null value means the pager is already attached, so
     * later responses only refresh it.
     */
    private FragmentStatePagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity).setTitle("专属顾问").back();
        // The app bar's first child starts fixed (scroll flags 0), which matches the first tab.
        limitView(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh re-requests the adviser. The spinner closes after a fixed 500 ms
                // delay, regardless of when Success runs.
                fetchData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so each resume leads to a new request and a
        // Success that refreshes the tabs.
        fetchData();
    }

    private void fetchData() {
        // The request has no parameters. Its result reaches Success under this exact URL string,
        // which must match the check there.
        new HttpBuilder(activity, "/api/adviser/adviserUser/getMyAdviser")
                .isShowDialog(false)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, CustomerServiceBean.class);
    }

    /**
     * true sets the scroll flags to 0, so the app bar's first child stays put. false sets
     * SCROLL_FLAG_SCROLL, so it scrolls away with the content. Reassigning the params makes the
     * view apply the changed flags.
     */
    public void limitView(boolean flag) {
        View mAppBarChildAt = mAppBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        if (flag) {
            mParams.setScrollFlags(0);
        } else {
            mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
        mAppBarChildAt.setLayoutParams(mParams);
    }

    private void initTabView() {
        content.getAdapter();
        tablayout.setupWithViewPager(content);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so all
        // three fragments stay attached.
        content.setOffscreenPageLimit(2);
        content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 always keeps the header fixed. On pages 1 and 2, an isCanScroll of false
                // leads to limitView(true), which fixes the header; true lets it scroll.
                if (position == 0) {
                    limitView(true);
                } else if (position == 1) {
                    // The cast depends on TabItem order: index 1 must be the MomentsListFragment
                    // entry.
                    MomentsListFragment momentsListFragment = (MomentsListFragment) TabItem.values()[position].fragment();
                    limitView(!momentsListFragment.isCanScroll());
                } else if (position == 2) {
                    FragmentConsultantCommentList consultantCommentList = (FragmentConsultantCommentList) TabItem.values()[position].fragment();
                    limitView(!consultantCommentList.isCanScroll());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // On the first response the adapter is built and attached. Later responses take the else
        // branch and only refresh.
        if (adapter == null) {
            adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return TabItem.values()[position].fragment();
                }

                // A recreated pager restores its saved fragments without getItem, so TabItem
                // takes whichever fragment the page really holds.
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    return TabItem.values()[position].fragment = (Fragment) super.instantiateItem(container, position);
                }

                @Override
                public int getCount() {
                    return TabItem.values().length;
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    // Titles append a count in full-width parentheses; for example, a blog count
                    // of 5 gives 帖子（5）. This reads customerServiceBean, which Success sets before
                    // the adapter is attached.
                    if (position == 1) {
                        return TabItem.values()[position].tabName + "（" + customerServiceBean.getBlogCount() + "）";
                    } else if (position == 2) {
                        return TabItem.values()[position].tabName + "（" + customerServiceBean.getEvaluateCount() + "）";
                    } else {
                        return TabItem.values()[position].tabName;
                    }
                }
            };
            content.setAdapter(adapter);
        } else {
            // notifyDataSetChanged makes the tabs re-read their titles with the new counts. The
            // posts and reviews fragments are then told to reload through onRefresh(null).
            adapter.notifyDataSetChanged();
            MomentsListFragment momentsListFragment = (MomentsListFragment) TabItem.values()[1].fragment();
            momentsListFragment.onRefresh(null);
            FragmentConsultantCommentList consultantCommentList = (FragmentConsultantCommentList) TabItem.values()[2].fragment();
            consultantCommentList.onRefresh(null);
        }
    }


    @Override
    public <T extends BaseBean> void Success(String url, T beans) {
        if (TextUtils.equals("/api/adviser/adviserUser/getMyAdviser", url)) {
            // The bean is stored first because TabItem.fragment() and getPageTitle read this
            // static field during initTabView.
            customerServiceBean = (CustomerServiceBean) beans.getData();
            GlideUtil.getInstance().loadImage(this, img_avator, customerServiceBean.getPhoto(), true, R.mipmap.personal_portrait);
            tv_people_title.setText(customerServiceBean.getName());
            // The phone label is replaced only when the phone is non-empty. An empty phone leaves
            // whatever text the view already shows.
            if (!TextUtils.isEmpty(customerServiceBean.getPhone()))
                tv_mobile.setText("手机号：" + customerServiceBean.getPhone());
            // A positive score is shown both as text and as the star rating. A score of zero or
            // below hides both views.
            if (customerServiceBean.getScore() > 0) {
                tv_score.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                tv_score.setText(customerServiceBean.getScore() + "");
                ratingBar.setRating(customerServiceBean.getScore());
            } else {
                tv_score.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
            }
            // The right-hand title action appears only when getIsEvaluate equals the string "1".
            // It opens CommentConsultantActivity with the adviser's name.
            if (TextUtils.equals("1", customerServiceBean.getIsEvaluate())) {
                new TitleBar(activity).showRight("评价顾问", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, CommentConsultantActivity.class)
                                .putExtra("consultantName", customerServiceBean.getName()));
                    }
                });
            } else {
                new TitleBar(activity).hideRight();
            }
            // This is done last because the tab fragments and titles are built from the bean
            // stored above.
            initTabView();
        }
    }

    @Override
    public void Error(Object... errorMsg) {
        super.Error(errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Enum constants outlive the activity. Clearing their cached fragments stops a later
        // instance from reusing fragments created for this one.
        TabItem.onDestroy();
        customerServiceBean = null;
    }

    /**
     * Event payload carrying a pager position. Event re-evaluates the app bar scroll flags for
     * that page.
     */
    public static class ChangeAppBarLayoutParams {
        public int pagePosition;

        public ChangeAppBarLayoutParams(int pagePosition) {
            this.pagePosition = pagePosition;
        }
    }

    /**
     * Declaration order fixes the page positions 0 to 2. Code above casts values()[1] and
     * values()[2] to specific fragment classes, so reordering breaks those casts.
     */
    private enum TabItem {
        appointment("资料", FragmentPerson.class),
        new_distribution_members("帖子", MomentsListFragment.class),
        membership_recommendation("评价", FragmentConsultantCommentList.class),
        ;
        private String tabName;
        private final Class<? extends Fragment> clazz;
        /**
         * Either created lazily by fragment() or overwritten by instantiateItem with the instance
         * the pager actually holds.
         */
        private Fragment fragment;

        TabItem(String tabName, Class<? extends Fragment> clazz) {
            this.tabName = tabName;
            this.clazz = clazz;
        }

        @NonNull
        public Fragment fragment() {
            // On first use, the fragment is created through its no-arg constructor and given
            // arguments. Any exception falls back to a plain empty Fragment, so the @NonNull
            // return holds.
            if (fragment == null) {
                try {
                    fragment = clazz.newInstance();
                    Bundle bundle = new Bundle();
                    // This is true when MomentsListFragment is assignable to clazz, which holds
                    // for the posts entry. That entry gets the user type and user id. Every other
                    // entry gets the whole bean as a Serializable.
                    if (clazz.isAssignableFrom(MomentsListFragment.class)) {
                        bundle.putString("requestPathType", "others");
                        bundle.putString("userType", "2");
                        // This dereferences customerServiceBean. If fragment() runs before Success
                        // stores the bean, the exception is caught and a blank Fragment is cached
                        // instead.
                        bundle.putString("blogUserId", customerServiceBean.getUserId());
                        bundle.putBoolean("disableLookOtherPost", true);
                    } else {
                        bundle.putSerializable("customerServiceBean", customerServiceBean);
                    }
                    fragment.setArguments(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment = new Fragment();
                }
            }
            return fragment;
        }

        public static void onDestroy() {
            for (TabItem value : TabItem.values()) {
                // This only drops the references. The next fragment() call builds a fresh
                // instance.
                value.fragment = null;
            }
        }
    }

    public void addWx(View view) {
        // Nothing happens until a bean with a non-empty WeChat id has loaded. The View argument is
        // not read.
        if (customerServiceBean == null || TextUtils.isEmpty(customerServiceBean.getWechat())) {
            return;
        }
        // The id is copied first, so it is already available to paste when the dialog offers to
        // open WeChat.
        PhoneUtil.copy(this, customerServiceBean.getWechat());
        new MaterialDialog.Builder(this)
                .content("微信号" + customerServiceBean.getWechat() + "已复制，您可以在微信中直接粘贴搜索。")
                .positiveText("去微信")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getWechatApi();
                    }
                })
                .show();
    }

    /**
     * 打开微信
     */
    private void getWechatApi() {
        // Starts WeChat's launcher activity by explicit component in a new task. If the app is not
        // installed, startActivity throws ActivityNotFoundException and a toast is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortText(activity, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    public void contactGw(View view) {
        // Nothing happens while the bean or its phone number is missing.
        if (customerServiceBean == null || TextUtils.isEmpty(customerServiceBean.getPhone())) {
            return;
        }
        PhoneUtil.call(this, customerServiceBean.getPhone());
    }

    /**
     * This is delivered on the main thread because limitView changes view layout params. Positions
     * other than 1 and 2, including 0, leave the flags unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ChangeAppBarLayoutParams event) {
        if (event.pagePosition == 1) {
            MomentsListFragment momentsListFragment = (MomentsListFragment) TabItem.values()[event.pagePosition].fragment();
            limitView(!momentsListFragment.isCanScroll());
        } else if (event.pagePosition == 2) {
            FragmentConsultantCommentList consultantCommentList = (FragmentConsultantCommentList) TabItem.values()[event.pagePosition].fragment();
            limitView(!consultantCommentList.isCanScroll());
        }
    }

    @Override
    protected String getDescription() {
        // Returns the same label used as the title.
        return "专属顾问";
    }
}
