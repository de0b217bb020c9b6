/*
 * Shows the text of one message and, if the message is unread, first asks the server to mark it
 * read. initView copies messageInfo, id and isread from the launching Intent. initData then
 * branches on isread: "1" shows the text at once. "0" sends the status request and shows the text
 * only when the reply has type 1; that reply also broadcasts an intent with a fixed action, so any
 * receiver registered for that action can react. Any other isread value leaves the text view
 * empty.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ResultTypeBean;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyNewDataStatusActivity extends NewBaseAct {

    private String messageInfo;
    private String id;
    private String isread;
    @BindView(R.id.tv_mynewsdatastuds)
    TextView tvMynewsdatastuds;
    private ResultTypeBean resultTypeBean;

    private Map<String, String> messagemap;

    private Gson mGson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_mynewdatastatus;
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having set isread from the Intent; "0" and "1" are the only values
        // handled.
        if (isread.equals("0")) {
            setMessageData();
        } else if (isread.equals("1")) {
            tvMynewsdatastuds.setText(messageInfo);
        }
    }

    /**
     * Sends a GET with sid and id in the query string. Type 0 shows a read-failure toast, types
     * other than 0 and 1 do nothing, and a network error only shows a hint. In all of these cases
     * the text stays hidden.
     */
    private void setMessageData() {
        messagemap.put("sid", "123");
        messagemap.put("id", id);
        String linkString = AlipayCore.createLinkString(messagemap);
        String url = AppConfig.USER_SETMESSAGESTATUS + linkString;
        StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                resultTypeBean = mGson.fromJson(response, ResultTypeBean.class);
                if (resultTypeBean.getType() == 1) {
                    tvMynewsdatastuds.setText(messageInfo);
                    Intent intent = new Intent();
                    intent.setAction("com.Symevia.newteam.activity.registration.NewCalenderActivitys");
                    sendBroadcast(intent);
                } else if (resultTypeBean.getType() == 0) {
                    XToastUtils.showLong("信息读取失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
    }

    /**
     * The map is created before the null-intent return, so setMessageData always has a map to
     * fill.
     */
    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        messagemap = new HashMap<>();
        if (intent == null) {
            return;
        }
        messageInfo = intent.getStringExtra("messageInfo");
        id = intent.getStringExtra("id");
        isread = intent.getStringExtra("isread");
    }

    @Override
    @OnClick({R.id.iv_mynewdata_gobackaa})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mynewdata_gobackaa:
                finish();
                break;
        }
    }
}
