/*
 * Shows the signed-in user's points balance and a paged list of points records fetched as XML, and
 * lets the user exchange points through a dialog. getJifen builds a request for one page of 18
 * rows and passes it to getXmlPull. The response parser either replaces or extends intList,
 * depending on appendPage, and updates the cached balance, then posts message 291 to myhandler,
 * which binds or refreshes the adapter and picks the pull mode. Pull-down, pull-up, a "win"
 * broadcast and a successful exchange all set the shared fields pageNums, ItemSize, pulled and
 * appendPage before they call getJifen, so those fields must be set first.
 */
package com.Symevia.activity.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Integral;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class My_jifen extends BaseAct implements View.OnClickListener {
    private static final String TAG = "My_jifen";
    /**
     * MessageReceiver listens for this action; a broadcast carrying the extra "Accout" equal to
     * "win" reloads the list from page one.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION";
    /**
     * Base of the list query; getJifen passes it with its parameter map to MyConstant.getUrl.
     */
    private String integralListUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/integral_list?";
    /**
     * Endpoint for the exchange POST sent by postXmlPull.
     */
    private String str_E = "http://203.0.113.10:8888//SymeVia_service/app/user/exchangeEbcount";
    private ImageView back, iv_wushuju;
    /**
     * Parameters of the latest exchange request, rebuilt on each confirm tap.
     */
    private Map<String, String> E_Map;
    private ProgressBar pb;
    private PullToRefreshListView myjifen_listview;
    private RelativeLayout rel_duihuanjifge;
    //是否有网络重试按钮各提示语句
    private TextView rule, hint, myjf;
    private LinearLayout again;
    private LinearLayout progressBar;
    private List<Integral> intList;
    private MyAdapter adapter;
    /**
     * Row count last shown in the list. -1 means nothing has been shown since the last reset. The
     * handler compares the new intList size with it to tell whether a pull-up added any rows.
     */
    private int ItemSize = -1;
    private SharedPreferences sp;
    private Handler myhandler;
    private int pulled = 0;//首次获取时用此标识
    private int appendPage = 0;//获取新数据的区别标识
    private int pageNum = 1;//数据刷新时的实际页码
    /**
     * pageNum is copied from pageNums only after a page parses, so pageNum always names the last
     * page that loaded. A failed request leaves it unchanged.
     */
    private int pageNums = 1;//广播或下拉获取时的页码
    private String jifen_str;//判断是否获取到服务器新积分
    private String userId;
    /**
     * The integral value sent with the last exchange (the typed text with "00" appended). After a
     * successful exchange it is subtracted from the shown balance.
     */
    private String str_exchange="0";
    private Dialog dialog;
    /**
     * 消息广播
     */
    private MessageReceiver mMessageReceiver;
    /**
     * One shared Volley queue for list and exchange requests, created lazily by getQueue and
     * stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;

    //兑换积分
    private void getDialog() {
        // Dismiss any exchange dialog still showing before a new one is built.
        if (dialog != null) {
            dialog.dismiss();
        }
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.exchange_activity, null);
        final EditText et_e = (EditText) layout.findViewById(R.id.et_e_bi);
        et_e.setFocusable(true);
        et_e.setFocusableInTouchMode(true);
        et_e.requestFocus();
        // A phone input type brings up a numeric keypad for the amount.
        et_e.setInputType(InputType.TYPE_CLASS_PHONE);
        final TextView cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        final TextView confirm = (TextView) layout.findViewById(R.id.tv_affirm);
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(params);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下边写确认的点击事件
                String ee = et_e.getText().toString() + "00";
                // Appending "00" scales the typed number by 100: typing 5 sends "500" as integral
                // and stores "500" in str_exchange. An empty field sends "00".
                str_exchange =ee;
                dialog.dismiss();
                E_Map = new HashMap<>();
                E_Map.put("sid", "123");
                E_Map.put("integral", ee);
                // The user id is read again from preferences here, with null as the default,
                // whereas the userId field defaults to "".
                E_Map.put("userId", getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null));
                // The sign is computed from the map as it stands at this point, so it has to be
                // added after every other parameter.
                E_Map.put("sign", MyConstant.getSign(MyConstant.getMapString(E_Map)));
                postXmlPull(str_E, E_Map);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                // Clear the field so the next getDialog does not try to dismiss a dialog that is
                // already closed.
                dialog = null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myjifen);
        back = (ImageView) findViewById(R.id.back);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        iv_wushuju = (ImageView) findViewById(R.id.iv_wushuju);
        myjifen_listview = (PullToRefreshListView) findViewById(R.id.myjifen_listview);
        rel_duihuanjifge =(RelativeLayout) findViewById(R.id.rel_duihuanjifge);
        // The list stays hidden until the first page arrives; the handler makes it visible.
        myjifen_listview.setVisibility(View.GONE);
        // BOTH enables pull-down and pull-up. The handler switches to PULL_FROM_START once no
        // further page is expected.
        myjifen_listview.setMode(PullToRefreshBase.Mode.BOTH);
        rule = (TextView) findViewById(R.id.rule);
        myjf = (TextView) findViewById(R.id.myjf);
        again = (LinearLayout) findViewById(R.id.again);
        back.setOnClickListener(this);
        again.setOnClickListener(this);
        rule.setOnClickListener(this);
        rel_duihuanjifge.setOnClickListener(this);
        sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        userId = sp.getString("Id", "");
        // Each pull runs an AsyncTask whose background step returns null. The state changes and
        // the new request therefore happen in onPostExecute, on the main thread.
        myjifen_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Do work to refresh the list here
                new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Do work to refresh the list here.
                new GetDataTask().execute();
            }
        });
        //获取本地保存的积分
        jifen_str = sp.getString("integral", null);
        // Show the cached balance at once; the server value replaces it later if it differs. If
        // nothing is cached, the text is null and the view shows nothing.
        myjf.setText(jifen_str);
        //获取积分记录
        getJifen(pageNums);
        // Receives message 291 after each parsed list response. Because it runs on the main
        // thread, it can touch the views.
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 291:
                        // Only now does the requested page count as loaded, so retries and later
                        // pull-ups start from here.
                        pageNum = pageNums;
                        ELogUtil.elog_error("My_jifenpageNum==" + pageNum);
                        if (intList.size() == 0) {
                            ELogUtil.elog_error("My_jifenintList.size() == 0");
                            pb.setVisibility(View.GONE);
                            iv_wushuju.setVisibility(View.VISIBLE);
                            hint.setText("您暂时没有积分记录");
                        } else {
                            // Rows exist, so the retry panel is hidden. The branches below choose
                            // the adapter action and pull mode by comparing the row count with the
                            // page size of 18 that getJifen requests.
                            progressBar.setVisibility(View.GONE);
                            again.setVisibility(View.GONE);
                            myjifen_listview.setVisibility(View.VISIBLE);
                            //如果记录小于18并含有数据设置令上拉刷新不再获取数据
                            if (intList.size() >= 18) {
                                //第一页数据正好18条时
                                if (intList.size() == 18) {
                                    // Exactly 18 rows with ItemSize already 18 means a pull-up for
                                    // the next page added nothing, so pull-up is turned off.
                                    // Otherwise this is a fresh first page: ItemSize was reset to
                                    // -1, so a new adapter is bound to the new list and pull-up
                                    // stays on because a full page may have a successor.
                                    if(ItemSize == intList.size()){
                                        myjifen_listview.onRefreshComplete();
                                        myjifen_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }else {
                                        // A new adapter is needed because a reload replaces
                                        // intList with a new instance.
                                        adapter = new MyAdapter(intList, My_jifen.this);
                                        myjifen_listview.setAdapter(adapter);
                                        myjifen_listview.onRefreshComplete();
                                        myjifen_listview.setMode(PullToRefreshBase.Mode.BOTH);
                                        ItemSize = intList.size();
                                    }
                                } else {
                                    // A count above 18 that is not a multiple of 18 means the last
                                    // appended page was partial. For example, 18 rows plus 7 gives
                                    // 25, and 25 % 18 = 7, so no further page is expected.
                                    if (intList.size() % 18 != 0) {
                                        // An unchanged count means the latest pull-up returned no
                                        // rows.
                                        if (ItemSize == intList.size()) {
                                            myjifen_listview.onRefreshComplete();
                                            myjifen_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        } else {
                                            // notifyDataSetChanged relies on the adapter already
                                            // wrapping this same intList instance. That holds when
                                            // pages are appended with appendPage == 1, because
                                            // the list is then grown rather than replaced.
                                            adapter.notifyDataSetChanged();
                                            myjifen_listview.onRefreshComplete();
                                            myjifen_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            ItemSize = intList.size();
                                        }
                                    } else {
                                        // A multiple of 18, such as 36, means the last page was
                                        // full, so pull-up stays on. If the next page adds
                                        // nothing, the count stays 36, equal to ItemSize, and
                                        // pull-up is turned off.
                                        if (ItemSize == intList.size()) {
                                            myjifen_listview.onRefreshComplete();
                                            myjifen_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                            myjifen_listview.onRefreshComplete();
                                            myjifen_listview.setMode(PullToRefreshBase.Mode.BOTH);
                                            ItemSize = intList.size();
                                        }
                                    }
                                }
                            } else {
                                // Fewer than 18 rows, such as 7, means all records fit on page
                                // one. Pull-up is disabled, and a new adapter wraps the current
                                // list instance.
                                adapter = new MyAdapter(intList, My_jifen.this);
                                myjifen_listview.setAdapter(adapter);
                                myjifen_listview.onRefreshComplete();
                                myjifen_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                ItemSize = intList.size();
                            }
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Result code 1 is returned to the activity that started this one.
                setResult(1);
                finish();
                break;
            case R.id.again:
                progressBar.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                // The retry requests pageNum, the last page that loaded (still 1 before any
                // success).
                getJifen(pageNum);
                break;
            case R.id.rel_duihuanjifge:
                getDialog();
                break;
            case R.id.rule:
                startActivity(new Intent(this, MyJifenActivity.class));//积分用运用规则
                break;
            default:
                break;
        }
    }

    //解析数据
    public void getXmlPull(String url) {
        RequestQueue mQueue = getQueue();
        XmlGetRequest xmlRequest = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(XmlPullParser xmlPullParser) {
                        // appendPage 0 starts a new list, for the first load, pull-down or a
                        // "win" broadcast. 1 appends the page to the existing rows, for pull-up.
                        if (appendPage == 0) {
                            intList = new ArrayList<Integral>();
                        }
                        try {
                            // Holds the record being built between a start tag and an end tag
                            // named integralRecordList. Field tags inside fill it, and the end tag
                            // adds it to intList.
                            Integral integral = null;
                            int eventType = xmlPullParser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    // 文档开始事件
                                    case XmlPullParser.START_DOCUMENT:
                                        break;
                                    // 开始元素事件
                                    case XmlPullParser.START_TAG:
                                        if ("integralRecordList".equals(xmlPullParser.getName())) {
                                            integral = new Integral();
                                        } else if ("integralNum".equals(xmlPullParser.getName())) {
                                            // nextText returns the element's text and moves the
                                            // parser to its end tag.
                                            integral.setIntegralNum(xmlPullParser.nextText());
                                        } else if ("produceType".equals(xmlPullParser.getName())) {
                                            integral.setProduceType(xmlPullParser.nextText());
                                        } else if ("produceTypeName".equals(xmlPullParser.getName())) {
                                            integral.setProduceTypeName(xmlPullParser.nextText());
                                        } else if ("surplusIntegral".equals(xmlPullParser.getName())) {
                                            integral.setSurplusIntegral(xmlPullParser.nextText());
                                        } else if ("type".equals(xmlPullParser.getName())) {
                                            integral.setType(xmlPullParser.nextText());
                                        } else if ("createTime".equals(xmlPullParser.getName())) {
                                            integral.setCreateTime(xmlPullParser.nextText());
                                        }
                                        //用于显示最新积分
                                        if ("myIntegral".equals(xmlPullParser.getName())) {

                                        } else if ("integral".equals(xmlPullParser.getName())) {
                                            // The "integral" element carries the current balance.
                                            // When it differs from the value cached at startup, it
                                            // is saved to preferences and shown. jifen_str itself
                                            // keeps the value read in onCreate.
                                            String jifen = xmlPullParser.nextText();
                                            ELogUtil.elog_error(TAG+"服务器获取积分为：" + jifen);
                                            if (!jifen.equals(jifen_str)) {
                                                SharedPreferences.Editor e = getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit();
                                                e.putString("integral", jifen);
                                                e.commit();
                                                myjf.setText(jifen);
                                            }else {
                                                ELogUtil.elog_error(TAG+"未发现跟新项integl=="+jifen+"此时app integl=="+jifen_str);
                                            }
                                        }
                                        break;
                                    // 结束元素事件
                                    case XmlPullParser.END_TAG:
                                        if ("integralRecordList".equals(xmlPullParser.getName())) {
                                            // A finished record is appended in document order, so
                                            // rows keep the server's order.
                                            intList.add(integral);
                                            integral = null;
                                        } else if ("myIntegral".equals(xmlPullParser.getName())) {

                                        }
                                    // END_TAG has no break, so it falls through to default, which
                                    // only breaks.
                                    default:
                                        break;
                                }
                                eventType = xmlPullParser.next();
                            }
                            // The message is sent from a separate thread. The Handler was created
                            // on the main thread, so handleMessage still runs there.
                            new Thread() {
                                @Override
                                public void run() {
                                    Message mes = new Message();
                                    mes.what = 291;
                                    myhandler.sendMessage(mes);
                                }
                            }.start();
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                            // Parse failures go through the same first-load/later-load split as
                            // network errors.
                            onListLoadFailed();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            onListLoadFailed();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // pulled is 0 only until the first pull or broadcast. A failure on the first load
                // shows the retry panel, and later failures show a network hint and stop the
                // refresh spinner.
                if (pulled == 0) {
                    showRequestErrorToast(volleyError);
                } else {
                    NetErrorHint.showNetError(My_jifen.this, volleyError);
                    myjifen_listview.onRefreshComplete();
                }
            }
        });
        mQueue.add(xmlRequest);
    }

    //上拉加载
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return fetchInBackground(params);
        }

        /**
         * Returns null and does no background work. The task only defers loadNextPage to
         * onPostExecute.
         */
        protected String[] fetchInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] strings) {
            loadNextPage(strings);
        }

        protected void loadNextPage(String[] strings) {
            // Counting from pageNum rather than pageNums means a failed pull-up retries the same
            // page. For example, with pageNum 2 a pull-up asks for 3; if that fails, the next
            // pull-up asks for 3 again.
            pageNums = pageNum;

            ELogUtil.elog_error("My_jifenpageNums==" + pageNums);
            pageNums = pageNums + 1;
            // pulled 1 makes later failures show a toast instead of the retry panel. appendPage 1
            // makes the parser grow the existing list.
            pulled = 1;
            appendPage = 1;
            getJifen(pageNums);
            super.onPostExecute(strings);
        }
    }

    //下拉刷新
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return fetchInBackground(params);
        }

        /**
         * Returns null; the reload itself happens in reloadFirstPage on the main thread.
         */
        protected String[] fetchInBackground(Void... params) {
            return null;
        }


        @Override
        protected void onPostExecute(String[] strings) {
            reloadFirstPage(strings);
        }

        protected void reloadFirstPage(String[] strings) {
            // ItemSize -1 forces the handler to bind a new adapter to the new list, even when the
            // reload returns the same number of rows as before. appendPage 0 makes the parser
            // start a new list.
            pageNums = 1;
            ItemSize = -1;
            pulled = 1;
            appendPage = 0;
            ELogUtil.elog_error("My_jifenpageNums==" + pageNums);
            getJifen(pageNums);
            super.onPostExecute(strings);
        }
    }
    /**
     * Caches a row's three text views in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        public TextView jifen;
        public TextView produceType;
        public TextView date;
    }

    /**
     * Reads rows directly from the list passed to it, so notifyDataSetChanged shows rows appended
     * to that same list.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;//动态布局映射
        private List<Integral> data;

        public MyAdapter(List<Integral> data, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        //设置listView的长度
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        //创建或者返回每个item实例
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.myjifen_item, null);
                holder.jifen = (TextView) convertView.findViewById(R.id.jifen);
                holder.produceType = (TextView) convertView.findViewById(R.id.produceType);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (convertView != null) {
                // Only the first 11 characters of createTime are shown.
                holder.date.setText(data.get(position).getCreateTime().substring(0, 11));
                holder.produceType.setText(data.get(position).getProduceTypeName());
                // Type "0" is shown with a minus sign and any other type with a plus sign, each in
                // its own color.
                if (data.get(position).getType().equals("0")) {
                    holder.jifen.setText("-" + data.get(position).getIntegralNum() + " 积分");
                    holder.jifen.setTextColor(0xFF38B835);
                } else {
                    holder.jifen.setText("+" + data.get(position).getIntegralNum() + " 积分");
                    holder.jifen.setTextColor(0xFFF02D30);
                }
            }
            return convertView;
        }
    }

    //主接口
    private void getJifen(int page) {
        // pageSize 18 must stay equal to the 18 used by the handler's branches; otherwise the
        // end-of-data checks go wrong.
        Map<String, String> map = new HashMap<>();
        map.put("sid", "123");
        map.put("pageNum", page + "");
        map.put("pageSize", "18");
        map.put("userId", userId);
        // The URL is built a second time below only for logging.
        getXmlPull(MyConstant.getUrl(integralListUrl, map));
        ELogUtil.elog_error("获取积分：" + MyConstant.getUrl(integralListUrl, map));
    }

    private RequestQueue getQueue() {
        // The first call creates the queue; later calls reuse it, so every request shares one
        // queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(My_jifen.this);
        }
        return mRequestQueue;
    }

    //错误信息加载
    private void showRequestErrorToast(VolleyError volleyError) {
        // Replaces the loading panel with the retry panel, whose tap calls getJifen(pageNum).
        // onListLoadFailed also calls this with null.
        boolean realCause = volleyError instanceof TimeoutError;
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void onListLoadFailed() {
        // Before any pull or broadcast, a failure shows the retry panel. After one, a toast
        // appears and the refresh spinner stops.
        if (pulled == 0) {
            showRequestErrorToast(null);
        } else {
            XToastUtils.showLong("加载失败,请稍后重试！");
            myjifen_listview.onRefreshComplete();
        }
    }


    public void postXmlPull(String str, final Map<String, String> map) {
        RequestQueue mQueues = getQueue();
        XmlPostRequest xmlRequest = new XmlPostRequest(str,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(XmlPullParser xmlPullParser) {
                        try {
                            int eventType = xmlPullParser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    // 文档开始事件
                                    case XmlPullParser.START_DOCUMENT:
                                        break;
                                    // 开始元素事件
                                    case XmlPullParser.START_TAG:
                                        // A pass value of "true" means the exchange went through;
                                        // any other text counts as a failure.
                                        if (("pass").equals(xmlPullParser.getName())) {
                                            if(xmlPullParser.nextText().equals("true")){
                                                //      <pass>true</pass>
                                                XToastUtils.showLong("兑换成功");
                                                // The sent amount is subtracted from the displayed
                                                // balance. For example, a balance of 1000 and a
                                                // typed 5 (sent as 500) show 500.
                                                int c = Integer.valueOf(str_exchange);
                                                int ic = Integer.valueOf(myjf.getText().toString());
                                                int iv = ic - c;
                                                myjf.setText(String.valueOf(iv));
                                                // Same reset as a pull-down, so page one reloads
                                                // with the new record; pulled keeps its earlier
                                                // value.
                                                pageNums = 1;
                                                ItemSize = -1;
                                                appendPage = 0;
                                                getJifen(pageNums);
                                            }else {
                                                //      <pass>false</pass>
                                                XToastUtils.showLong("兑换失败,请稍候重试！");
                                            }
                                        } else if (("code").equals(xmlPullParser.getName())) {
                                            // The code element selects the message: "003" reports
                                            // too few points, "004" a below-minimum amount, and
                                            // any other code a generic failure.
                                            String code = String.valueOf(xmlPullParser.nextText());
                                            if(code.equals("001")){
                                                XToastUtils.showLong("兑换失败,请稍候重试！");
                                            }else if(code.equals("002")){
                                                XToastUtils.showLong("兑换失败,请稍候重试！");
                                            }else if(code.equals("003")){
                                                XToastUtils.showLong("积分不足");
                                            }else if(code.equals("004")){
                                                XToastUtils.showLong("最少兑换1E币");
                                            }else{
                                                XToastUtils.showLong("兑换失败,请稍候重试！");
                                            }
                                        }
                                        break;
                                    // 结束元素事件
                                    case XmlPullParser.END_TAG:
                                    default:
                                        break;
                                }
                                eventType = xmlPullParser.next();
                            }
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error only a toast is shown; the balance and the list are left
                // unchanged.
                XToastUtils.showLong("兑换失败,请稍后重试！");
            }
        }, map);
        mQueues.add(xmlRequest);
    }


    @Override
    protected void onDestroy() {
        ELogUtil.elog_error(TAG+"销毁注册广播");
        //取消注册广播
        getApplicationContext().unregisterReceiver(mMessageReceiver);
        if (mRequestQueue != null) {
            // Stopping the queue halts its dispatch threads once the activity is destroyed.
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    //注册广播
    @Override
    protected void onResume() {
        ELogUtil.elog_error(TAG+"注册广播");
        // onResume runs each time the activity returns to the foreground; this check keeps the
        // receiver from being registered twice.
        if (mMessageReceiver == null) {
            registerMessageReceiver();
        }
        super.onResume();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority affects only ordered broadcasts, in which higher-priority receivers run first.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        getApplicationContext().registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ELogUtil.elog_error(TAG + "My_jifen接受广播");
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                // The extra key is spelled "Accout" exactly as the sender must use it.
                String IntStr = intent.getStringExtra("Accout");
                //win提示接受积分，重新获取第一页
                if ("win".equals(IntStr)) {
                    // Same reset as a pull-down: the list is rebuilt from page one so the new
                    // points record appears.
                    pageNums = 1;
                    ItemSize = -1;
                    pulled = 1;
                    appendPage = 0;
                    ELogUtil.elog_error(TAG + "pageNums==" + pageNums);
                    getJifen(pageNums);
                }
            }
        }
    }
}
