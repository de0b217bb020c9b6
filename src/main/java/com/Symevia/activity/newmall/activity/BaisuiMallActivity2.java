/*
 * Shows the mall home screen as one RecyclerView whose adapter is built over five shared lists:
 * banner images, rotating ads, categories, stores and hot goods. initView creates those lists and
 * their request-parameter maps. initData, the offline reload tip and pull-to-refresh each fire the
 * same five independent Volley GET requests. Every response handler parses the JSON with Gson,
 * refills its own list in place and calls notifyDataSetChanged, so the adapter always sees the
 * same list objects. The store request also decides whether content or an empty tip is shown,
 * every callback ends the refresh spinner, and scrolling hides or shows the cart button.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.BaisuiMallRecycleAdapter;
import com.Symevia.activity.newmall.bean.AdAutoTvBean;
import com.Symevia.activity.newmall.bean.CategoryBean;
import com.Symevia.activity.newmall.bean.MainBaseBean;
import com.Symevia.activity.newmall.bean.StoreBean;
import com.Symevia.activity.newmall.bean.VpImgBean;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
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

/**
 * Implements OnRefreshListener so initEvent can register the activity itself on the
 * SwipeRefreshLayout, with onRefresh as the callback.
 */
public class BaisuiMallActivity2 extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The four view fields below are assigned by BaisuiMallActivity2_ViewBinding and set back to
     * null by its unbind, so code that runs after unbind can find them null.
     */
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.act_baisuimall_recycle)
    RecyclerView act_baisuimall_recycle;
    @BindView(R.id.act_baisuimall_refresh)
    SwipeRefreshLayout act_baisuimall_refresh;
    @BindView(R.id.mall_float_btn_main)
    FloatingActionButton mall_float_btn_main;
    /**
     * One Gson instance is shared by all five response handlers.
     */
    private Gson mGson = new Gson();
    /**
     * Created in initView over the five lists below; every handler calls notifyDataSetChanged on
     * it, so it must exist before any response arrives.
     */
    private BaisuiMallRecycleAdapter baisuiMallRecycleAdapter;
    /**
     * Each list is passed to the adapter by reference, so handlers clear and refill it rather than
     * assign a new list; a new list would not be seen by the adapter.
     */
    private List<VpImgBean> vpList;
    /**
     * Each map holds the query parameters of one request and is reused across calls; putting the
     * same sid key again overwrites it, so repeated refreshes do not grow the map.
     */
    private Map<String, String> vpImgMap;
    private List<AdAutoTvBean> adAutoList;
    private Map<String, String> adMap;
    private List<CategoryBean> categoryBeanList;
    private Map<String, String> categoryMap;
    private List<StoreBean> storeBeanList;
    private Map<String, String> storeMap;
    private List<MainBaseBean> mainBaseBeanList;
    private Map<String, String> mainMap;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_baisuimall_layout;
    }

    @Override
    @OnClick({R.id.mall_float_btn_main})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_float_btn_main:
                startActivity(new Intent(this, MallShopCartActivity2.class));
                break;
        }
    }

    /**
     * Called from the scroll listener when dy is negative, making the cart button visible again.
     */
    private void onScrollDown() {
        mall_float_btn_main.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE hides the cart button but keeps its space in the layout.
     */
    private void onScrollUp() {
        mall_float_btn_main.setVisibility(View.INVISIBLE);
    }

    /**
     * 延迟关闭SwipeRefreshLayout的刷新状态
     */
    public void closeRefresh() {
        // Each of the five requests calls this once per load, so up to five delayed runnables can
        // be queued; the first to run ends the spinner about 2000 ms after its response, and later
        // ones only repeat setRefreshing(false).
        act_baisuimall_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers the runnable firing after unbind has cleared the bound
                // views.
                if (act_baisuimall_refresh != null) {
                    act_baisuimall_refresh.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * 获取轮播图
     */
    public void getImageData() {
        // A fixed sid value; the map is passed through paraFilter and createLinkString, and
        // GetSign.get signs that same string, so every parameter must be in the map before the
        // sign is computed.
        vpImgMap.put("sid", "123");
        Map<String, String> str = AlipayCore.paraFilter(vpImgMap);
        String param = AlipayCore.createLinkString(str);
        String realURL = AppConfig.ESTORE_APP_CONTROLLER + param + "&sign=" + GetSign.get(param);

        getImageDataByVolley(realURL);
    }

    /**
     * 获取轮播图
     * Volley 请求
     */
    public void getImageDataByVolley(String url) {
        // The request is queued and this method returns at once; exactly one of the two listeners
        // runs later with the result.
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonData) {
                                ELogUtil.elog_error("数据为：" + jsonData);
                                try {
                                    // The TypeToken keeps the List<VpImgBean> element type so Gson
                                    // builds VpImgBean objects rather than generic maps.
                                    Type type = new TypeToken<List<VpImgBean>>() {
                                    }.getType();
                                    if (vpList != null) {
                                        // clear runs before parsing, so if fromJson throws or
                                        // returns null, addAll fails inside the try, the banner
                                        // list stays empty and notifyDataSetChanged is not called.
                                        vpList.clear();
                                        vpList.addAll((List<VpImgBean>) mGson.fromJson(jsonData, type));
                                        //刷新界面
                                        baisuiMallRecycleAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // finally ends the spinner whether parsing succeeds or fails;
                                    // the error listener below does the same for network errors.
                                    closeRefresh();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        closeRefresh();
                        // Only the network error path shows a hint to the user; parse failures are
                        // just printed by printStackTrace.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }
                ));
    }

    /**
     * 轮播图下2个循环广告 USER_SELECTACTIVITYLIST
     */
    public void getAdAutoTv() {
        // Same build-and-sign steps as getImageData, sent to USER_SELECTACTIVITYLIST and requested
        // inline.
        adMap.put("sid", "123");
        Map<String, String> str = AlipayCore.paraFilter(adMap);
        String param = AlipayCore.createLinkString(str);
        String realURL = AppConfig.USER_SELECTACTIVITYLIST + param + "&sign=" + GetSign.get(param);
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, realURL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonData) {
                                ELogUtil.elog_error("数据为：" + jsonData);
                                try {
                                    Type type = new TypeToken<List<AdAutoTvBean>>() {
                                    }.getType();
                                    if (adAutoList != null) {
                                        // Same clear-then-parse order as the banner handler, so a
                                        // failed parse leaves adAutoList empty.
                                        adAutoList.clear();
                                        adAutoList.addAll((List<AdAutoTvBean>) mGson.fromJson(jsonData, type));
                                        //刷新界面
                                        baisuiMallRecycleAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    closeRefresh();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        closeRefresh();
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }
                ));
    }

    /**
     * 获取横向分类划区 ESORE_APP_CATEGORY
     */
    public void getCategoryData() {
        // Same build-and-sign steps, sent to ESORE_APP_CATEGORY.
        categoryMap.put("sid", "123");
        Map<String, String> str = AlipayCore.paraFilter(categoryMap);
        String param = AlipayCore.createLinkString(str);
        String realURL = AppConfig.ESORE_APP_CATEGORY + param + "&sign=" + GetSign.get(param);
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, realURL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonData) {
                                ELogUtil.elog_error("数据为：" + jsonData);
                                try {
                                    Type type = new TypeToken<List<CategoryBean>>() {
                                    }.getType();
                                    if (categoryBeanList != null) {
                                        // clear happens before parsing here as well, so a parse
                                        // failure empties the category list.
                                        categoryBeanList.clear();
                                        categoryBeanList.addAll((List<CategoryBean>) mGson.fromJson(jsonData, type));
                                        //刷新界面
                                        baisuiMallRecycleAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    closeRefresh();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        closeRefresh();
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }
                ));
    }

    /**
     * 获取品牌旗舰店 USER_GETSTORE
     */
    public void getStoreData() {
        storeMap.put("sid", "123");
        Map<String, String> str = AlipayCore.paraFilter(storeMap);
        String param = AlipayCore.createLinkString(str);
        String realURL = AppConfig.USER_GETSTORE + param + "&sign=" + GetSign.get(param);
        // Logs the full signed URL before the request is queued.
        ELogUtil.elog_error("店铺路径 ：" + realURL);
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, realURL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonData) {
                                ELogUtil.elog_error("数据为：" + jsonData);
                                try {
                                    Type type = new TypeToken<List<StoreBean>>() {
                                    }.getType();
                                    // Parsing happens before clear, so a null result keeps the
                                    // previous stores and falls through to the empty tip.
                                    List<StoreBean> storeList = mGson.fromJson(jsonData, type);
                                    if (storeBeanList != null && storeList != null) {
                                        storeBeanList.clear();
                                        storeBeanList.addAll(storeList);
                                        //刷新界面
                                        baisuiMallRecycleAdapter.notifyDataSetChanged();

                                        //显示界面
                                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                        //设置刷新
                                        act_baisuimall_refresh.setVisibility(View.VISIBLE);
                                        //设置购物车
                                        mall_float_btn_main.setVisibility(View.VISIBLE);
                                    } else {
                                        // Reached if storeBeanList is null, i.e. before
                                        // initView() has run, or if the body is empty.
                                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A parse exception shows the same empty tip as the else
                                    // branch.
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                } finally {
                                    closeRefresh();
                                    // The loading dialog opened by initData or reLoad is cancelled
                                    // only here and in the hot-goods callbacks, on success and on
                                    // error.
                                    LoadingDialog.cancelDialogForLoading();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        closeRefresh();
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                        LoadingDialog.cancelDialogForLoading();
                    }
                }
                ));
    }

    /**
     * 获取热销商品 ESORE_APP_HOTGOODS
     */
    public void getHotGoods() {
        // Fixed sid again; the signed URL is then sent by getHotGoodsByVolley.
        mainMap.put("sid", "123");
        Map<String, String> str = AlipayCore.paraFilter(mainMap);
        String param = AlipayCore.createLinkString(str);
        String realURL = AppConfig.ESORE_APP_HOTGOODS + param + "&sign=" + GetSign.get(param);
        getHotGoodsByVolley(realURL);
    }

    /**
     * 获取热销商品
     *
     * @param url ESORE_APP_HOTGOODS
     */
    public void getHotGoodsByVolley(String url) {
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonData) {
                                ELogUtil.elog_error("数据为：" + jsonData);
                                try {
                                    Type type = new TypeToken<List<MainBaseBean>>() {
                                    }.getType();
                                    // mainBaseBeanList is the list the adapter was built with. A
                                    // parse failure keeps the previous hot-goods data.
                                    List<MainBaseBean> hotList = mGson.fromJson(jsonData, type);
                                    // Both lists must be non-null to refill; otherwise the toast
                                    // asks the user to pull down to refresh, which reruns all five
                                    // requests.
                                    if (mainBaseBeanList != null && hotList != null) {
                                        mainBaseBeanList.clear();
                                        mainBaseBeanList.addAll(hotList);
                                        //刷新界面
                                        baisuiMallRecycleAdapter.notifyDataSetChanged();
                                    } else {
                                        XToastUtils.showShort("数据加载失败，请下拉刷新");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    XToastUtils.showShort("数据加载失败，请下拉刷新");
                                } finally {
                                    // The dialog cancel and spinner close both run whatever the
                                    // parse outcome.
                                    LoadingDialog.cancelDialogForLoading();
                                    closeRefresh();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        closeRefresh();
                        LoadingDialog.cancelDialogForLoading();
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }
                ));
    }

    /**
     * Checks connectivity once; when online it shows the loading dialog and fires all five
     * requests, which run independently and may complete in any order.
     */
    @Override
    public void initData() {
        //判断网络是否有网络
        if (CommonUtil.isNetworkAvailable(this)) {
            //显示加载中
            LoadingDialog.showDialogForLoading(this);
            //有网络
            getImageData();//轮播图
            getAdAutoTv();//轮播图下2个循环广告
            getCategoryData();//横向分类划区
            getStoreData();//品牌店铺
            getHotGoods();//热销商品
        } else {
            // Offline: shows the error tip and sets the refresh layout and cart button to GONE;
            // they come back only when a later store response succeeds.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            //设置刷新
            act_baisuimall_refresh.setVisibility(View.GONE);
            //设置购物车
            mall_float_btn_main.setVisibility(View.GONE);
            //重新获取数据
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Re-checks the network on each tap; while still offline it only shows a toast
                    // and leaves the error tip in place.
                    if (CommonUtil.isNetworkAvailable(BaisuiMallActivity2.this)) {
                        //显示加载框
                        LoadingDialog.showDialogForLoading(BaisuiMallActivity2.this);
                        getImageData();//轮播图
                        getAdAutoTv();//轮播图下2个循环广告
                        getCategoryData();//横向分类划区
                        getStoreData();//品牌店铺
                        getHotGoods();//热销商品
                    } else {
                        //无网络
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }
    }

    @Override
    public void initEvent() {
        // The activity itself receives pull-to-refresh events through onRefresh.
        act_baisuimall_refresh.setOnRefreshListener(this);

        act_baisuimall_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollThreshold;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with scrollThreshold 0, dy = 8 passes and, being positive, hides the
                // button; dy = -8 shows it; dy = 0 changes nothing.
                boolean isSignificantDelta = Math.abs(dy) > scrollThreshold;
                if (isSignificantDelta) {
                    if (dy > 0) {
                        //上滑
                        onScrollUp();
                    } else if (dy < 0) {
                        //下滑
                        onScrollDown();
                    }
                }
            }

            public void setScrollThreshold(int scrollThreshold) {
                this.scrollThreshold = scrollThreshold;
            }
        });
    }

    /**
     * Must run before initData and onRefresh, because the get methods put into these maps and
     * notify the adapter without null checks.
     */
    @Override
    public void initView() {
        vpList = new ArrayList<>();
        vpImgMap = new HashMap<>();

        adAutoList = new ArrayList<>();
        adMap = new HashMap<>();

        categoryMap = new HashMap<>();
        categoryBeanList = new ArrayList<>();

        storeMap = new HashMap<>();
        storeBeanList = new ArrayList<>();

        mainMap = new HashMap<>();
        mainBaseBeanList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        //加载布局
        baisuiMallRecycleAdapter = new BaisuiMallRecycleAdapter(this, mainBaseBeanList,
                vpList,
                adAutoList,
                categoryBeanList,
                storeBeanList);
        act_baisuimall_recycle.setAdapter(baisuiMallRecycleAdapter);
        act_baisuimall_recycle.setLayoutManager(linearLayoutManager);

        //刷新的颜色
        act_baisuimall_refresh.setColorSchemeResources(
                R.color.refresh_progress_3,
                R.color.refresh_progress_2,
                R.color.refresh_progress_1);
    }


    /**
     * Pull-to-refresh reruns the five requests with no network check and no loading dialog; each
     * callback's closeRefresh stops the spinner, and network errors show a hint.
     */
    @Override
    public void onRefresh() {
        getImageData();//轮播图
        getAdAutoTv();//轮播图下2个循环广告
        getCategoryData();//横向分类划区
        getStoreData();//品牌店铺
        getHotGoods();//热销商品
    }
}
