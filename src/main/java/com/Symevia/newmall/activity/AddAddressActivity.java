/*
 * A screen that adds a new shipping address, or edits or deletes an existing one, depending on the
 * "Type" extra it is started with. initView reads the logged-in user id from the "savelogin"
 * preferences. For any Type other than "0", it fills the form from a serialized NewAddressBean and
 * shows the delete row. Saving validates name, phone and address, URL-encodes them into a
 * parameter map, joins the map with AlipayCore.createLinkString and appends it to an AppConfig
 * URL, then posts through the shared HttpByVolley queue. Delete asks for confirmation first. On a
 * "succeed" reply, each path sets its own result code for the caller and closes the screen.
 */
package com.Symevia.newmall.activity;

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
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.bean.AddAddressBean;
import com.Symevia.newmall.bean.NewAddressBean;
import com.Symevia.newmall.widget.CustomDialog;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.ToastUtil;
import com.Symevia.newteam.utils.Utils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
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

public class AddAddressActivity extends NewBaseAct {
    public static final String ADDRESS_WORD_KEY="AddAddressActivity_WORD_KEY";
    //添加地址返回key
    public static final int ADDADDRESSACTIVITY_NUMBER=2;
    //删除地址返回key
    public static final int DELETEADDRESSACTIVITY_NUMBER=3;
    //修改地址返回key
    public static final int EXCHANGEADDRESS_NUMBER=4;
    /**
     * These view fields are assigned by AddAddressActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.ll_addaddress_back)
    ImageView ll_addaddress_back;
    @BindView(R.id.ll_addaddress_save)
    TextView ll_addaddress_save;
    @BindView(R.id.et_addaddress_name)
    EditText et_addaddress_name;
    @BindView(R.id.et_addaddress_number)
    EditText et_addaddress_number;
    @BindView(R.id.et_addaddress_content)
    EditText et_addaddress_content;
    @BindView(R.id.ll_deleteaddress)
    LinearLayout ll_deleteaddress;
    @BindView(R.id.tv_addnewaddress)
    TextView tv_addnewaddress;
    //用户id
    private String myId;
    /**
     * Id of the address being edited, taken from the passed NewAddressBean; it stays null in add
     * mode, and the edit and delete requests both encode it.
     */
    private String addressId;
    /**
     * The "Type" extra, which decides both the title set in initView and which request the save
     * button sends.
     */
    private String stringExt;
    private Gson mGson;
    //请求参数
    private Map<String, String> addAddressMap;
    /**
     * Like addAddressMap, these maps are created in initView only when a user id exists, and are
     * reused across taps, so a later request overwrites the same keys instead of starting from an
     * empty map.
     */
    private Map<String, String> deleteAddressMap;
    private Map<String, String> exchangAddressMap;
    /**
     * Trimmed form values captured when save is tapped; putAddressNet reads them after validation
     * passes.
     */
    private String name;
    private String phonenumber;
    private String address;
    /**
     * Address passed in for editing; null when adding or when the extra is absent.
     */
    private NewAddressBean newAddressBean;
    private List<NewAddressBean> newAddressBeanList=new ArrayList<>();
    /**
     * Parsed reply of the latest request; only its result field is checked.
     */
    private AddAddressBean addAddressBean;
    @Override
    protected int setLayout() {
        return R.layout.add_address_activitys;
    }

    @Override
    public void initView() {
        // The user id saved at login gates everything below: without it the maps and Gson stay
        // null, and the save handler only repeats the login prompt.
        SharedPreferences sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        myId = sharedPreferences.getString("Id", null);
        if (StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
        }else{
            addAddressMap=new HashMap<String ,String>();
            deleteAddressMap=new HashMap<>();
            exchangAddressMap=new HashMap<>();
            mGson=new Gson();
            Intent intent = getIntent();
            if (intent!=null){
                stringExt = intent.getStringExtra("Type");
                // Only the exact string "0" selects add mode; a missing extra (null) or any other
                // value falls through to edit mode, e.g. Type "1" shows "修改地址" and the delete row.
                if ("0".equals(stringExt)){
                    tv_addnewaddress.setText("添加新地址");
                }else{
                    tv_addnewaddress.setText("修改地址");
                    ll_deleteaddress.setVisibility(View.VISIBLE);
                    Intent intent1 = getIntent();
                    if (intent1!=null){
                        // The bean to edit arrives as a Serializable extra under "addressModify";
                        // if it is absent, the form stays empty and addressId stays null.
                        newAddressBean = (NewAddressBean) intent1.getSerializableExtra("addressModify");
                        if (newAddressBean!=null){
                            et_addaddress_name.setText(newAddressBean.getReceiveUser());
                            et_addaddress_number.setText(newAddressBean.getReceiveTel());
                            et_addaddress_content.setText(newAddressBean.getReceiveAddress());
                            addressId = newAddressBean.getAddressId();
                            ELogUtil.elog_error("addressId"+addressId);
                        }

                    }

                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Routes every tap on these three views to onClick below.
        ll_addaddress_back.setOnClickListener(this);
        ll_addaddress_save.setOnClickListener(this);
        ll_deleteaddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addaddress_back:
                // Leaving by the back icon sets no result, so the caller receives the default
                // cancelled code.
                finish();
                break;
            case R.id.ll_addaddress_save:
                // The login check is repeated here because initView only shows a toast and leaves
                // the form usable.
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                } else if ("0".equals(stringExt)) {
                    savaAddressNet();
                } else {
                    exchangeAddressNet();
                }
                break;
            case R.id.ll_deleteaddress:
               //弹出确认框
                dialog();
                break;
            default:
                break;
        }
    }

    /**
     * Edit-mode save. It validates like savaAddressNet, stopping at the first failing field with
     * one toast (Utils.isPhoneNumberValid decides what counts as a valid number), then posts the
     * changed fields with the existing addressId and no user id.
     */
    private void exchangeAddressNet() {
        name = et_addaddress_name.getText().toString().trim();
        phonenumber = et_addaddress_number.getText().toString().trim();
        address = et_addaddress_content.getText().toString().trim();
        // 判断姓名是否为空
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getShortToastByString(AddAddressActivity.this, "姓名不可为空");
        } else if (!Utils.isPhoneNumberValid(phonenumber)) {
            ToastUtil.getShortToastByString(AddAddressActivity.this, "请输入正确的电话号码");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.getShortToastByString(AddAddressActivity.this, "请输入详细地址");
        } else {
            // Every value except the fixed sid is URL-encoded as UTF-8 before the map is joined,
            // so spaces or Chinese text in the address survive being placed in the URL.
            exchangAddressMap.put("sid", "123");
            try {
                exchangAddressMap.put("addressId", URLEncoder.encode(addressId, "utf-8"));
                exchangAddressMap.put("addressContent", URLEncoder.encode(address, "utf-8"));
                exchangAddressMap.put("receiveTel", URLEncoder.encode(phonenumber, "utf-8"));
                exchangAddressMap.put("receiveUser", URLEncoder.encode(name, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The parameters travel in the URL itself, appended to the endpoint constant, even
            // though the request method is POST.
            String linkString = AlipayCore.createLinkString(exchangAddressMap);
            String exchangeUrl = AppConfig.USER_EXCHANGEADDRESS + linkString;
            // The request is queued on the shared HttpByVolley instance; its listeners run later,
            // after this method has returned.
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, exchangeUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("修改地址"+response);
                            try {
                                // Only a result of exactly "succeed" counts as success; if Gson
                                // returns null for an empty reply, or parsing throws, control
                                // lands in the catch and the user sees no message.
                                addAddressBean = mGson.fromJson(response, AddAddressBean.class);
                                if ("succeed".equals(addAddressBean.getResult())) {
                                    // setResult comes before finish so the caller receives code 4,
                                    // with no data intent.
                                    setResult(EXCHANGEADDRESS_NUMBER);
                                    XToastUtils.showLong("修改成功");
                                    finish();
                                } else {
                                    XToastUtils.showLong("修改失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures go to the shared NetErrorHint handler; the screen
                    // stays open so the user can try again.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            hbBolly.addToRequestQueue(sq);
        }
    }
    /**
     * Builds a two-button CustomDialog; both buttons dismiss it first, and only the confirm button
     * goes on to start the delete request.
     */
    private void dialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(AddAddressActivity.this);
        builder.setMessage("确认要删除该地址吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        //删除地址网络请求
                        deleteNetAddress();
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }
    //删除地址网络请求
    private void deleteNetAddress() {
            //添加请求参数
        try {
            // The delete request sends sid, the user id under the key "usetId" and the encoded
            // addressId; as in putAddressNet, the user id is put in without encoding.
            deleteAddressMap.put("sid", "123");
            deleteAddressMap.put("usetId", myId);
            deleteAddressMap.put("addressId", URLEncoder.encode(addressId, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
            //拼接请求参数
            String linkString = AlipayCore.createLinkString(deleteAddressMap);
            String deleteaddressUrl = AppConfig.USER_DELETEADDRESS + linkString;
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, deleteaddressUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("删除地址"+response);
                            try {
                                addAddressBean = mGson.fromJson(response, AddAddressBean.class);
                                if ("succeed".equals(addAddressBean.getResult())) {
                                    // Code 3 tells the caller the address was removed, after which
                                    // this screen closes.
                                    setResult(DELETEADDRESSACTIVITY_NUMBER);
                                    XToastUtils.showLong("删除成功");
                                    finish();
                                } else {
                                    XToastUtils.showLong("删除失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            hbBolly.addToRequestQueue(sq);
    }


    /**
     * Add-mode save. It reads and trims the three fields and applies the same checks as
     * exchangeAddressNet (with a different empty-name message), calling putAddressNet only when
     * all three pass.
     */
    public void savaAddressNet() {
        name = et_addaddress_name.getText().toString().trim();
        phonenumber = et_addaddress_number.getText().toString().trim();
        address = et_addaddress_content.getText().toString().trim();
        // 判断姓名是否为空
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getShortToastByString(AddAddressActivity.this, "请输入姓名");
        } else if (!Utils.isPhoneNumberValid(phonenumber)) {
            ToastUtil.getShortToastByString(AddAddressActivity.this, "请输入正确的电话号码");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.getShortToastByString(AddAddressActivity.this, "请输入详细地址");
        } else {
            putAddressNet();
        }
    }
    //添加地址网络请求
    private void putAddressNet() {
            // Relies on savaAddressNet having just filled name, phonenumber and address; this
            // request carries userId and no addressId.
            addAddressMap.put("sid", "123");
            addAddressMap.put("userId", myId);
        try {
            addAddressMap.put("addressContent", URLEncoder.encode(address, "utf-8"));

            addAddressMap.put("receiveTel", URLEncoder.encode(phonenumber, "utf-8"));
            addAddressMap.put("receiveUser", URLEncoder.encode(name, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
            //拼接请求参数
            String linkString = AlipayCore.createLinkString(addAddressMap);
            String AddressUrl = AppConfig.USER_ADDADDRESS_NET + linkString;
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, AddressUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("提交地址给后台"+response);
                            try {
                                addAddressBean = mGson.fromJson(response, AddAddressBean.class);
                                if ("succeed".equals(addAddressBean.getResult())) {
                                    // Code 2 reports a newly added address to the caller.
                                    setResult(ADDADDRESSACTIVITY_NUMBER);
                                    finish();
                                    XToastUtils.showLong("添加成功");
                                } else {
                                    XToastUtils.showLong("添加失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            hbBolly.addToRequestQueue(sq);
    }


}
