/*
 * Shows electronic greeting cards in a pull-to-refresh grid and lets the user buy one with cash,
 * E-coins or a mix of both. Card pages of 18 come back as XML through a Volley queue, are parsed
 * into the shared data list, and the result is handed to myHandler as message 291. Message 291
 * rebuilds or refreshes the adapter and switches pull-up paging on or off. Tapping a card opens a
 * detail dialog that sets the shared fields for quantity, payment type and unit prices. The pay
 * button fetches the user record, and message 1312 then runs pay, balancePay or integralPay to
 * show a confirm dialog. Confirming posts the purchase, and on success the remaining amounts are
 * stored in SharedPreferences and a broadcast is sent.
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
 * 类名称：DianziActivity
 * 类描述：电子贺卡
 */
public class DianziActivity extends BaseAct implements View.OnClickListener {
    public static ArrayList<String> list = new ArrayList<String>();
    /**
     * Every card loaded so far. It is replaced by a new list when appendPage is 0 and appended to
     * when it is 1. The adapter keeps the reference it was built with, so appended cards show up
     * through notifyDataSetChanged.
     */
    private List<Electronic> data = new ArrayList<Electronic>();
    /**
     * Volley delivers responses on the main thread, so no response can arrive before onCreate
     * returns and assigns this handler, even though the first request is sent earlier in onCreate.
     */
    private Handler myHandler;
    /**
     * Card whose detail dialog was opened last. The pay button reads its id from here.
     */
    private Electronic electronic;
    /**
     * Parameters of the most recent card-list request, kept only to build the log line in
     * getElectronic.
     */
    private Map<String, String> map;
    private SharedPreferences sharedPreferences;
    private Myadapter adapter;
    /**
     * Set from the selected card when pay is pressed, and sent as itemId by each purchase confirm
     * listener.
     */
    private String electronicId;
    /**
     * Endpoint that returns one page of cards as XML for getElectronic.
     */
    private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltems_list";
    /**
     * Purchase endpoint used by buyElectronic.
     */
    private String shopElectronicltemsURL = "http://203.0.113.10:8888//SymeVia_service/app/user/shopElectronicltems";
    /**
     * Quantity chosen in the detail dialog. It is reset to 1 each time a dialog opens, and the
     * minus button keeps it at 1 or more.
     */
    private int Mallnum = 1;
    /**
     * User id from the "savelogin" preferences. A null value means nobody is logged in, and the
     * pay button re-reads it before each purchase.
     */
    private String Id;
    /**
     * Cash balance parsed from the fetched user record. After a successful cash or mixed purchase
     * it is overwritten with the locally computed remainder.
     */
    private Double balance;
    /**
     * The one dialog on screen, which is either the card detail or a payment confirmation. Each
     * new dialog is stored here, so the code that opens the next one dismisses this one first.
     */
    private Dialog dialog;
    private Map<String, String> getUserMap;
    /**
     * progressBar holds the loading spinner and hint text; again is the retry area shown when the
     * first load fails.
     */
    private LinearLayout progressBar, again;
    private ProgressBar pb;
    private TextView hint;
    private PullToRefreshGridView gridview;

    /**
     * Size of data after the last handled page. It is reset to -1 on pull-down refresh so the
     * first page never matches, and an equal size means the last page request added no cards.
     */
    private int ItemSize = -1;
    /**
     * pageNum is the last page the handler accepted and pageNums is the page being requested. For
     * example, once page 2 is handled pageNum is 2, and a pull-up then sets pageNums to 3.
     */
    private int pageNum = 1, pageNums = 1;

    /**
     * 重写父类 的方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this call
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dianziactivity);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        again = (LinearLayout) findViewById(R.id.again);
        again.setOnClickListener(this);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        gridview = (PullToRefreshGridView) findViewById(R.id.gridview);
        // BOTH allows pull-down refresh and pull-up paging. The 291 handler narrows it to
        // PULL_FROM_START once no further page is expected.
        gridview.setMode(PullToRefreshBase.Mode.BOTH);
        sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        Id = sharedPreferences.getString("Id", null);
        // Loads page 1 of type "1". The same type is used for every later page, retry and refresh.
        getElectronic("1", pageNums);
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 291 is posted after a card list is parsed, and 1312 after a user record
                // is parsed.
                switch (msg.what) {
                    case 291:
                        // Commits the requested page as the current one, so the next pull-up asks
                        // for the page after it.
                        pageNum = pageNums;
                        // An empty result hides only the spinner and puts a text hint in the
                        // loading area. The grid and adapter are left as they were.
                        if (data.size() == 0) {
                            gridview.onRefreshComplete();
                            pb.setVisibility(View.GONE);
                            hint.setText("当前无任何电子贺卡");
                        } else {
                            progressBar.setVisibility(View.GONE);
                            again.setVisibility(View.GONE);
                            // Fewer than 18 cards can only be a single partial first page. A fresh
                            // adapter is built and pull-up is turned off because no next page can
                            // exist.
                            if (data.size() < 18) {
                                adapter = new Myadapter(data, DianziActivity.this);
                                gridview.setAdapter(adapter);
                                gridview.onRefreshComplete();
                                gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else if (data.size() == 18) {
                                if (ItemSize == data.size()) {
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    break;
                                } else {
                                    adapter = new Myadapter(data, DianziActivity.this);
                                    gridview.setAdapter(adapter);
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.BOTH);
                                }
                            } else {
                                if (data.size() % 18 != 0) {
                                    // No growth since the last page means the server returned
                                    // nothing new. Pull-up is switched off, and the early break
                                    // leaves ItemSize as it already is.
                                    if (ItemSize == data.size()) {
                                        gridview.onRefreshComplete();
                                        gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        XToastUtils.showLong("加载完毕，暂无更多…");
                                        break;
                                    } else {
                                        adapter.notifyDataSetChanged();
                                        gridview.onRefreshComplete();
                                        gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                    XToastUtils.showLong("加载完毕，暂无更多…");
                                } else {
                                    if (ItemSize == data.size()) {
                                        gridview.onRefreshComplete();
                                        gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        XToastUtils.showLong("加载完毕，暂无更多…");
                                        break;
                                    }
                                    adapter.notifyDataSetChanged();
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.BOTH);
                                }
                            }
                            // Records the size for the next comparison. The early breaks above
                            // skip this line only in cases where ItemSize already equals
                            // data.size().
                            ItemSize = data.size();
                        }
                        break;

                    // consumeType was set by the detail dialog. "3" runs the mixed cash and E-coin
                    // check, "2" the cash check and "1" the E-coin check, and each of these shows
                    // its own confirm dialog.
                    case 1312:       //获取用户信息之后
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

        // Both pull handlers start an AsyncTask that does no background work. Their onPostExecute
        // runs on the main thread and adjusts the paging fields before requesting a page.
        gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                new GetDataTask().execute();
            }
        });
    }

    /**
     * Writes the fetched cash balance to preferences, reads it back and compares it with price
     * times quantity. For example, a balance of 50 with a price of 12.5 and a quantity of 3 costs
     * 37.5 and leaves 12.5, so a confirm dialog with BpOnClickListener is shown. A shortfall
     * instead offers a recharge through NBpOnClickListener.
     */
    public void balancePay(int num, Double shopPrice) {
        // user is only set when some user response contained a userList element. Without one, the
        // check stops here with a toast.
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
            return;
        }

        // SharedPreferences treats putString with null as removing the key. When the record has no
        // balance, the read below returns null and balance keeps its earlier value.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("balance", user.getBalance());
        editor.commit();
        if (sharedPreferences.getString("balance", null) != null) {
            balance = Double.parseDouble(sharedPreferences.getString("balance", null));

        }

        // Pays the full cash price for the whole quantity. The check is skipped in the mixed path,
        // which uses pay instead.
        if (balance < shopPrice * num) {
            String msg = "　　您账户余额为：" + balance + "元，不足购买此商品，是否前往账户充值?";
            // Closes the card detail dialog. getDialog also dismisses whatever dialog field it
            // finds.
            dialog.dismiss();
            getDialog(msg, new NBpOnClickListener(), new CancelClickListener(), "否", "是");
        } else {
            // The subtraction can leave float noise, which changeDouble rounds to two places. For
            // example, 10.0 - 3 × 3.3 gives 0.10000000000000142, which becomes 0.1.
            shengyuBalance = balance - (shopPrice * num);
            shengyuBalance = changeDouble(shengyuBalance);
            String msg = "　　您本次消费：" + shopPrice * num + "元\n　　剩余：" + shengyuBalance + "元";
            dialog.dismiss();
            getDialog(msg, new BpOnClickListener(), new CancelClickListener(), "取消", "确认");
        }
    }

    /**
     * Builds the signed purchase request. The sign is computed from the map string of the five
     * fields already in the map, so it must be added last.
     */
    private void buyElectronic(String userId, String consumeType, String itemId, int amount) {
        shopElectronicltemsMap = new HashMap<String, String>();
        shopElectronicltemsMap.put("sid", "123");
        shopElectronicltemsMap.put("userId", userId);
        shopElectronicltemsMap.put("consumeType", consumeType);
        shopElectronicltemsMap.put("itemId", itemId);
        shopElectronicltemsMap.put("amount", String.valueOf(amount));
        shopElectronicltemsMap.put("sign", MyConstant.getSign(MyConstant.getMapString(shopElectronicltemsMap)));

        buyElectronicXmlPull(shopElectronicltemsURL, shopElectronicltemsMap);
    }

    /**
     * 得到电子贺卡数据
     */
    private void getElectronic(String type, int pageNum) {
        map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "18");
        map.put("type", type);
        // As with the purchase request, the sign covers every other parameter and so is computed
        // before the sign key is added.
        map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
        getElectronicXmlPull(url, map);
        // Logs the full request with its query string and sign.
        ELogUtil.elog_error("电子贺卡：" + url + "?" + MyConstant.getMapString(map) + "&sign=" + MyConstant.getSign(MyConstant.getMapString(map)));
    }

    /**
     * Stays 0 until the first pull gesture. While it is 0, a failed request shows the retry area;
     * after a pull, the refresh is ended and a network error hint is shown.
     */
    private int pulled = 0;
    /**
     * 1 makes the next list response append to data and 0 makes it start a new list. Pull-up sets
     * it to 1 and pull-down resets it to 0.
     */
    private int appendPage = 0;

    /**
     * Sends the list request and parses the XML response into Electronic objects added to data. It
     * then posts message 291 so the grid is updated in the handler.
     */
    public void getElectronicXmlPull(String url, Map<String, String> params) {
        Response.Listener<XmlPullParser> xmlPullParserListener = new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                // On the first load, a retry or a refresh, a new list replaces the old one. The
                // handler then builds a new adapter around it when it holds 18 or fewer cards.
                if (appendPage == 0) {
                    data = new ArrayList<Electronic>();
                }
                try {
                    int eventType = response.getEventType();
                    Electronic electronic = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                // Each electronicltemsList element starts a new card, the child
                                // tags below fill its fields, and the matching END_TAG adds it to
                                // data. This local variable hides the field of the same name.
                                if ("electronicltemsList".equals(response.getName())) {
                                    electronic = new Electronic();
                                }
                                if ("amount".equals(response.getName())) {
                                    electronic.setAmount(response.nextText());
                                }
                                if ("eamount".equals(response.getName())) {
                                    electronic.setEamount(response.nextText());
                                }
                                if ("createTime".equals(response.getName())) {
                                    electronic.setCreateTime(response.nextText());
                                }
                                if ("exchangeType".equals(response.getName())) {
                                    electronic.setExchangeType(response.nextText());
                                }

                                if ("id".equals(response.getName())) {
                                    electronic.setId(response.nextText());
                                }
                                if ("name".equals(response.getName())) {
                                    electronic.setName(response.nextText());
                                }
                                if ("price".equals(response.getName())) {
                                    electronic.setPrice(response.nextText());
                                }
                                if ("reMark".equals(response.getName())) {
                                    electronic.setReMark(response.nextText());
                                }
                                if ("type".equals(response.getName())) {
                                    electronic.setType(response.nextText());
                                }
                                // Card image paths come back relative and are joined to the server
                                // base path so ShowImage can load them.
                                if ("url".equals(response.getName())) {
                                    String relativeUrl = response.nextText();
                                    if (relativeUrl != null)
                                        electronic.setUrl("http://203.0.113.10:8888/SymeVia_service/" + relativeUrl);
                                }
                                if ("wishes".equals(response.getName())) {
                                    electronic.setWishes(response.nextText());
                                }
                                if ("totalPrice".equals(response.getName())) {
                                    electronic.setTotalPrice(response.nextText());
                                }
                                if ("totalIntegral".equals(response.getName())) {
                                    electronic.setTotalIntegral(response.nextText());
                                }
                                if ("totalEamount".equals(response.getName())) {
                                    electronic.setTotalEamount(response.nextText());
                                }
                                break;

                            // A card is only added when its electronicltemsList element closes, so
                            // all its child fields are already set.
                            case XmlPullParser.END_TAG:
                                if ("electronicltemsList".equals(response.getName())) {
                                    data.add(electronic);
                                    electronic = null;
                                }
                                break;
                            default:
                                break;
                        }
                        eventType = response.next();
                    }
                    // The message is posted from a new thread to a handler created on the main
                    // thread, so handleMessage still runs on the main thread.
                    new Thread() {
                        public void run() {
                            Message msg = new Message();
                            msg.what = 291;
                            myHandler.sendMessage(msg);
                        }
                    }.start();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

        // Before any pull, a failure shows the retry area. After a pull, the refresh animation is
        // ended and a network error hint is shown instead.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pulled == 0) {
                    showRequestErrorToast(error);
                } else {
                    gridview.onRefreshComplete();
                    NetErrorHint.showNetError(DianziActivity.this, error);
                }
            }
        };

        // Posts the form parameters and hands the response to the listener above as an
        // XmlPullParser.
        XmlPostRequest request = new XmlPostRequest(url, xmlPullParserListener, errorListener, params);
        getRequestQueue().add(request);
    }

    /**
     * Hides the loading area and shows the retry area. Tapping the retry area reloads the current
     * page through onClick.
     */
    private void showRequestErrorToast(VolleyError error) {
        if ((error instanceof TimeoutError)) {
        } else {
        }
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 适配器设置
     */
    class Myadapter extends BaseAdapter {
        private LayoutInflater mInflater;
        public List<Electronic> shopData;

        public Myadapter(List<Electronic> shopData, Context c) {
            mInflater = LayoutInflater.from(c);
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
            // Positions are the only identity cells have, so the id is the position itself.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // View holder pattern. A new cell is inflated only when none is recycled, and its
            // child views are cached in the tag so later calls skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.dianzi_listview_item, null);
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

            // Prices are compared as text against "0.0", so "0" or "0.00" counts as nonzero. With
            // no mixed price, the cell shows the total cash price or the total E-coin price. For
            // example, a total price of "0.0" and a total E-coin price of "200" give "200E币".
            if (shopData.get(position).getPrice().equals("0.0") && shopData.get(position).getEamount() == null) {
                if (!shopData.get(position).getTotalPrice().equals("0.0") && shopData.get(position).getTotalEamount() != null) {
                    viewHolder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
                } else if (shopData.get(position).getTotalEamount() == null && !shopData.get(position).getTotalPrice().equals("0.0")) {
                    viewHolder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
                } else if (shopData.get(position).getTotalPrice().equals("0.0") && shopData.get(position).getTotalEamount() != null) {
                    viewHolder.jifentv.setText(shopData.get(position).getTotalEamount() + "E币");
                }
            } else {
                // With a mixed price, both parts are shown together, for example "5.0元+30E币".
                viewHolder.jifentv.setText(shopData.get(position).getPrice() + "元+" + shopData.get(position).getEamount() + "E币");
            }
            ShowImage showImage = new ShowImage();
            // Loads the card image, with the hua drawable as placeholder.
            showImage.show(shopData.get(position).getUrl(), viewHolder.image, R.drawable.hua);
            // Tapping a cell builds the detail dialog and stores the card's prices in the fields
            // that the 1312 path reads later.
            viewHolder.shopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // A new card always starts at quantity 1.
                    Mallnum = 1;
                    // Stored in the field rather than a local variable because the pay button and
                    // the purchase listeners read it after this method returns.
                    electronic = shopData.get(position);
                    RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.dianzi_info_dialog, null);

                    ImageView endImage = (ImageView) view.findViewById(R.id.endImage);
                    ImageView iv_jian = (ImageView) view.findViewById(R.id.iv_jian);
                    ImageView iv_jia = (ImageView) view.findViewById(R.id.iv_jia);

                    ImageView image = (ImageView) view.findViewById(R.id.image);
                    ShowImage showImage = new ShowImage();
                    showImage.show(electronic.getUrl(), image, R.drawable.hua);

                    RelativeLayout zhifuBtn = (RelativeLayout) view.findViewById(R.id.zhifuBtn);
                    TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
                    TextView shangpinTV = (TextView) view.findViewById(R.id.shangpinTV);       //商品简介

                    final TextView nums = (TextView) view.findViewById(R.id.num);
                    RelativeLayout priceAndAmount = (RelativeLayout) view.findViewById(R.id.priceAndAmount);
                    final ImageView priceAndAmountImage = (ImageView) view.findViewById(R.id.priceAndAmountImage);
                    TextView priceAndAmountText = (TextView) view.findViewById(R.id.priceAndAmountText);
                    RelativeLayout totalPrice = (RelativeLayout) view.findViewById(R.id.totalPrice);
                    final ImageView totalPriceImage = (ImageView) view.findViewById(R.id.totalPriceImage);
                    View totalPriceTop = (View) view.findViewById(R.id.totalPriceTop);
                    TextView totalPriceText = (TextView) view.findViewById(R.id.totalPriceText);
                    RelativeLayout totalIntegral = (RelativeLayout) view.findViewById(R.id.totalIntegral);
                    final ImageView totalIntegralImage = (ImageView) view.findViewById(R.id.totalIntegralImage);
                    View totalIntegralTop = (View) view.findViewById(R.id.totalIntegralTop);
                    TextView totalIntegralText = (TextView) view.findViewById(R.id.totalIntegralText);

                    // The mixed option is shown only when the card has a mixed price, and it is
                    // then selected first with consumeType "3". The cash and E-coin blocks below
                    // override that default only when no mixed price exists. If no block sets
                    // consumeType, it keeps the value from the previous dialog.
                    if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
                        priceAndAmount.setVisibility(View.GONE);
                    } else {
                        priceAndAmountText.setText(electronic.getPrice() + "元/E币 +" + electronic.getEamount() + "积分支付");
                        consumeType = "3";
                        priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);

                        priceAndAmount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
                                totalPriceImage.setImageResource(R.drawable.xuanze);
                                totalIntegralImage.setImageResource(R.drawable.xuanze);
                                consumeType = "3";
                            }
                        });
                    }
                    // The cash option is hidden when the total price is "0.0". It is selected
                    // first only when there is no mixed option.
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

                        totalPrice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                priceAndAmountImage.setImageResource(R.drawable.xuanze);
                                totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
                                totalIntegralImage.setImageResource(R.drawable.xuanze);
                                consumeType = "2";
                            }
                        });
                    }//点击切换消费方式

                    // The E-coin option is selected first only when there is neither a mixed nor a
                    // cash price. For example, price "0.0", no mixed E-coin amount, total price
                    // "0.0" and total E-coin "300" leave consumeType "1".
                    if (electronic.getTotalEamount() == null) {
                        totalIntegral.setVisibility(View.GONE);
                    } else {
                        totalIntegralText.setText(electronic.getTotalEamount() + "E币支付");
                        if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null && Double.valueOf(electronic.getTotalPrice()) <= 0) {
                            totalIntegralTop.setVisibility(View.VISIBLE);
                            totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
                            consumeType = "1";
                        } else if ((electronic.getPrice().equals("0.0") && electronic.getEamount() == null && Double.valueOf(electronic.getTotalPrice()) > 0) || (!electronic.getPrice().equals("0.0") && electronic.getEamount() != null && Double.valueOf(electronic.getTotalPrice()) <= 0)) {
                            totalIntegralTop.setVisibility(View.GONE);
                        }

                        totalIntegral.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                priceAndAmountImage.setImageResource(R.drawable.xuanze);
                                totalPriceImage.setImageResource(R.drawable.xuanze);
                                totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
                                consumeType = "1";
                            }
                        });
                    }//点击切换消费方式

                    nameTv.setText(electronic.getName());
                    // The intro text is rendered as HTML, with a grey label and "无" when the card
                    // has no wishes text.
                    shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> " + (electronic.getWishes() == null ? "无" : electronic.getWishes())));

                    // This dialog is built on getParent(), the activity that embeds this one,
                    // whereas getDialog uses this activity.
                    dialog = new AlertDialog.Builder(getParent(), R.style.dialog).show();
                    dialog.setContentView(view);
                    dialog.setCanceledOnTouchOutside(true);
                    // Reads the window attributes and sets them back unchanged.
                    android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                    dialog.getWindow().setAttributes(p);

                    // The close icon goes to this activity's onClick, which dismisses the dialog.
                    endImage.setOnClickListener(DianziActivity.this);

                    // Caches the unit prices for the 1312 path. shopPice and jFenNum are the mixed
                    // parts, pice is the total cash price and jifen the total E-coin price.
                    // jFenNum keeps its previous value when the card has no mixed E-coin amount,
                    // while jifen is reset to 0.
                    shopPice = Double.parseDouble(electronic.getPrice());
                    if (electronic.getEamount() != null) {  //有混合支付
                        jFenNum = Integer.parseInt(electronic.getEamount());
                    }
                    if (electronic.getTotalPrice() != null) {  //有现金支付
                        pice = Double.parseDouble(electronic.getTotalPrice());
                    }
                    if (electronic.getTotalEamount() != null) {  //有积分支付
                        jifen = Integer.parseInt(electronic.getTotalEamount());
                    } else {
                        jifen = 0;
                    }

                    // The id is re-read because the user may have logged in after onCreate.
                    // Without an id, Login opens after 2000 ms with an intoTag extra. With one, a
                    // progress dialog is shown and the user record is fetched, and message 1312
                    // continues the payment.
                    zhifuBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            electronicId = electronic.getId();
                            Id = sharedPreferences.getString("Id", null);
                            if (Id == null) {
                                XToastUtils.showLong("您处于未登录状态，2秒后自动掉转到登录页面");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(DianziActivity.this, Login.class);
                                        intent.putExtra("intoTag", "DianziActivity");
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }, 2000);
                                return;
                            }
                            MyConstant.getProDialog(DianziActivity.this, "操作正在进行……");
                            getUser(Id);
                        }
                    });

                    // Quantity has no upper bound, and the number shown tracks Mallnum.
                    iv_jia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Mallnum++;
                            nums.setText(String.valueOf(Mallnum));
                        }
                    });

                    // Quantity never drops below 1.
                    iv_jian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Mallnum == 1) {
                                return;
                            }
                            Mallnum--;
                            nums.setText(String.valueOf(Mallnum));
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

    private Map<String, String> shopElectronicltemsMap;
    /**
     * Payment type sent to the server and used to choose the local update: "1" E-coin, "2" cash,
     * "3" mixed.
     */
    private String consumeType;
    /**
     * E-coin balance for the current check. pay takes it from the user's complimentary value, and
     * integralPay from the stored integral preference.
     */
    private double jFen;
    /**
     * E-coin remainder computed by pay or integralPay, and stored locally after a successful
     * purchase.
     */
    private int shengyuJfen;

    /**
     * Sends the purchase and reads the reply. A pass of "true" stores the locally computed
     * remainders for the chosen payment type and sends the account broadcast. A known errorCode
     * shows its toast, and unknown codes show nothing.
     */
    public void buyElectronicXmlPull(String url, Map<String, String> maps) {
        Response.Listener<XmlPullParser> xmlPullParserListener = new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    int eventType = response.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("pass".equals(response.getName())) {
                                    // The progress dialog is dismissed only when the reply
                                    // contains a pass element or the request fails.
                                    MyConstant.proDialogDismiss(DianziActivity.this);
                                    if (response.nextText().equals("true")) {
                                        XToastUtils.showLong("购买成功");
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        // The values stored are the remainders computed before the
                                        // request, not amounts returned by the server.
                                        if (consumeType.equals("2")) {
                                            editor.putString("balance", String.valueOf(shengyuBalance));
                                            balance = shengyuBalance;
                                        } else if (consumeType.equals("1")) {
                                            editor.putString("integral", String.valueOf(shengyuJfen));
                                            jFen = shengyuJfen;
                                        } else if (consumeType.equals("3")) {
                                            editor.putString("balance", String.valueOf(shengyuBalance));
                                            editor.putString("integral", String.valueOf(shengyuJfen));
                                            jFen = shengyuJfen;
                                            balance = shengyuBalance;
                                        }
                                        editor.commit();
                                        sendBroadcast();
                                    } else {
                                        ELogUtil.elog_error("购买失败！！！！！！！！！！！！");
                                    }
                                } else if ("errorCode".equals(response.getName())) {
                                    String errorCode = response.nextText();
                                    String toastText = null;
                                    // Maps server codes to toasts: 004 not enough E-coins, 005 not
                                    // enough money, 001 no such account, 006 account locked, and
                                    // 001001 to 001003 a missing request field.
                                    if ("004".equals(errorCode)) {
                                        toastText = "账户积分不足!";
                                    } else if ("005".equals(errorCode)) {
                                        toastText = "账户金额不足！";
                                    } else if ("001".equals(errorCode)) {
                                        toastText = "账户不存在！";
                                    } else if ("006".equals(errorCode)) {
                                        toastText = "账户已被锁定";
                                    } else if ("001001".equals(errorCode)) {
                                        toastText = "itemId is Null";
                                    } else if ("001002".equals(errorCode)) {
                                        toastText = "amount is null";
                                    } else if ("001003".equals(errorCode)) {
                                        toastText = "type is null";
                                    }
                                    if (toastText != null) {
                                        XToastUtils.showLong(toastText);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        eventType = response.next();
                    }
                } catch (XmlPullParserException e) {

                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

        // On a network failure the progress dialog is dismissed and a network error hint is shown.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyConstant.proDialogDismiss(DianziActivity.this);
                NetErrorHint.showNetError(DianziActivity.this, error);
            }
        };

        XmlPostRequest request = new XmlPostRequest(url, xmlPullParserListener, errorListener, maps);
        getRequestQueue().add(request);
    }

    /**
     * Last user record parsed. It is replaced only when a response contains userList, so an
     * earlier record stays when a later reply lacks one.
     */
    private User user;

    /**
     * 得到用户数据
     */
    private void getUser(String userId) {
        getUserMap = new HashMap<String, String>();
        getUserMap.put("sid", "123");
        getUserMap.put("userId", userId);
        getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
        getUserXmlPull(MyConstant.getUserUrl, getUserMap);
    }


    /**
     * Parses the user record into the user field and then posts 1312 to run the payment check. The
     * message is posted whatever the pass value is, so the check runs on whatever user holds.
     */
    public void getUserXmlPull(String url, Map<String, String> maps) {
        Response.Listener<XmlPullParser> xmlPullParserListener = new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    int eventType = response.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("userList".equals(response.getName())) {
                                    user = new User();
                                } else if ("id".equals(response.getName())) {
                                    user.setId(response.nextText());
                                } else if ("mobileNo".equals(response.getName())) {
                                    user.setMobileNo(response.nextText());
                                } else if ("complimentary".equals(response.getName())) {
                                    user.setComplimentary(response.nextText());
                                } else if ("balance".equals(response.getName())) {
                                    user.setBalance(response.nextText());
                                } else if ("bankType".equals(response.getName())) {
                                    user.setBankType(response.nextText());
                                } else if ("integral".equals(response.getName())) {
                                    user.setIntegral(response.nextText());
                                } else if ("isPush".equals(response.getName())) {
                                    user.setIsPush(response.nextText());
                                } else if ("passWord".equals(response.getName())) {
                                    user.setPassWord(response.nextText());
                                } else if ("recordTime".equals(response.getName())) {
                                    user.setRecordTime(response.nextText());
                                } else if ("surplus".equals(response.getName())) {
                                    user.setSurplus(response.nextText());
                                } else if ("nickName".equals(response.getName())) {
                                    user.setNickName(response.nextText());
                                } else if ("idCardNo".equals(response.getName())) {
                                    user.setIdCardNo(response.nextText());
                                } else if ("vocation".equals(response.getName())) {
                                    user.setVocation(response.nextText());
                                } else if ("image".equals(response.getName())) {
                                    // The avatar path is relative and is joined to the server base
                                    // path, as card image paths are.
                                    String image = response.nextText();
                                    if (image != null) {
                                        user.setImage("http://203.0.113.10:8888/SymeVia_service/" + image);
                                        ELogUtil.elog_error("登录获取用户的头像" + user.getImage());
                                    }
                                } else if ("sex".equals(response.getName())) {
                                    user.setSex(response.nextText());
                                } else if ("birthDay".equals(response.getName())) {
                                    user.setBirthDay(response.nextText());
                                } else if ("province".equals(response.getName())) {
                                    user.setProvince(response.nextText());
                                } else if ("city".equals(response.getName())) {
                                    user.setCity(response.nextText());
                                } else if ("area".equals(response.getName())) {
                                    user.setArea(response.nextText());
                                }
                                // This is a separate if rather than part of the field chain above,
                                // so pass and errorCode are checked on every start tag. Finding
                                // pass dismisses the progress dialog.
                                if ("pass".equals(response.getName())) {
                                    MyConstant.proDialogDismiss(DianziActivity.this);
                                    String pass = response.nextText();
                                    if (pass.equals("true")) {
                                    } else if (pass.equals("false")) {
                                    }
                                } else if ("errorCode".equals(response.getName())) {
                                    String errorCode = response.nextText();
                                    if (errorCode.equals("001")) {
                                        ELogUtil.elog_error("用户Id不存在,查询失败001");
                                    }
                                }
                                break;

                            case XmlPullParser.TEXT:
                                break;
                            default:
                                break;
                        }
                        eventType = response.next();
                    }
                    // As in the list parser, a new thread posts to the main-thread handler. A
                    // parse error skips this, so no payment check follows.
                    new Thread() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 1312;
                            myHandler.sendMessage(msg);
                        }
                    }.start();
                } catch (XmlPullParserException e) {

                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyConstant.proDialogDismiss(DianziActivity.this);
                NetErrorHint.showNetError(DianziActivity.this, error);
            }
        };

        XmlPostRequest request = new XmlPostRequest(url, xmlPullParserListener, errorListener, maps);
        getRequestQueue().add(request);
    }

    /**
     * Total E-coin price per item, or 0 when the card has none. It becomes integralPay's per-item
     * cost and pay's E-coin-only fallback.
     */
    private int jifen = 0;
    /**
     * Total cash price per item, used by balancePay and as pay's cash-only fallback.
     */
    private Double pice = 0.0;
    /**
     * Cash part of the mixed price per item.
     */
    private Double shopPice = 0.0;
    /**
     * E-coin part of the mixed price per item.
     */
    private int jFenNum = 0;
    /**
     * Cash remainder computed by balancePay or pay and stored after a successful purchase.
     */
    private Double shengyuBalance;

    /**
     * Handles the detail dialog's close icon and the retry area.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.endImage:
                dialog.dismiss();
                break;
            // Retries the page last requested. The retry area stays visible until a non-empty
            // result reaches the handler.
            case R.id.again:
                progressBar.setVisibility(View.VISIBLE);
                getElectronic("1", pageNums);
                break;
        }
    }

    /**
     * Pull-up paging. The next page is worked out from the last committed pageNum, so a failed
     * page is asked for again on the next pull. For example, pageNum 2 requests page 3 and appends
     * it.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }
        @Override
        protected void onPostExecute(String[] result) {
            pageNums = pageNum;
            pageNums = pageNums + 1;
            appendPage = 1;
            pulled = 1;
            getElectronic("1", pageNums);
            super.onPostExecute(result);
        }
    }

    /**
     * Pull-down refresh. It requests page 1, resets ItemSize to -1 so the handler builds a new
     * adapter, and sets appendPage to 0 so data is replaced.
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
            getElectronic("1", pageNums);
            super.onPostExecute(result);
        }
    }

    private AlertDialog alertDialog;

    /**
     * 支付确认的Dialog
     */
    public void getDialog(String msg, View.OnClickListener confirmListener, View.OnClickListener cancelListener, String cancel, String confirm) {

        // Only one dialog is kept at a time, so whatever is in the dialog field is closed before
        // it is replaced.
        if (dialog != null) {
            dialog.dismiss();
        }

        RelativeLayout text = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
        TextView textVersion = (TextView) text.findViewById(R.id.textVersion);
        ImageView endImage = (ImageView) text.findViewById(R.id.endImage);
        RelativeLayout updateBtn = (RelativeLayout) text.findViewById(R.id.lijigenxinBtn);
        RelativeLayout noUpBtn = (RelativeLayout) text.findViewById(R.id.saohougenxinBtn);
        TextView shaohouTv = (TextView) text.findViewById(R.id.saohouTv);
        TextView tv = (TextView) text.findViewById(R.id.tv);
        TextView view1 = (TextView) text.findViewById(R.id.view1);
        if (cancel.equals(confirm)) {
            view1.setVisibility(View.GONE);
            updateBtn.setVisibility(View.VISIBLE);
            noUpBtn.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            updateBtn.setVisibility(View.VISIBLE);
            noUpBtn.setVisibility(View.VISIBLE);
        }


        textVersion.setText(msg);
        shaohouTv.setText(cancel);
        tv.setText(confirm);

        noUpBtn.setOnClickListener(cancelListener);
        updateBtn.setOnClickListener(confirmListener);

        // The new dialog is stored in the same field, so the listeners below dismiss this one.
        dialog = new AlertDialog.Builder(DianziActivity.this, R.style.dialog).show();

        dialog.setContentView(text);
        dialog.setCanceledOnTouchOutside(true);
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Confirms a cash purchase. It sets consumeType to "2" so the success path stores the cash
     * remainder, then sends the stored user id, selected card and quantity.
     */
    class BpOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ELogUtil.elog_error("现金支付足");
            MyConstant.getProDialog(DianziActivity.this, "操作正在进行……");
            consumeType = "2";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog without buying anything.
     */
    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ELogUtil.elog_error("取消取消");
            dialog.dismiss();
        }
    }

    /**
     * Confirms an E-coin purchase with consumeType "1", so the success path stores the E-coin
     * remainder.
     */
    class JpOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ELogUtil.elog_error("积分支付足");
            MyConstant.getProDialog(DianziActivity.this, "操作正在进行……");
            consumeType = "1";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
            dialog.dismiss();
        }
    }

    /**
     * Cash is short, so this opens MyAccount for a recharge and closes the dialog.
     */
    class NBpOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ELogUtil.elog_error("现金支付不足");

            Intent intent = new Intent(DianziActivity.this, MyAccount.class);
            startActivity(intent);

            dialog.dismiss();


        }
    }

    /**
     * Switches to paying the total cash price. balancePay is run again with pice and shows its own
     * confirm dialog, where BpOnClickListener sets consumeType "2".
     */
    class NJpOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            balancePay(Mallnum, pice);
        }
    }

    /**
     * Confirms a mixed purchase with consumeType "3", so both remainders are stored on success.
     */
    class PJOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MyConstant.getProDialog(DianziActivity.this, "操作正在进行……");
            consumeType = "3";
            buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
            dialog.dismiss();
        }
    }

    /**
     * 现金加E币混合支付
     *
     * @param num
     * @param jFenNum   混合支付时单件所需E币
     * @param shopPrice 混合支付时单件所需现金
     * @param jFenNum2  单独E币支付时单件所需E币
     * @param jPice     单独现金支付时单件所需现金
     */
    public void pay(int num, int jFenNum, Double shopPrice, int jFenNum2, Double jPice) {
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
            return;
        }

        // Both fetched values are written to preferences. Only the balance is read back here, and
        // the E-coin count comes from the complimentary value instead.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("balance", user.getBalance());
        editor.putString("integral", user.getIntegral());
        editor.commit();
        if (sharedPreferences.getString("balance", null) != null) {
            balance = Double.parseDouble(sharedPreferences.getString("balance", null));
        }
        if (user.getComplimentary() != null) {
            jFen = Double.valueOf(user.getComplimentary());
        }

        /**
         * 判断是现金支付OK还是积分支付OK
         */
        String msg;
        View.OnClickListener onClickListener;
        View.OnClickListener onClickListener2;
        String text2;
        String text3;
        if (balance >= shopPrice * num && jFen >= jFenNum * num) {       //现金支付和积分支付都ok
            shengyuBalance = balance - (shopPrice * num);
            shengyuBalance = changeDouble(shengyuBalance);

            // The cast keeps the whole-number part, so 100.0 - 60 gives 40.
            shengyuJfen = (int) (jFen - jFenNum * num);

            msg = "　　您本次消费：" + shopPrice * num + "元," + jFenNum * num + "E币\n　　剩余：" + shengyuBalance + "元," + shengyuJfen + "E币";
            onClickListener = new PJOnClickListener();
            onClickListener2 = new CancelClickListener();
            text2 = "取消";
            text3 = "确认";
        } else if (balance >= shopPrice * num && jFen < jFenNum * num) {    //现金足,积分不足
            if (jPice > 0) {             //使用现金支付
                if (balance >= jPice * num) {
                    msg = "　　您当前E币不足。是否给您转为账户金额支付？";
                    onClickListener = new NJpOnClickListener();
                    onClickListener2 = new CancelClickListener();
                    text2 = "否";
                    text3 = "是";
                } else if (balance < jPice * num) {          //提示不足，请充值后选择账户支付
                    msg = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
                    onClickListener = new CancelClickListener();
                    onClickListener2 = new CancelClickListener();
                    text2 = "确认";
                    text3 = "确认";
                } else {
                    return;
                }
            } else if (jPice.doubleValue() == 0.0) {  //两者都不能支付
                msg = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
                onClickListener = new CancelClickListener();
                onClickListener2 = new CancelClickListener();
                text2 = "确认";
                text3 = "确认";
            } else {
                return;
            }
        } else if (balance < shopPrice * num && jFen < jFenNum * num) {   //都不能支付
            msg = "　　您的E币和帐户金额均不足，请充值后选择帐户支付！";
            onClickListener = new CancelClickListener();
            onClickListener2 = new CancelClickListener();
            text2 = "确认";
            text3 = "确认";
        } else if (balance < shopPrice * num && jFen >= jFenNum * num) {    //现金不足,积分足
            if (jFenNum2 > 0) {    //使用积分支付
                if (jFen >= jFenNum2 * num) {
                    msg = "　　您当前账户金额不足。是否给您转为账户E币支付？";
                    onClickListener = new JpOnClickListener();
                    onClickListener2 = new CancelClickListener();
                    text2 = "否";
                    text3 = "是";
                } else if (jFen >= jFenNum2 * num) {
                    return;
                } else {
                    msg = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
                    onClickListener = new CancelClickListener();
                    onClickListener2 = new CancelClickListener();
                    text2 = "确认";
                    text3 = "确认";
                }
            } else if (jifen != 0) {
                return;
            } else {       //都不能用现金和积分支付
                msg = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
                onClickListener = new CancelClickListener();
                onClickListener2 = new CancelClickListener();
                text2 = "确认";
                text3 = "确认";
            }
        } else {
            return;
        }
        // Each branch that reaches here has set all five values. Equal labels produce the
        // single-button layout.
        getDialog(msg, onClickListener, onClickListener2, text2, text3);
    }

    /**
     * 积分支付
     *
     * @param num
     */
    public void integralPay(int num, int jFenNum) {
        if (user == null) {
            XToastUtils.showLong("用户Id不存在,查询失败");
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("balance", user.getBalance());
        editor.putString("integral", user.getIntegral());
        editor.commit();
        // If integral is null, jFen keeps its previous value. The value is parsed as an int,
        // unlike the double used in pay.
        if (sharedPreferences.getString("integral", null) != null) {
            jFen = Integer.parseInt(sharedPreferences.getString("integral", null));
        }

        String msg;
        View.OnClickListener onClickListener;
        View.OnClickListener onClickListener2;
        String text2;
        String text3;
        if (jFen < jFenNum * num) {
            msg = "　　您当前积分为：" + jFen + " 分，不足兑换此商品。是否给您转为账户金额支付？";
            // Closes the detail dialog before the confirm dialog is built.
            dialog.dismiss();
            onClickListener = new NJpOnClickListener();
            onClickListener2 = new CancelClickListener();
            text2 = "否";
            text3 = "是";
        } else {
            shengyuJfen = (int) (jFen - jFenNum * num);
            msg = "　　您本次消费：" + jFenNum * num + " 分\n　　剩余：" + shengyuJfen + " 分";
            dialog.dismiss();
            onClickListener = new JpOnClickListener();
            onClickListener2 = new CancelClickListener();
            text2 = "取消";
            text3 = "确定";
        }
        getDialog(msg, onClickListener, onClickListener2, text2, text3);
    }

    /**
     * Rounds to two decimals by formatting and parsing again. DecimalFormat rounds HALF_EVEN by
     * default, and US symbols make the decimal separator '.' so parseDouble accepts the string in
     * any locale. For example, 0.10000000000000142 becomes "0.10", which parses to 0.1.
     */
    public double changeDouble(Double d) {
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(Double.parseDouble(df.format(d)));
    }

    private RequestQueue requestQueue;

    /**
     * Created on first use with the application context, and shared by the list, user and purchase
     * requests.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers and clears the reference, so a later getRequestQueue call
        // would build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Overload with no arguments. It broadcasts the MESSAGE_RECEIVED_ACTION intent with the Accout
     * extra set to "win" after a successful purchase.
     */
    public void sendBroadcast() {
        ELogUtil.elog_error("支付发送广播");
        Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("Accout", "win");
        sendBroadcast(intent);
    }

}
