/*
 * Drives a phone-number login by SMS code. Tapping the code button validates the number, starts a
 * 120-second countdown that locks that button, and sends a GET whose JSON reply is checked only
 * for an error to show. Tapping login validates the number and code, then sends a second GET whose
 * XML reply is walked tag by tag into a User. When a user element appeared, savelogin stores the
 * User's fields in the "savelogin" preferences, broadcasts login events inside the app package and
 * closes the screen. Both requests read dxMap and mGson, which initView creates, so it must run
 * before either click handler.
 */
package com.Symevia.newmall.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.User;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.base.DuanxinBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.Utils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class DuanXinActivity extends NewBaseAct{
    /**
     * Parses the JSON reply of the code request; created in initView.
     */
    private Gson mGson;
    /**
     * Latest parsed code-request reply, replaced on every response.
     */
    private DuanxinBean duanxinBean;
    /**
     * Query parameters shared by both requests; entries stay in the map between calls, so a Code
     * put by the login request is still present on a later code request.
     */
    private Map<String,String> dxMap;
    /**
     * Phone number set by whichever handler last passed validation.
     */
    private String mPhoneNum;
    /**
     * Filled while the login XML is parsed; created only when a user start tag is seen, and
     * savelogin runs only when it is non-null.
     */
    private User user;
    @BindView(R.id.act_login_duanxin_phone_et)
    EditText act_login_duanxin_phone_et;
    @BindView(R.id.act_login_duanxin_duanxin_et)
    TextView act_login_duanxin_duanxin_et;
    /**
     * Code button, which also serves as the countdown display.
     */
    @BindView(R.id.act_login_duanxin_duanxin_iv)
    TextView act_login_duanxin_duanxin_iv;
    @Override
    protected int setLayout() {
        return R.layout.act_duanxin_layout;
    }

    @Override
    public void initView() {
        dxMap = new HashMap<>();
        mGson = new Gson();

    }
    /**
     * Counts down 120 s in 1 s steps. Each tick disables the code button and shows the remaining
     * whole seconds with a suffix; the first tick fires at once with about 119999 ms left, which
     * integer division shows as 119. onFinish re-enables the button and restores its label.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            act_login_duanxin_duanxin_iv.setEnabled(false);
            act_login_duanxin_duanxin_iv.setTextColor(ContextCompat.getColor(DuanXinActivity.this, R.color.tv_default_color));
            act_login_duanxin_duanxin_iv.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            act_login_duanxin_duanxin_iv.setEnabled(true);
            act_login_duanxin_duanxin_iv.setTextColor(ContextCompat.getColor(DuanXinActivity.this, R.color.white));
            act_login_duanxin_duanxin_iv.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending tick messages so the handler stops updating views of a destroyed
        // activity.
        timer.cancel();
    }

    @OnClick({R.id.duanxin_login_back,R.id.act_login_duanxin_duanxin_iv,R.id.act_login_duanxin_login_bn})
    public void click(View view){
        switch (view.getId()){
            case R.id.duanxin_login_back:
                this.finish();
                break;
            case R.id.act_login_duanxin_duanxin_iv:
                getDuanxin();
                break;
            case R.id.act_login_duanxin_login_bn:
                getDuanxin2();
                break;
        }

    }
    /**
     * Validates the typed number, then appends the query built from dxMap to the configured base
     * URL and queues a GET on the shared Volley queue.
     */
    public void getDuanxin(){
        String phone = act_login_duanxin_phone_et.getText().toString();
        if (StringUtils.isEmpty(phone)){
            XToastUtils.showShort("请输入手机号");
            return;
        }else if (!Utils.isPhoneNumberValid(phone)){
            XToastUtils.showShort("请输入正确的手机号");
            return;
        }else{
            mPhoneNum = phone;
        }
        // sid and mobileNo go into the shared map, which is passed through the filter and join
        // helpers to form the query string.
        dxMap.put("sid","123");
        dxMap.put("mobileNo",mPhoneNum);
        String mParaString = AlipayCore.createLinkString(AlipayCore.paraFilter(dxMap));
        String url = AppConfig.VERSION_USERCODELOGIN + mParaString;

        // The countdown starts before the request is queued, so the button stays locked for 120 s
        // even if the request later fails.
        timer.start();

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        // Any returns value other than success shows the server's error text, or a generic message
        // when that text is empty.
        StringForRequest request = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                // Parse failures are caught and only printed; this includes a null bean, which
                // Gson returns for an empty reply.
                try{
                    duanxinBean = mGson.fromJson(response, DuanxinBean.class);
                    if (!"success".equals(duanxinBean.getReturns())){
                        if (StringUtils.isEmpty(duanxinBean.getError())){
                            XToastUtils.showShort("获取验证码失败");
                        }else{
                            XToastUtils.showShort(duanxinBean.getError());
                        }
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are reported through the shared hint helper using the
                // application context.
                NetErrorHint.showNetError(MyApplication.sContext,error);
            }
        });
        hbBolly.addToRequestQueue(request);
    }
    /**
     * Validates phone and code, adds Code to the shared map next to sid and mobileNo, and queues
     * an XML GET whose listener receives a pull parser.
     */
    public void getDuanxin2(){
        String phone = act_login_duanxin_phone_et.getText().toString();
        String duanxin = act_login_duanxin_duanxin_et.getText().toString();
        if (StringUtils.isEmpty(phone)){
            XToastUtils.showShort("请输入手机号");
            return;
        }else if (!Utils.isPhoneNumberValid(phone)){
            XToastUtils.showShort("请输入正确的手机号");
            return;
        }else{
            mPhoneNum = phone;
        }
        if (StringUtils.isEmpty(duanxin)){
            XToastUtils.showShort("请输入验证码");
            return;
        }else{
            String code = duanxin;
            dxMap.put("sid","123");
            dxMap.put("Code",code);
            dxMap.put("mobileNo",mPhoneNum);
            String mParaString = AlipayCore.createLinkString(AlipayCore.paraFilter(dxMap));
            String url = AppConfig.VERSION_VERIFYCODE + mParaString;
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
                @Override
                public void onResponse(XmlPullParser xmlPullParser) {
                    ELogUtil.elog_error("数据为：" + xmlPullParser.toString());
                    try{
                        //得到当前事件
                        int eventType = xmlPullParser.getEventType();
                        // Only start tags are acted on. nextText consumes a leaf element's text
                        // and stops on its end tag, so the next() at the bottom of the loop moves
                        // past that element.
                        while (eventType != XmlPullParser.END_DOCUMENT){
                            switch (eventType){
                                //开始节点
                                case XmlPullParser.START_TAG:
                                    // A success return broadcasts a refresh request to the home
                                    // screen within this package, and parsing continues so the
                                    // user fields are still read.
                                    if("return".equals(xmlPullParser.getName())){
                                        String returns = xmlPullParser.nextText();
                                        if(returns.equals("success")){
                                            Intent intent = new Intent();
                                            intent.putExtra("HomeMainActivity_action_refresh_int",1);
                                            intent.setAction("HomeMainActivity_action_refresh");
                                            intent.setPackage(getPackageName());
                                            DuanXinActivity.this.sendBroadcast(intent);
                                        }
                                    }else if("errorCode".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        XToastUtils.showShort(text);
                                        return;
                                    }else if("pass".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        if(text.equals("true")) {
                                            XToastUtils.showShort("登录成功");
                                        }else if(text.equals("false")){
                                            return;
                                        }
                                    }else if ("user".equals(xmlPullParser.getName())){
                                        // The field tags below write into the User created here,
                                        // so they rely on the user element coming before them.
                                        user = new User();
                                    }
                                    else if ("id".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setId(text);
                                    }
                                    else if ("mobileNo".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setMobileNo(text);
                                    }
                                    else if ("balance".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setBalance(text);
                                    }
                                    else if ("bankType".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setBankType(text);
                                    }
                                    else if ("integral".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setIntegral(text);
                                    }
                                    else if ("isPush".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setIsPush(text);
                                    }
                                    else if ("passWord".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setPassWord(text);
                                    }
                                    else if ("recordTime".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setRecordTime(text);
                                    }
                                    else if ("surplus".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setSurplus(text);
                                    }
                                    else if ("nickName".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setNickName(text);
                                    }
                                    else if ("idCardNo".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setIdCardNo(text);
                                    }
                                    else if ("vocation".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setVocation(text);
                                    }
                                    else if ("image".equals(xmlPullParser.getName())){
                                        // A non-null image path is prefixed with the fixed server
                                        // base before it is stored.
                                        String text = xmlPullParser.nextText();
                                        if (text != null){
                                            user.setImage("http://203.0.113.10:8888/app_service/"+ text);
                                        }
                                    }
                                    else if ("sex".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setSex(text);
                                    }
                                    else if ("birthDay".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setBirthDay(text);
                                    }
                                    else if ("province".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setProvince(text);
                                    }
                                    else if ("city".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setCity(text);
                                    }
                                    else if ("area".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setArea(text);
                                    }
                                    else if ("name".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setName(text);
                                    }
                                    else if ("commonNo".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setCommonNo(text);
                                    }else if ("message".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        System.out.println("message");
                                        user.setMessage(text);
                                    }else if ("complimentary".equals(xmlPullParser.getName())){
                                        String text = xmlPullParser.nextText();
                                        user.setComplimentary(text);
                                    }
                                    break;
                                    //结束节点
                                case XmlPullParser.END_TAG:
                                    break;
                                default:
                                    break;
                            }
                            eventType = xmlPullParser.next();
                        }

                        // Only a reply that contained a user element is saved; savelogin then
                        // finishes this activity.
                        if(user != null){
                            savelogin(user);
                        }
                    }catch (Exception e){
                        // Any exception during the walk skips savelogin, so nothing is stored.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext,error);
                }
            });
            hbBolly.addToRequestQueue(xmlRequest);
        }
    }

    //存储用户登录信息
    private void savelogin(User user) {
        SharedPreferences mySharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("mobileNo",user.getMobileNo());
        editor.putString("Id",user.getId());
        editor.putString("name",user.getName());
        editor.putString("nickName",user.getNickName());
        editor.putString("surplus",user.getSurplus());
        editor.putString("recordTime",user.getRecordTime());
        editor.putString("integral",user.getIntegral());
        editor.putString("bankType",user.getBankType());
        editor.putString("complimentary",user.getComplimentary());
        editor.putString("balance",user.getBalance());
        editor.putString("idCardNo",user.getIdCardNo());
        editor.putString("vocation",user.getVocation());
        editor.putString("commonNo",user.getCommonNo());
        editor.putString("image",user.getImage());
        editor.putString("sex",user.getSex());
        editor.putString("birthDay",user.getBirthDay());
        editor.putString("province",user.getProvince());
        editor.putString("city",user.getCity());
        editor.putString("area",user.getArea());
        editor.putString("message",user.getMessage());
        System.out.println("message edito  "+user.getMessage());
        editor.commit();
        Intent intent = new Intent();
        intent.setAction("Login_action_finish");
        intent.putExtra("Login_action_finish", 1);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.setAction("HomeMainActivity_action_login");
        intent2.setPackage(getPackageName());
        sendBroadcast(intent2);
        finish();
    }

    /**
     * Handler-driven countdown. start records an end time on the elapsed-realtime clock and posts
     * a message. Each message recomputes the time left, then either calls onTick and reschedules
     * itself to stay aligned to the interval, or calls onFinish once the time has run out.
     */
    public abstract class CountDownTimer {

        private final long mMillisInFuture;

        private final long mCountdownInterval;

        /**
         * Absolute end time on SystemClock.elapsedRealtime, which keeps counting during deep sleep
         * and ignores wall-clock changes.
         */
        private long mStopTimeInFuture;

        /**
         * Single message code, so cancel can drop every pending tick with one call.
         */
        private static final int MSG = 1;

        public CountDownTimer(long millisInFuture, long countDownInterval) {
            mMillisInFuture = millisInFuture;
            mCountdownInterval = countDownInterval;
        }

        /**
         * Drops pending tick messages without calling onFinish.
         */
        public final void cancel() {
            mHandler.removeMessages(MSG);
        }

        /**
         * A non-positive duration finishes at once. Otherwise the end time is set from now, and
         * the first message is sent without delay, which gives an immediate tick.
         */
        public synchronized final CountDownTimer start() {
            if (mMillisInFuture <= 0) {
                onFinish();
            } else {
                mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
                mHandler.sendMessage(mHandler.obtainMessage(MSG));
            }
            return this;
        }


        public abstract void onTick(long millisUntilFinished);

        public abstract void onFinish();


        /**
         * The no-argument Handler binds to the looper of the thread that builds the timer; here
         * that is the main thread, because activity field initializers run there.
         */
        private Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                // Locks on the timer so start cannot change the end time in the middle of this
                // computation.
                synchronized (CountDownTimer.this) {
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                    if (millisLeft <= 0) {
                        onFinish();
                    } else if (millisLeft < mCountdownInterval) {
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        // The next tick is aimed at one interval after this one began, minus the
                        // time spent in onTick. If onTick overran, whole intervals are added until
                        // the delay is non-negative: onTick taking 2300 ms gives -1300, then -300,
                        // then 700.
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);

                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                        while (delay < 0) delay += mCountdownInterval;

                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };
    }
}
