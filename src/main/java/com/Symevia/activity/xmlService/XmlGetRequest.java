/*
 * A Volley request whose result is a pull parser already set on the whole response text, leaving
 * event-by-event reading to the listener. The protected constructor takes the HTTP method, so
 * XmlPostRequest reuses the same parsing with POST.
 */
package com.Symevia.activity.xmlService;

import android.util.Xml;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

/**
 * GET 请求，把返回的 XML 交给 XmlPullParser，由调用方逐个事件解析
 */
public class XmlGetRequest extends Request<XmlPullParser> {

    private final Response.Listener<XmlPullParser> mListener;

    public XmlGetRequest(String url, Response.Listener<XmlPullParser> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    protected XmlGetRequest(int method, String url, Response.Listener<XmlPullParser> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<XmlPullParser> parseNetworkResponse(NetworkResponse response) {
        try {
            // The whole body is decoded first, with the header's charset or UTF-8, so the parser
            // reads from memory and not from the network.
            String xml = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            // An XmlPullParserException from setInput becomes a ParseError; errors met later come
            // up in the listener's own next() calls.
            return Response.success(parser, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (XmlPullParserException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(XmlPullParser response) {
        // Volley's delivery normally runs on the main thread, so the listener's parsing happens
        // there.
        mListener.onResponse(response);
    }
}
