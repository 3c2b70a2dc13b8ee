// Stand-in for the company library com.feichang.base (not served by any registry): DensityUtil, written from its callers.
package com.feichang.base.tools;

import android.content.Context;

public class DensityUtil {

    /**
     * The screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
