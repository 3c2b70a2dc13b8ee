// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): the device position from the platform's LocationManager and Geocoder.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
