/*
 * Shows the signed-in user's two report lists, E2306 reports and pregnancy reports, each in its
 * own RecyclerView, and lets a long press delete a row after a confirmation dialog. initView reads
 * the stored login, creates every list and map and hands the lists to the adapters; initData and
 * the receiver rely on those objects, so initView has to run first. getCallBackData fetches both
 * lists in one GET, picks a bean type by a substring test on the reply, and refills the shared
 * lists in place before notifying the adapters. A successful delete, or a broadcast carrying
 * MYREGISTATION_ORDERACTIVITY, runs the fetch again.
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
import com.Symevia.activity.newteam.adapter.regist.CheckCallOrderFragmentAdapter;
import com.Symevia.activity.newteam.adapter.regist.CheckPreCallbackOrderAdapter;
import com.Symevia.activity.newteam.adapter.regist.CheckPreCallbackOrderAdapter1;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.CallBackDataBean;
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
 *
 * 查看所有E号通和首倍检的回报单，长按可删除
 */

public class CheckCallOrderActivity extends NewBaseAct {
    private static final String TAG = "abc";
    /**
     * Holds the last reply parsed in the non-logistics branch and is still null when initView
     * passes it to the pre-report adapter; assigning this field later does not change the
     * reference the adapter was given.
     */
    private CallBackDataBean callBackDataBean;
    @BindView(R.id.recy_checkcallorder)
    RecyclerView recy_checkcallorder;
    @BindView(R.id.recy_precallorder)
    RecyclerView recy_precallorder;
    private Gson mGson;
    /**
     * Query parameters for the list request, reused across calls; each call overwrites the same
     * two keys, so the map does not grow.
     */
    private Map<String, String> callbackmap;
    private LinearLayoutManager linearLayoutManager, linearLayoutManager1;
    private CheckCallOrderFragmentAdapter checkCallOrderFragmentAdapter;
    private CheckPreCallbackOrderAdapter checkPreCallbackOrderAdapter;
    private String myId, phonenum;
    /**
     * Shared by reference with checkPreCallbackOrderAdapter, so they are cleared and refilled in
     * place and never reassigned.
     */
    List<String> imagesType3, imagesType2, imagesType1, imagesType0;
    /**
     * Both lists are handed to adapters in initView and only mutated in place afterwards, which is
     * why notifyDataSetChanged alone updates the screen.
     */
    private List<CallBackDataBean.E2306ListBean> e2306ListBeanList;
    private List<CallBackDataBean.PreListBean> preListBeanList;
    private CallBackDataBean.PreListBean preListBean;
    private CallBackDataBean.E2306ListBean e2306ListBean;
    /**
     * Reused for every E delete; its two keys are overwritten each time.
     */
    private Map<String, String> deleteEMap;
    private String reportId;
    private Map<String, String> deletePreMap;
    private MyRegistationReceiver myRegistationReceiver;

    /**
     * Serves as both the filter's only action and the value onReceive checks; a broadcast with it
     * reloads the lists.
     */
    public static final String MYREGISTATION_ORDERACTIVITY = "com.Symevia.newteam.activity.registration.MyRegistationOrderActivity";
    @BindView(R.id.call_order_frag_recycle_loadTip)
    LoadingTip call_order_frag_recycle_loadTip;

    /**
     * Used only when a reply contains "logistics"; that branch swaps mCheckPreCallbackOrderAdapter
     * into recy_precallorder.
     */
    private CallBackDataBean1 mCallBackDataBean;
    private List<CallBackDataBean1.PreListBean> mPreListBeanList;
    private CheckPreCallbackOrderAdapter1 mCheckPreCallbackOrderAdapter;


    //接收刷新报告列表的广播
    public class MyRegistationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Besides the action check, initData repeats the login check, so a broadcast received
            // with no stored id only shows the login toast.
            if (MYREGISTATION_ORDERACTIVITY.equals(intent.getAction())) {
                initData();
            }
        }

    }
    //动态注册广播接收者
    public void RegistionRegist() {
        // Kept in a field so onDestroy can unregister this same instance.
        myRegistationReceiver = new MyRegistationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // For ordered broadcasts, a higher priority makes this receiver run before lower-priority
        // ones.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(MYREGISTATION_ORDERACTIVITY);//只有持有相同的action的接受者才能接收此广播
        registerReceiver(myRegistationReceiver, intentFilter);//注册广播的接收器
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkcallorder;
    }

    @Override
    public void initView() {
        super.initView();
        //动态注册广播接收者
        RegistionRegist();
        // Both values are null when no login is stored; initData stops on an empty myId.
        SharedPreferences preferences=getSharedPreferences("savelogin",MODE_PRIVATE);
        myId=preferences.getString("Id",null);
        phonenum=preferences.getString("mobileNo",null);
        // These collections must exist before the adapters below are built, since each adapter
        // receives them by reference.
        mGson=new Gson();
        callbackmap=new HashMap<>();
        deleteEMap=new HashMap<>();
        deletePreMap=new HashMap<>();
        imagesType3=new ArrayList<>();
        imagesType2=new ArrayList<>();
        imagesType1=new ArrayList<>();
        imagesType0=new ArrayList<>();
        e2306ListBeanList=new ArrayList<>();
        preListBeanList=new ArrayList<>();
        mPreListBeanList=new ArrayList<>();
        //E号通报告适配器
        checkCallOrderFragmentAdapter=new CheckCallOrderFragmentAdapter(CheckCallOrderActivity.this,e2306ListBeanList,phonenum);
        //首倍检报告适配器
        checkPreCallbackOrderAdapter=new CheckPreCallbackOrderAdapter(CheckCallOrderActivity.this,preListBeanList,myId,callBackDataBean,imagesType3,imagesType2,imagesType1,imagesType0,phonenum);
        //含logistics字段数据的孕检适配器
        mCheckPreCallbackOrderAdapter=new CheckPreCallbackOrderAdapter1(CheckCallOrderActivity.this,mPreListBeanList,myId,phonenum);
        // Each RecyclerView gets its own LayoutManager because one manager cannot be attached to
        // two views at once.
        linearLayoutManager=new LinearLayoutManager(MyApplication.sContext);
        linearLayoutManager1=new LinearLayoutManager(MyApplication.sContext);
        recy_checkcallorder.setAdapter(checkCallOrderFragmentAdapter);
        recy_checkcallorder.setLayoutManager(linearLayoutManager);
        // The pre list starts on the non-logistics adapter; getCallBackData may swap it per reply.
        recy_precallorder.setAdapter(checkPreCallbackOrderAdapter);
        recy_precallorder.setLayoutManager(linearLayoutManager1);
    }

    @Override
    public void initData() {
        super.initData();
        // With no stored id no request is sent, so the loading tip is left as it was.
        if (StringUtils.isEmpty(myId)){
            XToastUtils.showLong("请登录查看报告");
            return;
        }
        getCallBackData();
    }

    /**
     * 获取回报数据
     */
    private void getCallBackData() {
        // Each path below, reply or error, moves the tip out of the loading state.
        call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        callbackmap.put("sid","123");
        callbackmap.put("userId",myId);
        // The joined parameters are appended straight after the configured URL constant.
        String str = AlipayCore.createLinkString(callbackmap);
        String httpurl= AppConfig.USER_CHECKCALLBACKDATA +str;
        Log.d(TAG, "查看订单列表的接口: "+httpurl);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, httpurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG,"订单列表详情："+response);
                // The branch is chosen by a plain substring test on the raw text, so "logistics"
                // appearing anywhere in the reply, even inside a value, selects the
                // CallBackDataBean1 form.
                if (response.contains("logistics")) {
                    mCallBackDataBean = mGson.fromJson(response, CallBackDataBean1.class);
                    // Always non-null here because initView created it; the list is refilled in
                    // place for the adapter that holds it.
                    if (mPreListBeanList!=null){
                        mPreListBeanList.clear();
                        mPreListBeanList.addAll(mCallBackDataBean.getPreList());
                        // The long-press listener from initEvent belongs to
                        // checkPreCallbackOrderAdapter, so rows shown through this adapter do not
                        // open dialogPre.
                        recy_precallorder.setAdapter(mCheckPreCallbackOrderAdapter);
                        mCheckPreCallbackOrderAdapter.notifyDataSetChanged();
                    }
                    if (mPreListBeanList.isEmpty()) {
                        call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    } else {
                        call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    }
                    // The E list is refilled from the same reply, read with the E adapter's bean.
                    // The empty tip above looks only at the pregnancy list.
                    e2306ListBeanList.clear();
                    // The same reply text is parsed a second time into CallBackDataBean only to
                    // read its E2306 list.
                    e2306ListBeanList.addAll(mGson.fromJson(response, CallBackDataBean.class).getE2306List());
                    checkCallOrderFragmentAdapter.notifyDataSetChanged();
                } else {
                    callBackDataBean = mGson.fromJson(response, CallBackDataBean.class);
                    Log.d(TAG,"订单内容:"+ callBackDataBean);

                    // Restores the original adapter if an earlier logistics reply swapped it out;
                    // the identity test skips resetting it when it is already attached.
                    if (recy_precallorder.getAdapter() != checkPreCallbackOrderAdapter) {
                        recy_precallorder.setAdapter(checkPreCallbackOrderAdapter);
                    }
                    if (preListBeanList!=null){
                        preListBeanList.clear();
                        preListBeanList.addAll(callBackDataBean.getPreList());
                        // Each item's images are sorted into one of four lists by its image-items
                        // value "0" to "3". Items with any other value contribute no images. These
                        // lists are cleared in place before each refill.
                        imagesType3.clear();
                        imagesType2.clear();
                        imagesType1.clear();
                        imagesType0.clear();
                        for (int i = 0; i < preListBeanList.size(); i++) {
                            // An item whose image-items value is null makes equals throw here.
                            // Example: values "2", "0", "2" put the images of items 0 and 2 into
                            // imagesType2 and those of item 1 into imagesType0.
                            if (preListBeanList.get(i).getImageItems().equals("3")){
                                // Reading callBackDataBean.getPreList() at index i matches
                                // preListBeanList.get(i), since that list was just filled from it
                                // in the same order.
                                imagesType3.addAll(callBackDataBean.getPreList().get(i).getImages());
                            }else if(preListBeanList.get(i).getImageItems().equals("2")){
                                imagesType2.addAll(callBackDataBean.getPreList().get(i).getImages());
                            }else if(preListBeanList.get(i).getImageItems().equals("1")){
                                imagesType1.addAll(callBackDataBean.getPreList().get(i).getImages());
                            }else if(preListBeanList.get(i).getImageItems().equals("0")){
                                imagesType0.addAll(callBackDataBean.getPreList().get(i).getImages());
                            }
                        }
                    }
                    if (e2306ListBeanList!=null){
                        e2306ListBeanList.clear();
                        e2306ListBeanList.addAll(callBackDataBean.getE2306List());
                    }
                    // Both adapters are notified only after every list has been refilled.
                    checkCallOrderFragmentAdapter.notifyDataSetChanged();
                    checkPreCallbackOrderAdapter.notifyDataSetChanged();
                    // Empty is shown only when both lists are empty; for example 0 pregnancy
                    // reports and 3 E reports gives finish.
                    if (preListBeanList.isEmpty()&&e2306ListBeanList.isEmpty()){
                        call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }else {
                        call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    }
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error shows the hint and ends the loading state set at the start of
                // the request.
                NetErrorHint.showNetError(MyApplication.sContext,error);
                call_order_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
            }
        });
        // Volley delivers both listeners on the main thread, which is why they can touch the views
        // directly.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);

    }

    @Override
    public void initEvent() {
        // The listeners go on adapters created in initView, so that must already have run.
        super.initEvent();
        //长按删除E号通回报单
        checkCallOrderFragmentAdapter.setOnEItemListener(new CheckCallOrderFragmentAdapter.OnEItemListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
                dialogE(position);
            }
        });
        //长按删除首倍检报告
        checkPreCallbackOrderAdapter.setOnPreItemListener(new CheckPreCallbackOrderAdapter.OnPreItemListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
                dialogPre(position);
            }
        });
    }
    /**
     * 删除首倍检报告
     */
    private void dialogPre(final int position) {
        // The id is captured when the dialog opens. On confirm the current index is found by that
        // id, so a reload in between still deletes the same report; if it is gone, no request is
        // sent.
        final String preId = preListBeanList.get(position).getId();
        CustomDialog.Builder builder = new CustomDialog.Builder(CheckCallOrderActivity.this);
        builder.setMessage("确认要删除该条婚孕检报告吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Stops at the first match, so with duplicate ids only the first row is deleted.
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

    private void deletePre(final int position) {
        // The position is resolved at confirm time from the id of the long-pressed row, so it
        // names that row in the list as it stands when the user confirms.
        preListBean=preListBeanList.get(position);
        String id=preListBean.getId();
        // Only the "id" key is used, and it is overwritten each time.
        deletePreMap.put("id",id);
        String str=AlipayCore.createLinkString(deletePreMap);
        String erroriconString= AppConfig.USER_DELETEPREREPORT +str;
        ELogUtil.elog_error("删除妊娠报告路径："+erroriconString);
        // The parameters travel in the URL query even though the method is POST.
        StringForRequest stringRequest = new StringForRequest(Request.Method.POST, erroriconString, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error( "数据为："+s);
                try {
                    // A non-empty "error" field is shown as is and skips both the result check and
                    // the reload.
                    Map<String, Object> map = SocializeUtils.jsonToMap(s);
                    // A non-string "error" value fails this cast and ends up in the catch below.
                    String error = (String) map.get("error");
                    if (!TextUtils.isEmpty(error)) {
                        XToastUtils.showShort(error);

                        return;
                    }
                    String msg;
                    ResultBean resultBean = mGson.fromJson(s, ResultBean.class);
                    String result = resultBean.getResult();
                    // Only result "1" counts as success and reloads both lists; any other value,
                    // including a missing result, shows the failure toast.
                    if ("1".equals(result)) {
                        msg = "删除成功";
                        getCallBackData();//重新刷新数据
                    }else {
                        msg = "删除失败";
                    }
                    XToastUtils.showShort(msg);
                     }catch (Exception e){
                    // A reply that fails to parse is only printed: no toast, no reload.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the hint appears; the list stays as it was.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);
    }

    /**删除E号通回报单
     */
    private void dialogE(final int position) {
        // Captured when the dialog opens for the same reason as preId in dialogPre.
        final String eId = e2306ListBeanList.get(position).getReportId();
        CustomDialog.Builder builder = new CustomDialog.Builder(CheckCallOrderActivity.this);
        builder.setMessage("确认要删除该条E号通报告吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // As in dialogPre, the first row whose report id matches is the one deleted.
                for (int i = 0; i < e2306ListBeanList.size(); i++) {
                    if (TextUtils.equals(eId, e2306ListBeanList.get(i).getReportId())) {
                        deleteE(i);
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

    private void deleteE(final int position) {
        // As in deletePre, the position is resolved at confirm time from the long-pressed row's
        // report id. Unlike that request, this one also sends "sid" along with the report id.
        e2306ListBean=e2306ListBeanList.get(position);
        reportId=e2306ListBean.getReportId();
        // Both keys are overwritten on each delete, so no value from an earlier delete is sent
        // again.
        deleteEMap.put("sid","123");
        deleteEMap.put("reportId",reportId);
        String str=AlipayCore.createLinkString(deleteEMap);

        String erroriconString= AppConfig.USER_DELETEREPORT +str;
        ELogUtil.elog_error("删除E号通报告路径："+erroriconString);
        StringForRequest stringRequest = new StringForRequest(Request.Method.POST, erroriconString, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error( "数据为："+s);
                try {
                    // Same order as the pregnancy delete: a non-empty "error" field is shown and
                    // stops the handler.
                    Map<String, Object> map = SocializeUtils.jsonToMap(s);
                    String error = (String) map.get("error");
                    if (!TextUtils.isEmpty(error)) {
                        XToastUtils.showShort(error);

                        return;
                    }
                    String msg;

                    ResultBean resultBean = mGson.fromJson(s, ResultBean.class);
                    String result = resultBean.getResult();
                    // A result of "1" reloads both lists through getCallBackData; anything else
                    // reports failure without a reload.
                    if ("1".equals(result)) {
                        msg = "删除成功";
                        getCallBackData();//重新刷新数据
                    }else {
                        msg = "删除失败";
                    }
                    XToastUtils.showShort(msg);


                }catch (Exception e){
                    // Parse failures are only printed and leave the list untouched.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure leaves the row on screen, since no reload is made.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the same instance must be passed, or
        // unregisterReceiver throws.
        unregisterReceiver(myRegistationReceiver);
    }
    @OnClick({R.id.iv_myregistation_goback})
    public void onclick(View view) {
        // Only the back button is bound, so this switch has a single case.
        switch (view.getId()) {
            case R.id.iv_myregistation_goback:
                // Finishing the activity eventually triggers onDestroy, which unregisters the
                // receiver.
                finish();
                break;
        }
    }
}
