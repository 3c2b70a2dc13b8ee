// Stand-in for the company library com.feichang.base (not served by any registry): LogUtil, written from its callers.
package com.feichang.base.tools;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
