/*
 * Builds and sends one HTTP request: chained setters collect the URL, params, headers, files,
 * callbacks and flags, and request() picks a service call by method code, registers it with
 * HttpUtil under tag and url, shows the loading dialog if enabled and enqueues it. A 200 response
 * is parsed with Gson into the caller's BaseBean subclass and passed to ResultCallBack's Success
 * or Error, with toasts or a login dialog, reached by reflection, on failure. Each finish closes
 * the dialog when one was shown and unregisters the call when tag is non-null. download() writes a
 * body to path through WriteFileUtil, and the Ob methods return Observables. HttpUtil must be
 * initialised before construction.
 */
package com.norretra.retrofit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.norretra.retrofit.interfaces.Progress;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.retrofit.interfaces.Success;
import com.norretra.retrofit.reflect.ReflectUtil;
import com.norretra.retrofit.utils.NetLoadingDialog;
import com.norretra.retrofit.utils.NetUtils;
import com.norretra.retrofit.utils.ToastUtils;
import com.norretra.retrofit.utils.WriteFileUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpBuilder {

    /**
     * Destination handed to WriteFileUtil.writeFile by download().
     */
    String path;
    Progress mProgressListener;
    /**
     * The constructor replaces params with a new map in setParams, so entries added through
     * params() accumulate from empty; a repeated key keeps its last value.
     */
    Map<String, String> params = new HashMap<>(), headers = new HashMap<>();
    ResultCallBack mResultCallBack;

    com.norretra.retrofit.interfaces.Error mErrorCallBack;
    Success mSuccessCallBack;

    AlertDialog dialog;

    File file;
    List<File> files;

    /**
     * Set from the constructor's string, which serves as both the request URL and the initial tag.
     */
    String url;
    /**
     * Together with url, the key under which HttpUtil.putCall records the call.
     */
    Object tag;

    /**
     * By default no network check runs, the loading dialog is shown, and the back key cannot close
     * it.
     */
    boolean checkNetConnected = false, cancleable = false, isShow = true, isRefresh = true;

    Context mContext;

    /**
     * 请求接口, 并传入 tag
     *
     * @param context context
     * @param tag     请求接口, 同时作为 tag
     */
    public HttpBuilder(Context context, @NonNull String tag) {
        // setParams runs first and throws if HttpUtil is not initialised, so no builder exists
        // without it; it also installs no-op callbacks that later setters replace.
        setParams(tag);
        this.tag = tag;
        mContext = context;
    }

    public HttpBuilder cacheTime(int time) {
        // Stored as a string header, so cacheTime(60) sends Cache-Time: 60.
        header("Cache-Time", time + "");
        return this;
    }

    public HttpBuilder path(@NonNull String path) {
        this.path = path;
        return this;
    }

    public HttpBuilder refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        return this;
    }

    public HttpBuilder tag(@NonNull Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpBuilder file(@NonNull File file) {
        this.file = file;
        return this;
    }

    public HttpBuilder files(@NonNull List<File> files) {
        this.files = files;
        return this;
    }

    public HttpBuilder cancleable(boolean cancleable) {
        this.cancleable = cancleable;
        return this;
    }

    public HttpBuilder isShowDialog(boolean isShow) {
        this.isShow = isShow;
        return this;
    }

    public HttpBuilder params(@NonNull Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public HttpBuilder params(@NonNull String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpBuilder headers(@NonNull Map<String, String> map) {
        headers.putAll(map);
        return this;
    }

    public HttpBuilder header(@NonNull String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * 请求方式
     */
    public interface Method {
        /**
         * request() compares its method argument against these codes; any other value returns
         * without sending or calling back.
         */
        int GET = 0x00;
        int POST = 0x01;
        int PUT = 0x02;
        int DELETE = 0x03;

        int UPLOAD = 0x04;
        int UPLOAD_FILES = 0x05;
    }

    @CheckResult
    public HttpBuilder success(@NonNull Success mSuccessCallBack) {
        this.mSuccessCallBack = mSuccessCallBack;
        return this;
    }

    @CheckResult
    public HttpBuilder callback(@NonNull ResultCallBack mResultCallBack) {
        this.mResultCallBack = mResultCallBack;
        return this;
    }

    public HttpBuilder progress(@NonNull Progress mProgressListener) {
        this.mProgressListener = mProgressListener;
        return this;
    }

    @CheckResult
    public HttpBuilder error(@NonNull com.norretra.retrofit.interfaces.Error mErrorCallBack) {
        this.mErrorCallBack = mErrorCallBack;
        return this;
    }


    /**
     * Text set on the NetLoadingDialog each time showProcessDialog runs.
     */
    private String loadingText = "马上就好，正在玩命加载...";

    /**
     * Enables the pre-request check in allready() and replaces the context used for toasts,
     * dialogs and that check.
     */
    public HttpBuilder isConnected(@NonNull Context context) {
        checkNetConnected = true;
        mContext = context;
        return this;
    }


    /**
     * 网络参数数据初始化
     *
     * @param path 请求接口
     */
    private void setParams(String path) {
        if (HttpUtil.getmInstance() == null)
            throw new NullPointerException("HttpUtil has not be initialized");
        url = path;
        params = new HashMap<>();
        // No-op defaults let download() call mErrorCallBack, mSuccessCallBack and
        // mProgressListener without null checks; mResultCallBack has no default, so request()
        // tests it each time.
        mErrorCallBack = (error) -> {
        };
        mSuccessCallBack = (result) -> {

        };
        mProgressListener = new Progress() {
            @Override
            public void progress(float progress) {

            }
        };
    }

    @CheckResult
    private String checkUrl(String url) {
        // Throws instead of sending when HttpUtil.checkNULL rejects the URL.
        if (HttpUtil.checkNULL(url))
            throw new NullPointerException("absolute url can not be empty");
        else return url;
    }

    @CheckResult
    public String message(String message) {
        // Maps a missing message to the generic server-error text and the two timeout messages to
        // one timeout text; anything else passes through, so "Connection refused" stays as is.
        if (HttpUtil.checkNULL(message))
            message = "服务器异常，请稍后再试";
        if (message.equals("timeout")) {
            message = "网络请求超时";
        } else if (message.equals("SSL handshake timed out")) {
            message = "网络请求超时";
        }
        return message;
    }

    /**
     * 需要检查网络时, 网络未连接则提示并打开设置
     */
    boolean allready() {
        // Returns false only when the check is enabled, a context exists and NetUtils reports no
        // connection; without a context the check is skipped and the request proceeds.
        if (checkNetConnected && mContext != null) {
            if (!NetUtils.isConnected(mContext)) {
                Toast.makeText(mContext, "检测到网络已关闭，请先打开网络", Toast.LENGTH_SHORT).show();
                NetUtils.openSetting(mContext);
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * HTTP请求
     *
     * @param method HttpBuilder.Method.POST/GET/...
     */
    public <T extends BaseBean> void request(int method, Class<T> data) {
        if (!allready()) {
            // The offline case reports an empty code string, not an int, and no call is created or
            // registered.
            if (mResultCallBack != null)
                mResultCallBack.Error("", "检测到网络已关闭，请先打开网络", url);
            return;
        }
        Call<String> call = null;
        if (method == Method.GET) {
            call = HttpUtil.getService().get(checkUrl(url), HttpUtil.checkParams(params), HttpUtil.checkHeaders(headers));
        } else if (method == Method.POST) {
            // POST and PUT send params as a JSON object body, so params a=1 become {"a":"1"}; GET
            // and DELETE hand the map to the service as it is.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(HttpUtil.checkParams(params)));
            call = HttpUtil.getService().post(checkUrl(url), requestBody, HttpUtil.checkHeaders(headers));
        } else if (method == Method.PUT) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(HttpUtil.checkParams(params)));
            call = HttpUtil.getService().put(checkUrl(url), requestBody, HttpUtil.checkHeaders(headers));
        } else if (method == Method.DELETE) {
            call = HttpUtil.getService().delete(checkUrl(url), HttpUtil.checkParams(params), HttpUtil.checkHeaders(headers));
        } else if (method == Method.UPLOAD) {
            // file must be set before UPLOAD, since file.getName() runs unguarded; the file goes
            // in a part named "file", and a second body carries the literal text "type".
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RequestBody descriptionRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "type");
            call = HttpUtil.getService().uploadFile(checkUrl(url), descriptionRequestBody, body, HttpUtil.checkHeaders(headers));
        } else if (method == Method.UPLOAD_FILES) {
            // A null or empty list returns silently, with no dialog and no callback.
            if (files == null || files.size() == 0)
                return;
            call = HttpUtil.getService().uploadFilesWithParts(checkUrl(url), filesToMultipartBodyParts(files));
        } else {
            return;
        }
        // Shown only once there is a call to send, so the early returns above leave no dialog.
        if (isShow)
            showProcessDialog("", cancleable);
        // Parses the response into the caller's class; serializeNulls affects only output, not
        // this parsing.
        Gson mGson = new GsonBuilder().serializeNulls().create();
        // Recorded before enqueue so the call is visible to HttpUtil while in flight; each
        // callback below removes it by url.
        HttpUtil.putCall(tag, url, call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isShow) {
                    dismissProcessDialog();
                }
                // Only 200 counts as success; other codes, 201 included, take the else branch with
                // a toast and Error(code, message).
                if (response.code() == 200) {
                    BaseBean _base;
                    try {
                        _base = mGson.fromJson(response.body(), data);
                        if (_base.isRel()) {
                            if (mResultCallBack != null)
                                mResultCallBack.Success(url, _base);
                        } else {
                            // Failures from the token refresh endpoint skip the toast and login
                            // dialog but still reach the Error callback below.
                            if (!TextUtils.equals(url, "api/auth/jwt/refresh")) {
                                // Statuses 50101, 50102 and 50103 each open the login dialog with
                                // its own message instead of a toast.
                                if (_base.getStatus() == 50101) {
                                    ReflectUtil.on("com.norretra.work91_guangzhou.exception.LoginException").call("getInstance").call("showDialog", mContext, "当前账号在其他设备登录，请重新登录！");
                                } else if (_base.getStatus() == 50102) {
                                    ReflectUtil.on("com.norretra.work91_guangzhou.exception.LoginException").call("getInstance").call("showDialog", mContext, "登录信息过期，请重新登录！");
                                } else if (_base.getStatus() == 50103) {
                                    ReflectUtil.on("com.norretra.work91_guangzhou.exception.LoginException").call("getInstance").call("showDialog", mContext, "登录信息失效，请重新登录！");
                                } else {
                                    ToastUtils.showToast(mContext, _base.getMessage());
                                }
                            }

                            if (mResultCallBack != null)
                                mResultCallBack.Error(_base.getStatus(), _base.getMessage(), url);
                        }
                    } catch (Exception e) {
                        // Reached by any exception above, including a null body (Gson returns
                        // null) or one thrown by a callback. A BaseBean reparse, or a default
                        // BaseBean when that too fails or finds no body, supplies status and message.
                        _base = new BaseBean();
                        try {
                            // Reparses as plain BaseBean so a body that failed as the caller's
                            // class can still give status and message.
                            BaseBean parsed = mGson.fromJson(response.body(), BaseBean.class);
                            if (parsed != null)
                                _base = parsed;
                        } catch (Exception s) {
                        }

                        if (mResultCallBack != null)
                            mResultCallBack.Error(_base.getStatus(), _base.getMessage(), url);
                    }
                } else {
                    ToastUtils.showToast(mContext, response.message());
                    if (mResultCallBack != null)
                        mResultCallBack.Error(response.code(), response.message(), url);
                }
                // Removal keys on url alone, so two in-flight calls to the same url share one
                // entry.
                if (tag != null) {
                    HttpUtil.removeCall(url);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (isShow) {
                    dismissProcessDialog();
                }
                // Most specific types are tested first: SocketTimeoutException and
                // ConnectException are both IOExceptions, and ConnectException is also a
                // SocketException, so reordering would drop their toasts. Other socket and IO
                // errors report only through the callback; every branch reports code 0 with
                // message() text.
                if (t instanceof SocketTimeoutException) {
                    ToastUtils.showToast(mContext, "网络连接超时，请重试！");
                    if (mResultCallBack != null)
                        mResultCallBack.Error(0, message(t.getMessage()), url);
                } else if (t instanceof ConnectException) {
                    ToastUtils.showToast(mContext, "当前网络不可用，请检查网络！");
                    if (mResultCallBack != null)
                        mResultCallBack.Error(0, message(t.getMessage()), url);
                } else if (t instanceof SocketException) {
                    if (mResultCallBack != null)
                        mResultCallBack.Error(0, message(t.getMessage()), url);
                } else if (t instanceof IOException) {
                    if (mResultCallBack != null)
                        mResultCallBack.Error(0, message(t.getMessage()), url);
                } else {
                    ToastUtils.showToast(mContext, "服务器异常，请重试！");
                    if (mResultCallBack != null)
                        mResultCallBack.Error(0, message(t.getMessage()), url);
                }
                if (tag != null) {
                    HttpUtil.removeCall(url);
                }
            }
        });
    }

    /**
     * Gives one part per file in list order, each named "file"; an empty list yields an empty
     * list.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Marks the request with DOWNLOAD headers carrying the url; the returned Observable is not
     * registered with HttpUtil, and the caller must subscribe to start it.
     */
    public Observable<ResponseBody> Obdownload() {
        url = checkUrl(url);
        params = HttpUtil.checkParams(params);
        headers.put("DOWNLOAD", "DOWNLOAD");
        headers.put("DOWNLOAD_URL", url);
        return HttpUtil.getService().Obdownload(HttpUtil.checkHeaders(headers), url, HttpUtil.checkParams(params));
    }

    @SuppressLint("CheckResult")
    public void download() {
        // Same headers as Obdownload, but the call is registered and run here; its body is written
        // on the IO scheduler to path with the progress, success and error callbacks.
        url = checkUrl(url);
        params = HttpUtil.checkParams(params);
        headers.put("DOWNLOAD", "DOWNLOAD");
        headers.put("DOWNLOAD_URL", url);
        Call<ResponseBody> call = HttpUtil.getService().download(HttpUtil.checkHeaders(headers), url, HttpUtil.checkParams(params));
        HttpUtil.putCall(tag, url, call);
        Observable.<ResponseBody>create(subscriber -> call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Unregisters on both outcomes whatever tag is; a transport failure goes straight
                // to mErrorCallBack instead of through the Observable.
                HttpUtil.removeCall(url);
                subscriber.onNext(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                HttpUtil.removeCall(url);
                mErrorCallBack.Error(t);
            }
        }))
                .observeOn(Schedulers.io())
                .subscribe(body -> WriteFileUtil.writeFile(body, path, mProgressListener, mSuccessCallBack, mErrorCallBack), e -> {
                    mErrorCallBack.Error(e);
                });
    }

    @CheckResult
    public Observable<String> Obget() {
        // Obget, Obpost and Obput return Observables with no dialog, callbacks or registration;
        // Obpost passes the params map itself, while request() sends a JSON body for POST.
        return HttpUtil.getService().Obget(checkUrl(url), HttpUtil.checkParams(params), HttpUtil.checkHeaders(headers));
    }

    @CheckResult
    public Observable<String> Obpost() {
        return HttpUtil.getService().Obpost(checkUrl(url), HttpUtil.checkParams(params), HttpUtil.checkHeaders(headers));
    }

    @CheckResult
    public Observable<String> Obput() {
        return HttpUtil.getService().Obput(checkUrl(url), HttpUtil.checkParams(params), HttpUtil.checkHeaders(headers));
    }


    public void showProcessDialog(String message, boolean cancle) {
        // Takes the dialog from the NetLoadingDialog instance, with cancle deciding whether the
        // back key may close it.
        final Dialog dialog = NetLoadingDialog.getInstance().loading(mContext, null, cancle);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // 按下返回键时
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (cancle) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
                // Always consumes key events, so back closes the dialog only when cancle is true.
                // request() passes the builder's cancleable.
                return true;
            }

        });
        NetLoadingDialog.getInstance().setLoadingTv(loadingText);
    }

    public void dismissProcessDialog() {
        // Closes through the NetLoadingDialog instance, the same one that showProcessDialog used.
        NetLoadingDialog.getInstance().dismissDialog();
    }


}
