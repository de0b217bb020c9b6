/*
 * Lists the user's owned items of type "3" in a pull-to-refresh grid, loaded from the server as
 * XML through Volley in pages of 18, and lets the user send one, with a chosen quantity, to a
 * doctor. getInteraction builds the page query, getInteractionXmlPull parses the records into
 * data, then posts message 291 so myHandler can update the adapter and set the grid's pull mode by
 * comparing recordCount with ItemSize. Pull-down and pull-up run empty AsyncTasks whose
 * onPostExecute resets or advances pageNums and sets the iteg and iteg_shuaxin flags, which decide
 * whether the list is rebuilt or appended and how errors are shown. Tapping a cell opens a
 * quantity dialog whose send button either opens SelectDoctorActivity or posts a signed form to
 * songLiwuUrl; a successful reply broadcasts and closes the activity.
 */
package com.Symevia.activity;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.ElectronicltemsRecord;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshGridView;
import com.Symevia.xmlService.XmlGetRequest;
import com.Symevia.xmlService.XmlPostRequest;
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

/**
 * 常用语礼品
 */

public class My_wupin_changyongyuActivity extends BaseAct {
    /**
     * Receives message 291 on the main thread after each list response has been parsed.
     */
    private Handler myHandler;
    private PullToRefreshGridView gridview;
    /**
     * Replaced by a new list on first load and pull-down, appended to on pull-up; Myadapter holds
     * the same list, so notifyDataSetChanged shows appended records.
     */
    private List<ElectronicltemsRecord> data;
    private Myadapter adapter;
    private String userId;
    /**
     * Base address of the paged list query, passed with the parameter map to MyConstant.getUrl.
     */
    private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/myElectronicltemsList?";
    private static final String TAG = "My_wupin_changyongyuActivity";
    private SharedPreferences sharedPreferences;
    private Dialog dialog;
    /**
     * Quantity chosen in the item dialog; reset to 1 on every cell tap and kept between 1 and the
     * item's amount.
     */
    private int chushiNum = 1;
    /**
     * Taken from the launching intent; null means the user still has to pick a doctor.
     */
    private String doctorId = null;
    private String songLiwuUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltemsRecordList";
    /**
     * Id of the record last tapped, read later by the send button.
     */
    private String Id;
    /**
     * recordCount as of the last handled response; -1 forces the next full page to be treated as
     * new, and an unchanged value means a pull-up brought no records.
     */
    private int ItemSize = -1;
    //本次结果中服务器返回的记录条数（含数量为0的）
    private int recordCount = 0;
    /**
     * Created on first use by obtainRequestQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Last page whose response was handled; pull-up counts on from here, so a failed request does
     * not skip a page.
     */
    private int pageNum = 1;
    /**
     * Parameters of the most recent send request.
     */
    private Map<String, String> map;
    /**
     * Amount of the record being parsed, checked at its end tag to drop records with amount "0".
     */
    private String amount;
    //菊花
    private LinearLayout progressBar;
    /**
     * Retry view, shown by showRequestErrorToast when the first load fails.
     */
    private LinearLayout again;
    /**
     * Page number of the request in flight; the retry view requests this page again.
     */
    private int pageNums = 1;
    //首次加载时是0，刷新或加载更多后是1
    private int iteg = 0;
    //上拉加载的时候是1，下拉刷新的时候是0
    private int iteg_shuaxin = 0;

    /**
     * Wires up views, the retry view, the result handler, the item dialog and the pull listeners,
     * and requests page 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_wupin);
        // getString returns null when no login id is stored, and that null is sent as userId.
        sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("Id", null);
        doctorId = getIntent().getStringExtra("doctorId");
        gridview = (PullToRefreshGridView) findViewById(R.id.gridview);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        again = (LinearLayout) findViewById(R.id.again);
        // Retry swaps the retry view for the spinner and repeats the request for pageNums, the
        // page that failed.
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                getInteraction(userId, "3", pageNums);
            }
        });
        // recordCount here is the running total for the current load series. Fewer than 18, or a
        // total that is not a multiple of 18, means the server ran out, so only pull-down stays
        // enabled. Example: pages of 18 then 7 give 18 (BOTH, ItemSize 18) and then 25 (notify,
        // PULL_FROM_START). If the second page were empty, the total stays 18, equals ItemSize,
        // and pull-up is turned off.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 291:
                        // The page number is committed only once its response has arrived.
                        pageNum = pageNums;
                        System.out.println("pageNum==============================" + pageNum);
                        // data can be empty even when the server sent records, because zero-amount
                        // records are dropped; the hint is shown and an empty adapter clears the
                        // grid.
                        if (data.size() == 0) {
                            pb.setVisibility(View.GONE);
                            hint.setText("当前无任何常用语");
                            adapter = new Myadapter(data, My_wupin_changyongyuActivity.this);
                            gridview.setAdapter(adapter);
                            gridview.onRefreshComplete();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            again.setVisibility(View.GONE);
                            // Less than one full page in total, so there is nothing more to load
                            // upward.
                            if (recordCount < 18) {
                                adapter = new Myadapter(data, My_wupin_changyongyuActivity.this);
                                gridview.setAdapter(adapter);
                                gridview.onRefreshComplete();
                                gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                ItemSize = recordCount;
                            } else if (recordCount == 18) {
                                if (ItemSize != recordCount) {
                                    adapter = new Myadapter(data, My_wupin_changyongyuActivity.this);
                                    gridview.setAdapter(adapter);
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.BOTH);
                                    ItemSize = recordCount;
                                } else {
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }
                            } else if (recordCount % 18 == 0) {
                                if (ItemSize != recordCount) {
                                    adapter.notifyDataSetChanged();
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.BOTH);
                                    ItemSize = recordCount;
                                } else {
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }
                            } else if (recordCount % 18 != 0) {
                                if (ItemSize != recordCount) {
                                    adapter.notifyDataSetChanged();
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    ItemSize = recordCount;
                                } else {
                                    gridview.onRefreshComplete();
                                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }
                            }

                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // Builds a dialog from wupin_info_hua_dialog for the tapped record, with its image, name,
        // description and a quantity picker.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chushiNum = 1;
                ElectronicltemsRecord electronicItemsRecord = data.get(position);
                RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.wupin_info_hua_dialog, null);

                ImageView tuichuBtn = (ImageView) layout.findViewById(R.id.endImage);
                ImageView iv_jian = (ImageView) layout.findViewById(R.id.iv_jian);
                ImageView iv_jia = (ImageView) layout.findViewById(R.id.iv_jia);


                ImageView image = (ImageView) layout.findViewById(R.id.image);
                TextView shangpinTV = (TextView) layout.findViewById(R.id.shangpinTV);//商品简介

                // Shows the record's wishes after the label, or "无" when wishes is null.
                shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> " + (electronicItemsRecord.getWishes() == null ? ("无") : electronicItemsRecord.getWishes())));

                new ShowImage().show(electronicItemsRecord.getUrl(), image, R.drawable.hua);


                RelativeLayout songliBtn = (RelativeLayout) layout.findViewById(R.id.songliBtn);
                // The record's amount caps the quantity; a non-numeric amount throws
                // NumberFormatException here.
                final int maxMallNum = Integer.parseInt(electronicItemsRecord.getAmount());
                TextView nameTv = (TextView) layout.findViewById(R.id.nameTv);
                final TextView num = (TextView) layout.findViewById(R.id.num);
                num.setText("" + chushiNum);
                nameTv.setText(electronicItemsRecord.getItemName());
                Id = data.get(position).getId();
                songliBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no doctor yet, the quantity, item id and type "3" go to
                        // SelectDoctorActivity and the dialog closes.
                        if (doctorId == null) {
                            Intent intent = new Intent(getApplicationContext(), SelectDoctorActivity.class);
                            intent.putExtra("chushiNum", "" + chushiNum);
                            intent.putExtra("Id", Id);
                            intent.putExtra("itemType", "3");
                            startActivity(intent);
                            dialog.dismiss();

                        } else {
                            // With a doctor known, builds the send form; sign is computed from the
                            // entries already in the map, so it must be put last.
                            map = new HashMap<>();
                            map.put("id", Id);
                            map.put("sid", "123");
                            map.put("operCode", "1");
                            map.put("amount", "" + chushiNum);
                            map.put("doctorId", doctorId);
                            map.put("itemType", "3");
                            map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
                            dialog.dismiss();
                            songLiWuXmlPull(songLiwuUrl, map);// 使用xmlpull解析
                            // Progress dialog stays up until one of songLiWuXmlPull's listeners
                            // dismisses it.
                            MyConstant.getProDialog(My_wupin_changyongyuActivity.this, "操作正在进行……");
                        }
                    }
                });

                // The dialog field is assigned here; the send and close listeners read it only
                // when clicked, so they dismiss this dialog.
                dialog = new AlertDialog.Builder(My_wupin_changyongyuActivity.this, R.style.dialog).show();
                dialog.setContentView(layout);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                dialog.getWindow().setAttributes(params);
                tuichuBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Plus stops at maxMallNum: with amount 3, taps go 1, 2, 3 and further taps keep
                // 3.
                iv_jia.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (chushiNum < maxMallNum)
                            chushiNum = chushiNum + 1;
                        num.setText(String.valueOf(chushiNum));
                    }
                });
                // Minus does nothing at 1, so the quantity never drops below one.
                iv_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chushiNum == 1) {

                        } else {
                            chushiNum = chushiNum - 1;
                            num.setText(String.valueOf(chushiNum));

                        }
                    }
                });


            }
        });
        // First load; iteg is still 0, so a failure shows the retry view rather than a network
        // error hint.
        getInteraction(userId, "3", pageNums);


        // Both pulls run an AsyncTask whose doInBackground does nothing; the real work happens in
        // onPostExecute on the main thread.
        gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Pull-down restarts from page 1 and rebuilds the list.
                new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up requests the page after the last committed one and appends it.
                new GetDataTask().execute();
            }
        });

    }

    /**
     * Requests one page of 18 records of the given item type for the user; the size "18" must
     * match the 18 the handler tests recordCount against.
     */
    private void getInteraction(String userId, String itemType, int pageNums) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("itemType", itemType);
        map.put("userId", userId);
        map.put("pageSize", "18");
        map.put("pageNum", "" + pageNums);
        getInteractionXmlPull(MyConstant.getUrl(url, map));
    }

    /**
     * Creates the queue on first use, so every request of this screen shares one queue.
     */
    private RequestQueue obtainRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Stops the queue and clears the field, so a later obtainRequestQueue call would build a new
     * one.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * When a result intent comes back, its "name" extra is shown as a toast.
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Toast.makeText(My_wupin_changyongyuActivity.this, data.getStringExtra("name"), 0).show();
        } else {
            System.out.println("data为null");
        }
    }

    /**
     * Sends the GET request and parses the XML reply into ElectronicltemsRecord objects, then
     * signals myHandler; failures are routed by iteg.
     */
    public void getInteractionXmlPull(String url) {


        RequestQueue mQueue = obtainRequestQueue();
        XmlGetRequest xmlRequest = new XmlGetRequest(
                url,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(XmlPullParser response) {

                        // First load and pull-down (iteg_shuaxin 0) start a new list and count;
                        // pull-up keeps both, so the page is appended and recordCount becomes a
                        // running total.
                        if (iteg_shuaxin==0){
                            data=new ArrayList<ElectronicltemsRecord>();
                            recordCount = 0;
                        }
                        try {
                            int eventType = response.getEventType();
                            ElectronicltemsRecord goodsType = null;
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.START_TAG:

                                        // Each electronicltemsRecordList element starts a record,
                                        // and its child tags fill fields through nextText.
                                        if ("electronicltemsRecordList".equals(response
                                                .getName())) {
                                            goodsType = new ElectronicltemsRecord();
                                        } else if ("amount".equals(response.getName())) {
                                            // The amount is also kept in a field for the zero
                                            // check at the record's end tag.
                                            amount = response.nextText();
                                            goodsType.setAmount(amount);
                                        } else if ("exchangeTime".equals(response.getName())) {
                                            String exchangeTime = response.nextText();
                                            goodsType.setExchangeTime(exchangeTime);
                                        } else if ("id".equals(response.getName())) {
                                            String Id = response.nextText();
                                            goodsType.setId(Id);
                                        } else if ("userId".equals(response.getName())) {
                                            String userId = response.nextText();
                                            goodsType.setUserId(userId);
                                        } else if ("itemId".equals(response.getName())) {
                                            String itemId = response.nextText();
                                            goodsType.setItemId(itemId);
                                        } else if ("itemName".equals(response.getName())) {
                                            String itemName = response.nextText();
                                            goodsType.setItemName(itemName);
                                        } else if ("imageUrl".equals(response.getName())) {
                                            String imageUrl = response.nextText();
                                            // The relative image path is prefixed with the server
                                            // base address before it is stored.
                                            if (imageUrl != null)
                                                goodsType.setUrl("http://203.0.113.10:8888/SymeVia_service/" + imageUrl);
                                        } else if ("wishes".equals(response.getName())) {
                                            String wishes = response.nextText();
                                            goodsType.setWishes(wishes);
                                        }
                                        break;

                                    case XmlPullParser.END_TAG:
                                        if ("electronicltemsRecordList".equals(response
                                                .getName())) {
                                            // Every record is counted, even zero-amount ones, so
                                            // paging follows the server's count: a page of 18 with
                                            // two zero amounts adds 18 to recordCount but 16 to
                                            // data.
                                            recordCount++;
                                            if (amount.equals("0")) {//数量为0的不显示
                                                goodsType = null;
                                            } else {
                                                data.add(goodsType);
                                                goodsType = null;
                                            }

                                        }
                                        break;

                                }
                                eventType = response.next();
                            }
                            // The message is posted from a new thread; myHandler still handles it
                            // on the main thread, after parsing has finished.
                            new Thread() {
                                public void run() {
                                    Message message = new Message();
                                    message.what = 291;
                                    myHandler.sendMessage(message);
                                }
                            }.start();

                        } catch (XmlPullParserException e) {
                            // On a parse or IO error the stack trace is printed and no message is
                            // posted.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // iteg is 0 only before the first pull, so first-load failures show the
                        // retry view; later failures show a network error and end the refresh
                        // animation.
                        if (iteg == 0) {
                            showRequestErrorToast(error);
                        } else {
                            NetErrorHint.showNetError(My_wupin_changyongyuActivity.this, error);
                            gridview.onRefreshComplete();
                        }
                    }
                }
        );
        mQueue.add(xmlRequest);
    }

    /**
     * Posts the signed send form and reads the reply's pass and errorCode tags.
     */
    public void songLiWuXmlPull(String url, final Map<String, String> map) {

        RequestQueue mQueue = obtainRequestQueue();
        XmlPostRequest xmlRequest = new XmlPostRequest(
                url,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(XmlPullParser response) {
                        try {
                            int eventType = response.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.START_TAG:
                                        // A pass tag dismisses the progress dialog; "true"
                                        // broadcasts, shows a thank-you toast and closes the
                                        // activity.
                                        if ("pass".equals(response.getName())) {
                                            String pass = response.nextText();
                                            MyConstant.proDialogDismiss(My_wupin_changyongyuActivity.this);
                                            if (pass.equals("true")) {
                                                sendBroadcast();
                                                Toast.makeText(My_wupin_changyongyuActivity.this, "赠送成功，谢谢您对医生的支持！", Toast.LENGTH_SHORT).show();
                                                System.out.println("赠成功");
                                                My_wupin_changyongyuActivity.this.finish();
                                            } else {
                                                System.out.println("赠送失败");
                                            }
                                        } else if ("errorCode".equals(response.getName())) {
                                            // Known error codes are each shown as a toast; any
                                            // other code shows nothing.
                                            String errorCode = response.nextText();
                                            if ("000".equals(errorCode)) {
                                                Toast.makeText(My_wupin_changyongyuActivity.this, "\toperCode错误", 0).show();
                                            } else if ("001".equals(errorCode)) {

                                                Toast.makeText(My_wupin_changyongyuActivity.this, "userId is null", 0).show();
                                            } else if ("002".equals(errorCode)) {

                                                Toast.makeText(My_wupin_changyongyuActivity.this, "id(条目ID)为空", 0).show();
                                            } else if ("002001".equals(errorCode)) {

                                                Toast.makeText(My_wupin_changyongyuActivity.this, "doctorId(医生Id)为空", 0).show();
                                            } else if ("002002".equals(errorCode)) {

                                                Toast.makeText(My_wupin_changyongyuActivity.this, "amount(数量)为空", 0).show();
                                            }
                                        }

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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure also dismisses the progress dialog before showing the
                        // error.
                        MyConstant.proDialogDismiss(My_wupin_changyongyuActivity.this);
                        NetErrorHint.showNetError(My_wupin_changyongyuActivity.this, error);
                    }
                }, map
        );
        mQueue.add(xmlRequest);
    }

    // 发送广播
    public void sendBroadcast() {
        // Sends two broadcasts, each carrying extra "Accout" set to "win", to receivers registered
        // for those two actions.
        Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        sendbroadcastIntent.putExtra("Accout", "win");
        sendBroadcast(sendbroadcastIntent);
        Intent sendbroadcastIntents = new Intent("com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
        sendbroadcastIntents.putExtra("Accout", "win");
        sendBroadcast(sendbroadcastIntents);
    }

    /**
     * Found in onCreate and used only when a load yields no displayable records.
     */
    private TextView hint;
    private ProgressBar pb;

    // 请求失败时显示重新加载
    private void showRequestErrorToast(VolleyError error) {

        // Whatever the error, including null, the spinner is hidden and the retry view is shown.
        if (error instanceof TimeoutError) {

            again.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else if (error == null) {

            again.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {

            again.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Grid adapter over a list it holds by reference, so appending to the activity's list and
     * notifying is enough to show new cells.
     */
    class Myadapter extends BaseAdapter {
        public List<ElectronicltemsRecord> data;

        private LayoutInflater mInflater;

        public Myadapter(List<ElectronicltemsRecord> data, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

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
            // The position serves as the item id; records have no stable numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new cell inflates my_wupin_listview and stores its views in a ViewHolder tag; a
            // recycled cell reuses them.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.my_wupin_listview, null);
                holder = new ViewHolder();
                holder.itemName = (TextView) convertView.findViewById(R.id.itemName);
                holder.amount = (TextView) convertView.findViewById(R.id.amount);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Name and amount are shown as text; the image falls back to R.drawable.hua.
            holder.itemName.setText(data.get(position).getItemName().toString());
            holder.amount.setText(data.get(position).getAmount().toString());
            new ShowImage().show(data.get(position).getUrl(), holder.image, R.drawable.hua);

            return convertView;
        }

    }

    /**
     * Caches a cell's views so getView need not look them up again for recycled cells.
     */
    class ViewHolder {

        public TextView itemName;//礼物的名称
        public TextView amount;//数量
        public ImageView image;//礼物的图片
    }
    //上拉加载数据定义

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Marks a later load (network errors then show a hint) and append mode, then requests
            // the next page: pageNum 2 gives a request for page 3.
            iteg = 1;
            iteg_shuaxin = 1;
            pageNums = pageNum;
            pageNums++;
            getInteraction(userId, "3", pageNums);
            super.onPostExecute(result);
        }

    }
    //下拉刷新数据定义

    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Marks a later load and rebuild mode, goes back to page 1 and resets ItemSize to -1,
            // so a full first page is treated as new and gets a new adapter.
            iteg = 1;
            iteg_shuaxin = 0;
            pageNums = 1;
            ItemSize = -1;
            getInteraction(userId, "3", pageNums);
            super.onPostExecute(result);
        }
    }
}
