/*
 * Stores a latitude and a longitude fixed by the constructor; being Serializable, both doubles can
 * be written by Java object serialization.
 */
package com.norretra.work91_guangzhou.entity.bean;

import java.io.Serializable;

public class CoordinateBean implements Serializable {
    private double latitude;//纬度
    private double longtitude;//经度

    public CoordinateBean(double latitude, double longtitude) {
        this.latitude = latitude;
        this.longtitude = longtitude;
    }
}
