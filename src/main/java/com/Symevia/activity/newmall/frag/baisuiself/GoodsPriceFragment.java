/*
 * Lists one store's goods in a two-column grid, fetched ten at a time from
 * AppConfig.SHOP_ALLGOOSSINFO with sortField 2 and sortWay 0. newInstance stores the arguments,
 * and onCreate reads them into storeId and two and creates the Gson and the list. onCreateView
 * binds the views, puts an adapter over that list, requests page 1 through loadPage and registers
 * the pull handlers. Refresh and load-more wait two seconds on a worker thread, then set or
 * advance pageNum on the main thread and call loadPage. A good response replaces the list for page
 * 1 or appends to it for later pages, and a failed later page steps pageNum back.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.GoodsCompreAdapter;
import com.Symevia.activity.newmall.bean.SelfAllGoodsBean;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsPriceFragment extends Fragment {

    @BindView(R.id.rv_goods_com)
    RecyclerView rvGoodsCom;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    Unbinder unbinder;
    private Context mContext;


    private Gson mGson;
    /**
     * Goods shown in the grid. The adapter is handed this same object, which is only ever cleared
     * and added to and never reassigned, so each change has to be followed by
     * notifyDataSetChanged.
     */
    private List<SelfAllGoodsBean> list;
    /**
     * From the "one" argument; loadPage passes it as the storeId of every request.
     */
    private String storeId;
    private GoodsCompreAdapter goodsCompreAdapter;
    /**
     * From the "two" argument; loadPage compares it with "2" to pick which request overload to
     * use.
     */
    private String two;

    /**
     * Puts one and two into the arguments under the keys "one" and "two". onCreate reads them
     * back, so a fragment built without this method has no arguments and onCreate throws there.
     */
    public static GoodsPriceFragment newInstance(String one, String two) {
        GoodsPriceFragment fragment = new GoodsPriceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("one", one);
        bundle.putString("two", two);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     *
     * 综合商品
     */
    public void getCompreGoods(String storeId, final int page){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sid","123");
        hashMap.put("storeId", storeId);
        hashMap.put("sortField", "2");
        hashMap.put("sortWay", "0");
        hashMap.put("pageNum", page + "");
        hashMap.put("pageSize", "10");

        // The map is passed through AlipayCore.paraFilter and createLinkString, and the result is
        // appended as-is to AppConfig.SHOP_ALLGOOSSINFO to make the GET URL.
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(hashMap));
        String route = AppConfig.SHOP_ALLGOOSSINFO + params;
        ELogUtil.elog_error("价格商品路径： "+route);
        StringForRequestNoCache stringRequest = new StringForRequestNoCache(Request.Method.GET, route, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("价格所有商品  ： "+response);
                // A body that contains the text "error" anywhere counts as no goods: nothing is
                // parsed and the list keeps what it had.
                if(response.contains("error")){
                    if(page == 1){
                        //没有更多数据
                        XToastUtils.showShort("该商铺暂未上架商品！");
                    }else if(page > 1){
                        XToastUtils.showShort("没有更多商品啦！");
                        // Load-more raised pageNum to this page before asking, so stepping it back
                        // makes the next load-more ask for the same page. The equality test
                        // protects a refresh that ran in the meantime: with pageNum 3 and page 3
                        // failing, pageNum becomes 2, but if a refresh had already set pageNum to
                        // 1, then 1 is not 3 and it stays 1.
                        if (pageNum == page) pageNum--;
                    }
                    return;
                }

                // Gson reads the body as a JSON array of SelfAllGoodsBean. Page 1 clears the list
                // first so that a refresh replaces the grid, later pages append, and a page below
                // 1 leaves the list unchanged.
                Type type = new TypeToken<List<SelfAllGoodsBean>>() {}.getType();
                if(page == 1){
                    list.clear();
                    list.addAll(mGson.fromJson(response,type));
                }else if(page > 1){
                    list.addAll(mGson.fromJson(response,type));
                }

                goodsCompreAdapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext,error);
                // Same rollback as in the "error" case; page 1 is excluded so that pageNum never
                // drops to 0.
                if (page > 1 && pageNum == page) pageNum--;
            }
        });

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);
    }

    /**
     *
     * 综合查询
     */
    public void getCompreGoods(String storeId, final int page,String goodsName){
        // Same request as the two-argument overload with goodsName added; the response and error
        // handling below match it line for line, including the pageNum rollback.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sid","123");
        hashMap.put("storeId", storeId);
        hashMap.put("sortField", "2");
        hashMap.put("sortWay", "0");
        hashMap.put("pageNum", page + "");
        hashMap.put("pageSize", "10");
        hashMap.put("goodsName", goodsName);

        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(hashMap));
        String route = AppConfig.SHOP_ALLGOOSSINFO + params;
        ELogUtil.elog_error("价格商品路径： "+route);
        StringForRequestNoCache stringRequest = new StringForRequestNoCache(Request.Method.GET, route, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("价格所有商品  ： "+response);
                if(response.contains("error")){
                    if(page == 1){
                        //没有更多数据
                        XToastUtils.showShort("该商铺暂未上架商品！");
                    }else if(page > 1){
                        XToastUtils.showShort("没有更多商品啦！");
                        if (pageNum == page) pageNum--;
                    }
                    return;
                }

                Type type = new TypeToken<List<SelfAllGoodsBean>>() {}.getType();
                if(page == 1){
                    list.clear();
                    list.addAll(mGson.fromJson(response,type));
                }else if(page > 1){
                    list.addAll(mGson.fromJson(response,type));
                }

                goodsCompreAdapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext,error);
                if (page > 1 && pageNum == page) pageNum--;
            }
        });

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);
    }

    //刷新
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Uses srRefresh, so it must run after ButterKnife has bound the view; onCreateView calls it
     * once for each view it builds.
     */
    public void initEvent() {
        srRefresh.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srRefresh.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        srRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more indicator is closed on a fixed 2000 ms delay, not when the
                // response arrives; the request is sent after the worker's matching 2000 ms sleep.
                srRefresh.finishLoadmore(2000);
                new Thread(){
                    @Override
                    public void run() {
                        // The sleep runs on a new thread so the main thread keeps drawing. By the
                        // time it ends the fragment may be detached, and getActivity() then
                        // returns null, so nothing is requested.
                        SystemClock.sleep(2000);
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The increment and the request are posted to the main thread, where
                        // Volley also delivers its callbacks, so pageNum and the list are changed
                        // from one thread only.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // goodsCompreAdapter is first set in onCreateView, so no page is
                                // asked for before a view exists.
                                if(goodsCompreAdapter != null){
                                    // Advanced before the result is known; the listeners step it
                                    // back if this page returns "error" or fails.
                                    pageNum++;
                                    loadPage(pageNum);//加载更多
                                }
                            }
                        });

                    }
                }.start();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srRefresh.finishRefresh(2000);
                new Thread(){
                    @Override
                    public void run() {
                        SystemClock.sleep(2000);
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if(goodsCompreAdapter != null){
                                    //刷新
                                    pageNum = 1;
                                    // The page-1 response clears the list before adding, so a
                                    // refresh replaces the grid rather than extending it, and the
                                    // next load-more asks for page 2.
                                    loadPage(1);
                                }
                            }
                        });

                    }
                }.start();

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getArguments().getString("one");
        two = getArguments().getString("two");
        // Gson and the list live as long as the fragment, not the view, so a rebuilt view gets a
        // new adapter over the list already filled.
        mGson = new Gson();
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_goodscom,container,false);
        unbinder = ButterKnife.bind(this, view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2, GridLayoutManager.VERTICAL,false);
        rvGoodsCom.setLayoutManager(gridLayoutManager);
        goodsCompreAdapter = new GoodsCompreAdapter(getActivity(), list);
        rvGoodsCom.setAdapter(goodsCompreAdapter);

        // The first load resets pageNum to 1, so the kept list is cleared and refilled.
        pageNum = 1;
        loadPage(pageNum);
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /** Asks for that page of the store's goods, with goodsName two unless two is "2". A null two throws. */
    private void loadPage(int page) {
        if (two.equals("2")) {
            getCompreGoods(storeId, page);
        } else {
            getCompreGoods(storeId, page, two);
        }
    }
}
