/*
 * Sends the user's feedback text to a server as a signed GET request and reports the result. On
 * submit, the code checks for a stored login id and non-empty text, shows a loading indicator,
 * signs the parameters and passes the full URL to commit. commit queues a Volley XML request,
 * lazily creating the queue, which onDestroy stops. The response parser stores the pass or
 * errorCode text in the shared flag field. A worker thread then posts a message so the handler
 * dismisses loading and shows success, closing the screen, or failure.
 */
package com.Symevia.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Symevia.constant.GetSign;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.string.AlipayCore;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 意见反馈
 */
public class Feedback extends BaseAct {

    private EditText content;
    private Button submit;

    /**
     * Login id read from the "savelogin" preferences under "Id"; null means no saved login, and
     * submitting then only asks the user to log in.
     */
    private String id;

    /**
     * Holds the text of the last pass or errorCode tag seen in the response; the handler only acts
     * on "true" and "001".
     */
    private String flag;
    private Handler handler;
    private SharedPreferences sp;
    private RequestQueue mQueue;

    private String url = "http://203.0.113.10:8888//SymeVia_service/app/feedback/send";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.feedback);

        sp = getSharedPreferences("savelogin", Activity.MODE_APPEND);
        // 取出id的值
        id = sp.getString("Id", null);

        content = (EditText) findViewById(R.id.content);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (id != null) {
                    // Trimming makes whitespace-only input count as empty.
                    if (content.getText().toString().trim().equals("")) {
                        Toast.makeText(Feedback.this, "输入的内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        MyConstant.MyLoading(Feedback.this);
                        Map<String, String> paramsMap = new HashMap<String, String>();

                        String sid = "123";
                        String userId = id;
                        String version = "安卓3.0.002";

                        paramsMap.put("sid", sid);
                        paramsMap.put("userId", userId);
                        paramsMap.put("version", version);
                        paramsMap.put("content", content.getText().toString().trim());

                        // The sign is computed over the unencoded map values joined into one
                        // string; the URL carries the same values, with the Chinese version prefix
                        // and the content percent-encoded as UTF-8 and "3.0.002" appended as plain
                        // text.
                        String text = AlipayCore.createLinkString(AlipayCore
                                .paraFilter(paramsMap));
                        try {
                            commit(url + "?sid=" + sid + "&" + "userId=" + id + "&" + "version="
                                    + URLEncoder.encode("安卓", "UTF-8") + "3.0.002" + "&"
                                    + "content="
                                    + URLEncoder.encode(content.getText().toString().trim(), "UTF-8")
                                    + "&" + "sign=" + GetSign.get(text));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(Feedback.this, "请先登录！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0x123:
                        MyConstant.loadingDismiss(Feedback.this);
                        // "true" shows success and closes the screen, and "001" shows a retry
                        // message; any other flag only dismisses the loading indicator.
                        if ("true".equals(flag)) {
                            Toast.makeText(Feedback.this, "提交成功", Toast.LENGTH_SHORT).show();
                            Feedback.this.finish();
                        } else if ("001".equals(flag)) {
                            Toast.makeText(Feedback.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // 返回
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Feedback.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Reuses one queue across submits; every outcome path (parsed response, parse error, network
     * error) dismisses the loading indicator shown before the call.
     */
    private void commit(String url) {

        XmlGetRequest xmlRequest;
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {

            @Override
            public void onResponse(XmlPullParser response) {
                int eventType;
                try {
                    eventType = response.getEventType();
                    // Each pass or errorCode start tag overwrites flag, so the last one wins; for
                    // example, <pass>false</pass><errorCode>001</errorCode> leaves flag as "001".
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                if ("pass".equals(response.getName())) {
                                    flag = response.nextText();
                                } else if ("errorCode".equals(response.getName())) {
                                    flag = response.nextText();
                                }
                                break;
                        }
                        eventType = response.next();
                    }

                    // Volley delivers responses on the main thread; this thread only hands the
                    // result to the handler as a message, which the handler then processes on the
                    // main thread.
                    new Thread() {
                        @Override
                        public void run() {
                            android.os.Message msg = new android.os.Message();
                            msg.what = 0x123;
                            handler.sendMessage(msg);
                        };
                    }.start();
                } catch (XmlPullParserException e) {
                    // Parse failures skip the handler and report failure directly, dismissing the
                    // loading indicator first.
                    e.printStackTrace();
                    MyConstant.loadingDismiss(Feedback.this);
                    Toast.makeText(Feedback.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    MyConstant.loadingDismiss(Feedback.this);
                    Toast.makeText(Feedback.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport or HTTP errors dismiss loading and let NetErrorHint choose the message
                // shown for the error.
                MyConstant.loadingDismiss(Feedback.this);
                NetErrorHint.showNetError(Feedback.this, error);
            }
        });

        mQueue.add(xmlRequest);
    }
}
