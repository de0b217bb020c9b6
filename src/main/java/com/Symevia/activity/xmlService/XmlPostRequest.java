/*
 * Reuses XmlGetRequest's parsing with POST and sends the given map as form fields, which Volley
 * reads through getParams when it builds the body.
 */
package com.Symevia.activity.xmlService;

import com.android.volley.Response;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;

/**
 * POST 表单参数，返回的 XML 同 XmlGetRequest 交给 XmlPullParser
 */
public class XmlPostRequest extends XmlGetRequest {

    private final Map<String, String> mParams;

    public XmlPostRequest(String url, Response.Listener<XmlPullParser> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(Method.POST, url, listener, errorListener);
        // Kept as passed; with a null or empty map Volley sends no body.
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return mParams;
    }
}
