/*
 * Shows the mall home screen as one RecyclerView whose adapter reads five lists: banner images,
 * notices, categories, store areas and the main goods list. initData, the no-network reload button
 * and pull-to-refresh each fire the same five independent GET requests. Each response clears its
 * list, refills it from JSON with the shared Gson and tells the adapter to redraw. Only the store
 * response switches the LoadingTip to finish and reveals the refresh layout and cart button, and
 * each response or failure schedules closeRefresh. Scrolling hides or shows the cart button, and
 * tapping it opens the cart screen.
 */
package com.Symevia.newmall.activity;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.BaisuiMallRecycleAdapter;
import com.Symevia.newmall.bean.AdAutoTvBean;
import com.Symevia.newmall.bean.CategoryBean;
import com.Symevia.newmall.bean.MainBaseBean;
import com.Symevia.newmall.bean.StoreBean;
import com.Symevia.newmall.bean.VpImgBean;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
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

/**
 * initData and initEvent rely on the lists, maps, adapter and bound views that exist only after
 * view binding and initView have run, so initView must come first.
 */
public class BaisuiMallActivity2 extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    //recycleview
    @BindView(R.id.act_baisuimall_recycle)
    RecyclerView act_baisuimall_recycle;
    private LinearLayoutManager linearLayoutManager;
    //刷新
    @BindView(R.id.act_baisuimall_refresh)
    SwipeRefreshLayout act_baisuimall_refresh;
    //typefor gson
    private Gson mGson;
    //recycleview主页，分类
    private List<MainBaseBean> mainBaseBeanList;
    //购物车
    @BindView(R.id.mall_float_btn_main)
    FloatingActionButton mall_float_btn_main;
    //recycleview 父类适配器
    private BaisuiMallRecycleAdapter baisuiMallRecycleAdapter;
    //item 图片数组
    private List<VpImgBean> vpList;//图片

    private List<AdAutoTvBean> adAutoList;//公告


    private List<CategoryBean> categoryBeanList;//分类跳转

    private List<StoreBean> storeBeanList;//专区

    //vp img sp params
    private Map<String, String> vpImgMap;
    //ad auto map 公告
    private Map<String, String> adMap;
    //store map 专区
    private Map<String, String> storeMap;
    //category map 分类
    private Map<String, String> categoryMap;
    //main base bean list 主页,分类数据
    private Map<String, String> mainMap;
    //frag_loadTip
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    {
        // The Gson is created in an instance initializer, so it exists before any lifecycle
        // callback, and all five response handlers share this one instance.
        mGson = new Gson();
    }

    @Override
    protected int setLayout() {
        // This layout must contain the four view ids that the view binding looks up, or binding
        // fails.
        return R.layout.act_baisuimall_layout;
    }

    @Override
    public void initView() {
        // The lists are created once here and later only cleared and refilled, never replaced,
        // because the adapter built below keeps these same instances. Assigning a new list to a
        // field afterwards would leave the adapter drawing the old one.
        vpList = new ArrayList<VpImgBean>();
        vpImgMap = new HashMap<String, String>();
        //广告
        adAutoList = new ArrayList<AdAutoTvBean>();
        adMap = new HashMap<String, String>();
        //分类
        categoryMap = new HashMap<String, String>();
        categoryBeanList = new ArrayList<CategoryBean>();
        //专区
        storeMap = new HashMap<String, String>();
        storeBeanList = new ArrayList<StoreBean>();
        //recycleview
        mainMap = new HashMap<String, String>();
        mainBaseBeanList = new ArrayList<MainBaseBean>();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        // The adapter gets every list by reference, so each response handler only has to mutate
        // its list and call notifyDataSetChanged.
        baisuiMallRecycleAdapter = new BaisuiMallRecycleAdapter(this,mainBaseBeanList,vpList,adAutoList,categoryBeanList,storeBeanList);
        act_baisuimall_recycle.setAdapter(baisuiMallRecycleAdapter);
        act_baisuimall_recycle.setLayoutManager(linearLayoutManager);
        // The spinner cycles through these three colours while refreshing.
        act_baisuimall_refresh.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        //判断网络
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        // With no network, the error tip replaces the content, and the refresh layout and cart
        // button are hidden with GONE. Only a later successful store response makes them visible
        // again.
        if (!networkAvailable) {
            // 显示无网络的画面
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);

            //no net work ,set visibility gone 刷新、按钮
            act_baisuimall_refresh.setVisibility(View.GONE);
            mall_float_btn_main.setVisibility(View.GONE);
            // Connectivity is checked again at tap time. Only if it is now available are the
            // loading dialog and all five requests started; otherwise a toast is shown and the
            // error screen stays.
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {

                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(BaisuiMallActivity2.this)) {
                        //show loading when click
                        LoadingDialog.showDialogForLoading(BaisuiMallActivity2.this);
                        //vp
                        getImageData();
                        //ad
                        getAdAutoTv();
                        //category
                        getCategoryData();
                        //store
                        getStoreData();
                        //goods
                        getHotGoods();
                    } else {
                        // 仍无网络
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            //show loading
            LoadingDialog.showDialogForLoading(BaisuiMallActivity2.this);
            //vp
            getImageData();
            //ad
            getAdAutoTv();
            //category
            getCategoryData();
            //store
            getStoreData();
            //goods
            getHotGoods();
        }

    }

    @Override
    public void initEvent() {
        //下拉刷新
        act_baisuimall_refresh.setOnRefreshListener(this);
        //滚动
        act_baisuimall_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // mScrollThreshold is never assigned here, so it keeps the int default 0. Any nonzero
            // dy then counts: dy = 5 gives 5 > 0, and the button is hidden.
            int mScrollThreshold;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    // A positive dy means the list content moved toward its end, so the button is
                    // hidden. A negative dy shows it again, and dy = 0 changes nothing.
                    if (dy > 0) {
                        onScrollUp();
                    } else if (dy < 0) {
                        onScrollDown();
                    }
                }
            }

            public void setScrollThreshold(int scrollThreshold) {
                mScrollThreshold = scrollThreshold;
            }
        });
    }

    /**
     * ==========================================处理滑动显示隐藏fab==================================================
     */
    private void onScrollDown() {
        mall_float_btn_main.setVisibility(View.VISIBLE);
    }

    private void onScrollUp() {
        // INVISIBLE keeps the button's layout space, unlike the GONE used in initData when there
        // is no network.
        mall_float_btn_main.setVisibility(View.INVISIBLE);
    }
    /**
     * =======================================================顶部图片==================================================
     */
    public void getImageData() {
        //请求参数
        vpImgMap.put("sid", "123");
        // The query string is built from the filtered map, and the sign appended after it is
        // GetSign.get applied to that same string. Because the map is a field, repeated refreshes
        // overwrite the one sid key instead of adding entries.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(vpImgMap));
        String vpImgUrl = AppConfig.ESTORE_APP_CONTROLLER + str + "&sign=" + GetSign.get(str);
        getImageDataByVolley(vpImgUrl);
    }

    //===============================Volley=======================================================================
    public void getImageDataByVolley(String url) {
        // Every request goes through the one queue returned by getInstance, created with the
        // application context rather than this activity.
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response body is logged at error level on each success.
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // The anonymous TypeToken subclass keeps the generic type List<VpImgBean>, so
                    // Gson builds VpImgBean objects instead of generic maps.
                    Type type = new TypeToken<List<VpImgBean>>() {
                    }.getType();
                    if (vpList != null) {
                        // The list is cleared before addAll, so a refresh replaces the banners
                        // instead of appending. If fromJson throws, or returns null for an empty
                        // body so that addAll throws, the catch below takes it: the list stays
                        // empty and the adapter is not notified.
                        vpList.clear();
                        vpList.addAll(mGson.fromJson(response, type));
                        baisuiMallRecycleAdapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                } finally {


                    // closeRefresh runs in finally, so the spinner is also scheduled to stop when
                    // parsing fails.
                    closeRefresh();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the list is left untouched, so the previous data stays on
                // screen while the error hint is shown.
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // The request only joins the queue here; the call returns at once, and one of the
        // listeners above runs when the request completes.
        hbBolly.addToRequestQueue(sq);
    }


    /**
     * =====================================================中间公告=============================================================
     */

    public void getAdAutoTv() {
        adMap.put("sid", "123");
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(adMap));
        // These are the same query and sign steps as getImageData, with the request built inline.
        // storeUrl here holds the USER_SELECTACTIVITYLIST address.
        String storeUrl = AppConfig.USER_SELECTACTIVITYLIST + str + "&sign=" + GetSign.get(str);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, storeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<AdAutoTvBean>>() {
                    }.getType();
                    if (adAutoList != null) {
                        adAutoList.clear();
                        // A fresh parse replaces all notices. The clear, parse and notify sequence
                        // and its failure handling match the banner handler.
                        adAutoList.addAll(mGson.fromJson(response, type));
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
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * =====================================================分类=============================================================
     */

    public void getCategoryData() {
        categoryMap.put("sid", "123");
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(categoryMap));
        // The category list uses the ESORE_APP_CATEGORY address, with the same sid-and-sign query.
        String storeUrl = AppConfig.ESORE_APP_CATEGORY + str + "&sign=" + GetSign.get(str);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, storeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CategoryBean>>() {
                    }.getType();
                    if (categoryBeanList != null) {
                        categoryBeanList.clear();
                        categoryBeanList.addAll(mGson.fromJson(response, type));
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
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * =====================================================专区=============================================================
     */

    public void getStoreData() {
        storeMap.put("sid", "123");
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(storeMap));
        // Of the five requests, this is the one whose success also decides the screen state shown
        // below.
        String storeUrl = AppConfig.USER_GETSTORE + str + "&sign=" + GetSign.get(str);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, storeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<StoreBean>>() {
                    }.getType();
                    // This branch alone sets the tip to finish and makes the refresh layout and
                    // cart button visible, undoing what the no-network path hid. If the store
                    // request fails while the other four succeed, those views keep their earlier
                    // state.
                    if (storeBeanList != null) {
                        storeBeanList.clear();
                        storeBeanList.addAll(mGson.fromJson(response, type));
                        baisuiMallRecycleAdapter.notifyDataSetChanged();
                        //when data finish loading
                        // 更新原来的画面
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        // 显示刷新控件
                        act_baisuimall_refresh.setVisibility(View.VISIBLE);
                        mall_float_btn_main.setVisibility(View.VISIBLE);
                    } else {
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                } finally {


                    closeRefresh();
                    // The loading dialog is dismissed here and in the hot-goods handlers, so it
                    // closes when the first of those two requests finishes, even if the others are
                    // still loading.
                    LoadingDialog.cancelDialogForLoading();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // The dialog is dismissed on failure as well, so a failed store request cannot
                // leave it showing.
                LoadingDialog.cancelDialogForLoading();
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
//========================================= //主页底部
    public void getHotGoods() {
        mainMap.put("sid", "123");
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(mainMap));
        // The hot-goods list uses the ESORE_APP_HOTGOODS address. The request goes through
        // getHotGoodsByVolley, just as the banners go through getImageDataByVolley.
        String hotMapUrl = AppConfig.ESORE_APP_HOTGOODS + str + "&sign=" + GetSign.get(str);
        getHotGoodsByVolley(hotMapUrl);
    }

    public void getHotGoodsByVolley(String url) {
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<MainBaseBean>>() {
                    }.getType();
                    if (mainBaseBeanList != null) {
                        mainBaseBeanList.clear();
                        // mainBaseBeanList feeds the adapter's main rows. Clearing it first means
                        // a refresh never duplicates goods.
                        mainBaseBeanList.addAll(mGson.fromJson(response, type));
                        baisuiMallRecycleAdapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The dialog is closed before the spinner is scheduled to stop, and this runs
                    // whether or not parsing succeeded.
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
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * ======================================================clear refresh=========================================================
     */

    public void closeRefresh() {
        // Each of the five responses posts its own runnable, so the spinner stops 2000 ms after
        // the first request to complete, not after the last.
        act_baisuimall_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check covers the case where unbind has set the field to null before the
                // delayed run fires.
                if (act_baisuimall_refresh!=null){
                    act_baisuimall_refresh.setRefreshing(false);
                }
            }
        }, 2000L);
    }
    /**
     * --------------------------------------------------onclick------------------------------------------------------------------------
     */
    @Override
    @OnClick({R.id.mall_float_btn_main})
    public void onClick(View v) {
        // The cart button is the only view bound to this handler, so every other id falls to
        // default and does nothing.
        switch (v.getId()) {
            //购物车浮动按键
            case R.id.mall_float_btn_main:
                // Opens the cart screen as a new activity; this screen stays on the back stack.
                startActivity(new Intent(this, MallShopCartActivity2.class));
                break;
            default:
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        //vp
        getImageData();
        //ad
        getAdAutoTv();
        //category
        getCategoryData();
        //store
        getStoreData();
        //goods
        getHotGoods();
    }
}
