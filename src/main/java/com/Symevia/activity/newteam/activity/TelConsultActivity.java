/*
 * Shows the user's phone consultations as a paged list that can be refreshed, extended and pruned
 * by long-press deletion. initView creates the shared list, request maps, Gson, adapter and
 * handler that initData and initEvent then use. initData checks the network and userId and then
 * calls getTelConsultList for page pageNum; the response replaces the rows for page 1 or appends
 * them for later pages. Pull-to-refresh sets pageNum to 1, load-more raises it by one, and an
 * empty or failed later page lowers it again. Deletion runs from dialogP to deleteP; a "pass" of
 * "true" in the XML reply sends message 292 to myHandler, which reloads from page 1 through
 * initData.
 */
package com.Symevia.activity.newteam.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.MyTelConsultAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.MyTelConsultBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 我的电话咨询
 */
public class TelConsultActivity extends NewBaseAct {
    @BindView(R.id.rv_telconsult)
    RecyclerView rvTelconsult;
    @BindView(R.id.smar_telconsult)
    SmartRefreshLayout smarTelconsult;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Set in initView to the last created instance; cleared in onDestroy.
     */
    public static TelConsultActivity instance;
    @BindView(R.id.frag_loadTip)
    LoadingTip frag_loadTip;
    @BindView(R.id.consult_call_rl)
    RelativeLayout consult_call_rl;
    private MyTelConsultAdapter myTelConsultAdapter;         // RecyclerView电话咨询适配器
    private List<MyTelConsultBean> myTelConsultBeanList;       // 列表
    /**
     * The row chosen in deleteP; its id is copied into id and sent as "ids".
     */
    private MyTelConsultBean myTelConsultBean;

    /**
     * Reused by every list request; each call overwrites the same four keys, so no value from an
     * earlier page remains.
     */
    private Map<String, String> telConsultMap;      // 咨询Map请求参数
    /**
     * Reused by every delete request in the same way, with keys sid, ids and userId.
     */
    private Map<String, String> deletePMap;     // 删除
    private String userId;

    private String id;
    /**
     * 1-based page last requested. Refresh and a successful delete set it to 1, load-more
     * increments it before requesting, and an empty or failed later page sets it back to loadPage
     * - 1.
     */
    private int pageNum = 1;
    /**
     * Sent as pageSize on every list request and never changed.
     */
    private int pageSize = 10;
    private Gson mGson;
    private String key;
    /**
     * Created in initView with the no-argument constructor, so it handles messages on the looper
     * of the thread that ran initView.
     */
    private Handler myHandler;

    // 删除Dialog提示
    private void dialogP(final int position) {
        // Only the positive button calls deleteP, passing the same adapter position; the negative
        // button just closes the dialog and changes nothing.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认要删除该条电话咨询吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteP(position);
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_telconsult;
    }

    /**
     * Reads the row at position from myTelConsultBeanList, so position must be inside the list's
     * current range or get throws IndexOutOfBoundsException. The row's id, sid and userId become
     * query parameters appended to AppConfig.USER_DELETEPHONE.
     */
    public void deleteP(final int position) {
        myTelConsultBean = myTelConsultBeanList.get(position);
        id = myTelConsultBean.getId();
        deletePMap.put("sid", "123");
        deletePMap.put("ids", id);
        deletePMap.put("userId", userId);
        String linkString = AlipayCore.createLinkString(deletePMap);
        String path = AppConfig.USER_DELETEPHONE + linkString;

        // The reply is walked event by event until END_DOCUMENT. Only the text of a "pass" tag
        // changes anything: "true" gives a success toast and a reload, "false" gives a failure
        // toast, and any other text does nothing.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new XmlGetRequest(
                path, new Response.Listener<XmlPullParser>() {
            int eventType = 0;

            public void onResponse(XmlPullParser parser) {
                try {
                    eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("errorCode".equals(parser.getName())) {
                                    String errorCode = parser.nextText();
                                } else if ("pass".equals(parser.getName())) {
                                    String pass = parser.nextText();
                                    if (pass.equals("true")) {
                                        XToastUtils.showLong("删除成功");

                                        // The reload is not started here; the thread only posts
                                        // message 292, and myHandler runs handleMessage on its own
                                        // looper, where pageNum is reset and initData runs.
                                        new Thread() {
                                            public void run() {
                                                Message msg = new Message();
                                                msg.what = 292;
                                                myHandler.sendMessage(msg);
                                            }
                                        }.start();

                                    } else if (pass.equals("false")) {
                                        XToastUtils.showLong("删除失败");
                                    }
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                break;
                        }
                        eventType = parser.next();
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(TelConsultActivity.this, error);
            }
        }));
    }

    // 请求电话咨询列表
    public void getTelConsultList(final String userId, final int loadPage) {
        // loadPage is sent as pageNum and is not stored here; callers update the pageNum field
        // themselves before calling.
        telConsultMap.put("sid", "123");
        telConsultMap.put("userId", userId);                        // 用户ID
        telConsultMap.put("pageNum", String.valueOf(loadPage));     // 当前页数
        telConsultMap.put("pageSize", String.valueOf(pageSize));    // 每页显示条数
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(telConsultMap));
        String strPath = AppConfig.TELCONSULTLIST + params;

        ELogUtil.elog_error("我的电话咨询路径： " + strPath);

        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, strPath,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ELogUtil.elog_error("我的电话咨询路径的结果展示  ： " + response);
                                // 拉取数据
                                if (response.trim().startsWith("{") && response.contains("error")) {
                                    // A JSON object reply containing "error" takes this branch and
                                    // is read as a JSON object with an "error" key.
                                    String error = (String) SocializeUtils.jsonToMap(response).get("error");
                                    XToastUtils.showShort(error);
                                    // This branch leaves the list and pageNum unchanged and only
                                    // closes the loading dialog.
                                    LoadingDialog.cancelDialogForLoading();
                                    return;
                                }
                                // Any other reply is parsed as a JSON array of MyTelConsultBean.
                                // Gson returns null for an empty reply, and the null checks below
                                // then treat it like an empty page.
                                Type type = new TypeToken<List<MyTelConsultBean>>() {
                                }.getType();
                                Collection<MyTelConsultBean> telConsultLists =
                                        mGson.fromJson(response, type);

                                ELogUtil.elog_error("搜索自动展示内容的条数  ： "
                                        + (telConsultLists == null ? 0 : telConsultLists.size()));

                                if (telConsultLists != null && telConsultLists.size() > 0) {

                                    // Example with pageSize 10: page 1 returning 10 items replaces
                                    // the list with those 10. Page 2 returning 4 then appends
                                    // them, giving 14 rows.
                                    if (loadPage == 1) {
                                        myTelConsultBeanList.clear();
                                        myTelConsultBeanList.addAll(telConsultLists);

                                    } else if (loadPage > 1) {
                                        myTelConsultBeanList.addAll(telConsultLists);
                                    }

                                    frag_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                    smarTelconsult.setVisibility(View.VISIBLE);
                                    consult_call_rl.setVisibility(View.VISIBLE);
                                    // The adapter holds the same list object, so the in-place
                                    // clear and addAll followed by this notify is what redraws the
                                    // rows.
                                    myTelConsultAdapter.notifyDataSetChanged();

                                } else {

                                    // An empty page 1 hides the list and shows the empty tip. An
                                    // empty later page keeps the rows and steps the page back: if
                                    // load-more had set pageNum to 3 and the reply is [], pageNum
                                    // becomes 2, so the next load-more asks for page 3 again.
                                    if (loadPage == 1) {
                                        smarTelconsult.setVisibility(View.GONE);
                                        frag_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);

                                    } else if (loadPage > 1) {
                                        XToastUtils.showShort("没有更多电话咨询啦~~");
                                        pageNum = loadPage - 1;
                                    }
                                }

                                //隐藏加载框
                                LoadingDialog.cancelDialogForLoading();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        // A failed later page rolls pageNum back the same way. A failed page 1
                        // leaves the rows and views as they were.
                        if (loadPage > 1) {
                            pageNum = loadPage - 1;
                        }
                        //隐藏加载框
                        LoadingDialog.cancelDialogForLoading();
                    }
                }));
    }

    @Override
    public void initData() {

        // Runs for the first load and again for each reload after a successful delete.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);

        if (networkAvailable) {
            // Without a userId nothing is requested and the views keep their current state.
            if (StringUtils.isEmpty(userId)) {
                XToastUtils.showShort("请登录");
                return;
            }

            // 请求
            LoadingDialog.showDialogForLoading(this);
            getTelConsultList(userId, pageNum);

        } else {
            // When offline, the list and the call area are hidden and the error tip is shown. Its
            // reload button repeats the same checks and requests the current pageNum, which is not
            // reset.
            frag_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            smarTelconsult.setVisibility(View.GONE);
            consult_call_rl.setVisibility(View.GONE);

            frag_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(TelConsultActivity.this)) {
                        if (StringUtils.isEmpty(userId)) {
                            XToastUtils.showShort("请登录");
                            return;
                        }

                        // 请求
                        LoadingDialog.showDialogForLoading(TelConsultActivity.this);
                        getTelConsultList(userId, pageNum);

                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }
    }

    @Override
    public void initEvent() {
        smarTelconsult.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smarTelconsult.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作

        smarTelconsult.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is closed after 2000 ms. The request is delayed by the same 2 s on a
                // background thread and then posted back with runOnUiThread, so pageNum is only
                // changed on the UI thread.
                smarTelconsult.finishLoadmore(2000);

                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (myTelConsultAdapter != null) {
                                    // The page is advanced before the request, so pageNum already
                                    // names the page being fetched; an empty or failed page steps
                                    // it back.
                                    pageNum++;
                                    getTelConsultList(userId, pageNum);
                                }
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh follows the same 2 s pattern. Setting pageNum to 1 makes the response
                // replace the rows instead of appending them.
                smarTelconsult.finishRefresh(2000);

                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (myTelConsultAdapter != null) {
                                    pageNum = 1;
                                    getTelConsultList(userId, pageNum);
                                }
                            }
                        });
                    }
                }.start();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A long press on a row opens the delete dialog for that adapter position.
        myTelConsultAdapter.setOnPItemListener(new MyTelConsultAdapter.OnPItemListener() {
            // 删除咨询
            @Override
            public void onItemLongClick(View view, int position) {
               dialogP(position);
            }
        });
    }

    @Override
    public void initView() {
        // Overwritten by every new instance; onDestroy clears it only if it still points to this
        // one.
        instance = this;
        // May be null when the extra is missing; initData then stops at its StringUtils.isEmpty
        // check.
        userId = getIntent().getStringExtra("userId");

        mGson = new Gson();
        myTelConsultBeanList = new ArrayList<>();

        telConsultMap = new HashMap<>();
        deletePMap = new HashMap<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTelconsult.setLayoutManager(layoutManager);

        // The adapter receives myTelConsultBeanList itself, so this list object must be kept and
        // only changed in place.
        myTelConsultAdapter = new MyTelConsultAdapter(this, myTelConsultBeanList);
        rvTelconsult.setAdapter(myTelConsultAdapter);

        myHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // 292 is the message deleteP sends after a successful delete. The reload starts
                // again from page 1.
                if (msg.what == 292){
                    pageNum = 1;
                    TelConsultActivity.this.initData();
                }
                // Any other message code gets only the default Handler behaviour.
                super.handleMessage(msg);
            }
        };

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops a destroyed older instance from clearing a newer instance stored here.
        if (instance == this) {
            instance = null;
        }
    }
}
