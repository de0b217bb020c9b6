/*
 * Shows the shops the logged-in user follows. initView reads the saved user id and attaches a
 * RecyclerView to an adapter over a list that this class owns. initData checks the network, then
 * either shows a retryable error tip or starts the GET request in getShopList. The Volley response
 * refills that same list in place, switches between the list and an empty or finished LoadingTip,
 * and closes the loading dialog. Tapping a shop makes the adapter call refreshData, which opens
 * the store page; a RESULT_OK return from that page runs getShopList again.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.activity.BaisuiSelfMallActivity;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.MyAttentionShopAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionsShopBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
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
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc 我关注的店铺
 */

public class MyAttentionShopActivity extends NewBaseAct implements MyAttentionShopAdapter.OnRefreshListener{

    @BindView(R.id.recy_mycollectionshops)
    RecyclerView recy_mycollectionshops;
    private MyAttentionShopAdapter mycollectionshopadapter;
    private LinearLayoutManager linearlayoutmanager;
    /**
     * Created here and handed to the adapter in initView. getShopList refills this same instance
     * with clear and addAll so the adapter keeps seeing it; assigning a new list to the field
     * would leave the adapter on the old one.
     */
    private List<MyCollectionsShopBean> mycollectionsshopbeanlist;
    private Gson mGson;
    /**
     * Query parameters for getShopList. The map is reused across calls, so each put overwrites the
     * previous sid and userId instead of adding entries.
     */
    private Map<String, String> shopListMaps;
    /**
     * Holds the parsed error body so its error entry can be shown as a toast.
     */
    private Map<String, String> resultMap;
    private SharedPreferences sharedPreferences;
    /**
     * Read from the savelogin preferences in initView. It is an empty string when no Id was saved,
     * and it is still sent as the userId parameter.
     */
    private String userId;
    private Map<String, String> resultNmap;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myattentionshops;
    }

    //获取关注的店铺信息列表
    public void getShopList() {
        shopListMaps.put("sid", "123");
        shopListMaps.put("userId", userId);
        // The request URL is the ATTENTIONSHOPINFO base with the string that createLinkString
        // builds from shopListMaps appended unchanged.
        String path = AppConfig.ATTENTIONSHOPINFO+AlipayCore.createLinkString(shopListMaps);
        ELogUtil.elog_error("收藏店铺路径 ："+path);
        StringForRequest stringforrequest = new StringForRequest(Request.Method.GET, path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("店铺列表 ： "+response);
                // This is a substring test: any body containing the text error is parsed as a map
                // and shown as a toast, and the list parse below is skipped.
                if (response.contains("error")) {
                    resultMap = SocializeUtils.jsonToMap(response);
                    XToastUtils.showShort(resultMap.get("error"));
                } else {
                    // Only the exact body [] counts as empty. The list is hidden and the tip
                    // switches to its empty state, while the list's previous contents stay in
                    // place.
                    if (response.equals("[]")) {
                        recy_mycollectionshops.setVisibility(View.GONE);
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);                    } else {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds MyCollectionsShopBean objects rather than maps.
                        Type typeorderList = new TypeToken<List<MyCollectionsShopBean>>() {}.getType();
                        Collection<MyCollectionsShopBean> collection_p = mGson.fromJson(response, typeorderList);
                        // Clearing first means a reload after returning from a store page replaces
                        // the entries rather than appending duplicates.
                        mycollectionsshopbeanlist.clear();
                        mycollectionsshopbeanlist.addAll(collection_p);
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        recy_mycollectionshops.setVisibility(View.VISIBLE);
                        mycollectionshopadapter.notifyDataSetChanged();
                    }
                }
                // Reached on both response branches, so the dialog opened by initData or the
                // reload handler closes whatever the body was.
                LoadingDialog.cancelDialogForLoading();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure only a hint is shown and the dialog closed; the
                // list and the tip keep their previous state.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        // Volley delivers both listeners on the main thread, so the view updates above need no
        // extra posting.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringforrequest);
    }

    @Override
    public void initData() {
        // Offline at start: show the error tip, hide the list and install a reload handler that
        // checks the network again before requesting. Online: show the dialog and request straight
        // away.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            recy_mycollectionshops.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(MyAttentionShopActivity.this)) {
                        LoadingDialog.showDialogForLoading(MyAttentionShopActivity.this);
                        getShopList();
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            LoadingDialog.showDialogForLoading(this);
            getShopList();
        }
    }
    @Override
    public void initView() {
        super.initView();
        // 把用户的id取出来，用来请求关注店铺的接口
        sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        userId = sharedPreferences.getString("Id", "");

        // Everything getShopList uses (the map, Gson, the list and the adapter) is created here,
        // so this must run before initData or any reload.
        mGson = new Gson();
        mycollectionsshopbeanlist = new ArrayList<>();
        shopListMaps = new HashMap<>();
        linearlayoutmanager = new LinearLayoutManager(MyApplication.sContext);
        recy_mycollectionshops.setLayoutManager(linearlayoutmanager);
        // The activity is passed as the OnRefreshListener, so a tap in a row reaches refreshData.
        mycollectionshopadapter = new MyAttentionShopAdapter(this,mycollectionsshopbeanlist, this);
        recy_mycollectionshops.setAdapter(mycollectionshopadapter);
    }

    @Override
    @OnClick({R.id.recy_mycollectionshops, R.id.iv_myallcollectionshops_goback})
    public void onClick(View v) {
        // The list view is also routed to this handler, but only the back button does anything.
        if (R.id.iv_myallcollectionshops_goback == v.getId()) {
            finish();
        }
    }

    @Override
    public void refreshData(String shopId) {
        //跳到对应店铺的百穗商城页面
        Intent intent = new Intent(this, BaisuiSelfMallActivity.class);
        intent.putExtra("storeId",shopId);
        // Request code 1 is matched in onActivityResult.
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads only when the store page returns RESULT_OK for this request; other
        // results leave it as it is. No loading dialog is shown for this reload.
        if (resultCode == RESULT_OK && requestCode == 1) {
            getShopList();
        }
    }
}
