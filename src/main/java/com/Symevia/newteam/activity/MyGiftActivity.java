/*
 * Runs a form for ordering a gift garment: the user picks style, colour, size and how the shipping
 * fee is paid, and enters a name, phone and address. Style and colour choices swap the preview
 * between four server images taken from the first GiftPic that getNetPic loads. Submit validates
 * the form in extract and shows a confirmation dialog. Confirming sends a GET order request, and
 * the first returned order number (myGiftNo) drives what follows: a cash-on-delivery order closes
 * with PAY_FOR_RESULT, and an online one opens the Alipay/WeChat choice. The form fields are
 * shared state, written by extract and read by the dialog, the request and the response handler,
 * so extract must succeed before any of them run.
 */
package com.Symevia.newteam.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.alipay.AlipayMethod;
import com.Symevia.alipay.PayResult;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.GiftPic;
import com.Symevia.newteam.bean.MyGiftOrder;
import com.Symevia.newteam.bean.WXPaydata;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.Utils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens for checked changes on the style and colour groups only. The size and fee-payment groups
 * are read just once, at submit.
 */
public class MyGiftActivity extends NewBaseAct implements RadioGroup.OnCheckedChangeListener {

    /**
     * Labels shown in the confirmation dialog and sent to the server. extract picks the index from
     * the checked radio ids.
     */
    private String[] c_styles = {"齐肩", "背带"};
    private String[] c_colors = {"粉色", "紫色"};
    private String[] c_sizes = {"大", "中", "小"};
    /**
     * Index 0 means cash on delivery. doPayParmas and getMyGiftOrder compare expressage to this
     * entry with equals to choose payMethod "0" or "1" and to choose between finishing and paying
     * online.
     */
    private String[] c_expressage = {"货到付款", "线上支付"};
    private RadioGroup rb_radiogroup1;
    private RadioGroup rb_radiogroup2;
    private RadioGroup rb_radiogroup3;
    private RadioGroup rb_radiogroup4;
    private ImageView iv_goback;
    private EditText et_getname;
    private EditText et_phonenumber;
    private EditText et_getaddress;
    private Button bt_submit;
    private String clothesStyle;//衣服款式
    private String clothesColor;//衣服颜色
    private String clothesSize;//衣服尺码
    private String expressage;
    private String name;//用户姓名
    private String phonenumber;//用户手机号码
    private String address;//用户所在地区的详细地址
    /**
     * Kept as a field so the dialog's button listeners can dismiss it. Each submit builds a new
     * one.
     */
    private Dialog dialog;
    private Gson gson = new Gson();
    private String userPhone;
    /**
     * Order request parameters. The map is reused across submits, and each confirm overwrites the
     * same keys.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private List<MyGiftOrder> myOrdersList;
    /**
     * Order number from the first element of the order response. Both payment routes need it to be
     * non-empty.
     */
    private String myGiftNo;
    /**
     * Result code returned to the caller both after a cash-on-delivery order and after Alipay
     * success.
     */
    public static final int PAY_FOR_RESULT = 100;
    /**
     * Receives the Alipay outcome. It is handed to AlipayMethod, and only what == 1 with a String
     * obj is handled.
     */
    private Handler mHandle;
    //衣服的效果图
    @BindView(R.id.imageview1)
    ImageView cloth_pic;
    private RequestManager requestManager;
    private List<GiftPic> picList;
    /**
     * Null until getNetPic succeeds, so style or colour changes made earlier leave the preview
     * unchanged.
     */
    private GiftPic mGiftPic;
    @BindView(R.id.show_info_tv)
    TextView show_info_tv;
    /**
     * 支付宝所需要的参数
     */
    private String giftPrice;//礼品的金额
    @Override
    protected int setLayout() {
        return R.layout.activity_mygift;
    }
    @Override
    public void initView() {
        // Cleared in onDestroy only while it still points to this activity.
        instance = this;
        iv_goback = (ImageView) findViewById(R.id.iv_goback);
        rb_radiogroup1 = (RadioGroup) findViewById(R.id.rb_radiogroup1);
        rb_radiogroup2 = (RadioGroup) findViewById(R.id.rb_radiogroup2);
        rb_radiogroup3 = (RadioGroup) findViewById(R.id.rb_radiogroup3);
        rb_radiogroup4 = (RadioGroup) findViewById(R.id.rb_radiogroup4);
        bt_submit = (Button) findViewById(R.id.bt_submit);
        et_getname = (EditText) findViewById(R.id.et_getname);
        et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
        et_getaddress = (EditText) findViewById(R.id.et_getaddress);
        // Bound to the application context, so image loads are not tied to this activity's
        // lifecycle.
        requestManager = Glide.with(MyApplication.sContext);
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    //根据resultStatus=9000表示交易成功
                    PayResult result = new PayResult((String) msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent();
                        setResult(PAY_FOR_RESULT, intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(MyApplication.sContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MyApplication.sContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // The WeChat API must be created here, before any sendPayReq call, or api would be null.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }
    @Override
    public void initData() {
        picList = new ArrayList<>();
        myOrdersList = new ArrayList<>();
        // Reads giftPrice from the intent up front, so it is ready by the time a payment is
        // chosen.
        showInfo();
        getNetPic(AppConfig.CHECK_GIFT_DETAILS);
    }
    @Override
    public void initEvent() {
        iv_goback.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        // Only these two groups reload the preview image.
        rb_radiogroup1.setOnCheckedChangeListener(this);
        rb_radiogroup2.setOnCheckedChangeListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.bt_submit:
                this.extract();
                break;
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedid) {
        int id1 = rb_radiogroup1.getCheckedRadioButtonId(); //获得第一个RadioGroup被选中的Button的id
        int id2 = rb_radiogroup2.getCheckedRadioButtonId(); //获得第二个RadioGroup被选中的Button的id
        switch (checkedid) {

            case R.id.rb_chooseshoulderlength:
                if (id2 == R.id.rb_choosepink) {
                    if (mGiftPic != null) {
                        ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_104(), R.drawable.default_image);
                    }
                } else {
                    if (mGiftPic != null) {
                        ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_101(), R.drawable.default_image);
                    }
                }
                break;
            case R.id.rb_choosestraps:
                if (id2 == R.id.rb_choosepink) {
                    if (mGiftPic != null) {
                        ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_102(), R.drawable.default_image);
                    }
                } else {
                    if (mGiftPic != null) {
                        ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_103(), R.drawable.default_image);
                    }
                }
                break;
            // Any style other than shoulder-length counts as straps here.
            case R.id.rb_choosepink:
                if (id1 == R.id.rb_chooseshoulderlength) {
                    if (mGiftPic != null) {
                        ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_104(), R.drawable.default_image);
                    }
                } else {
                    if (mGiftPic != null) {
                        ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_102(), R.drawable.default_image);
                    }
                }
                break;
            case R.id.rb_choosepurple:
                if (id1 == R.id.rb_chooseshoulderlength) {
                    if (mGiftPic != null) {
                        ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_101(), R.drawable.default_image);
                    }
                } else {
                    if (mGiftPic != null) {
                        ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_103(), R.drawable.default_image);
                    }
                }
                break;
        }
    }
    /**
     * Validates in a fixed order: trimmed name, then the phone via Utils.isPhoneNumberValid, then
     * the address. The first failure shows a toast and returns without a dialog. After that, radio
     * ids are mapped to labels.
     */
    private void extract() {
        name = et_getname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        } else {
            phonenumber = et_phonenumber.getText().toString();
            if (!Utils.isPhoneNumberValid(phonenumber)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            } else {
                address = et_getaddress.getText().toString();
                if (StringUtils.isEmpty(address)) {
                    Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    int id1 = rb_radiogroup1.getCheckedRadioButtonId(); //获得第一个RadioGroup被选中的Button的id
                    int id2 = rb_radiogroup2.getCheckedRadioButtonId(); //获得第二个RadioGroup被选中的Button的id
                    // Every other combination, including no style or colour checked, falls through
                    // to straps and purple.
                    if (id1 == R.id.rb_chooseshoulderlength && id2 == R.id.rb_choosepink) {
                        clothesStyle = c_styles[0];
                        clothesColor = c_colors[0];
                    } else if (id1 == R.id.rb_chooseshoulderlength && id2 == R.id.rb_choosepurple) {
                        clothesStyle = c_styles[0];
                        clothesColor = c_colors[1];
                    } else if (id1 == R.id.rb_choosestraps && id2 == R.id.rb_choosepink) {
                        clothesStyle = c_styles[1];
                        clothesColor = c_colors[0];
                    } else {
                        clothesStyle = c_styles[1];
                        clothesColor = c_colors[1];
                    }
                    // Colour is set again from group 2 alone, pink or otherwise purple.
                    if (id2 == R.id.rb_choosepink) {
                        clothesColor = c_colors[0];
                    } else {
                        clothesColor = c_colors[1];
                    }
                    // Anything other than large or middle, including no selection (-1), becomes
                    // small.
                    int id3 = rb_radiogroup3.getCheckedRadioButtonId();
                    if (id3 == R.id.rb_chooselarge) {
                        clothesSize = c_sizes[0];
                    } else if (id3 == R.id.rb_choosemiddle) {
                        clothesSize = c_sizes[1];
                    } else {
                        clothesSize = c_sizes[2];
                    }
                    // Unlike the other groups, the fee-payment group has no default; nothing
                    // checked stops the submit.
                    int id4 = rb_radiogroup4.getCheckedRadioButtonId();
                    if (id4 == R.id.rb_payondelivery) {
                        expressage = c_expressage[0];
                    } else if (id4 == R.id.rb_onlinepay) {
                        expressage = c_expressage[1];
                    } else {
                        Toast.makeText(this, "请选择快递费用支付方式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
        ELogUtil.eLog_clazz("name:" + name + "phonenumber:" + phonenumber + "address:" + address + "衣服款式:" + clothesStyle + "衣服颜色:" + clothesColor + "衣服尺码:" + clothesSize);
        // Reached only when every check above passed, so the dialog always shows complete values.
        showDialog();
    }
    /**
     * Shows the values chosen in extract for confirmation. Cancel or touching outside only closes
     * it and sends nothing. Confirm starts the order request.
     */
    private void showDialog() {
        View view = View.inflate(this, R.layout.dialog_gift_sure, null);
        dialog = new Dialog(this, R.style.dialog_doctor_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        TextView Username = (TextView) view.findViewById(R.id.tv_sure_name);
        TextView Phonenumber = (TextView) view.findViewById(R.id.tv_sure_phonenumber);
        TextView Address = (TextView) view.findViewById(R.id.tv_sure_address);
        TextView ClothesStyle = (TextView) view.findViewById(R.id.tv_sure_cloth);
        TextView ClothesColor = (TextView) view.findViewById(R.id.tv_sure_color);
        TextView ClothesSize = (TextView) view.findViewById(R.id.tv_sure_size);
        TextView Expressage = (TextView) view.findViewById(R.id.tv_sure_expressage);
        Username.setText(name);
        Phonenumber.setText(phonenumber);
        Address.setText(address);
        ClothesStyle.setText(clothesStyle);
        ClothesColor.setText(clothesColor);
        ClothesSize.setText(clothesSize);
        Expressage.setText(expressage);
        dialog.show();
        view.findViewById(R.id.iv_sure_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_sure_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//确认下单
                doPayParmas();
                dialog.dismiss();
            }
        });
    }
    /**
     * Needs the logged-in phone stored under "mobileNo" in the "savelogin" preferences. If it is
     * empty, nothing is sent and no message appears. Text values are URL-encoded as UTF-8, while
     * payMethod and phoneNum go in raw. An encoding exception is only printed, and the request is
     * still built from whatever the map holds. The map is then turned into a query string appended
     * to GET_MY_GIFT_NUM.
     */
    public void doPayParmas() {
        SharedPreferences userPref = getSharedPreferences("savelogin", MODE_PRIVATE);
        userPhone = userPref.getString("mobileNo", null);
        if (!StringUtils.isEmpty(userPhone)) {
            try {
                map.put("userPhone", URLEncoder.encode(userPhone, "utf-8"));
                map.put("name", URLEncoder.encode(name, "utf-8"));
                map.put("color", URLEncoder.encode(clothesColor, "utf-8"));
                map.put("size", URLEncoder.encode(clothesSize, "utf-8"));
                map.put("style", URLEncoder.encode(clothesStyle, "utf-8"));
                if (expressage.equals(c_expressage[0])) {
                    map.put("payMethod", "0");
                } else {
                    map.put("payMethod", "1");
                }
                map.put("adress", URLEncoder.encode(address, "utf-8"));//地址
                map.put("phoneNum", phonenumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            getMyGiftOrder(AppConfig.GET_MY_GIFT_NUM + str);
        }
    }
    /**
     * Static reference to the running activity, set in initView.
     */
    public static MyGiftActivity instance;
    @Override
    protected void onDestroy() {
        // The identity check stops an older instance's destroy from clearing a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    private IWXAPI api;
    private IWXAPI mApi;
    /**
     * Payment choice, shown only for online fee payment. The dialog is 80% of the screen width, so
     * 1080 px gives 864 px.
     */
    public void showPayMethod() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_layout, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_doctor_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window windowDialog = dialog.getWindow();
        WindowManager.LayoutParams lp = windowDialog.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = (int) ((dm.widthPixels) * 0.8);
        windowDialog.setAttributes(lp);
        dialog.show();
        view.findViewById(R.id.paytype_of_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The outcome comes back through mHandle's handleMessage.
                payAsAlipay(mHandle);
            }
        });
        view.findViewById(R.id.paytype_of_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With no order number the dialog just closes and no WeChat request is made.
                if (!StringUtils.isEmpty(myGiftNo)) {
                    map2.put("giftNo", myGiftNo);
                    String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map2));
                    getWxPayParams(AppConfig.WXPAY_WAY + str);
                }
            }
        });
    }
    /**
     * Both the price and the order number must be non-empty, or a failure toast appears without
     * calling Alipay.
     */
    public void payAsAlipay(Handler handler) {
        if (!StringUtils.isEmpty(giftPrice) && !StringUtils.isEmpty(myGiftNo)) {
            AlipayMethod ali = new AlipayMethod(giftPrice, this, handler, myGiftNo);
            ali.payNew();
        } else {
            Toast.makeText(MyApplication.sContext, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Parses the response as a JSON list of MyGiftOrder and keeps the first giftNo. Cash on
     * delivery then returns PAY_FOR_RESULT and finishes, and online payment opens showPayMethod.
     * An empty list does nothing. Unparseable JSON, or an empty body for which Gson returns null
     * so addAll throws, shows the order-failed toast. Network errors go to NetErrorHint.
     */
    public void getMyGiftOrder(String url) {
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type listType = new TypeToken<List<MyGiftOrder>>() {
                    }.getType();
                    if (myOrdersList != null) {
                        myOrdersList.clear();
                        myOrdersList.addAll((Collection<? extends MyGiftOrder>) gson.fromJson(response, listType));
                    }
                    if (myOrdersList != null && myOrdersList.size() > 0) {
                        myGiftNo = myOrdersList.get(0).getGiftNo();
                        ELogUtil.elog_error("福利订单号：" + myGiftNo);
                        // expressage here is the value extract set before the request was sent.
                        if (expressage.equals(c_expressage[0])) {
                            Intent intent = new Intent();
                            setResult(PAY_FOR_RESULT, intent);
                            finish();
                        } else {
                            showPayMethod();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MyApplication.sContext, "下单失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                ELogUtil.elog_error("数据出错");
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
    /**
     * Loads the gift's picture list and uses only its first entry. It first shows image_104, the
     * image onCheckedChanged uses for shoulder-length with pink. Parse errors are only printed.
     */
    private void getNetPic(String url) {
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type listType = new TypeToken<List<GiftPic>>() {
                    }.getType();
                    if (picList != null) {
                        picList.clear();
                        picList.addAll((Collection<? extends GiftPic>) gson.fromJson(response, listType));
                    }
                    if (picList != null && picList.size() > 0) {
                        mGiftPic = picList.get(0);
                        if (mGiftPic != null) {
                            ELogUtil.elog_error("加载图片了=====" + "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_104());
                            ImageLoader.loadImage(requestManager, cloth_pic, "http://203.0.113.10:8888/SymeVia_service/" + mGiftPic.getImage_104(), R.drawable.default_image);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                ELogUtil.elog_error("数据出错");
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
    private WXPaydata mWXPaydata;
    private List<WXPaydata> wxPayList = new ArrayList<>();
    /**
     * Shows a loading indicator while WeChat pay parameters are fetched. The finally block and the
     * error listener both dismiss it, so it closes once a response or an error arrives. The first
     * WXPaydata in the list is sent to WeChat, and an empty list sends nothing.
     */
    private void getWxPayParams(String url) {
        MyConstant.MyLoading(this);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type listType = new TypeToken<List<WXPaydata>>() {
                    }.getType();
                    if (wxPayList != null) {
                        wxPayList.clear();
                        wxPayList.addAll((Collection<? extends WXPaydata>) gson.fromJson(response, listType));
                    }
                    if (wxPayList != null && wxPayList.size() > 0) {
                        mWXPaydata = wxPayList.get(0);
                        sendPayReq(mWXPaydata);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    MyConstant.loadingDismiss(MyGiftActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                MyConstant.loadingDismiss(MyGiftActivity.this);
                ELogUtil.elog_error("数据出错");
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
    /**
     * Copies the server-provided fields into a PayReq unchanged, except the timestamp, which
     * becomes a string. It is sent through the api created in initView.
     */
    private void sendPayReq(WXPaydata info) {
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepay_id();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = String.valueOf(info.getTimestamp());
        req.packageValue = info.getPackageX();
        req.sign = info.getSign();
        api.sendReq(req);
    }
    /**
     * Holds only giftNo for the WeChat parameter request.
     */
    private Map<String, String> map2 = new HashMap<String, String>();
    /**
     * Both intent extras must be non-empty, or the info text is left as it is. The price at the
     * end is enlarged 1.5 times and coloured red. For example, price "10" with a 20-char builder
     * spans indexes 18 to 20. With an exclusive end, the appended "元。" stays unstyled.
     */
    public void showInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            String courier = intent.getStringExtra("mygift_list_courier");
            giftPrice = intent.getStringExtra("mygift_list_money");
            if (!StringUtils.isEmpty(courier) && !StringUtils.isEmpty(giftPrice)) {
                StringBuilder sb = new StringBuilder();
                sb.append("注明：此快递经").append(courier).append("送达，").append("快递费").append(giftPrice);
                SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
                ssb.setSpan(new RelativeSizeSpan(1.5f), sb.length() - giftPrice.length(), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.RED), sb.length() - giftPrice.length(), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append("元。");
                show_info_tv.setText(ssb);
            }
        }
    }
}
