/*
 * Keeps one lazily created Volley RequestQueue for the whole process and passes requests to it;
 * later getInstance calls return the same instance whatever Context they pass.
 */
package com.Symevia.activity.newteam.utils.https;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全应用共用一个 Volley 请求队列
 */
public class HttpByVolley {

    private static HttpByVolley mInstance;
    private RequestQueue mRequestQueue;

    private HttpByVolley(Context context) {
        // Uses the application context so the queue does not hold on to the caller's Activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized HttpByVolley getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HttpByVolley(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
