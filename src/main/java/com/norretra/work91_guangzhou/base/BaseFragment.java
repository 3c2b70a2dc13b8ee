package com.norretra.work91_guangzhou.base;

import android.support.v4.app.Fragment;

/**
 * Base of the plain (not lazily loaded) fragments.
 */
public class BaseFragment extends Fragment {
}
