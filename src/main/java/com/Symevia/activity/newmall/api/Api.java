/*
 * Builds a Retrofit client that parses JSON with Gson and returns a proxy implementing the
 * PostRoute calls.
 */
package com.Symevia.activity.newmall.api;

import com.Symevia.activity.newteam.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    public static PostRoute createRetrofitHttpService() {
        // The base URL is the fifth entry of AppConfig.URLS, and each call builds a fresh Retrofit
        // instance instead of reusing one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.URLS[4])
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PostRoute fService = retrofit.create(PostRoute.class);
        return fService;
    }

}
