/*
 * Shows the signed-in user's gift list and, when a row is tapped, either shows the details of a
 * gift already collected or checks whether claiming is open before opening MyGiftActivity to claim
 * it. initView reads the launch intent, builds the lists and the adapter, loads the list through
 * getData and registers a broadcast receiver. All of this setup is skipped when both type extras
 * are empty. The list request and the gift-detail request both read the phone number stored under
 * "mobileNo" in the "savelogin" preferences and go through the shared Volley queue. Each response
 * clears and refills a field list in place. A result code of 100 from MyGiftActivity, or the
 * receiver's broadcast, reloads the list.
 */
package com.Symevia.activity.newteam.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.GiftListViewAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.AlreadyGiftDetails;
import com.Symevia.activity.newteam.bean.CheckTimeBean;
import com.Symevia.activity.newteam.bean.MyGiftBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看已领礼品详情
 */

public class MyGiftListActivity extends NewBaseAct {

    /**
     * Rows shown by glAdapter; initView hands this same instance to the adapter and responses
     * refill it in place, so assigning a new list would leave the adapter showing the old one.
     */
    private List<MyGiftBean> dataList;
    /**
     * Raw launch extras; regist_type also seeds mMydate until a list response replaces it.
     */
    private String myType;
    private String regist_type;
    /**
     * Read again from preferences on each getData and getAlreadyData call rather than cached
     * across calls.
     */
    private String phoneNum;

    private GiftListViewAdapter glAdapter;
    @BindView(R.id.gift_listView)
    ListView gift_listView;


    private Gson gson = new Gson();
    /**
     * Query parameters shared by getData and getAlreadyData; both only put "userPhone", so each
     * call overwrites the same key.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Extra keys under which the tapped row's courier company and money are passed to
     * MyGiftActivity.
     */
    public static final String MYGIFT_LIST_COURIER = "mygift_list_courier";
    public static final String MYGIFT_LIST_MONEY = "mygift_list_money";
    /**
     * Text shown in the "activity time" toasts; it starts as the register_typr extra and becomes
     * the first row's startTime after a list load.
     */
    private String mMydate;

    private MyCast mMyCast;
    /**
     * Parameters for the claim-time check, kept separate from map so the two queries do not mix
     * keys.
     */
    private Map<String, String> timeMap = new HashMap<String, String>();
    /**
     * Created in initView; the response handlers only refill these lists when they are non-null.
     */
    private List<CheckTimeBean> checkTimeBeanList;
    private List<AlreadyGiftDetails> alreadyList;
    private AlreadyGiftDetails alreadyGiftDetails;
    /**
     * Glide request manager bound to the application context; showDialog uses it to load the gift
     * picture.
     */
    private RequestManager mRequestManager;
    @BindView(R.id.activity_giftList_back)
    ImageView back;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_list;
    }

    @Override
    public void initEvent() {
        // onClick finishes the activity for any view, so the back icon needs no id check.
        back.setOnClickListener(this);

        gift_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                // Status "1" fetches details by phone number and shows the first record whatever
                // row was tapped; "0" runs the time check for this row; any other value, including
                // null, does nothing.
                if ("1".equals(dataList.get(pos).getGetstatus())) {
                    getAlreadyData();
                } else if ("0".equals(dataList.get(pos).getGetstatus())) {
                    cheakTime(pos);
                }
            }
        });
    }

    /**
     * Each message first cancels the loading dialog; what 1 opens MyGiftActivity for the row in
     * arg1 when arg1 is 0 or more, and 2 and 3 toast mMydate.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingDialog.cancelDialogForLoading();
            switch (msg.what) {
                case 1:
                    if (msg.arg1 > -1) {
                        int position = msg.arg1;
                        Intent intent = new Intent(MyGiftListActivity.this, MyGiftActivity.class);
                        intent.putExtra(MYGIFT_LIST_COURIER, dataList.get(position).getCourierCompany());
                        intent.putExtra(MYGIFT_LIST_MONEY, dataList.get(position).getMoney());
                        // Request code 10 is passed, but onActivityResult only looks at the result
                        // code.
                        startActivityForResult(intent, 10);
                    }
                    break;
                case 2: //活动时间
                    XToastUtils.showLong("活动时间为：" + mMydate);
                    break;
                case 3: //异常
                    XToastUtils.showLong("异常" + mMydate);
                    break;

                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keyed on resultCode alone; 100 means the order was submitted, so a toast is shown and
        // the list is reloaded to pick up the new status.
        switch (resultCode) {
            case 100:
                XToastUtils.showLong("订单提交成功");
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 判断领取时间
     */
    public void cheakTime(final int position) {
        // The same fixed "sid" is sent on every check; position is only used after the response
        // arrives.
        timeMap.put("sid", "123");
        String prestr = AlipayCore.createLinkString(AlipayCore.paraFilter(timeMap));
        String url = AppConfig.CHECKTIME + prestr;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CheckTimeBean>>() {
                    }.getType();
                    // If Gson returns null, for example for an empty body, addAll throws and the
                    // catch shows the "unknown error" toast.
                    if (checkTimeBeanList != null) {
                        checkTimeBeanList.clear();
                        checkTimeBeanList.addAll((List<CheckTimeBean>) gson.fromJson(response, type));
                    }
                    if (checkTimeBeanList != null && checkTimeBeanList.size() > 0) {
                        // Only the first record counts: type "0" means claiming is not open and
                        // the toast shows mMydate; any other type opens MyGiftActivity with this
                        // row's courier and money.
                        if ("0".equals(checkTimeBeanList.get(0).getType())) {
                            XToastUtils.showShort("活动时间为：" + mMydate);
                        } else {
                            Intent intent = new Intent(MyGiftListActivity.this, MyGiftActivity.class);
                            intent.putExtra(MYGIFT_LIST_COURIER, dataList.get(position).getCourierCompany());
                            intent.putExtra(MYGIFT_LIST_MONEY, dataList.get(position).getMoney());
                            startActivityForResult(intent, 10);
                        }
                    } else {
                        XToastUtils.showShort("未知异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.showShort("未知异常");
                } finally {
                    // The loading dialog is dismissed on success, on an empty list and on a parse
                    // failure alike.
                    MyConstant.loadingDismiss(MyGiftListActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyConstant.loadingDismiss(MyGiftListActivity.this);
                NetErrorHint.showNetError(MyApplication.sContext, error);
                ELogUtil.elog_error("数据出错");
            }
        }));
    }

    /**
     * 获取已领取礼品信息
     */
    public void getAlreadyData() {
        phoneNum = getSharedPreferences("savelogin", MODE_PRIVATE).getString("mobileNo", null);
        // With no saved phone number, no request is sent; the loading dialog is just dismissed.
        if (phoneNum == null) {
            MyConstant.loadingDismiss(this);
            return;
        }
        map.put("userPhone", phoneNum);
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String URL = AppConfig.CHECK_MY_GIFT_DETAILS + str;
        getAlreadyGiftDetails(URL);
    }

    /**
     * 查看已领取礼品信息
     */
    public void getAlreadyGiftDetails(String url) {
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<AlreadyGiftDetails>>() {
                    }.getType();
                    if (alreadyList != null) {
                        alreadyList.clear();
                        alreadyList.addAll((List<AlreadyGiftDetails>) gson.fromJson(response, type));
                    }
                    // Only the first detail record is shown. An empty result shows nothing, and a
                    // parse failure is only logged, with no toast.
                    if (alreadyList != null && alreadyList.size() > 0) {
                        alreadyGiftDetails = alreadyList.get(0);
                        showDialog(alreadyGiftDetails);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    MyConstant.loadingDismiss(MyGiftListActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyConstant.loadingDismiss(MyGiftListActivity.this);
                NetErrorHint.showNetError(MyApplication.sContext, error);
                ELogUtil.elog_error("数据出错");
            }
        }));
    }

    private void showDialog(final AlreadyGiftDetails alreadyGiftDetails) {
        // No dialog appears when the record has no name, so a record without one looks like a
        // silent no-op.
        if (alreadyGiftDetails == null || StringUtils.isEmpty(alreadyGiftDetails.getName())) {
            return;
        }
        final Dialog dialog = new Dialog(MyGiftListActivity.this, R.style.dialog_doctor_style);
        View view = View.inflate(this, R.layout.dialog_gift_already_sure, null);
        dialog.setContentView(view);
        // The dialog closes either on a touch outside it or through the cancel icon wired below.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        TextView name = (TextView) view.findViewById(R.id.tv_sure_already_name);
        TextView phoneNumber = (TextView) view.findViewById(R.id.tv_sure_already_phonenumber);
        TextView state = (TextView) view.findViewById(R.id.tv_sure_already_state);
        TextView address = (TextView) view.findViewById(R.id.tv_sure_already_address);
        TextView style = (TextView) view.findViewById(R.id.tv_sure_already_style);
        TextView color = (TextView) view.findViewById(R.id.tv_sure_already_color);
        TextView size = (TextView) view.findViewById(R.id.tv_sure_already_size);
        TextView data = (TextView) view.findViewById(R.id.tv_sure_already_date);
        TextView price = (TextView) view.findViewById(R.id.tv_sure_already_price);
        ImageView imagePic = (ImageView) view.findViewById(R.id.tv_sure_already_pic);
        name.setText(alreadyGiftDetails.getName());
        phoneNumber.setText(alreadyGiftDetails.getPhone());
        state.setText(alreadyGiftDetails.getState());
        address.setText(alreadyGiftDetails.getAdress());
        style.setText(alreadyGiftDetails.getStyle());
        color.setText(alreadyGiftDetails.getColor());
        size.setText(alreadyGiftDetails.getSize());
        data.setText(alreadyGiftDetails.getTime());
        price.setText(alreadyGiftDetails.getMoney());
        // The response holds only a relative image path, so a fixed server base path is prefixed
        // to it.
        String GiftPic = "http://203.0.113.10:8888/app_service/" + alreadyGiftDetails.getImage();
        ImageLoader.loadImage(mRequestManager, imagePic, GiftPic, R.drawable.default_image);
        dialog.show();
        view.findViewById(R.id.iv_sure_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        // Created before the intent check so showDialog always has a request manager, even when
        // the rest of setup is skipped.
        mRequestManager = Glide.with(MyApplication.sContext);
        if (intent == null) {
            return;
        }

        myType = intent.getStringExtra("MyCenterActivity_type");
        regist_type = intent.getStringExtra("register_typr");

        // With neither extra set, the method returns before the list, the adapter and the receiver
        // exist, so none of the loading below happens.
        if (StringUtils.isEmpty(myType) && StringUtils.isEmpty(regist_type)) {
            return;
        }
        mMydate = regist_type;
        dataList = new ArrayList<>();
        glAdapter = new GiftListViewAdapter(MyGiftListActivity.this, dataList);
        gift_listView.setAdapter(glAdapter);
        alreadyList = new ArrayList<>();
        checkTimeBeanList = new ArrayList<>();
        // The first load is started before the receiver is registered; a broadcast arriving later
        // triggers getData again.
        getData();
        registMyCast();
    }

    /**
     * 请求网络数据
     */
    public void getData() {
        phoneNum = getSharedPreferences("savelogin", MODE_PRIVATE).getString("mobileNo", null);
        if (phoneNum == null) {
            MyConstant.loadingDismiss(this);
            return;
        }
        map.put("userPhone", phoneNum);
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String URL = AppConfig.IS_ALREAD_GET + str;
        getNetData(URL);
    }

    private void getNetData(String url) {
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<MyGiftBean>>() {
                    }.getType();
                    // The list is refilled in place and then the adapter is notified, because the
                    // adapter holds this same instance.
                    if (dataList != null) {
                        dataList.clear();
                        dataList.addAll((List<MyGiftBean>) gson.fromJson(response, type));
                        glAdapter.notifyDataSetChanged();
                    }
                    if (dataList != null && dataList.size() > 0) {
                        // The list has already been refilled and the adapter notified at this
                        // point. Returning here keeps the previous mMydate.
                        if (dataList.get(0).getGetstatus() == null) {
                            return;
                        }
                        // Example: if the first row's startTime is a date range, later "activity
                        // time" toasts show that range instead of the launch extra.
                        mMydate = dataList.get(0).getStartTime();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // clear() may already have run before parsing threw, so the adapter is told to
                    // redraw what is now an empty list.
                    glAdapter.notifyDataSetChanged();
                    XToastUtils.showShort("未知异常");
                } finally {
                    MyConstant.loadingDismiss(MyGiftListActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyConstant.loadingDismiss(MyGiftListActivity.this);
                NetErrorHint.showNetError(MyApplication.sContext, error);
                ELogUtil.elog_error("数据出错");
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is given this listener, so every click closes the screen.
        switch (v.getId()) {
            default:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMyCast is only set once registMyCast has run, so a screen whose setup stopped early has
        // nothing to unregister.
        if (mMyCast != null) {
            unregisterReceiver(mMyCast);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void registMyCast() {
        // An existing receiver is reused, but each call registers it again with a new filter.
        if (mMyCast == null) {
            mMyCast = new MyCast();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.Symevia.activity.wxapi.WX");
        registerReceiver(mMyCast, intentFilter);

    }

    class MyCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; the matching action reloads the gift list from the server.
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("com.Symevia.activity.wxapi.WX")) {
                MyGiftListActivity.this.getData();
            }
        }

    }
}
