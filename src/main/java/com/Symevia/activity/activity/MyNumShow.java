/*
 * Collects the number the user wants to be called on, checks its format, posts a signed
 * registration request over Volley and then finishes at once. The XML reply is parsed later on the
 * main thread: a pass value of "true" places a call, a message tag opens OpenPhone with its text,
 * and an errorCode tag shows a toast or, for 001, a recharge dialog. The "savelogin" preferences
 * are shared state: onCreate reads the saved number and user id from them, and onActivityResult
 * writes a returned number back for the next visit.
 */
package com.Symevia.activity.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MyNumShow extends BaseAct {
    private EditText mynum;
    /**
     * Starts as the number saved in preferences and is replaced by the validated input just before
     * the request map is built.
     */
    private String mytel;
    private SharedPreferences sharedPreferences;
    private LinearLayout confirm;
    private LinearLayout add;
    private Intent it;
    private String doctorId;
    private String registCallUrl="http://203.0.113.10:8888//SymeVia_service/app/expert/serviceRecord/registCall";
    /**
     * Read from the "Id" preference in onCreate, where a missing entry gives null rather than this
     * empty default.
     */
    private String userId="";
    /**
     * Rebuilt on each valid confirm click; the same map is signed and sent, so it must stay
     * unchanged once the sign entry is in.
     */
    private Map<String, String> openMap;
    private RadioButton rb1;
    /**
     * Kept as a field so the click listeners created in pop can dismiss the dialog they belong to.
     */
    private Dialog dialog;
    /**
     * Text of the last message tag received, forwarded to OpenPhone as an extra.
     */
    private String message;
    /**
     * Request code passed to requestPermissions when the call permission has not been granted.
     */
    private static final int REQUEST_CODE_CALL =100 ;
    private RadioGroup rg;
    private View v1,v2,v3;
    private String commonNo;

    /**
     * Binds only the number field and the confirm button; it must run after setContentView, or
     * findViewById returns null.
     */
    private void init() {
        mynum = (EditText) findViewById(R.id.mynum);
        confirm = (LinearLayout) findViewById(R.id.confirm);
    }

    /**
     * Returns true only when the whole string matches one of five forms: an 11-digit mobile number
     * starting 13 to 19, or a number starting with 0 plus area digits, an optional hyphen and 7 or
     * 8 digits, optionally followed by a hyphen and a 1 to 4 digit extension. For example
     * "13812345678" matches the first form (13, then nine digits), "010-12345678" the second,
     * "0571-1234567-12" an extension form, while "12812345678" fails all of them.
     */
    public static boolean isPhoneNumberValid(String phoneNumber)
    {
        boolean isValid = false;
        /**
         * 判断电话号码格式是否正确
         */
        String expression = "((^(13|14|15|16|17|18|19)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
        CharSequence inputStr = phoneNumber;
        // matches() tests the entire input, so a valid number followed by even one extra
        // character, such as a trailing space, is rejected.
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches())
        {
            isValid = true;
        }
        return isValid;
    }
    /**
     * Places the call straight away with ACTION_CALL when CALL_PHONE is granted; otherwise it only
     * asks for the permission, so no call happens in that invocation and the answer comes back
     * through the permission callback under REQUEST_CODE_CALL. It is reached from the registration
     * reply when pass is "true".
     */
    private void makeCall(){
        //这是android6.0加入的动态权限申请
        if(ActivityCompat.checkSelfPermission(MyNumShow.this, Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED){
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+"02700000000"));
            startActivity(intent);
        }else{
            ActivityCompat.requestPermissions(MyNumShow.this,new String[]{Manifest.permission.CALL_PHONE},REQUEST_CODE_CALL);
        }

    }
    /**
     * Builds the low-balance dialog from the my_update layout, relabels its two buttons and its
     * message, and wires both buttons and the close image; only the first button navigates,
     * opening MyAccount before dismissing.
     */
    private void pop() {
        RelativeLayout v = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.my_update, null);
        TextView textVersion = (TextView) v.findViewById(R.id.textVersion);

        ImageView im = (ImageView) v.findViewById(R.id.endImage);
        RelativeLayout lijigenxin = (RelativeLayout) v
                .findViewById(R.id.lijigenxinBtn);
        RelativeLayout saohougengxin = (RelativeLayout) v
                .findViewById(R.id.saohougenxinBtn);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        TextView saohouTv =(TextView) v.findViewById(R.id.saohouTv);
        saohouTv.setText("稍后充值");
        tv.setText("立即充值");
        textVersion.setText("  您的余额不能支持一次会话，是否充值？");

        // The custom view is set after show() because an AlertDialog installs its own content when
        // first shown, which would replace a view set beforehand.
        dialog = new AlertDialog.Builder(MyNumShow.this, R.style.dialog).show();
        dialog.setContentView(v);
        // Tapping outside also dismisses, so the dialog has four ways out and only one of them
        // leads to MyAccount.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(params);
        lijigenxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyNumShow.this,MyAccount.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        saohougengxin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }
    /**
     * Opens the dialer with the number filled in, which needs no call permission; the
     * resolveActivity check skips startActivity when no app handles ACTION_DIAL, avoiding
     * ActivityNotFoundException.
     */
    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    //接收回传的常用号码并保存
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Acts only for this exact result code with a non-null intent; any other result goes
        // straight to the superclass call below.
        if(resultCode==6241708&&data!=null) {
            SharedPreferences sharedPreferences1 = getSharedPreferences("savelogin", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1.edit();

            // The value is stored under the same "commonNo" key that onCreate reads to prefill the
            // number field on a later visit.
            commonNo = data.getExtras().getString("commonNo");

            editor.putString("commonNo", commonNo);
            editor.commit();
            // Splitting "a,b,c" gives three entries; for one, two or three entries the first is
            // shown on rb1, and four or more leave it unchanged. An empty string splits into one
            // empty entry, so rb1 then shows blank text.
            String[] phones = commonNo.split(",");
            if (phones.length == 1) {

                rb1.setText(phones[0]);
                rb1.setVisibility(View.VISIBLE);
            } else if (phones.length == 2) {
                rb1.setText(phones[0]);

                rb1.setVisibility(View.VISIBLE);
            } else if (phones.length == 3) {
                rb1.setText(phones[0]);

                rb1.setVisibility(View.VISIBLE);
            }

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mynumshow);
        init();
        sharedPreferences=this.getSharedPreferences("savelogin", MODE_PRIVATE);
        mytel=sharedPreferences.getString("commonNo", "");
        // userId and doctorId can both be null, since the preference default here is null and
        // getStringExtra returns null for an absent extra; they go into the request map as they
        // are.
        userId=sharedPreferences.getString("Id",null);
        it=getIntent();
        doctorId=it.getStringExtra("doctorId");
        mynum.setText(mytel);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checks run in order: empty after trimming, then the format test on the
                // untrimmed text, so " 13812345678" passes the first check but fails the second.
                if(mynum.getText().toString().trim().equals("")){
                    XToastUtils.showLong("请输入您的手机号!");
                }else if(!isPhoneNumberValid(mynum.getText().toString())) {
                    XToastUtils.showLong("您输入的手机号格式不正确，请重新输入！");
                }else {
                    mytel=mynum.getText().toString();
                    openMap =new HashMap<>();
                    openMap.put("sid", "123");
                    openMap.put("doctorId",doctorId);
                    openMap.put("userId",userId);
                    openMap.put("currentUserNo",mytel);
                    // The signature is computed over the four entries already in the map and only
                    // then added, so sign never covers itself; adding or changing an entry after
                    // this line would send a signature that no longer matches.
                    openMap.put("sign", MyConstant.getSign(MyConstant
                            .getMapString(openMap)));
                    openPhone(registCallUrl, openMap);
                    ELogUtil.elog_error("memeda"+registCallUrl+"?sid=123&doctorId="+doctorId+"&userId="+userId
                            +"&currentUserNo="+mytel+"&sign="+MyConstant.getSign(MyConstant.getMapString(openMap)));
                    MyNumShow.this.finish();
                }
            }
        });
    }
    /**
     * Creates a new Volley queue for this single request and posts the map to url through
     * XmlPostRequest; Volley calls the listener below on the main thread with a pull parser over
     * the reply.
     */
    public void openPhone(String url,
                          final Map<String, String> map) {
        // 登记通话请求
        RequestQueue mQueue = Volley
                .newRequestQueue(this);
        Response.Listener<XmlPullParser> listener = new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    // Walks every event up to END_DOCUMENT, examining only START_TAG events not
                    // named body; pass, message and errorCode are handled as they appear, so a
                    // reply holding several of them triggers each in document order.
                    int eventType = response.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.END_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if (!"body".equals(response.getName())) {
                                    if("pass".equals(response.getName())){
                                        // nextText returns the element's text and leaves the
                                        // parser on its end tag, so the next() at the bottom of
                                        // the loop moves past it.
                                        String pass=response.nextText();
                                        // Only the exact strings "true" and "false" are handled;
                                        // any other value is ignored.
                                        if(pass.equals("true")){
                                            ELogUtil.elog_error("DoctorInTelAdapter通话成功");
                                            makeCall();
                                        }else if(pass.equals("false")){
                                            ELogUtil.elog_error("DoctorInTelAdapter通话失败");
                                        }
                                    }else if("message".equals(response.getName())){
                                        message=response.nextText();
                                        // Each message tag in the reply opens another OpenPhone
                                        // screen carrying that tag's text as the "message" extra.
                                        Intent intent=new Intent(MyNumShow.this,OpenPhone.class);
                                        intent.putExtra("message",message);
                                        startActivity(intent);

                                    }else if("errorCode".equals(response.getName())){
                                        String errorCode=response.nextText();
                                        // Codes are compared as strings, so "1" does not match
                                        // "001", and any code other than 001 to 004 is ignored;
                                        // only 001 can open a dialog, while 002 to 004 always show
                                        // a toast.
                                        if(errorCode.equals("001")) {
                                            // The screen finishes before the answer comes, so its window can hold no dialog.
                                            if (isFinishing()) {
                                                XToastUtils.showLong("通话失败：账户余额不足");
                                            } else {
                                                pop();
                                            }
                                            ELogUtil.elog_error("DoctorInTelAdapter通话失败：账户余额不足001");
                                        }else if(errorCode.equals("002")) {
                                            XToastUtils.showLong(
                                                        "通话失败：无法查询到该医生收费标准");
                                            ELogUtil.elog_error("DoctorInTelAdapter通话失败：无法查询到该医生收费标准");
                                        }else if(errorCode.equals("003")) {
                                            XToastUtils.showLong("通话失败：userId有误未找到该用户");
                                            ELogUtil.elog_error("DoctorInTelAdapter通话失败：userId有误未找到该用户003");
                                        }else if(errorCode.equals("004")){
                                            XToastUtils.showLong("通话失败：请等待30秒后再次呼叫。");
                                            ELogUtil.elog_error("DoctorInTelAdapter通话失败：该用户账户已被冻结（正在通话中……）004");
                                        }
                                    }

                                }
                                break;
                            case XmlPullParser.END_TAG:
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
        };

        Response.ErrorListener mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        };
        // XmlPostRequest receives the url, both listeners and the signed map; adding it to the
        // queue is what sends the request.
        XmlPostRequest mXmlPostRequest = new XmlPostRequest(url,
                listener, mErrorListener, map);
        mQueue.add(mXmlPostRequest);
    }
}
