package com.norretra.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the one Retrofit service, the headers sent on every call, and the calls under way by tag
 * and url. Replies reach the main looper, as on a device.
 */
public class HttpUtil {

    private static HttpUtil mInstance;

    private final ApiService service;
    private final Map<String, String> headers;
    private final List<Object[]> calls = new ArrayList<>();

    private HttpUtil(String baseUrl, Map<String, String> headers) {
        this.headers = new HashMap<>(headers);
        Handler main = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .callbackExecutor(main::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * (Re)initialises the singleton; the headers go on every call.
     */
    public static synchronized void init(String baseUrl, Map<String, String> headers) {
        mInstance = new HttpUtil(baseUrl, headers);
    }

    public static HttpUtil getmInstance() {
        return mInstance;
    }

    public static ApiService getService() {
        return mInstance.service;
    }

    public static boolean checkNULL(String str) {
        return str == null || str.trim().isEmpty() || "null".equals(str);
    }

    /**
     * A copy without null keys or values, every value as text (callers put numbers in too).
     */
    public static Map<String, String> checkParams(Map<String, String> params) {
        Map<String, String> checked = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null)
                checked.put(entry.getKey().toString(), String.valueOf(entry.getValue()));
        }
        return checked;
    }

    /**
     * The global headers with the call's own on top, without null values.
     */
    public static Map<String, String> checkHeaders(Map<String, String> headers) {
        Map<String, String> checked = checkParams(mInstance.headers);
        checked.putAll(checkParams(headers));
        return checked;
    }

    public static synchronized void putCall(Object tag, String url, Call<?> call) {
        mInstance.calls.add(new Object[]{tag, url, call});
    }

    public static synchronized void removeCall(String url) {
        Iterator<Object[]> it = mInstance.calls.iterator();
        while (it.hasNext()) {
            if (url.equals(it.next()[1]))
                it.remove();
        }
    }

    public static synchronized void cancel(Object tag) {
        Iterator<Object[]> it = mInstance.calls.iterator();
        while (it.hasNext()) {
            Object[] entry = it.next();
            if (tag.equals(entry[0])) {
                ((Call<?>) entry[2]).cancel();
                it.remove();
            }
        }
    }
}
