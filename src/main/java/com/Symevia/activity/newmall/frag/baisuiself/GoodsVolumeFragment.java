/*
 * Shows a store's goods in a two-column grid, fetched page by page from
 * AppConfig.SHOP_ALLGOOSSINFO with sortField 3 and sortWay 0. Pulling down reloads page 1 and
 * pulling up appends the next page. newInstance stores a store id and a second value in the
 * arguments, and onCreate reads them back and creates the list the adapter is built on, so that
 * list outlives view recreation. Every load goes through loadPage, which picks one of the two
 * getCompreGoods overloads. pageNum tracks the last page asked for and is stepped back when a
 * later page fails.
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

public class GoodsVolumeFragment extends Fragment {

    private Context mContext;
    private String storeId;

    /**
     * Holds the "two" argument: the value "2" means no name filter, and any other value is sent as
     * the goodsName query parameter.
     */
    private String two;

    private Gson mGson;
    /**
     * Goods shown by the grid; created once in onCreate and handed to the adapter, then cleared
     * and refilled in place by the response callbacks rather than replaced.
     */
    private List<SelfAllGoodsBean> list;
    private GoodsCompreAdapter goodsCompreAdapter;
    /**
     * Last page number requested; reset to 1 on each view creation and refresh, and raised by load
     * more.
     */
    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * Puts the store id under key "one" and the second value under "two"; onCreate reads these
     * back, so the fragment needs this bundle or one with the same keys.
     */
    public static GoodsVolumeFragment newInstance(String one, String two) {
        GoodsVolumeFragment mv = new GoodsVolumeFragment();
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
        // getArguments is null for a fragment built without arguments, so these reads rely on the
        // bundle set by newInstance.
        storeId = getArguments().getString("one");
        two = getArguments().getString("two");
        mGson = new Gson();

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

        // Each new view starts over at page 1; the page-1 response clears the list kept since
        // onCreate and refills it.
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

    /**
     * Queues a GET request for one page of the store's goods, ten per page, with no name filter,
     * and returns before any data arrives; the callbacks later update list, the adapter and
     * pageNum.
     */
    public void getCompreGoods(String storeId, final int page) {
        Map<String, String> sParaTemp = new HashMap<>();
        sParaTemp.put("sid", "123");
        sParaTemp.put("storeId", storeId);
        sParaTemp.put("sortField", "3");
        sParaTemp.put("sortWay", "0");
        sParaTemp.put("pageNum", page + "");//第几页
        sParaTemp.put("pageSize", "10");//每页条数
        Map<String, String> sPara = AlipayCore.paraFilter(sParaTemp);//除去所有参数里为空的
        String alipayParams = AlipayCore.createLinkString(sPara);

        // The query string built from the filtered parameters is appended to the base address in
        // AppConfig.SHOP_ALLGOOSSINFO.
        String rurl = AppConfig.SHOP_ALLGOOSSINFO + alipayParams;

        ELogUtil.elog_error("销量商品路径： " + rurl);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(StringForRequestNoCache.Method.GET, rurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("销量所有商品  ： " + response);

                // Any body containing the text "error" counts as no goods: on page 1 the store has
                // none, on a later page the end has been reached.
                if (response.contains("error")) {
                    if (page == 1) {
                        XToastUtils.showShort("该商铺暂未上架商品！");

                    } else if (page > 1) {
                        XToastUtils.showShort("没有更多商品啦！");
                        // Steps back so the next load more asks for the same page again, e.g. a
                        // failed page 4 returns pageNum to 3 and the next pull asks for 4. The
                        // equality check leaves pageNum alone if a refresh has reset it to 1 while
                        // this request was pending.
                        if (pageNum == page) pageNum--;
                    }
                    return;
                }

                Type mType = new TypeToken<List<SelfAllGoodsBean>>() {
                }.getType();
                // Page 1 replaces the contents and later pages append; the TypeToken type lets
                // Gson parse the JSON array into a list of SelfAllGoodsBean.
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
                // Network failures roll back only pages above 1, with the same pending-refresh
                // guard as above; a failed page 1 leaves the list as it was.
                if (page > 1 && pageNum == page) pageNum--;
            }
        }));
    }

    /**
     * Same request as the two-argument overload plus a goodsName parameter; response handling and
     * the pageNum rollback are identical.
     */
    public void getCompreGoods(String storeId, final int page, String goodsName) {
        Map<String, String> sParaTemp = new HashMap<>();
        sParaTemp.put("sid", "123");
        sParaTemp.put("storeId", storeId);
        sParaTemp.put("sortField", "3");
        sParaTemp.put("sortWay", "0");
        sParaTemp.put("pageNum", page + "");//第几页
        sParaTemp.put("pageSize", "10");//每页条数
        sParaTemp.put("goodsName", goodsName);
        Map<String, String> sPara = AlipayCore.paraFilter(sParaTemp);//除去所有参数里为空的
        String alipayParams = AlipayCore.createLinkString(sPara);

        String rurl = AppConfig.SHOP_ALLGOOSSINFO + alipayParams;

        ELogUtil.elog_error("销量商品路径： " + rurl);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(StringForRequestNoCache.Method.GET, rurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("销量所有商品  ： " + response);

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

    public void initEvent() {

        srRefresh.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认false）
        srRefresh.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作（默认false）
        // Both handlers only change pageNum and call loadPage, leaving the fetch itself to
        // getCompreGoods.
        srRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the footer after a 2000 ms delay, whether or not the request has finished
                // by then.
                srRefresh.finishLoadmore(2000);
                new Thread() {
                    public void run() {
                        // Waits off the main thread so the next page is asked for about when the
                        // footer closes, then posts back to the UI thread, where pageNum is also
                        // set by onCreateView.
                        SystemClock.sleep(2000);
                        Activity activity = getActivity();
                        // getActivity is null if the fragment was detached during the two-second
                        // wait; then nothing is loaded.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (goodsCompreAdapter != null) {
                                    // Raised before the request, e.g. from 1 to 2; the callbacks
                                    // lower it back to 1 if page 2 fails.
                                    pageNum++;
                                    loadPage(pageNum);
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
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (goodsCompreAdapter != null) {
                                    // Refresh restarts at page 1, whose response clears the list
                                    // before refilling it, so earlier pages are dropped.
                                    pageNum = 1;
                                    loadPage(pageNum);
                                }
                            }
                        });
                    }
                }.start();
            }
        });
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
