/*
 * Lists the logged-in user's collected goods in a RecyclerView with pull-to-refresh. initView
 * reads the user id from the savelogin preferences and gives one list to the adapter. initData and
 * the offline reload path call getNetCollectGoods only when a network is available and the id is
 * present. getNetCollectGoods sends a signed Volley GET, parses the JSON array with Gson and
 * refills the shared list in place. Both its success and error paths close the loading dialog and
 * end the refresh spinner after a delay.
 */
package com.Symevia.newmall.activity;

import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.CollectGoodsAdapter;
import com.Symevia.newmall.bean.CollectGoodsBean;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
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

public class CollectGoodsActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_collectgoods_goback)
    ImageView iv_collectgoods_goback;//返回键
    @BindView(R.id.rcl_collectgoods)
    RecyclerView rcl_collectgoods;
    @BindView(R.id.rcl_collectgoods_swipe)
    SwipeRefreshLayout rcl_collectgoods_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    private Gson mGson = new Gson();
    /**
     * Created once in initView and handed to CollectGoodsAdapter; assigning a new list to this
     * field would detach it from the adapter.
     */
    private List<CollectGoodsBean> collectgoodsbeanlist;//收藏商品的实体类集合
    private CollectGoodsAdapter collectGoodsAdapter;//收藏商品的适配器
    private LinearLayoutManager linearLayoutManager;//线性布局的管理器
    /**
     * Request parameters; both the query string and its sign are built from these entries.
     */
    private Map<String, String> collectgoodsMap;//存储参数名和参数值
    /**
     * Null when savelogin has no Id entry, which both load paths treat as not logged in.
     */
    private String myId;//用户的id

    @Override
    protected int setLayout() {
        return R.layout.activity_collectgoods;
    }

    @Override
    public void initView() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = getSharedPreferences("savelogin", 0);
        myId = settings.getString("Id", null);
        collectgoodsMap = new HashMap<>();
        collectgoodsbeanlist = new ArrayList<>();
        collectGoodsAdapter = new CollectGoodsAdapter(this, collectgoodsbeanlist);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        rcl_collectgoods.setAdapter(collectGoodsAdapter);
        rcl_collectgoods.setLayoutManager(linearLayoutManager);
        rcl_collectgoods_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

    }

    @Override
    public void initData() {
        boolean isNetAvailable = CommonUtil.isNetworkAvailable(this);
        // Offline: hide the list behind the error tip; its reload callback rechecks the network
        // and the user id before fetching.
        if (!isNetAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            rcl_collectgoods_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(CollectGoodsActivity.this)) {  //判断网络是否存在
                        // With no user id only a toast is shown; the tip stays in its error state
                        // and no request is sent.
                        if (StringUtils.isEmpty(myId)) {
                            XToastUtils.showShort("请先登录");
                        } else {
                            // The tip is cleared and the list shown before the request returns;
                            // the dialog is dismissed later by the callbacks in
                            // getNetCollectGoods.
                            LoadingDialog.showDialogForLoading(CollectGoodsActivity.this);
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            rcl_collectgoods_swipe.setVisibility(View.VISIBLE);
                            getNetCollectGoods();
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }

                }
            });
        } else {
            // Online without a user id nothing is fetched, so the list stays empty.
            if (StringUtils.isEmpty(myId)) {
                XToastUtils.showShort("请先登录");
            } else {
                LoadingDialog.showDialogForLoading(this);
                getNetCollectGoods();
            }
        }
    }

    @Override
    public void initEvent() {
        rcl_collectgoods_swipe.setOnRefreshListener(this);
    }


    //获取网络数据
    private void getNetCollectGoods() {
        // Both keys are put on every call, replacing the values from the previous request.
        collectgoodsMap.put("sid", "123");
        collectgoodsMap.put("userId", myId);
        // The sign is computed over the same link string that goes into the URL, so every
        // parameter must be in collectgoodsMap before this line.
        String linkString = AlipayCore.createLinkString(collectgoodsMap);
        String collectgoodsUrl = AppConfig.USER_COLLECTGOODLISTS + linkString + "&sign=" + GetSign.get(linkString);
        HttpByVolley hb = HttpByVolley.getInstance(MyApplication.sContext);
        // Volley delivers one of the two listeners on the main thread, so both can touch the views
        // directly.
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, collectgoodsUrl
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CollectGoodsBean>>() {
                    }.getType();
                    // The adapter holds this same list, so it is refilled in place rather than
                    // replaced. fromJson runs before clear, so a parse failure leaves the list
                    // as shown.
                    List<CollectGoodsBean> parsedList = mGson.fromJson(response, type);
                    // A body that Gson parses to null leaves the list unchanged, while an empty
                    // JSON array clears it.
                    if (collectgoodsbeanlist != null && parsedList != null) {
                        collectgoodsbeanlist.clear();
                        collectgoodsbeanlist.addAll(parsedList);
                        collectGoodsAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Parse failures, such as a body that is not a JSON array, only produce a
                    // toast here; the finally block still closes the dialog and the spinner.
                    e.printStackTrace();
                    XToastUtils.showShort("数据加载失败");
                } finally {
                    // Reached on success and on failure alike, including after a pull-to-refresh,
                    // which never showed the dialog.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path mirrors the finally block above, then reports the Volley error
                // through NetErrorHint.
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // The request is queued on the shared HttpByVolley instance, and this method returns
        // before any response arrives.
        hb.addToRequestQueue(sq);
    }

    @OnClick(R.id.iv_collectgoods_goback)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collectgoods_goback:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh refetches without the loading dialog; the spinner is ended by
        // closeRefresh in the request callbacks.
        getNetCollectGoods();
    }

    //2秒后停止刷新事件
    public void closeRefresh() {
        // The spinner stops 2000 ms after the response, not at once. The null check covers the
        // case where unbind has cleared the field before the delay runs.
        rcl_collectgoods_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rcl_collectgoods_swipe != null) {
                    rcl_collectgoods_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }
}
