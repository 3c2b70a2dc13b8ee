package com.norretra.retrofit.interfaces;

import com.norretra.retrofit.BaseBean;

/**
 * The reply of HttpBuilder.request: Success(url, bean) when rel is true, else
 * Error(status, message, url).
 */
public interface ResultCallBack {

    <T extends BaseBean> void Success(String url, T bean);

    void Error(Object... args);
}
