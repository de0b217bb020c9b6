/*
 * Collects an Alipay account, an account name and a password entered twice, posts them with a
 * signature to a server, and returns the account to the caller when the server agrees. onClick
 * validates the fields and builds the parameter map. PostAlipayMessage then sends it through a
 * lazily created Volley queue, and the response text is kept in JSONstr and handled by myhandler.
 * The handler finishes the activity with RESULT_OK and the account number when "returns" is
 * "true", and with RESULT_CANCELED otherwise.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.xmlService.JsonPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加支付宝
 */

public class Add_Alipay_Activity extends BaseAct implements View.OnClickListener {

    private ImageView back = null;
    private EditText et_alipay_number = null, et_alipay_name = null, et_alipay_password = null, et_alipay_password_again = null;
    private Button bt_alipay_add;
    private String userId = "";

    private final String add_alipay_message_url = "http://203.0.113.10:8888//SymeVia_service/app/manager/account/user/updateUserAlipay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_alipay_activity);
        // userId is sent with the request exactly as received; if the extra is missing it stays
        // null.
        userId = getIntent().getStringExtra("userId");
        InitView();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue on destroy keeps queued requests from being processed after the
        // screen is gone; rQueue is still null if nothing was ever sent.
        if (rQueue != null) {
            rQueue.stop();
        }
        super.onDestroy();
    }

    private void InitView() {
        back = (ImageView) super.findViewById(R.id.back);
        bt_alipay_add = (Button) super.findViewById(R.id.bt_alipay_add);
        et_alipay_name = (EditText) super.findViewById(R.id.et_alipay_name);
        et_alipay_number = (EditText) super.findViewById(R.id.et_alipay_number);
        et_alipay_password = (EditText) super.findViewById(R.id.et_alipay_password);
        et_alipay_password_again = (EditText) super.findViewById(R.id.et_alipay_password_again);

        back.setOnClickListener(this);
        bt_alipay_add.setOnClickListener(this);
    }

    /**
     * Runs on the thread that created the activity, so setResult and finish happen there; message
     * 291 signals that JSONstr holds a new response.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    JSONObject jobj;
                    try {
                        jobj = new JSONObject(JSONstr);
                        // The flag is compared as the string "true". getString throws
                        // JSONException if "returns" is absent, and in that case the activity
                        // stays open with no result set.
                        if (jobj.getString("returns").equals("true")) {
                            Intent i = new Intent();
                            // The account number is read from the field when the response is
                            // handled, not taken from the request map.
                            i.putExtra("AliPayNumber", et_alipay_number.getText().toString());
                            setResult(RESULT_OK, i);
                            finish();
                        } else {
                            setResult(RESULT_CANCELED);
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        ;
    };
    private String JSONstr = "";

    private RequestQueue rQueue;

    public void PostAlipayMessage(String url, Map<String, String> map) {
        if (rQueue == null) {
            // The queue is created on the first send and reused for every later press of the add
            // button.
            rQueue = Volley.newRequestQueue(this);
        }
        JsonPostRequest request = new JsonPostRequest(url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // JSONstr is written before the message is sent, so the handler parses this
                // response.
                JSONstr = response.toString();
                // The worker thread only posts message 291; all parsing and finishing happen in
                // myhandler.
                new Thread() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 291;
                        myhandler.sendMessage(msg);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the screen stays open, so the user can try again.
                NetErrorHint.showNetError(Add_Alipay_Activity.this, error);
            }
        }, map);
        rQueue.add(request);
    }

    @Override
    public void onClick(View v) {
        String toast = "";
        switch (v.getId()) {
            case R.id.bt_alipay_add:
                // Checks run in order, and the first failure picks the toast: empty account, then
                // empty name, then either password empty, then password length, then a mismatch
                // between the two entries.
                if (et_alipay_number.getText().toString().equals("")) {
                    toast = "支付宝账号不能为空";
                } else {
                    if (et_alipay_name.getText().toString().equals("")) {
                        toast = "支付宝账号名不能为空";
                    } else {
                        if (et_alipay_password.getText().toString().equals("")
                                || et_alipay_password_again.getText().toString().equals("")) {
                            toast = "支付宝密码不能为空";
                        } else {
                            if (et_alipay_password.getText().toString().length() == 6 || et_alipay_password_again.getText().toString().length() == 6) {
                                if (et_alipay_password.getText().toString().equals(et_alipay_password_again.getText().toString())) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("sid", "123");
                                    map.put("userId", userId);
                                    map.put("proxyEmail", et_alipay_number.getText().toString());
                                    map.put("emailName", et_alipay_name.getText().toString());
                                    map.put("managerPass", et_alipay_password.getText().toString());
                                    // The signature is computed over the map before the sign entry
                                    // is put in, so it covers only sid, userId, account, name and
                                    // password.
                                    map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
                                    PostAlipayMessage(add_alipay_message_url, map);
                                    // Returning here skips the toast below, which is shown only
                                    // when a validation step failed.
                                    return;
                                } else {
                                    toast = "两次输入的密码不一致";
                                }
                            } else
                                toast = "请输入6位数密码";
                        }
                    }
                }
                MyConstant.ToastWay(this, toast);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

}
