/*
 * Declares the mall's Retrofit HTTP calls: a JSON order submission whose reply Gson maps to
 * AddOrderBean, and a multipart upload sent to a URL the caller supplies.
 */
package com.Symevia.activity.newmall.api;

import com.Symevia.activity.newmall.bean.AddOrderBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface PostRoute {

    /**
     * The relative path resolves against the base URL set in Api, and the caller must already have
     * serialized the order into a JSON RequestBody.
     */
    @POST("EStore-app-boss/app/order/addOrder")
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    Call<AddOrderBean> postFlyRoute(@Body RequestBody route);

    @Multipart
    @POST
    Call<ResponseBody> uploadFileWithPartMap(
            @Url String url,
            @PartMap Map<String, RequestBody> partMap,
            @Part MultipartBody.Part file);

}
