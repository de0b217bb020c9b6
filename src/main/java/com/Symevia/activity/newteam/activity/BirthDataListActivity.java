/*
 * Loads a list of BirthItemBean records for the phone number saved at login and shows them in a
 * RecyclerView with pull-to-refresh. initView builds the list and adapter. initData starts the
 * first load, or shows the error tip with a reload hook when offline. onRefresh reloads through
 * the same getData and getNetData path. The response replaces the shared dataList in place, and a
 * LoadingTip shows finish, empty or error.
 */
package com.Symevia.activity.newteam.activity;

import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.adapter.RvAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.BirthItemBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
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

public class BirthDataListActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    private Gson   gson = new Gson();
    /**
     * Reused for each request; userPhone is overwritten before every load.
     */
    private Map<String, String> map  = new HashMap<>();
    /**
     * Base endpoint; the query string built in getData is appended to it.
     */
    private static  final String BIRTH_URL="http://203.0.113.10:8888/SymeVia_service/prenatalInterface/receivefeedback_user?";
    @BindView(R.id.birth_refresh_1)
    SwipeRefreshLayout birth_refresh_1; //加载的布局
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;    //loading
    @BindView(R.id.birth_rl)
    RelativeLayout birth_rl;
    private LinearLayoutManager mLinearLayoutManager;
    private List<BirthItemBean> dataList;
    private String phoneNum;
    /**
     * Found with findViewById in initView rather than bound.
     */
    private RecyclerView gift_listView;
    private RvAdapter blAdapter;
    private RelativeLayout birth_empty;
    private TextView birth_no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.act_birth_result_list;
    }

    @Override
    public void initData() {
        // An offline start hides the refresh layout behind the error tip, and the reload hook
        // loads only once the network is back.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            birth_refresh_1.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(BirthDataListActivity.this)) {
                        LoadingDialog.showDialogForLoading(BirthDataListActivity.this);
                        getData();
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            LoadingDialog.showDialogForLoading(this);
            getData();
        }
    }
    /**
     * Stops the spinner after 2000 ms; the null check covers views cleared before the delay ends.
     */
    public void closeRefresh(){
        birth_refresh_1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(birth_refresh_1!=null){
                    birth_refresh_1.setRefreshing(false);
                }
            }
        }, 2000);
    }
    /**
     * 请求的数据
     */
    public void getData() {
        // The phone number is read on every load, so a refresh picks up a changed login.
        SharedPreferences userinfo = getSharedPreferences("savelogin", MODE_PRIVATE);
        phoneNum = userinfo.getString("mobileNo", null);
        // With no saved phone number nothing is requested: the dialog and the spinner are closed
        // and the list stays as it is.
        if(phoneNum==null){
            MyConstant.loadingDismiss(this);
            closeRefresh();
            return;
        }
        map.put("userPhone",phoneNum);
        // The map is filtered and joined into a query string, which is then appended to BIRTH_URL.
        Map<String, String> paraFilter = AlipayCore.paraFilter(map);
        String mapString = AlipayCore.createLinkString(paraFilter);
        String URLSUP=BIRTH_URL+mapString;
        getNetData(URLSUP);
    }

    /**
     * 调用接口
     */
    private void getNetData(String Url) {
        // Both callbacks close the spinner and the loading dialog; the success path does this in
        // finally, so it also runs after each early return.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET,Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为："+response);
                try {
                    Type type = new TypeToken<List<BirthItemBean>>() {
                    }.getType();
                    // The body is parsed before the list is cleared, so an empty or unparsable
                    // body leaves the current list in place.
                    List<BirthItemBean> parsed = gson.fromJson(response, type);
                    if(parsed==null){
                        XToastUtils.showShort("数据出错");
                        return;
                    }
                    // dataList is the adapter's list, so it is refilled in place rather than
                    // replaced.
                    if(dataList!=null){
                        dataList.clear();
                        dataList.addAll(parsed);
                        blAdapter.notifyDataSetChanged();
                    }
                    // An empty array shows the empty load tip.
                    if(dataList!=null&&dataList.size()>0){
                        // A first item with an empty proName is treated as no data. The early
                        // return still runs the finally block.
                        if(StringUtils.isEmpty(dataList.get(0).getProName())){
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            return;
                        }
                            // Only this path makes birth_refresh_1 visible again after an offline
                            // start hid it.
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            birth_refresh_1.setVisibility(View.VISIBLE);
                    } else {
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }
                } catch (Exception e) {
                    // A malformed body shows the data-error toast.
                    e.printStackTrace();
                    XToastUtils.showShort("数据出错");
                } finally {
                    closeRefresh();
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext,error);
                ELogUtil.elog_error("数据出错");
                LoadingDialog.cancelDialogForLoading();
            }
        }));
    }

    @Override
    public void initEvent() {
        // This activity is both the refresh listener and the back button's click listener.
        birth_refresh_1.setOnRefreshListener(this);
        findViewById(R.id.birth_back).setOnClickListener(this);
    }

    @Override
    public void initView() {
        gift_listView =(RecyclerView) findViewById(R.id.gift_rv_View);
        birth_refresh_1.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);      //下拉刷新颜色
        mLinearLayoutManager=new LinearLayoutManager(MyApplication.sContext);
        // The adapter keeps this list, and getNetData refills it in place.
        dataList=new ArrayList<BirthItemBean>();
        gift_listView.setLayoutManager(mLinearLayoutManager);
        blAdapter=new RvAdapter(BirthDataListActivity.this,dataList);
        gift_listView.setAdapter(blAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birth_back:
                finish();
                break;
        }
    }

    /**
     * Pull-to-refresh reruns the full load, including reading the phone number.
     */
    @Override
    public void onRefresh() {
        getData();
    }
}
