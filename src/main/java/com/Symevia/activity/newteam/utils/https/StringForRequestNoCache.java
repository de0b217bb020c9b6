/*
 * Decodes the same way as StringForRequest, but the constructor turns off Volley's cache so every
 * request goes to the network.
 */
package com.Symevia.activity.newteam.utils.https;

import com.android.volley.Response;

/**
 * 同 StringForRequest，但不读也不写 Volley 缓存
 */
public class StringForRequestNoCache extends StringForRequest {

    public StringForRequestNoCache(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        setShouldCache(false);
    }
}
