/*
 * Runs the first step of password recovery: the user enters a phone number, asks the server to
 * send an SMS code, then submits that code for checking. A code request that succeeds starts a
 * countdown on the timeButton view, driven by a java.util.Timer whose ticks post to
 * countdownHandler on the main thread. A successful check posts message 291 to handler, which
 * resets the countdown and opens ForgetPwd3 with the number. The remaining countdown is written to
 * MyApplication.forgetMap in onDestroy and read back by getApp in onCreate, so a reopened screen
 * resumes the wait instead of allowing an immediate resend.
 */
package com.Symevia.activity.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Screen for entering the phone number and SMS code; the fields below hold the views, the two
 * request URLs and the countdown state that is shared by the timer, the handlers and onDestroy.
 */
public class ForgetPwd1 extends BaseAct {
    /**
     * Static reference to the live screen, set in onCreate and cleared in onDestroy only when it
     * still points to this object.
     */
    public static ForgetPwd1 instance;
    private EditText mobileNo;
    private EditText forgetPwd1_identifyingCode;
    private ImageView back;
    private ImageView iv_forpassword_delete;
    private ImageView iv_doryanzhengpassword_delete;
    private Button getcode;
    private String forgetPwd1_getcodeUrl = AppConfig.SYMEVIA_GETCODE;
    private String forgetPwd1_checkCodeUrl = AppConfig.SYMEVIA_CHECKOUTCODE;
    /**
     * Phone number read from the input on each button click; it is later sent in both requests and
     * passed on to ForgetPwd3.
     */
    private String num;
    private Handler handler;
    private TimerTask tt;
    private Timer t;
    private TextView timeButton;
    /**
     * Remaining countdown in milliseconds; it reaches -1000 when a countdown ends on its own and
     * is set to 0 by restoreTimeBtn.
     */
    private long time;
    /**
     * Keys into MyApplication.forgetMap: TIME holds the remaining countdown and CTIME holds the
     * wall-clock moment it was saved.
     */
    private final String TIME = "time";
    private final String CTIME = "ctime";
    private static final String TAG = "ForgetPwd1忘记密码";
    /**
     * Full countdown length, 60 000 ms, copied into time by initTimer.
     */
    private long lenght = 60 * 1000;
    private String textbefore = "获取验证码";
    private String textafter = "秒";

    /**
     * Cancels both the task and the Timer and drops the references, because a cancelled Timer
     * cannot schedule again; initTimer must create new ones before the next schedule call.
     */
    private void clearTimer() {
        if (tt != null) {
            tt.cancel();
            tt = null;
        }
        if (t != null) {
            t.cancel();
        }
        t = null;
    }

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isPhoneNumberValid(String str) {
        // Pattern.matcher throws NullPointerException on null, so callers check for an empty
        // string first and pass the EditText text, which is never null. For example, "13812345678"
        // matches the first branch (13 followed by nine digits), and "010-12345678" matches the
        // landline branch with a three-digit area code.
        boolean isValid = false;
        // 验证手机号
        String expression = "((^(13|14|15|16|17|18|19)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
        CharSequence inputStr = str;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 请求接口
     *
     * @param url
     */
    private void getCode(String url) {
        // Sends a GET request through the shared Volley queue and walks the XML reply with a pull
        // parser until END_DOCUMENT, reacting only to pass and errorCode start tags.
        Log.d(TAG, "getCode: " + url);
        XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
            public void onResponse(XmlPullParser response) {
                try {
                    int eventType = response.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                if ("pass".equals(response.getName())) {

                                    // nextText moves the parser to the pass element's end tag, so
                                    // the following next() continues after it.
                                    String timeLeft = response.nextText();
                                    if (timeLeft.equals("true")) {
                                        XToastUtils.showLong("已发送验证码到手机，请查收");
                                        // A fresh Timer and task are built on each success; the
                                        // label is set at once so the button shows 60秒 before the
                                        // first tick arrives.
                                        initTimer();
                                        timeButton.setText(time / 1000 + textafter);
                                        timeButton.setEnabled(false);
                                        // Delay 0 and period 1000 ms: the first tick fires
                                        // immediately and then one fires each second until
                                        // countdownHandler calls clearTimer.
                                        t.schedule(tt, 0, 1000);
                                        ELogUtil.elog_error("已发送验证码到手机，请查收");
                                    } else if (timeLeft.equals("false")) {
                                        ELogUtil.elog_error("验证码发送失败！");
                                    }
                                    // The progress dialog is dismissed in this branch and in the
                                    // network error listener; the errorCode branch below only logs
                                    // or shows a toast.
                                    MyConstant.proDialogDismiss(ForgetPwd1.this);
                                } else if ("errorCode".equals(response.getName())) {
                                    String errorCode = response.nextText();
                                    if (errorCode.equals("001")) {
                                        ELogUtil.elog_error("手机号已注册");
                                    } else if (errorCode.equals("002")) {
                                        XToastUtils.showLong("手机号未注册");
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        eventType = response.next();
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                MyConstant.proDialogDismiss(ForgetPwd1.this);
                NetErrorHint.showNetError(ForgetPwd1.this, error);
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(xmlRequest);

    }

    /**
     * Resets time to the full 60 s and creates the Timer and task; callers must call schedule
     * afterwards, and getApp overwrites time between the two calls.
     */
    private void initTimer() {
        time = lenght;
        t = new Timer();

        tt = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread, so it only posts a message; the
                // view update happens in countdownHandler on the main thread.
                countdownHandler.sendEmptyMessage(1);
            }
        };
    }

    /**
     * Created as a field while the activity is built on the main thread, so its messages run on
     * that thread. Each tick shows the current seconds and then subtracts 1000. Trace from 60000:
     * the ticks show 60秒 down to 0秒, time becomes -1000, and the button is re-enabled with
     * textbefore, which makes 61 ticks in all.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            timeButton.setText(time / 1000 + textafter);
            time = time - 1000;
            if (time < 0) {
                timeButton.setEnabled(true);
                timeButton.setText(textbefore);
                clearTimer();
            }
        }
    };

    /**
     * 验证验证码
     *
     * @param url
     * @param maps
     */
    public void checkCode(String url, Map<String, String> maps) {
        // The maps argument is not read here; the query string is already part of url, which
        // checkCodeForNum builds.
        HttpByVolley http = HttpByVolley.getInstance(MyApplication.sContext);
        Log.d(TAG, "checkCode: " + url);
        XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
            public void onResponse(XmlPullParser response) {
                try {
                    int eventType = response.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                // On pass = true the navigation message is sent to handler from a
                                // short-lived thread; handler was created in onCreate, so the
                                // message is still handled on the main thread.
                                if ("pass".equals(response.getName())) {
                                    // response.nextText()是pass标签对里面的数据
                                    String items = response.nextText();// 获取数据
                                    if (items.equals("true")) {
                                        ELogUtil.elog_error("手机号 密码一致");
                                        new Thread(){
                                            public void run() {
                                                Message msg = new Message();
                                                msg.what = 291;
                                                handler.sendMessage(msg);
                                            };
                                        }.start();

                                    } else {
                                        XToastUtils.showLong("验证码错误");
                                    }
                                    // The dialog is dismissed for both true and false pass values,
                                    // after any toast has been shown.
                                    MyConstant.proDialogDismiss(ForgetPwd1.this);
                                }else if ("errorCode".equals(response.getName())) {
                                    ELogUtil.elog_error("执行errorCode");
                                    String items = response.nextText();// 获取数据
                                    // A toast is shown here only when nextText returns null; any
                                    // other errorCode text is logged and otherwise ignored.
                                    if (items == null) {
                                        XToastUtils.showLong("验证码错误");
                                    }
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                break;
                        }

                        eventType = response.next();
                    }
                } catch (XmlPullParserException e) {
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                MyConstant.proDialogDismiss(ForgetPwd1.this);
                NetErrorHint.showNetError(ForgetPwd1.this, error);
            }
        });
        http.addToRequestQueue(xmlRequest);
    }

    /**
     * Builds the fixed sid, the stored num and the typed code, and appends them to the check URL
     * through AlipayCore.createLinkString. MyConstant.getUrl is used only for the log lines.
     */
    public void checkCodeForNum() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("sid", "123");
        maps.put("mobileNo", num);
        maps.put("validataCode", forgetPwd1_identifyingCode.getText().toString());
        Log.d(TAG, "checkCodeForNum1: "+AlipayCore.createLinkString(maps));
        checkCode(forgetPwd1_checkCodeUrl + AlipayCore.createLinkString(maps), maps);
        Log.d(TAG, "checkCodeForNum2: "+forgetPwd1_checkCodeUrl);
        ELogUtil.elog_error("比较验证码：" + MyConstant.getUrl(forgetPwd1_checkCodeUrl, maps));
        Log.d(TAG, "checkCodeForNum3: "+MyConstant.getUrl(forgetPwd1_checkCodeUrl, maps));
    }

    /**
     * Resumes a countdown left by an earlier instance. Example: 30000 ms were saved, and the
     * screen reopens 10000 ms later. Then distanceTime = 10000 and distance = 10000 − 30000 =
     * −20000, so the countdown resumes showing 20秒. If it reopens 40000 ms later, distance = 10000
     * > 0 and the button stays ready.
     */
    public void getApp() {
        if (MyApplication.forgetMap == null) {
            return;
        } else if (MyApplication.forgetMap.size() <= 0) {
            return;
        }
        // Both keys must exist once the map is non-empty, because unboxing a missing Long throws;
        // onDestroy always writes TIME and CTIME together.
        long before = MyApplication.forgetMap.get(CTIME);
        long time2 = System.currentTimeMillis();
        long distanceTime = time2 - before;
        long savedTime = MyApplication.forgetMap.get(TIME);
        long distance = distanceTime - savedTime;
        // The map is cleared before the decision, so a saved countdown is restored at most once.
        MyApplication.forgetMap.clear();
        if (distance > 0)
            return;
        else {
            initTimer();
            // time is set after initTimer, because initTimer would otherwise overwrite it with the
            // full 60 s.
            time = Math.abs(distance);
            t.schedule(tt, 0, 1000);
            timeButton.setText(time / 1000 + textafter);
            timeButton.setEnabled(false);
        }
    }

    /**
     * Builds the code-request parameters from the stored num plus fixed sid, type and userType
     * values, then sends them through getCode.
     */
    public void getCodeForNum() {//获取验证码
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("sid", "123");
        maps.put("mobileNo", num);
        maps.put("type", "2");
        maps.put("userType", "0");
        getCode(forgetPwd1_getcodeUrl + AlipayCore.createLinkString(maps));
        ELogUtil.elog_error("获取忘记密码的验证码：" + MyConstant.getUrl(forgetPwd1_getcodeUrl, maps));
    }

    /**
     * Binds the views and listeners, then calls getApp. That call must come after timeButton is
     * found, because getApp writes to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 消除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forgetpwd1);
        instance = this;
        iv_forpassword_delete = (ImageView) findViewById(R.id.iv_forpassword_delete);
        iv_doryanzhengpassword_delete = (ImageView) findViewById(R.id.iv_doryanzhengpassword_delete);
        getcode = (Button) findViewById(R.id.getcode);
        mobileNo = (EditText) findViewById(R.id.mobileNo);
        forgetPwd1_identifyingCode = (EditText) findViewById(R.id.code);
        back = (ImageView) findViewById(R.id.forgetpwd1_back);
        timeButton = (TextView) findViewById(R.id.get_Code);
        timeButton.setText(textbefore);

        // Sets the starting visibility of each clear icon from the current text; the TextWatchers
        // below keep it in step afterwards.
        if (StringUtils.isEmpty(mobileNo.getText().toString())) {
            iv_forpassword_delete.setVisibility(View.GONE);
        } else {
            iv_forpassword_delete.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(forgetPwd1_identifyingCode.getText().toString())) {
            iv_doryanzhengpassword_delete.setVisibility(View.GONE);
        } else {
            iv_doryanzhengpassword_delete.setVisibility(View.VISIBLE);
        }
        // timeButton requests a code after checking that the number is non-empty and passes
        // isPhoneNumberValid; it is disabled while a countdown runs.
        timeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                num = mobileNo.getText().toString();
                if (num.equals("")) {
                    XToastUtils.showShort("请输入手机号");
                } else if (isPhoneNumberValid(num)) {
                    MyConstant.getProDialog(ForgetPwd1.this, "操作正在进行…");
                    getCodeForNum();
                } else {
                    XToastUtils.showShort("请输入正确的手机号码");
                }
            }
        });
        // Message 291 comes only from a successful checkCode. It stops the countdown, empties the
        // code field and opens ForgetPwd3 with the verified number.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 291:
                        restoreTimeBtn();
                        forgetPwd1_identifyingCode.setText("");
                        Intent intent = new Intent(ForgetPwd1.this, ForgetPwd3.class);
                        intent.putExtra("mobileNo", num);
                        startActivity(intent);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // The button stored in getcode submits the check; the code must be non-empty and at least
        // six characters long, and longer input is still sent.
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = mobileNo.getText().toString();
                if (num.equals("")) {
                    XToastUtils.showShort("请输入手机号");
                } else if (!isPhoneNumberValid(num)) {
                    XToastUtils.showShort("请输入正确的手机号码");
                } else if (forgetPwd1_identifyingCode.getText().toString().equals("")) {
                    XToastUtils.showShort("请输入验证码");
                } else if (forgetPwd1_identifyingCode.getText().toString().length() < 6) {
                    XToastUtils.showShort("输入的验证码不足6位");
                } else {//验证验证码
                    MyConstant.getProDialog(ForgetPwd1.this, "操作正在进行…");
                    checkCodeForNum();

                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Placed after the click listeners are attached and timeButton is bound, since a restored
        // countdown disables and relabels it.
        getApp();
        // Hides the icon and empties the phone field; the watcher on mobileNo keeps the icon
        // hidden while the field stays empty.
        iv_forpassword_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.isEmpty(mobileNo.getText().toString());
                iv_forpassword_delete.setVisibility(View.GONE);
                mobileNo.getText().clear();
            }
        });
        iv_doryanzhengpassword_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_doryanzhengpassword_delete.setVisibility(View.GONE);
                forgetPwd1_identifyingCode.getText().clear();
            }
        });
        // All three callbacks apply the same rule, and afterTextChanged sees the final text, so
        // the icon ends up shown exactly when the field is non-empty.
        mobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (StringUtils.isEmpty(mobileNo.getText().toString())) {
                    iv_forpassword_delete.setVisibility(View.GONE);
                } else {
                    iv_forpassword_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(mobileNo.getText().toString())) {
                    iv_forpassword_delete.setVisibility(View.GONE);
                } else {
                    iv_forpassword_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtils.isEmpty(mobileNo.getText().toString())) {
                    iv_forpassword_delete.setVisibility(View.GONE);
                } else {
                    iv_forpassword_delete.setVisibility(View.VISIBLE);
                }

            }
        });
        // Applies the same visibility rule to the code field and its clear icon.
        forgetPwd1_identifyingCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (StringUtils.isEmpty(forgetPwd1_identifyingCode.getText().toString())) {
                    iv_doryanzhengpassword_delete.setVisibility(View.GONE);
                } else {
                    iv_doryanzhengpassword_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(forgetPwd1_identifyingCode.getText().toString())) {
                    iv_doryanzhengpassword_delete.setVisibility(View.GONE);
                } else {
                    iv_doryanzhengpassword_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtils.isEmpty(forgetPwd1_identifyingCode.getText().toString())) {
                    iv_doryanzhengpassword_delete.setVisibility(View.GONE);
                } else {
                    iv_doryanzhengpassword_delete.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Saves the remaining time and the current clock for getApp. It then stops the timer so no
     * tick reaches this screen after it is destroyed. instance is cleared only if it still points
     * here, which leaves a newer screen's reference alone.
     */
    @Override
    protected void onDestroy() {
        if (MyApplication.forgetMap == null) {
            MyApplication.forgetMap = new HashMap<String, Long>();
        }
        MyApplication.forgetMap.put(TIME, time);
        MyApplication.forgetMap.put(CTIME, System.currentTimeMillis());
        clearTimer();
        if (instance == this) {
            instance = null;
        }
        Log.e("忘记密码","onDestroy");
        super.onDestroy();
    }

    /**
     * Stops the countdown and sets time to 0, so a later onDestroy saves 0 and getApp sees a
     * non-negative distance and does not resume.
     */
    public void restoreTimeBtn() {
        clearTimer();
        time = 0;
        timeButton.setEnabled(true);
        timeButton.setText(textbefore);
    }

}
