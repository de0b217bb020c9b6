/*
 * Lets the user enter a real name and an ID card number, then either adds a contact or switches
 * account, depending on the "type" intent extra. On save, the click handler reads both fields, and
 * checkUserRealName posts them with the stored user id to the add-contacts URL through the shared
 * Volley queue. On result "1" with type "0", it broadcasts to close the chooser pages and
 * finishes. With type "1", it calls getUserMessage, which posts the stored "Id" to the user URL
 * and parses the XML reply into user. getUser then signals handler with message 291, so savelogin
 * writes the fields into the "savelogin" preferences and broadcasts a login action. initView must
 * run before any save, because it creates the parameter maps, the preferences handle and the
 * handler.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.User;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ErrorBean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * ====================================================================
 *
 * 功能:添加下级  或是  切换账号
 * ====================================================================
 */
public class AddNewPeopleActivity extends NewBaseAct {
    /**
     * Created in initView and reused on every save. Each checkUserRealName call overwrites the
     * same keys, so a repeated save sends the latest values.
     */
    private Map<String, String> userrealnameMap;//本界面本地验证的取值参数
    /**
     * Also created in initView, but getUserMessage swaps in a new map before each request.
     */
    private Map<String, String> getUserMaps;//重新获取用户信息的参数
    @BindView(R.id.edit_getname)
    EditText edit_getname;//输入真名
    @BindView(R.id.edit_getidcard)
    EditText edit_getidcard;//输入身份证
    private ResultBean resultBean;//添加就诊人返回值
    /**
     * Read from the "type" intent extra in initView. The success branch acts only on "0" and "1";
     * any other value still shows the success toast but neither closes the page nor refreshes the
     * user.
     */
    private String type;//判断是添加下级还是切换帐号
    private ErrorBean errorBean;//错误返回内容
    /**
     * Stays null until getUser sees START_DOCUMENT. While it is null, the handler shows the
     * save-failure toast instead of calling savelogin.
     */
    private User user;//获取用户所有信息的对象
    /**
     * Static, so every instance shares the handle set by the most recent initView. savelogin
     * writes through it.
     */
    private static SharedPreferences mySharedPreferences;
    /**
     * Created in initView with no looper argument, so it is bound to the looper of the thread that
     * ran initView. getUser sends to it from a worker thread.
     */
    private Handler handler;//获取用户信息后保存资料的handler
    private Gson mGson = new Gson();//json解析框架
    /**
     * Null when nothing is stored under "Id" in "savelogin". initData only shows a toast in that
     * case and does not block a later save.
     */
    private String myId;//自己的id
    private String contactName;//就诊人的真名
    private String contactIdcard;//就诊人的身份证

    //添加就诊人并校验身份信息
    private void checkUserRealName() {

        // sid is a fixed value. userId and contactType come from initData and initView, so both
        // must have run before this call.
        userrealnameMap.put("sid", "123");
        userrealnameMap.put("userId", myId);
        userrealnameMap.put("contactType", type);
        // Both values are URL-encoded as UTF-8 because they are placed in the request URL, not in
        // a body.
        try {
            userrealnameMap.put("contactName", URLEncoder.encode(contactName, "utf-8"));
            userrealnameMap.put("contactIdcard", URLEncoder.encode(contactIdcard, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // createLinkString flattens the map, and the result is appended to the add-contacts URL.
        // Every parameter therefore travels in the URL of the POST.
        String userRealna = AlipayCore.createLinkString(userrealnameMap);
        String requse = AppConfig.UESR_ADDCONTACTS + userRealna;
        ELogUtil.elog_error("添加就诊人网址:" + requse);
        StringForRequest myStrReq = new StringForRequest(Request.Method.POST,
                requse, new Response.Listener<String>() {//json解析框架的请求方式(请求路径,服务器返回的json数据,服务器返回的error错误信息)
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("查询是否实名认证结果：" + response);
                // Any reply whose text contains "error" anywhere is parsed as an ErrorBean. Only
                // the remaining replies reach ResultBean.
                if (response.contains("error")) {
                    //表示错误
                    errorBean = mGson.fromJson(response, ErrorBean.class);//将模型和response的json数据链接在一起
                    XToastUtils.showLong(errorBean.getError());
                } else {
                    // A reply that fails to parse lands in the catch below. That catch only prints
                    // the stack trace, so the user sees no message.
                    try {
                        resultBean = mGson.fromJson(response, ResultBean.class);
                        String result = resultBean.getResult();
                        // Only the exact string "1" counts as success. Any other result, including
                        // null, shows the verification-failure toast.
                        if ("1".equals(result)) {
                                XToastUtils.showLong("添加成功");
                             if(type.equals("0")){
                                    //添加下级——》将所有的添加下级的页面finish
                                    Intent intent = new Intent();
                                    // Sends the chooser action, so receivers registered for it can
                                    // close the other add-contact pages before this one finishes.
                                    intent.setAction("com.Symevia.newteam.activity.registration.ChoosePeopleActivity");
                                    sendBroadcast(intent);
                                    finish();// 结束此界面
                                }else if(type.equals("1")){
                                 //切换账号——》获取切换之后的用户信息
                                 getUserMessage();
                                 finish();//结束本界面
                             }
                        } else {
                                XToastUtils.showLong("实名认证失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        });

        // The request runs asynchronously on the shared queue. Both listeners are called later,
        // not inside this method.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(myStrReq);
    }

    //获取切换之后用户的完整信息
    private void getUserMessage() {
        // A fresh map on each call keeps keys from an earlier request out of the signature.
        getUserMaps = new HashMap<String, String>();
        getUserMaps.put("sid","123");
        SharedPreferences sp = getSharedPreferences("savelogin",MODE_PRIVATE);
        // The user id is read again from "savelogin" instead of taken from myId. It is null when
        // nothing is stored.
        getUserMaps.put("userId",sp.getString("Id",null));
        //对请求参数签名
        String sign = MyConstant.getSign(MyConstant.getMapString(getUserMaps));
        getUserMaps.put("sign",sign);

        // This string is built only for the log line. getUser receives the map itself as the POST
        // parameters.
        String maps = AlipayCore.createLinkString(getUserMaps);
        ELogUtil.elog_error("获取用户信息的网址："+MyConstant.getUserUrl+maps);
        getUser(MyConstant.getUserUrl,getUserMaps);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnewpeople;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Posts params to url and reads the XML reply as a pull stream, copying the text of each
     * recognised element into user, then signals the handler to save it. Unlisted element names
     * are skipped. A repeated element overwrites the earlier value, so if the reply holds several
     * records, the last one wins for each field.
     */
    public void getUser(String url, Map<String,String> params){
        XmlPostRequest request = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                ELogUtil.elog_error("获取用户信息："+response);
                try {
                    // The loop advances event by event until END_DOCUMENT. nextText consumes an
                    // element's text and its end tag, so the next() at the bottom moves past that
                    // element.
                    int eventType = response.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {


                        switch (eventType) {
                            //文档开始事件
                            case XmlPullParser.START_DOCUMENT:
                                // Each parse starts from a new User, so fields missing from this
                                // reply are null rather than carried over from an earlier one.
                                user = new User();
                                break;

                            case XmlPullParser.START_TAG:
                                if ("userList".equals(response.getName())) {
                                    ELogUtil.elog_error("执行UserList");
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
                                    // Only a non-null picture name is stored, prefixed with a
                                    // fixed server base path. A null leaves image unset.
                                    String pic = response.nextText();
                                    if (pic != null) {
                                        user.setImage("http://203.0.113.10:8888/app_service/" + pic);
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
                                } else if ("complimentary".equals(response.getName())) {
                                    user.setComplimentary(response.nextText());
                                } else if ("message".equals(response.getName())) {
                                    user.setMessage(response.nextText());
                                    ELogUtil.elog_error("rank " + user.getMessage());
                                } else if ("checkRealName".equals(response.getName())) {
                                    user.setCheckRealName(response.nextText());
                                }
                                // A separate if chain, so body, pass and errorCode are still
                                // checked after the chain above. None of these names appear in
                                // that chain, so at most one nextText runs per tag.
                                if ("body".equals(response.getName())) {


                                } else if ("pass".equals(response.getName())) {
                                    // pass is read only to consume its text. Neither "true" nor
                                    // "false" changes any state.
                                    String str;
                                    str = response.nextText();
                                    if (str.equals("true")) {
                                    } else if (str.equals("false")) {

                                    }
                                } else if ("errorCode".equals(response.getName())) {
                                    String errorCode = response.nextText();
                                    // Only errorCode "001" shows a toast. Other codes are consumed
                                    // silently, and parsing goes on to send message 291 as usual.
                                    if (errorCode.equals("001")) {
                                        XToastUtils.showLong("用户Id不存在,查询失败");
                                    }
                                }
                                break;

                            case XmlPullParser.END_TAG:
                                break;
                            case XmlPullParser.END_DOCUMENT:
                                break;
                        }
                        eventType = response.next();// 获取下一个事件类型
                    }

                    // The worker thread only sends message 291; the handler then runs savelogin on
                    // its own looper. The message goes out even when the reply carried an error
                    // code.
                    new Thread() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 291;
                            handler.sendMessage(msg);
                        }
                    }.start();

                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    XToastUtils.showLong("资料保存失败！");
                } catch (IOException e) {
                    e.printStackTrace();
                    XToastUtils.showLong("资料保存失败！");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(AddNewPeopleActivity.this, error);

            }
        },params);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(request);
    }
    @Override
    public void initData() {
        super.initData();
        //当前的myId
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        // Only shows a toast when no id is stored. The activity stays open, and myId stays null
        // for a later save.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showLong("请登录");
            return;
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        super.initView();

        type = getIntent().getStringExtra("type");
        mySharedPreferences = getSharedPreferences("savelogin",
                Context.MODE_PRIVATE);
        userrealnameMap = new HashMap<String, String>();
        getUserMaps = new HashMap<String, String>();
        // Reacts only to what 291, which getUser sends after parsing. It saves user when present
        // and otherwise shows the failure toast.
        handler=new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                if(msg.what==291) {
                    if(user!=null) {
                        ELogUtil.elog_error("MyActivity"+user.toString());
                        savelogin(user);
                    }else {
                        XToastUtils.showLong("资料保存失败！");
                    }
                }
                super.handleMessage(msg);
            }
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    @OnClick({R.id.iv_choose_goback, R.id.tv_addpeople_save})
    public void onClick(View view) {
        // Both cases are ids wired to this method by the view binding. The back view just finishes
        // without saving.
        switch (view.getId()) {
            case R.id.iv_choose_goback://退回键
                finish();
                break;
            //保存就诊人
            case R.id.tv_addpeople_save:
                   // Values are trimmed, so input made only of spaces counts as empty and blocks
                   // the request.
                   contactName = edit_getname.getText().toString().trim();
                   contactIdcard = edit_getidcard.getText().toString().trim();

                if (StringUtils.isEmpty(contactName) || StringUtils.isEmpty(contactIdcard)) {
                    XToastUtils.showLong("请将信息填写完整");
                    return;
                }else {
                    checkUserRealName();
                }
                break;
        }
    }
    /**
     * @Method: 将自己账户的相关信息保存到本地的方法
     * @param user 获取到的用户信息
     * @return boolean
     */
    public boolean savelogin(User user) {
        ELogUtil.elog_error("我走了保存资料到本地数据的方法");
        // Writes the user fields to the shared "savelogin" preferences, including Id. Later reads
        // of Id in initData and getUserMessage therefore see the switched account.
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("mobileNo", user.getMobileNo());
        editor.putString("Id", user.getId());
        editor.putString("nickName", user.getNickName());
        editor.putString("name", user.getName());
        editor.putString("surplus", user.getSurplus());
        editor.putString("recordTime", user.getRecordTime());
        editor.putString("integral", user.getIntegral());
        editor.putString("bankType", user.getBankType());
        editor.putString("balance", user.getBalance());
        editor.putString("idCardNo", user.getIdCardNo());
        editor.putString("vocation", user.getVocation());
        editor.putString("image", user.getImage());
        editor.putString("sex", user.getSex());
        editor.putString("birthDay", user.getBirthDay());
        editor.putString("province", user.getProvince());
        editor.putString("city", user.getCity());
        editor.putString("area", user.getArea());
        editor.putString("commonNo", user.getCommonNo());
        editor.putString("complimentary", user.getComplimentary());
        editor.putString("message", user.getMessage());
        editor.putString("checkRealName", user.getCheckRealName());
        ELogUtil.elog_error("checkRealName" + user.getCheckRealName());
        // The broadcast is sent before commit() runs. The method returns commit's result, which is
        // true when the write to storage succeeds.
        Intent intent = new Intent();
        intent.setAction("HomeMainActivity_action_login");
        ELogUtil.elog_error("实名认证之后发出的广播");
        sendBroadcast(intent);// 发出广播，通知HomeMainActivity
        return editor.commit();
    }
}
