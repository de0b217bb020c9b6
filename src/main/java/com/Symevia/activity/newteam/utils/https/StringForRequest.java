/*
 * A string request that, unlike Volley's StringRequest, decodes the body as UTF-8 when the
 * response headers name no charset.
 */
package com.Symevia.activity.newteam.utils.https;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * 返回字符串的请求；响应头没写编码时按 UTF-8 解码（StringRequest 默认 ISO-8859-1，中文会乱码）
 */
public class StringForRequest extends StringRequest {

    public StringForRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // For example, Content-Type 'text/html' decodes as UTF-8, while 'text/html;
            // charset=GBK' decodes as GBK.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default instead of failing
            // the request.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
