/*
 * Holds one position with its city and address. The constructor sets all four fields, and no code
 * here changes them afterwards.
 */
package com.norretra.work91_guangzhou.entity.bean;

/**
 * The last position located, saved as LOCATION_BEAN in LOCATION_SP_FILE.
 */
public class LocationBean {
    private double latitude;//纬度
    /**
     * No range check is made on either coordinate; both are stored exactly as passed in.
     */
    private double longtitude;//经度
    private String city;
    private String address;

    public LocationBean(double latitude, double longtitude, String city, String address) {
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.city = city;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
