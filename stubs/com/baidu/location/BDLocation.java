// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): the device position from the platform's LocationManager and Geocoder.
package com.baidu.location;

/**
 * One fix: TypeGpsLocation with position, city and address, or TypeCriteriaException when the
 * device knows no position.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude, longitude;
    private final String city, addrStr;

    BDLocation(int locType, double latitude, double longitude, String city, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
