/*
 * Shows the signed-in user's message list and lets a long press delete one message after a
 * confirmation dialog. initView creates the backing list, the adapter, the layout manager and the
 * two parameter maps. initEvent attaches the long-press handler to that adapter, so it must run
 * after initView. Loading reads the user id saved under "Id" in the "savelogin" preferences, sends
 * it as a GET query, and refills the shared list in place when the JSON array arrives, moving the
 * LoadingTip between loading, empty and finish. A successful delete reloads through initData, and
 * onResume reloads whenever a saved id is present.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.ExchanggeDialog;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.MyNewDataAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ResultTypeBean;
import com.Symevia.activity.newteam.bean.registratbean.MyMessageDataBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNewDataActivity extends NewBaseAct {

    @BindView(R.id.recy_mynewdata)
    RecyclerView recy_mynewdata;

    @BindView(R.id.order_all_frag_recycle_loadTip)
    LoadingTip order_all_frag_recycle_loadTip;
    /**
     * User id read from preferences; initData and onResume refresh it before each fetch.
     */
    private String myId;
    /**
     * Query parameters for the list request. The map is kept across calls, so each put overwrites
     * the previous userId.
     */
    private Map<String, String> NewMessageMap;
    /**
     * Query parameters for deletes. The map is reused, so only the latest id is sent.
     */
    private Map<String, String> deleteMessageMap;

    private Gson mGson = new Gson();
    private MyNewDataAdapter myNewDataAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter holds this same list instance, so results are copied into it rather than
     * replacing the field.
     */
    private List<MyMessageDataBean> mymessagedatabeanlist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mynewdata;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        myNewDataAdapter.setOnLongItemClickListener(new MyNewDataAdapter.OnRecyclerViewLongItemClickListener() {
            @Override
            public void onLongItemClick(View view,int position) {
                // The position indexes the activity's list, which is also the adapter's backing
                // list, so the id matches the row that was pressed.
                final String id = mymessagedatabeanlist.get(position).getId();
                dialog(id);
            }
        });
    }

    /**
     * Shows a two-button confirmation. Only the positive button sends the delete; the negative
     * button just closes the dialog.
     */
    private void dialog(final String id) {
        final ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(this);
        builder.setMessage("您确定要删除此消息吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deletemessage(id);
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * The parameters are built into a query string appended to the delete endpoint, so they travel
     * in the URL of a POST request. A null parse result is ignored. Type 1 shows success and
     * reloads the whole list through initData, type 0 shows failure, and any other type does
     * nothing. A network error only shows a hint and leaves the list unchanged.
     */
    private void deletemessage(String id) {
        deleteMessageMap.put("sid","123");
        deleteMessageMap.put("id",id);
        String linkString = AlipayCore.createLinkString(deleteMessageMap);
        final String remmenddoctorurl = AppConfig.USER_DELETEMESSAGE + linkString;
        ELogUtil.elog_error("删除消息的网址："+remmenddoctorurl);
        StringForRequest stringForRequest = new StringForRequest(Request.Method.POST, remmenddoctorurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("删除消息回调消息："+response);
                ResultTypeBean resultTypeBean = JSON.parseObject(response, ResultTypeBean.class);
                if (resultTypeBean ==null){
                    return;
                }
                if (resultTypeBean.getType() ==1){
                    XToastUtils.showLong("消息删除成功");
                    // Refetches from the server instead of removing the row locally, so the list
                    // reflects whatever the server now returns.
                    initData();
                }else if (resultTypeBean.getType() ==0){
                    XToastUtils.showLong("消息删除失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
    }

    /**
     * Without a saved id, the user is asked to log in and nothing is requested, so the list and
     * the LoadingTip stay as they were.
     */
    @Override
    public void initData() {
        super.initData();
        //先获取用户的id，查看用户是否登录
        SharedPreferences savelogin = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = savelogin.getString("Id", null);
        if (StringUtils.isEmpty(myId)){
            XToastUtils.showLong("请登录查看信息");
            return;
        }
        getMyMessageData();
    }

    /**
     * The list is created before the adapter so that both share one instance. The maps are created
     * here because deletemessage and getMyMessageData put values into them.
     */
    @Override
    public void initView() {
        super.initView();
        NewMessageMap = new HashMap<>();
        deleteMessageMap = new HashMap<>();
        mymessagedatabeanlist = new ArrayList<>();
        //为适配器设置链表
        myNewDataAdapter = new MyNewDataAdapter(this,mymessagedatabeanlist);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        //为RecycleView设置适配器设置布局管理器
        recy_mynewdata.setAdapter(myNewDataAdapter);
        recy_mynewdata.setLayoutManager(linearLayoutManager);
        myNewDataAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the loading state, then sends a GET whose query string holds sid and userId. The result
     * of fastjson's parseArray replaces the list contents, and a null result is treated as an
     * empty list, ending with zero rows and the empty state. On error the tip is set to finish, so
     * rows from an earlier load stay visible.
     */
    private void getMyMessageData() {
        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        NewMessageMap.put("sid","123");
        NewMessageMap.put("userId",myId);
        String linkString = AlipayCore.createLinkString(NewMessageMap);
        String url = AppConfig.USER_GETMESSAGEDATA + linkString;
        ELogUtil.elog_error("我的消息的网址："+url);
        StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("我的消息："+response);
                List<MyMessageDataBean> mMyMessageDataBeanList = JSON.parseArray(response,MyMessageDataBean.class);
                if (mMyMessageDataBeanList == null){
                    mMyMessageDataBeanList = new ArrayList<>();
                }
                if (mymessagedatabeanlist !=null){
                    mymessagedatabeanlist.clear();
                    mymessagedatabeanlist.addAll(mMyMessageDataBeanList);
                    myNewDataAdapter.notifyDataSetChanged();
                }
                // An empty or missing list shows the empty state; any other result shows the finished state.
                if (mMyMessageDataBeanList.isEmpty()){
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                }else {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
    }


  /**
   * Only the back icon is wired here. Its binding calls this method, which closes the activity.
   */
  @Override
  @OnClick({R.id.iv_mynewdata_goback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mynewdata_goback:
                finish();
                break;
        }
    }

    /**
     * Refetches each time the activity returns to the foreground. With no saved id it returns
     * quietly, without the login toast that initData shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences savelogin = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = savelogin.getString("Id", null);
        if (StringUtils.isEmpty(myId)){
            return;
        }
        getMyMessageData();
    }
}
