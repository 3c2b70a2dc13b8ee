/*
 * Shows stores by city in swipeable tabs. onCreate takes a start position from intent extras,
 * falls back to the saved location bean when both are 0.0, and then requests the city list.
 * Success builds one FragmentStore per city in server order and passes the position only when both
 * coordinates are nonzero. It then binds the pager and tab strip to the titles and fragments.
 * mTitles and mFragments are shared with MyPagerAdapter, so both are filled before the adapter is
 * set.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.LocationBean;
import com.norretra.work91_guangzhou.entity.bean.StoreCityBean;
import com.norretra.work91_guangzhou.widget.FixedViewPager;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 门店信息，按城市分页
 */
public class StoreActivity extends BaseActivity {
    private String[] mTitles;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    FixedViewPager viewPager;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private double startLongtitude;
    private double startLatitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        startLongtitude = getIntent().getDoubleExtra("longtitude", 0.0);
        startLatitude = getIntent().getDoubleExtra("latitude", 0.0);
        // 0.0 is the default for a missing extra, so two zeros mean no position was given: with no
        // extras, (0.0, 0.0) leads to the saved bean, and if none is saved the fragments get no
        // position.
        if (startLongtitude == 0.0 && startLatitude == 0.0) {
            LocationBean locationBean = SPUtils.getObject(activity,
                    "LOCATION_SP_FILE",
                    "LOCATION_BEAN",
                    LocationBean.class);
            if (locationBean != null) {
                startLongtitude = locationBean.getLongtitude();
                startLatitude = locationBean.getLatitude();
            }

        }

        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity).setTitle("门店信息").back();
        getCity();

    }
    @Override
    public <T extends BaseBean> void Success(String url, T data) {
        if (TextUtils.equals(url, "api/recruit/rStore/storeCity")) {
            List<StoreCityBean> cities = (List<StoreCityBean>) data.getData();
            mTitles = new String[cities.size()];
            // Cleared so that a repeated response rebuilds the tabs rather than appending to them.
            mFragments.clear();
            // Index i fills mTitles[i] and mFragments.get(i) for the same city, which keeps tab
            // titles and pages aligned.
            for (int i = 0; i < cities.size(); i++) {
                FragmentStore fragmentStore = FragmentStore.newInstance(cities.get(i).getCityId());
                // Both must be nonzero, so latitude 23.1 with longitude 0.0 is not passed on.
                if (startLongtitude != 0.0 && startLatitude != 0.0) {
                    Log.e("FLJ","===============new FragmentStore就有位置===========");
                    // Takes latitude first, then longitude.
                    fragmentStore.setLatLng(startLatitude, startLongtitude);
                }
                mFragments.add(fragmentStore);
                mTitles[i] = cities.get(i).getCityName();
            }

            // A new adapter is made on each response, so the pager reads the rebuilt lists.
            mAdapter = new MyPagerAdapter(activity.getSupportFragmentManager());
            viewPager.setAdapter(mAdapter);
            tablayout.setViewPager(viewPager, mTitles, activity, mFragments);
            // Opens the first city's tab; with an empty city list the arrays are empty and no page
            // appears.
            viewPager.setCurrentItem(0);

        }
    }
    private void getCity() {
        HashMap<String, String> params = new HashMap<>();
        new HttpBuilder(activity, "api/recruit/rStore/storeCity")
                .params(params)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.GET, StoreCityBean.class);
    }

    /**
     * Failures are ignored here, so the tabs stay empty.
     */
    @Override
    public void Error(Object... args) {

    }


    @Override
    protected String getDescription() {
        return "门店信息";
    }


    /**
     * Reads the shared mFragments and mTitles, so the page count and titles follow the latest
     * Success.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles has one entry per fragment, so any position below getCount is valid.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
