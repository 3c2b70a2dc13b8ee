/*
 * Lets the user pick a city from a full list and returns the choice to the caller with RESULT_OK.
 * onCreate reads the starting city name and the isShowLocation flag, sets up the list and the
 * letter index bar, starts location updates, then requests the city list. Success appends that
 * list to the adapter. A click on a city returns its id and name. A click reported as -1 returns
 * an empty id with whatever cityName holds, which location fixes may have replaced. reLocation
 * registers the location listener and onStop removes it.
 */
package com.norretra.work91_guangzhou.mvp.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.LocationService;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.AllCityBean;
import com.norretra.work91_guangzhou.mvp.search.adapter.AllCityAdapter;
import com.norretra.work91_guangzhou.mvp.search.interfaces.ICityChangedListener;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.norretra.work91_guangzhou.widget.indexingview.IndexingView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

public class ChooseAllCityActivity extends BaseActivity implements ICityChangedListener {

    @BindView(R.id.all_recycleview)
    RecyclerView all_recycleview;
    @BindView(R.id.iiv)
    IndexingView iiv;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    AllCityAdapter allCityAdapter;
    private LocationService locationService;
    /**
     * Starts as the caller's extra, is overwritten by each location fix, and is exposed through
     * getCity.
     */
    private String cityName;
    boolean isShowLocation;//是否显示定位那一项

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);

        // A missing extra leaves cityName null until a fix arrives; isShowLocation falls back to
        // false.
        cityName = getIntent().getStringExtra("cityName");
        isShowLocation = getIntent().getBooleanExtra("isShowLocation",false);

        ImmersionBar.setTitleBar(activity, rlTitleBar);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        TitleBar titleBar = new TitleBar(activity);
        titleBar.setTitle("选择城市").back();

        // Kept as a field so the index bar handler can scroll to a given position.
        mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        all_recycleview.setLayoutManager(mLayoutManager);

        allCityAdapter = new AllCityAdapter(activity,isShowLocation);
        all_recycleview.setAdapter(allCityAdapter);

        allCityAdapter.setOnItemClickListener(new AllCityAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // -1 returns an empty cityId with the current cityName, which is the located city
                // if a fix has come in.
                if (-1 == position) {
                    Intent intent = new Intent();
                    intent.putExtra("cityId", "");
                    intent.putExtra("cityName", cityName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    // position indexes getAllItem directly, so it must be a city index, not a row
                    // index that includes the location row.
                    intent.putExtra("cityId", allCityAdapter.getAllItem().get(position).getId());
                    intent.putExtra("cityName", allCityAdapter.getAllItem().get(position).getName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        iiv.setOnLetterChangeListener(new IndexingView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                tips.setVisibility(View.VISIBLE);
                iiv.setBackgroundColor(getResources().getColor(R.color.transparent_all));
                tips.setText(letter);

                // "#" jumps to row 0, the very top of the list.
                if (TextUtils.equals(letter,"#")){
                    mLayoutManager.scrollToPositionWithOffset(0,0);
                }else {
                    // The location row, when shown, sits above the cities, so city i is row i + 1.
                    int adjust = isShowLocation?1:0;
                    // Linear scan where the first match wins. Example: with the location row shown
                    // and the first C city at index 4, adjust is 1, so the list scrolls to row 5.
                    Loop:for (int i = 0; i < allCityAdapter.getAllItem().size(); i++) {
                        // Cities with a null or empty letter are skipped so charAt(0) cannot
                        // throw.
                        if (!TextUtils.isEmpty(allCityAdapter.getAllItem().get(i).getLetter()) && allCityAdapter.getAllItem().get(i).getLetter().length()>0){
                            char firstChar = allCityAdapter.getAllItem().get(i).getLetter().charAt(0);
                            // The match is exact and case-sensitive, so the letter field must use
                            // the same case as the index bar.
                            if (TextUtils.equals("" +firstChar,letter)){
                                mLayoutManager.scrollToPositionWithOffset(i+adjust,0);
                                break Loop;
                            }
                        }
                    }

                }
            }

            @Override
            public void onReset() {
                // Lifting off the bar hides the letter bubble; the bar background stays the same
                // transparent color as during dragging.
                tips.setVisibility(View.GONE);
                iiv.setBackgroundColor(getResources().getColor(R.color.transparent_all));
            }
        });

        //百度定位
        reLocation();

        getAll();
    }

    @Override
    public void Error(Object... obj) {

    }

    @Override
    public <T extends BaseBean> void Success(String url, T t) {
        // Only the getCityByPid response is handled. Its data is cast to a raw List and appended,
        // so a second response would add the cities again.
        if (TextUtils.equals(url,"api/admin/area/getCityByPid")){
            List list = (List) t.getData();
            allCityAdapter.addAllItem(list);
        }

    }

    /**
     * Sends an empty parameter map; this activity is the callback, so the answer arrives in
     * Success.
     */
    private void getAll(){
        HashMap<String, String> map = new HashMap<>();
        new HttpBuilder(activity,"api/admin/area/getCityByPid")
                .params(map)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.GET,AllCityBean.class);
    }

    @Override
    public String getCity() {
        return cityName;
    }

    LinearLayoutManager mLayoutManager;
    @Override
    public void reLocation() {

        // The service is taken from the application object, so it is shared with the rest of the
        // app. onStop removes this screen's listener and stops the service.
        locationService = ((WorkApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();

    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result or a server error leaves cityName untouched. Any other location type
            // overwrites it with whatever getCity() returns.
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError)
                return;
                cityName = bdLocation.getCity();

            // Only row 0 is redrawn so it picks up the new cityName; the other rows are left
            // alone.
            allCityAdapter.notifyItemChanged(0);
        }
    };


    @Override
    public void onStop() {
        // 关闭定位sdk
        if (locationService != null) {
            // The listener is removed before stopping, so later fixes no longer write into this
            // activity.
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onStop();

    }
}
