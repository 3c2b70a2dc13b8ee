/*
 * Lets the user pick a city from a hot-city section and a full list, then returns cityId,
 * cityName, latitude and longtitude with RESULT_OK. onCreate sets up the list and the letter index
 * bar and sends two requests. One asks for a business-city dictionary that fills the hot section;
 * the other asks for the full city list. Success routes each answer by url. The back arrow, the
 * system back key and the -1 row all return an empty cityId with the current name and coordinates.
 * A city row returns its own id and name unless its isShow is "0". When reLocation has been
 * called, location fixes update the name and coordinates.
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
import android.widget.ImageView;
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
import com.norretra.work91_guangzhou.adapter.AllCityTipsAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.AllCityBean;
import com.norretra.work91_guangzhou.entity.bean.CityBean;
import com.norretra.work91_guangzhou.mvp.search.interfaces.ICityChangedListener;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.norretra.work91_guangzhou.widget.indexingview.IndexingView;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityActivity extends BaseActivity implements ICityChangedListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.all_recycleview)
    RecyclerView all_recycleview;
    @BindView(R.id.iiv)
    IndexingView iiv;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    AllCityTipsAdapter allCityTipsAdapter;
    private LocationService locationService;
    private String cityName;
    /**
     * Both stay 0.0 until a location fix arrives, so callers get 0.0 when no fix came in.
     */
    private double latitude,longtitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);

        // A missing extra leaves cityName null, and the back paths return that null unless a fix
        // replaces it.
        cityName = getIntent().getStringExtra("cityName");

        ImmersionBar.setTitleBar(activity, rlTitleBar);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        TitleBar titleBar = new TitleBar(activity);
        titleBar.setTitle("手动选择城市");

        // The back arrow returns RESULT_OK rather than cancelling, with an empty cityId and the
        // held city and coordinates, the same as onBackPressed.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("cityId", "");
                intent.putExtra("cityName", cityName);
                intent.putExtra("latitude",latitude);
                intent.putExtra("longtitude",longtitude);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        all_recycleview.setLayoutManager(mLayoutManager);

        allCityTipsAdapter = new AllCityTipsAdapter(activity);
        all_recycleview.setAdapter(allCityTipsAdapter);

        allCityTipsAdapter.setOnItemClickListener(new AllCityTipsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // -1 returns the held cityName and coordinates rather than a list entry.
                if (-1 == position) {
                    Intent intent = new Intent();
                    intent.putExtra("cityId", "");
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longtitude",longtitude);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (TextUtils.equals(allCityTipsAdapter.getAllItem().get(position).getIsShow(),"0")){
                    ToastUtils.showToast(activity,"该城市暂未开通服务");
                }else {
                    Intent intent = new Intent();
                    // position indexes getAllItem directly, so the adapter must report a city
                    // index here.
                    intent.putExtra("cityId", allCityTipsAdapter.getAllItem().get(position).getId());
                    intent.putExtra("cityName", allCityTipsAdapter.getAllItem().get(position).getName());
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longtitude",longtitude);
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

                if (TextUtils.equals(letter,"#")){
                    mLayoutManager.scrollToPositionWithOffset(0,0);
                }else {
                    // The first item whose letter starts with the tapped letter wins, and no
                    // match leaves the list in place.
                    Loop:for (int i = 0; i < allCityTipsAdapter.getAllItem().size(); i++) {
                        if (!TextUtils.isEmpty(allCityTipsAdapter.getAllItem().get(i).getLetter()) && allCityTipsAdapter.getAllItem().get(i).getLetter().length()>0){
                            char firstChar = allCityTipsAdapter.getAllItem().get(i).getLetter().charAt(0);
                            if (TextUtils.equals("" +firstChar,letter)){
                                // The target is the city index plus 2. With the first G city at
                                // index 7, the list scrolls to row 9. The adapter must keep
                                // exactly two rows above the cities for this to line up.
                                mLayoutManager.scrollToPositionWithOffset(i+2,0);
                                break Loop;
                            }
                        }
                    }

                }
            }

            @Override
            public void onReset() {
                tips.setVisibility(View.GONE);
                iiv.setBackgroundColor(getResources().getColor(R.color.transparent_all));
            }
        });

        // Both requests use this activity as callback. Success tells them apart by url, so their
        // answers can arrive in either order.
        getCityData();
        getAll();
    }

    @Override
    public void Error(Object... obj) {

    }

    @Override
    public <T extends BaseBean> void Success(String url, T t) {
        // The dictionary answer feeds the hot section and the getCityByPid answer feeds the full
        // list. Each is cast to a raw List.
        if (TextUtils.equals(url,"api/admin/sDict/getDictListByType")){
            List list = (List) t.getData();
            allCityTipsAdapter.addHotItem(list);
        }
        if (TextUtils.equals(url,"api/admin/area/getCityByPid")){
            List list = (List) t.getData();
            allCityTipsAdapter.addAllItem(list);
        }

    }


    private void getCityData(){
        Map<String, String> map = new HashMap<>();
        // type=business_city selects which dictionary the server returns. Only this request turns
        // the loading dialog off; getAll keeps the builder's default.
        map.put("type","business_city");
        new HttpBuilder(activity, "api/admin/sDict/getDictListByType")
                .params(map)
                .isShowDialog(false)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.GET,CityBean.class);
    }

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

        locationService = ((WorkApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();

    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result or a server error leaves name and coordinates as they were.
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError)
                return;
            cityName = bdLocation.getCity();
            // A fix without a city name falls back to the nationwide label, so after any accepted
            // fix the returned name is never empty.
            if (TextUtils.isEmpty(cityName)) cityName = "全国";
            latitude = bdLocation.getLatitude();
            longtitude = bdLocation.getLongitude();

            // Row 0 is redrawn to show the new cityName.
            allCityTipsAdapter.notifyItemChanged(0);
        }
    };


    @Override
    public void onStop() {
        // 关闭定位sdk
        if (locationService != null) {
            // The listener is removed before the shared service is stopped, so later fixes no
            // longer reach this activity.
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("cityId", "");
        intent.putExtra("cityName", cityName);
        intent.putExtra("latitude",latitude);
        intent.putExtra("longtitude",longtitude);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
