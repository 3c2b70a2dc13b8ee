/*
 * Callback for a failure, such as WriteFileUtil's write error.
 */
package com.norretra.retrofit.interfaces;

public interface Error {

    void Error(Throwable error);
}
