/*
 * Lets callers read each page's CardView, base elevation and page count.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();
    CardView getCardViewAt(int position);
    int getCount();

}
