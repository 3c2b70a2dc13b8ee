// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): the device position from the platform's LocationManager and Geocoder.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;

    /**
     * Whether a fix also looks up its city and address.
     */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
