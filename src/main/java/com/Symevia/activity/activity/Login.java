/*
 * Runs the sign-in screen. On create it restores the phone number, and the password only when the
 * remember flag is 1, from the "savelogin" preferences. The login button builds a signed query
 * from the phone number and a salted MD5 of the password, and login() sends it through a shared
 * Volley queue as an XML GET. The parser fills the shared user field, then posts message 291 to
 * handler on the main thread, which saves the user, binds the JPush registration id and finishes.
 * MyReceiver reuses queryString, so a login click must have set it before an ADDNEWPEOPLRE_DATA
 * broadcast arrives.
 */
package com.Symevia.activity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.User;
import com.Symevia.activity.newmall.activity.DuanXinActivity;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.registration.AddNewPeopleActivity;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.string.MD5;
import com.Symevia.activity.string.SaltConstant;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 登录界面
 */
public class Login extends BaseAct {
    /**
     * Prefix for the log lines written by updateRegistrationId.
     */
    private static String TAG = "Login";
    private EditText login_mobileNo;
    private EditText login_password;
    private Button login_bn;
    private String login_url = AppConfig.SYMEVIA_LOGIN;
    /**
     * Last query built by the login button, kept so MyReceiver can send the same login again.
     */
    private String queryString;
    /**
     * Stays null until a "user" start tag is parsed; the 291 handler saves and finishes only when
     * it is non-null.
     */
    private User user = null;
    private ImageView login_back;
    private TextView login_register;
    /**
     * Rebuilt from scratch on every login click, so no parameters carry over from an earlier
     * attempt.
     */
    private Map<String, String> map;
    private LinearLayout savepwd;
    private TextView forgetpwd;
    private ImageView gouxuan;
    /**
     * 1 when the remember-password option is on, 0 when it is off; it is loaded from preferences
     * in onCreate and written back only by savelogin.
     */
    private int flag;
    private ScrollView sv;
    /**
     * Serves both as a broadcast action and as the key of the int extra that MyReceiver reads.
     */
    public static final String MESSAGE_LOGIN_FINISH = "Login_action_finish";
    /**
     * Broadcast action that makes MyReceiver send the last login query again and save the user.
     */
    public static final String ADDNEWPEOPLRE_DATA = "com.Symevia.activity.Login";
    private MyReceiver mMyReceiver;
    /**
     * MyReceiver finishes the screen only when the MESSAGE_LOGIN_FINISH extra equals this value.
     */
    public static final int MESSAGE_LOGIN_FINISH_DATA = 1;

    public static final int MYDATAS_INFO = 0xca;
    public static final int INTERACTION_INFO = 0x261;
    /**
     * Static handle to the live screen. It is set in onCreate and cleared before finishing on the
     * back key, the back image and the handler's success path.
     */
    public static Login instance = null;
    private String login_bindRegistrationIdUrl = AppConfig.SYMEVIA_LOGINID;
    private Handler handler;
    /**
     * Taken from the launching intent's "intoTag" extra, so it may be null. Every comparison puts
     * the literal first, so a null value never throws.
     */
    private String intoTag = "";
    /**
     * Created lazily by getRequestQueue and shared by the login request and the registration-id
     * request.
     */
    private RequestQueue mRequestQueue;
    /**
     * The only case handled is the underlined text view, which opens DuanXinActivity.
     */
    @OnClick(R.id.act_login_duanxin_tv)
    public void click(View v){
        switch (v.getId()){
            case R.id.act_login_duanxin_tv:
                startActivity(new Intent(this, DuanXinActivity.class));
                break;
        }
    }
    @BindView(R.id.act_login_duanxin_tv)
    TextView act_login_duanxin_tv;
    @BindView(R.id.iv_password_delete)
    ImageView iv_password_delete;
    @BindView(R.id.iv_login_delete)
    ImageView iv_login_delete;
    /**
     * On a back key press the static instance is cleared and the screen finishes. The event is
     * still passed to super afterwards.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getAction()  ==  KeyEvent.ACTION_DOWN) {
            if(event.getKeyCode() ==  KeyEvent.KEYCODE_BACK) {
                instance = null;
                this.finish();
              }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login);
        // Binding must follow setContentView, because the bound views exist only after the layout
        // is inflated.
        ButterKnife.bind(this);
        act_login_duanxin_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        act_login_duanxin_tv.getPaint().setAntiAlias(true);//抗锯齿
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's lifetime.
        registerMessageReceiver();
        instance = this;
        intoTag = getIntent().getStringExtra("intoTag");
        ELogUtil.elog_error("RegistrationID:" + JPushInterface.getRegistrationID(getApplicationContext()));
        login_mobileNo = (EditText) this.findViewById(R.id.login_mobileNo);
        login_password = (EditText) this.findViewById(R.id.login_password);
        login_bn = (Button) this.findViewById(R.id.login_bn);
        login_back = (ImageView) this.findViewById(R.id.login_back);
        login_register = (TextView) this.findViewById(R.id.login_register);
        savepwd = (LinearLayout) this.findViewById(R.id.savepwd);
        gouxuan = (ImageView) this.findViewById(R.id.gouxuan);
        forgetpwd = (TextView) this.findViewById(R.id.forgetpwd);
        sv = (ScrollView) this.findViewById(R.id.sv);

        // The phone number is always restored. With a null default and no saved value,
        // setText(null) leaves the field empty.
        SharedPreferences share = this.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        login_mobileNo.setText(share.getString("mobileNo", null));
        if (1 == share.getInt("flag", 0)) {
            login_password.setText(share.getString("pwd", null));
        }
        flag = share.getInt("flag", 0);

        if (1 == flag) {
            gouxuan.setImageResource(R.drawable.login_gouxuan_pre);

        } else {
            gouxuan.setImageResource(R.drawable.login_gouxuan);

        }

        // Switches flag between 0 and 1 and swaps the image to match. Nothing is saved here;
        // savelogin persists the choice after a successful login.
        savepwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (0 == flag) {
                    gouxuan.setImageResource(R.drawable.login_gouxuan_pre);
                    flag = 1;
                } else if (1 == flag) {
                    gouxuan.setImageResource(R.drawable.login_gouxuan);
                    flag = 0;
                }
            }
        });

        // A Handler built without a Looper binds to the thread that creates it, here the main
        // thread. Message 291 therefore runs on the UI thread: it re-enables the button, dismisses
        // the dialog, and if a user was parsed saves it, binds the push id and finishes.
        handler = new Handler() {
            public void handleMessage(Message msg) {

                if (msg.what == 291) {
                    login_bn.setClickable(true);
                    MyConstant.proDialogDismiss(Login.this);
                    ELogUtil.elog_error("Log:" + user);
                    if (user != null) {
                        savelogin(user);
                        updateRegsid(user.getId());

                        if ("home".equals(intoTag) || "telAdapter".equals(intoTag)) {

                        }
                        if ("Zhuanjia_particulars".equals(intoTag)) {

                        }


                        instance = null;
                        Login.this.finish();
                    }

                }
                super.handleMessage(msg);
            }

        };
        // 监听登录手机号是否为空
        if (StringUtils.isEmpty(login_mobileNo.getText().toString())) {
            iv_login_delete.setVisibility(View.GONE);
        } else {
            iv_login_delete.setVisibility(View.VISIBLE);
        }
        // 监听密码是否为空
        if (StringUtils.isEmpty(login_password.getText().toString())) {
            iv_password_delete.setVisibility(View.GONE);
        } else {
            iv_password_delete.setVisibility(View.VISIBLE);
        }

        // All three callbacks apply the same empty check. afterTextChanged runs last, so it leaves
        // the icon matching the final text.
        login_mobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (StringUtils.isEmpty(login_mobileNo.getText().toString())) {
                    iv_login_delete.setVisibility(View.GONE);
                } else {
                    iv_login_delete.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(login_mobileNo.getText().toString())) {
                    iv_login_delete.setVisibility(View.GONE);
                } else {
                    iv_login_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(login_mobileNo.getText().toString())) {
                    iv_login_delete.setVisibility(View.GONE);
                } else {
                    iv_login_delete.setVisibility(View.VISIBLE);
                }

            }
        });
        login_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (StringUtils.isEmpty(login_password.getText().toString())) {
                    iv_password_delete.setVisibility(View.GONE);
                } else {
                    iv_password_delete.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(login_password.getText().toString())) {
                    iv_password_delete.setVisibility(View.GONE);
                } else {
                    iv_password_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(login_password.getText().toString())) {
                    iv_password_delete.setVisibility(View.GONE);
                } else {
                    iv_password_delete.setVisibility(View.VISIBLE);
                }

            }
        });


        // The dialog opens and the button is disabled before validation. Every exit path, whether
        // the empty-input branch here or the success, failure and error branches of login(), has
        // to re-enable the button and dismiss the dialog again.
        login_bn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
//                打开对话框
                MyConstant.getProDialog(Login.this, "正在登录…");
//                进行登录相关操作
                String mobileNo = login_mobileNo.getText().toString();
                String passWord = login_password.getText().toString();

                map = new HashMap<String, String>();
                map.put("sid", "123");
                map.put("mobileNo", mobileNo);
//                密码处理
                map.put("passWord", MD5.encode(new StringBuffer(SaltConstant.PW_SALT).append(passWord).toString()));
                // paraFilter trims the map and createLinkString joins it into key=value pairs. The
                // same string is then signed, so the URL and the sign are built from identical
                // text.
                queryString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
//                防止用户二次点击
                login_bn.setClickable(false);


                // The query is already built at this point. An empty field only shows a toast,
                // then restores the button and closes the dialog.
                if (mobileNo.equals("") || passWord.equals("")) {
                    login_bn.setClickable(true);
                    XToastUtils.showShort("手机号或密码为空");
                    MyConstant.proDialogDismiss(Login.this);
                } else {
                    // login_url is joined directly to the query, so the constant must already end
                    // in whatever separator the server expects before parameters.
                    login(login_url + queryString + "&sign=" + GetSign.get(queryString));
                }
            }
        });

        // Clears the field and hides the icon at once, without waiting for the watcher.
        iv_login_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_mobileNo.getText().clear();
                iv_login_delete.setVisibility(View.GONE);
            }
        });

        iv_password_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_password.getText().clear();
                iv_password_delete.setVisibility(View.GONE);
            }
        });


        // 返回
        login_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instance = null;
                Login.this.finish();
            }
        });

        // 跳转到注册界面
        login_register.setOnClickListener(new View.OnClickListener() {
            Intent it;

            @Override
            public void onClick(View v) {
                it = new Intent(Login.this, Register.class);
                Login.this.startActivity(it);
            }
        });
        forgetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Login.this, ForgetPwd1.class);
                Login.this.startActivity(it);

            }
        });

        // Returning false lets the EditText still take focus and show the keyboard; the delayed
        // scroll then brings the lower content into view.
        login_mobileNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                return false;
            }
        });

        login_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                return false;
            }
        });

    }

    /**
     * 提交设备识别码绑定请求，并记录结果
     *
     * @param url
     */
    private void updateRegistrationId(String url) {
        RequestQueue queue = getRequestQueue();
        XmlGetRequest request = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {

            @Override
            public void onResponse(XmlPullParser xmlPullParser) {
                try {
                    int eventType = xmlPullParser.getEventType();
                    // nextText consumes a tag's text and stops on its end tag, so the next() at
                    // the bottom of the loop carries on after that element.
                    while (eventType != xmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                if ("pass".equals(xmlPullParser.getName())) {
                                    String pass = xmlPullParser.nextText();
                                    if (pass.equals("true")) {
                                        ELogUtil.elog_error(TAG+"updateRegistrationId成功");
                                    } else if (pass.equals("false")) {
                                        ELogUtil.elog_error(TAG+"updateRegistrationId失败");
                                    }

                                } else if ("errorCode".equals(xmlPullParser.getName())) {
                                    if (xmlPullParser.nextText().equals("001")) {
                                        ELogUtil.elog_error(TAG+"数据更新失败");
                                    }

                                }

                                break;
                            case XmlPullParser.END_TAG:

                                break;
                        }
                        eventType = xmlPullParser.next();
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            //请求Error监听
                ELogUtil.elog_error("登录绑定updateRegistrationId");
                NetErrorHint.showNetError(Login.this,error);
            }
        });
        queue.add(request);

    }
    /**
     *
     * 请求后台，保存JPush推送返回的设备识别码
     * @param uid
     */
    private void updateRegsid(String uid) {
        Map<String,String> maps = new HashMap<String, String>();
        maps.put("sid", "123");
        maps.put("userId", uid);
        maps.put("registrationId", JPushInterface.getRegistrationID(getApplicationContext()));
        String url= MyConstant.getUrl(login_bindRegistrationIdUrl, maps);
        updateRegistrationId(url);

    }

    /**
     * Tells the list screen that opened login to refresh, chosen by intoTag. The receiver is
     * unregistered here to match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        if ("telAdapter".equals(intoTag)) {
            sendBroadcast(new Intent("刷新电话列表"));
        }
        if ("onlineAdapter".equals(intoTag)) {
            sendBroadcast(new Intent("刷新在线列表"));
        }
        unregisterReceiver(mMyReceiver);
        super.onDestroy();
    }

    /**
     * Returns one lazily created queue for this activity, so repeated logins do not create new
     * queues.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(Login.this);
        }
        return mRequestQueue;
    }

    /**
     * The 300 ms delay gives the layout time to resize for the keyboard. ScrollView clamps
     * scrollTo, so a target of the view height lands at the bottom.
     */
    private void changeScrollView() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sv.scrollTo(0, sv.getHeight());
            }
        }, 300);
    }

    /**
     * Persists the parsed profile with the typed phone number, the flag and the typed password,
     * using a synchronous commit. The password is always written, but onCreate restores it only
     * when flag is 1.
     */
    private void savelogin(User user) {
        SharedPreferences.Editor editor = this.getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit();
        editor.putString("mobileNo", login_mobileNo.getText().toString());
        editor.putString("Id", user.getId());
        editor.putString("name", user.getName());
        editor.putString("nickName", user.getNickName());
        editor.putString("surplus", user.getSurplus());
        editor.putString("recordTime", user.getRecordTime());
        editor.putString("integral", user.getIntegral());
        editor.putString("bankType", user.getBankType());
        editor.putString("complimentary", user.getComplimentary());
        editor.putString("balance", user.getBalance());
        editor.putString("idCardNo", user.getIdCardNo());
        editor.putString("vocation",user.getVocation());
        editor.putString("commonNo",user.getCommonNo());
        editor.putInt("flag", flag);
        editor.putString("pwd", login_password.getText().toString());
        editor.putString("image", user.getImage());
        editor.putString("sex", user.getSex());
        editor.putString("birthDay", user.getBirthDay());
        editor.putString("province", user.getProvince());
        editor.putString("city", user.getCity());
        editor.putString("area",user.getArea());
        editor.putString("message",user.getMessage());
                editor.putString("checkRealName",user.getCheckRealName());
        ELogUtil.elog_error("message edito  " + user.getMessage());
        editor.commit();
        ELogUtil.elog_error("checkRealName：" + user.getCheckRealName());
        // Setting the same action twice leaves a single action; receivers listening for it learn
        // that a login happened.
        Intent intent = new Intent();
        intent.setAction("HomeMainActivity_action_login");
        intent.setAction("HomeMainActivity_action_login");
        sendBroadcast(intent);



        // Only checkRealName "0" opens AddNewPeopleActivity with type "1"; "1" and any other value
        // open nothing.
        if(!(user.getCheckRealName().equals("1"))) {
            if(user.getCheckRealName().equals("0")) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Login.this, AddNewPeopleActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                }).start();
            }
        }


        // Result code 1 tells the caller, if it started this screen for a result, that the login
        // succeeded.
        setResult(1);
    }
    /**
     * 登录获取用户信息
     */
    private void login(String url) {

        Log.d("abc", "abc" + login_url);
        ELogUtil.elog_error("登录请求的网址：" + login_url);
        RequestQueue queue = getRequestQueue();
        XmlGetRequest request = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {

            @Override
            public void onResponse(XmlPullParser xmlPullParser) {
                ELogUtil.elog_error("登录返回的数据:" + xmlPullParser.toString());
                try {
                    int eventType = xmlPullParser.getEventType();
                    // The setters below act on user, so the response must send the "user" tag
                    // before its field tags.
                    while (eventType != xmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                //返回true表示请求成功
                                if ("return".equals(xmlPullParser.getName())) {
                                    // On success it broadcasts a refresh with the int extra 1, so
                                    // the home screen reloads.
                                    if (xmlPullParser.nextText().equals("success")) {
                                        //请求成功
                                        ELogUtil.elog_error("请求成功！");
                                        Intent intent = new Intent();
                                        intent.putExtra("HomeMainActivity_action_refresh_int", 1);
                                        intent.setAction("HomeMainActivity_action_refresh");
                                        sendBroadcast(intent);
                                    } else {
                                        //请求失败
                                        ELogUtil.elog_error("请求失败！");
                                    }
                                }
                                //返回失败的错误代码
                                else if ("errorCode".equals(xmlPullParser.getName())) {
                                    String errorCode = xmlPullParser.nextText();
                                    // "001" means the phone is not registered and "002" means a
                                    // wrong password. Any other code is shown as raw text.
                                    if (errorCode.equals("001")) {
                                        XToastUtils.showLong("手机号码未注册");
                                        MyConstant.proDialogDismiss(Login.this);
                                    } else if (errorCode.equals("002")) {
                                        XToastUtils.showLong("密码错误");
                                        MyConstant.proDialogDismiss(Login.this);
                                    } else {
                                        XToastUtils.showLong(errorCode);
                                        MyConstant.proDialogDismiss(Login.this);
                                    }

                                } else if ("pass".equals(xmlPullParser.getName())) {
                                    String pass = xmlPullParser.nextText();
                                    // A "true" pass toasts and finishes right away, while parsing
                                    // continues and still posts 291.
                                    if (pass.equals("true")) {
                                        XToastUtils.showLong("登录成功");
                                        Login.this.finish();
                                    } else if (pass.equals("false")) {
                                        login_bn.setClickable(true);
                                        MyConstant.proDialogDismiss(Login.this);
                                        return;
                                    }
                                } else if ("user".equals(xmlPullParser.getName())) {
                                    user = new User();
                                } else if ("id".equals(xmlPullParser.getName())) {
                                    user.setId(xmlPullParser.nextText());
                                } else if ("mobileNo".equals(xmlPullParser.getName())) {
                                    user.setMobileNo(xmlPullParser.nextText());
                                } else if ("balance".equals(xmlPullParser.getName())) {
                                    user.setBalance(xmlPullParser.nextText());
                                } else if ("bankType".equals(xmlPullParser.getName())) {
                                    user.setBankType(xmlPullParser.nextText());
                                } else if ("integral".equals(xmlPullParser.getName())) {
                                    user.setIntegral(xmlPullParser.nextText());
                                } else if ("isPush".equals(xmlPullParser.getName())) {
                                    user.setIsPush(xmlPullParser.nextText());
                                } else if ("passWord".equals(xmlPullParser.getName())) {
                                    user.setPassWord(xmlPullParser.nextText());
                                } else if ("recordTime".equals(xmlPullParser.getName())) {
                                    user.setRecordTime(xmlPullParser.nextText());
                                } else if ("surplus".equals(xmlPullParser.getName())) {
                                    user.setSurplus(xmlPullParser.nextText());
                                } else if ("nickName".equals(xmlPullParser.getName())) {
                                    user.setNickName(xmlPullParser.nextText());
                                } else if ("idCardNo".equals(xmlPullParser.getName())) {
                                    user.setIdCardNo(xmlPullParser.nextText());
                                }else if ("vocation".equals(xmlPullParser.getName())) {
                                    user.setVocation(xmlPullParser.nextText());
                                }  else if ("image".equals(xmlPullParser.getName())) {
                                    String image = xmlPullParser.nextText();
                                    // A non-null image name is stored as a full URL by prefixing a
                                    // fixed server path.
                                    if (image != null) {
                                        user.setImage("http://203.0.113.10:8888/SymeVia_service/" + image);
                                    }

                                } else if ("sex".equals(xmlPullParser.getName())) {
                                    user.setSex(xmlPullParser.nextText());
                                } else if ("birthDay".equals(xmlPullParser.getName())) {
                                    user.setBirthDay(xmlPullParser.nextText());
                                } else if ("province".equals(xmlPullParser.getName())) {
                                    user.setProvince(xmlPullParser.nextText());
                                } else if ("city".equals(xmlPullParser.getName())) {
                                    user.setCity(xmlPullParser.nextText());
                                } else if ("area".equals(xmlPullParser.getName())) {
                                    user.setArea(xmlPullParser.nextText());
                                } else if ("name".equals(xmlPullParser.getName())) {
                                    user.setName(xmlPullParser.nextText());
                                }  else if ("commonNo".equals(xmlPullParser.getName())) {
                                    user.setCommonNo(xmlPullParser.nextText());
                                }
                                else if ("message".equals(xmlPullParser.getName())) {
                                    ELogUtil.elog_error("message");
                                    user.setMessage(xmlPullParser.nextText());
                                }
                                else if ("complimentary".equals(xmlPullParser.getName())) {
                                    user.setComplimentary(xmlPullParser.nextText());
                                }else if ("checkRealName".equals(xmlPullParser.getName())) {
                                    user.setCheckRealName(xmlPullParser.nextText());
                                }

                                break;
                            case XmlPullParser.END_TAG:

                                break;
                        }
                        eventType = xmlPullParser.next();
                    }
                    // Runs only after the whole document is parsed, so the handler sees a complete
                    // user. The handler delivers the message on the main thread.
                    new Thread() {
                        public void run() {
                            Message msg = new Message();
                            msg.what = 291;
                            handler.sendMessage(msg);
                        }

                        ;
                    }.start();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    login_bn.setClickable(true);
                    MyConstant.proDialogDismiss(Login.this);

                } catch (IOException e) {
                    e.printStackTrace();
                    login_bn.setClickable(true);
                    MyConstant.proDialogDismiss(Login.this);

                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also restores the button and dialog, and NetErrorHint reports
                // the error.
                login_bn.setClickable(true);
                NetErrorHint.showNetError(Login.this, error);
                MyConstant.proDialogDismiss(Login.this);
            }
        });
        queue.add(request);
    }


    /**
     * Listens for both actions with one receiver instance, which onDestroy later unregisters.
     */
    public void registerMessageReceiver() {
        mMyReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_LOGIN_FINISH);
        filter.addAction(ADDNEWPEOPLRE_DATA);
        registerReceiver(mMyReceiver, filter);
    }

    /**
     * The two checks are independent. A matching int extra finishes the screen whatever the
     * action, and the ADDNEWPEOPLRE_DATA action alone sends the stored query again.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            int tag = intent.getIntExtra(MESSAGE_LOGIN_FINISH, 0);
            if (tag == MESSAGE_LOGIN_FINISH_DATA) {
                Login.this.finish();
            }

            if (ADDNEWPEOPLRE_DATA.equals(intent.getAction())) {
                ELogUtil.elog_error("我是登录界面写入的数据");
                // Reuses the last queryString and immediately saves the current user, before the
                // new response arrives.
                login(login_url + queryString + "&sign=" + GetSign.get(queryString));
                savelogin(user);

            }


        }

    }



}
