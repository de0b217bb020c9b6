/*
 * Shows one store's goods in a two-column grid and pages through them with pull-to-refresh and
 * load-more. newInstance packs the store id and a second value into arguments, and onCreate reads
 * them back. onCreateView binds the views, attaches the adapter, requests page 1 and wires the
 * refresh listener. Every load goes through loadPage, which picks one of the two getCompreGoods
 * overloads. Their response handlers replace the list on page 1, append on later pages, and step
 * the shared pageNum back when a later page fails.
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
 * 综合
 */

public class GoodsComprehensiveFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rv_goods_com)
    RecyclerView rvGoodsCom;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    /**
     * Page last asked for. It starts at 1 and rises by one on each load-more. It returns to 1 on
     * refresh and on view creation, and drops back by one when that later page fails.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Goods shown by the grid. The list is created once in onCreate, so it outlives a view
     * rebuild, and it is cleared only when a page-1 response succeeds.
     */
    private List<SelfAllGoodsBean> list;
    private GoodsCompreAdapter goodsCompreAdapter;
    private Gson mGson;
    /**
     * storeId and two hold the "one" and "two" arguments set by newInstance.
     */
    private String storeId;
    private String two;
    private Context mContext;
    /**
     * Fragments of this class must be made here, because onCreate reads both keys from
     * getArguments() and fails when there are no arguments.
     */
    public static GoodsComprehensiveFragment newInstance(String one,String two) {
        GoodsComprehensiveFragment fragment = new GoodsComprehensiveFragment();
        Bundle args = new Bundle();
        args.putString("one", one);
        args.putString("two", two);
        fragment.setArguments(args);
        return fragment;
    }

    //综合
    public void getCompreGoods(String storeId , final int page){
        // Builds the query from a fixed parameter set with sortField "0" and a page size of "10".
        // It runs the map through AlipayCore.paraFilter and createLinkString and appends the
        // result to AppConfig.SHOP_ALLGOOSSINFO.
        Map<String, String> map = new HashMap<>();
        map.put("sid", "123");
        map.put("storeId", storeId);
        map.put("sortField", "0");
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        Map<String, String> s = AlipayCore.paraFilter(map);
        String params = AlipayCore.createLinkString(s);
        String url= AppConfig.SHOP_ALLGOOSSINFO+params;
        ELogUtil.elog_error("综合商品路径： "+url);
        // The request is only queued here, so the method returns at once. Its results reach the
        // fragment only through the two listeners below.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("综合所有商品  ： "+response);
                // Any reply whose text contains "error" counts as no goods. On page 1 the list is
                // left as it was and a no-goods toast shows; on a later page a no-more toast
                // shows.
                if (response.contains("error")){
                    if (page==1){
                        XToastUtils.showShort("该商铺暂未上架商品！");
                    }else if (page>1){
                        XToastUtils.showShort("没有更多商品啦！");
                        // Steps back only if no other load has moved pageNum meanwhile. Example:
                        // pageNum is 3, load-more makes it 4 and asks for page 4, and an error
                        // reply returns it to 3, so the next load-more asks for page 4 again. If a
                        // refresh had set pageNum to 1 first, 1 differs from 4 and is kept.
                        if (pageNum == page) pageNum--;
                    }
                }else {
                    // The reply body is parsed as a JSON array of SelfAllGoodsBean.
                    Type type=new TypeToken<List<SelfAllGoodsBean>>(){}.getType();
                    if (page==1){
                        // Replacing the list on page 1 keeps a refresh or view rebuild from
                        // showing goods twice. Later pages append.
                        list.clear();
                        list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response,type));
                    }else if (page > 1){
                        list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response,type));
                    }
                   // The adapter received the list in onCreateView and is told to redraw after
                   // each change.
                   goodsCompreAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows a hint and leaves the list as it was; a failed later
                // page steps pageNum back so it is asked for again.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                if (page > 1 && pageNum == page) pageNum--;
            }
        }));
    }
    /**
     * Same request as above plus goodsName set to two. It is used for every load when two
     * is not "2".
     */
    public void getCompreGoods(String storeId , final int page,String two){
        // Same flow as the two-argument overload, with goodsName added to the query, so a change
        // to one copy must be made in both.
        Map<String, String> map = new HashMap<>();
        map.put("sid", "123");
        map.put("storeId", storeId);
        map.put("sortField", "0");
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("goodsName", two);
        Map<String, String> s = AlipayCore.paraFilter(map);
        String params = AlipayCore.createLinkString(s);
        String url= AppConfig.SHOP_ALLGOOSSINFO+params;
        ELogUtil.elog_error("综合商品路径： "+url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("综合所有商品  ： "+response);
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
     * Called from onCreateView after srRefresh is bound. Each gesture locks the content while it
     * is active and waits 2000 ms on a background thread. It then moves to the UI thread before
     * touching pageNum and requesting a page.
     */
    public void initEvent(){
        srRefresh.setDisableContentWhenRefresh(true);
        srRefresh.setDisableContentWhenLoading(true);
        srRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The indicator closes after 2000 ms, matching the sleep below. The request itself
                // is only sent once that sleep ends.
                srRefresh.finishLoadmore(2000);
                new Thread(){
                    @Override
                    public void run() {
                        // Sleeping on this worker thread keeps the main thread free during the
                        // delay.
                        SystemClock.sleep(2000);
                        // the fragment may have been detached while sleeping
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // pageNum is changed and the request is queued on the UI thread, not on
                        // this worker thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            if (goodsCompreAdapter != null) {
                                // pageNum is advanced before the request so the handlers can
                                // compare it with the page they asked for.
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
                // A refresh waits the same 2 s and then requests page 1, which clears the list.
                // pageNum is reset to 1 here.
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
        // storeId and two are read only here, so they stay fixed for the fragment's life.
        storeId = getArguments().getString("one");
        two = getArguments().getString("two");
        mGson = new Gson();
        // list must exist before onCreateView hands it to the adapter.
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_goodscom, container, false);
        unbinder = ButterKnife.bind(this,view);
        // Two columns, vertical scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        rvGoodsCom.setLayoutManager(gridLayoutManager);
        goodsCompreAdapter = new GoodsCompreAdapter(getActivity(), list);
        rvGoodsCom.setAdapter(goodsCompreAdapter);
        // Each new view starts again from page 1. The page-1 reply clears any goods kept from an
        // earlier view.
        pageNum = 1;
        loadPage(pageNum);

        initEvent();
        return view;

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvGoodsCom and srRefresh. list, the adapter and pageNum stay on the fragment
        // until the next onCreateView.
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
