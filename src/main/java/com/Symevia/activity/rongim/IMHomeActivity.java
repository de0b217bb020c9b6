/*
 * Runs a local chat screen: initView binds the title, a list backed by messages, the input field
 * and two buttons, and onClick handles both buttons. Sent text is only appended to messages and
 * shown; nothing here passes it to the server. The back button and the system back key share one
 * path. That path asks the server to end the consultation whose id is stored in the "config"
 * preferences, then closes the screen without waiting for the reply.
 */
package com.Symevia.activity.rongim;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * The online consultation's chat with one doctor (extras "doctorId", "doctorName"). The talk itself
 * goes over the IM service (RongCloud), which is outside the app: here the screen shows what the
 * user has sent in this conversation. Leaving it ends the consultation that DoctorInOrderAdapter
 * opened and kept as "onlineconsultId" (type 1 of BEGINORENDCONSULT).
 */
public class IMHomeActivity extends NewBaseAct {

    /**
     * Backs the adapter and lives only as long as this activity, so the shown history is gone once
     * the screen closes.
     */
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    protected int getLayoutId() {
        return R.layout.act_im_home;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.im_title)).setText(getIntent().getStringExtra("doctorName"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.im_list)).setAdapter(adapter);
        input = (EditText) findViewById(R.id.im_input);
        findViewById(R.id.im_send).setOnClickListener(this);
        findViewById(R.id.im_back).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Sends the back key through the on-screen back button's branch, so the consultation is
        // ended either way instead of the activity only finishing.
        onClick(findViewById(R.id.im_back));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_send:
                String text = input.getText().toString().trim();
                // Blank input is dropped: trim() turns "   " into "", so nothing is added and the
                // field is not cleared.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                messages.add("我：" + text);
                // The adapter holds this same list instance, so it must be told the list changed
                // before the new row appears.
                adapter.notifyDataSetChanged();
                input.setText("");
                break;
            case R.id.im_back:
                String id = getSharedPreferences("config", MODE_PRIVATE).getString("onlineconsultId", "");
                String url = AppConfig.BEGINORENDCONSULT + "sid=123&onlineconsultId=" + id + "&type=1";
                // The reply body is ignored and only a network failure is shown; the application
                // context is used because this activity is finished by then.
                HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));
                // finish() runs right after the request is queued, so the screen closes whether or
                // not the end request succeeds.
                finish();
                break;
        }
    }
}
