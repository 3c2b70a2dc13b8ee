/*
 * Callback for a finished job; WriteFileUtil passes the path.
 */
package com.norretra.retrofit.interfaces;

public interface Success {

    void Success(Object result);
}
