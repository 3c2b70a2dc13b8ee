package com.norretra.work91_guangzhou;

import android.app.Application;

import com.norretra.retrofit.HttpUtil;
import com.feichang.base.tools.SpUtil;
import com.norretra.work91_guangzhou.common.Const;

import java.util.HashMap;
import java.util.Map;

public class WorkApplication extends Application {

    private static WorkApplication instance;

    public LocationService locationService;

    public static WorkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        initHttp();
        locationService = new LocationService(this);
    }

    /**
     * (Re)builds the HTTP layer on the server's base url, sending the stored token with every
     * call. Runs again after every change of the token.
     */
    public void initHttp() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Const.TOKEN, new SpUtil(this, "sputil").getStringValue(Const.TOKEN));
        HttpUtil.init(getString(R.string.base_url), headers);
    }
}
