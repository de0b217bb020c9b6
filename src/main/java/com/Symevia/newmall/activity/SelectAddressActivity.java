/*
 * Lists the delivery addresses for the user id saved in the savelogin preferences, fetched with
 * Volley by getNetAddress and parsed with Gson into newaddressBeenList, which the adapter shares.
 * The first address whose status is 0 is moved to the top. An offline start shows an error tip
 * whose reload retries the request. The new-address button opens AddAddressActivity for a result,
 * and result codes 2, 3 and 4 reload the list. initView must run before initData, because
 * getNetAddress uses the maps, list and user id it creates.
 */
package com.Symevia.newmall.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.SelectAddressAdapter;
import com.Symevia.newmall.bean.DefaultAddressBean;
import com.Symevia.newmall.bean.NewAddressBean;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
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

public class SelectAddressActivity extends NewBaseAct {


    @BindView(R.id.iv_selecrtaddressgoback)
            ImageView iv_selecrtaddressgoback;
    @BindView(R.id.rl_selectaddress)
            RelativeLayout rl_selectaddress;
    @BindView(R.id.address_select_recycler)
            RecyclerView address_selectre_recycler;
    @BindView(R.id.btn_selectaddress_newaddress)
            Button btn_selectaddress_newaddress;

    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    private SelectAddressAdapter selectAddressAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Shared with the adapter by reference, so it is always cleared and refilled in place, never
     * replaced.
     */
    private List<NewAddressBean> newaddressBeenList;
    private List<DefaultAddressBean> defaultAddressBeenList;
    /**
     * Query parameters for the list request; reused on every call, so each put overwrites the last
     * value.
     */
    private Map<String, String> netAddressMap;
    private Map<String, String> defaultAddressMap;
    private Gson mGson = new Gson();
    private String myId;
    /**
     * Request code for opening AddAddressActivity; onActivityResult switches on the result code
     * instead.
     */
    public static final int SELECTADDRESSACTIVITY_NUMBER=2;
    /**
     * True only when the launching intent sets CONFIRMORDERACTIVITY_REQUEST; read by others
     * through isRequest.
     */
    private boolean isRequest;
    /**
     * Last address moved to the top of the list by getNetAddress.
     */
    private NewAddressBean newAddressBean;


    @Override
    protected int setLayout() {
        return R.layout.activity_selectaddress;
    }

    @Override
    public void initView() {
         Intent intent = getIntent();
         if (intent != null){
             isRequest = intent.getBooleanExtra("CONFIRMORDERACTIVITY_REQUEST", false);
         }


        newaddressBeenList = new ArrayList<>();
        defaultAddressBeenList = new ArrayList<>();
        netAddressMap = new HashMap<>();
        defaultAddressMap = new HashMap<>();
        //获取 之前存储好的 的个人详情里的loginid
        SharedPreferences settings = this.getSharedPreferences("savelogin", MODE_PRIVATE);
        // Null when savelogin has no Id entry.
        myId = settings.getString("Id", null);
        // The adapter receives the same list object that getNetAddress refills.
        selectAddressAdapter = new SelectAddressAdapter(this, newaddressBeenList);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        address_selectre_recycler.setAdapter(selectAddressAdapter);
        address_selectre_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable){
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            address_selectre_recycler.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean networkAvailable = CommonUtil.isNetworkAvailable(SelectAddressActivity.this);
                    // The dialog shown here is cancelled by getNetAddress's response or error
                    // listener.
                    if (networkAvailable){
                        LoadingDialog.showDialogForLoading(SelectAddressActivity.this);
                        getNetAddress();
                    }else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }else {
            LoadingDialog.showDialogForLoading(this);
            getNetAddress();
        }
    }

    @Override
    @OnClick({R.id.iv_selecrtaddressgoback, R.id.btn_selectaddress_newaddress})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_selecrtaddressgoback:
                finish();
                break;

            case R.id.btn_selectaddress_newaddress:
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("Type", "0");  //新建 传递"0"表示新建
                startActivityForResult(intent, SELECTADDRESSACTIVITY_NUMBER);
                break;
        }

    }


    //获取个人的收货地址
    public void getNetAddress() {
        // Both keys are written on each call, so repeated loads send the same query.
        netAddressMap.put("sid", "123");
        netAddressMap.put("userId", myId);
        String linkString = AlipayCore.createLinkString(netAddressMap);
        // The query string from createLinkString is appended straight after the base URL.
        String netaddressUrl = AppConfig.USER_RECVIVE_LIST + linkString;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, netaddressUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    ELogUtil.elog_error("数据为：" + response);

                    // The anonymous TypeToken subclass keeps the generic List type so Gson builds
                    // NewAddressBean elements.
                    Type type = new TypeToken<List<NewAddressBean>>() {
                    }.getType();


                    // Parsing happens before the clear, so malformed JSON throws into the catch
                    // and leaves the old addresses in place. Gson returns null for an empty body,
                    // which the check below turns into an empty list.
                    List<NewAddressBean> parsedList = mGson.fromJson(response, type);
                    if (newaddressBeenList != null) {
                        newaddressBeenList.clear();

                        if (parsedList != null) {
                            newaddressBeenList.addAll(parsedList);
                        }

                        // Moves only the first address with status 0 to the front and keeps the
                        // rest in order. For statuses [1, 0, 0] the list becomes [second, first,
                        // third]. The loop breaks right after the move, so it never reads the
                        // shifted indexes.
                        for (int i = 0; i < newaddressBeenList.size(); i++) {
                            if (newaddressBeenList.get(i).getAddressStatus() == 0) {
                                newAddressBean = newaddressBeenList.get(i);
                                newaddressBeenList.remove(newaddressBeenList.get(i));
                                newaddressBeenList.add(0,newAddressBean);

                                break;
                            }
                        }

                        selectAddressAdapter.notifyDataSetChanged();

                        // Switching the tip and list back also restores the screen after an
                        // offline start, since a successful reload ends here.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        address_selectre_recycler.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the list is still shown, holding whatever it had before, with a
                    // toast.
                    selectAddressAdapter.notifyDataSetChanged();
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    address_selectre_recycler.setVisibility(View.VISIBLE);
                    XToastUtils.showShort("数据加载失败");
                } finally {
                    // Runs on success and failure alike, so the dialog from initData or reLoad
                    // always closes once a response arrives.
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The tip is not changed here, so after an offline start the error view stays and
                // reload can be tapped again.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    //获取默认的收货地址
    private void getNetDefaultAddress() {
        // Fills defaultAddressBeenList from the default-address endpoint. Unlike getNetAddress, it
        // touches no dialog, tip or adapter.
        defaultAddressMap.put("sid", "123");
        defaultAddressMap.put("userId", myId);
        String linkString = AlipayCore.createLinkString(defaultAddressMap);
        String defaultAddressUrl = AppConfig.USER_SHOUHUO_ADDRESS + linkString;

        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache stringForRequest = new StringForRequestNoCache(Request.Method.GET, defaultAddressUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String resq) {
                try {
                    ELogUtil.elog_error("数据1为：" + resq);
                    Type type = new TypeToken<List<DefaultAddressBean>>() {
                    }.getType();
                    if (defaultAddressBeenList != null) {
                        defaultAddressBeenList.clear();
                        // The list is cleared first, so a null parse makes addAll throw into the
                        // catch and leaves it empty.
                        defaultAddressBeenList.addAll(mGson.fromJson(resq, type));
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
        httpByVolley.addToRequestQueue(stringForRequest);
    }



    //添加成功之后保存的收货地址的时候  刷新数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Switches on resultCode, not requestCode: 2, 3 and 4 each reload the list and any other
        // code leaves it as is.
        switch (resultCode) {
            case 2:
                getNetAddress();
                break;

            case 3:
                getNetAddress();
                break;
            case 4:
                getNetAddress();
                break;

        }


    }


    /**
     * Tells whether the launching intent set CONFIRMORDERACTIVITY_REQUEST; false when it was
     * absent.
     */
    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }
}
