/*
 * Lets a user sign in with a phone number and a texted verification code. The send-code button
 * validates the number, starts a 60-second countdown on that button and sends a GET request whose
 * JSON reply is only toasted. The login button sends the number and code in a second request whose
 * XML reply is read tag by tag into a User. savelogin stores that User in SharedPreferences,
 * broadcasts login events and closes the screen. dxMap and mGson are shared by both requests and
 * are created only in initView, so initView must run before either button is used.
 */
package com.Symevia.activity.newmall.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.ForgetPwd1;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.activity.Tabs;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.User;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.registration.AddNewPeopleActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.DuanxinBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 *短信验证码登录
 */

public class DuanXinActivity extends NewBaseAct {

    /**
     * Phone number input; both requests read it, and its text decides whether
     * iv_duanxinnologin_delete is shown.
     */
    @BindView(R.id.act_login_duanxin_phone_et)
    EditText act_login_duanxin_phone_et;
    /**
     * Verification code input; getDuanxin2 reads it and messageHandler fills it.
     */
    @BindView(R.id.act_login_duanxin_duanxin_et)
    EditText act_login_duanxin_duanxin_et;
    /**
     * This TextView acts as the send-code button: clicks call getDuanxin, and SmsCodeTimer
     * rewrites its text and enabled state.
     */
    @BindView(R.id.act_login_duanxin_duanxin_iv)
    TextView act_login_duanxin_duanxin_iv;

    /**
     * Clear button for the phone field, shown only while that field holds text.
     */
    @BindView(R.id.iv_duanxinnologin_delete)
    ImageView iv_duanxinnologin_delete;
    /**
     * Clear button for the code field, with the same visibility rule.
     */
    @BindView(R.id.iv_duanxinyzlogin_delete)
    ImageView iv_duanxinyzlogin_delete;


    /**
     * Parses the send-code JSON reply; created in initView.
     */
    private Gson mGson;
    /**
     * Last phone number that passed validation, copied just before each request URL is built.
     */
    private String mPhoneNum;
    /**
     * Query parameters for both requests; created once in initView and reused, with each call
     * overwriting the keys it sets.
     */
    private Map<String, String> dxMap;

    private DuanxinBean duanxinBean;
    /**
     * Counts down 60000 ms in 1000 ms ticks on the send-code button; built during activity
     * construction, so its internal Handler binds to the main thread.
     */
    private CountDownTimer timer = new SmsCodeTimer(this, 60000, 1000);
    /**
     * User filled by the XML parser in getDuanxin2; replaced by a new object whenever a user tag
     * is read.
     */
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.act_duanxin_layout;
    }

    /**
     * One handler for every bound clickable view, dispatched on the view id.
     */
    @OnClick({R.id.duanxin_login_back, R.id.pwd_login_tv, R.id.forgetpwd, R.id.act_login_duanxin_login_bn,
                            R.id.iv_duanxinnologin_delete,
                            R.id.iv_duanxinyzlogin_delete,
                    R.id.act_login_duanxin_duanxin_iv})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.duanxin_login_back:
                finish();
                break;
            case R.id.pwd_login_tv:
                // Switching to password login closes this screen, while the forgot-password path
                // keeps it on the back stack.
                startActivity(new Intent(DuanXinActivity.this, Login.class));
                finish();
                break;
            case R.id.forgetpwd:
                startActivity(new Intent(this, ForgetPwd1.class));
                break;
            case R.id.act_login_duanxin_duanxin_iv:
                // The loading dialog opens before validation; getDuanxin's response and error
                // listeners are what cancel it.
                LoadingDialog.showDialogForLoading(DuanXinActivity.this);
                getDuanxin();
                break;

            case R.id.act_login_duanxin_login_bn:
                getDuanxin2();
                break;
            case R.id.iv_duanxinnologin_delete:
                act_login_duanxin_phone_et.getText().clear();
                iv_duanxinnologin_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_duanxinyzlogin_delete:
                act_login_duanxin_duanxin_et.getText().clear();
                iv_duanxinyzlogin_delete.setVisibility(View.GONE);
                break;

            default:
                break;
        }

    }

    /**
     * Persists the logged-in User and ends the screen. commit writes before returning, so every
     * value is stored before either broadcast is sent.
     */
    private void savelogin(User mUser) {
        SharedPreferences spref = getSharedPreferences("savelogin", MODE_PRIVATE);
        SharedPreferences.Editor edito = spref.edit();
        edito.putString("mobileNo", mUser.getMobileNo());
        edito.putString("Id", mUser.getId());
        edito.putString("name", mUser.getName());
        edito.putString("nickName", mUser.getNickName());
        edito.putString("surplus", mUser.getSurplus());
        edito.putString("recordTime", mUser.getRecordTime());
        edito.putString("integral", mUser.getIntegral());
        edito.putString("bankType", mUser.getBankType());
        edito.putString("complimentary", mUser.getComplimentary());
        edito.putString("balance", mUser.getBalance());
        edito.putString("idCardNo", mUser.getIdCardNo());
        edito.putString("vocation", mUser.getVocation());
        edito.putString("commonNo", mUser.getCommonNo());
        edito.putString("image", mUser.getImage());
        edito.putString("sex", mUser.getSex());
        edito.putString("birthDay", mUser.getBirthDay());
        edito.putString("province", mUser.getProvince());
        edito.putString("city", mUser.getCity());
        edito.putString("area", mUser.getArea());
        edito.putString("message", mUser.getMessage());
        edito.putString("checkRealName", mUser.getCheckRealName());
        ELogUtil.elog_error("messageedito  " + mUser.getMessage());
        ELogUtil.elog_error("短信界面checkRealName:" + mUser.getCheckRealName());
        edito.commit();
        Intent intent = new Intent();
        intent.setAction("Login_action_finish");
        intent.putExtra("Login_action_finish", 1);
        sendBroadcast(intent);

        // The condition holds only when checkRealName is exactly "0"; in that case the real-name
        // registration screen opens with type "1", started from a new thread.
        if ((!mUser.getCheckRealName().equals("1")) && mUser.getCheckRealName().equals("0")) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    //登录跳转到注册页面   实名认证
                    Intent intent = new Intent(DuanXinActivity.this, AddNewPeopleActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            thread.start();
        }
        // Sent whether or not the registration screen was opened; the activity then finishes.
        Intent mintent = new Intent();
        mintent.setAction("HomeMainActivity_action_login");
        sendBroadcast(mintent);
        finish();
    }

    /**
     * 获取短信验证码
     */

    public void getDuanxin() {
        // Empty input and numbers rejected by Utils.isPhoneNumberValid stop here with a toast,
        // before any URL is built or the countdown starts.
        String phone = act_login_duanxin_phone_et.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            XToastUtils.showShort("请输入手机号");
            return;
        }
        if (!Utils.isPhoneNumberValid(phone)) {
            XToastUtils.showShort("请输入正确的手机号");
            return;
        }
        mPhoneNum = phone;
        dxMap.put("sid", "123");
        dxMap.put("mobileNo", mPhoneNum);

        // The parameter map goes through paraFilter and createLinkString, and the resulting string
        // is appended directly to the VERSION_USERCODELOGIN prefix to form the GET URL.
        Map<String, String> sParaTemp = AlipayCore.paraFilter(dxMap);
        String prestr = AlipayCore.createLinkString(sParaTemp);
        String reqUrl = AppConfig.VERSION_USERCODELOGIN + prestr;
        ELogUtil.elog_error("短信登录网址：" + reqUrl);
        Log.d("abc", "getDuanxin: " + reqUrl);
        //启动倒计时  1分钟
        timer.start();
        // The countdown is already running before the request is queued, so it continues whatever
        // the reply is, and after a network error too.
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                LoadingDialog.cancelDialogForLoading();
                // The reply is read as JSON; a parse failure is only printed, and the dialog has
                // already been closed.
                try {
                    duanxinBean = mGson.fromJson(response, DuanxinBean.class);
                    // Only a returns value of exactly success counts as sent; otherwise the
                    // server's error text is shown, or a generic failure message when that text is
                    // empty.
                    if ("success".equals(duanxinBean.getReturns())) {
                        XToastUtils.showShort("验证码已发送");
                    } else {
                        if (StringUtils.isEmpty(duanxinBean.getError())) {
                            XToastUtils.showShort("获取验证码失败");
                        } else {
                            XToastUtils.showShort(duanxinBean.getError());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                // A network error closes the dialog and leaves the message to NetErrorHint; the
                // countdown keeps running.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        };
        StringForRequest sr = new StringForRequest(Request.Method.GET, reqUrl, listener, errorListener);
        httpByVolley.addToRequestQueue(sr);
    }

    /**
     * 校验短信验证码并登录
     */

    public void getDuanxin2() {
        // Checks run in order: phone empty, phone format, then code empty; each failure toasts and
        // returns before any request is made.
        String phone = act_login_duanxin_phone_et.getText().toString();
        String duanxin = act_login_duanxin_duanxin_et.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            XToastUtils.showShort("请输入手机号");
            return;
        }
        if (!Utils.isPhoneNumberValid(phone)) {
            XToastUtils.showShort("请输入正确的手机号");
            return;
        }
        mPhoneNum = phone;
        if (StringUtils.isEmpty(duanxin)) {
            XToastUtils.showShort("请输入验证码");
            return;
        }
        // Code is added next to sid and mobileNo, and the URL is built as in getDuanxin but on the
        // VERSION_VERIFYCODE prefix.
        dxMap.put("sid", "123");
        dxMap.put("Code", duanxin);
        dxMap.put("mobileNo", mPhoneNum);

        Map<String, String> sParaTemp = AlipayCore.paraFilter(dxMap);
        String prestr = AlipayCore.createLinkString(sParaTemp);
        String reqUrl = AppConfig.VERSION_VERIFYCODE + prestr;
        // Only the endpoint prefix is logged here, not the parameters.
        ELogUtil.elog_error("短信验证登录网址：" + AppConfig.VERSION_VERIFYCODE);
        Log.d("abc", "getDuanxin2: " + AppConfig.VERSION_VERIFYCODE);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        // The XML reply is walked with getEventType and then next until END_DOCUMENT; only
        // START_TAG events are acted on, and nextText reads each element's text.
        Response.Listener<XmlPullParser> listener = new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                ELogUtil.elog_error("验证登录的数据为：" + response);
                String message = null;
                try {
                    boolean isreturn = false;
                    int event_type = response.getEventType();
                    while (event_type != XmlPullParser.END_DOCUMENT) {
                        switch (event_type) {
                            case XmlPullParser.START_TAG:
                                // A return of success broadcasts a home refresh with extra 1;
                                // parsing continues after any return value.
                                if ("return".equals(response.getName())) {
                                    message = response.nextText();
                                    isreturn = message.equals("success");
                                    if (isreturn) {
                                        Intent mintent = new Intent();
                                        mintent.putExtra("HomeMainActivity_action_refresh_int", 1);
                                        mintent.setAction("HomeMainActivity_action_refresh");
                                        sendBroadcast(mintent);
                                    }
                                } else if ("errorCode".equals(response.getName())) {
                                    String message_error = response.nextText();
                                    ELogUtil.elog_error("短信验证结果：" + message_error);
                                    XToastUtils.showShort(message_error);
                                    return;
                                } else if ("pass".equals(response.getName())) {
                                    // pass true opens Tabs and keeps parsing so user fields can
                                    // still be read; pass false returns, which skips savelogin.
                                    String message_pass = response.nextText();
                                    if (message_pass.equals("true")) {
                                        startActivity(new Intent(DuanXinActivity.this, Tabs.class));
                                        XToastUtils.showShort("登录成功");
                                    } else if (message_pass.equals("false")) {
                                        return;
                                    }
                                } else if ("user".equals(response.getName())) {
                                    // A user tag creates a fresh User, and the field tags below
                                    // write into it, so they must follow it in the document.
                                    user = new User();
                                } else if ("id".equals(response.getName())) {

                                    user.setId(response.nextText());
                                } else if ("mobileNo".equals(response.getName())) {
                                    user.setMobileNo(response.nextText());

                                } else if ("balance".equals(response.getName())) {
                                    user.setBalance(response.nextText());

                                } else if ("bankType".equals(response.getName())) {
                                    user.setBankType(response.nextText());

                                } else if ("integral".equals(response.getName())) {
                                    user.setIntegral(response.nextText());

                                } else if ("isPush".equals(response.getName())) {
                                    user.setIsPush(response.nextText());

                                } else if ("passWord".equals(response.getName())) {
                                    user.setPassWord(response.nextText());

                                } else if ("recordTime".equals(response.getName())) {
                                    user.setRecordTime(response.nextText());

                                } else if ("surplus".equals(response.getName())) {
                                    user.setSurplus(response.nextText());

                                } else if ("nickName".equals(response.getName())) {
                                    user.setNickName(response.nextText());

                                } else if ("idCardNo".equals(response.getName())) {
                                    user.setIdCardNo(response.nextText());

                                } else if ("vocation".equals(response.getName())) {
                                    user.setVocation(response.nextText());

                                } else if ("image".equals(response.getName())) {
                                    // The image text is prefixed with a fixed server base path
                                    // before it is stored.
                                    String mImg = response.nextText();
                                    if (mImg != null) {
                                        String mImage = "http://203.0.113.10:8888/service/" + mImg;
                                        user.setImage(mImage);

                                    }
                                } else if ("sex".equals(response.getName())) {
                                    user.setSex(response.nextText());

                                } else if ("birthDay".equals(response.getName())) {
                                    user.setBirthDay(response.nextText());

                                } else if ("province".equals(response.getName())) {
                                    user.setProvince(response.nextText());

                                } else if ("city".equals(response.getName())) {
                                    user.setCity(response.nextText());

                                } else if ("area".equals(response.getName())) {
                                    user.setArea(response.nextText());

                                } else if ("name".equals(response.getName())) {
                                    user.setName(response.nextText());

                                } else if ("commonNo".equals(response.getName())) {
                                    user.setCommonNo(response.nextText());

                                } else if ("message".equals(response.getName())) {
                                    user.setMessage(response.nextText());

                                } else if ("complimentary".equals(response.getName())) {
                                    user.setComplimentary(response.nextText());

                                } else if ("checkRealName".equals(response.getName())) {
                                    user.setCheckRealName(response.nextText());
                                    ELogUtil.elog_error("checkRealName:" + user.getCheckRealName());
                                }
                                break;
                        }
                        event_type = response.next();
                    }
                    // Reached only when neither errorCode nor pass false returned early;
                    // exceptions from parsing or saving are only printed.
                    if (user != null) {
                        savelogin(user);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getDuanxin2 shows no loading dialog, so this error listener only reports the
                // error.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        };
        XmlGetRequest sr = new XmlGetRequest(reqUrl, listener, errorListener);
        httpByVolley.addToRequestQueue(sr);
    }

    /**
     * 从短信中筛选出动态密码
     */
    public String getDynamicPwd(String inputString) {
        // Matches runs of exactly six digits with no digit on either side and keeps the last
        // match, or returns an empty string when nothing matches. For "code 123456, ref 1234567"
        // only 123456 matches, because every six-digit window inside the seven-digit run touches
        // another digit.
        Pattern p = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher matcher = p.matcher(inputString);
        String getString = "";
        while (matcher.find()) {
            getString = matcher.group();
            Log.i("abc", "getDynamicPwd: find pwd=" + getString);
        }
        return getString;
    }

    /**
     * On MSG_RECEIVE_CODE, toasts the string form of obj and writes it into the code field; other
     * what values are ignored. It has no explicit Looper, so it binds to the thread that
     * constructs the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RECEIVE_CODE) {
                //这里拿到动态密码，设置个edittext之类的具体填充就行了
                Toast.makeText(DuanXinActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                act_login_duanxin_duanxin_et.setText(msg.obj.toString());
            }
        }
    };
    /**
     * 读写短信相关
     */
    public static final int MSG_RECEIVE_CODE = 1;

    @Override
    public void initEvent() {
        super.initEvent();
        // Each field gets a watcher that shows its clear icon only while the field holds text. All
        // three callbacks re-read the field; beforeTextChanged sees the old text, so onTextChanged
        // and afterTextChanged set the final state.
        act_login_duanxin_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (StringUtils.isEmpty(act_login_duanxin_phone_et.getText().toString())) {
                    iv_duanxinnologin_delete.setVisibility(View.GONE);
                } else {
                    iv_duanxinnologin_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (StringUtils.isEmpty(act_login_duanxin_phone_et.getText().toString())) {
                    iv_duanxinnologin_delete.setVisibility(View.GONE);
                } else {
                    iv_duanxinnologin_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtils.isEmpty(act_login_duanxin_phone_et.getText().toString())) {
                    iv_duanxinnologin_delete.setVisibility(View.GONE);
                } else {
                    iv_duanxinnologin_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same rule for the code field and its clear icon.
        act_login_duanxin_duanxin_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                if (StringUtils.isEmpty(act_login_duanxin_duanxin_et.getText().toString())) {
                    iv_duanxinyzlogin_delete.setVisibility(View.GONE);
                } else {
                    iv_duanxinyzlogin_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                if (StringUtils.isEmpty(act_login_duanxin_duanxin_et.getText().toString())) {
                    iv_duanxinyzlogin_delete.setVisibility(View.GONE);
                } else {
                    iv_duanxinyzlogin_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isEmpty(act_login_duanxin_duanxin_et.getText().toString())) {
                    iv_duanxinyzlogin_delete.setVisibility(View.GONE);
                } else {
                    iv_duanxinyzlogin_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        //读写短信相关
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            // If READ_SMS is not granted, READ_SMS and RECEIVE_SMS are both requested with request
            // code 1; the request is asynchronous, so the rest of setup runs at once.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                    1);
        }

        // The only place dxMap and mGson are created, and both request methods use them.
        dxMap = new HashMap<>();
        mGson = new Gson();

        // Sets the starting visibility of the clear icons, because the watchers react only to
        // later edits.
        if (StringUtils.isEmpty(act_login_duanxin_phone_et.getText().toString())) {
            iv_duanxinnologin_delete.setVisibility(View.GONE);
        } else {
            iv_duanxinnologin_delete.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(act_login_duanxin_duanxin_et.getText().toString())) {
            iv_duanxinyzlogin_delete.setVisibility(View.GONE);
        } else {
            iv_duanxinyzlogin_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer removes its pending messages, so neither onTick nor onFinish
        // touches the button after the activity is destroyed.
        super.onDestroy();
        //关闭Activity时关闭Timer定时器
        timer.cancel();
    }

    /**
     * Handler-driven countdown. start sets an end time on the elapsedRealtime clock and posts one
     * message. Each handled message recomputes the time left and then ends, waits out a short
     * remainder, or ticks and schedules the next tick. As an inner class, every instance belongs
     * to a DuanXinActivity.
     */
    public abstract class CountDownTimer {

        private final long mMillisInFuture;

        private final long mCountdownInterval;

        /**
         * End time on the elapsedRealtime clock, reset by every start.
         */
        private long mStopTimeInFuture;

        public CountDownTimer(long millisInFuture, long countDownInterval) {
            mMillisInFuture = millisInFuture;
            mCountdownInterval = countDownInterval;
        }

        public abstract void onTick(long millisUntilFinished);

        public abstract void onFinish();

        public synchronized final CountDownTimer start() {
            // A duration of zero or less finishes at once without posting any message.
            if (mMillisInFuture <= 0) {
                onFinish();
                return this;
            }
            // elapsedRealtime ignores wall-clock changes, so the deadline holds even if the device
            // time is reset.
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));

            return this;
        }

        /**
         * Only removes queued messages and does not call onFinish, so the button keeps the state
         * the last tick gave it.
         */
        public final void cancel() {
            mHandler.removeMessages(MSG);
        }

        private static final int MSG = 1;

        /**
         * Created without an explicit Looper, so it runs on the thread that constructs the timer,
         * and onTick and onFinish run there as well.
         */
        private Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                // start and this handler lock the same timer, so a restart cannot change
                // mStopTimeInFuture in the middle of a tick computation.
                synchronized (CountDownTimer.this) {
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                    // At or past the deadline onFinish runs and no further message is posted,
                    // which ends the countdown.
                    if (millisLeft <= 0) {
                        onFinish();
                    } else if (millisLeft < mCountdownInterval) {
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);

                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);

                        // The next tick is aimed one interval after this tick began, so onTick's
                        // own running time is subtracted. If onTick ran longer, whole intervals
                        // are added until the delay is not negative: an onTick of 2500 ms gives
                        // -1500, then -500, then 500.
                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                        while (delay < 0) delay += mCountdownInterval;

                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };

    }

}
