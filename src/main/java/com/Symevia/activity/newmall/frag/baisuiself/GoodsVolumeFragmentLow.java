/*
 * Shows a store's goods in a two-column grid, loaded page by page from AppConfig.SHOP_ALLGOOSSINFO
 * with sortField 3 and sortWay 1. Pulling down reloads page 1 and pulling up appends the next
 * page. Arguments from newInstance give the store id and a value two that, unless it is "2", is
 * sent as goodsName. The goods list is created in onCreate and handed to the adapter in
 * onCreateView, and a fetch on view creation happens only while that list is empty, so a recreated
 * view keeps the goods and pageNum it had. Load more raises pageNum before its request, and a
 * failed later page lowers it again.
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

public class GoodsVolumeFragmentLow extends Fragment {

    private Context mContext;
    private String storeId;

    /**
     * The "two" argument: "2" selects the overload without a name filter, any other value goes out
     * as goodsName, and a null value throws wherever equals is called on it.
     */
    private String two;

    private Gson mGson;
    /**
     * Backing list for the adapter; filled in place by the callbacks, and its emptiness decides
     * whether onCreateView fetches.
     */
    private List<SelfAllGoodsBean> list;
    private GoodsCompreAdapter goodsCompreAdapter;
    /**
     * Last page requested; unlike in GoodsVolumeFragment it is not reset when the view is
     * recreated, so it keeps counting across view rebuilds.
     */
    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * Stores the store id under "one" and the second value under "two" for onCreate to read back.
     */
    public static GoodsVolumeFragmentLow newInstance(String one, String two) {
        GoodsVolumeFragmentLow mv = new GoodsVolumeFragmentLow();
        Bundle b = new Bundle();
        b.putString("one", one);
        b.putString("two", two);
        mv.setArguments(b);
        return mv;
    }

    Unbinder unbinder;

    @BindView(R.id.rv_goods_com)
    RecyclerView rvGoodsCom;

    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle from newInstance; getArguments is null otherwise.
        storeId = getArguments().getString("one");
        two = getArguments().getString("two");
        mGson = new Gson();

        // Created here rather than in onCreateView so goods already loaded survive the view being
        // destroyed and rebuilt.
        list = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_goodscom, container, false);
        unbinder = ButterKnife.bind(this, view);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        rvGoodsCom.setLayoutManager(manager);
        goodsCompreAdapter = new GoodsCompreAdapter(getActivity(), list);
        rvGoodsCom.setAdapter(goodsCompreAdapter);


        // Fetches only when nothing has been loaded yet, asking for page pageNum; a rebuilt view
        // that already has goods reuses them and skips the request.
        if (list.isEmpty()) {
            if (two.equals("2")) {
                getCompreGoods(storeId, pageNum);
            } else {
                getCompreGoods(storeId, pageNum,two);
            }
        }

        initEvent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Queues a GET for one page of ten goods without a name filter and returns at once; the
     * listeners later change list, the adapter and pageNum.
     */
    public void getCompreGoods(String storeId, final int page) {
        Map<String, String> sParaTemp = new HashMap<>();
        sParaTemp.put("sid", "123");
        sParaTemp.put("storeId", storeId);
        sParaTemp.put("sortField", "3");
        // sortWay 1 is the only request parameter that differs from GoodsVolumeFragment's
        // requests.
        sParaTemp.put("sortWay", "1");
        sParaTemp.put("pageNum", page + "");//第几页
        sParaTemp.put("pageSize", "10");//每页条数
        Map<String, String> sPara = AlipayCore.paraFilter(sParaTemp);//除去所有参数里为空的
        String alipayParams = AlipayCore.createLinkString(sPara);

        // The query string built from the filtered parameters is appended to the base address.
        String rurl = AppConfig.SHOP_ALLGOOSSINFO + alipayParams;

        ELogUtil.elog_error("销量低商品路径： " + rurl);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(StringForRequestNoCache.Method.GET, rurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("销量低所有商品  ： " + response);

                // A body containing "error" anywhere is taken as no goods: the store has none on
                // page 1, or there are no more on later pages.
                if (response.contains("error")) {
                    if (page == 1) {
                        XToastUtils.showShort("该商铺暂未上架商品！");

                    } else if (page > 1) {
                        XToastUtils.showShort("没有更多商品啦！");
                        // Undoes the increment from load more so the same page is asked for next
                        // time, e.g. pageNum 3 goes back to 2. If a refresh already set pageNum to
                        // 1, the check fails and the reset is kept.
                        if (pageNum == page) pageNum--;
                    }
                    return;
                }

                Type mType = new TypeToken<List<SelfAllGoodsBean>>() {
                }.getType();
                // Page 1 clears then fills the list and later pages append to it; a page of 0 or
                // below would change nothing but still notify the adapter.
                if (page == 1) {
                    list.clear();
                    list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response, mType));


                } else if (page > 1) {

                    list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response, mType));
                }
                // The adapter was handed this same list, so it is told to redraw from the changed
                // contents.
                goodsCompreAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // Only pages above 1 are rolled back on a network error; a failed page 1 keeps
                // pageNum at 1 and the old list.
                if (page > 1 && pageNum == page) pageNum--;
            }
        }));
    }

    /**
     * Same as the two-argument overload but also sends goodsName; the callbacks behave the same
     * way.
     */
    public void getCompreGoods(String storeId, final int page, String goodsName) {
        Map<String, String> sParaTemp = new HashMap<>();
        sParaTemp.put("sid", "123");
        sParaTemp.put("storeId", storeId);
        sParaTemp.put("sortField", "3");
        sParaTemp.put("sortWay", "1");
        sParaTemp.put("pageNum", page + "");//第几页
        sParaTemp.put("pageSize", "10");//每页条数
        sParaTemp.put("goodsName", goodsName);
        Map<String, String> sPara = AlipayCore.paraFilter(sParaTemp);//除去所有参数里为空的
        String alipayParams = AlipayCore.createLinkString(sPara);

        String rurl = AppConfig.SHOP_ALLGOOSSINFO + alipayParams;

        ELogUtil.elog_error("销量低商品路径： " + rurl);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(StringForRequestNoCache.Method.GET, rurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("销量低所有商品  ： " + response);

                if (response.contains("error")) {
                    if (page == 1) {
                        XToastUtils.showShort("该商铺暂未上架商品！");

                    } else if (page > 1) {
                        XToastUtils.showShort("没有更多商品啦！");
                        if (pageNum == page) pageNum--;
                    }
                    return;
                }

                Type mType = new TypeToken<List<SelfAllGoodsBean>>() {
                }.getType();
                if (page == 1) {
                    list.clear();
                    list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response, mType));


                } else if (page > 1) {

                    list.addAll(mGson.<List<SelfAllGoodsBean>>fromJson(response, mType));
                }
                goodsCompreAdapter.notifyDataSetChanged();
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
     * Wires pull-down and pull-up on srRefresh; called from onCreateView after the adapter exists.
     */
    public void initEvent() {
        srRefresh.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认false）
        srRefresh.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作（默认false）
        srRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is closed after a fixed 2000 ms delay, before the request has even
                // started.
                srRefresh.finishLoadmore(2000);
                new Thread() {
                    public void run() {
                        // Sleeps two seconds on a worker thread, then hops to the UI thread to
                        // change pageNum and start the request.
                        SystemClock.sleep(2000);
                        final FragmentActivity activity = getActivity();
                        // A null activity means the fragment was detached during the wait, so the
                        // load is dropped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (goodsCompreAdapter != null) {
                                    // Incremented before the request, e.g. 2 to 3; the callbacks
                                    // step it back to 2 if page 3 fails.
                                    pageNum++;
                                    // Same choice between the two overloads as in onCreateView,
                                    // made again on each pull.
                                    if (two.equals("2")) {
                                        getCompreGoods(storeId, pageNum);
                                    } else {
                                        getCompreGoods(storeId, pageNum, two);
                                    }
                                }
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srRefresh.finishRefresh(2000);

                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (goodsCompreAdapter != null) {
                                    // Starts over at page 1; its response clears the list, so
                                    // pages loaded before are dropped.
                                    pageNum = 1;
                                    if (two.equals("2")) {
                                        getCompreGoods(storeId, pageNum);
                                    } else {
                                        getCompreGoods(storeId, pageNum, two);
                                    }
                                }
                            }
                        });
                    }
                }.start();
            }
        });
    }
}
