// Stand-in for BackgroundLibrary (com.noober.background, not served by any registry): the members the app calls, written from its callers.
package com.noober.background;

import android.content.Context;

/**
 * The library draws backgrounds from bl_* attributes in layouts. The layouts here give their
 * backgrounds as ordinary drawables and carry no such attributes, so there is nothing to inject.
 */
public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
