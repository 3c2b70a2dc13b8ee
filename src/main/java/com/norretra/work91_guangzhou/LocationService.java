/*
 * Wraps one Baidu LocationClient. Listeners register on it and an option configures it, while
 * start and stop do nothing when the client is already in that state.
 */
package com.norretra.work91_guangzhou;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client, shared by every screen that locates the user.
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        // A null listener is ignored rather than passed to the client.
        if (listener != null)
            client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null)
            client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        if (option != null) {
            // A running client is stopped before the new option is set, and it stays stopped; call
            // start again to locate with the new option.
            if (client.isStarted())
                client.stop();
            client.setLocOption(option);
        }
    }

    /**
     * A fix with its city and address.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Every setting other than the address keeps the library's default.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        if (!client.isStarted())
            client.start();
    }

    public void stop() {
        if (client.isStarted())
            client.stop();
    }
}
