/*
 * Home screen that shows four sections in one RecyclerView: HomeVpImgBean images,
 * HosBean.TngouBean hospitals, DocBean entries and NewsDataBean entries, each loaded by its own
 * Volley GET request. initView creates the shared lists, the adapter and a broadcast receiver.
 * initData then either fires the four loaders or, when offline, shows an error tip whose reload
 * callback retries them. Each loader parses its JSON with Gson, refills its list in place,
 * notifies the adapter and calls closeRefresh so the pull-to-refresh spinner stops. A search field
 * and a search icon both open Tel_Consult with the typed keywords.
 */
package com.Symevia.newteam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.Tel_Consult;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.HomeRecyclerAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.DocBean;
import com.Symevia.newteam.bean.homeact.HomeVpImgBean;
import com.Symevia.newteam.bean.homeact.HosBean;
import com.Symevia.newteam.bean.homeact.NewsDataBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.Utils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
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
 * Implements OnRefreshListener so that a swipe calls onRefresh, which reloads every section at
 * once.
 */
public class HomeMainActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mainact_recycler)
    RecyclerView mainact_recycler;
    @BindView(R.id.mainact_recycler_refresh)
    SwipeRefreshLayout mainact_recycler_refresh;
    private LinearLayoutManager linearLayoutManager;
    private HomeRecyclerAdapter homeRecyclerAdapter;//主界面首页适配器RecyclerAdapter
    /**
     * Last parsed hospital response; only its getTngou list is copied into tngouBeanList.
     */
    private HosBean mHosBean;
    /**
     * Hospitals shown by the adapter; getHosDistance fills in each entry's distance after every
     * load.
     */
    private List<HosBean.TngouBean> tngouBeanList;
    private Gson mGson;
    /**
     * Query parameters for the hospital request. Because the map is a field, each call overwrites
     * the same four keys instead of adding new ones.
     */
    private Map<String, String> hosLocationMap;
    /**
     * Query parameters for the bulletin request, holding only sid.
     */
    private Map<String, String> adMap;
    private List<DocBean> docBeanList;
    private List<NewsDataBean> newsDataBeanList;
    @BindView(R.id.main_act_search_et)
    EditText main_act_search_et;
    /**
     * Last search text sent to Tel_Consult; both the IME search action and the search icon write
     * it.
     */
    private String keywords;
    @BindView(R.id.mainact_search_rl)
    RelativeLayout mainact_search_rl;
    private List<HomeVpImgBean> vpList;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * The only action the receiver is registered for; getNewsReceiver reads LOGIN_IN, LOGIN_OUT or
     * REGISTER from the ACTION_REFRESH_INT extra.
     */
    public static final String ACTION_REFRESH = "HomeMainActivity_action_refresh";
    public static final String ACTION_REFRESH_INT = "HomeMainActivity_action_refresh_int";
    private MyBroadcast myBroadcast;
    public static final int LOGIN_IN = 1;
    public static final int LOGIN_OUT = 2;
    public static final int REGISTER = 3;

    @Override
    protected int setLayout() {
        return R.layout.act_homeact_layout;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        registMyreceiver();
        mGson = new Gson();
        tngouBeanList = new ArrayList<>();
        docBeanList = new ArrayList<>();
        newsDataBeanList = new ArrayList<>();
        vpList = new ArrayList<>();
        hosLocationMap = new HashMap<>();
        adMap = new HashMap<>();
        // The four lists are passed to the adapter once. Every loader later refills them with
        // clear and addAll, never reassigning the fields, and then calls notifyDataSetChanged.
        homeRecyclerAdapter = new HomeRecyclerAdapter(this, tngouBeanList, docBeanList,
                vpList, newsDataBeanList);
        // Built with the application context rather than the activity.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        mainact_recycler.setAdapter(homeRecyclerAdapter);
        mainact_recycler.setLayoutManager(linearLayoutManager);
        mainact_recycler_refresh.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);

    }

    @Override
    public void initData() {
        // When offline, the list and search bar are hidden and only the error tip stays visible
        // until a reload succeeds.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mainact_recycler_refresh.setVisibility(View.GONE);
            mainact_search_rl.setVisibility(View.GONE);
            // The retry checks the network again. getAutoPic's success callback is what sets the
            // tip to finish and shows the list and search bar again.
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean networkAvailable = CommonUtil.isNetworkAvailable(HomeMainActivity.this);
                    if (networkAvailable) {
                        LoadingDialog.showDialogForLoading(HomeMainActivity.this);
                        getAutoPic();
                        getHosData();
                        getDocData();
                        getNewsData();
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });

        } else {
            // The loading dialog shown here is cancelled only in getAutoPic's callbacks, so it
            // closes when that request ends even if the other three are still pending.
            LoadingDialog.showDialogForLoading(this);
            getAutoPic();
            getHosData();
            getDocData();
            getNewsData();
        }
    }

    @Override
    public void initEvent() {
        mainact_recycler_refresh.setOnRefreshListener(this);
        main_act_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action opens Tel_Consult; returning false lets the editor
                // still apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 判断是否是EditorInfo的回车类型
                    Intent it = new Intent(HomeMainActivity.this, Tel_Consult.class);
                    // TAG carries the literal "keywords", and the keywords extra carries the typed
                    // text, which may be empty.
                    it.putExtra("TAG", "keywords");
                    keywords = main_act_search_et.getText().toString();
                    it.putExtra("keywords", keywords);
                    startActivity(it);
                }
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.main_mall_meg})
    public void onClick(View view) {
        // Only main_mall_meg is bound to this handler; it opens NewMyMessageActivity.
        switch (view.getId()) {
            case R.id.main_mall_meg:
                startActivity(new Intent(this, NewMyMessageActivity.class));
                break;
        }
    }

    //自动获取首页图片
    public void getAutoPic() {
        // Queue instance obtained with the application context; all four loaders add their
        // requests through it.
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, AppConfig.VERSION_GETINFOCAROUSEL + "sid=123", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                // Any parse or list error is caught and printed, and the finally block still stops
                // the spinner and closes the dialog.
                try {
                    Type type = new TypeToken<List<HomeVpImgBean>>() {
                    }.getType();
                    // After a successful load the tip becomes finish and the list and search bar
                    // are shown. This is the only loader that restores them after the offline
                    // state.
                    if (vpList != null) {
                        vpList.clear();
                        vpList.addAll(mGson.fromJson(response, type));
                        homeRecyclerAdapter.notifyDataSetChanged();
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mainact_recycler_refresh.setVisibility(View.VISIBLE);
                        mainact_search_rl.setVisibility(View.VISIBLE);
                    } else {
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeRefresh();
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is closed and a network error hint is shown, but the list
                // keeps whatever visibility it had.
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });

        hbBolly.addToRequestQueue(sq);
    }

    //附近医院获取
    public void getHosData() {
        // Coordinates come from MyApplication's hos_longitude and hos_latitude, and the request
        // asks for page 1 with 3 rows.
        hosLocationMap.put("x", "" + MyApplication.hos_longitude);
        hosLocationMap.put("y", "" + MyApplication.hos_latitude);
        hosLocationMap.put("page", "1");
        hosLocationMap.put("rows", "3");
        // paraFilter and createLinkString turn the map into the query string appended to the
        // hospital endpoint.
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(hosLocationMap));
        String url = "http://www.tngou.net/api/hospital/location?" + params;
        ELogUtil.elog_error("医院地址url：" + url);

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // tngouBeanList is replaced with the parsed entries. Each entry's distance is
                    // then computed from the same coordinates used in the query before the adapter
                    // is notified.
                    mHosBean = mGson.fromJson(response, HosBean.class);
                    homeRecyclerAdapter.notifyDataSetChanged();
                    if (tngouBeanList != null) {
                        tngouBeanList.clear();
                        tngouBeanList.addAll(mHosBean.getTngou());
                        getHosDistance(MyApplication.hos_longitude, MyApplication.hos_latitude);
                        homeRecyclerAdapter.notifyDataSetChanged();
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
                // Unlike the other loaders, a failure here shows no error hint; it only stops the
                // spinner.
                closeRefresh();
            }
        });

        hbBolly.addToRequestQueue(sq);
    }

    //返回每个医院，离我当前的距离
    public void getHosDistance(double longitude, double latitude) {
        // Utils.formatDistance receives the given longitude and latitude first and the hospital's
        // x and y second, and the result is stored on each bean. An empty list leaves nothing to
        // update.
        if (!tngouBeanList.isEmpty()) {
            for (HosBean.TngouBean tngouBean : tngouBeanList) {
                tngouBean.setDistance(Utils.formatDistance(longitude, latitude, tngouBean.getX(), tngouBean.getY()));
            }
        }
    }

    //获取明星医生接口
    public void getDocData() {
        // Same pattern as getAutoPic, but it neither changes the status tip nor closes the loading
        // dialog.
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, AppConfig.VERSION_SELECTPOSTDOCTOR + "sid=123", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<DocBean>>() {
                    }.getType();
                    if (docBeanList != null) {
                        docBeanList.clear();
                        docBeanList.addAll(mGson.fromJson(response, type));
                        homeRecyclerAdapter.notifyDataSetChanged();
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

    //获取信息播报接口
    public void getNewsData() {
        // Only sid is put in adMap, so repeated calls rebuild the same query.
        adMap.put("sid", "123");
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(adMap));
        String storeUrl = AppConfig.VERSION_NEWSBULLETINLIST + params;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, storeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<NewsDataBean>>() {
                    }.getType();
                    if (newsDataBeanList != null) {
                        newsDataBeanList.clear();
                        newsDataBeanList.addAll(mGson.fromJson(response, type));
                        homeRecyclerAdapter.notifyDataSetChanged();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in registMyreceiver, which initView calls.
        unregisterReceiver(myBroadcast);
    }

    //注册接收器
    public void registMyreceiver() {
        //注册广播
        myBroadcast = new MyBroadcast();
        // Broadcasts with any other action never reach MyBroadcast.
        IntentFilter ifilter = new IntentFilter();//注册广播
        ifilter.addAction(ACTION_REFRESH);
        registerReceiver(myBroadcast, ifilter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns all four loaders without showing the loading dialog; each one
        // calls closeRefresh when it finishes.
        getAutoPic();
        getHosData();
        getDocData();
        getNewsData();
    }

    /**
     * Inner, non-static receiver, so it can call getNewsReceiver on the enclosing activity.
     */
    class MyBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getNewsReceiver(intent);
        }
    }

    //广播接收器接收登陆成功和退出成功状态
    public void getNewsReceiver(Intent intent) {
        if (intent != null) {
            // A missing extra reads as 0, which matches none of LOGIN_IN (1), LOGIN_OUT (2) or
            // REGISTER (3).
            int refreshInt = intent.getIntExtra(ACTION_REFRESH_INT, 0);
            switch (refreshInt) {
                case LOGIN_IN:

                    break;
                case LOGIN_OUT:

                    break;
                case REGISTER:

                    break;
            }
        }
    }

    public void closeRefresh() {
        // Up to four loaders call this per refresh, and each posts its own runnable. The spinner
        // therefore stops 2000 ms after the first one finishes.
        mainact_recycler_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the field having been cleared before the delayed runnable runs.
                if (mainact_recycler_refresh != null) {
                    mainact_recycler_refresh.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @OnClick({R.id.main_mall_search_do_iv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.main_mall_search_do_iv:
                Intent it = new Intent(HomeMainActivity.this, Tel_Consult.class);
                it.putExtra("TAG", "keywords");
                keywords = main_act_search_et.getText().toString();
                it.putExtra("keywords", keywords);
                startActivity(it);
                break;
        }
    }
}
