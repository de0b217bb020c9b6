/*
 * Second step of password reset. It shows the masked phone number from the "mobileNo" extra, runs
 * a re-send countdown on the code button, and sends the entered code to the server for checking. A
 * Timer thread ticks countdownHandler once a second. The handler updates the button text and the
 * time field on the main thread, then restores the button once time drops below zero. When the
 * check returns pass "true", a worker thread posts to handler, which opens ForgetPwd3 with the
 * same number. onDestroy stores the remaining time and a timestamp in MyApplication.map, which
 * getApp reads to resume the countdown.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 忘记密码界面2
 */
public class ForgetPwd2 extends BaseAct {
    private EditText code;
    private Button submit, timeButton;
    private ImageView back;

    /**
     * Static reference to the live screen; onDestroy clears it only if it still points to this
     * instance, so a newer screen's reference survives.
     */
    public static ForgetPwd2 instance = null;
    private Handler handler;
    private TextView myhint;

    // 倒计时
    private void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Resets time to the full length and builds a fresh Timer and task, but schedules nothing; the
     * caller must schedule timerTask. The task runs on the timer's thread and only sends a
     * message, so all view changes happen in countdownHandler.
     */
    private void initTimer() {
        time = lenght;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e("yung", "" + time / 1000);
                countdownHandler.sendEmptyMessage(1);
            }
        };
    }

    /**
     * Stops the countdown, zeroes the remaining time and puts the initial text back on the button.
     */
    public void restoreTimeBtn() {
        clearTimer();
        this.time = 0;
        timeButton.setClickable(true);
        timeButton.setText(textbefore);
    }

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining countdown in milliseconds, lowered by 1000 on each tick.
     */
    private long time;
    private final String TIME = "time";
    private final String CTIME = "ctime";

    /**
     * Countdown length of 120 seconds: 120 * 1000 = 120000 ms.
     */
    private long lenght = 120 * 1000;

    private String textbefore = "获取验证码";
    private String textafter = "秒";

    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            timeButton.setText("" + time / 1000 + textafter);
            time = time - 1000;
            if (time < 0) {
                timeButton.setEnabled(true);
                timeButton.setText(textbefore);
                clearTimer();
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forgetpwd2);
        instance = this;
        myhint = (TextView) findViewById(R.id.myhint);
        code = (EditText) findViewById(R.id.code);
        submit = (Button) findViewById(R.id.submit);
        back = (ImageView) findViewById(R.id.back);
        timeButton = (Button) findViewById(R.id.get_Code);
        timeButton.setText("" + textbefore);
        timeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(ForgetPwd2.this, "已发送验证码到手机，请查收", Toast.LENGTH_SHORT).show();
                // initTimer must run first so the text shows the full 120 seconds; the zero delay
                // makes the first tick fire at once, and the button stays disabled until the
                // countdown ends.
                initTimer();
                timeButton.setText("" + (time / 1000) + textafter);
                timeButton.setEnabled(false);
                timer.schedule(timerTask, 0, 1000);
            }
        });
        final Intent intent = getIntent();
        // The number needs at least 11 characters for the masking below; for example,
        // "12345678901" is shown as "123****8901".
        String num = intent.getSerializableExtra("mobileNo").toString();
        myhint.setText("已经向" + num.substring(0, 3) + "****" + num.substring(7, 11) + "手机发送了短信验证码");
        handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 0x123:
                        Intent it = new Intent(ForgetPwd2.this, ForgetPwd3.class);
                        // Forwards the same number to the next step.
                        it.putExtra("mobileNo", intent.getSerializableExtra("mobileNo").toString());
                        startActivity(it);
                        break;

                }
                super.handleMessage(msg);
            }
        };

        // 提交验证码
        submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String mycode = code.getText().toString();
                // Only an exactly empty code is rejected locally; everything else goes to the
                // server.
                if (mycode.equals("")) {
                    Toast.makeText(ForgetPwd2.this, "请先输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // 验证码交由服务器校验
                    checkCode(num, mycode);
                }
            }
        });

        // 点击返回按钮
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ForgetPwd2.this.finish();

            }
        });
    }

    /**
     * Sends sid, mobileNo and the code as a query string appended to the check address, with no
     * sign. The request goes to the shared HttpByVolley queue built from the application context,
     * so this screen has no queue of its own to stop.
     */
    private void checkCode(String mobileNo, String mycode) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("sid", "123");
        maps.put("mobileNo", mobileNo);
        maps.put("validataCode", mycode);
        XmlGetRequest xmlRequest = new XmlGetRequest(AppConfig.SYMEVIA_CHECKOUTCODE + AlipayCore.createLinkString(maps),
                new Response.Listener<XmlPullParser>() {
                    public void onResponse(XmlPullParser response) {
                        try {
                            int eventType = response.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                // Each pass start tag is checked: "true" shows success and posts
                                // to handler to open the next step, and any other text shows a
                                // failure message.
                                if (eventType == XmlPullParser.START_TAG && "pass".equals(response.getName())) {
                                    if (response.nextText().equals("true")) {
                                        Toast.makeText(ForgetPwd2.this, "验证成功", Toast.LENGTH_SHORT).show();
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                android.os.Message msg = new android.os.Message();
                                                msg.what = 0x123;
                                                handler.sendMessage(msg);
                                            };
                                        }.start();
                                    } else {
                                        Toast.makeText(ForgetPwd2.this, "验证失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                eventType = response.next();
                            }
                        } catch (XmlPullParserException e) {
                            // Parse errors are only logged; the user sees no message.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(ForgetPwd2.this, error);
                    }
                });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(xmlRequest);
    }

    /**
     * Subtracting the saved remaining time from the time since onDestroy gives a result of zero or
     * below while the countdown would still be running. For example, 90000 ms saved and 30000 ms
     * elapsed give -60000, so the timer resumes with 60000 ms left. The map is cleared either way.
     */
    public void getApp() {
        Log.e("yung", "" + MyApplication.map);
        if (MyApplication.map != null && MyApplication.map.size() > 0) {
            long time = System.currentTimeMillis() - MyApplication.map.get(CTIME)
                    - MyApplication.map.get(TIME);
            MyApplication.map.clear();
            if (time <= 0) {
                initTimer();
                this.time = Math.abs(time);
                timer.schedule(timerTask, 0, 1000);
                timeButton.setText(time + textafter);
                timeButton.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The map is created on first use; the remaining time and the current time are saved
        // together so getApp can work out the elapsed time.
        if (MyApplication.map == null) {
            MyApplication.map = new HashMap<String, Long>();
        }
        MyApplication.map.put(TIME, ForgetPwd2.this.time);
        MyApplication.map.put(CTIME, System.currentTimeMillis());
        clearTimer();
        if (instance == this) {
            instance = null;
        }
        Log.e("忘记密码", "onDestroy");
        super.onDestroy();
    }
}
