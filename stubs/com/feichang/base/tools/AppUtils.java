// Stand-in for the company library com.feichang.base (not served by any registry): AppUtils, written from its callers.
package com.feichang.base.tools;

import android.content.Context;
import android.provider.Settings;

public class AppUtils {

    /**
     * The device's Android id.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
