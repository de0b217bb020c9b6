/*
 * Lists a store's goods in a two-column grid, requested with sortField "1", and pages through them
 * with pull-to-refresh and load-more. Apart from sortField, log text and the class name, the class
 * matches GoodsComprehensiveFragment line for line. Arguments are read in onCreate, and the view,
 * adapter, first page and listener are set up in onCreateView. Every load passes through loadPage,
 * and the request callbacks share list and pageNum with the gesture listener.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import java.util.Map;

/**
 * 人气
 */

public class GoodsPopularityFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rv_goods_com)
    RecyclerView rvGoodsCom;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    /**
     * Page last requested. It goes up by one per load-more and is set to 1 on refresh and on each
     * new view. A failed later page moves it back by one.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Grid contents. The list is built once in onCreate, so it survives view rebuilds, and it is
     * emptied only by a successful page-1 reply.
     */
    private List<SelfAllGoodsBean> list;
    private GoodsCompreAdapter goodsCompreAdapter;
    private Gson mGson;
    /**
     * These hold the "one" and "two" arguments written by newInstance.
     */
    private String storeId;
    private String two;
    private Context mContext;
    /**
     * Must be the way this fragment is created, since onCreate calls getArguments() and reads both
     * keys without a null check.
     */
    public static GoodsPopularityFragment newInstance(String one,String two) {
        GoodsPopularityFragment fragment = new GoodsPopularityFragment();
        Bundle args = new Bundle();
        args.putString("one", one);
        args.putString("two", two);
        fragment.setArguments(args);
        return fragment;
    }

    //人气
    public void getCompreGoods(String storeId , final int page){
        // The query has fixed sid, sortField "1" and pageSize "10" entries plus the store and
        // page. It is passed through AlipayCore.paraFilter and createLinkString and then appended
        // to AppConfig.SHOP_ALLGOOSSINFO.
        Map<String, String> map = new HashMap<>();
        map.put("sid", "123");
        map.put("storeId", storeId);
        map.put("sortField", "1");
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        Map<String, String> s = AlipayCore.paraFilter(map);
        String params = AlipayCore.createLinkString(s);
        String url= AppConfig.SHOP_ALLGOOSSINFO+params;
        ELogUtil.elog_error("人气商品路径： "+url);
        // The request is only queued, so nothing is returned. The list and pageNum change later
        // inside the listeners.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("人气所有商品  ： "+response);
                // A reply containing "error" anywhere is taken as no goods. Page 1 keeps the
                // current list, and a later page reports that nothing more exists.
                if (response.contains("error")){
                    if (page==1){
                        XToastUtils.showShort("该商铺暂未上架商品！");
                    }else if (page>1){
                        XToastUtils.showShort("没有更多商品啦！");
                        // Compares first so a newer load is not undone. Example: load-more raised
                        // pageNum from 5 to 6, and the page-6 error reply sets it back to 5. Had a
                        // refresh reset it to 1 meanwhile, 1 does not equal 6 and nothing changes.
                        if (pageNum == page) pageNum--;
                    }
                }else {
                    // The body is read as a JSON array of SelfAllGoodsBean.
                    Type type=new TypeToken<List<SelfAllGoodsBean>>(){}.getType();
                    if (page==1){
                        // Clearing on page 1 stops a refresh from stacking the same goods twice.
                        // Pages after 1 are appended.
                        list.clear();
                        list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response,type));
                    }else if (page > 1){
                        list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response,type));
                    }
                    // Redraws the grid, which was given this list in onCreateView.
                    goodsCompreAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure a hint is shown and a failed later page steps pageNum back.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                if (page > 1 && pageNum == page) pageNum--;
            }
        }));
    }
    /**
     * Adds goodsName set to two. It is used for every load whenever two is not "2".
     */
    public void getCompreGoods(String storeId , final int page,String two){
        // Repeats the two-argument overload with goodsName added, so changes have to be made in
        // both copies.
        Map<String, String> map = new HashMap<>();
        map.put("sid", "123");
        map.put("storeId", storeId);
        map.put("sortField", "1");
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("goodsName", two);
        Map<String, String> s = AlipayCore.paraFilter(map);
        String params = AlipayCore.createLinkString(s);
        String url= AppConfig.SHOP_ALLGOOSSINFO+params;
        ELogUtil.elog_error("人气商品路径： "+url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("人气所有商品  ： "+response);
                if (response.contains("error")){
                    if (page==1){
                        XToastUtils.showShort("该商铺暂未上架商品！");
                    }else if (page>1){
                        XToastUtils.showShort("没有更多商品啦！");
                        if (pageNum == page) pageNum--;
                    }
                }else {
                    Type type=new TypeToken<List<SelfAllGoodsBean>>(){}.getType();
                    if (page==1){
                        list.clear();
                        list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response,type));
                    }else if (page > 1){
                        list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response,type));
                    }
                    goodsCompreAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                if (page > 1 && pageNum == page) pageNum--;
            }
        }));
    }
    /**
     * Runs from onCreateView once srRefresh is bound. Both gestures block the content while
     * active, wait 2000 ms off the main thread, and then return to the UI thread to change pageNum
     * and request a page.
     */
    public void initEvent(){
        srRefresh.setDisableContentWhenRefresh(true);
        srRefresh.setDisableContentWhenLoading(true);
        srRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Ends the load-more indicator after 2000 ms. The page request is sent when the
                // 2000 ms sleep below finishes.
                srRefresh.finishLoadmore(2000);
                new Thread(){
                    @Override
                    public void run() {
                        // The wait happens on this background thread so the main thread is not
                        // blocked.
                        SystemClock.sleep(2000);
                        // the fragment may have been detached while sleeping
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The pageNum change and the request are made on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            if (goodsCompreAdapter != null) {
                                // Raised before the request so the handlers can tell whether it
                                // still equals the page they asked for.
                                pageNum++;
                                loadPage(pageNum);
                            }
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh requests page 1 after 2 s, which clears the list. pageNum is reset to
                // 1.
                srRefresh.finishRefresh(2000);
                new Thread(){
                    @Override
                    public void run() {
                        SystemClock.sleep(2000);
                        // the fragment may have been detached while sleeping
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            if (goodsCompreAdapter != null) {
                                pageNum = 1;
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
        // Read once here and kept for the fragment's life.
        storeId = getArguments().getString("one");
        two = getArguments().getString("two");
        mGson = new Gson();
        // Created before onCreateView passes it to the adapter.
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_goodscom, container, false);
        unbinder = ButterKnife.bind(this,view);
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        rvGoodsCom.setLayoutManager(gridLayoutManager);
        goodsCompreAdapter = new GoodsCompreAdapter(getActivity(), list);
        rvGoodsCom.setAdapter(goodsCompreAdapter);
        // A new view always restarts at page 1. The successful reply clears goods left from a
        // previous view.
        pageNum = 1;
        loadPage(pageNum);

        initEvent();
        return view;

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvGoodsCom and srRefresh. The list, the adapter and pageNum remain until the view
        // is built again.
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
