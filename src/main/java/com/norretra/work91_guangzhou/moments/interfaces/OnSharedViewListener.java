package com.norretra.work91_guangzhou.moments.interfaces;

import android.view.View;

/**
 * Told which views take part in the photo viewer's shared-element transition, and which was tapped.
 */
public interface OnSharedViewListener {
    void onSharedViewListener(View[] views, int position);
}
