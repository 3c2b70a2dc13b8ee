package com.norretra.retrofit.interfaces;

public interface Progress {

    /**
     * @param progress the part done, from 0 to 1
     */
    void progress(float progress);
}
