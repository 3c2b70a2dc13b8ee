/*
 * Home job-list screen with a banner, a marquee and a paged job list, all shown in one
 * RecyclerView through HomeWorkAdapter. A WorkPresenter makes the requests and reports back
 * through the WorkView callbacks: replaceListData and addListData fill the list, setBannerView and
 * setMaqueeView fill the header rows, and the complete and error callbacks close the pull-refresh
 * state. The page field is shared by those calls: a refresh resets it to 1, a full replace sets it
 * to 2, and each non-empty append adds one. On setup the fragment starts location, and the
 * location callback sets the city and requests the list. Scrolling fades the title bar background
 * in over the banner. On first launch, a GuideLayoutListener runs the guide, which ends in the
 * week popup.
 */
package com.norretra.work91_guangzhou.mvp.findwork.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.norretra.work91_guangzhou.LocationService;
import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.adapter.HomeWorkAdapter;
import com.norretra.work91_guangzhou.base.BasePullRefreshFragment;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.entity.bean.BannerBean;
import com.norretra.work91_guangzhou.entity.bean.LocationBean;
import com.norretra.work91_guangzhou.entity.bean.MaqueeInfoBean;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.event.MsgHintEvent;
import com.norretra.work91_guangzhou.mvp.findwork.presenter.WorkPresenter;
import com.norretra.work91_guangzhou.mvp.findwork.presenter.WorkPresenterImpl;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.mvp.search.view.ChooseCityActivity;
import com.norretra.work91_guangzhou.mvp.search.view.SearchActivity;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;
import com.feichang.base.tools.AppUtils;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.SpUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhl.userguideview.UserGuideView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BasePullRefreshFragment implements WorkView {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_title)
    RelativeLayout tvTitle;
    @BindView(R.id.unRead_hint)
    TextView unRead_hint;
    @BindView(R.id.content)
    ViewGroup content;

    /**
     * The page number sent with the next list request, with limit rows per page.
     */
    int page = 1;
    int limit = 10;

    String cityId = "";
    String cityName = "全国";

    WorkPresenter workPresenter;

    HomeWorkAdapter workAdapter;
    boolean isHide = false;

    /**
     * Sum of all vertical scroll deltas since the last reset; it is set back to 0 after a refresh
     * and after a city change.
     */
    int mDistance = 0;//滑动的距离
    /**
     * maxDistance is the scroll distance at which the title bar becomes fully opaque; alpha is the
     * last value computed from mDistance, from 0 to 255.
     */
    int maxDistance = 255, alpha;
    int bannerHeight;
    private PopupWindow popWindow;
    /**
     * When false, scrolling leaves the title bar alpha alone, because without banners the bar
     * keeps an opaque default background.
     */
    private boolean isBannerShow = false;

    SpUtil spUtil;
    /**
     * Looked up in the host activity's layout, not this fragment's, and driven by
     * GuideLayoutListener.
     */
    UserGuideView guideView;
    private LocationService locationService;

    @Override
    protected View getViewRoot(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fixes bannerHeight and maxDistance from the screen width each time the view is created.
        computeBannerHeight();
        return inflater.inflate(R.layout.fragment_work, container, false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("FLJ", "onVisible");
        // The adapter exists only after initData, so calls made before then are skipped.
        if (workAdapter != null) {
            startFlipping();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        Log.e("FLJ", "onInvisible");
        if (workAdapter != null) {
            stopFlipping();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so msgEvent receives events only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    private void startFlipping() {
        Log.e("FLJ", "startFlipping");
        if (workAdapter != null) {
            workAdapter.startFlipping();
        }
    }

    private void stopFlipping() {
        Log.e("FLJ", "stopFlipping");
        if (workAdapter != null) {
            workAdapter.stopFlipping();
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            //注销监听
            locationService.unregisterListener(mListener);
            //停止定位服务
            locationService.stop();
        }
        super.onStop();
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that report a server error or a criteria exception are ignored, and so are
            // null ones. In those cases the city name and stored coordinates stay unchanged.
            if (location != null && location.getLocType() != BDLocation.TypeServerError && location.getLocType() != BDLocation.TypeCriteriaException) {
                Log.e("jbw", "==========111" + location.getLocType());
                //定位位置
                cityName = location.getCity();
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "全国";
                }
                tvLocation.setText(cityName);
                //存储起来
                SPUtils.saveObject(activity,
                        "LOCATION_SP_FILE",
                        "LOCATION_BEAN",
                        new LocationBean(
                                location.getLatitude(),
                                location.getLongitude(),
                                location.getCity(),
                                location.getAddrStr()));
                if (workAdapter != null) {
                    workAdapter.setLatLng(location.getLatitude(), location.getLongitude());
                }
            }
            // The list is requested whether or not the fix was usable, so it still loads using the
            // previous or default cityName.
            workPresenter.getWorkList(page, limit, cityName, true);

        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            Log.e("jbw", "==========1==         " + locType);
            Log.e("jbw", "==========2==          " + diagnosticType);
            Log.e("jbw", "==========3==          " + diagnosticMessage);
        }
    };

    private void computeBannerHeight() {

        // Keeps a 375:160 width-to-height ratio. Example: a width of 1080 px gives 1080*160/375 =
        // 460 px (integer division).
        bannerHeight = AppUtils.getWidth(activity) * 160 / 375;

        // The banner height minus the title bar height (45dp) and the status bar height. Example:
        // 460 - 135 - 72 = 253 px on a 3x screen with a 72 px status bar.
        maxDistance = bannerHeight - getResources().getDimensionPixelSize(R.dimen.dp45) - ImmersionBar.getStatusBarHeight(activity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a null presenter. initData always replaces it with a new instance.
        if (workPresenter == null) {
            workPresenter = new WorkPresenterImpl(getActivity(), this);
        }

        // Banners are requested again on every resume.
        workPresenter.getBanner();

        //友盟统计
        MobclickAgent.onPageStart("home_work");
        MobclickAgent.onEvent(mContext, "home_work", "进入首页找工作");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("home_work");
    }

    @Override
    protected void initData() {
        guideView = (UserGuideView) activity.findViewById(R.id.guideView);
        ImmersionBar.setTitleBar(getActivity(), tvTitle);
        spUtil = new SpUtil(getActivity(), "sputil");


        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Item animations are turned off for list updates.
        recyclerView.setItemAnimator(null);
        workAdapter = new HomeWorkAdapter(getActivity(), bannerHeight, this);
        recyclerView.setAdapter(workAdapter);
        workPresenter = new WorkPresenterImpl(getActivity(), this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("FLJ", "-----onScrolled dy  " + dy);
                mDistance += dy;//mDistance+=dy 累计相加dy
                Log.e("FLJ", "-----onScrolled mDistance  " + mDistance);

                // Turns the scrolled distance into an alpha clamped to 0 through 255. Example:
                // mDistance 126 with maxDistance 253 gives percent 0.498, so alpha is 127;
                // scrolling past 253 keeps it at 255.
                float percent = mDistance * 1.0f / maxDistance;
                Log.e("FLJ", "-----onScrolled percent  " + percent);
                if (percent > 1.0f) {
                    percent = 1.0f;
                } else if (percent < 0f) {
                    percent = 0f;
                }
                alpha = (int) (percent * 255);
                Log.e("FLJ", "-----onScrolled alpha   " + alpha);
                if (isBannerShow) {
                    tvTitle.getBackground().setAlpha(alpha);
                }
            }
        });
        fetchData();
        // The location service is shared through the application object. The first job-list
        // request comes from mListener once a fix arrives.
        locationService = ((WorkApplication) mContext.getApplication()).locationService;
        //注册监听函数
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();// 定位SDK
        // The guide shows on the first start only; it begins once the list has laid out its rows.
        if (spUtil.getBoolValue("firstinto")) {
            guideView.setVisibility(View.GONE);
        } else {
            spUtil.setValue("firstinto", true);
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
        }
    }

    private void animateOut(ImageView fab) {
        // Moves the image right by its own width plus its right margin, which places it just past
        // the parent's right edge.
        final int rightMargin = ((RelativeLayout.LayoutParams) fab.getLayoutParams()).rightMargin;
        fab.animate().translationX(fab.getWidth() + rightMargin).setInterpolator(new LinearInterpolator()).start();
    }

    private void animateIn(final ImageView fab) {

        // Waits 300 ms, then slides the image back to its laid-out position.
        fab.postDelayed(new Runnable() {
            @Override
            public void run() {
                fab.animate().translationX(0).setInterpolator(new LinearInterpolator()).start();
            }
        }, 300);

    }


    @OnClick({R.id.iv_msg, R.id.tv_location, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                // Messages need a stored token; without one the login screen opens instead.
                if (TextUtils.isEmpty(spUtil.getStringValue(Const.TOKEN))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    EventBus.getDefault().post(new MainActivity.ToMainEvent(1));
                }
                break;
            case R.id.tv_location:
                Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
                intent.putExtra("cityName", cityName);
                // Request code 1 is the one onActivityResult checks for the chosen city.
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            cityName = data.getStringExtra("cityName");
            cityId = data.getStringExtra("cityId");
            // 0 is the fallback when an extra is missing, so a coordinate of exactly 0 leaves the
            // adapter's position unchanged.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longtitude = data.getDoubleExtra("longtitude", 0);
            if (workAdapter != null && latitude != 0 && longtitude != 0) {
                workAdapter.setLatLng(latitude, longtitude);
            }
            tvLocation.setText(TextUtils.isEmpty(cityName) ? "全国" : cityName);
            // Resetting the scroll state before initTitlebarAlpha makes the title bar start
            // transparent again over the banner. autoRefresh then leads to onRefresh, which
            // reloads page 1 for the new city.
            alpha = 0;
            mDistance = 0;
            initTitlebarAlpha();//顶部刷新
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public String getCityName() {
        return cityName;
    }


    @Override
    public Context getWorkContext() {
        return getActivity();
    }

    @Override
    public void replaceListData(List<WorkBean.RowsBean> listData) {
        // Page 1 has just replaced the list, so the next load-more asks for page 2.
        page = 2;
        Log.e("yaphets", "replaceListData");
        workAdapter.replaceFactoryItem(listData);
    }


    @Override
    public void addListData(List<WorkBean.RowsBean> listData) {
        Log.e("yaphets", "addListData");
        // page advances only on a non-empty result, so an empty page is asked for again on the
        // next load-more.
        if (listData != null && listData.size() > 0) {
            Log.e("yaphets", "listData!=null add");
            page += 1;
            workAdapter.addFactoryItem(listData);
        }
    }


    @Override
    public void setBannerView(List<BannerBean> bannerBeans) {
        workAdapter.addBannerItem(bannerBeans);
        initTitlebarAlpha();//顶部刷新
    }

    private void initTitlebarAlpha() {
        // With banners, the bar uses the shape background at the current scroll alpha. Without
        // them, it uses an opaque default background and scrolling stops changing it.
        if (workAdapter != null && workAdapter.getBannerList() != null && workAdapter.getBannerList().size() > 0) {
            Log.e("FLJ", "-----请求到数据变化顶栏背景----");
            isBannerShow = true;
            tvTitle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape));
            tvTitle.getBackground().setAlpha(alpha);
        } else {
            isBannerShow = false;
            tvTitle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.default_home_actionbar_shape));
            tvTitle.getBackground().setAlpha(255);
        }
    }


    @Override
    public void setMaqueeView(List<MaqueeInfoBean> maqueeInfoBeans) {
        List<CharSequence> list = new ArrayList<>();
        for (MaqueeInfoBean bean : maqueeInfoBeans) {
            String phone;
            // A missing phone number, or one shorter than 11 characters, is shown as a fixed
            // masked number. Otherwise characters 0 to 2 and 7 to 10 are kept and the middle four
            // are masked.
            if (TextUtils.isEmpty(bean.getPhone()) || bean.getPhone().length() < 11) {
                phone = "138****0000";
            } else {
                String startStr = bean.getPhone().substring(0, 3);
                String endStr = bean.getPhone().substring(7, 11);
                phone = startStr + "****" + endStr;
            }
            String money = bean.getAmount() + "";
            String finalContent = "恭喜" + phone + "获得" + money + "元补助！！";
            SpannableString spannableString = new SpannableString(finalContent);
            //高亮金额及其后的“元”字
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_ff5b3e)), 15, 15 + money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            list.add(spannableString);
        }
        workAdapter.addMoneyItem(list);
    }


    @Override
    public void onRefreshComplete() {
        Log.i("FLJ", "<<<<<<<<<<<<<onRefreshComplete<<<<<<<<<<<<<<");
        refreshLayout.finishRefresh();
        recyclerView.scrollToPosition(0);
        mDistance = 0;
        Log.e("yaphets", "recyclerView.getScrollY()->" + recyclerView.getScrollY());
        refreshLayout.finishLoadMore();
        //如果请求回来的数据为空时禁止上拉加载，否则允许
        if (workAdapter.isWorkListEmpty()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            hideAll();
            refreshLayout.setEnableLoadMore(true);
        }
        if (workAdapter.getItemCount() == 0) {
            showNoDataState();
        }
        // Clears any no-more-data state left by onLoadMoreNoMoreData, so paging can start again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMoreComplete() {
        Log.i("FLJ", "<<<<<<<<<<<<<onLoadMoreComplete<<<<<<<<<<<<<<");
        hideAll();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMoreNoMoreData() {
        Log.e("FLJ", "<<<<<<<<<<<<<onLoadMoreNoMoreData<<<<<<<<<<<<<<");
        hideAll();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getWorkError(Object... objects) {
        // Skipped when the refresh layout or adapter is not set yet, so an early error does not
        // touch missing views.
        if (refreshLayout != null && workAdapter != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            //没有数据时显示错误状态
            if (workAdapter.getItemCount() == 0) {
                showErrorState();
            }
            //只有请求回来的数据不为空时才允许加载更多
            if (workAdapter.isWorkListEmpty()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                hideAll();
                refreshLayout.setEnableLoadMore(true);
            }
        }

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Load-more stays off while a refresh is running. onRefreshComplete or getWorkError turns
        // it back on.
        refreshlayout.setEnableLoadMore(false);
        page = 1;
        workPresenter.getBanner();
        workPresenter.getWorkList(page, limit, cityName, false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        Log.i("FLJ", "<<<<<<<<<<<<<onLoadMore<<<<<<<<<<<<<<");
        // Uses the current page, which replaceListData and addListData keep one ahead of the last
        // page loaded.
        workPresenter.getWorkList(page, limit, cityName, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgHintEvent event) {
        if (!event.isHasUnreadMsg) {
            unRead_hint.setVisibility(View.GONE);
        } else {
            unRead_hint.setVisibility(View.VISIBLE);
        }
    }

    final void showWeekPop() {
        @SuppressLint("InflateParams") View popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_home, null);
        // A full-screen popup with a close button and a tappable image that opens a web page.
        popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout rl_dialog = (RelativeLayout) popupView.findViewById(R.id.rl_dialog);
        ImageView iv_dialog = (ImageView) popupView.findViewById(R.id.iv_dialog);
        ImageView iv_close=(ImageView) popupView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        iv_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HiPanWebViewActivity.class);
                intent.putExtra("title", "周周奖");
                // The user id stored under Const.USERID is added to the page address only when it
                // is not empty.
                if (TextUtils.isEmpty(new SpUtil(mContext, "sputil").getStringValue(Const.USERID))) {
                    intent.putExtra("url", "http://promo.example/zzj.html?type=common");
                } else {
                    intent.putExtra("url", "http://promo.example/zzj.html?type=common&id=" + new SpUtil(mContext, "sputil").getStringValue(Const.USERID));
                }
                mContext.startActivity(intent);
                popWindow.dismiss();
            }
        });
        // Focusable and outside-touchable, plus a background drawable, let a tap outside the
        // content or the back key dismiss the popup.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.update();
        popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_VERTICAL, 0, 0);

    }


    private void fetchData() {

    }

}
