/*
 * Declares every HTTP call as a Retrofit method whose path comes in through @Url, so one interface
 * serves all endpoints under the base url. A returned Call sends nothing until it is executed or
 * enqueued. The Ob-prefixed methods return RxJava2 Observables through the adapter HttpUtil
 * registers, and String replies come through its scalars converter.
 */
package com.norretra.retrofit;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The calls HttpBuilder makes; every url is relative to HttpUtil's base url.
 */
public interface ApiService {

    /**
     * Retrofit rejects null keys or values in query and header maps, which HttpUtil.checkParams
     * and checkHeaders strip out.
     */
    @GET
    Call<String> get(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @POST
    Call<String> post(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @PUT
    Call<String> put(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @DELETE
    Call<String> delete(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @Multipart
    @POST
    Call<String> uploadFile(@Url String url, @Part("description") RequestBody description, @Part MultipartBody.Part file, @HeaderMap Map<String, String> headers);

    /**
     * This method takes no header map, so the headers from HttpUtil.checkHeaders can't be sent
     * with this upload.
     */
    @Multipart
    @POST
    Call<String> uploadFilesWithParts(@Url String url, @Part List<MultipartBody.Part> parts);

    @Streaming
    @GET
    Call<ResponseBody> download(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, String> params);

    @Streaming
    @GET
    Observable<ResponseBody> Obdownload(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<String> Obget(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Observable<String> Obpost(@Url String url, @FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @PUT
    Observable<String> Obput(@Url String url, @FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);
}
