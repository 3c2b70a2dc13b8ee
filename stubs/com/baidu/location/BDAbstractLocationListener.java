// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): the device position from the platform's LocationManager and Geocoder.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Reports why locating failed; the stand-in never fails that way, so nothing calls it. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
