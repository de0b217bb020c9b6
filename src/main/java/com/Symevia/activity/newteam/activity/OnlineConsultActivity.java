/*
 * Shows the signed-in user's online consultations as a paged list, with pull-to-refresh, load-more
 * and long-press delete. Each request is sent as a Volley POST whose parameters are joined onto
 * the URL. Replies arrive on listeners that fill one shared list, and the adapter draws from that
 * same list. The field pageNum records the last page that returned items; a refresh, and a reload
 * after a delete, set it back to 1. initView builds the Gson, the parameter maps, the list and the
 * adapter, so it has to run before initData, initEvent or any request.
 */
package com.Symevia.activity.newteam.activity;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.MyOnlineConsultAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.MyOnlineConsultBean;
import com.Symevia.activity.newteam.bean.base.ErrorBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新团队的在线咨询页面
 */

public class OnlineConsultActivity extends NewBaseAct {


    /**
     * These five views are filled and cleared by OnlineConsultActivity_ViewBinding, so they are
     * null before binding and after unbind.
     */
    @BindView(R.id.rv_onlineconsult)
    RecyclerView rvOnlineconsult;
    @BindView(R.id.smar_onlineconsult)
    SmartRefreshLayout smarOnlineconsult;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.frag_online_loadTip)
    LoadingTip frag_online_loadTip;
    @BindView(R.id.consult_online_rl)
    RelativeLayout consult_online_rl;
    /**
     * Every list request reuses this map and overwrites the same four keys, so values from an
     * earlier call never stay behind.
     */
    private Map<String, String> onlineConsultMaps;
    private Gson mGson;
    /**
     * The adapter holds this same instance, so the code changes it in place and calls
     * notifyDataSetChanged instead of replacing it.
     */
    private List<MyOnlineConsultBean> myOnlineConsultBeanList;
    private MyOnlineConsultAdapter myOnlineConsultAdapter;
    /**
     * Reused by each delete; the ids key holds only the id of the row being deleted.
     */
    private Map<String, String> deleteLMap;
    private MyOnlineConsultBean myOnlineConsultBean;
    private String id,userId,doctorId;
    /**
     * pageSize is sent with every list request, so a full page holds up to 10 rows.
     */
    private int pageNum = 1,
            pageSize = 10;
    /**
     * Set in initView and cleared in onDestroy, so other code sees null once this screen is
     * destroyed.
     */
    public static OnlineConsultActivity instance;

    /**
     * 长按删除
     */
    private void deleteL(final int position) {
        // position comes from the long-pressed row and is read at delete time, so it must still be
        // a valid index into the current list.
        myOnlineConsultBean = myOnlineConsultBeanList.get(position);
        id = myOnlineConsultBean.getId();
        deleteLMap.put("sid", "123");
        deleteLMap.put("ids", id);
        // The parameters are joined into a query string and appended to the delete endpoint.
        String linkString = AlipayCore.createLinkString(deleteLMap);
        String urlstr = AppConfig.USER_DELETEONLINE + linkString;
        ELogUtil.elog_error("删除在线咨询路径：" + urlstr);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, urlstr, new Response.Listener<String>() {

            @Override
            public void onResponse(String json) {
                ELogUtil.elog_error("数据为：" + json);

                try {
                    //判断是否 存在error
                    String error = (String) SocializeUtils.jsonToMap(json).get("error");
                    if (!TextUtils.isEmpty(error)) {
                        XToastUtils.showShort(error);
                        return;
                    }
                    String mResult;
                    ResultBean resultBean = mGson.fromJson(json, ResultBean.class);
                    String result = resultBean.getResult();
                    // Only result "1" counts as success. The reload goes back to page 1, which
                    // replaces the list.
                    if ("1".equals(result)) {
                        //删除成功后刷新列表
                        pageNum = 1;
                        getOnlineConsultList(userId, pageNum);
                        mResult = "删除成功";
                    } else {
                        mResult = "删除失败";
                    }
                    XToastUtils.showShort(mResult);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));

    }

    /**
     * 长按的dialog
     */
    private void dialogL(final int position) {
        // Only the confirm button calls deleteL; both buttons dismiss the dialog first.
        CustomDialog.Builder builder = new CustomDialog.Builder(OnlineConsultActivity.this);
        builder.setMessage("确认要删除该条在线咨询吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteL(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlineconsult;
    }

    /**
     * The parameter pageNum hides the field of the same name. Page 1 replaces the list. A later
     * page is appended, and only then does it move the field forward. For example, with the field
     * at 2, load-more asks for page 3; ten rows append and the field becomes 3, while an empty
     * reply shows a toast and leaves it at 2, so the next load-more asks for page 3 again.
     */
    public void getOnlineConsultList(String userId, final int pageNum) {

        onlineConsultMaps.put("sid", "123");
        onlineConsultMaps.put("userId", userId);
        onlineConsultMaps.put("pageNum", String.valueOf(pageNum));
        onlineConsultMaps.put("pageSize", String.valueOf(pageSize));
        // The filtered copy of the map is what goes into the URL, not onlineConsultMaps itself.
        Map<String, String> newonlineConsultMaps = AlipayCore.paraFilter(onlineConsultMaps);
        String linkString = AlipayCore.createLinkString(newonlineConsultMaps);
        String urlstr = AppConfig.ONLINECONSULTLIST + linkString;
        ELogUtil.elog_error("我的在线咨询路径的结果展示： " + urlstr);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, urlstr, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {

                ELogUtil.elog_error("我的在线咨询路径的结果展示  ： " + json);

                // A JSON object body containing the text "error" is read as an ErrorBean. Any other
                // body must be a JSON array of MyOnlineConsultBean.
                if (json.trim().startsWith("{") && json.contains("error")) {
                    // 2.失败 给出提示
                    ErrorBean errorBean = mGson.fromJson(json, ErrorBean.class);
                    XToastUtils.showShort(errorBean.getError());
                } else {
                    //3.成功数据  后续操作
                    Type type = new TypeToken<List<MyOnlineConsultBean>>() {
                    }.getType();
                    List<MyOnlineConsultBean> listonlineConsult = mGson.fromJson(json, type);
                    ELogUtil.elog_error("搜索自动展示内容的条数  ： " + listonlineConsult.size());
                    // Only a non-empty reply reaches the show branch; an empty array falls through
                    // to the no-data handling.
                    if (listonlineConsult.size() > 0 && listonlineConsult != null) {
                        if (pageNum == 1) {
                            myOnlineConsultBeanList.clear();
                            myOnlineConsultBeanList.addAll(listonlineConsult);
                        } else if (pageNum > 1) {
                            myOnlineConsultBeanList.addAll(listonlineConsult);
                            OnlineConsultActivity.this.pageNum = pageNum;
                        }
                        // The list containers are made visible again here because the offline path
                        // in initData hides them.
                        frag_online_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        smarOnlineconsult.setVisibility(View.VISIBLE);
                        consult_online_rl.setVisibility(View.VISIBLE);
                        myOnlineConsultAdapter.notifyDataSetChanged();
                    } else {
                        //没有数据
                        if (pageNum == 1) {
                            frag_online_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            smarOnlineconsult.setVisibility(View.GONE);
                        } else if (pageNum > 1) {
                            XToastUtils.showShort("没有更多在线咨询啦~~");
                        }
                    }
                }
                // The loading dialog is cancelled whichever branch ran; the error listener below
                // does the same for network failures.
                LoadingDialog.cancelDialogForLoading();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                LoadingDialog.cancelDialogForLoading();
            }
        }));

    }

    @Override
    public void initData() {
        // When offline at start, the list is hidden and the tip offers a reload. The reload
        // retries with the current pageNum, and only when the network is back and userId is set.
        if (!CommonUtil.isNetworkAvailable(OnlineConsultActivity.this)) {
            frag_online_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            smarOnlineconsult.setVisibility(View.GONE);
            consult_online_rl.setVisibility(View.GONE);

            frag_online_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean networkAvailable = CommonUtil.isNetworkAvailable(OnlineConsultActivity.this);
                    if (networkAvailable) {
                        if (!StringUtils.isEmpty(userId)) {
                            LoadingDialog.showDialogForLoading(OnlineConsultActivity.this);
                            getOnlineConsultList(userId, pageNum);
                        } else {
                            XToastUtils.showShort("请登录");
                            return;
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            //网络ok
            if (!StringUtils.isEmpty(userId)) {
                LoadingDialog.showDialogForLoading(this);
                getOnlineConsultList(userId, pageNum);
            } else {
                XToastUtils.showShort("请登录");
                return;
            }
        }

    }

    @Override
    public void initEvent() {
        //下拉刷新、上拉加载
        smarOnlineconsult.setDisableContentWhenRefresh(true);
        smarOnlineconsult.setDisableContentWhenLoading(true);
        smarOnlineconsult. setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The loading animation is ended after 2 seconds, while a background thread waits
                // the same 2 seconds. The request is then started back on the UI thread, where the
                // shared parameter map and pageNum are also used.
                smarOnlineconsult.finishLoadmore(2000);
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The page passed here is one past the field, so the field moves
                                // forward only if that page returns rows.
                                if (myOnlineConsultAdapter != null) {
                                    // The next page is requested; the page number only moves on
                                    // once that page returns items, which are appended.
                                    getOnlineConsultList(userId, pageNum + 1);
                                }
                            }
                        });
                    }
                }.start();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smarOnlineconsult.finishRefresh(2000);
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (myOnlineConsultAdapter != null) {
                                    // Resetting to page 1 makes the reply clear the list and
                                    // refill it from the first page.
                                    pageNum = 1;
                                    getOnlineConsultList(userId, pageNum);
                                }
                            }
                        });
                    }
                }.start();

            }
        });
        //返回
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //长按删除
        myOnlineConsultAdapter.setOnLItemListener(new MyOnlineConsultAdapter.OnLItemListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                dialogL(position);
            }
        });

    }

    @Override
    public void initView() {
        // The static reference points at the newest instance, since this runs each time the screen
        // is created.
        instance=this;
        // userId comes from the starting Intent; if it is absent, initData shows a login toast and
        // no list request is made.
        userId = getIntent().getStringExtra("userId");
        mGson = new Gson();
        myOnlineConsultBeanList = new ArrayList<>();
        onlineConsultMaps = new HashMap<>();
        deleteLMap = new HashMap<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvOnlineconsult.setLayoutManager(linearLayoutManager);
        // The adapter is given the same list object that the response handlers clear and fill.
        myOnlineConsultAdapter = new MyOnlineConsultAdapter(this, myOnlineConsultBeanList);
        rvOnlineconsult.setAdapter(myOnlineConsultAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points here, so a newer instance that set it
        // is not cleared.
        if (instance == this) {
            instance = null;
        }
    }


}
