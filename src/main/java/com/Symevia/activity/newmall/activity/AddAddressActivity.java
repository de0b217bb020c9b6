/*
 * Provides one screen that adds, edits or deletes a user's address through server requests.
 * initView reads the login Id from "savelogin" and picks the mode from the "Type" extra. "0" means
 * add; any other value means edit, which prefills the fields from the serializable "addressModify"
 * bean and shows the delete row. Save validates the three fields, then queues a Volley POST whose
 * URL-encoded parameters are appended to the URL. Delete asks for confirmation first. A "succeed"
 * result sets result code 2, 3 or 4 and finishes, so the caller can tell which action took place.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.bean.AddAddressBean;
import com.Symevia.activity.newmall.bean.NewAddressBean;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：本类型是 【我的】-->【新增地址】模块
 */

public class AddAddressActivity extends NewBaseAct {

    public static final String ADDRESS_WORD_KEY = "AddAddressActivity_WORD_KEY";//添加地址关键字

    @BindView(R.id.ll_addaddress_back)//返回
    ImageView ll_addaddress_back;

    @BindView(R.id.ll_addaddress_save)//保存
    TextView ll_addaddress_save;

    @BindView(R.id.et_addaddress_name)//请填写真实姓名
    EditText et_addaddress_name;

    @BindView(R.id.et_addaddress_number)//请填写电话号码
    EditText et_addaddress_number;

    @BindView(R.id.et_addaddress_content)//请填写详细信息
    EditText et_addaddress_content;

    @BindView(R.id.ll_deleteaddress)
    LinearLayout ll_deleteaddress;

    @BindView(R.id.tv_addnewaddress)
    TextView tv_addnewaddress;

    private List<NewAddressBean> newAddressBeanList = new ArrayList<>();

    /**
     * Request parameters for add, delete and modify. They are created once in initView and reused,
     * so a repeated save overwrites the same keys.
     */
    private Map<String,String> addAddressMap;

    private Map<String,String> deleteAddressMap;

    private Map<String,String> exchangAddressMap;

    /**
     * Trimmed field values captured by the latest validation; putAddressNet reads them after
     * savaAddressNet has filled them.
     */
    private String name,phonenumber,address;

    private NewAddressBean newAddressBean;

    /**
     * The "Type" extra. Only "0" selects add mode; any other value, null included, selects edit
     * mode.
     */
    private String stringExt;

    /**
     * Set only in edit mode, from the passed bean; delete and modify both URL-encode it, so both
     * expect it to be set.
     */
    private String addressId;

    /**
     * Result codes given to setResult: 2 after an add, 3 after a delete, 4 after a modify.
     */
    public static final int ADDADDRESSACTIVITY_NUMBER = 2;

    public static final int DELETEADDRESSACTIVITY_NUMBER = 3;

    public static final int EXCHANGEADDRESS_NUMBER = 4;

    private Gson mGson;//解析json数据

    /**
     * The last parsed response from any of the three requests; only its result field is checked.
     */
    private AddAddressBean addAddressBean;

    /**
     * The logged-in user's Id; null or empty means not logged in.
     */
    private String myId;

    @Override
    protected int getLayoutId() {
        return R.layout.add_address_activitys;
    }

    @Override
    public void initView() {
        SharedPreferences sp = getSharedPreferences("savelogin",Context.MODE_PRIVATE);
        myId = sp.getString("Id",null);
        //排除空数据
        if(StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
            return;
        }
        addAddressMap = new HashMap<>();
        deleteAddressMap = new HashMap<>();
        exchangAddressMap = new HashMap<>();
        mGson = new Gson();

        //用于判断 是添加 还是修改
        Intent intent = getIntent();
        // Without an intent the screen stays blank: the title is not set and no mode is chosen.
        if(intent == null){
            return;
        }else {
           stringExt = intent.getStringExtra("Type");
            if("0".equals(stringExt)){//添加
                tv_addnewaddress.setText("添加新地址");
            }else {//修改
                tv_addnewaddress.setText("修改地址");
                ll_deleteaddress.setVisibility(View.VISIBLE);

                Intent intent1 = getIntent();//拿到传过来的数据
                if(intent1 == null){
                    return;
                }
                // Without the addressModify bean the fields stay empty and addressId stays null.
                newAddressBean = (NewAddressBean)intent1.getSerializableExtra("addressModify");
                if(newAddressBean == null){
                    return;
                }
                et_addaddress_name.setText(newAddressBean.getReceiveUser());
                et_addaddress_number.setText(newAddressBean.getReceiveTel());
                et_addaddress_content.setText(newAddressBean.getReceiveAddress());
                addressId = newAddressBean.getAddressId();
                ELogUtil.elog_error("addressId"+addressId);

            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        ll_addaddress_back.setOnClickListener(this);
        ll_addaddress_save.setOnClickListener(this);
        ll_deleteaddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_addaddress_back://返回
                finish();
                break;
            case R.id.ll_addaddress_save://保存
                // Blocks saving when not logged in, since the maps used by the request were never
                // created in that case.
                if(StringUtils.isEmpty(myId)){
                    XToastUtils.showShort("请先登录");
                    break;
                }
                if("0".equals(stringExt)){
                    savaAddressNet();
                }else{
                    exchangeAddressNet();
                }
                break;
            case R.id.ll_deleteaddress:
                dialog();
                break;
        }
    }

    //点击确定之后保存到服务器
    public void savaAddressNet() {
        // Checks run in order and only the first failure is shown. For example, name "Li" with
        // phone "123" shows the phone message and sends nothing.
        name = et_addaddress_name.getText().toString().trim();
        phonenumber = et_addaddress_number.getText().toString().trim();
        address = et_addaddress_content.getText().toString().trim();
        String describe = null;
        if(TextUtils.isEmpty(name)){
            describe = "请输入姓名";
        }else if(!Utils.isPhoneNumberValid(phonenumber)){
            describe = "请输入正确的电话号码";
        }else if(TextUtils.isEmpty(address)){
            describe = "请输入详细地址";
        }else {
            putAddressNet();
            return;
        }
        XToastUtils.showLong(describe);
    }

    private void putAddressNet() {
        // Values are URL-encoded as UTF-8 before createLinkString builds the string that is
        // appended straight to the base URL. The parameters travel in the URL even though the
        // method is POST.
        addAddressMap.put("sid","123");
        addAddressMap.put("userId",myId);
        try {
            addAddressMap.put("addressContent", URLEncoder.encode(address,"utf-8"));
            addAddressMap.put("receiveTel",URLEncoder.encode(phonenumber,"utf-8"));
            addAddressMap.put("receiveUser",URLEncoder.encode(name,"utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String linkString = AlipayCore.createLinkString(addAddressMap);
        final String url = AppConfig.USER_ADDADDRESS_NET +linkString;
        StringForRequestNoCache stringForRequestNoCache = new StringForRequestNoCache(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("提交地址给后台"+response);
                try {
                    addAddressBean = mGson.fromJson(response,AddAddressBean.class);
                    String describe = null;
                    // Success needs the exact result "succeed"; any other value shows the failure
                    // toast. A parse exception is only printed, with no toast.
                    if("succeed".equals(addAddressBean.getResult())){
                        // setResult comes before finish so that the caller receives code 2.
                        setResult(ADDADDRESSACTIVITY_NUMBER);
                        describe = "添加成功";
                        finish();
                    }else{
                        describe = "添加失败";
                    }
                    XToastUtils.showLong(describe);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only show a hint; the screen stays open so the user can retry.
                NetErrorHint.showNetError(MyApplication.sContext,error);
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequestNoCache);
    }

    /**
     * Deletion runs only from the positive button; the negative button just dismisses the dialog.
     */
    private void dialog() {//提示
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认要删除该地址吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteNetAddress();
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void deleteNetAddress() {//删除地址
        // Response handling matches the add request, except that success returns code 3.
        try {
            deleteAddressMap.put("sid","123");
            deleteAddressMap.put("usetId",myId);
            deleteAddressMap.put("addressId",URLEncoder.encode(addressId,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String linkString = AlipayCore.createLinkString(deleteAddressMap);
        String url = AppConfig.USER_DELETEADDRESS +linkString;
        StringForRequestNoCache stringForRequestNoCache = new StringForRequestNoCache(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("删除地址"+response);
                try {
                    addAddressBean = mGson.fromJson(response,AddAddressBean.class);
                    String describe = null;
                    if("succeed".equals(addAddressBean.getResult())){
                        setResult(DELETEADDRESSACTIVITY_NUMBER);
                        describe = "删除成功";
                        finish();
                    }else{
                        describe = "删除失败";
                    }
                    XToastUtils.showLong(describe);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext,error);
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequestNoCache);
    }

    private void exchangeAddressNet() {//修改地址
        // Uses the same validation order as savaAddressNet but different messages. The modify
        // request sends addressId instead of userId, and success returns code 4.
        name = et_addaddress_name.getText().toString().trim();
        phonenumber = et_addaddress_number.getText().toString().trim();
        address = et_addaddress_content.getText().toString().trim();
        String describe = null;
        if(TextUtils.isEmpty(name)){
            describe = "姓名不可为空";
        }else if(!Utils.isPhoneNumberValid(phonenumber)){
            describe = "请输入正确的电话号码";
        }else if(TextUtils.isEmpty(address)){
            describe = "请输入详细地址";
        }else {
            exchangAddressMap.put("sid","123");
            try {
                exchangAddressMap.put("addressId",URLEncoder.encode(addressId,"utf-8"));
                exchangAddressMap.put("addressContent",URLEncoder.encode(address,"utf-8"));
                exchangAddressMap.put("receiveTel",URLEncoder.encode(phonenumber,"utf-8"));
                exchangAddressMap.put("receiveUser",URLEncoder.encode(name,"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String linkString = AlipayCore.createLinkString(exchangAddressMap);
            String url = AppConfig.USER_EXCHANGEADDRESS + linkString;
            StringForRequestNoCache stringForRequestNoCache = new StringForRequestNoCache(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("修改地址"+response);
                    try {
                        addAddressBean = mGson.fromJson(response,AddAddressBean.class);
                        String describe = null;
                        if("succeed".equals(addAddressBean.getResult())){
                            setResult(EXCHANGEADDRESS_NUMBER);
                            describe = "修改成功";
                            finish();
                        }else{
                            describe = "修改失败";
                        }
                        XToastUtils.showLong(describe);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext,error);
                }
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequestNoCache);
            // Returning skips the toast below, which is reached only when validation failed.
            return;
        }
        XToastUtils.showLong(describe);
    }



}
