/*
 * Loads the signed-in user's shipping addresses from the server and shows them in a vertical list,
 * with a button that opens AddAddressActivity to create one. initView reads the caller's flag and
 * the saved user id, then hands the adapter the same list instance that later requests refill in
 * place. initData checks the network and calls getNetAddress, whose response handler replaces the
 * list contents, moves the first address with status 0 to the top, refreshes the adapter and
 * switches the LoadingTip to finish or error. getNetAddress uses the maps and list that initView
 * creates, so initView has to run first. A refetch runs when AddAddressActivity returns one of its
 * three result codes.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.SelectAddressAdapter;
import com.Symevia.activity.newmall.bean.DefaultAddressBean;
import com.Symevia.activity.newmall.bean.NewAddressBean;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求加载收货地址列表，并可新建地址
 */

public class SelectAddressActivity extends NewBaseAct {


    /**
     * Read from the intent extra "CONFIRMORDERACTIVITY_REQUEST" in initView; false when the extra
     * or the intent is missing.
     */
    private boolean isRequest;
    /**
     * 地址
     */
    private NewAddressBean newAddressBean;
    /**
     * Same instance the adapter holds; it is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged shows new data.
     */
    private List<NewAddressBean> newaddressBeenList;
    private List<DefaultAddressBean> defaultAddressBeenList;
    private LinearLayoutManager linearLayoutManager;
    private SelectAddressAdapter selectAddressAdapter;
    /**
     * Request code passed to startActivityForResult when opening AddAddressActivity.
     */
    public static final int SELECTADDRESSACTIVITY_NUMBER = 0X002;
    private Gson mGson = new Gson();
    private String myId;
    /**
     * Reused on every fetch; put overwrites the same two keys, so repeated calls do not grow the
     * query.
     */
    private Map<String, String> netAddressMap;
    private Map<String, String> defaultAddressMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectaddress;

    }

    /**
     * 网络请求收货地址
     */
    public void getNetAddress() {

        netAddressMap.put("sid", "123");
        netAddressMap.put("userId", myId);
        // The map is turned into query text by AlipayCore and appended to the list URL constant.
        String netAdress = AlipayCore.createLinkString(netAddressMap);
        String url = AppConfig.USER_RECVIVE_LIST + netAdress;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(
                Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    ELogUtil.elog_error("数据为：" + response);
                    // Gson needs the full generic type to build NewAddressBean elements, because a
                    // plain List class would lose the element type.
                    Type type = new TypeToken<List<NewAddressBean>>() {
                    }.getType();
                    if (newaddressBeenList != null) {
                        /**
                         * 清除原有数据，执行添加命令
                         */
                        newaddressBeenList.clear();
                        // If Gson returns null, as it does for an empty response body, addAll
                        // throws and the catch below shows the error state.
                        newaddressBeenList.addAll(mGson.<List<NewAddressBean>>fromJson(response, type));
                        /**
                         * 首先找出状态为0的地址，然后放到零的位置
                         */
                        for (int i = 0; i < newaddressBeenList.size(); i++) {
                            if (newaddressBeenList.get(i).getAddressStatus() == 0){
                                newAddressBean = newaddressBeenList.get(i);
                                newaddressBeenList.remove(newaddressBeenList.get(i));
                                newaddressBeenList.add(0, newAddressBean);
                                break;
                            }
                        }
                        selectAddressAdapter.notifyDataSetChanged();
                        /**
                         * 数据加载完成之后，请求数据的加载状态
                         */
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        address_selectre_recycler.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    selectAddressAdapter.notifyDataSetChanged();
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                } finally {
                    // Closes the loading dialog on both the success and failure paths of a
                    // response.
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows a hint and closes the dialog but leaves the LoadingTip
                // in its current state.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        })
        );
    }

    @Override
    public void initData() {
        // Tapping reload in the error state retries only when a network is available; otherwise it
        // shows a toast.
        frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
            @Override
            public void reLoad() {
                if (CommonUtil.isNetworkAvailable(SelectAddressActivity.this)) {
                    LoadingDialog.showDialogForLoading(SelectAddressActivity.this);
                    getNetAddress();
                } else {
                    XToastUtils.showShort("请连接网络....");
                }
            }
        });
        // Without a network the list is hidden and no request is sent until the user reloads.
        if (!CommonUtil.isNetworkAvailable(this)) {
            /**
             * 请求数据的加载状态
             */
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            address_selectre_recycler.setVisibility(View.GONE);
            return;
        }
        LoadingDialog.showDialogForLoading(this);
        getNetAddress();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            isRequest = intent.getBooleanExtra("CONFIRMORDERACTIVITY_REQUEST", false);
        }
        // Collections are created before any request so the response handler and the adapter share
        // them.
        newaddressBeenList = new ArrayList<>();
        defaultAddressBeenList = new ArrayList<>();
        netAddressMap = new HashMap<>();
        defaultAddressMap = new HashMap<>();
        // User id saved under "Id" in the "savelogin" preferences; null when it was never stored.
        SharedPreferences preferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        myId = preferences.getString("Id", null);
        selectAddressAdapter = new SelectAddressAdapter(this, newaddressBeenList);
        linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        address_selectre_recycler.setAdapter(selectAddressAdapter);
        address_selectre_recycler.setLayoutManager(linearLayoutManager);
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chooses by resultCode, not requestCode: any of the three AddAddressActivity codes
        // refetches the list, and other codes are ignored.
        switch (resultCode) {
            case AddAddressActivity.ADDADDRESSACTIVITY_NUMBER:
                getNetAddress();
                break;
            case AddAddressActivity.DELETEADDRESSACTIVITY_NUMBER:
                getNetAddress();
                break;
            case AddAddressActivity.EXCHANGEADDRESS_NUMBER:
                getNetAddress();
                break;
        }
    }


    /**
     * 网络请求默认的地址
     */
    private void getNetDefaultAddress() {
        defaultAddressMap.put("sid", "123");
        defaultAddressMap.put("userId", myId);
        String netAdress = AlipayCore.createLinkString(defaultAddressMap);
        String url = AppConfig.USER_SHOUHUO_ADDRESS + netAdress;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(
                Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    ELogUtil.elog_error("数据1为：" + response);
                    Type type = new TypeToken<List<DefaultAddressBean>>() {
                    }.getType();
                    // Default addresses go into their own list; failures are only printed and the
                    // screen is not changed.
                    if (defaultAddressBeenList != null) {
                        defaultAddressBeenList.clear();
                        defaultAddressBeenList.addAll(mGson.<List<DefaultAddressBean>>fromJson(response, type));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only shows a hint; there is no dialog to close or tip to update here.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        })
        );
    }


    /**
     * Filled by SelectAddressActivity_ViewBinding, so these fields cannot be private.
     */
    @BindView(R.id.iv_selecrtaddressgoback)
    ImageView iv_selecrtaddressgoback;
    @BindView(R.id.address_select_recycler)
    RecyclerView address_selectre_recycler;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rl_selectaddress;
    @BindView(R.id.btn_selectaddress_newaddress)
    Button btn_selectaddress_newaddress;
    /**
     * 加载数据的control
     */
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;



    /**
     * Back icon closes the screen; the new-address button opens AddAddressActivity with "Type" "0"
     * and waits for its result.
     */
    @OnClick({R.id.iv_selecrtaddressgoback,
            R.id.btn_selectaddress_newaddress})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_selecrtaddressgoback:
                finish();
                break;
            case R.id.btn_selectaddress_newaddress:
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("Type", "0");
                startActivityForResult(intent, SELECTADDRESSACTIVITY_NUMBER);
                break;
        }

    }
}
