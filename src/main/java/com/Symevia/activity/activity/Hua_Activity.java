/*
 * Shows a grid of purchasable items loaded page by page as XML through Volley, and runs a purchase
 * flow from each item's detail dialog. A list request (getElectronic, then getElectronicXmlPull)
 * fills or extends data and then posts message 291 to myHandler, which picks the adapter action
 * and pull mode from data.size() against the 18-item page size. Tapping a cell opens a dialog that
 * stores the item's prices and the chosen payment type in shared fields. Its pay button fetches
 * the user (getUser), whose response posts message 1312 so the handler calls pay, balancePay or
 * integralPay. Those open a confirmation through getDialog, and its confirm listeners call
 * buyElectronic, whose success writes new totals to SharedPreferences and sends a broadcast.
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

public class Hua_Activity extends BaseAct implements OnClickListener {
    /**
     * pb and hint are only touched when a list response holds no items, to stop the spinner and
     * show the empty message.
     */
    private ProgressBar pb;
    private TextView hint;
    private PullToRefreshGridView gridview;
    private Myadapter adapter;
    private List<Electronic> data;
    /**
     * Size of data after the last handled list response; -1 means none yet, and a pull-down resets
     * it so the next comparison in case 291 cannot match.
     */
    private int ItemSize = -1;
    /**
     * Last page number that case 291 has accepted; GetDataTask asks for the page after this one.
     */
    private int pageNum = 1;// 当前已加载的页数
    /**
     * Page number of the request just sent; it is copied into pageNum only when case 291 runs.
     */
    private int pageNums = 1;// 页面页数,加载更多
    /**
     * Quantity picked in the item dialog; reset to 1 whenever a dialog opens and never lowered
     * below 1 by the minus button.
     */
    private int Mallnum = 1;// 商城购买数量;
    /**
     * Item whose dialog was opened most recently; the pay button and the price fields are read
     * from it.
     */
    private Electronic electronic;
    private LinearLayout progressBar, again;
    private String url = AppConfig.OLD_FLOWERLIST;
    private String shopElectronicltemsURL = AppConfig.BUYG_FLOWERS;
    /**
     * Single slot for whichever dialog is showing; the item dialog and getDialog dismiss the old
     * one before storing a new one, and most listeners close the screen through this field.
     */
    private Dialog dialog;
    private Handler myHandler;
    private User user;
    /**
     * consumeType holds "1", "2" or "3" and selects integralPay, balancePay or pay in case 1312;
     * it is also sent with the purchase and read again when the purchase succeeds.
     */
    private String electronicId, consumeType, Id;
    /**
     * balance and jFen are loaded from the fetched user before each check; shengyuBalance and
     * shengyuJfen hold the amounts left after the cost, and are saved once the purchase succeeds.
     */
    private Double balance;
    private double jFen;
    /**
     * pulled is 0 until the first pull gesture and decides how list errors are shown; appendPage 1
     * adds the next page to data, 0 replaces it.
     */
    private int shengyuJfen, pulled = 0, appendPage = 0;
    /**
     * Set from the opened item: shopPice from price, pice from totalPrice, jFenNum from eamount
     * and jifen from totalEamount.
     */
    private Double shengyuBalance, shopPice = 0.0, pice = 0.0;
    private int jFenNum = 0, jifen = 0;
    public static ArrayList<String> list = new ArrayList<String>();
    private SharedPreferences sharedPreferences;
    /**
     * Created on first use by getRequestQueue and released in onDestroy.
     */
    private RequestQueue mRequestQueue;

    /**
     * Gives every request in this activity the same Volley queue, creating it on first call.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers; clearing the field means a later
        // getRequestQueue call would build a new queue.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * The first page is requested before myHandler is assigned. This works because Volley delivers
     * the response on the main thread, which is only after onCreate has returned, so the handler
     * exists when the parse posts to it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.huaactivity);

        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        again = (LinearLayout) findViewById(R.id.again);
        again.setOnClickListener(this);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        gridview = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        // BOTH enables pull-down to refresh and pull-up to load more; case 291 narrows this to
        // PULL_FROM_START once no further page is expected.
        gridview.setMode(PullToRefreshBase.Mode.BOTH);


        // A null Id means no login; the pay button reads it again so a login made after onCreate
        // is seen.
        sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        Id = sharedPreferences.getString("Id", null);
        getElectronic("0", pageNums);

        myHandler = new Handler() {
            // Runs on the main thread, since the Handler is created there and the worker threads
            // only queue messages to it.
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Posted after each list response. Example with 18 per page: 7 items is a
                    // single short page; 18 is a full first page; 36 is a second full page
                    // appended; 40 means the last page held 4.
                    case 291:
                        // The requested page counts as loaded even when it added no rows; in that
                        // case ItemSize still equals data.size() and the branches below stop
                        // paging.
                        pageNum = pageNums;
                        pageNum = pageNums;

                        if (data.size() == 0) {
                            gridview.onRefreshComplete();
                            pb.setVisibility(View.GONE);
                            hint.setText("当前无任何花");
                        } else {
                            progressBar.setVisibility(View.GONE);
                            again.setVisibility(View.GONE);
                            // Fewer than one page, e.g. 7 items: a new adapter is bound and
                            // pull-up is turned off because no further page exists.
                            if (data.size() < 18) {// 首页不足18条时隐藏底部布局
                                adapter = new Myadapter(data, Hua_Activity.this);
                                gridview.setAdapter(adapter);
                                gridview.onRefreshComplete();
                                gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else if (data.size() == 18) {// 首页刚好18条
                                if (ItemSize == data.size()) {
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    break;// 若重新加载获取的数据与原数据一致
                                } else {
                                    adapter = new Myadapter(data, Hua_Activity.this);
                                    gridview.setAdapter(adapter);
                                }
                                gridview.onRefreshComplete();
                                gridview.setMode(PullToRefreshBase.Mode.BOTH);
                            } else if (data.size() % 18 == 0) {// 所获数据为每页18条的多页数据
                                if (ItemSize == data.size()) {
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    XToastUtils.showLong("加载完毕，暂无更多…");
                                    break;// 若重新加载获取的数据与原数据一致
                                }
                                adapter.notifyDataSetChanged();
                                gridview.onRefreshComplete();
                                gridview.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {// 所获数据多页且最后一页不足18条
                                if (ItemSize == data.size()) {// 若重新加载获取的数据与原数据一致时隐藏底部布局
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    XToastUtils.showLong("加载完毕，暂无更多…");
                                    break;
                                } else {
                                    adapter.notifyDataSetChanged();
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    ItemSize = data.size();
                                    XToastUtils.showLong("加载完毕，暂无更多…");
                                    break;
                                }
                            }
                            // Remembered so the next response can be compared, to tell whether it
                            // added rows.
                            ItemSize = data.size();
                        }
                        break;
                    // Posted once the user record has been parsed; the payment type chosen in the
                    // item dialog picks which balance check runs, and any other value does
                    // nothing.
                    case 1312:

                        if (consumeType.equals("3")) {
                            pay(Mallnum, jFenNum, shopPice, jifen, pice);
                        } else if (consumeType.equals("2")) {
                            balancePay(Mallnum, pice);
                        } else if (consumeType.equals("1")) {
                            integralPay(Mallnum, jifen);
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };

        gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            // Pull-down starts over from page 1; pull-up asks for the next page. Both tasks do
            // nothing in the background and start the request from onPostExecute on the main
            // thread.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                new RefreshDataTask().execute();// 刷新
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<GridView> refreshView) {
                new GetDataTask().execute();// 请求更多
            }
        });

    }

    /**
     * Resets paging state and reloads page 1 so that it replaces data.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return loadDataInBackground(params);
        }

        protected String[] loadDataInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            onRefreshFinished(result);
        }

        /**
         * ItemSize -1 makes the 18-item branch rebind the adapter; pulled 1 sends later errors to
         * NetErrorHint instead of the retry layout; appendPage 0 discards the old rows.
         */
        protected void onRefreshFinished(String[] result) {
            pageNums = 1;
            ItemSize = -1;
            pulled = 1;
            appendPage = 0;
            getElectronic("0", pageNums);
            super.onPostExecute(result);
        }
    }

    /**
     * Asks for the page after the last accepted one and appends it, e.g. pageNum 2 gives a request
     * for page 3.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return loadDataInBackground(params);
        }

        protected String[] loadDataInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            onLoadMoreFinished(result);
        }

        protected void onLoadMoreFinished(String[] result) {
            pageNums = pageNum;
            pageNums++;
            pulled = 1;
            appendPage = 1;
            getElectronic("0", pageNums);
            super.onPostExecute(result);
        }
    }

    // 花店
    private void getElectronic(String type, int pageNums) {
        // The sign is computed from the entries already in the map, so it must be added last;
        // anything put in afterwards would not be covered by it.
        map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("pageNum", pageNums + "");
        // This page size must match the 18 that case 291 divides by, or the paging branches will
        // misjudge the last page.
        map.put("pageSize", 18 + "");
        map.put("type", type);
        map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
        getElectronicXmlPull(url, map);
        ELogUtil.elog_error("获取花店列表：" + MyConstant.getUrl(url, map));
    }

    // 获取购买鲜花的数据
    public void getElectronicXmlPull(String url, Map<String, String> map) {
        // Parses the list response into Electronic objects, then hands control to case 291 of
        // myHandler.
        RequestQueue mQueue = getRequestQueue();
        XmlPostRequest xmlPostRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser xmlPullParser) {
                // A refresh or the first load starts a new list. A load-more keeps the same list
                // object the adapter holds, so notifyDataSetChanged shows the added rows.
                if (appendPage == 0 || data == null) {
                    data = new ArrayList<Electronic>();
                }
                int eventType = 0;
                Electronic electronic = null;
                try {
                    eventType = xmlPullParser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                // Each electronicltemsList element starts a new item, and the
                                // field tags after it fill that item; outside such an element
                                // electronic is null.
                                if ("electronicltemsList".equals(xmlPullParser.getName())) {// 当碰到电子商品开始节点
                                    electronic = new Electronic();// 实例化电子商品对象
                                } else if ("amount".equals(xmlPullParser.getName())) {// 电子商品数量
                                    electronic.setAmount(xmlPullParser.nextText());
                                } else if ("eamount".equals(xmlPullParser.getName())) {// 消耗E币
                                    electronic.setEamount(xmlPullParser.nextText());
                                } else if ("createTime".equals(xmlPullParser.getName())) {// 电子商品创造时间
                                    electronic.setCreateTime(xmlPullParser.nextText());
                                } else if ("exchangeType".equals(xmlPullParser.getName())) {// 电子商品的兑换类型
                                    electronic.setExchangeType(xmlPullParser.nextText());
                                } else if ("id".equals(xmlPullParser.getName())) {// 电子商品的Id
                                    electronic.setId(xmlPullParser.nextText());
                                } else if ("name".equals(xmlPullParser.getName())) {// 电子商品的名字
                                    electronic.setName(xmlPullParser.nextText());
                                } else if ("price".equals(xmlPullParser.getName())) {// 电子商品的金钱
                                    electronic.setPrice(xmlPullParser.nextText());
                                } else if ("reMark".equals(xmlPullParser.getName())) {// 电子商品的备注
                                    electronic.setReMark(xmlPullParser.nextText());
                                } else if ("type".equals(xmlPullParser.getName())) {// 电子商品的类型
                                    electronic.setType(xmlPullParser.nextText());
                                } else if ("url".equals(xmlPullParser.getName())) {// 电子商品的图片地址
                                    // The server sends a relative path, which is prefixed with the
                                    // service base so ShowImage can load it.
                                    String imgUrl = xmlPullParser.nextText();
                                    if (imgUrl != null) {
                                        electronic.setUrl("http://203.0.113.10:8888/SymeVia_service/" + imgUrl);
                                    }
                                } else if ("wishes".equals(xmlPullParser.getName())) {// 电子商品的祝福语
                                    electronic.setWishes(xmlPullParser.nextText());
                                } else if ("totalPrice".equals(xmlPullParser.getName())) {// 电子商品的总价
                                    electronic.setTotalPrice(xmlPullParser.nextText());
                                } else if ("totalIntegral".equals(xmlPullParser.getName())) {// 电子商品的消耗E币
                                    electronic.setTotalIntegral(xmlPullParser.nextText());
                                } else if ("totalEamount".equals(xmlPullParser.getName())) {
                                    electronic.setTotalEamount(xmlPullParser.nextText());
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                // The item is added to data only at its closing tag, so an element
                                // cut short by a parse error is not added.
                                if ("electronicltemsList".equals(xmlPullParser.getName())) {
                                    // 当解析电子商品结束
                                    data.add(electronic);
                                    electronic = null;
                                }
                                break;
                            default:
                                break;
                        }
                        eventType = xmlPullParser.next();
                    }
                    // The message goes through a new thread, but sendMessage only queues it on the
                    // main looper, so case 291 runs on the main thread after this callback
                    // finishes.
                    new Thread() {// 启动一个线程
                        public void run() {
                            Message message = new Message();// 输入新的message
                            message.what = 291;
                            myHandler.sendMessage(message);// 发送message
                        }
                    }.start();
                } catch (XmlPullParserException e) {
                    // A parse error stops the refresh spinner; the retry layout only appears when
                    // no pull has happened yet.
                    e.printStackTrace();
                    gridview.onRefreshComplete();
                    if (pulled == 0) {
                        showRequestErrorToast(null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    gridview.onRefreshComplete();
                    if (pulled == 0) {
                        showRequestErrorToast(null);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Before any pull, a failed load shows the retry layout; after a pull, the spinner
                // is stopped and NetErrorHint reports the error instead.
                if (pulled == 0) {
                    showRequestErrorToast(error);
                } else {
                    gridview.onRefreshComplete();
                    NetErrorHint.showNetError(Hua_Activity.this, error);
                }
            }
        }, map);
        mQueue.add(xmlPostRequest);
    }

    /**
     * Binds each item's name, price label and image, and opens the purchase dialog when a cell is
     * tapped. It keeps the list reference it was given, so changes to data appear after
     * notifyDataSetChanged.
     */
    class Myadapter extends BaseAdapter {

        private LayoutInflater mInflater;
        public List<Electronic> shopData;

        public Myadapter(List<Electronic> dataList, Context context) {
            this.mInflater = LayoutInflater.from(context);
            shopData = dataList;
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

        /**
         * Reuses recycled cells through the ViewHolder in the tag; because cells are reused, the
         * click listener is set again on every bind so it captures the current position.
         */
        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.mall_listview, null);
                holder = new ViewHolder();
                holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.jifentv = (TextView) convertView.findViewById(R.id.jifentv);
                holder.shopLayout = (RelativeLayout) convertView.findViewById(R.id.shopLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameTv.setText(shopData.get(position).getName().toString());

            // The price tests compare text with "0.0", so "0" or "0.00" counts as nonzero.
            // Example: price "0.0", eamount null, totalPrice "12.5", totalEamount "300" shows
            // "12.5元"; price "5.0", eamount "100" shows "5.0元+100E币".
            if (shopData.get(position).getPrice().equals("0.0") && shopData.get(position).getEamount() == null) {
                if (!shopData.get(position).getTotalPrice().equals("0.0")
                        && shopData.get(position).getTotalEamount() != null) {
                    holder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
                } else if (shopData.get(position).getTotalEamount() != null
                        || shopData.get(position).getTotalPrice().equals("0.0")) {
                    if (shopData.get(position).getTotalPrice().equals("0.0")
                            && shopData.get(position).getTotalEamount() != null) {
                        holder.jifentv.setText(shopData.get(position).getTotalEamount() + "E币");
                    }
                } else {
                    holder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
                }
            } else {
                holder.jifentv.setText(shopData.get(position).getPrice() + "元+" + shopData.get(position).getEamount()
                        + "E币");
            }
            ShowImage showImage = new ShowImage();
            // R.drawable.hua is passed to ShowImage along with the image URL and the target view.
            showImage.show(shopData.get(position).getUrl(), holder.image, R.drawable.hua);

            holder.shopLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only one item dialog is kept; the previous one is closed before a new one
                    // replaces it in the field.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Quantity starts at 1 for each newly opened item.
                    Mallnum = 1;
                    electronic = shopData.get(position);
                    RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.mall_info_dialog,
                            null);
                    ImageView endImage = (ImageView) layout.findViewById(R.id.endImage);
                    ImageView iv_jian = (ImageView) layout.findViewById(R.id.iv_jian);
                    ImageView iv_jia = (ImageView) layout.findViewById(R.id.iv_jia);
                    ImageView image = (ImageView) layout.findViewById(R.id.image);
                    ShowImage showImage = new ShowImage();
                    showImage.show(electronic.getUrl(), image, R.drawable.hua);
                    RelativeLayout zhifuBtn = (RelativeLayout) layout.findViewById(R.id.zhifuBtn);// 支付
                    TextView nameTv = (TextView) layout.findViewById(R.id.nameTv);
                    TextView shangpinTV = (TextView) layout.findViewById(R.id.shangpinTV);

                    final TextView num = (TextView) layout.findViewById(R.id.num);

                    final RelativeLayout priceAndAmount = (RelativeLayout) layout.findViewById(R.id.priceAndAmount);
                    final ImageView priceAndAmountImage = (ImageView) layout.findViewById(R.id.priceAndAmountImage);
                    final TextView priceAndAmountText = (TextView) layout.findViewById(R.id.priceAndAmountText);

                    final RelativeLayout totalPrice = (RelativeLayout) layout.findViewById(R.id.totalPrice);
                    final ImageView totalPriceImage = (ImageView) layout.findViewById(R.id.totalPriceImage);
                    final View totalPriceTop = (View) layout.findViewById(R.id.totalPriceTop);
                    final TextView totalPriceText = (TextView) layout.findViewById(R.id.totalPriceText);

                    final RelativeLayout totalIntegral = (RelativeLayout) layout.findViewById(R.id.totalIntegral);
                    final ImageView totalIntegralImage = (ImageView) layout.findViewById(R.id.totalIntegralImage);
                    final View totalIntegralTop = (View) layout.findViewById(R.id.totalIntegralTop);
                    final TextView totalIntegralText = (TextView) layout.findViewById(R.id.totalIntegralText);

                    // Each payment row is shown only when the item offers it. The combined row is
                    // preselected when present; the total-price row is preselected only when there
                    // is no combined row; the E币 row is preselected only when there is neither a
                    // combined price nor a positive totalPrice. If nothing is preselected,
                    // consumeType keeps its earlier value.
                    if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
                        priceAndAmount.setVisibility(View.GONE);
                    } else {
                        priceAndAmountText.setText(electronic.getPrice() + "元+" + electronic.getEamount() + "E币支付");
                        consumeType = "3";
                        priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
                    }
                    if (electronic.getTotalPrice().equals("0.0")) {
                        totalPrice.setVisibility(View.GONE);
                    } else {
                        totalPriceText.setText(electronic.getTotalPrice() + "元支付");
                        if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
                            totalPriceTop.setVisibility(View.VISIBLE);
                            totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
                            consumeType = "2";
                        } else {
                            totalPriceTop.setVisibility(View.GONE);
                        }
                    }
                    if (electronic.getTotalEamount() == null) {
                        totalIntegral.setVisibility(View.GONE);
                    } else {
                        totalIntegralText.setText(electronic.getTotalEamount() + "E币支付");
                        if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null
                                && (Double.valueOf(electronic.getTotalPrice()) <= 0)) {
                            totalIntegralTop.setVisibility(View.VISIBLE);
                            totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
                            consumeType = "1";
                        } else if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null
                                && Double.valueOf(electronic.getTotalPrice()) > 0) {
                            totalIntegralTop.setVisibility(View.GONE);
                        } else if (!electronic.getPrice().equals("0.0") && electronic.getEamount() != null
                                && Double.valueOf(electronic.getTotalPrice()) <= 0) {
                            totalIntegralTop.setVisibility(View.GONE);
                        }
                    }

                    // The three rows behave like radio buttons: a tap marks that row and sets the
                    // consumeType it stands for.
                    priceAndAmount.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
                            totalPriceImage.setImageResource(R.drawable.xuanze);
                            totalIntegralImage.setImageResource(R.drawable.xuanze);

                            consumeType = "3";
                        }
                    });
                    totalPrice.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            priceAndAmountImage.setImageResource(R.drawable.xuanze);
                            totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
                            totalIntegralImage.setImageResource(R.drawable.xuanze);

                            consumeType = "2";
                        }
                    });
                    totalIntegral.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            priceAndAmountImage.setImageResource(R.drawable.xuanze);
                            totalPriceImage.setImageResource(R.drawable.xuanze);
                            totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);

                            consumeType = "1";
                        }
                    });

                    nameTv.setText(electronic.getName());
                    // An item with no wishes shows "无" as its description.
                    shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> " +
                            ((electronic.getWishes() == null) ? "无" : electronic.getWishes())));

                    // The builder uses getParent(), so this dialog expects the activity to be
                    // embedded in a parent activity; getDialog uses this activity instead.
                    dialog = new AlertDialog.Builder(getParent(), R.style.dialog).show();
                    dialog.setContentView(layout);
                    dialog.setCanceledOnTouchOutside(true);// 屏幕以外触屏可取消框框
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                    dialog.getWindow().setAttributes(p);
                    endImage.setOnClickListener(Hua_Activity.this);
                    // These values are saved here because the checks run later in case 1312, after
                    // the user fetch. Integer.valueOf needs whole-number strings for eamount and
                    // totalEamount. jFenNum keeps the previous item's value when eamount is null,
                    // while jifen is reset to 0.
                    if (electronic.getPrice() != null) {
                        shopPice = Double.parseDouble(electronic.getPrice());
                    }
                    if (electronic.getEamount() != null) {
                        jFenNum = Integer.valueOf(electronic.getEamount());
                    }
                    if (electronic.getTotalPrice() != null) {
                        pice = Double.parseDouble(electronic.getTotalPrice());
                    }
                    if (electronic.getTotalEamount() != null) {
                        jifen = Integer.valueOf(electronic.getTotalEamount());
                    } else {
                        jifen = 0;
                    }
                    // With no stored login, a toast is shown and the Login screen opens 2 seconds
                    // later with intoTag "Hua_Activity". Otherwise a progress dialog is shown and
                    // the user fetch starts the payment checks.
                    zhifuBtn.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            electronicId = electronic.getId();
                            Id = sharedPreferences.getString("Id", null);
                            if (Id == null) {
                                XToastUtils.showLong("您处于未登录状态，2秒后自动掉转到登录页面");
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(Hua_Activity.this, Login.class);
                                        intent.putExtra("intoTag", "Hua_Activity");
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }, 2000);
                            } else {
                                MyConstant.getProDialog(Hua_Activity.this, "操作正在进行……");
                                dialog.dismiss();
                                getUser(Id);
                            }
                        }
                    });// 支付

                    // The plus button has no upper limit; the count is only bounded by the
                    // server's checks.
                    iv_jia.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Mallnum++;
                            num.setText(Mallnum + "");
                        }
                    });// 加

                    // The minus button stops at 1, so no request is ever built with a quantity of
                    // 0.
                    iv_jian.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (Mallnum == 1) {
                                return;
                            }
                            Mallnum--;
                            num.setText(Mallnum + "");
                        }
                    });// 减

                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView nameTv, jifentv;
            public ImageView image;
            public RelativeLayout shopLayout;
        }
    }

    private Map<String, String> shopElectronicltemsMap;

    // 拿到电子商品的ID和个数，USERID
    private void buyElectronic(String userId, String consumeType, String itemId, int amount) {
        // Builds the signed purchase request; the sign is added after the other entries so it
        // covers all of them.
        shopElectronicltemsMap = new HashMap<String, String>();
        shopElectronicltemsMap.put("sid", "123");
        shopElectronicltemsMap.put("userId", userId);// 用户ID
        shopElectronicltemsMap.put("consumeType", consumeType + "");// 支付的类型
        shopElectronicltemsMap.put("itemId", itemId);// 支付的电子商品ID
        String amountString = new String();
        amountString = String.valueOf(amount);
        shopElectronicltemsMap.put("amount", amountString);// 商品的个数

        shopElectronicltemsMap.put("sign", MyConstant.getSign(MyConstant.getMapString(shopElectronicltemsMap)));
        buyElectronicXmlPull(shopElectronicltemsURL, shopElectronicltemsMap);
        ELogUtil.elog_error("购买商品：" + MyConstant.getUrl(shopElectronicltemsURL, shopElectronicltemsMap));
    }

    /**
     * Sends the purchase. When pass is "true", the totals worked out by the earlier check are
     * stored under the keys that match consumeType, and a broadcast announces the change;
     * errorCode values are mapped to toasts.
     */
    public void buyElectronicXmlPull(String url, Map<String, String> map) {
        RequestQueue mQueue = getRequestQueue();
        XmlPostRequest xmlPostRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {

            @Override
            public void onResponse(XmlPullParser xmlPullParser) {
                int eventType = 0;
                try {
                    eventType = xmlPullParser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("pass".equals(xmlPullParser.getName())) {// 当碰到pass开始标签
                                    MyConstant.proDialogDismiss(Hua_Activity.this);
                                    String pass = xmlPullParser.nextText();
                                    if (pass.equals("true")) {
                                        XToastUtils.showLong("购买成功");
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        // Type 2 updates only balance, type 1 only integral, and
                                        // type 3 both, each from the shengyu values computed
                                        // before the confirm dialog opened.
                                        if (consumeType.equals("2")) {
                                            String sbalance = new String();
                                            sbalance = String.valueOf(shengyuBalance);
                                            editor.putString("balance", sbalance);
                                            balance = shengyuBalance;
                                        } else if (consumeType.equals("1")) {
                                            String sjifen = new String();
                                            sjifen = String.valueOf(shengyuJfen);
                                            editor.putString("integral", sjifen);
                                            jFen = shengyuJfen;
                                        } else if (consumeType.equals("3")) {
                                            String sbalance = new String();
                                            sbalance = String.valueOf(shengyuBalance);
                                            editor.putString("balance", sbalance);
                                            String sjifen = new String();
                                            sjifen = String.valueOf(shengyuJfen);
                                            editor.putString("integral", sjifen);
                                            jFen = shengyuJfen;
                                            balance = shengyuBalance;
                                        }
                                        // commit writes the values synchronously, so they are
                                        // stored before the broadcast goes out.
                                        editor.commit();
                                        sendBroadcast();
                                    } else {
                                        ELogUtil.elog_error("购买失败！！！！！！！！！！！！");
                                    }
                                } else if ("errorCode".equals(xmlPullParser.getName())) {
                                    // Only the codes listed here show a toast; any other code is
                                    // ignored.
                                    String errorCode = xmlPullParser.nextText();
                                    if ("004".equals(errorCode)) {
                                        XToastUtils.showLong("账户积分不足!");
                                    } else if ("005".equals(errorCode)) {
                                        XToastUtils.showLong("账户金额不足！");
                                    } else if ("001".equals(errorCode)) {
                                        XToastUtils.showLong("账户不存在！");
                                    } else if ("006".equals(errorCode)) {
                                        XToastUtils.showLong("账户已被锁定");
                                    } else if ("001001".equals(errorCode)) {
                                        XToastUtils.showLong("itemId is Null");
                                    } else if ("001002".equals(errorCode)) {
                                        XToastUtils.showLong("amount is null");
                                    } else if ("001003".equals(errorCode)) {
                                        XToastUtils.showLong("type is null");
                                    }
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                break;
                            default:
                                break;
                        }
                        eventType = xmlPullParser.next();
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
                // On a network failure the progress dialog is closed and NetErrorHint reports the
                // error.
                MyConstant.proDialogDismiss(Hua_Activity.this);
                NetErrorHint.showNetError(Hua_Activity.this, error);
            }
        }, map);
        mQueue.add(xmlPostRequest);

    }

    // 发送广播
    public void sendBroadcast() {
        // This no-argument overload sends the account-update action with "Accout" set to "win";
        // the call below goes to Context's sendBroadcast(Intent), not back into this method.
        ELogUtil.elog_error("支付发送广播");
        Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("Accout", "win");
        this.sendBroadcast(intent);
    }

    /**
     * Builds the signed user query; the response handler leads on to the payment checks.
     */
    private void getUser(String Id) {
        getUserMap = new HashMap<String, String>();
        getUserMap.put("sid", "123");
        getUserMap.put("userId", Id);
        getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
        getUserXmlPull(MyConstant.getUserUrl, getUserMap);
    }

    private Map<String, String> getUserMap, map;

    /**
     * Fills user from the userList element, then posts message 1312 after any successful parse,
     * even when the server reported no user. In that case user keeps its previous value, or is
     * still null if no fetch has filled it.
     */
    public void getUserXmlPull(String url, Map<String, String> map) {
        RequestQueue mQueue = getRequestQueue();
        XmlPostRequest xmlPostRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {

            @Override
            public void onResponse(XmlPullParser xmlPullParser) {
                int eventType = 0;
                try {
                    eventType = xmlPullParser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("userList".equals(xmlPullParser.getName())) {// 当碰到userList开始节点
                                    user = new User();// 实例化user对象
                                } else if ("id".equals(xmlPullParser.getName())) {// id
                                    user.setId(xmlPullParser.nextText());
                                } else if ("complimentary".equals(xmlPullParser.getName())) {// 积分
                                    user.setComplimentary(xmlPullParser.nextText());
                                } else if ("mobileNo".equals(xmlPullParser.getName())) {// 手机号码
                                    user.setMobileNo(xmlPullParser.nextText());
                                } else if ("balance".equals(xmlPullParser.getName())) {// 余额
                                    user.setBalance(xmlPullParser.nextText());
                                } else if ("bankType".equals(xmlPullParser.getName())) {// 银行信息编号
                                    user.setBankType(xmlPullParser.nextText());
                                } else if ("integral".equals(xmlPullParser.getName())) {// 积分
                                    user.setIntegral(xmlPullParser.nextText());
                                } else if ("isPush".equals(xmlPullParser.getName())) {// 是否可以推送消息
                                    user.setIsPush(xmlPullParser.nextText());
                                } else if ("passWord".equals(xmlPullParser.getName())) {// 登录密码
                                    user.setPassWord(xmlPullParser.nextText());
                                } else if ("recordTime".equals(xmlPullParser.getName())) {// 入住时间
                                    user.setRecordTime(xmlPullParser.nextText());
                                } else if ("surplus".equals(xmlPullParser.getName())) {// 升级剩余积分
                                    user.setSurplus(xmlPullParser.nextText());
                                } else if ("nickName".equals(xmlPullParser.getName())) {// 昵称
                                    user.setNickName(xmlPullParser.nextText());
                                } else if ("idCardNo".equals(xmlPullParser.getName())) {// 身份证号码
                                    user.setIdCardNo(xmlPullParser.nextText());
                                } else if ("vocation".equals(xmlPullParser.getName())) {// 职业
                                    user.setVocation(xmlPullParser.nextText());
                                } else if ("image".equals(xmlPullParser.getName())) {// 头像地址
                                    String imgUrl = xmlPullParser.nextText();
                                    if (imgUrl != null) {
                                        user.setImage("http://203.0.113.10:8888/SymeVia_service/" + imgUrl);
                                        ELogUtil.elog_error("登录获取用户的头像" + user.getImage());
                                    }
                                } else if ("sex".equals(xmlPullParser.getName())) {// 性别
                                    user.setSex(xmlPullParser.nextText());
                                } else if ("birthDay".equals(xmlPullParser.getName())) {// 生日
                                    user.setBirthDay(xmlPullParser.nextText());
                                } else if ("province".equals(xmlPullParser.getName())) {// 省份
                                    user.setProvince(xmlPullParser.nextText());
                                } else if ("city".equals(xmlPullParser.getName())) {// 城市
                                    user.setCity(xmlPullParser.nextText());
                                } else if ("area".equals(xmlPullParser.getName())) {// 地区
                                    user.setArea(xmlPullParser.nextText());
                                }
                                // A pass tag closes the progress dialog shown when the pay button
                                // was tapped.
                                if (!"body".equals(xmlPullParser.getName())) {
                                    if ("pass".equals(xmlPullParser.getName())) {// 当碰到pass标签
                                        MyConstant.proDialogDismiss(Hua_Activity.this);
                                        String pass = xmlPullParser.nextText();
                                        if (pass.equals("false")) {
                                        } else if (pass.equals("true")) {
                                        }
                                    } else if ("errorCode".equals(xmlPullParser.getName())) {
                                        String errorCode = xmlPullParser.nextText();
                                        if (errorCode.equals("001")) {
                                            ELogUtil.elog_error("用户Id不存在,查询失败001");
                                        }
                                    }
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                break;
                            default:
                                break;
                        }
                        eventType = xmlPullParser.next();
                    }
                    // Queued on the main looper, so case 1312 reads user and the price fields on
                    // the main thread.
                    new Thread() {// 启动一个线程
                        public void run() {
                            Message message = new Message();// 输入新的message
                            message.what = 1312;
                            myHandler.sendMessage(message);// 发送message
                        }
                    }.start();
                } catch (XmlPullParserException e) {
                    // If the parse fails, no 1312 is posted, so no payment check runs; only the
                    // progress dialog is closed.
                    e.printStackTrace();
                    MyConstant.proDialogDismiss(Hua_Activity.this);
                } catch (IOException e) {
                    e.printStackTrace();
                    MyConstant.proDialogDismiss(Hua_Activity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyConstant.proDialogDismiss(Hua_Activity.this);
                NetErrorHint.showNetError(Hua_Activity.this, error);
            }
        }, map);
        mQueue.add(xmlPostRequest);

    }

    /**
     * 积分支付
     */
    public void integralPay(int Mallnum, int jifen) {
        // First copies the fetched balance and integral into preferences, then checks E币. Example:
        // complimentary "350.0", jifen 100, Mallnum 3 means 350 is at least 300, so shengyuJfen is
        // 50 and "确定" buys with type 1. If the E币 are short, "是" falls back to balancePay with
        // pice.
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("balance", user.getBalance());
            editor.putString("integral", user.getIntegral());
            editor.commit();

            if (user.getComplimentary() != null) {// 积分
                // The E币 value is cut to a whole number before the comparison and the subtraction.
                jFen = Double.valueOf(user.getComplimentary()).intValue();
            }
            if (jFen < Mallnum * jifen) {// 积分不足
                dialog.dismiss();
                String msg = "　　您当前积分为：" + jFen + " E币，不足兑换此商品。是否给您转为账户金额支付？";
                // getDialog puts the first listener on the right button and the second on the
                // left, so here "是" runs the fallback.
                getDialog(msg, new NJpOnClickListener(), new CancelClickListener(), "否", "是");
            } else {
                shengyuJfen = (int) (jFen - jifen * Mallnum);
                dialog.dismiss();
                String msg = "　　您本次消费：" + jifen * Mallnum + " E币" + "\n　　剩余：" + shengyuJfen + " E币";
                getDialog(msg, new JpOnClickListener(), new CancelClickListener(), "取消", "确定");
            }
        }
    }

    /**
     * 余额支付
     */
    public void balancePay(int Mallnum, Double shopPice) {
        // Both callers pass pice, the item's totalPrice, as shopPice. Example: balance 100.0,
        // price 30.0, Mallnum 3: 90 is within 100, so shengyuBalance is 10.0. With too little
        // balance, "是" opens MyAccount.
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("balance", user.getBalance());
            editor.putString("integral", user.getIntegral());
            editor.commit();

            if (sharedPreferences.getString("balance", null) != null) {
                balance = Double.parseDouble(sharedPreferences.getString("balance", null));
            }
            if (balance < shopPice * Mallnum) {// 账户余额不足
                dialog.dismiss();
                String msg = "　　您账户余额为：" + balance + "元，不足购买此商品，是否前往账户充值?";
                getDialog(msg, new NBpOnClickListener(), new CancelClickListener(), "否", "是");
            } else {// 余额充足
                shengyuBalance = balance - shopPice * Mallnum;
                // Rounds the remainder to two decimals so results such as 0.3 - 0.1 =
                // 0.19999999999999998 show as 0.2.
                shengyuBalance = changeDouble(shengyuBalance);
                dialog.dismiss();
                String msg = "　　您本次消费：" + shopPice * Mallnum + "元" + "\n　　剩余：" + shengyuBalance + "元";
                getDialog(msg, new BpOnClickListener(), new CancelClickListener(), "取消", "确认");
            }
        }
    }

    /**
     * 金额加E币组合支付
     */
    public void pay(int Mallnum, int jFenNum, Double shopPice, int jifen, Double pice) {
        // Checks both balance and E币 for the combined price. When both suffice, it confirms with
        // type 3. When only one is short, it offers to pay the whole amount the other way if the
        // item has that price and the user can afford it; otherwise it shows a single-button
        // notice. Example: balance 50, price 10, Mallnum 2, jFen 150, jFenNum 100: the balance
        // covers 20 but the E币 do not cover 200.
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("balance", user.getBalance());
            editor.putString("integral", user.getIntegral());
            editor.commit();

            if (sharedPreferences.getString("balance", null) != null) {
                balance = Double.parseDouble(sharedPreferences.getString("balance", null));
            }
            if (user.getComplimentary() != null) {// 积分
                jFen = Double.valueOf(user.getComplimentary());
            }

            // Unlike integralPay, jFen is not cut to a whole number here; only shengyuJfen is cast
            // to int, which drops any fraction.
            if (balance >= shopPice * Mallnum && jFen >= jFenNum * Mallnum) {// 余额、积分充足
                shengyuBalance = balance - shopPice * Mallnum;
                shengyuBalance = changeDouble(shengyuBalance);
                shengyuJfen = (int) (jFen - jFenNum * Mallnum);// 积分
                String msg = "　　您本次消费：" + shopPice * Mallnum + "元," + jFenNum * Mallnum + "E币" + "\n　　剩余：" + shengyuBalance
                        + "元," + shengyuJfen + "E币";
                getDialog(msg, new PJOnClickListener(), new CancelClickListener(), "取消", "确认");
            } else if (balance >= shopPice * Mallnum && jFen < jFenNum * Mallnum) {
                // Balance is enough but E币 are short. If totalPrice is positive and affordable for
                // the quantity, "是" reruns balancePay on it; a negative pice matches neither
                // branch, so no dialog is shown.
                if (pice > 0) {

                    if (balance >= pice * Mallnum) {
                        String msg = "　　您当前E币不足。是否给您转为账户金额支付？";
                        getDialog(msg, new NJpOnClickListener(), new CancelClickListener(), "否", "是");
                    } else if (balance < Mallnum * pice) {
                        String msg = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
                        getDialog(msg, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
                    }
                } else if (pice.doubleValue() == 0) {
                    String msg = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
                    getDialog(msg, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
                }
            } else if (balance < shopPice * Mallnum && jFen >= jFenNum * Mallnum) {
                // E币 are enough but balance is short. If totalEamount is positive and covered,
                // shengyuJfen is computed now, so "是" can buy straight away with type 1.
                if (jifen > 0) {
                    if (jFen >= jifen * Mallnum) {
                        shengyuJfen = (int) (jFen - jifen * Mallnum);
                        String msg = "　　您当前账户金额不足。是否给您转为账户E币支付？";
                        getDialog(msg, new JpOnClickListener(), new CancelClickListener(), "否", "是");
                    } else if (jFen < jifen * Mallnum) {
                        String msg = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
                        getDialog(msg, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
                    }
                } else if (this.jifen == 0) {
                    String msg = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
                    getDialog(msg, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
                }

            } else if (balance < shopPice * Mallnum && jFen < Mallnum * jFenNum) {
                // Both are short, so only the notice is shown.
                String msg = "　　您的E币和帐户金额均不足，请充值后选择帐户支付！";
                getDialog(msg, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
            }
        }
    }

    /**
     * endImage closes whichever dialog is in the field; the retry layout shows the progress view
     * and asks again for the page held in pageNums.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.endImage:
                dialog.dismiss();
                break;
            case R.id.again:
                progressBar.setVisibility(View.VISIBLE);
                getElectronic("0", pageNums);
                break;
        }

    }

    /**
     * Shared by every cancel button and by both buttons of the single-button notices; it only
     * closes the dialog.
     */
    class CancelClickListener implements OnClickListener {
        public void onClick(View v) {
            ELogUtil.elog_error("取消取消");
            dialog.dismiss();
        }
    }

    /**
     * Confirms a balance purchase. consumeType is set again so the success handler updates the
     * balance key, using the shengyuBalance that balancePay computed.
     */
    class BpOnClickListener implements OnClickListener {
        public void onClick(View v) {
            ELogUtil.elog_error("现金支付足");
            MyConstant.getProDialog(Hua_Activity.this, "操作正在进行……");// 进度条
            consumeType = "2";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
            dialog.dismiss();
        }
    }

    /**
     * Confirms an E币 purchase; shengyuJfen was computed by integralPay or by pay's balance-short
     * branch.
     */
    class JpOnClickListener implements OnClickListener {
        public void onClick(View v) {
            ELogUtil.elog_error("积分支付足");
            MyConstant.getProDialog(Hua_Activity.this, "操作正在进行……");// 进度条
            consumeType = "1";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);// 支付，积分支付
            dialog.dismiss();
        }
    }

    /**
     * Confirms a combined purchase with both remainders already computed by pay.
     */
    class PJOnClickListener implements OnClickListener {
        public void onClick(View v) {
            MyConstant.getProDialog(Hua_Activity.this, "操作正在进行……");
            consumeType = "3";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);// 支付，积分和余额支付
            dialog.dismiss();
        }
    }

    class NJpOnClickListener implements OnClickListener {
        /**
         * Reruns the balance check against the item's totalPrice; its confirmation replaces the
         * current dialog through getDialog.
         */
        public void onClick(View v) {// 当用户积分不足时会调到余额支付
            balancePay(Mallnum, pice);
        }
    }

    /**
     * Opens the account screen so the user can add funds, then closes the dialog.
     */
    class NBpOnClickListener implements OnClickListener {
        public void onClick(View v) {
            ELogUtil.elog_error("现金支付不足");
            Intent intent = new Intent(Hua_Activity.this, MyAccount.class);
            startActivity(intent);
            dialog.dismiss();
            ELogUtil.elog_error(" USERID  " + sharedPreferences.getString("Id", null) + "  electronicId  "
                    + electronicId);
        }// 当帐户余额不足时会跳到账户充值界面
    }

    // Double类型保留两位小数
    public double changeDouble(Double d) {
        // Locale.US ensures a '.' separator, which parseDouble needs; a locale that uses ',' would
        // format 0.2 as "0,20", which parseDouble cannot read. Example: 12.3456 is formatted as
        // "12.35" and returned as 12.35.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        d = Double.parseDouble(decimalFormat.format(d));
        return d;
    }

    /**
     * For every error, it shows the retry layout and hides the loading view.
     */
    private void showRequestErrorToast(VolleyError error) {
        if (error instanceof TimeoutError) {
        }
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows a two-button message dialog: cancelListener with text_left on the left,
     * confirmListener with text_right on the right. Equal labels leave only the right button, so a
     * single-button notice still runs confirmListener. The new dialog replaces the dialog field,
     * so later dismiss calls close this one.
     */
    public void getDialog(String msg, OnClickListener confirmListener, OnClickListener cancelListener, String text_left, String text_right) {
        if (dialog != null) {
            dialog.dismiss();
        }
        RelativeLayout update = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
        TextView textVersion = (TextView) update.findViewById(R.id.textVersion);
        ImageView endImage = (ImageView) update.findViewById(R.id.endImage);
        RelativeLayout lijigenxinBtn = (RelativeLayout) update.findViewById(R.id.lijigenxinBtn);
        RelativeLayout saohougenxinBtn = (RelativeLayout) update.findViewById(R.id.saohougenxinBtn);
        TextView saohouTv = (TextView) update.findViewById(R.id.saohouTv);
        TextView tv = (TextView) update.findViewById(R.id.tv);
        TextView view1 = (TextView) update.findViewById(R.id.view1);
        if (text_left.equals(text_right)) {
            view1.setVisibility(View.GONE);
            lijigenxinBtn.setVisibility(View.VISIBLE);
            saohougenxinBtn.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            lijigenxinBtn.setVisibility(View.VISIBLE);
            saohougenxinBtn.setVisibility(View.VISIBLE);
        }
        textVersion.setText(msg);
        saohouTv.setText(text_left);
        tv.setText(text_right);
        saohougenxinBtn.setOnClickListener(cancelListener);// 左按钮
        lijigenxinBtn.setOnClickListener(confirmListener);// 右按钮
        dialog = new AlertDialog.Builder(Hua_Activity.this, R.style.dialog).show();
        dialog.setContentView(update);
        dialog.setCanceledOnTouchOutside(true);// 屏幕以外触屏可取消框框
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(p);
    }
}
