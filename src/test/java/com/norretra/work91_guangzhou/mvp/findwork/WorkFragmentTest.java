/*
 * Drives the home job list inside MainActivity under Robolectric, with location permission and a
 * GPS fix set up before every test. Each test calls open to build the activity and pick up the
 * fragment and its RecyclerView. Because list data arrives asynchronously, tests wait on adapter
 * counts before touching rows. row forces a layout so the requested view holders exist, and click
 * idles the main looper so work posted by a tap runs before the asserts.
 */
package com.norretra.work91_guangzhou.mvp.findwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.feichang.base.tools.SPUtils;
import com.norretra.retrofit.HttpUtil;
import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.adapter.HomeWorkAdapter;
import com.norretra.work91_guangzhou.entity.bean.LocationBean;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.mvp.findwork.view.WorkFragment;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.mvp.search.view.ChooseCityActivity;
import com.norretra.work91_guangzhou.mvp.search.view.SearchResultActivity;
import com.norretra.work91_guangzhou.ui.JobDetailActivity;
import com.norretra.work91_guangzhou.ui.StoreActivity;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * Relies on waitFor, type, loginAs and the PHONE and PASSWORD constants inherited from ScreenTest.
 */
public class WorkFragmentTest extends ScreenTest {

    /**
     * Set together by open, so every test must call open before using these three fields; a second
     * open replaces all of them.
     */
    private MainActivity main;
    private WorkFragment work;
    private RecyclerView list;

    /** The device knows where it is; the stand-in's geocoder finds no city there. */
    @Before
    public void placeDevice() {
        Context app = RuntimeEnvironment.getApplication();
        // Permission is granted on the application's shadow before any activity is built, so the
        // fragment's location lookup is allowed from its first run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        // Stamped with the current time; listsJobsNearMePagesAndRefreshes later finds this
        // latitude, 23.13, stored under LOCATION_BEAN.
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled as well as given a last known fix, and both calls name the same
        // GPS provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private void open(boolean firstRun) {
        // The flag is stored inverted: open(true) writes firstinto=false, the case in which the
        // guide overlay appears, and open(false) writes true.
        sp().setValue("firstinto", !firstRun);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assumes the work fragment is the first fragment in the manager once setup has run.
        work = (WorkFragment) main.getSupportFragmentManager().getFragments().get(0);
        list = work.recyclerView;
    }

    private View row(int position) {
        // Exact 480x4000 specs give the list room to bind the rows asked for.
        // findViewHolderForAdapterPosition returns null for an unbound position, and itemView
        // would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(View view) {
        view.performClick();
        // Idling runs what the click posted, such as an activity start, before the caller checks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsJobsNearMePagesAndRefreshes() {
        open(false);
        // Positions 0 to 2 hold the banner, menu and marquee rows and position 3 the first job, so
        // 13 rows leaves ten job rows on the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // The location is known, but the label still shows 全国 because no city is resolved for it.
        assertEquals("全国", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(23.13, SPUtils.getObject(main, "LOCATION_SP_FILE", "LOCATION_BEAN", LocationBean.class).getLatitude(), 1e-6);
        // Called with null rather than a refresh layout; 13 rising to 18 shows that five rows were
        // appended.
        work.onLoadMore(null);
        waitFor(() -> list.getAdapter().getItemCount() == 18);
        work.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) main.findViewById(R.id.refreshLayout));
        // A refresh replaces the appended page with the first one, taking the count back from 18
        // to 13.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void showsBannersAndTheSubsidyMarquee() {
        open(false);
        // Waits for rows and banners together, since the banner list can fill after the rows do.
        waitFor(() -> list.getAdapter().getItemCount() == 13 && ((HomeWorkAdapter) list.getAdapter()).getBannerList().size() == 2);
        assertEquals(2, ((android.support.v4.view.ViewPager) row(0)).getAdapter().getCount());
        ViewGroup marquee = (ViewGroup) row(2);
        // The marquee row is bound before its three lines are added, which is why a second wait is
        // needed.
        waitFor(() -> marquee.getChildCount() == 3);
        CharSequence line = ((TextView) marquee.getChildAt(0)).getText();
        assertEquals("恭喜138****5678获得50元补助！！", line.toString());
        Spanned spans = (Spanned) line;
        // The amount inside the line carries a ForegroundColorSpan, and its range covers just 50元.
        ForegroundColorSpan red = spans.getSpans(0, line.length(), ForegroundColorSpan.class)[0];
        assertEquals("50元", line.subSequence(spans.getSpanStart(red), spans.getSpanEnd(red)).toString());
        assertEquals("恭喜138****0000获得100元补助！！", ((TextView) marquee.getChildAt(2)).getText().toString());
    }

    @Test
    public void menuOpensStoresAndWeekPay() {
        open(false);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        click(row(1).findViewById(R.id.tv_store));
        // getNextStartedActivity takes the intent off the queue, so the next call sees only the
        // intent started by the next click.
        Intent stores = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), stores.getComponent().getClassName());
        click(row(1).findViewById(R.id.tv_hour));
        Intent week = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), week.getComponent().getClassName());
        assertEquals("1", week.getStringExtra("weekWage"));
        // The week-pay entry passes weekWage "1" and, as cityName, the current location label.
        assertEquals("全国", week.getStringExtra("cityName"));

        // Built from the captured intent, so the store screen gets exactly the extras the menu
        // sent.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, stores).setup().get();
        android.support.v4.view.ViewPager pager = store.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("广州", pager.getAdapter().getPageTitle(0));
        // Idles again so the pager's first fragment has created its view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stores0 = ((android.support.v4.app.Fragment) store.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.recyclerView);
        waitFor(() -> stores0.getAdapter() != null && stores0.getAdapter().getItemCount() == 2);
    }

    @Test
    public void firstRunShowsTheGuideThenTheWeeklyPopup() {
        open(true);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // row(0) lays the list out. The explicit global-layout dispatch then runs the listeners
        // the guide needs before it turns visible.
        row(0);
        list.getViewTreeObserver().dispatchOnGlobalLayout();
        View guide = main.findViewById(R.id.guideView);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // three taps on the screen, over the job rows beneath the guide, step through it
        View screen = main.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
            // Idling after each down-up pair lets one guide step finish before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, guide.getVisibility());
        // The taps land over job rows yet start no activity, so the guide consumes them.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Once the guide is gone, the popup window is the latest one the application has seen. Its
        // image opens the web page, with the address passed as the url extra.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.iv_dialog).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(HiPanWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://promo.example/zzj.html?type=common", web.getStringExtra("url"));

        // Rebuilding with firstRun false shows the guide stays hidden on a later start.
        open(false);
        assertEquals(View.GONE, main.findViewById(R.id.guideView).getVisibility());
    }

    @Test
    public void messageIconNeedsLogin() {
        open(false);
        click(main.findViewById(R.id.iv_msg));
        // Logged out, the icon leads to LoginActivity. After loginAs the same icon switches to the
        // second button of rg_tab instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        loginAs(PHONE, PASSWORD);
        click(main.findViewById(R.id.iv_msg));
        assertTrue(((RadioButton) ((ViewGroup) main.findViewById(R.id.rg_tab)).getChildAt(1)).isChecked());
    }

    @Test
    public void jobRowOpensDetailAndPickedCityReloads() {
        open(false);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        click(row(3));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked job reaches the detail screen as a serialized RowsBean under jobBean.
        assertEquals("j1", ((WorkBean.RowsBean) detail.getSerializableExtra("jobBean")).getId());

        click(main.findViewById(R.id.tv_location));
        assertEquals(ChooseCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Hands the fragment the result a city pick would return, with request code 1. The list
        // reloads for that city id and drops from 13 rows to 5.
        work.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("cityName", "深圳").putExtra("cityId", "440300"));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("深圳", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());

        // An empty cityId ends in the empty state text instead of a list.
        work.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("cityName", "北京").putExtra("cityId", ""));
        TextView state = main.findViewById(R.id.tv_state);
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", state.getText().toString());
    }

    @Test
    public void failedFirstLoadShowsTheErrorState() {
        // Points HttpUtil at port 1 on the local host before the activity exists, so the first
        // load fails and tv_state shows the error text.
        HttpUtil.init("http://127.0.0.1:1/", new HashMap<>());
        open(false);
        TextView state = main.findViewById(R.id.tv_state);
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("加载失败，请稍后重试", state.getText().toString());
    }
}
