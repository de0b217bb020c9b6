/*
 * Shows the signed-in user's reservation records in a pull-to-refresh list, fetched 18 at a time
 * as XML over Volley and kept in a map of per-page lists keyed by page number. A Volley listener
 * parses a page into that map. It then posts message 291 to myHandler, which commits the page
 * number, creates or refreshes the adapter and picks the pull modes. The adapter and
 * onActivityResult turn a flat list position into a page key and index by walking the page sizes
 * in ascending page order. A long press can delete a record: a successful delete posts message
 * 292, which drops the affected page and every later page and reloads from that page. pageNum,
 * pageNums, pulled, appendPage, ItemSize and key are shared state between the pull tasks, the
 * response listeners and the handler.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.Reserve;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 我的咨询——医生反馈列表
 *
 */
public class MyzixunDoctorFankuiJiluActivity extends BaseAct {
    /**
     * The list the pull tasks refresh; its mode decides whether pulling up can load another page.
     */
    private PullToRefreshListView doctorFankuiListview;
    private String url;
    private Map<String, String> map;
    /**
     * Pages of records keyed by page number as a decimal string ("1", "2", ...). It is replaced by
     * a new map when appendPage is 0 and added to when it is 1.
     */
    private Map<String, List<Reserve>> mapReserveList;
    private Myadapter adapter;
    /**
     * Base of the list query; getDoctorFankui passes it to MyConstant.getUrl together with the
     * parameter map.
     */
    private String reserveListUrl = "http://203.0.113.10:8888/SymeVia_service/app/expert/reserve/selectReserveListByUserId?";
    /**
     * Base of the delete request; deleteReserve passes it to MyConstant.getUrl with the user id
     * and record ids.
     */
    private String deleteReserveUrl = "http://203.0.113.10:8888//SymeVia_service/app/expert/reserve/userDeleteReserve?";// 删除预约记录
    private SharedPreferences sp;
    private String userId;
    private LinearLayout progressBar;
    private Dialog dialog;
    private Handler myHandler;
    /**
     * The last page whose response reached the handler; case 291 sets it from pageNums, and it
     * bounds the page keys the lookup helpers return.
     */
    private int pageNum = 1;// 当前页
    /**
     * The page being requested; the list listener reads this field, not the request parameter, to
     * choose the map key for the parsed page.
     */
    private int pageNums = 1;// 请求页值
    /**
     * Record total at the last list update; -1 forces the next 291 message to treat the total as
     * changed.
     */
    private int ItemSize = -1;
    /**
     * 0 until the first pull or delete, then 1. It decides whether a failed list request shows the
     * retry view or a network error toast.
     */
    private int pulled = 0;//加载更多的种类判断
    /**
     * 0 makes the next list response start a new map (page 1 reload); 1 keeps the earlier pages
     * and adds to them.
     */
    private int appendPage = 0;//刷新加载的种类判断
    /**
     * Page key of the record being deleted, set just before the delete request and read by case
     * 292.
     */
    private String key;//添加页值键
    /**
     * Static reference to the live instance, used by the back button and cleared in onDestroy only
     * if it still points at this instance.
     */
    public static MyzixunDoctorFankuiJiluActivity doctorFankuiJiluActivity;
    /**
     * Request code passed to startActivityForResult when a record's details are opened.
     */
    private static final int RESERVE_CODE = 613;
    /**
     * Result code that onActivityResult expects from the details screen before it applies a new
     * status.
     */
    private static final int RESERVE_INFO = 121;
    private ImageView back;
    private LinearLayout again;
    private ProgressBar pb;
    private TextView  hint;
    private RelativeLayout title;
    /**
     * Measured height of the title bar, 0 until the first layout pass; notDataView subtracts it
     * from the screen height.
     */
    private int titleHeight;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;


    /**
     * Requests one page for the stored userId. pageSize 18 must stay equal to the 18 used by the
     * handler's mode checks.
     */
    private void getDoctorFankui(int pageNums) {//获取就诊列表
        map = new HashMap<String, String>();
        // Every call builds a fresh map, so parameters from a delete never reach a list request.
        map.put("sid", "123");
        map.put("pageSize", "" + 18);
        map.put("userId", userId);
        map.put("pageNum", "" + pageNums);
        // The request is asynchronous; the parsed page reaches the UI only through message 291.
        getDoctorFanKuiXmlPull(MyConstant.getUrl(reserveListUrl, map));
        ELogUtil.elog_error("门诊预约：" + MyConstant.getUrl(reserveListUrl, map));
    }

    /**
     * Shows the retry view and hides the loading view, and shows no toast. A null error is
     * accepted, since instanceof gives false for null.
     */
    private void showRequestErrorToast(VolleyError error) {
        boolean isTimeOut = error instanceof TimeoutError;
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Sends a delete for one record. The page key in the key field must already be set, because
     * the success path in case 292 reads it.
     */
    public void deleteReserve(String reserveUserId, String reserveIds) {//删除预约
        Map map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("userId", reserveUserId);
        map.put("ids", reserveIds);
        this.deleteUserReserve(MyConstant
                .getUrl(deleteReserveUrl, map));
        ELogUtil.elog_error("删除我的预约记录：" + MyConstant
                .getUrl(deleteReserveUrl, map));
    }

    /**
     * Reads only the pass element of the reply: "true" posts message 292, and "false" is only
     * logged. A parse error or IO error shows a toast, and a Volley error goes to NetErrorHint.
     */
    public void deleteUserReserve(String url) {
        RequestQueue requestQueue = getRequestQueue();// 请求队列
        XmlGetRequest xmlGetRequest = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {

                    @Override
                    public void onResponse(XmlPullParser parser) {
                        try {
                            int event = parser.getEventType();
                            while (event != XmlPullParser.END_DOCUMENT) {
                                switch (event) {
                                    case XmlPullParser.START_TAG:
                                        if ("errorCode".equals(parser.getName())) {
                                            String errorCode = parser
                                                    .nextText();
                                        } else if ("pass".equals(parser
                                                .getName())) {
                                            String pass = parser
                                                    .nextText();
                                            if (pass.equals("true")) {
                                                // The message goes through myHandler, which was
                                                // created on the UI thread, so case 292 runs there.
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        Message msg = new Message();
                                                        msg.what = 292;
                                                        myHandler
                                                                .sendMessage(msg);
                                                    }

                                                }.start();
                                            } else if (pass.equals("false")) {
                                                ELogUtil.elog_error("删除失败！！！");
                                            }
                                        }
                                        break;

                                }
                                // next() moves past the text that nextText() has already consumed,
                                // so the loop ends only at END_DOCUMENT.
                                event = parser.next();
                            }

                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                            XToastUtils.showLong("删除失败！");
                        } catch (IOException e) {
                            e.printStackTrace();
                            XToastUtils.showLong("删除失败！");
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyzixunDoctorFankuiJiluActivity.this, error);
            }
        });
        // The listeners run on the main thread once Volley delivers the response or error.
        requestQueue.add(xmlGetRequest); // 向请求队列中，加入要执行的请求

    }

    /**
     * Parses one list page and stores it in mapReserveList under the current pageNums. A new
     * Reserve is started at each reserveList start tag and is added to the page list at the
     * matching end tag.
     */
    public void getDoctorFanKuiXmlPull(String url) {
        final RequestQueue requestQueue = getRequestQueue();// 请求队列
        XmlGetRequest xmlGetRequest = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {

                    @Override
                    public void onResponse(XmlPullParser parser) {
                        // Page 1 reloads (refresh or delete on page 1) discard all pages held
                        // before; load-more and later-page reloads keep them.
                        if (appendPage == 0) {
                            mapReserveList = new HashMap<String, List<Reserve>>();
                        }
                        // The child tags below fill whichever Reserve the last reserveList tag
                        // created, so they must appear inside a reserveList element.
                        Reserve reserve = null;
                        List<Reserve> list = new ArrayList<Reserve>();
                        try {
                            int event = parser.getEventType();
                            while (event != XmlPullParser.END_DOCUMENT) {
                                switch (event) {
                                    case XmlPullParser.START_DOCUMENT:
                                        break;
                                    case XmlPullParser.START_TAG:
                                        if ("errorCode".equals(parser.getName())) {
                                            // errorCode 不读取
                                        } else if ("reserveList".equals(parser
                                                .getName())) {
                                            reserve = new Reserve();
                                        } else if ("id".equals(parser.getName())) {
                                            String id = parser.nextText();
                                            reserve.setId(id);
                                        } else if ("doctorId".equals(parser
                                                .getName())) {
                                            String doctorId = parser.nextText();
                                            reserve.setDoctorId(doctorId);
                                        } else if ("doctorName".equals(parser
                                                .getName())) {
                                            String doctorName = parser
                                                    .nextText();
                                            reserve.setDoctorName(doctorName);
                                        } else if ("hospitalName".equals(parser
                                                .getName())) {
                                            String hospitalName = parser
                                                    .nextText();
                                            reserve.setHospitalName(hospitalName);
                                        } else if ("hospitalLevelName"
                                                .equals(parser.getName())) {
                                            String hospitalLevelName = parser
                                                    .nextText();
                                            reserve.setHospitalLevelName(hospitalLevelName);
                                        } else if ("hospitalRankName"
                                                .equals(parser.getName())) {
                                            String hospitalRankName = parser
                                                    .nextText();
                                            reserve.setHospitalRankName(hospitalRankName);
                                        } else if ("titleName".equals(parser
                                                .getName())) {
                                            String titleName = parser
                                                    .nextText();
                                            reserve.setTitleName(titleName);
                                        } else if ("subjectName".equals(parser
                                                .getName())) {
                                            String subjectName = parser
                                                    .nextText();
                                            reserve.setSubjectName(subjectName);
                                        } else if ("image".equals(parser
                                                .getName())) {
                                            String image = parser
                                                    .nextText();
                                            // The server sends a relative path, and the service
                                            // base is put in front of it so ShowImage gets a full
                                            // address.
                                            if (image != null) {
                                                String imageUrl = "http://203.0.113.10:8888/SymeVia_service/"
                                                        + image;
                                                reserve.setImage(imageUrl);
                                            }
                                        } else if ("reserveTime".equals(parser
                                                .getName())) {
                                            String reserveTime = parser
                                                    .nextText();
                                            reserve.setReserveTime(reserveTime);
                                        } else if ("subscribeTime"
                                                .equals(parser.getName())) {
                                            String subscribeTime = parser
                                                    .nextText();
                                            reserve.setSubscribeTime(subscribeTime);
                                        } else if ("subscribeType"
                                                .equals(parser.getName())) {
                                            String subscribeType = parser
                                                    .nextText();
                                            reserve.setSubscribeType(subscribeType);
                                        } else if ("updateTime".equals(parser
                                                .getName())) {
                                            String updateTime = parser
                                                    .nextText();
                                            reserve.setUpdateTime(updateTime);
                                        } else if ("userId".equals(parser
                                                .getName())) {
                                            String uesrId = parser.nextText();
                                            reserve.setUserId(uesrId);
                                        } else if ("userName".equals(parser
                                                .getName())) {
                                            String userName = parser
                                                    .nextText();
                                            reserve.setUserName(userName);
                                        } else if ("userRemark".equals(parser
                                                .getName())) {
                                            String userRemark = parser
                                                    .nextText();
                                            reserve.setUserRemark(userRemark);
                                        } else if ("doctorRemark"
                                                .equals(parser.getName())) {
                                            String doctorRemark = parser
                                                    .nextText();
                                            reserve.setDoctorRemark(doctorRemark);
                                        } else if ("replyTime".equals(parser
                                                .getName())) {
                                            String replyTime = parser
                                                    .nextText();
                                            reserve.setReplyTime(replyTime);
                                        } else if ("confirmTime".equals(parser
                                                .getName())) {
                                            String confirmTIme = parser
                                                    .nextText();
                                            reserve.setConfirmTIme(confirmTIme);
                                        } else if ("subTotal".equals(parser
                                                .getName())) {
                                            String subTotal = parser.nextText();
                                            reserve.setSubTotal(subTotal);
                                        } else if ("sex".equals(parser
                                                .getName())) {
                                            String sex = parser.nextText();
                                            reserve.setSex(sex);
                                        } else if ("doctorSex".equals(parser
                                                .getName())) {
                                            String doctorSex = parser
                                                    .nextText();
                                            reserve.setDoctorSex(doctorSex);
                                        } else if ("password".equals(parser
                                                .getName())) {
                                            String password = parser
                                                    .nextText();
                                            reserve.setPassword(password);
                                        } else if ("reservePrice".equals(parser
                                                .getName())) {
                                            String reservePrice = parser
                                                    .nextText();
                                            reserve.setReservePrice(reservePrice);
                                        }

                                        break;
                                    case XmlPullParser.END_TAG:
                                        // The finished record is added only here, at the closing
                                        // reserveList tag, and reserve is cleared so the next
                                        // record starts empty.
                                        if ("reserveList".equals(parser
                                                .getName())) {
                                            list.add(reserve);
                                            reserve = null;
                                        }
                                        break;
                                }
                                event = parser.next();
                            }

                            // An empty reply still stores an empty list under this page key, so
                            // the page counts as loaded with 0 records.
                            mapReserveList.put(pageNums + "", list);
                            // Posts 291 through myHandler so the adapter and list changes run on
                            // the UI thread; a parse failure skips this and goes to
                            // onListParseFailed.
                            new Thread() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 291;
                                    myHandler.sendMessage(msg);
                                }

                            }.start();
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                            onListParseFailed();
                        } catch (IOException e) {
                            e.printStackTrace();
                            onListParseFailed();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed first load shows the retry view; a failed pull or delete reload keeps
                // the list, shows the error and ends the refresh animation.
                if (pulled == 0) {
                    showRequestErrorToast(error);
                } else {
                    NetErrorHint.showNetError(MyzixunDoctorFankuiJiluActivity.this, error);
                    doctorFankuiListview.onRefreshComplete();
                }
            }
        });
        requestQueue.add(xmlGetRequest); // 向请求队列中，加入要执行的请求

    }

    /**
     * Same split as the Volley error listener, except that a pulled request shows no error message
     * and only ends the refresh animation.
     */
    private void onListParseFailed() {
        if (pulled == 0) {
            showRequestErrorToast(null);
        } else {
            doctorFankuiListview.onRefreshComplete();
        }
    }

    /**
     * Lazily creates one queue that all list and delete requests share.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }

    /**
     * Stopping the queue keeps Volley from delivering responses to this finished activity, and
     * nulling it lets getRequestQueue build a new one if asked.
     */
    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        if (doctorFankuiJiluActivity == this) {
            doctorFankuiJiluActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Walks the page sizes in vlist (parallel to the sorted keys in list), subtracting each size
     * until the position falls inside a page. For example, with sizes [18, 18, 5] and position 20:
     * 20-18=2, then 2-18<0, so it returns "2". A position past the total returns null.
     */
    public String getKey(int position, Map<String, List<Reserve>> map, List<Integer> vlist, List<String> list) {//将position代表下的key值获取返回
        for (int i = 0; i < vlist.size(); i++) {
            if (position - vlist.get(i) < 0) {
                return list.get(i);
            }
            if (position - vlist.get(i) >= 0) {
                position -= vlist.get(i);
            }
        }
        return null;
    }


    /**
     * Same walk as getKey, but it returns the index left inside the found page. With sizes [18,
     * 18, 5], position 20 gives 2, the third record of page "2".
     */
    public int getListPosition(int position, List<Integer> vlist, List<String> list) {//将我们需要的key值list的位置返回
        for (int i = 0; i < vlist.size(); i++) {
            if (position - vlist.get(i) < 0) {
                return position;
            }
            if (position - vlist.get(i) >= 0) {
                position -= vlist.get(i);
            }
        }
        return position;
    }

    /**
     * Collects the keys in ascending numeric order by testing 1 up to max(pageNum, pageNums)
     * against every entry. Keys above that bound are left out, and a key that is not an integer
     * would make parseInt throw.
     */
    public List<String> getMapReserveListKeys(Map<String, List<Reserve>> map) {//将map的按升序排序
        List<String> list = new ArrayList<String>();
        for (int j = 0; j < Math.max(pageNum, pageNums); j++) {
            for (Map.Entry<String, List<Reserve>> entry : map.entrySet()) {
                String string = entry.getKey();
                if (Integer.parseInt(string) == j + 1) {
                    list.add(entry.getKey());
                }

            }
        }
        return list;
    }

    /**
     * Adds up the sizes of all pages. An empty map gives 0, which the adapter shows as the single
     * empty-state row.
     */
    public int getMapReserveListSize(Map<String, List<Reserve>> map) {// 获取mapReserveList的总数
        int num = 0;
        for (Iterator<List<Reserve>> it1 = map.values().iterator(); it1
                .hasNext(); ) {
            List<Reserve> list = it1.next();
            num += list.size();
        }
        return num;

    }

    /**
     * Page sizes in the same ascending page order as getMapReserveListKeys, so index i of both
     * lists refers to the same page.
     */
    public List<Integer> getMapReserveListValues(Map<String, List<Reserve>> map) {// 获取mapReserveList的值的list
        List<Integer> list = new ArrayList<Integer>();
        for (int j = 0; j < Math.max(pageNum, pageNums); j++) {
            for (Map.Entry<String, List<Reserve>> entry : map.entrySet()) {
                if (Integer.parseInt(entry.getKey()) == j + 1) {
                    list.add(entry.getValue().size());
                }

            }
        }
        return list;

    }

    /**
     * Turns a flat position into a record with the same walk as getKey; for example, position 36
     * with sizes [18, 18, 5] gives the first record of page "3". Returns null past the end.
     */
    public Reserve getReserveByPosition(int position, List<Integer> vlist,
                                        Map<String, List<Reserve>> map, List<String> list) {
        for (int i = 0; i < vlist.size(); i++) {
            if (position - vlist.get(i) < 0) {
                List<Reserve> tlist = map.get(list.get(i));
                return tlist.get(position);
            }
            if (position - vlist.get(i) >= 0) {
                position -= vlist.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. The returned position is the flat position that the row
        // put into the intent, and it is mapped back to a page key and index.
        if (resultCode == RESERVE_INFO) {
            if (data != null) {
                String type = data.getExtras().getString("subscribeType");
                int position = data.getExtras().getInt("position");
                String key = getKey(position, mapReserveList,
                        getMapReserveListValues(mapReserveList),
                        getMapReserveListKeys(mapReserveList));
                int listPosition = getListPosition(position,
                        getMapReserveListValues(mapReserveList),
                        getMapReserveListKeys(mapReserveList));
                // 预约状态（0，未处理，1，已受理，2，成功，3，拒绝，4，用户取消，5，已超时）
                Reserve mReserve = mapReserveList.get(key).get(listPosition);
                mReserve.setSubscribeType(type);
                // Status "2" means success; the subtotal is then copied from the reservation price
                // so the row's amount shows what is charged.
                if (type.equals("2")) {
                    mReserve.setSubTotal(mReserve.getReservePrice());
                }
                adapter.notifyDataSetChanged();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the user id, binds the views, sets up the handler and loads page 1. Without a stored
     * id it stops after a toast, so no views are bound and no request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myzixun_yishengfankui);
        // Assigned before the login check, so even an instance that returns early is the one the
        // static field points at.
        doctorFankuiJiluActivity = this;
        sp = this.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        userId = sp.getString("Id", null);
        if (StringUtils.isEmpty(userId)) {
            XToastUtils.showLong("请登录");
            return;
        }
        doctorFankuiListview = (PullToRefreshListView) findViewById(R.id.doctorFankuiListview);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);

        back = (ImageView) findViewById(R.id.back);
        again = (LinearLayout) findViewById(R.id.again);
        // Retry asks for the same page again, so a failed load-more retries that page rather than
        // page 1.
        again.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                getDoctorFankui(pageNums);
            }
        });

        title = (RelativeLayout) findViewById(R.id.title_home);
        // Registers a one-time layout listener; titleHeight stays 0 until the first layout pass
        // has run.
        setTitleHeight();

        // 回退
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doctorFankuiJiluActivity.finish();
            }
        });

        // Created on the UI thread, so messages sent from the helper threads in the listeners are
        // handled there.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 291://加载更多
                        // The requested page is now loaded, and the next load-more asks for
                        // pageNum + 1.
                        pageNum = pageNums;//将pageNums值付给pageNum再判断
                        progressBar.setVisibility(View.GONE);
                        again.setVisibility(View.GONE);
                        ELogUtil.elog_error("mapReserveList长度：" + getMapReserveListSize(mapReserveList));
                        if (getMapReserveListSize(mapReserveList) != 0) {
                            // Fewer than 18 in total means only one short page exists, so pull-up
                            // is turned off. A new adapter is needed because a page 1 reload may
                            // have put a new map in mapReserveList.
                            if (getMapReserveListSize(mapReserveList) < 18) {//第一次加载的医生少于18个医生，也就是只有一页的情况
                                adapter = new Myadapter(mapReserveList,
                                        MyzixunDoctorFankuiJiluActivity.this);
                                doctorFankuiListview.setAdapter(adapter);
                                doctorFankuiListview.onRefreshComplete();
                                doctorFankuiListview.setMode(Mode.PULL_FROM_START);
                                ItemSize = getMapReserveListSize(mapReserveList);
                                break;
                            } else if (getMapReserveListSize(mapReserveList) == 18) {
                                // A first page that is exactly full may have a next page, so both
                                // pull directions are enabled.
                                if (ItemSize != getMapReserveListSize(mapReserveList)) {
                                    adapter = new Myadapter(mapReserveList,
                                            MyzixunDoctorFankuiJiluActivity.this);
                                    doctorFankuiListview.setAdapter(adapter);
                                    doctorFankuiListview.onRefreshComplete();
                                    doctorFankuiListview.setMode(Mode.BOTH);
                                    ItemSize = getMapReserveListSize(mapReserveList);
                                    break;
                                }
                            } else if (getMapReserveListSize(mapReserveList) % 18
                                    != 0) {
                                // After load-more, a total that is not a multiple of 18 means the
                                // last page was short, so no further page is offered. For example,
                                // 18 + 18 + 5 = 41 gives PULL_FROM_START.
                                if (ItemSize != getMapReserveListSize(mapReserveList)) {
                                    adapter.notifyDataSetChanged();
                                    doctorFankuiListview.onRefreshComplete();
                                    doctorFankuiListview.setMode(Mode.PULL_FROM_START);
                                    ItemSize = getMapReserveListSize(mapReserveList);
                                    break;
                                }
                            } else if (getMapReserveListSize(mapReserveList) % 18
                                    == 0) {
                                // A total that is a multiple of 18 (for example 36 after two full
                                // pages) may have another page, so pull-up stays enabled.
                                if (ItemSize != getMapReserveListSize(mapReserveList)) {
                                    adapter.notifyDataSetChanged();
                                    doctorFankuiListview.onRefreshComplete();
                                    doctorFankuiListview.setMode(Mode.BOTH);
                                    ItemSize = getMapReserveListSize(mapReserveList);
                                    break;
                                }
                            }
                        } else {
                            // Total 0 still gets a new adapter, whose single row is the
                            // empty-state view.
                            adapter = new Myadapter(mapReserveList,
                                    MyzixunDoctorFankuiJiluActivity.this);
                            doctorFankuiListview.setAdapter(adapter);
                        }
                        // Reached when the total is 0 or unchanged since the last update, for
                        // example a load-more that returned an empty page, so pull-up is turned
                        // off.
                        doctorFankuiListview.onRefreshComplete();
                        doctorFankuiListview.setMode(Mode.PULL_FROM_START);
                        break;
                    case 292://再删除预约成功后的接口调用
                        // Deleting on page 1 reloads everything: appendPage 0 makes the response
                        // start a new map, and ItemSize -1 makes the handler rebuild the adapter.
                        if (Integer.parseInt(key) == 1) {
                            pulled = 1;
                            appendPage = 0;
                            pageNums = 1;
                            ItemSize = -1;
                        } else {
                            // Deleting on a later page removes that page and every page after it,
                            // since their contents change on the server, and then reloads from
                            // that page. For example, with pageNum 3 and a delete on page 2, keys
                            // "2" and "3" are removed and page 2 is requested.
                            for (int i = Integer.parseInt(key); i <= pageNum; i++) {
                                mapReserveList.remove(i + "");
                            }
                            adapter.notifyDataSetChanged();
                            pulled = 1;
                            appendPage = 1;
                            ItemSize = -1;
                            pageNums = Integer.parseInt(key);
                        }
                        // Both paths go through the normal list response and message 291, which
                        // set pageNum again.
                        getDoctorFankui(pageNums);
                        break;

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // First load; pulled is still 0, so a failure here shows the retry view.
        getDoctorFankui(pageNums);

        doctorFankuiListview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            // Pull-down reloads page 1 and pull-up loads the next page; each task sets the shared
            // state and sends the request in onPostExecute on the UI thread.
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // 刷新操作
                new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                new GetDataTask().execute();
            }
        });

    }

    /**
     * 上拉加载更多
     *
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        /**
         * The background step does no work and returns null; the page request is sent from
         * onPostExecute.
         */
        @Override
        protected String[] doInBackground(Void... params) {
            return loadMoreData(params);
        }

        /**
         * Requests the page after the last committed one, with appendPage 1 so the new page is
         * added to the existing map.
         */
        protected void loadNextPage(String[] results) {
            pulled = 1;
            appendPage = 1;
            pageNums = pageNum;
            pageNums += 1;
            getDoctorFankui(pageNums);
        }


        @Override
        protected void onPostExecute(String[] result) {
            loadNextPage(result);

            super.onPostExecute(result);
        }

        /**
         * Returns null, and loadNextPage ignores its argument.
         */
        protected String[] loadMoreData(Void... params) {
            return null;
        }

    }

    /**
     * 下拉刷新
     *
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

        /**
         * The background step returns null; the reload is sent from onPostExecute.
         */
        @Override
        protected String[] doInBackground(Void... params) {
            return refreshData(params);
        }

        /**
         * Resets to page 1. appendPage 0 makes the response replace the map, and ItemSize -1 makes
         * message 291 treat the total as changed.
         */
        protected void reloadFirstPage(String[] results) {
            pulled = 1;
            appendPage = 0;
            pageNums = 1;
            ItemSize = -1;
            getDoctorFankui(pageNums);
        }


        @Override
        protected void onPostExecute(String[] result) {
            reloadFirstPage(result);

            super.onPostExecute(result);
        }

        protected String[] refreshData(Void... params) {
            return null;
        }

    }

    /**
     * Caches one row's child views in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView tvDoctorName;
        public TextView tvType;
        public TextView keshiName;
        public TextView tvHospitalName;
        public TextView spendMoney;
        public TextView manyiduTv;
        public TextView yuyueTime;
        public ImageView imagePingfen; // 评分
        public RelativeLayout zixuninfo;
        public ImageView doctorImage;
        public TextView dateTextView;
    }

    /**
     * Adapter over the paged map; every position is resolved through the page-size walk, not
     * through a flat list.
     */
    class Myadapter extends BaseAdapter {
        private LayoutInflater mInflater;
        /**
         * The map the adapter reads. The handler changes it in place for load-more and deletes,
         * and gives a new adapter when mapReserveList is replaced.
         */
        public Map<String, List<Reserve>> data;

        public Myadapter(Map<String, List<Reserve>> data, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        /**
         * With no records it reports one row, so the empty-state view is shown instead of an empty
         * list.
         */
        @Override
        public int getCount() {
            if (getMapReserveListSize(data) == 0) {
                return 1;
            } else {
                return getMapReserveListSize(data);
            }
        }

        /**
         * Rows are looked up through getReserveByPosition, so getItem and getItemId are not used
         * to get records.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Builds a row from the record at the flat position; the row's click and long-click
         * handlers capture that position and record.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (getMapReserveListSize(data) == 0 && position == 0) {
                return notDataView("暂无预约医生记录");
            } else {
                // The keys and sizes are computed again for each row, from the adapter's own map.
                final Reserve reserve = getReserveByPosition(position,
                        getMapReserveListValues(data), data, getMapReserveListKeys(data));
                ViewHolder holder;
                // A new row is inflated only when there is no view to recycle; otherwise the
                // holder comes from the tag.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.myzixun_doctorfankui_item,
                            null);
                    holder = new ViewHolder();
                    holder.tvDoctorName = (TextView) convertView.findViewById(R.id.tvDoctorName);
                    holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
                    holder.keshiName = (TextView) convertView.findViewById(R.id.keshiName);
                    holder.tvHospitalName = (TextView) convertView.findViewById(R.id.tvHospitalName);
                    holder.spendMoney = (TextView) convertView.findViewById(R.id.spendMoney);
                    holder.manyiduTv = (TextView) convertView.findViewById(R.id.manyiduTv);
                    holder.yuyueTime = (TextView) convertView.findViewById(R.id.yuyueTime);
                    holder.dateTextView = (TextView) convertView.findViewById(R.id.dateTextView);
                    holder.imagePingfen = (ImageView) convertView.findViewById(R.id.imagePingfen);
                    holder.zixuninfo = (RelativeLayout) convertView.findViewById(R.id.zixuninfo);
                    holder.doctorImage = (ImageView) convertView.findViewById(R.id.doctorImage);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.tvDoctorName.setText(reserve.getDoctorName().toString().toString());
                holder.tvType.setText((reserve.getTitleName()).toString());
                holder.keshiName.setText((reserve.getSubjectName()).toString());
                if (reserve.getHospitalRankName() != null) {
                    // A present rank name is added after the level name inside the parentheses;
                    // otherwise only the level name is shown.
                    holder.tvHospitalName.setText((reserve.getHospitalName()).toString() + "(" + reserve.getHospitalLevelName() + reserve.getHospitalRankName() + ")");
                } else {
                    holder.tvHospitalName.setText((reserve.getHospitalName()).toString() + "(" + reserve.getHospitalLevelName() + ")");
                }
                holder.spendMoney.setText("￥" + reserve.getSubTotal());
                // Shows characters 5 to 10 of updateTime, so the value must be at least 11
                // characters long; null shows a blank.
                holder.dateTextView.setText(reserve.getUpdateTime() == null ? " " : reserve.getUpdateTime().substring(5, 11));
                setImageAndText(reserve, holder.imagePingfen, holder.manyiduTv, holder.yuyueTime);
                // The default drawable is used when there is no image and doctorSex is null, "0"
                // or "1". Because doctorSex == null is tested first, the short-circuit means
                // equals is never called on a null doctorSex.
                if (reserve.getImage() == null && reserve.getDoctorSex() == null || reserve.getImage() == null
                        && reserve.getDoctorSex().equals("0") || reserve.getImage() == null
                        && reserve.getDoctorSex().equals("1")) {
                    // 男（0）/女（1）
                    holder.doctorImage.setImageResource(R.drawable.moren_doc);
                } else {
                    // Loads the image from its address, with the same default drawable as the
                    // placeholder.
                    ShowImage showImage = new ShowImage();
                    showImage.show(reserve.getImage(), holder.doctorImage,
                            R.drawable.moren_doc);
                }
                // Opens the details screen for a result. The flat position sent here is what
                // onActivityResult maps back to a page and index.
                holder.zixuninfo.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(
                                MyzixunDoctorFankuiJiluActivity.this,
                                Myzixun_yishengfankui_item_info.class);
                        intent.putExtra("reserve", reserve);
                        intent.putExtra("position", position);
                        intent.putExtra("type", "2");
                        ELogUtil.elog_error("position==========" + position);
                        startActivityForResult(intent, RESERVE_CODE);
                    }
                });

                // Long press opens a small dialog that offers details or delete. Returning true
                // consumes the press, so the click handler does not also run.
                holder.zixuninfo
                        .setOnLongClickListener(new OnLongClickListener() {

                            @Override
                            public boolean onLongClick(View v) {

                                RelativeLayout layout = (RelativeLayout) getLayoutInflater()
                                        .inflate(R.layout.deletemy, null);
                                TextView xiangqingTextView = (TextView) layout
                                        .findViewById(R.id.xiangqingTextView);
                                TextView deleteTextView = (TextView) layout.findViewById(R.id.deleteTextView);
                                dialog = new AlertDialog.Builder(
                                        MyzixunDoctorFankuiJiluActivity.this,
                                        R.style.dialog).show();
                                // setContentView is called after show(), once the dialog window
                                // exists, and replaces the default dialog content with the
                                // inflated layout.
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setContentView(layout);
                                xiangqingTextView
                                        .setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(
                                                        MyzixunDoctorFankuiJiluActivity.this,
                                                        Myzixun_yishengfankui_item_info.class);
                                                intent.putExtra("reserve", reserve);
                                                intent.putExtra("position", position);
                                                intent.putExtra("type", "2");
                                                ELogUtil.elog_error("position==========" + position);
                                                startActivityForResult(intent, RESERVE_CODE);
                                                dialog.dismiss();

                                            }
                                        });
                                deleteTextView
                                        .setOnClickListener(new OnClickListener() {// 删除记录
                                            @Override
                                            public void onClick(View v) {
                                                // Records with status 0 or 1 cannot be deleted; a
                                                // toast explains why and the dialog closes.
                                                if (reserve.getSubscribeType().equals("0")) {
                                                    XToastUtils.showLong("未处理的预约无法被删除！");
                                                } else if (reserve.getSubscribeType().equals("1")) {
                                                    XToastUtils.showLong("已受理的预约无法被删除！");
                                                } else {
                                                    // The page key is stored before the request is sent,
                                                    // because case 292 reads it to decide which pages to
                                                    // reload.
                                                    key = getKey(position, data, getMapReserveListValues(data), getMapReserveListKeys(data));
                                                    deleteReserve(reserve.getUserId(), reserve.getId());
                                                }
                                                dialog.dismiss();
                                            }
                                        });


                                return true;
                            }
                        });

                return convertView;
            }
        }

        /**
         * Builds a row sized to fill the screen below the title bar and status bar, holding the
         * given message.
         */
        public View notDataView(String text) {// 无数据时的布局
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            // Height = screen height - titleHeight - status bar height. Before the title is
            // measured, titleHeight is 0, so the row is as tall as the title bar would be.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, screenHeight - titleHeight - MyConstant.getStatusHeight(MyzixunDoctorFankuiJiluActivity.this));
            View view = mInflater.inflate(R.layout.notview, null);
            view.setLayoutParams(lp);
            TextView textView = (TextView) view.findViewById(R.id.tishiTextView);
            textView.setText(text);

            return view;
        }
    }

    /**
     * Sets the status label, its colour and the time text from the status code. Only status "2"
     * makes the icon visible; codes 1 and 3 to 5 set an icon but keep it hidden. Any other code
     * changes none of the views.
     */
    public void setImageAndText(Reserve reserve, ImageView image, TextView text, TextView info) {
        // 预约状态（0，未处理，1，已受理，2，成功，3，拒绝，4，用户取消，5，已超时）
        if (reserve.getSubscribeType().equals("0")) {
            // Every status shows subscribeTime in the info view.
            info.setText(reserve.getSubscribeTime());
            ELogUtil.elog_error("reserve.getSubscribeTime()" + reserve.getSubscribeTime());
            image.setVisibility(View.GONE);
            text.setText("未处理");
            text.setTextColor(Color.parseColor("#ff6338"));
            text.setTextSize(14);
        } else if (reserve.getSubscribeType().equals("1")) {
            info.setText(reserve.getSubscribeTime());
            image.setVisibility(View.GONE);
            image.setImageResource(R.drawable.chenggong);
            text.setText("预约已受理");
            text.setTextColor(Color.parseColor("#ff6338"));
            text.setTextSize(14);
        } else if (reserve.getSubscribeType().equals("2")) {
            info.setText(reserve.getSubscribeTime());
            image.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.chenggong);
            text.setText("预约已成功");
            text.setTextColor(Color.parseColor("#88c053"));
            text.setTextSize(14);
        } else if (reserve.getSubscribeType().equals("3")) {
            info.setText(reserve.getSubscribeTime());
            image.setVisibility(View.GONE);
            image.setImageResource(R.drawable.jujue);
            text.setText("医生已拒绝");
            text.setTextColor(Color.parseColor("#b1b1b1"));
            text.setTextSize(14);
        } else if (reserve.getSubscribeType().equals("4")) {
            info.setText(reserve.getSubscribeTime());
            image.setVisibility(View.GONE);
            image.setImageResource(R.drawable.jujue);
            text.setText("用户已取消");
            text.setTextColor(Color.parseColor("#b1b1b1"));
            text.setTextSize(14);
        } else if (reserve.getSubscribeType().equals("5")) {
            info.setText(reserve.getSubscribeTime());
            image.setVisibility(View.GONE);
            image.setImageResource(R.drawable.jujue);
            text.setText("预约已超时");
            text.setTextColor(Color.parseColor("#b1b1b1"));
            text.setTextSize(14);
        }

    }

    /**
     * Measures the title bar once after layout, for notDataView's height.
     */
    public void setTitleHeight() {
        ViewTreeObserver viewTreeObserver = title.getViewTreeObserver();
        viewTreeObserver
                .addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself at its first call, so titleHeight is set
                        // once and later layout passes do not fire it again.
                        title.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        int h = title.getHeight();
                        int w = title.getWidth();
                        titleHeight = h;
                    }

                });
    }

}
