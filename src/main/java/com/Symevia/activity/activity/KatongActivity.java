/*
 * Loads a paged grid of cartoon-sticker items from a server and lets the user buy one with cash,
 * E-coins or both. Each network call goes through a Volley XmlPostRequest, and its response is
 * parsed with XmlPullParser. After a parse, a message goes to myHandler: code 291 when the list
 * has been parsed and code 1312 when the user record has been parsed. Pull gestures run two
 * AsyncTasks that set the paging fields and then call getElectronic. Tapping a cell opens a
 * purchase dialog that fills shared fields such as electronic, Mallnum, consumeType and the
 * prices. The pay button then calls getUser, and the 1312 branch calls pay, balancePay or
 * integralPay, which show confirmation dialogs through getDialog. Confirming calls buyElectronic,
 * whose response stores the new balance or points in SharedPreferences and sends a broadcast.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.Electronic;
import com.Symevia.activity.entity.User;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshGridView;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements OnClickListener so that the purchase dialog's close icon (endImage) and the retry
 * layout (again) are both handled by onClick.
 */
public class KatongActivity extends BaseAct implements OnClickListener {
    /**
     * Endpoint for the paged item list. getElectronic reads this field, not the parameter name
     * used inside getElectronicXmlPull.
     */
    private String url = AppConfig.OLD_FLOWERLIST;
    /**
     * Endpoint for the purchase request. buyElectronic posts to it.
     */
    private String shopElectronicltemsURL = AppConfig.BUYG_FLOWERS;
    private PullToRefreshGridView gridview;
    private List<Electronic> data;
    public static ArrayList<String> list = new ArrayList<String>();
    private Myadapter adapter;
    private TextView hint;
    private ProgressBar pb;
    private LinearLayout progressBar;
    private LinearLayout again;
    private Handler myHandler;
    private SharedPreferences sharedPreferences;
    private Electronic electronic;
    /**
     * Quantity chosen in the purchase dialog. It is reset to 1 each time the dialog opens and the
     * minus button never takes it below 1. It multiplies every price in the payment methods and is
     * sent as the purchase amount.
     */
    private int Mallnum = 1;
    /**
     * Size of data after the last list message was handled. It is -1 before the first load and
     * after a pull-down refresh. When a pull-up response leaves the size equal to this value, the
     * server returned no new items.
     */
    private int ItemSize = -1;
    /**
     * Last page whose response reached the 291 handler. GetDataTask requests pageNum + 1, so a
     * failed pull-up does not move the paging forward: the next pull-up asks for the same page
     * again.
     */
    private int pageNum = 1;
    /**
     * Page number of the request in flight. It is also used when the retry layout is tapped.
     */
    private int pageNums = 1;
    /**
     * Cash part of the mixed cash-plus-E-coin price, parsed from the item's price. It is passed to
     * pay as that method's pice parameter.
     */
    private Double shopPice = 0.0;
    private String electronicId;
    private Dialog dialog;
    private String Id;
    private Map<String, String> map, getUserMap;
    /**
     * Payment mode: "1" E-coins, "2" cash, "3" cash plus E-coins. The purchase dialog's defaults
     * and option taps set it, and so do the confirm listeners. The 1312 handler reads it to choose
     * a payment method. The purchase response reads it to decide which stored value to update.
     */
    private String consumeType;
    /**
     * Cash-only total price (the item's totalPrice). It is passed to pay as shopPie and to
     * balancePay as pice.
     */
    private Double pice = 0.0;
    /**
     * E-coin part of the mixed price (eamount). It is reset to 0 each time the dialog opens, so an
     * item without one costs no E-coins in mixed mode.
     */
    private int jFenNum = 0;
    /**
     * E-coin-only total price (totalEamount). It is reset to 0 each time the dialog opens.
     */
    private int jifen = 0;
    private User user;
    /**
     * 0 until the first pull gesture, then 1 for the life of the activity. The list error handlers
     * use it to choose between the retry layout and a network-error hint.
     */
    private int pulled = 0;
    /**
     * 1 while a pull-up is loading the next page, so the response is appended to data. 0 for the
     * first load and for pull-down refreshes, so the response replaces data.
     */
    private int appendPage = 0;
    /**
     * The user's E-coin balance as a double, taken from the user's complimentary value and not
     * from integral. Every E-coin check in the payment methods compares against it.
     */
    private double jFen;
    private Map<String, String> shopElectronicltemsMap;
    /**
     * balance is the cash balance read back from preferences. shengyuBalance is the balance left
     * after the pending purchase; the purchase response stores it on success.
     */
    private Double balance, shengyuBalance;
    /**
     * E-coins left after the pending purchase, truncated to int. The purchase response writes it
     * to the integral preference.
     */
    private int shengyuJfen;
    /**
     * Static, so every instance of this activity shares one Volley queue. It is built from the
     * application context, so the queue does not keep a particular activity alive.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Creates the shared queue on first use and returns the same queue on every later call.
     */
    private RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * Wraps a parse exception in a VolleyError so that a malformed list response gets the same
     * handling as a network failure: the retry layout on the first load, or the end of the refresh
     * animation plus an error hint after a pull.
     */
    private void onListParseError(Exception e) {
        VolleyError error = new VolleyError(e);
        if (pulled == 0) {
            showRequestErrorToast(error);
        } else {
            gridview.onRefreshComplete();
            NetErrorHint.showNetError(KatongActivity.this, error);
        }
    }

    /***
     * 下载电子列表
     *
     * @param type
     * @param pageNum
     */
    private void getElectronic(String type, int pageNum) {
        // The pageSize of 18 must match the 18 used by the 291 handler, which uses it to tell a
        // full page from the last, partial page.
        map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "18");
        map.put("type", type);
        // The sign is computed over the map as it stands, before "sign" is added, so the
        // parameters signed are exactly those put above. A parameter added after this line would
        // be sent without being part of the signed string.
        map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
        // The request is queued before the log line runs, so the logged URL only mirrors the
        // parameters and does not affect the call.
        getElectronicXmlPull(url, map);
        ELogUtil.elog_error("获取卡通表情列表：" + MyConstant.getUrl(url, map));
    }

    /**
     * 购买电子表情
     *
     * @param userId
     * @param consumeType 1:积分 2：现金 3：现金+积分
     * @param itemId
     * @param amount
     */
    private void buyElectronic(String userId, String consumeType, String itemId, int amount) {
        // Same signing rule as the list request: every purchase parameter must be put before sign
        // is computed.
        shopElectronicltemsMap = new HashMap<String, String>();
        shopElectronicltemsMap.put("sid", "123");
        shopElectronicltemsMap.put("userId", userId);
        shopElectronicltemsMap.put("consumeType", consumeType + "");
        shopElectronicltemsMap.put("itemId", itemId);
        // The amount is the quantity Mallnum chosen in the dialog, not a price.
        shopElectronicltemsMap.put("amount", String.valueOf(amount));
        shopElectronicltemsMap.put("sign", MyConstant.getSign(MyConstant.getMapString(shopElectronicltemsMap)));
        buyElectronicXmlPull(shopElectronicltemsURL, shopElectronicltemsMap);
        ELogUtil.elog_error("购买商品：" + MyConstant.getUrl(shopElectronicltemsURL, shopElectronicltemsMap));
    }

    /**
     * 获取卡通表情列表 xmlPull解析
     *
     * @param url
     * @param map
     */
    public void getElectronicXmlPull(String url, Map<String, String> map) {
        // Every request in this class shares one queue through getRequestQueue.
        RequestQueue mQueue = getRequestQueue();
        XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(final XmlPullParser parser) {
                // appendPage 0 (first load or pull-down) starts a new list; 1 (pull-up) appends
                // to the existing one. The adapter holds a reference to this same list, so
                // appending is what makes notifyDataSetChanged show the new page.
                if (appendPage == 0) {
                    data = new ArrayList<Electronic>();
                }
                try {
                    // Walks the pull events until END_DOCUMENT. Only START_TAG and END_TAG are
                    // acted on; text is read through nextText on the known child tags.
                    int eventType = parser.getEventType();
                    Electronic electronic = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                // An electronicltemsList start tag opens a new item. The child
                                // tags that follow set fields on that item until its end tag.
                                if ("electronicltemsList".equals(parser.getName())) {
                                    electronic = new Electronic();
                                } else if ("amount".equals(parser.getName())) {
                                    electronic.setAmount(parser.nextText());
                                } else if ("eamount".equals(parser.getName())) {
                                    electronic.setEamount(parser.nextText());
                                } else if ("createTime".equals(parser.getName())) {
                                    electronic.setCreateTime(parser.nextText());
                                } else if ("exchangeType".equals(parser.getName())) {
                                    electronic.setExchangeType(parser.nextText());
                                } else if ("id".equals(parser.getName())) {
                                    electronic.setId(parser.nextText());
                                } else if ("name".equals(parser.getName())) {
                                    electronic.setName(parser.nextText());
                                } else if ("price".equals(parser.getName())) {
                                    electronic.setPrice(parser.nextText());
                                } else if ("reMark".equals(parser.getName())) {
                                    electronic.setReMark(parser.nextText());
                                } else if ("type".equals(parser.getName())) {
                                    electronic.setType(parser.nextText());
                                } else if ("url".equals(parser.getName())) {
                                    // The server sends a relative path. It is prefixed with the
                                    // service base address so that ShowImage gets a full URL; a
                                    // null value leaves the item's url unset.
                                    String url = parser.nextText();
                                    if (url != null) {
                                        electronic.setUrl("http://203.0.113.10:8888/app_service/" + url);
                                    }
                                } else if ("wishes".equals(parser.getName())) {
                                    electronic.setWishes(parser.nextText());
                                } else if ("totalPrice".equals(parser.getName())) {
                                    electronic.setTotalPrice(parser.nextText());
                                } else if ("totalIntegral".equals(parser.getName())) {
                                    electronic.setTotalIntegral(parser.nextText());
                                } else if ("totalEamount".equals(parser.getName())) {
                                    electronic.setTotalEamount(parser.nextText());
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                // Only a closing electronicltemsList adds the item, so an item is
                                // added only after all of its child tags have been read. Clearing
                                // the local variable afterwards keeps one item's fields from
                                // leaking into the next.
                                if ("electronicltemsList".equals(parser.getName())) {
                                    data.add(electronic);
                                    electronic = null;
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                    // The worker thread does nothing but send message 291. The handler runs it on
                    // the thread that created myHandler, which is where the adapter and views are
                    // updated.
                    new Thread() {
                        public void run() {
                            Message msg = new Message();
                            msg.what = 291;
                            myHandler.sendMessage(msg);
                        }
                    }.start();

                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    onListParseError(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    onListParseError(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // pulled 0 means the automatic first load, which shows the retry layout. Any pull
                // gesture sets pulled to 1, so its failure ends the refresh animation and shows a
                // network error instead.
                if (pulled == 0) {

                    showRequestErrorToast(error);
                } else {
                    gridview.onRefreshComplete();
                    NetErrorHint.showNetError(KatongActivity.this, error);
                }

            }
        }, map);
        mQueue.add(xmlRequest);
    }

    /**
     * 网络请求失败
     *
     * @param error
     */
    private void showRequestErrorToast(VolleyError error) {
        boolean isTimeout = error instanceof TimeoutError;
        // Shows the retry layout, whose tap reissues the list request for pageNums through
        // onClick, and hides the loading layout.
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 根据用户id查询余额和积分
     *
     * @param id
     */
    private void getUser(String id) {
        // Signed the same way as the other requests, with sid and userId only.
        getUserMap = new HashMap<String, String>();
        getUserMap.put("sid", "123");
        getUserMap.put("userId", id);
        getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
        // Clearing user first means a response without a userList element leaves it null. Each
        // payment method then shows the "query failed" toast instead of working with a user left
        // over from an earlier lookup.
        user = null;
        getUserXmlPull(MyConstant.getUserUrl, getUserMap);

    }

    /**
     * xmlPull解析数据
     *
     * @param url
     * @param map
     */
    public void getUserXmlPull(String url, Map<String, String> map) {
        RequestQueue mQueue = getRequestQueue();
        XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(final XmlPullParser parser) {
                try {
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                // A userList start tag creates the User, and the other tags in
                                // this chain fill its fields. Balance, integral and complimentary
                                // are the ones the payment methods read.
                                if ("userList".equals(parser.getName())) {
                                    user = new User();
                                } else if ("id".equals(parser.getName())) {
                                    user.setId(parser.nextText());
                                } else if ("complimentary".equals(parser.getName())) {
                                    user.setComplimentary(parser.nextText());
                                } else if ("mobileNo".equals(parser.getName())) {
                                    user.setMobileNo(parser.nextText());
                                } else if ("balance".equals(parser.getName())) {
                                    user.setBalance(parser.nextText());
                                } else if ("bankType".equals(parser.getName())) {
                                    user.setBankType(parser.nextText());
                                } else if ("integral".equals(parser.getName())) {
                                    user.setIntegral(parser.nextText());
                                } else if ("isPush".equals(parser.getName())) {
                                    user.setIsPush(parser.nextText());
                                } else if ("passWord".equals(parser.getName())) {
                                    user.setPassWord(parser.nextText());
                                } else if ("recordTime".equals(parser.getName())) {
                                    user.setRecordTime(parser.nextText());
                                } else if ("surplus".equals(parser.getName())) {
                                    user.setSurplus(parser.nextText());
                                } else if ("nickName".equals(parser.getName())) {
                                    user.setNickName(parser.nextText());
                                } else if ("idCardNo".equals(parser.getName())) {
                                    user.setIdCardNo(parser.nextText());
                                } else if ("vocation".equals(parser.getName())) {
                                    user.setVocation(parser.nextText());
                                } else if ("image".equals(parser.getName())) {
                                    String url = parser.nextText();// 头像
                                    if (url != null) {
                                        // The avatar path is made absolute with the same base
                                        // address as the item images.
                                        user.setImage("http://203.0.113.10:8888/app_service/" + url);
                                        ELogUtil.elog_error("登录获取用户的头像" + user.getImage());
                                    }
                                } else if ("sex".equals(parser.getName())) {
                                    user.setSex(parser.nextText());
                                } else if ("birthDay".equals(parser.getName())) {
                                    user.setBirthDay(parser.nextText());
                                } else if ("province".equals(parser.getName())) {
                                    user.setProvince(parser.nextText());
                                } else if ("city".equals(parser.getName())) {
                                    user.setCity(parser.nextText());
                                } else if ("area".equals(parser.getName())) {
                                    user.setArea(parser.nextText());
                                }
                                // This runs after the field chain for every start tag. The pass
                                // tag dismisses the progress dialog opened by the pay button, but
                                // both of its values fall through with no other effect. Whether
                                // payment goes ahead is decided later by whether user is non-null.
                                if (!"body".equals(parser.getName())) {
                                    if ("pass".equals(parser.getName())) {
                                        MyConstant.proDialogDismiss(KatongActivity.this);
                                        String pass = parser.nextText();
                                        if (pass.equals("true")) {
                                        } else if (pass.equals("false")) {
                                        }
                                    } else if ("errorCode".equals(parser.getName())) {
                                        // Error code 001 (user id not found) is only logged here.
                                        // The null user produces the visible toast once message
                                        // 1312 is handled.
                                        String code = parser.nextText();
                                        if (code.equals("001")) {
                                            ELogUtil.elog_error("用户Id不存在,查询失败001");
                                        }
                                    }
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                break;
                        }
                        eventType = parser.next();
                    }
                    // Message 1312 is sent after every parse that completes, whether or not a user
                    // was found. The handler then calls the payment method chosen by consumeType.
                    new Thread() {
                        public void run() {
                            Message msg = new Message();
                            msg.what = 1312;
                            myHandler.sendMessage(msg);
                        }
                    }.start();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    MyConstant.proDialogDismiss(KatongActivity.this);
                    NetErrorHint.showNetError(KatongActivity.this, new VolleyError(e));
                } catch (IOException e) {
                    e.printStackTrace();
                    MyConstant.proDialogDismiss(KatongActivity.this);
                    NetErrorHint.showNetError(KatongActivity.this, new VolleyError(e));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also dismisses the progress dialog opened by the pay button,
                // so the screen is not left blocked.
                MyConstant.proDialogDismiss(KatongActivity.this);
                NetErrorHint.showNetError(KatongActivity.this, error);
            }
        }, map);
        mQueue.add(xmlRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.huaactivity);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        again = (LinearLayout) findViewById(R.id.again);
        again.setOnClickListener(this);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);

        gridview = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        // Both pull directions are allowed at first. The 291 handler narrows this to pull-down
        // only once the last page has been seen.
        gridview.setMode(PullToRefreshBase.Mode.BOTH);
        // The savelogin preferences hold the logged-in user's Id (null when logged out). This
        // screen also writes the cached balance and integral there.
        sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        Id = sharedPreferences.getString("Id", null);

        // 下载电子卡通列表
        getElectronic("2", pageNums);
        // The single handler for both response paths: 291 updates the grid from data, and 1312
        // starts the payment check.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 291:// 解析卡通列表数据
                        {
                            // Records the page that just arrived, so the next pull-up computes its
                            // page from a page that actually loaded.
                            pageNum = pageNums;
                            pageNum = pageNums;
                            // An empty result hides only the spinner and puts the message in hint.
                            // The loading layout stays visible to show that message.
                            if (data.size() == 0) {
                                pb.setVisibility(View.GONE);
                                hint.setText("当前无任何卡通表情");
                                gridview.onRefreshComplete();
                            } else {
                                progressBar.setVisibility(View.GONE);
                                again.setVisibility(View.GONE);
                                // Fewer than 18 items can only be a first page, since appends keep
                                // at least the earlier full page. The page gets a new adapter and
                                // pull-up is turned off because there is nothing more to fetch.
                                if (data.size() < 18) {
                                    adapter = new Myadapter(data, KatongActivity.this);
                                    gridview.setAdapter(adapter);
                                    gridview.onRefreshComplete();
                                    // 数据不足一页，只能下拉刷新
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                } else if (data.size() == 18) {
                                    if (ItemSize == data.size()) {
                                        gridview.onRefreshComplete();
                                        gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        break;
                                    } else {
                                        adapter = new Myadapter(data, KatongActivity.this);
                                        gridview.setAdapter(adapter);
                                    }
                                    gridview.onRefreshComplete();
                                    // 设置滚动时一直能上拉下拉加载
                                    gridview.setMode(PullToRefreshBase.Mode.BOTH);
                                } else if (data.size() % 18 == 0) {
                                    if (ItemSize == data.size()) {
                                        gridview.onRefreshComplete();
                                        gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        XToastUtils.showLong("加载完毕，暂无更多…");
                                        break;
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    gridview.onRefreshComplete();
                                    // 设置滚动时一直能上拉下拉加载
                                    gridview.setMode(PullToRefreshBase.Mode.BOTH);

                                } else if (data.size() % 18 != 0) {
                                    if (ItemSize == data.size()) {
                                        gridview.onRefreshComplete();
                                        gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        XToastUtils.showLong("加载完毕，暂无更多…");
                                        break;
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    XToastUtils.showLong("加载完毕，暂无更多…");
                                }
                                // Saved for the next list message. The early breaks above skip
                                // this only when the size is unchanged anyway.
                                ItemSize = data.size();
                            }
                            break;
                        }
                    case 1312:// 初始化电子表情余额和积分数据成功
                        // The argument order matters: pay's pice parameter receives shopPice (the
                        // mixed cash part), and its shopPie parameter receives pice (the cash-only
                        // total).
                        if (consumeType.equals("3")) {
                            pay(Mallnum, jFenNum, shopPice, jifen, pice);
                        } else if (consumeType.equals("2")) {
                            balancePay(Mallnum, pice);
                        } else if (consumeType.equals("1")) {
                            integralPay(Mallnum, jifen);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
        gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Pull-down goes through RefreshDataTask, which reloads page 1 and replaces the
                // list.
                new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up goes through GetDataTask, which asks for the page after pageNum and
                // appends it.
                new GetDataTask().execute();
            }
        });
    }

    /**
     * Its background step does nothing. The work is in onPostExecute, which runs on the main
     * thread and sets the paging fields before the request is issued.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Starts from the last page that loaded, so a pull-up that failed earlier is retried
            // rather than skipped.
            pageNums = pageNum;
            pageNums++;
            // Marks the request as gesture-driven, so a failure ends the refresh animation instead
            // of showing the retry layout.
            pulled = 1;
            appendPage = 1;
            getElectronic("2", pageNums);
            super.onPostExecute(result);
        }
    }

    /**
     * Returns to page 1, replaces the list (appendPage 0), and clears ItemSize, so the first
     * page is always bound to a fresh adapter.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            pageNums = 1;
            ItemSize = -1;
            pulled = 1;
            appendPage = 0;
            getElectronic("2", pageNums);
            super.onPostExecute(result);
        }
    }

    /**
     * Holds the list reference it was given. Pull-up appends change that same list, which is why
     * the 291 handler can call notifyDataSetChanged instead of binding a new adapter.
     */
    class Myadapter extends BaseAdapter {
        private LayoutInflater mInflater;
        public List<Electronic> shopData;

        public Myadapter(List<Electronic> shopData, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.shopData = shopData;
        }

        @Override
        public int getCount() {

            return shopData.size();
        }

        @Override
        public Object getItem(int position) {

            return shopData.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard view-holder reuse: the child views are looked up only when a cell is first
            // inflated, and are read from the tag when a view is recycled.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.mall_listview, null);
                viewHolder = new ViewHolder();
                viewHolder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
                viewHolder.jifentv = (TextView) convertView.findViewById(R.id.jifentv);
                viewHolder.shopLayout = (RelativeLayout) convertView.findViewById(R.id.shopLayout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameTv.setText(shopData.get(position).getName().toString());
            // Chooses the price label. Examples: price "3.0" with eamount "20" gives "3.0元+20E币".
            // Price "0.0" with eamount null and totalPrice "12.0" gives "12.0元". Price and
            // totalPrice both "0.0" with totalEamount "30" gives "30E币".
            if (!shopData.get(position).getPrice().equals("0.0") || shopData.get(position).getEamount() != null) {
                viewHolder.jifentv.setText(shopData.get(position).getPrice() + "元+" + shopData.get(position).getEamount() + "E币");
            } else if (!shopData.get(position).getTotalPrice().equals("0.0") && shopData.get(position).getTotalEamount() != null) {
                viewHolder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
            } else if (shopData.get(position).getTotalEamount() == null && !shopData.get(position).getTotalPrice().equals("0.0")) {
                viewHolder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
            } else if (shopData.get(position).getTotalPrice().equals("0.0") && shopData.get(position).getTotalEamount() != null) {
                viewHolder.jifentv.setText(shopData.get(position).getTotalEamount() + "E币");
            }
            // Loads the item image from its absolute url, with hua as the placeholder resource.
            new ShowImage().show(shopData.get(position).getUrl(), viewHolder.image, R.drawable.hua);

            // The listener is set again on every bind, so a recycled cell always opens the dialog
            // for the item now at that position.
            viewHolder.shopLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one dialog is tracked in the dialog field, so any earlier purchase or
                    // confirmation dialog is closed before this one opens.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Mallnum = 1;
                    // Stored in the field because the pay button and the later payment step read
                    // the item from here, not from the adapter.
                    electronic = shopData.get(position);
                    RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.mall_info_dialog,
                            null);
                    ImageView endImage = (ImageView) layout.findViewById(R.id.endImage);
                    ImageView iv_jian = (ImageView) layout.findViewById(R.id.iv_jian);
                    ImageView iv_jia = (ImageView) layout.findViewById(R.id.iv_jia);
                    ImageView image = (ImageView) layout.findViewById(R.id.image);
                    new ShowImage().show(electronic.getUrl(), image, R.drawable.hua);
                    RelativeLayout zhifuBtn = (RelativeLayout) layout.findViewById(R.id.zhifuBtn);
                    TextView nameTv = (TextView) layout.findViewById(R.id.nameTv);
                    TextView shangpinTV = (TextView) layout.findViewById(R.id.shangpinTV);
                    TextView num = (TextView) layout.findViewById(R.id.num);
                    RelativeLayout layout1 = (RelativeLayout) layout.findViewById(R.id.priceAndAmount);
                    ImageView image1 = (ImageView) layout.findViewById(R.id.priceAndAmountImage);
                    TextView tv1 = (TextView) layout.findViewById(R.id.priceAndAmountText);
                    RelativeLayout layout2 = (RelativeLayout) layout.findViewById(R.id.totalPrice);
                    ImageView image2 = (ImageView) layout.findViewById(R.id.totalPriceImage);
                    View view2 = layout.findViewById(R.id.totalPriceTop);
                    TextView tv2 = (TextView) layout.findViewById(R.id.totalPriceText);
                    RelativeLayout layout3 = (RelativeLayout) layout.findViewById(R.id.totalIntegral);
                    ImageView image3 = (ImageView) layout.findViewById(R.id.totalIntegralImage);
                    View view3 = layout.findViewById(R.id.totalIntegralTop);
                    TextView tv3 = (TextView) layout.findViewById(R.id.totalIntegralText);
                    // The mixed option is hidden when the item has no mixed price (price "0.0" and
                    // no eamount). Otherwise it is preselected as mode "3".
                    if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
                        layout1.setVisibility(View.GONE);
                    } else {
                        tv1.setText(electronic.getPrice() + "元 +" + electronic.getEamount() + "E币支付");
                        consumeType = "3";
                        image1.setImageResource(R.drawable.xuanze_pressed);
                    }
                    // The cash option is hidden when totalPrice is "0.0". It becomes the default
                    // (mode "2") only when the mixed option is hidden.
                    if (electronic.getTotalPrice().equals("0.0")) {
                        layout2.setVisibility(View.GONE);
                    } else {
                        tv2.setText(electronic.getTotalPrice() + "元/E币支付");
                        if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
                            view2.setVisibility(View.VISIBLE);
                            image2.setImageResource(R.drawable.xuanze_pressed);
                            consumeType = "2";
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                    // The E-coin option becomes the default (mode "1") only when the mixed option
                    // is hidden and totalPrice is not positive. Example: price "0.0", eamount
                    // null, totalPrice "0.0", totalEamount "40" leaves only this option, with
                    // consumeType "1".
                    if (electronic.getTotalEamount() == null) {
                        layout3.setVisibility(View.GONE);
                    } else {
                        tv3.setText(electronic.getTotalEamount() + "E币支付");
                        if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null && Double.valueOf(electronic.getTotalPrice()) <= 0) {
                            view3.setVisibility(View.VISIBLE);
                            image3.setImageResource(R.drawable.xuanze_pressed);
                            consumeType = "1";
                        } else if ((electronic.getPrice().equals("0.0") && electronic.getEamount() == null && Double.valueOf(electronic.getTotalPrice()) > 0)
                                || (!electronic.getPrice().equals("0.0") && electronic.getEamount() != null && Double.valueOf(electronic.getTotalPrice()) <= 0)) {
                            view3.setVisibility(View.GONE);

                        }
                    }
                    // Each option tap marks its own indicator, clears the other two and sets
                    // consumeType. The last option tapped before pay decides which payment method
                    // the 1312 handler calls.
                    layout1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            image1.setImageResource(R.drawable.xuanze_pressed);
                            image2.setImageResource(R.drawable.xuanze);
                            image3.setImageResource(R.drawable.xuanze);
                            consumeType = "3";
                        }
                    });
                    layout2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            image1.setImageResource(R.drawable.xuanze);
                            image2.setImageResource(R.drawable.xuanze_pressed);
                            image3.setImageResource(R.drawable.xuanze);
                            consumeType = "2";
                        }
                    });
                    layout3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            image1.setImageResource(R.drawable.xuanze);
                            image2.setImageResource(R.drawable.xuanze);
                            image3.setImageResource(R.drawable.xuanze_pressed);
                            consumeType = "1";
                        }
                    });
                    nameTv.setText(electronic.getName());
                    // The description is rendered as HTML with a styled label. A null wishes value
                    // shows "无".
                    shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>"
                            + "商品简介：</font> " + (electronic.getWishes() == null ? "无" : electronic.getWishes())));
                    // This dialog uses getParent() as its context, while getDialog uses this
                    // activity.
                    dialog = new AlertDialog.Builder(getParent(), R.style.dialog).show();
                    dialog.setContentView(layout);
                    dialog.setCanceledOnTouchOutside(true);
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    dialog.getWindow().setAttributes(params);
                    // The close icon is routed to the activity's onClick, which dismisses whatever
                    // dialog the field holds.
                    endImage.setOnClickListener(KatongActivity.this);
                    // These parses fill the price fields that the 1312 handler passes on. eamount
                    // and totalEamount must be whole-number text such as "20", because they are
                    // parsed as int.
                    if (electronic.getPrice() != null) {
                        shopPice = Double.parseDouble(electronic.getPrice());
                    }
                    jFenNum = 0;
                    if (electronic.getEamount() != null) {
                        jFenNum = Integer.valueOf(electronic.getEamount());
                    }
                    if (electronic.getTotalPrice() != null) {
                        pice = Double.parseDouble(electronic.getTotalPrice());
                    }
                    jifen = 0;
                    if (electronic.getTotalEamount() != null) {
                        jifen = Integer.parseInt(electronic.getTotalEamount());
                    }
                    zhifuBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            electronicId = electronic.getId();
                            // Id is read again at tap time, so a login finished after the screen
                            // opened is picked up.
                            Id = sharedPreferences.getString("Id", null);
                            if (Id == null) {
                                // When no Id is stored, the user sees a toast, and after 2000 ms
                                // the Login screen opens with intoTag naming this screen; the
                                // purchase dialog is closed at that point.
                                XToastUtils.showLong("您处于未登录状态，2秒后自动掉转到登录页面");
                                // 延迟掉转
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(KatongActivity.this,
                                                Login.class);
                                        intent.putExtra("intoTag", "KatongActivity");
                                        startActivity(intent);
                                        dialog.dismiss();

                                    }
                                }, 2000);
                            } else {
                                // The progress dialog stays up until the user response is handled
                                // (its pass tag or an error). getUser starts the fetch, and
                                // message 1312 continues the purchase.
                                MyConstant.getProDialog(KatongActivity.this, "操作正在进行……");
                                getUser(Id);
                            }
                        }
                    });
                    iv_jia.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The plus button has no upper limit.
                            Mallnum = Mallnum + 1;
                            num.setText(Mallnum + "");
                        }
                    });
                    iv_jian.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The minus button stops at 1, so every purchase is for at least one
                            // unit.
                            if (Mallnum == 1) {
                                return;
                            }
                            Mallnum = Mallnum - 1;
                            num.setText(Mallnum + "");
                        }
                    });
                }
            });
            return convertView;
        }

        class ViewHolder {
            public ImageView image;
            public TextView nameTv, jifentv;
            public RelativeLayout shopLayout;
        }
    }

    @Override
    public void onClick(View v) {
        // endImage closes the dialog held in the field. again shows the loading layout and retries
        // the list request for the current pageNums.
        switch (v.getId()) {
            case R.id.endImage:
                dialog.dismiss();
                break;
            case R.id.again:
                progressBar.setVisibility(View.VISIBLE);
                getElectronic("2", pageNums);
                break;
        }
    }

    /**
     * 电子表情支付
     *
     * @param num
     * @param number  购买商品需要的积分数量
     * @param pice    购买商品需要的人民币单位是元
     * @param jifen   购买商品需要的E币数量
     * @param shopPie 购买商品的总价格
     */
    public void pay(int num, int number, Double pice, int jifen, Double shopPie) {
        // A null user means the userList lookup failed, so nothing is computed and only a toast is
        // shown.
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
            return;
        }
        // Caches the server's balance and integral in preferences first, then reads the balance
        // back from the stored string, so the check below uses the newly fetched value.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String balanceSp = user.getBalance();
        String jfenSP = user.getIntegral();
        editor.putString("balance", balanceSp);
        editor.putString("integral", jfenSP);
        editor.commit();
        if (sharedPreferences.getString("balance", null) != null) {
            // 使用null而不是“”做字符串默认值
            balance = Double.parseDouble(sharedPreferences.getString("balance", null));
        }
        // E-coin checks use complimentary, not integral.
        if (user.getComplimentary() != null) {
            jFen = Double.valueOf(user.getComplimentary());
        }
        // Both parts are enough. Example: balance 50.0, mixed cash part 3.0, 20 E-coins, quantity
        // 2, jFen 100 costs 6.0 and 40, leaving 44.0 and 60. Confirming runs PJOnClickListener,
        // which buys in mode "3".
        if (balance >= pice * num && jFen >= number * num) {
            // 人民币和积分都够
            shengyuBalance = balance - (pice * num);
            // Rounded to one decimal place, so the dialog and the stored balance do not show
            // floating-point tails.
            shengyuBalance = changeDouble(shengyuBalance);
            // The int cast drops any fraction of the remaining E-coins.
            shengyuJfen = (int) (jFen - number * num);
            getDialog("　　您本次消费：" + pice * num + "元," + number * num + "E币" + "\n" + "　　剩余：" + shengyuBalance
                            + "元," + shengyuJfen + "E币", new PJOnClickListener(),
                    new CancelClickListener(), "取消", "确认");

        } else if (balance >= pice * num && jFen < number * num) {
            // 人民币够,积分不够
            if (shopPie > 0) {
                // Cash covers the cash-only total although E-coins fall short, so the user is
                // offered cash-only payment. Saying yes runs balancePay with the total price.
                if (balance >= shopPie * num) {
                    // 使用人民币方式支付,积分不够
                    getDialog("　　您当前E币不足。是否给您转为账户金额支付？", new NJpOnClickListener(),
                            new CancelClickListener(), "否", "是");
                } else if (balance < shopPie * num) {
                    // 人民币不足
                    getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(),
                            new CancelClickListener(), "确认", "确认");

                }
            } else if (shopPie == 0.0) {
                // A cash-only price of 0 leaves no cash fallback, so only an insufficient-funds
                // notice is shown.
                getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(),
                        new CancelClickListener(), "确认", "确认");
            }
        } else if (balance < pice * num && jFen >= number * num) {
            // 人民币不够,积分够
            if (jifen > 0) {
                // E-coins cover the E-coin-only total, so the user is offered that instead.
                // shengyuJfen is set here because the purchase response stores it when mode "1"
                // succeeds.
                if (jFen >= jifen * num) {
                    shengyuJfen = (int) (jFen - jifen * num);
                    // 使用以E币支付方式
                    getDialog("　　您当前账户金额不足。是否给您转为账户E币支付？", new JpOnClickListener(),
                            new CancelClickListener(), "否", "是");
                } else if (jFen < jifen * num) {
                    getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(),
                            new CancelClickListener(), "确认", "确认");

                }
            } else if (this.jifen == 0) {
                // The item has no E-coin-only price, so there is no fallback and only the notice
                // is shown.
                getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(),
                        new CancelClickListener(), "确认", "确认");
            }
        } else if (balance < pice * num && jFen < number * num) {
            // 人民币和积分都不够
            getDialog("　　您的E币和帐户金额均不足，请充值后选择帐户支付！", new CancelClickListener(),
                    new CancelClickListener(), "确认", "确认");

        }
    }

    /**
     * 余额支付
     *
     * @param num
     * @param pice
     */
    public void balancePay(int num, Double pice) {
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String balanceSp = user.getBalance();
        String jfenSP = user.getIntegral();
        editor.putString("balance", balanceSp);
        editor.putString("integral", jfenSP);
        editor.commit();
        // Same cache-then-read order as pay, so the check uses the balance just fetched.
        if (sharedPreferences.getString("balance", null) != null) {
            // 使用null而不是“”做字符串默认值
            balance = Double.parseDouble(sharedPreferences.getString("balance", null));
        }
        // Not enough cash. The positive button opens the account screen through NBpOnClickListener
        // instead of buying.
        if (balance < pice * num) {
            dialog.dismiss();
            getDialog("　　您账户余额为：" + balance + "元，不足购买此商品，是否前往账户充值?", new NBpOnClickListener(),
                    new CancelClickListener(), "否", "是");
        } else {
            // Example: balance 20.0, price 12.5, quantity 1 leaves 7.5. The value is rounded now
            // and stored only if the purchase succeeds.
            shengyuBalance = balance - pice * num;
            shengyuBalance = changeDouble(shengyuBalance);
            dialog.dismiss();
            getDialog("　　您本次消费：" + pice * num + "元\n　　剩余：" + shengyuBalance + "元", new BpOnClickListener(),
                    new CancelClickListener(), "取消", "确认");
        }
    }

    /**
     * 积分方式支付
     *
     * @param num
     * @param jifen
     */
    public void integralPay(int num, int jifen) {
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String balanceSp = user.getBalance();
        String jFenSP = user.getIntegral();
        editor.putString("balance", balanceSp);
        editor.putString("integral", jFenSP);
        editor.commit();
        // The E-coin balance again comes from complimentary. The integral value is only cached in
        // preferences above.
        if (user.getComplimentary() != null) {
            jFen = Double.valueOf(user.getComplimentary());
        }
        // Not enough E-coins. Saying yes falls back to balancePay with the cash-only total pice.
        if (jFen < jifen * num) {
            dialog.dismiss();
            getDialog("　　您当前积分为：" + jFen + " E币，不足兑换此商品。是否给您转为账户金额支付？", new NJpOnClickListener(),
                    new CancelClickListener(), "否", "是");
        } else {
            // Example: jFen 100, E-coin price 30, quantity 3 leaves 10. Confirming buys in mode
            // "1".
            shengyuJfen = (int) (jFen - jifen * num);
            dialog.dismiss();
            getDialog("　　您本次消费：" + jifen * num + " E币" + "\n　　剩余：" + shengyuJfen + " E币", new JpOnClickListener(),
                    new CancelClickListener(), "取消", "确定");
        }
    }

    /**
     * dialog弹窗封装
     */
    public void getDialog(String text, OnClickListener listener1, OnClickListener listener2,
                          String cancle, String certen) {
        // The field always holds the dialog on screen. Every button listener dismisses through it,
        // so the previous dialog must be closed before the field is replaced.
        if (dialog != null) {
            dialog.dismiss();
        }
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.my_update, null);
        TextView textView = (TextView) layout.findViewById(R.id.textVersion);
        ImageView endDialog = (ImageView) layout.findViewById(R.id.endImage);
        RelativeLayout lijigenxinBtn = (RelativeLayout) layout
                .findViewById(R.id.lijigenxinBtn);
        RelativeLayout saohougengxin = (RelativeLayout) layout
                .findViewById(R.id.saohougenxinBtn);
        TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
        TextView tv = (TextView) layout.findViewById(R.id.tv);
        TextView view1 = (TextView) layout.findViewById(R.id.view1);
        // Equal labels switch the dialog to one button: only lijigenxinBtn is shown, with the
        // certen label and listener1. The insufficient-funds notices pass "确认" twice for this
        // reason.
        if (cancle.equals(certen)) {
            view1.setVisibility(View.GONE);
            lijigenxinBtn.setVisibility(View.VISIBLE);
            saohougengxin.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            lijigenxinBtn.setVisibility(View.VISIBLE);
            saohougengxin.setVisibility(View.VISIBLE);
        }
        textView.setText(text);
        saohouTv.setText(cancle);
        tv.setText(certen);
        // listener2 goes on the button labelled cancle and listener1 on the button labelled
        // certen. Callers therefore pass their positive action first and the positive label last.
        saohougengxin.setOnClickListener(listener2);
        lijigenxinBtn.setOnClickListener(listener1);
        // Unlike the purchase dialog, this one uses the activity itself as its context.
        dialog = new AlertDialog.Builder(KatongActivity.this, R.style.dialog).show();
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(params);
    }

    // 判断积分 E币支付
    class PJOnClickListener implements OnClickListener {
        /**
         * Buys in mixed mode for the item id captured by the pay tap and the current quantity,
         * reading the user id from preferences again.
         */
        public void onClick(View v) {
            MyConstant.getProDialog(KatongActivity.this, "操作正在进行……");
            consumeType = "3";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType,
                    electronicId, Mallnum);
            dialog.dismiss();
        }
    }

    // 取消
    class CancelClickListener implements OnClickListener {
        /**
         * Only closes the dialog; no purchase is made and no value is stored.
         */
        public void onClick(View v) {
            ELogUtil.elog_error("取消取消");
            dialog.dismiss();
        }
    }

    // 积分不足，转为余额支付
    class NJpOnClickListener implements OnClickListener {
        /**
         * Switches to cash using the cash-only total. balancePay closes this dialog and opens its
         * own confirmation.
         */
        public void onClick(View v) {
            // 人民币支付方式
            balancePay(Mallnum, pice);
        }
    }

    // 积分支付
    class JpOnClickListener implements OnClickListener {
        /**
         * Buys in E-coin mode. The purchase response then stores the shengyuJfen set by
         * integralPay or by the fallback branch in pay.
         */
        public void onClick(View v) {
            // 以E币方式支付
            ELogUtil.elog_error("积分支付足");
            MyConstant.getProDialog(KatongActivity.this, "操作正在进行……");
            consumeType = "1";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType,
                    electronicId, Mallnum);
            dialog.dismiss();
        }
    }

    // 前往充值
    class NBpOnClickListener implements OnClickListener {
        /**
         * Opens the account screen and closes the dialog; nothing is bought.
         */
        public void onClick(View v) {
            ELogUtil.elog_error("现金支付不足");
            Intent intent = new Intent(KatongActivity.this, MyAccount.class);
            startActivity(intent);
            dialog.dismiss();
        }
    }

    // 现金支付
    class BpOnClickListener implements OnClickListener {
        /**
         * Buys in cash mode. The purchase response then stores the shengyuBalance computed by
         * balancePay.
         */
        public void onClick(View v) {
            // 以帐户方式支付
            ELogUtil.elog_error("现金支付足");
            MyConstant.getProDialog(KatongActivity.this, "操作正在进行……");
            consumeType = "2";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType,
                    electronicId, Mallnum);
            dialog.dismiss();
        }
    }

    /**
     * 更新余额和积分后发送广播
     */
    public void sendBroadcast() {
        // This no-argument method is this class's own; inside it, the call with an Intent goes to
        // Context.sendBroadcast.
        ELogUtil.elog_error("支付发送广播");
        // Receivers registered for this action get an "Accout" extra set to "win" after a purchase
        // succeeds.
        Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("Accout", "win");
        sendBroadcast(intent);
    }

    /**
     * 购买卡通表情xmlpull解析
     *
     * @param shopElectronicltemsURL2
     * @param shopElectronicltemsMap2
     */
    public void buyElectronicXmlPull(String shopElectronicltemsURL2,
                                     Map<String, String> shopElectronicltemsMap2) {
        RequestQueue mQueue = getRequestQueue();
        XmlPostRequest xmlRequest = new XmlPostRequest(shopElectronicltemsURL2,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(final XmlPullParser parser) {
                        try {
                            int eventType = parser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.START_TAG:
                                        // The pass tag ends the progress dialog opened by the
                                        // confirm listener, whatever its value.
                                        if ("pass".equals(parser.getName())) {
                                            MyConstant.proDialogDismiss(KatongActivity.this);
                                            String pass = parser.nextText();
                                            // On success, consumeType decides which remaining
                                            // values are stored. Example: mode "2" with
                                            // shengyuBalance 7.5 writes balance "7.5". Mode "3"
                                            // writes both balance and integral.
                                            if (pass.equals("true")) {
                                                XToastUtils.showLong("购买成功");
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                if (consumeType.equals("2")) {
                                                    String shengyu = shengyuBalance + "";
                                                    editor.putString("balance", shengyu);
                                                    balance = shengyuBalance;
                                                } else if (consumeType.equals("1")) {
                                                    String shengyu = shengyuJfen + "";
                                                    editor.putString("integral", shengyu);
                                                    jFen = shengyuJfen;
                                                } else if (consumeType.equals("3")) {
                                                    String shengyu = shengyuBalance + "";
                                                    editor.putString("balance", shengyu);
                                                    String shengyuInte = shengyuJfen + "";
                                                    editor.putString("integral", shengyuInte);
                                                    jFen = shengyuJfen;
                                                    balance = shengyuBalance;
                                                }
                                                // commit writes synchronously, so the new values are
                                                // in preferences before the broadcast below goes
                                                // out.
                                                editor.commit();
                                                // 购买完成后发送广播更新余额和积分
                                                KatongActivity.this.sendBroadcast();
                                            } else {
                                                // A false pass is only logged here. When the server
                                                // also sends an errorCode tag, the branch below
                                                // shows the reason.
                                                ELogUtil.elog_error("购买失败！！！！！！！！！！！！");
                                            }
                                        } else if ("errorCode".equals(parser.getName())) {
                                            // Maps the known error codes to toast texts. An
                                            // unknown code leaves text null, so no toast is shown.
                                            String code = parser.nextText();
                                            String text = null;
                                            if ("004".equals(code)) {
                                                text = "账户积分不足!";
                                            } else if ("005".equals(code)) {
                                                text = "账户金额不足！";
                                            } else if ("001".equals(code)) {
                                                text = "账户不存在！";
                                            } else if ("006".equals(code)) {
                                                text = "账户已被锁定";
                                            } else if ("001001".equals(code)) {
                                                text = "itemId is Null";
                                            } else if ("001002".equals(code)) {
                                                text = "amount is null";
                                            } else if ("001003".equals(code)) {
                                                text = "type is null";
                                            }
                                            // 未知错误码不提示
                                            if (text != null) {
                                                XToastUtils.showLong(text);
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
                            MyConstant.proDialogDismiss(KatongActivity.this);
                            NetErrorHint.showNetError(KatongActivity.this, new VolleyError(e));
                        } catch (IOException e) {
                            e.printStackTrace();
                            MyConstant.proDialogDismiss(KatongActivity.this);
                            NetErrorHint.showNetError(KatongActivity.this, new VolleyError(e));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure during purchase dismisses the progress dialog and stores
                // nothing, so the cached balance and integral stay unchanged.
                MyConstant.proDialogDismiss(KatongActivity.this);
                NetErrorHint.showNetError(KatongActivity.this, error);
            }
        }, shopElectronicltemsMap2);
        mQueue.add(xmlRequest);
    }

    /**
     * 小数转换
     *
     * @param value
     * @return
     */
    public double changeDouble(Double value) {
        // The "0.0" pattern rounds to one decimal with DecimalFormat's default HALF_EVEN mode, so
        // 44.04 gives 44.0 and 7.25 gives 7.2. Locale.US fixes the separator as '.', which
        // Double.parseDouble requires.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
        String s = df.format(value);//返回的是String类型的
        return Double.valueOf(Double.parseDouble(s));
    }
}
