package com.norretra.work91_guangzhou.moments.interfaces;

/**
 * A host whose title names the user whose posts its list shows.
 */
public interface ModifyTitleListener {
    void setTitle(String title);
}
