/*
 * Runs the home screen. It loads four home-feed data sets over Volley: carousel images, a doctor
 * list, news bulletins and recommended doctors. Each response refills one of the lists held by a
 * single HomeRecyclerAdapter, and the same four requests run again on pull-to-refresh or on the
 * loading tip's reload. initView must run before initData or any request, because it creates the
 * lists, maps, Gson and adapter that the response callbacks write into. It also asks for the
 * overlay permission and then adds a FloatView to the window manager; tapping that view toggles a
 * popup of shortcut icons. onDestroy undoes the receiver registration, the pending float post and
 * the added float view.
 */
package com.Symevia.activity.newteam.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Place_SearchActiviiity;
import com.Symevia.activity.activity.Tel_Consult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.DoctorRecommendBean;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.HomeRecyclerAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.DocBean;
import com.Symevia.activity.newteam.bean.homeact.HomeVpImgBean;
import com.Symevia.activity.newteam.bean.homeact.HosBean;
import com.Symevia.activity.newteam.bean.homeact.NewsDataBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.Symevia.activity.view.FloatView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens for pull-to-refresh through onRefresh, and for clicks on the popup's circle icons
 * through onClick.
 */
public class HomeMainActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * ACTION_REFRESH is the only action the broadcast receiver is registered for, and
     * ACTION_REFRESH_INT names the int extra that getNewsReceiver reads from it.
     */
    public static final String ACTION_REFRESH = "HomeMainActivity_action_refresh";
    public static final String ACTION_REFRESH_INT = "HomeMainActivity_action_refresh_int";
    /**
     * These codes are matched against the ACTION_REFRESH_INT extra in getNewsReceiver.
     */
    public static final int REGISTER = 3;
    public static final int LOGIN_OUT = 2;
    public static final int LOGIN_IN = 1;
    /**
     * Set in initView from the default display width; because it is static, it holds whatever
     * value was written last by any instance.
     */
    public static int width;
    private LinearLayoutManager linearLayoutManager;
    private HomeRecyclerAdapter homeRecyclerAdapter;
    @BindView(R.id.mainact_recycler_refresh)
    SwipeRefreshLayout mainact_recycler_refresh;
    @BindView(R.id.mainact_recycler)
    RecyclerView mainact_recycler;
    @BindView(R.id.main_act_search_et)
    EditText main_act_search_et;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.mainact_search_rl)
    RelativeLayout mainact_search_rl;
    @BindView(R.id.all_ll)
    FrameLayout overall;

    /**
     * These lists are handed to the adapter by reference in initView, so the responses clear and
     * refill them in place and then call notifyDataSetChanged instead of building a new adapter.
     */
    private HosBean mHosBean;
    private List<HosBean.TngouBean> tngouBeanList;
    private List<DocBean> docBeanList;
    private List<NewsDataBean> newsDataBeanList;
    private List<HomeVpImgBean> vpList;
    private Gson mGson;
    private WindowManager mWindowMgr;


    private Map<String, String> hosLocationMap;
    /**
     * adMap holds the query parameters for the bulletin request; it is turned into a query string
     * on each call.
     */
    private Map<String, String> adMap;
    private List<DoctorRecommendBean> doctorRecommendBeanList;
    private List<DoctorRecommendBean.DoctorListBean> doctorListBeanlist;
    private DoctorRecommendBean doctorRecommendBean;
    private Map<String, String> docRecommentmaps;//推薦醫生首页参数
    private String keywords;//搜索关键词

    /**
     * The popup of shortcut icons, built in initView and shown or hidden by taps on the float
     * view.
     */
    private PopupWindow mPopupWindow;


    private MyBroadcast myBroadcast;

    // 浮动窗口
    private WindowManager.LayoutParams wmParams;
    /**
     * Stays null until showFloatingWindow runs; onDestroy removes it from mWindowMgr only when it
     * is non-null.
     */
    private FloatView mFloatView;
    /**
     * Posts the delayed showFloatingWindow after the permission is granted; onDestroy clears it so
     * that post cannot fire after the activity is gone.
     */
    private final Handler mFloatHandler = new Handler();

    /**
     * On API 23 and above without overlay permission, shows a dialog that opens the overlay
     * settings with request code 1, which onActivityResult checks. Otherwise, including every
     * device below API 23, it adds the float view immediately.
     */
    private void checkPemission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            new AlertDialog.Builder(this).setTitle("开启悬浮球").setMessage("请开启应用管理中开启E号通的悬浮窗权限").setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        // Request code 1 must match the check in onActivityResult; if the settings
                        // screen cannot be opened, the exception is only logged and the dialog
                        // stays up.
                        startActivityForResult(intent, 1);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();

        } else {

            showFloatingWindow();
        }
    }

    /**
     * Sends all six icons in the popup layout to this activity's onClick, which chooses the
     * destination by view id.
     */
    private void initCircleView(View view) {

        ImageView centerIv = (ImageView) view.findViewById(R.id.center_iv);
        ImageView iv1 = (ImageView) view.findViewById(R.id.iv_1);
        ImageView iv2 = (ImageView) view.findViewById(R.id.iv_2);
        ImageView iv3 = (ImageView) view.findViewById(R.id.iv_3);
        ImageView iv4 = (ImageView) view.findViewById(R.id.iv_4);
        ImageView iv5 = (ImageView) view.findViewById(R.id.iv_5);


        centerIv.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_homeact_layout;
    }

    /**
     * Search icon: opens Tel_Consult with TAG "keywords" and the current text of the search box,
     * which may be empty.
     */
    @OnClick({R.id.main_mall_search_do_iv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.main_mall_search_do_iv:
                Intent intent = new Intent(HomeMainActivity.this, Tel_Consult.class);
                intent.putExtra("TAG", "keywords");
                keywords = main_act_search_et.getText().toString();
                intent.putExtra("keywords", keywords);
                startActivity(intent);
                break;
        }
    }


    /**
     * Turns the refresh spinner off 2 s after it is called. Every request that calls it schedules
     * its own runnable, so the spinner stops about 2 s after the first of them finishes.
     */
    public void closeRefresh() {
        mainact_recycler_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is checked again because the runnable runs 2 s later, when the field
                // may already have been cleared.
                if (mainact_recycler_refresh != null) {
                    mainact_recycler_refresh.setRefreshing(false);
                }
            }
        }, 2000);//延迟2秒

    }

    //    首页轮播图接口
    public void getAutoPic() {

        // sid is fixed at 123 and appended directly to the base URL constant.
        String url = AppConfig.VERSION_GETINFOCAROUSEL + "sid=123";
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resMsg) {
                        ELogUtil.elog_error("数据为：" + resMsg);
                        try {

                            // The TypeToken keeps the generic element type, so Gson builds
                            // HomeVpImgBean objects rather than untyped maps.
                            Type type = new TypeToken<List<HomeVpImgBean>>() {
                            }.getType();
                            // vpList is null only if initView has not run; in that case the tip
                            // shows the empty state.
                            if (vpList != null) {
                                vpList.clear();
                                // If parsing throws, the list has already been cleared, so the
                                // carousel shows empty; the catch below shows the error tip.
                                vpList.addAll(mGson.fromJson(resMsg, type));

                                // Only this request updates the loading tip and makes the refresh
                                // layout and search bar visible again after initData hid them
                                // while offline, so the page reappears only when the carousel
                                // loads.
                                homeRecyclerAdapter.notifyDataSetChanged();
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                mainact_recycler_refresh.setVisibility(View.VISIBLE);
                                mainact_search_rl.setVisibility(View.VISIBLE);
                            } else {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // If parsing throws after the clear, the carousel stays empty and the
                            // tip switches to its error state with a reload action.
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                        } finally {
                            // Runs on both the parse-success and parse-failure paths, so the
                            // spinner and the loading dialog are always cleared once a response
                            // arrives.
                            closeRefresh();

                            // Of the four requests, only the carousel request dismisses the
                            // loading dialog shown by initData or reLoad, on both its success and
                            // its error path.
                            LoadingDialog.cancelDialogForLoading();
                        }

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        closeRefresh();

                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        LoadingDialog.cancelDialogForLoading();
                    }
                }));

    }

    //   推薦醫生首页接口
    public void getDocData() {

        // Same pattern as getAutoPic, but a failure leaves the loading tip and visibility
        // unchanged.
        String url = AppConfig.VERSION_SELECTPOSTDOCTOR + "sid=123";
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resMsg) {
                        ELogUtil.elog_error("数据为：" + resMsg);

                        try {
                            Type type = new TypeToken<List<DocBean>>() {
                            }.getType();

                            if (docBeanList != null) {
                                docBeanList.clear();
                                docBeanList.addAll(mGson.fromJson(resMsg, type));
                                homeRecyclerAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            // A parse failure is only logged; if the list was already cleared, the
                            // doctor section shows empty.
                            e.printStackTrace();
                        } finally {
                            closeRefresh();
                        }

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        closeRefresh();
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                }));

    }

    //    医院列表 距离
    public void getHosDistance(double lat, double lon) {

        // tngouBeanList must already exist, so this needs initView to have run; an empty list
        // returns at once.
        if (tngouBeanList.isEmpty()) {
            return;
        }
        for (HosBean.TngouBean tngouBean : tngouBeanList) {
            // Formats the distance from the given lat/lon to each hospital's x/y and stores the
            // string on the bean, where the adapter can read it.
            String s = Utils.formatDistance(lat, lon, tngouBean.getX(), tngouBean.getY());

            tngouBean.setDistance(s);
        }

    }

    //查询系统公告
    public void getNewsData() {
        // put replaces the previous sid value, so calling this repeatedly does not grow the map.
        adMap.put("sid", "123");
        // paraFilter filters the map, and createLinkString joins the result into the query string
        // appended to the bulletin URL.
        Map<String, String> s1 = AlipayCore.paraFilter(adMap);

        String s = AlipayCore.createLinkString(s1);
        String url = AppConfig.VERSION_NEWSBULLETINLIST + s;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resMsg) {
                        ELogUtil.elog_error("数据为：" + resMsg);

                        try {
                            Type type = new TypeToken<List<NewsDataBean>>() {
                            }.getType();
                            if (newsDataBeanList != null) {
                                newsDataBeanList.clear();
                                newsDataBeanList.addAll(mGson.fromJson(resMsg, type));

                                homeRecyclerAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            closeRefresh();

                        }

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        closeRefresh();

                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                }));
    }

    public void getNewsReceiver(Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }

        // A missing extra defaults to 0, which matches none of LOGIN_IN, LOGIN_OUT or REGISTER.
        int intExtra = intent.getIntExtra(ACTION_REFRESH_INT, 0);
        switch (intExtra) {

            case LOGIN_IN:

                break;
            case LOGIN_OUT:
                break;
            case REGISTER:


                break;
        }
    }

    //推薦向醫生接口
    public void getRecommendDoc() {
        // Builds the query the same way as getNewsData, from its own map with sid put in.
        docRecommentmaps.put("sid", "123");

        Map<String, String> s = AlipayCore.paraFilter(docRecommentmaps);
        String s1 = AlipayCore.createLinkString(s);
        String url = AppConfig.SYMEVIA_RECOMMEND + s1;

        ELogUtil.elog_error("人气榜数据 路径 ：" + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resMsg) {
                        ELogUtil.elog_error("人气榜数据为：" + resMsg);

                        // Any body containing the substring "error" is parsed as a JSON object,
                        // and its "error" value is shown as a toast instead of the list.
                        if (resMsg.contains("error")) {
                            Map<?, ?> maps = SocializeUtils.jsonToMap(resMsg);
                            XToastUtils.showShort((String) maps.get("error"));
                            return;
                        }
                        doctorRecommendBean = mGson.fromJson(resMsg, DoctorRecommendBean.class);
                        // An empty doctor list shows a toast and returns before the clear, so the
                        // previously shown recommendations stay on screen.
                        if (doctorRecommendBean.getDoctorList().size() <= 0) {
                            XToastUtils.showShort("暂无推荐医生");
                            return;
                        }

                        // 刷新时先清空，避免重复
                        doctorListBeanlist.clear();
                        doctorListBeanlist.addAll(doctorRecommendBean.getDoctorList());
                        ELogUtil.elog_error("人气榜数据 ：" + doctorListBeanlist.size());

                        homeRecyclerAdapter.notifyDataSetChanged();


                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        closeRefresh();
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                }));
    }


    /**
     * Sets the reload handler first, so the error tip can retry. Offline, it shows the error tip
     * and hides the list and search bar. Online, it shows the loading dialog and starts all four
     * requests at once; their responses arrive in any order, and each one notifies the shared
     * adapter.
     */
    @Override
    public void initData() {

        frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
            @Override
            public void reLoad() {
                // Connectivity is checked again on each reload, and a toast is shown instead of
                // the requests when the device is offline.
                if (CommonUtil.isNetworkAvailable(HomeMainActivity.this)) {
                    LoadingDialog.showDialogForLoading(HomeMainActivity.this);
                    getAutoPic();
                    getDocData();
                    getNewsData();
                    getRecommendDoc();
                } else {
                    XToastUtils.showShort("请连接网络....");
                }
            }
        });
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mainact_recycler_refresh.setVisibility(View.GONE);
            mainact_search_rl.setVisibility(View.GONE);
        } else {
            LoadingDialog.showDialogForLoading(this);
            getAutoPic();
            getDocData();
            getNewsData();
            getRecommendDoc();

        }
    }

    @Override
    public void initEvent() {
        mainact_recycler_refresh.setOnRefreshListener(this);
        main_act_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action opens the same Tel_Consult screen as the search
                // icon. Returning false leaves the event unconsumed, so the default editor
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(HomeMainActivity.this, Tel_Consult.class);
                    intent.putExtra("TAG", "keywords");
                    keywords = main_act_search_et.getText().toString();
                    intent.putExtra("keywords", keywords);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so both calls happen once per activity
        // instance.
        registMyreceiver();//注册广播
        mWindowMgr = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mGson = new Gson();
        tngouBeanList = new ArrayList<>();
        docBeanList = new ArrayList<>();
        newsDataBeanList = new ArrayList<>();
        vpList = new ArrayList<>();
        hosLocationMap = new HashMap<>();
        adMap = new HashMap<>();
        doctorRecommendBeanList = new ArrayList<>();
        doctorListBeanlist = new ArrayList<>();
        docRecommentmaps = new HashMap<>();


        mPopupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main02, null, false);
        initCircleView(view);
        // The popup is 400 by 400 pixels and focusable, with the circle layout whose icons were
        // wired just above.
        mPopupWindow = new PopupWindow(view, 400, 400, true);

        // The adapter gets the same list instances that the four requests clear and refill.
        homeRecyclerAdapter = new HomeRecyclerAdapter(this, tngouBeanList, docBeanList, vpList, newsDataBeanList, doctorListBeanlist);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        mainact_recycler.setLayoutManager(linearLayoutManager);
        mainact_recycler.setAdapter(homeRecyclerAdapter);
//   设置下拉刷新样式
        mainact_recycler_refresh.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Written to the static width field that other code can read as HomeMainActivity.width.
        width = wm.getDefaultDisplay().getWidth();
        // Called last, after the popup exists, because a tap on the float view shows mPopupWindow
        // anchored to mainact_recycler.
        checkPemission();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 comes from checkPemission; below API 23 the result is ignored.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
                    // The float view is added 2 s later through mFloatHandler, whose pending posts
                    // onDestroy removes.
                    mFloatHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showFloatingWindow();
                        }
                    }, 2000);
                }
            }
        }

    }

    /**
     * Each icon starts its screen, and the popup is then dismissed for any id. iv_2 and iv_4 both
     * open Zhuanbing, with "ball" set to 1 and 0. iv_5 opens Tel_Consult with TAG "zhuanjia".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                Intent intent = new Intent(getApplicationContext(), Zhuanke.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started with the
                // application context rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.iv_2:
                Intent intent2 = new Intent(getApplicationContext(), Zhuanbing.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("ball", 1);

                startActivity(intent2);
                break;
            case R.id.iv_3:
                Intent intent3 = new Intent(getApplicationContext(), Place_SearchActiviiity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent3);
                break;
            case R.id.iv_4:
                Intent intent4 = new Intent(getApplicationContext(), Zhuanbing.class);
                intent4.putExtra("ball", 0);
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent4);

                break;
            case R.id.iv_5:

                Intent intent5 = new Intent(getApplicationContext(), Tel_Consult.class);
                intent5.putExtra("TAG", "zhuanjia");
                intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent5);
                break;

            case R.id.center_iv:
                mPopupWindow.dismiss();
                break;

        }
        // Runs after every click, so the popup closes whichever icon was tapped.
        if (mPopupWindow != null)
            mPopupWindow.dismiss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(myBroadcast);
        // Drops a still-pending delayed showFloatingWindow so it cannot add a view after
        // destruction.
        mFloatHandler.removeCallbacksAndMessages(null);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        if (mFloatView != null) {
            // The float view was added straight to the window manager, so it must be removed there
            // or its window outlives the activity.
            mWindowMgr.removeView(mFloatView);
            mFloatView = null;
        }


    }

    @Override
    public void onRefresh() {
        // Same four requests as initData, but without the loading dialog; the spinner is stopped
        // by closeRefresh.
        getAutoPic();
        getDocData();
        getNewsData();
        getRecommendDoc();
    }

    //注册广播
    public void registMyreceiver() {
        myBroadcast = new MyBroadcast();
        IntentFilter intentFilter = new IntentFilter();

        // Only ACTION_REFRESH broadcasts reach MyBroadcast.
        intentFilter.addAction(ACTION_REFRESH);

        registerReceiver(myBroadcast, intentFilter);
    }

    /**
     * 广播
     */
    class MyBroadcast extends BroadcastReceiver {

        /**
         * As a non-static inner class, it passes each broadcast to this activity's
         * getNewsReceiver.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            getNewsReceiver(intent);

        }
    }

    //    显示悬浮窗
    public void showFloatingWindow() {


        // A new FloatView is created on each call, and its click toggles the popup.
        mFloatView = new FloatView(this);


        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPopupWindow != null) {
                    if (!mPopupWindow.isShowing()) {
                        // Shows the popup at the right edge of the window that holds
                        // mainact_recycler, with no offset.
                        mPopupWindow.showAtLocation(mainact_recycler, Gravity.RIGHT, 0, 0);

                    } else {
                        mPopupWindow.dismiss();

                    }


                }
            }
        });


        int width = mWindowMgr.getDefaultDisplay().getWidth();


        int height = mWindowMgr.getDefaultDisplay().getHeight();

        wmParams = new WindowManager.LayoutParams();
        String m = Build.MODEL.toLowerCase();
        // Models whose lowercased name starts with "mi", "mx" or "m1" get TYPE_TOAST; all others
        // get TYPE_SYSTEM_ALERT.
        if (m.startsWith("mi") || m.startsWith("mx") || m.startsWith("m1")) {//适配Mio4、Mx7
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        wmParams.format = PixelFormat.RGBA_8888;
        // 设置Window flag
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 调整悬浮窗显示的停靠位置为左侧置顶
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;

        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        wmParams.x = 24;
        // With LEFT|TOP gravity, the view starts 24 px from the left at half the screen height;
        // for example, a height of 1920 gives y = 960.
        wmParams.y = height / 2;

//      设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // The view receives the same params object that is passed to addView below.
        mFloatView.setWmParams(wmParams);


        // On API 23 and above, adding an overlay window needs the overlay permission, so this runs
        // only after canDrawOverlays is true or on older versions.
        mWindowMgr.addView(mFloatView, wmParams);
    }


}
