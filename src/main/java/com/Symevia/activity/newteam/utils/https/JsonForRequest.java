/*
 * A Volley request that sends a JSON string as the request body and gives the listener the raw
 * response text, without parsing it as JSON.
 */
package com.Symevia.activity.newteam.utils.https;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

/**
 * 以 JSON 串为请求体（application/json; charset=utf-8），响应按字符串返回
 */
public class JsonForRequest extends JsonRequest<String> {

    public JsonForRequest(int method, String url, String requestBody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Uses the charset named in the Content-Type header, or JsonRequest's PROTOCOL_CHARSET
            // (utf-8) when the header names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default, so the request does
            // not fail.
            parsed = new String(response.data);
        }
        // The cache entry is built from the response headers, so caching follows the server's
        // directives.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
