/*
 * Shows the signed-in user's checkup result records from a remote service in a pull-to-refresh
 * list. initView hands dataList to the adapter, so later responses change that same list in place
 * and only need notifyDataSetChanged. initData checks connectivity first: offline, it shows an
 * error tip with a reload action; online, it shows a loading dialog and calls getData. getData
 * reads the stored mobile number, adds it as a query parameter and queues a GET request. The
 * response handler parses a JSON array into dataList and picks the empty, finish or error tip, and
 * every response ends by stopping the refresh spinner and closing the dialog.
 */
package com.Symevia.newteam.activity;

import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.adapter.RvAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.BirthItemBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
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

/*
* 我的孕检结果命令
* */
public class BirthDataListActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Hidden by the offline path in initData, and made visible again only when a response with a
     * non-empty first proName arrives.
     */
    @BindView(R.id.birth_refresh_1)
    SwipeRefreshLayout birth_refresh_1;
    private RecyclerView gift_listView;
    private RvAdapter blAdapter;
    private TextView birth_no_data;
    private RelativeLayout birth_empty;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The adapter holds this same list, so it must be changed with clear and addAll and never
     * reassigned, or the adapter would keep showing the old items.
     */
    private List<BirthItemBean> dataList;
    private String phoneNum;

    /**
     * Ends in "?" so the parameter string built in getData can be appended directly.
     */
    private static final String BIRTH_URL = "http://203.0.113.10:8888/SymeVia_service/prenatalInterface/receivefeedback_user?";
    private Gson gson = new Gson();
    /**
     * Reused across requests: "userPhone" is overwritten on each call, so the map keeps a single
     * entry.
     */
    private Map<String, String> map = new HashMap<>();
    @BindView(R.id.birth_rl)
    RelativeLayout birth_rl;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    @Override
    protected int setLayout() {
        return R.layout.act_birth_result_list;
    }

    @Override
    public void initView() {
        gift_listView = (RecyclerView) findViewById(R.id.gift_rv_View);
        birth_refresh_1.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mLinearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        // Created before the adapter so that both share one list instance.
        dataList = new ArrayList<>();
        gift_listView.setLayoutManager(mLinearLayoutManager);
        blAdapter = new RvAdapter(this, dataList);
        gift_listView.setAdapter(blAdapter);

    }

    @Override
    public void initData() {
        //判断网络
        boolean isNet = CommonUtil.isNetworkAvailable(this);
        if (!isNet) { //没有网络就隐藏下拉刷新显示服务器数据出错
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            birth_refresh_1.setVisibility(View.GONE);
            // The reload action checks connectivity again: with a network it shows the dialog and
            // requests; without one it only toasts, and the error tip stays.
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean isNet = CommonUtil.isNetworkAvailable(BirthDataListActivity.this);
                    if (isNet) {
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

    @Override
    public void initEvent() {
        birth_refresh_1.setOnRefreshListener(this);
        findViewById(R.id.birth_back).setOnClickListener(this);
    }

    public void getData() {
        // Mode 0 is MODE_PRIVATE; the number is read from key "mobileNo" in the "savelogin"
        // preferences.
        SharedPreferences userInfo = this.getSharedPreferences("savelogin", 0);
        phoneNum = userInfo.getString("mobileNo", null);
        // With no stored number no request is sent, so the loading indicator and spinner are
        // dismissed here instead of in a response handler.
        if (phoneNum == null) {
            MyConstant.loadingDismiss(this);
            closeRefresh();
        } else {
            map.put("userPhone", phoneNum);
            // The map goes through paraFilter and createLinkString, and the result is appended to
            // BIRTH_URL as the query.
            String preStr = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            //请求数据
            getNetData(BIRTH_URL + preStr);
        }
    }

    private void getNetData(String url) {
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // An anonymous TypeToken subclass captures the generic List<BirthItemBean>
                    // type, which a class literal cannot express, so Gson builds a list of beans.
                    Type type = new TypeToken<List<BirthItemBean>>() {
                    }.getType();
                    if (dataList != null) {
                        dataList.clear();
                        // A malformed body makes fromJson throw; the catch below then shows the
                        // error tip.
                        dataList.addAll((List<BirthItemBean>) gson.fromJson(response, type));
                    }
                    // An empty JSON array leaves the list empty and shows the empty tip; the
                    // return still runs the finally block.
                    if (dataList == null || dataList.size() <= 0) {
                        blAdapter.notifyDataSetChanged();
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                        return;
                    } else {
                        // Only the first record's proName decides the outcome. For example, with
                        // [{"proName":""}, …] the empty tip is shown although dataList still holds
                        // the records.
                        String proName = dataList.get(0).getProName();
                        if (StringUtils.isEmpty(proName)) {
                            blAdapter.notifyDataSetChanged();
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                        } else {
                            // The only place that shows the refresh layout again after the offline
                            // path hid it.
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            birth_refresh_1.setVisibility(View.VISIBLE);
                            blAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Any parse or runtime failure refreshes the adapter with whatever the list
                    // holds and shows the error tip.
                    e.printStackTrace();
                    blAdapter.notifyDataSetChanged();
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                } finally {
                    // finally runs after the early return, the catch and the normal path, so the
                    // spinner and dialog are cleared after every response.
                    closeRefresh();
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error the list and the tip are left unchanged; only the spinner and
                // dialog are cleared, and a message is shown.
                closeRefresh();           //刷新完毕
                NetErrorHint.showNetError(MyApplication.sContext, error);
                ELogUtil.elog_error("数据出错");
                LoadingDialog.cancelDialogForLoading();
            }
        });
        // The request is only queued here; getNetData returns at once and the listeners run later.
        hbBolly.addToRequestQueue(sq);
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
     * Stops the spinner 2000 ms later instead of at once, so even a fast reply keeps it visible
     * for two seconds. The null check covers the field being cleared by unbind before the delay
     * ends.
     */
    public void closeRefresh() {
        birth_refresh_1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (birth_refresh_1 != null) {
                    birth_refresh_1.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {

        // A pull-to-refresh goes straight to getData, without initData's connectivity check or the
        // loading dialog.
        getData();  //刷新数据
    }
}
