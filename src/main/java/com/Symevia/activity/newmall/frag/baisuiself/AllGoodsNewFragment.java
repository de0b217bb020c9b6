/*
 * Shows one store's goods in a two-column grid, with four sort tabs, pull-to-refresh, load-more
 * and a search entry point. Every path ends in requestData, which fills the shared query map,
 * sends a Volley GET and, in its callbacks, replaces or extends the one list the adapter displays.
 * The fields sortField, sortWay, goodsName and pageNum hold the current query so refresh and
 * load-more can repeat it. onCreate must run before onCreateView, because the list, map and Gson
 * it creates are used there and in every request.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

public class AllGoodsNewFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; between those calls the bound view fields
     * are non-null.
     */
    Unbinder unbinder;
    @BindView(R.id.comprehensive_tv)
    TextView comprehensiveTv;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.comprehensive_rl)
    RelativeLayout comprehensiveRl;
    @BindView(R.id.popularity_tv)
    TextView popularityTv;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.popularity_rl)
    RelativeLayout popularityRl;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.price_rl)
    RelativeLayout priceRl;
    @BindView(R.id.sale_tv)
    TextView saleTv;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.sale_rl)
    RelativeLayout saleRl;
    @BindView(R.id.allgoods_rv)
    RecyclerView allgoodsRv;
    @BindView(R.id.smar_allgoods)
    SmartRefreshLayout smarAllgoods;
    @BindView(R.id.tv_none)
    TextView tvNone;
    private GridLayoutManager glm;
    private GoodsCompreAdapter goodsCompreAdapter;
    /**
     * The same instance is handed to the adapter, so responses change it in place and call
     * notifyDataSetChanged instead of reassigning it.
     */
    private List<SelfAllGoodsBean> list;
    private Gson mGson;
    /**
     * Reused for every request; all seven keys are written on each call, so no value from an
     * earlier query survives.
     */
    private Map<String, String> allGoodsMap;
    private String url;
    private String storeId;
    private String sortField = "";           //	排序-0-综合/1-人气/2-价格/3-销量
    private String sortWay = "";            //	排序方式-1-升序/0-降序
    private String goodsName = "";         // 	搜索内容
    /**
     * One-based page last requested. Refresh, sort taps and search reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Sent with every request and never changed, so each page asks for up to 10 goods.
     */
    private int pageSize = 10;

    public AllGoodsNewFragment() {
    }

    /**
     * The store id travels in the arguments bundle under "one" so it is kept when the fragment is
     * recreated, and onCreate reads it back under the same key.
     */
    public static AllGoodsNewFragment newInstance(String storeId) {
        AllGoodsNewFragment fragment = new AllGoodsNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("one", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getArguments().getString("one");
        mGson = new Gson();
        list = new ArrayList<>();
        allGoodsMap = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_allgoods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Two columns, scrolling vertically.
        glm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        allgoodsRv.setLayoutManager(glm);
        goodsCompreAdapter = new GoodsCompreAdapter(getActivity(), list);
        allgoodsRv.setAdapter(goodsCompreAdapter);
        // With an empty store id nothing is loaded until a tab, refresh or search triggers a
        // request. Otherwise page 1 is loaded with sortField "0" (composite), and that tab's label
        // is highlighted to match.
        if(!TextUtils.isEmpty(storeId)){
            comprehensiveTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
            requestData(storeId, 1, "0", "", goodsName);
        }
        initEvent();
        return view;
    }

    /**
     * Wires pull-to-refresh and load-more. Each handler closes its indicator after 2 seconds,
     * waits 2 seconds on a plain thread, then returns to the UI thread before calling requestData,
     * because that method touches views and shared fields.
     */
    public void initEvent() {
        //刷新和加载时禁止内容操作
        smarAllgoods.setDisableContentWhenRefresh(true);
        smarAllgoods.setDisableContentWhenLoading(true);
        smarAllgoods.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                smarAllgoods.finishLoadmore(2000);/**延迟两秒结束刷新*/
                //两秒后请求下一页数据
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        // Returns null once the fragment is detached during the sleep, and the
                        // early return then skips posting work for a gone screen.
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (goodsCompreAdapter != null) {
                                    // Incremented before the request so the callbacks capture the
                                    // new page; the error listener undoes this if that page fails.
                                    pageNum++;
                                    requestData(storeId, pageNum, sortField, sortWay, goodsName);
                                }
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smarAllgoods.finishRefresh(2000);
                //两秒后重新请求第一页数据
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (goodsCompreAdapter != null) {
                                    // Refresh always starts over from the first page with the
                                    // current sort and search term.
                                    pageNum = 1;
                                    requestData(storeId, pageNum, sortField, sortWay, goodsName);
                                }
                            }
                        });
                    }
                }.start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the smarAllgoods null check in the response listener depends on
        // this to drop replies that arrive afterwards.
        unbinder.unbind();
    }

    /**
     * Direction toggles for the price and sales tabs, flipped after each tap on that tab. The
     * first tap asks ascending ("1") and the next descending ("0"). They are not reset by other
     * tabs: price, then sales, then price again sends sortWay "0".
     */
    private boolean isprice = false, issale = false;

    @OnClick({R.id.comprehensive_rl, R.id.popularity_rl, R.id.price_rl, R.id.sale_rl})
    public void onViewClicked(View view) {
        //排序设置初始值
        comprehensiveTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        popularityTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        priceTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        saleTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        switch (view.getId()) {
            case R.id.comprehensive_rl://综合
                // Composite and popularity clear sortWay and put both arrow backgrounds back to
                // the neutral drawable.
                sortField = "0";
                sortWay = "";
                pageNum = 1;
                requestData(storeId, pageNum, sortField, sortWay, goodsName);
                comprehensiveTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
                saleRl.setBackgroundResource(R.drawable.xialassssss);
                priceRl.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.popularity_rl://人气
                sortField = "1";
                sortWay = "";
                pageNum = 1;
                requestData(storeId, pageNum, sortField, sortWay, goodsName);
                popularityTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
                saleRl.setBackgroundResource(R.drawable.xialassssss);
                priceRl.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.price_rl://价格
                sortField = "2";
                pageNum = 1;
                // Worked example: isprice false, so sortWay "1" and the up arrow are used, then
                // isprice becomes true and the next tap takes the else branch.
                if (!isprice) {
                    sortWay = "1";
                    priceRl.setBackgroundResource(R.drawable.xialassss_up);
                } else {
                    sortWay = "0";
                    priceRl.setBackgroundResource(R.drawable.xialassss_down);
                }
                requestData(storeId, pageNum, sortField, sortWay, goodsName);
                isprice = !isprice;
                priceTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
                saleRl.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.sale_rl://销量
                sortField = "3";
                pageNum = 1;
                if (!issale) {
                    sortWay = "1";
                    saleRl.setBackgroundResource(R.drawable.xialassss_up);
                } else {
                    sortWay = "0";
                    saleRl.setBackgroundResource(R.drawable.xialassss_down);
                }
                requestData(storeId, pageNum, sortField, sortWay, goodsName);
                issale = !issale;
                saleTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
                priceRl.setBackgroundResource(R.drawable.xialassssss);
                break;
            default:
                // An id outside the four tabs returns here, so nothing is requested and the list
                // is not scrolled.
                return;
        }
        //滚到顶部
        glm.scrollToPositionWithOffset(0, 0);
    }


    /**
     * The arguments, not the fields, form the query; callers pass the fields. pageNum is final so
     * both callbacks can compare the page they asked for with the field's later value.
     */
    public void requestData(String storeId, final int pageNum, String sortField, String sortWay, String goodsName) {
        // Null or empty values become "" so every map entry holds a string.
        if (TextUtils.isEmpty(sortField)) {
            sortField = "";
        }
        if (TextUtils.isEmpty(sortWay)) {
            sortWay = "";
        }
        if (TextUtils.isEmpty(goodsName)) {
            goodsName = "";
        }
        allGoodsMap.put("sid", "123");
        allGoodsMap.put("storeId", storeId);             //店铺ID
        allGoodsMap.put("sortField", sortField);        //	排序-0-综合/1-人气/2-价格/3-销量
        allGoodsMap.put("sortWay", sortWay);           //	排序方式-1-升序/0-降序
        allGoodsMap.put("pageNum", String.valueOf(pageNum));            //	页码
        allGoodsMap.put("pageSize", String.valueOf(pageSize));           //	每页记录数
        allGoodsMap.put("goodsName", goodsName);        // 	搜索内容
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(allGoodsMap));
        // A non-empty search term sends the query to the search endpoint; otherwise the all-goods
        // endpoint is used, with the same parameters.
        if (!TextUtils.isEmpty(goodsName)) {
            url = AppConfig.SHOP_SEARCHGOODSINFO + linkString;
        } else {
            url = AppConfig.SHOP_ALLGOOSSINFO + linkString;
        }
        ELogUtil.elog_error("销量商品路径： " + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("价格所有商品  ： " + s);
                        // A reply that arrives after onDestroyView finds the views unbound, and
                        // the response is ignored.
                        if (smarAllgoods == null) {
                            return;
                        }
                        // Any body containing "error" counts as no result. On page 1 the list is
                        // cleared and the empty hint is shown; the refresh layout stays visible. On
                        // later pages a toast says there is nothing more.
                        if (s.contains("error")) {
                            if (pageNum == 1) {
                                list.clear();
                                goodsCompreAdapter.notifyDataSetChanged();
                                tvNone.setVisibility(View.VISIBLE);
                            } else if (pageNum > 1) {
                                XToastUtils.showShort("没有更多商品啦！");
                                tvNone.setVisibility(View.GONE);
                            }

                        } else {
                            // A usable reply also hides the empty hint that an earlier failed
                            // first page may have shown.
                            smarAllgoods.setVisibility(View.VISIBLE);
                            tvNone.setVisibility(View.GONE);
                            // Gson parses the body as a JSON array of SelfAllGoodsBean.
                            Type type = new TypeToken<List<SelfAllGoodsBean>>() {
                            }.getType();
                            // Page 1 replaces the list, for example after a sort tap or search.
                            // Later pages are appended after the goods already shown.
                            if (pageNum == 1) {
                                list.clear();
                                list.addAll(mGson.fromJson(s, type));
                            } else if (pageNum > 1) {
                                list.addAll(mGson.fromJson(s, type));
                            }
                            goodsCompreAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure shows a hint; a failed load-more steps pageNum back so the
                // same page is requested again.
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                // The second test keeps a late failure from touching a page that was reset in the
                // meantime. If load-more for page 3 fails while the field is still 3, it returns
                // to 2 and the next load-more asks for 3 again. If a refresh has already set it to
                // 1, it is left alone.
                if (pageNum > 1 && AllGoodsNewFragment.this.pageNum == pageNum) {
                    AllGoodsNewFragment.this.pageNum--;
                }
            }
        }));
    }

    /**
     * The term is kept in the field so later sort taps, refreshes and load-mores keep searching.
     * The current sort is kept, and an empty term switches requests back to the all-goods
     * endpoint.
     */
    public void searchGoods(String goodsName) {
        this.goodsName = goodsName;
        pageNum = 1;
        requestData(storeId, pageNum, sortField, sortWay, goodsName);
    }
}
