/*
 * Declares a Retrofit service for two POST calls. The first is a multipart upload whose address is
 * supplied on each call, with text parts taken from a map plus one file part. The second sends a
 * JSON order body to a fixed relative path, and its reply is converted into an AddOrderBean.
 */
package com.Symevia.newmall.api;

import com.Symevia.newmall.bean.AddOrderBean;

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
     * 发送图片流 带文本
     *
     * @param url      路由
     * @param params   参数
     * @param filePart 图片集合
     * @return 返回体
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFileWithPartMap(
            @Url String url,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part filePart);

    /**
     * The caller must supply a RequestBody that already holds the JSON text, because Retrofit
     * passes a RequestBody parameter through unchanged.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("EStore-app-boss/app/order/addOrder")
    Call<AddOrderBean> postFlyRoute(@Body RequestBody body);

}
