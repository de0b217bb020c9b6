/*
 * Shows the signed-in user's reports in two RecyclerViews, one for e2306ListBeanList and one for
 * preListBeanList, and lets a long press delete a row. initView reads the user id and phone from
 * the "savelogin" preferences, builds the shared lists and adapters, and registers a broadcast
 * receiver. initData then loads both lists with one GET, and initEvent wires each adapter's long
 * press to a confirm dialog. A confirmed dialog posts a delete request, and a reply with result
 * "1" reloads both lists through the same GET. A broadcast with the reload action also reruns
 * initData, and onDestroy unregisters that receiver.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.CheckCallOrderFragmentAdapter1;
import com.Symevia.activity.newteam.adapter.regist.CheckPreCallbackOrderAdapter1;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.CallBackDataBean1;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看回访的订单
 */
public class CheckCallOrderActivity1 extends NewBaseAct {

    /**
     * Broadcast action that triggers a reload; RegistionRegist filters on it and
     * MyRegistationReceiver checks it again before calling initData.
     */
    public static final String MYREGISTATION_ORDERACTIVITY = "com.Symevia.newteam.activity.registration.MyRegistationOrderActivity";
    /**
     * Shows e2306ListBeanList through checkCallOrderFragmentAdapter.
     */
    @BindView(R.id.recy_checkcallorder)
    RecyclerView recy_checkcallorder;
    /**
     * Shows preListBeanList through checkPreCallbackOrderAdapter.
     */
    @BindView(R.id.recy_precallorder)
    RecyclerView recy_precallorder;

    /**
     * Set to loading before each list request, then to empty or finish when the reply or the error
     * arrives.
     */
    @BindView(R.id.call_order_frag_recycle_loadTip)
    LoadingTip call_order_frag_recycle_loadTip;
    private static final String TAG = "abc";
    /**
     * Read from the "savelogin" preferences in initView and may be null when nobody is stored;
     * initData sends no request while myId is empty.
     */
    private String myId, phonenum;
    private Gson mGson;
    /**
     * Query parameters for the list request; the map is reused across calls, so each put replaces
     * the same keys.
     */
    private Map<String, String> callbackmap;
    /**
     * Filled in place by getCallBackData (clear, then addAll), because the adapters were built
     * with these same list instances.
     */
    private List<CallBackDataBean1.PreListBean> preListBeanList;
    private List<CallBackDataBean1.E2306ListBean> e2306ListBeanList;
    private CallBackDataBean1 callBackDataBean;
    private CheckCallOrderFragmentAdapter1 checkCallOrderFragmentAdapter;
    /**
     * Image paths from pre rows, sorted by the row's imageItems value "3", "2", "1" or "0";
     * getCallBackData appends to them.
     */
    List<String> typeThreeImages, typeTwoImages, typeOneImages, typeZeroImages;
    private CheckPreCallbackOrderAdapter1 checkPreCallbackOrderAdapter;
    /**
     * Two managers because a RecyclerView needs its own LayoutManager; one instance cannot be
     * attached to both lists.
     */
    private LinearLayoutManager linearLayoutManager,linearLayoutManager1;
    private CallBackDataBean1.PreListBean preListBean;
    private CallBackDataBean1.E2306ListBean e2306ListBean;
    /**
     * Query parameters for the two delete requests, reused between calls in the same way as
     * callbackmap.
     */
    private Map<String, String> deletePreMap;
    private Map<String, String> deleteEMap;
    /**
     * Report id of the E row that deleteE last sent; it is kept after the call returns.
     */
    private String reportId;


    /**
     * 删除E号报告
     * @param i
     */
    private void deleteE(int i) {
        // The position indexes e2306ListBeanList as it stands when the dialog is confirmed.
        e2306ListBean = e2306ListBeanList.get(i);
        reportId =e2306ListBean.getReportId() ;
        deleteEMap.put("sid","123");
        deleteEMap.put("reportId", reportId);
        // The map's link string is appended to the endpoint URL, so the parameters travel in the
        // query even though the request is a POST.
        String reality = AlipayCore.createLinkString(deleteEMap);
        String url = AppConfig.USER_DELETEREPORT + reality;
        ELogUtil.elog_error("删除E号通报告路径：" + url);
        // Success needs a reply with no error field and result "1"; both lists are then fetched
        // again, which also refreshes both adapters.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                new StringForRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                ELogUtil.elog_error("数据为：" + s);
                                try {
                                    // A non-empty "error" field is shown as a toast and ends
                                    // handling here, so the lists are not reloaded.
                                    String error = (String) SocializeUtils.jsonToMap(s).get("error");
                                    if (!TextUtils.isEmpty(error)) {
                                        XToastUtils.showShort(error);
                                        return;
                                    }
                                    String  msg;
                                    // If the reply cannot be parsed, the catch below only prints
                                    // the stack trace and no toast appears.
                                    ResultBean  resultBean=mGson.fromJson(s,ResultBean.class);
                                    // Only the result "1" counts as success; any other value, null
                                    // included, shows the failure toast.
                                    if("1".equals(resultBean.getResult())){
                                        getCallBackData();
                                        msg="删除成功";
                                    }else{
                                        msg="删除失败";
                                    }
                                    XToastUtils.showShort(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only shows the shared error hint, and the lists keep
                        // their current rows.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));
    }
    /**
     * 删除孕检报告
     * @param i
     */
    private void deletePre(int i) {
        // Pre rows are deleted by their id field, while E rows use reportId.
        preListBean = preListBeanList.get(i);
        String id =preListBean.getId();
        // Only the id key goes into this map; unlike the E request, no sid is added.
        deletePreMap.put("id", id);
        String reality = AlipayCore.createLinkString(deletePreMap);
        String url = AppConfig.USER_DELETEPREREPORT + reality;
        ELogUtil.elog_error("删除妊娠报告路径：" + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                new StringForRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                ELogUtil.elog_error("数据为：" + s);
                                // Reply handling matches deleteE: a non-empty error field stops
                                // handling, and result "1" reloads both lists.
                                try {
                                    String error = (String) SocializeUtils.jsonToMap(s).get("error");
                                    if (!TextUtils.isEmpty(error)) {
                                        XToastUtils.showShort(error);
                                        return;
                                    }
                                    String  msg;
                                    ResultBean  resultBean=mGson.fromJson(s,ResultBean.class);
                                    if("1".equals(resultBean.getResult())){
                                        getCallBackData();
                                        msg="删除成功";
                                    }else{
                                        msg="删除失败";
                                    }
                                    XToastUtils.showShort(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));
    }
    /**
     * 删除E号的弹窗
     * @param position
     * */
    private void dialogE(final int position){
        // Deletion runs only from the positive button; the long-pressed row is found again by its
        // report id, in the list as it stands then.
        final String eId = e2306ListBeanList.get(position).getReportId();
        final CustomDialog.Builder builder = new CustomDialog.Builder(CheckCallOrderActivity1.this);
        builder.setMessage("确认要删除该条E号通报告吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // If a reload removed the row while the dialog was open, no id matches, the loop
                // ends and no request is sent.
                for (int i = 0; i < e2306ListBeanList.size(); i++) {
                    if (TextUtils.equals(eId, e2306ListBeanList.get(i).getReportId())) {
                        deleteE(i);
                        break;
                    }
                }
            }
        });
        // Cancel only closes the dialog; nothing is sent.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * 删除孕检报告的弹窗
     * @param position
     * */
    private void dialogPre(final int position){
        // The id is taken now, and on confirm the row is looked up again by id in the current
        // preListBeanList; when no row has that id any more, nothing is deleted.
        final String preId = preListBeanList.get(position).getId();
        final CustomDialog.Builder builder = new CustomDialog.Builder(CheckCallOrderActivity1.this);
        builder.setMessage("确认要删除该条婚孕检报告吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                for (int i = 0; i < preListBeanList.size(); i++) {
                    if (TextUtils.equals(preId, preListBeanList.get(i).getId())) {
                        deletePre(i);
                        break;
                    }
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Fetches both lists for myId with one GET, replaces the contents of preListBeanList and
     * e2306ListBeanList, then updates both adapters and the loading tip. Called from initData and
     * after each successful delete.
     */
    private void getCallBackData() {
        call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        callbackmap.put("sid","123");
        callbackmap.put("userId", myId);
        String reality = AlipayCore.createLinkString(callbackmap);
        String url = AppConfig.USER_CHECKCALLBACKDATA + reality;
        Log.d("abc", "查看订单列表的接口: " + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                new StringForRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                Log.d("abc", "订单列表详情：" + s);
                                // The whole reply is read into CallBackDataBean1; getPreList and
                                // getE2306List supply the new rows.
                                callBackDataBean = mGson.fromJson(s, CallBackDataBean1.class);
                                Log.d("abc", "订单内容:" + String.valueOf(callBackDataBean));
                                if (preListBeanList != null) {
                                    preListBeanList.clear();
                                    preListBeanList.addAll(callBackDataBean.getPreList());
                                    // Index i lines up in both lists because preListBeanList was
                                    // just filled from getPreList in the same order. Rows with
                                    // null images are skipped. For example, a row with imageItems
                                    // "2" and three images adds those three paths to
                                    // typeTwoImages, while a value outside "0" to "3" adds none.
                                    for (int i = 0; i < preListBeanList.size(); i++) {
                                        if (callBackDataBean.getPreList().get(i).getImages() != null) {
                                            if (preListBeanList.get(i).getImageItems().equals("3")) {
                                                typeThreeImages.addAll(callBackDataBean.getPreList().get(i).getImages());
                                            } else if (preListBeanList.get(i).getImageItems().equals("2")) {
                                                typeTwoImages.addAll(callBackDataBean.getPreList().get(i).getImages());
                                            } else if (preListBeanList.get(i).getImageItems().equals("1")) {
                                                typeOneImages.addAll(callBackDataBean.getPreList().get(i).getImages());
                                            } else if (preListBeanList.get(i).getImageItems().equals("0")) {
                                                typeZeroImages.addAll(callBackDataBean.getPreList().get(i).getImages());
                                            }
                                        }
                                    }
                                }
                                if (e2306ListBeanList != null) {
                                    e2306ListBeanList.clear();
                                    e2306ListBeanList.addAll(callBackDataBean.getE2306List());
                                }
                                // Both adapters are notified after each load, even when only one
                                // list changed.
                                checkCallOrderFragmentAdapter.notifyDataSetChanged();
                                checkPreCallbackOrderAdapter.notifyDataSetChanged();
                                // Empty only when both lists have no rows; for example, zero pre
                                // rows and two E rows give finish.
                                if (preListBeanList.isEmpty()&&e2306ListBeanList.isEmpty()){
                                    call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                }else {
                                    call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                       NetErrorHint.showNetError(MyApplication.sContext, error);
                       // On failure the tip goes to finish, not empty, and the lists keep their
                       // previous contents.
                       call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    }
                }));
    }

    /**
     * Created and registered in RegistionRegist, and unregistered in onDestroy.
     */
    private MyRegistationReceiver myRegistationReceiver;

    /**
     * Registers the receiver for the reload action at the highest filter priority; it must run
     * before onDestroy, which unregisters this same instance.
     */
    public void RegistionRegist() {
        myRegistationReceiver = new MyRegistationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(MYREGISTATION_ORDERACTIVITY);
        registerReceiver(myRegistationReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkcallorder;
    }
    /**
     * Without a stored user id, shows a login toast, sends no request and leaves the loading tip
     * as it is. MyRegistationReceiver also calls this to reload.
     */
    @Override
    public void initData() {
        super.initData();
        if (StringUtils.isEmpty(myId)){
            XToastUtils.showLong("请登录查看报告");
        }else {
            getCallBackData();
        }
    }

    /**
     * Needs the adapters that initView builds; each long press opens the matching confirm dialog
     * with the adapter's position.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        checkCallOrderFragmentAdapter.setOnEItemListener(new CheckCallOrderFragmentAdapter1.OnEItemListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                dialogE(position);
            }
        });
        checkPreCallbackOrderAdapter.setOnPreItemListener(new CheckPreCallbackOrderAdapter1.OnPreItemListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                dialogPre(position);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        RegistionRegist();
        /*获取用户信息*/
        SharedPreferences userPref = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = userPref.getString("Id", null);
        phonenum = userPref.getString("mobileNo", null);

        mGson = new Gson();
        callbackmap = new HashMap<>();
        deleteEMap=new HashMap<>();
        deletePreMap=new HashMap<>();
        typeThreeImages = new ArrayList<>();
        typeTwoImages = new ArrayList<>();
        typeOneImages = new ArrayList<>();
        typeZeroImages = new ArrayList<>();
        // These list instances go to the adapters below and are later refilled in place, so they
        // must not be replaced with new lists.
        e2306ListBeanList = new ArrayList<>();
        preListBeanList = new ArrayList<>();
        /*产前检查*/
        checkCallOrderFragmentAdapter = new CheckCallOrderFragmentAdapter1(this, e2306ListBeanList, phonenum);
        /*孕检检查*/
        checkPreCallbackOrderAdapter = new CheckPreCallbackOrderAdapter1(this, preListBeanList, myId, phonenum);

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        linearLayoutManager1 = new LinearLayoutManager(MyApplication.sContext);

        recy_checkcallorder.setAdapter(checkCallOrderFragmentAdapter);
        recy_checkcallorder.setLayoutManager(linearLayoutManager);
        recy_precallorder.setAdapter(checkPreCallbackOrderAdapter);
        recy_precallorder.setLayoutManager(linearLayoutManager1);
    }

    /**
     * Needs the receiver registered in initView; unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myRegistationReceiver);
    }

    /**
     * Bound by the generated ViewBinding; the back icon closes this screen.
     */
    @OnClick({R.id.iv_myregistation_goback})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_myregistation_goback:
                finish();
                break;
        }
    }

    /**
     * Inner class, so it can call initData on this activity; the action check repeats the filter
     * set in RegistionRegist.
     */
    public class MyRegistationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (MYREGISTATION_ORDERACTIVITY.equals(intent.getAction())) {
                initData();
            }

        }
    }
}
