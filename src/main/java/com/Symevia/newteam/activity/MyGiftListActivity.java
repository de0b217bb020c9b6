/*
 * Loads a gift list for the phone number stored under "savelogin" and routes each tapped row by
 * its getstatus. initView sets up the lists, the adapter, the first request and the broadcast
 * receiver only when one of two intent extras is non-empty. getData and getAlreadyData share the
 * map and the query building, and each sends a Volley GET whose JSON array Gson parses into a
 * list. A claimed row opens a dialog with the first claimed record, while an unclaimed row first
 * goes through cheakTime and may then open MyGiftActivity. Result code 100 or the receiver's
 * broadcast reloads the list.
 */
package com.Symevia.newteam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.GiftListViewAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.AlreadyGiftDetails;
import com.Symevia.newteam.bean.CheckTimeBean;
import com.Symevia.newteam.bean.MyGiftBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.ToastUtil;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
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
 * 我的礼品列表
 *
 */

public class MyGiftListActivity extends NewBaseAct {
    /**
     * Intent extra keys under which the tapped row's courier company and money are passed to
     * MyGiftActivity.
     */
    public static final String MYGIFT_LIST_COURIER = "mygift_list_courier";
    public static final String MYGIFT_LIST_MONEY = "mygift_list_money";


    @BindView(R.id.activity_giftList_back)
    ImageView back;
    @BindView(R.id.gift_listView)
    ListView gift_listView;

    /**
     * Rows shown by glAdapter. The adapter holds this same list, so it is cleared and refilled in
     * place rather than replaced. It stays null when initView finds neither type extra.
     */
    private List<MyGiftBean> dataList;
    private String phoneNum;
    private String myType;
    private String regist_type;
    private RequestManager mRequestManager;

    private Gson gson = new Gson();
    /**
     * Query parameters for both list requests. userPhone is overwritten on each call, so the map
     * holds that single entry.
     */
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * Kept separate from map, so the sid entry never reaches the list queries.
     */
    private Map<String, String> timeMap = new HashMap<String, String>();

    private GiftListViewAdapter glAdapter;
    private List<AlreadyGiftDetails> alreadyList;
    private List<CheckTimeBean> checkTimeBeanList;
    private AlreadyGiftDetails alreadyGiftDetails;
    /**
     * Date text shown in the activity-time toasts. It starts as the register_typr extra and is
     * replaced by the first row's start time once a loaded list's first row has a getstatus.
     */
    private String mMydate;

    /**
     * Every message first dismisses the loading dialog. what 1 with a non-negative arg1 opens
     * MyGiftActivity for that row, passing its courier and money with request code 10; what 2 and
     * 3 toast mMydate with different prefixes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingDialog.cancelDialogForLoading();
            switch (msg.what) {
                case 1:
                    // With a negative arg1 nothing opens. arg1 indexes dataList, so it must be
                    // below the list's size.
                    if (msg.arg1 > -1) {
                        int position = msg.arg1;

                        Intent intent = new Intent(MyGiftListActivity.this, MyGiftActivity.class);

                        intent.putExtra(MYGIFT_LIST_COURIER, dataList.get(position).getCourierCompany());
                        intent.putExtra(MYGIFT_LIST_MONEY, dataList.get(position).getMoney());

                        startActivityForResult(intent, 10);

                    }
                    break;

                case 2:
                    ToastUtil.getShortToastByString(MyApplication.sContext, "活动时间为：" + mMydate);
                    break;
                case 3:
                    ToastUtil.getShortToastByString(MyApplication.sContext, "异常" + mMydate);

                    break;
            }
        }
    };
    @Override
    protected int setLayout() {
        return R.layout.act_gift_list;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();

        // Glide request manager tied to the application context, used later to load the picture in
        // the claimed-gift dialog.
        mRequestManager = Glide.with(MyApplication.sContext);

        if (intent != null) {
            myType = intent.getStringExtra("MyCenterActivity_type");
            regist_type = intent.getStringExtra("register_typr");

            // Setup runs when either extra is non-empty. For example, with only register_typr =
            // "x" the list still loads, and mMydate starts as "x".
            if (!StringUtils.isEmpty(myType) || !StringUtils.isEmpty(regist_type)) {
                mMydate = regist_type;
                dataList = new ArrayList<>();
                // The adapter is built on dataList itself, so a later clear/addAll followed by
                // notifyDataSetChanged refreshes the rows without a new adapter.
                glAdapter = new GiftListViewAdapter(this, dataList);
                gift_listView.setAdapter(glAdapter);

                alreadyList = new ArrayList<>();
                checkTimeBeanList = new ArrayList<>();
                getData();

                // The receiver is registered only here, which is why onDestroy unregisters only
                // when mMyCast is set.
                registMyCast();
            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        back.setOnClickListener(this);
        gift_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // 领取状态：1 已领取，0 未领取
                if ("1".equals(dataList.get(position).getGetstatus())) {
                    // A claimed row loads the claimed details for the user, not for this position;
                    // the first record returned fills the dialog.
                    getAlreadyData();
                } else if ("0".equals(dataList.get(position).getGetstatus())) {
                    // An unclaimed row checks the activity time before opening the claim screen.
                    // Any other status, including null, does nothing.
                    cheakTime(position);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // back is the only view given this listener, so any click simply closes the screen.
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMyCast is created only in registMyCast, which initView skips when both extras are
        // empty. Unregistering a receiver that was never registered would throw
        // IllegalArgumentException.
        if (mMyCast != null) {
            unregisterReceiver(mMyCast);
        }
    }

    /**
     * Reads the saved phone number. With none, only the loading dialog is dismissed and no request
     * is sent. Otherwise the map, passed through AlipayCore.paraFilter and createLinkString,
     * becomes the suffix appended to IS_ALREAD_GET.
     */
    public void getData() {
        SharedPreferences milk = getSharedPreferences("savelogin",
                Activity.MODE_PRIVATE);
        phoneNum = milk.getString("mobileNo", null);
        if (phoneNum == null) {
            MyConstant.loadingDismiss(this);
        } else {

            map.put("userPhone", phoneNum);
            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));

            getNetData(AppConfig.IS_ALREAD_GET + str);
        }
    }

    /**
     * Sends a GET through the shared Volley queue. On success it replaces dataList's contents with
     * the parsed array of MyGiftBean; on error it dismisses the loading dialog and shows a network
     * error hint.
     */
    private void getNetData(String url) {
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);

                        try {

                            Type type = new TypeToken<List<MyGiftBean>>() {
                            }.getType();
                            // dataList is null when initView skipped setup, and the check below
                            // then drops the response.
                            if (dataList != null) {
                                dataList.clear();
                                // A response that is not a JSON array of MyGiftBean throws here
                                // after the clear, leaving the list empty. The catch logs it, and
                                // the finally still refreshes the view.
                                dataList.addAll((List<MyGiftBean>) gson.fromJson(response, type));
                            }
                            if (dataList == null || dataList.isEmpty()) {
                                // Returning inside try still runs the finally, so the adapter
                                // refresh and dialog dismissal also happen on empty results.
                                return;
                            }
                            // When the first item carries a getstatus, mMydate takes that
                            // item's start time for later toasts.
                            if (dataList.get(0).getGetstatus() != null) {
                                mMydate = dataList.get(0).getStartTime();
                                glAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // glAdapter is null only when initView skipped setup.
                            if (glAdapter != null) {
                                glAdapter.notifyDataSetChanged();
                            }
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
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Same phone lookup and query building as getData, but against CHECK_MY_GIFT_DETAILS; the URL
     * goes to getAlreadyGiftDetails.
     */
    public void getAlreadyData() {
        SharedPreferences milk = getSharedPreferences("savelogin",
                Activity.MODE_PRIVATE);
        phoneNum = milk.getString("mobileNo", null);
        if (phoneNum == null) {
            MyConstant.loadingDismiss(this);
        } else {

            map.put("userPhone", phoneNum);
            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));

            getAlreadyGiftDetails(AppConfig.CHECK_MY_GIFT_DETAILS + str);
        }
    }

    /**
     * Parses the response into alreadyList and shows only its first record. An empty list or a
     * parse failure shows nothing beyond dismissing the loading dialog.
     */
    public void getAlreadyGiftDetails(String url) {
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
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
                            if (alreadyList == null || alreadyList.isEmpty()) {
                                return;
                            }
                            alreadyGiftDetails = alreadyList.get(0);

                            showDialog(alreadyGiftDetails);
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
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * 已领取对详情
     */
    private void showDialog(AlreadyGiftDetails aGift) {
        // A record with no name is treated as absent and opens no dialog.
        if (aGift == null || StringUtils.isEmpty(aGift.getName()))
            return;
        final Dialog dialog = new Dialog(this, R.style.dialog_doctor_style);
        View view = View.inflate(this, R.layout.dialog_gift_already_sure, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
        //控件
        TextView name = (TextView) view.findViewById(R.id.tv_sure_already_name);
        TextView phoneNumber = (TextView) view.findViewById(R.id.tv_sure_already_phonenumber);
        TextView payState = (TextView) view.findViewById(R.id.tv_sure_already_state);
        TextView address = (TextView) view.findViewById(R.id.tv_sure_already_address);
        TextView clothesStyle = (TextView) view.findViewById(R.id.tv_sure_already_style);
        TextView clothesColor = (TextView) view.findViewById(R.id.tv_sure_already_color);
        TextView clothesSize = (TextView) view.findViewById(R.id.tv_sure_already_size);
        TextView date = (TextView) view.findViewById(R.id.tv_sure_already_date);
        TextView price = (TextView) view.findViewById(R.id.tv_sure_already_price);
        ImageView pic = (ImageView) view.findViewById(R.id.tv_sure_already_pic);

        name.setText(aGift.getName());
        phoneNumber.setText(aGift.getPhone());
        payState.setText(aGift.getState());
        address.setText(aGift.getAdress());
        clothesStyle.setText(aGift.getStyle());
        clothesColor.setText(aGift.getColor());
        clothesSize.setText(aGift.getSize());
        date.setText(aGift.getTime());
        price.setText(aGift.getMoney());
        // The picture comes from the record's image path appended to a fixed server prefix, with
        // default_image passed as the default drawable.
        ImageLoader.loadImage(mRequestManager, pic, "http://203.0.113.10:8888/SymeVia_service/" + aGift.getImage(), R.drawable.default_image);
        dialog.show();

        // The dialog closes through this cancel icon or, because of
        // setCanceledOnTouchOutside(true), through a touch outside it.
        view.findViewById(R.id.iv_sure_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any launched screen that returns 100 triggers the success
        // toast and a list reload; request code 10 is never compared.
        switch (resultCode) {
            case 100:
                Toast.makeText(MyApplication.sContext, "订单提交成功", Toast.LENGTH_SHORT).show();
                getData();
                break;

            default:
                break;
        }
    }

    /**
     * Asks the time-check endpoint before opening the claim screen for the row at position. If the
     * first element of the JSON array has type "0", the activity-time toast appears; any other
     * type, including null, opens MyGiftActivity with that row's courier and money under request
     * code 10. An empty array or a parse failure shows an unknown-error toast.
     */
    public void cheakTime(final int position) {
        // timeMap only ever holds this one sid entry, so the query string is the same on every
        // call.
        timeMap.put("sid", "123");
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(timeMap));
        final String url = AppConfig.CHECKTIME + str;

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);

                        try {

                            Type type = new TypeToken<List<CheckTimeBean>>() {
                            }.getType();
                            if (checkTimeBeanList != null) {
                                checkTimeBeanList.clear();
                                checkTimeBeanList.addAll((List<CheckTimeBean>) gson.fromJson(response, type));
                            }
                            if (checkTimeBeanList == null || checkTimeBeanList.isEmpty()) {
                                XToastUtils.showShort("未知异常");
                                return;
                            }
                            if ("0".equals(checkTimeBeanList.get(0).getType())) {
                                XToastUtils.showShort("活动时间为：" + mMydate);
                            } else {
                                Intent intent = new Intent(MyGiftListActivity.this, MyGiftActivity.class);

                                // dataList is read when the response arrives, not when the row was
                                // tapped. An out-of-range position throws and lands in the catch
                                // below.
                                intent.putExtra(MYGIFT_LIST_COURIER, dataList.get(position).getCourierCompany());
                                intent.putExtra(MYGIFT_LIST_MONEY, dataList.get(position).getMoney());

                                startActivityForResult(intent, 10);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
        });
        hbBolly.addToRequestQueue(sq);
    }

    private MyCast mMyCast;

    /**
     * Reuses an existing receiver object but registers it on every call, listening only for the
     * com.Symevia.activity.wxapi.WX action.
     */
    public void registMyCast() {
        if (mMyCast == null) {
            mMyCast = new MyCast();
        }
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction("com.Symevia.activity.wxapi.WX");
        registerReceiver(mMyCast, ifilter);
    }

    /**
     * Reloads the gift list through getData when the registered action arrives. The action is
     * compared again even though the filter admits only that one.
     */
    class MyCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("com.Symevia.activity.wxapi.WX")) {
                getData();
            }
        }
    }

}
