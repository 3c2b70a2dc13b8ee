// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): the device position from the platform's LocationManager and Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() reports the newest last known fix of the device's providers to every listener, once,
 * on the main thread.
 */
public class LocationClient {

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Unlike the Baidu SDK, which locates afresh and can repeat at the option's scan span, this
     * reads only the providers' last known fixes, once, on the next main-looper turn; calling stop
     * before then cancels the report.
     */
    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started)
                return;
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners))
                listener.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime()))
                    best = fix;
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        // When no provider has a fix or location permission is missing, the result is type 62 at
        // 0, 0 with no city or address.
        if (best == null)
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null);
        String city = null, address = null;
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    city = found.get(0).getLocality();
                    address = found.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                // no geocoder answer: position only
            }
        }
        return new BDLocation(BDLocation.TypeGpsLocation, best.getLatitude(), best.getLongitude(), city, address);
    }
}
