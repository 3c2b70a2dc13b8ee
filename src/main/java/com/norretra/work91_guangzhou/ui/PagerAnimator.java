package com.norretra.work91_guangzhou.ui;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The item animator of the invited-friends list: rows fade in and out.
 */
public class PagerAnimator extends DefaultItemAnimator {
}
