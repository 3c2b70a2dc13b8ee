/*
 * Lets the city list's header read the current city and ask for relocation.
 */
package com.norretra.work91_guangzhou.mvp.search.interfaces;

public interface ICityChangedListener {
    String getCity();

    void reLocation();
}
