/*
 * Sends the user's feedback text to the server and reports whether it was accepted. The submit
 * button needs a stored user id from the "savelogin" preferences and non-blank text. It then shows
 * a loading indicator, builds a signed GET URL and calls commit. commit parses the XML reply,
 * keeps the text of the last pass or errorCode element in flag, and posts message 291. The handler
 * dismisses the loading indicator and shows a toast that depends on flag.
 */
package com.Symevia.activity.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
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
 * 用户对软件的反馈意见
 */
public class Feedback extends BaseAct {

    private EditText content; //反馈的内容
    private Button submit; //提交按钮
    private String id; // 用户id
    private SharedPreferences sp; // 工具
    private Handler handler;
    private String flag; // 标志位判断是否反馈成功
    private String url = AppConfig.SYMEVIA_COUPLEBACK; //请求链接
    private RequestQueue mQueue; // 请求队列，只创建一次

    /**
     * Creates the queue only on the first call and reuses it for later submissions.
     */
    private void commit(String url) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(Feedback.this);
        }
        XmlGetRequest request = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    int type = response.getEventType();
                    while (type != XmlPullParser.END_DOCUMENT) {
                        switch (type) {
                            // 开始元素事件

                            case XmlPullParser.START_TAG:
                                // Both pass and errorCode write the same field, so if both appear,
                                // the one parsed later wins.
                                if ("pass".equals(response.getName())) {
                                    flag = response.nextText();
                                } else if ("errorCode".equals(response.getName())) {
                                    flag = response.nextText();
                                }

                                break;
                            // 结束元素事件
                            case XmlPullParser.END_TAG:
                                break;
                            default:
                                break;
                        }
                        type = response.next();
                    }
                    // The result reaches the handler as a message, so the loading indicator is
                    // dismissed and the toast chosen in handleMessage.
                    new Thread() {
                        public void run() {
                            Message msg = new Message();
                            msg.what = 291;
                            handler.sendMessage(msg);
                        }
                    }.start();
                } catch (XmlPullParserException e) {
                    // A parse failure never sends the message, so the loading indicator is
                    // dismissed and a failure toast shown here instead.
                    e.printStackTrace();
                    MyConstant.loadingDismiss(Feedback.this);
                    XToastUtils.showLong("提交失败，请稍后再试");
                } catch (IOException e) {
                    e.printStackTrace();
                    MyConstant.loadingDismiss(Feedback.this);
                    XToastUtils.showLong("提交失败，请稍后再试");
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors also dismiss the loading indicator before the error hint is
                // shown.
                MyConstant.loadingDismiss(Feedback.this);
                NetErrorHint.showNetError(Feedback.this, error);
            }
        }
        );
        mQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // Stops pending requests; the queue reference is kept.
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.feedback);
        sp = getSharedPreferences("savelogin",
                Context.MODE_APPEND);
        // Read once when the page is created. A null id means no login was saved, and submit then
        // only asks the user to log in.
        id = sp.getString("Id", null);
        content = (EditText) findViewById(R.id.content);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id != null) {
                    // The trimmed text is checked, so input made only of spaces counts as empty.
                    if (!content.getText().toString().trim().equals("")) {
                        MyConstant.MyLoading(Feedback.this);
                        //第一步：请求的所参数，建议用map封装
                        Map<String, String> sParaTemp = new HashMap<String, String>();
                        sParaTemp.put("sid", "123"); // 接口传递
                        sParaTemp.put("userId", id); //当前登录的用户
                        sParaTemp.put("version", "安卓3.0.013"); // 当前apk版本
                        sParaTemp.put("content", content.getText().toString().trim()); // 反馈的内容
                        //第二步：
                        Map<String, String> sPara = AlipayCore.paraFilter(sParaTemp);
                        //第三步
                        String preSignStr = AlipayCore.createLinkString(sPara);
                        try {
                            //第四步：附带sign ，进行请求
                            String requestUrl = url + "?sid=" + "123" + "&userId=" + id + "&version=" + URLEncoder.encode("安卓", "UTF-8") + "3.0.013" + "&content=" + URLEncoder.encode(content.getText().toString().trim(), "UTF-8") + "&sign=" + GetSign.get(preSignStr);
                            commit(requestUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        XToastUtils.showLong("输入的内容不能为空");
                    }
                } else {
                    XToastUtils.showLong("请先登录！");
                }
            }
        });
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 291) {
                    MyConstant.loadingDismiss(Feedback.this);
                    // Only "true" shows the success toast and closes the page. "001" shows a
                    // failure toast, and any other value or null leaves the page open with no
                    // toast.
                    if ("true".equals(flag)) {
                        XToastUtils.showLong("提交成功");
                        finish();
                    } else if ("001".equals(flag)) {
                        XToastUtils.showLong("提交失败，请稍后再试");

                    }
                }
                super.handleMessage(msg);
            }
        };
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
