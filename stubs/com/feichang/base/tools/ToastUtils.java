// Stand-in for the company library com.feichang.base (not served by any registry): ToastUtils, written from its callers.
package com.feichang.base.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showShortText(Context context, String message) {
        show(context, message);
    }

    private static void show(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message))
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
