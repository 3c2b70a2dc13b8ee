// Stand-in for JPush (cn.jpush.android.api, a push service that cannot be had here): the members the app calls, written from its callers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * The id the push service gave this device; no registration happens here, so it is empty.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
