/*
 * Shows a user's cash records in a pull-to-refresh list, loaded page by page as XML from a server.
 * getMingxi builds the query for one page of 18 records, and getXmlPull sends it through a Volley
 * queue. The response listener parses each consumingrecordList element into a Consumingrecord and
 * then posts 0x123 to myhandler. The handler chooses the adapter, the empty-state hint and the
 * pull mode from the list size. Pull-down goes back to page 1 and replaces the list, while pull-up
 * appends the next page. The fields pageNum, pageNums, ItemSize, iteg and iteg_shuaxin carry state
 * between these steps, and they are read and written only in main-thread callbacks.
 */
package com.Symevia.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.Consumingrecord;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshBase.Mode;
import com.Symevia.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.XmlGetRequest;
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

public class MyAccountMingxi extends BaseAct {
    /**
     * Panel holding pb and hint. It is shown during the first load and reused, with pb hidden, to
     * show the no-records message.
     */
    private LinearLayout progressBar;//进度条
    private ProgressBar pb;
    private TextView hint;

    /**
     * Base endpoint for the record list; getMingxi passes it to MyConstant.getUrl together with
     * the page, size, user and record-type parameters.
     */
    private String serviceUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/getConsumingrecordList?";
    private SharedPreferences sp;
    /**
     * Records shown by the list. It is replaced by a new list on the first load and on pull-down,
     * and appended to on pull-up. The adapter holds this same reference.
     */
    private List<Consumingrecord> consumingrecordList;
    private ImageView back;
    /**
     * Retry panel, shown when a load fails before any pull gesture; clicking it requests pageNums
     * again.
     */
    private LinearLayout again;
    /**
     * Read from the savelogin preferences; it is null when no Id is stored, and it is sent as the
     * userId query parameter.
     */
    private String userId;

    private PullToRefreshListView myaccoutmingxiListview;
    private MyAdapter adapter;
    /**
     * Last page that loaded successfully. Only the 0x123 handler updates it, so a failed pull-up
     * asks for the same page again next time.
     */
    private int pageNum = 1;
    /**
     * Page of the request in flight: 1 at start and after pull-down, and pageNum + 1 on pull-up.
     */
    private int pageNums = 1;
    private Handler myhandler;
    /**
     * List size at the last render, or -1 when nothing has been rendered since start or pull-down.
     * If the size is unchanged after a load, the server returned no new records.
     */
    private int ItemSize = -1;
    private static final String TAG = "MyAccountMingxi";
    private RequestQueue mQueue;
    /**
     * Labels for produceType codes, indexed through the code mapping in MyAdapter.getView.
     */
    private String[] produceTypeNum = {"缴费获取", "退款获取", "电话咨询", "预约医生", "商城购物", "话费返还", "充值赠送"};
    /**
     * Stays 0 until the first pull gesture and is 1 after it. It picks between the retry panel and
     * a network error hint plus onRefreshComplete when a request or parse fails.
     */
    private int iteg = 0;
    /**
     * A value of 0 makes the next response start a fresh list, and 1 makes it append to the
     * current one.
     */
    private int iteg_shuaxin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.myaccountmingxi);

        sp = getSharedPreferences("savelogin", 0);
        userId = sp.getString("Id", null);
        progressBar = (LinearLayout) this.findViewById(R.id.progressBar);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        back = (ImageView) this.findViewById(R.id.back);
        again = (LinearLayout) this.findViewById(R.id.again);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Brings back the loading panel before the retry, so the user sees progress
                // instead of the retry panel.
                progressBar.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                getMingxi(pageNums);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAccountMingxi.this.finish();
            }
        });
        myaccoutmingxiListview = (PullToRefreshListView) findViewById(R.id.myaccoutmingxiListview);
        // Hidden until the first page arrives; the handler reveals it only when there are records.
        myaccoutmingxiListview.setVisibility(View.GONE);
        // BOTH allows pull-down and pull-up until the handler learns whether more pages exist.
        myaccoutmingxiListview.setMode(Mode.BOTH);
        myaccoutmingxiListview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            // 下拉刷新
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                DateUtils.formatDateTime(
                        getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // RefreshDataTask does no background work; its onPostExecute runs on the main
                // thread, resets the paging state and requests page 1.
                new RefreshDataTask().execute();
            }

            // 上拉加载
            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // GetDataTask requests the page after pageNum, and its records are appended to the
                // list.
                new GetDataTask().execute();
            }
        });


        /********** 获取现金记录的网络请求 *************/
        getMingxi(pageNums);

        // Built on the main thread, so handleMessage runs there. Volley delivers responses on the
        // main thread too, so this is assigned before any response can post 0x123, even though
        // getMingxi is called first.
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0x123:
                        // Commits the requested page only after a successful parse; GetDataTask
                        // counts from this value.
                        pageNum = pageNums;
                        // Empty list: pb is hidden, the progress panel is reused as the
                        // empty-state message, and any running refresh animation is stopped.
                        if (consumingrecordList.size() == 0) {
                            Log.i(TAG, "consumingrecordList.size() == 0");
                            pb.setVisibility(View.GONE);
                            hint.setText("您所对应的账户暂无现金记录");
                            progressBar.setVisibility(View.VISIBLE);
                            myaccoutmingxiListview.setVisibility(View.GONE);
                            myaccoutmingxiListview.onRefreshComplete();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            again.setVisibility(View.GONE);
                            myaccoutmingxiListview.setVisibility(View.VISIBLE);

                            // 判断服务器是否还有数据
                            if (consumingrecordList.size() < 18) {

                                // A fresh adapter is bound because the list object may be new
                                // after a first load or a pull-down.
                                adapter = new MyAdapter(consumingrecordList,
                                        MyAccountMingxi.this);
                                myaccoutmingxiListview.setAdapter(adapter);
                                myaccoutmingxiListview.onRefreshComplete();
                                myaccoutmingxiListview
                                        .setMode(Mode.PULL_FROM_START);// 只允许下拉，不允许上拉
                                ItemSize = consumingrecordList.size();

                            } else if (consumingrecordList.size() == 18) {
                                if (ItemSize != consumingrecordList.size()) {
                                    adapter = new MyAdapter(consumingrecordList,
                                            MyAccountMingxi.this);
                                    myaccoutmingxiListview.setAdapter(adapter);
                                    myaccoutmingxiListview.onRefreshComplete();
                                    myaccoutmingxiListview.setMode(Mode.BOTH);// 上拉下拉都运行
                                    ItemSize = consumingrecordList.size();// 获取当前ListItem的值
                                } else {
                                    myaccoutmingxiListview.onRefreshComplete();
                                    myaccoutmingxiListview
                                            .setMode(Mode.PULL_FROM_START);
                                }
                            } else {
                                // More than one page: the adapter already holds this list, so
                                // notifying it is enough. Example: 18 records plus 18 gives 36, a
                                // multiple of 18, so pull-up stays on. Adding 5 gives 41, so only
                                // pull-down remains. Adding 0 leaves the size equal to ItemSize,
                                // so pull-up is switched off.
                                if (consumingrecordList.size() % 18 == 0) {
                                    if (ItemSize != consumingrecordList.size()) {
                                        adapter.notifyDataSetChanged();
                                        myaccoutmingxiListview.onRefreshComplete();
                                        myaccoutmingxiListview.setMode(Mode.BOTH);// 上拉下拉都运行
                                        ItemSize = consumingrecordList.size();// 获取当前ListItem的值
                                    } else {
                                        myaccoutmingxiListview.onRefreshComplete();
                                        myaccoutmingxiListview
                                                .setMode(Mode.PULL_FROM_START);
                                    }
                                } else if (consumingrecordList.size() % 18 != 0) {
                                    if (ItemSize != consumingrecordList.size()) {
                                        adapter.notifyDataSetChanged();
                                        myaccoutmingxiListview.onRefreshComplete();
                                        myaccoutmingxiListview
                                                .setMode(Mode.PULL_FROM_START);// 只允许下拉，不允许上拉
                                        ItemSize = consumingrecordList.size();
                                    } else {
                                        myaccoutmingxiListview.onRefreshComplete();
                                        myaccoutmingxiListview
                                                .setMode(Mode.PULL_FROM_START);
                                    }
                                }
                            }
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 解析gextxml数据的方法
     *
     * @param url 请求地址
     */
    public void getXmlPull(String url) {
        System.out.println("余额消费记录：" + url);
        // Created lazily on the first request and reused for every page; onDestroy stops it.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        XmlGetRequest xmlRequest = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(XmlPullParser response) {
                        // With 0, a new list is started, so a first load or pull-down replaces
                        // earlier records. With 1, the current list is kept and the parsed records
                        // are appended to it.
                        if (iteg_shuaxin == 0) {
                            consumingrecordList = new ArrayList<Consumingrecord>();
                        }
                        try {
                            Consumingrecord consumingrecord = null;
                            int eventCode = response.getEventType();// 断定当前事件是否是文档开始事件
                            // Walks the events until END_DOCUMENT. Each consumingrecordList start
                            // tag opens a record, its child tags fill fields, and the matching end
                            // tag adds the record to the list. Tags with other names are ignored.
                            while (eventCode != XmlPullParser.END_DOCUMENT) {
                                switch (eventCode) {
                                    case XmlPullParser.START_DOCUMENT:
                                        // 文档开始事件,可以进行数据初始化处理

                                        break;
                                    case XmlPullParser.START_TAG:
                                        // 开始元素事件
                                        if ("consumingrecordList".equals(response.getName())) {
                                            consumingrecord = new Consumingrecord();
                                        } else if ("createTime".equals(response.getName())) {
                                            // nextText returns the element text and leaves the
                                            // parser on that element's end tag. The following
                                            // next() steps past it, so the end tags of child
                                            // fields never reach the END_TAG case.
                                            consumingrecord.setCreateTime(response.nextText());
                                        } else if ("id".equals(response.getName())) {
                                            consumingrecord.setId(response.nextText());
                                        } else if ("money".equals(response.getName())) {
                                            consumingrecord.setMoney(response.nextText());
                                        } else if ("produceType".equals(response.getName())) {
                                            consumingrecord
                                                    .setProduceType(response.nextText());
                                        } else if ("type".equals(response.getName())) {
                                            consumingrecord.setType(response.nextText());
                                        } else if ("userId".equals(response.getName())) {
                                            consumingrecord.setUserId(response.nextText());
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        // 结束元素事件
                                        if ("consumingrecordList".equals(response.getName())) {
                                            consumingrecordList.add(consumingrecord);
                                            consumingrecord = null;
                                        }

                                        break;
                                }
                                // 获取下一个元素事件
                                eventCode = response.next();
                            }

                            // 开启子线程，发送handler消息
                            new Thread() {
                                @Override
                                public void run() {
                                    // Sent from a worker thread but handled by myhandler on the
                                    // main thread, where the views are updated.
                                    Message message = new Message();
                                    message.what = 0x123;
                                    myhandler.sendMessage(message);
                                }
                            }.start();
                        } catch (XmlPullParserException e) {
                            // Parse failures go through onParseError, which reacts the same way a
                            // failed request does.
                            e.printStackTrace();
                            onParseError();
                        } catch (IOException e) {
                            e.printStackTrace();
                            onParseError();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Before any pull gesture, the failure is shown with the retry panel. After one, a
                // network error hint is shown and the pull animation is stopped, so the list stays
                // usable.
                if (iteg == 0) {
                    showRequestErrorToast(error);
                } else {
                    NetErrorHint.showNetError(MyAccountMingxi.this,error);
                    myaccoutmingxiListview.onRefreshComplete();
                }
            }
        });
        mQueue.add(xmlRequest);
    }

    /**
     * 获取现金记录的网络请求
     */

    private void getMingxi(int pageNum) {
        // The parameter shadows the pageNum field; callers pass pageNums. pageSize 18 must match
        // the 18-based checks in myhandler.
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize","18");
        map.put("userId", userId);
        map.put("recordType", "0");// 0,现金记录，1积分记录

        getXmlPull(MyConstant.getUrl(serviceUrl, map));
    }

    /**
     * Runs an empty background step only so that onPostExecute runs on the main thread after the
     * gesture callback.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {

            // 重新在网络上请求数据
            iteg = 1;
            // Resetting iteg_shuaxin and ItemSize makes the response replace the list and bind a
            // new adapter. This holds even when the new first page has the same 18 records as
            // before.
            iteg_shuaxin = 0;
            pageNums = 1;
            Log.i(TAG, "下拉刷新：pageNums==" + pageNums);
            ItemSize = -1;
            getMingxi(pageNums);
            super.onPostExecute(result);
        }
    }

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            iteg = 1;
            iteg_shuaxin = 1;
            // Counts from the last successful page, not the last requested one. With pageNum 2,
            // this asks for page 3; if that fails, pageNum is still 2, so the next pull asks for
            // page 3 again.
            pageNums = pageNum;
            Log.i(TAG, "上拉加载更多：pageNums==" + pageNums);
            pageNums++;
            getMingxi(pageNums);
            super.onPostExecute(result);
        }

    }

    // ListView 下的适配器
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        /**
         * The same list object as consumingrecordList when built, so records appended by pull-up
         * appear after notifyDataSetChanged.
         */
        private List<Consumingrecord> data;

        public MyAdapter(List<Consumingrecord> data, Context context) {
            mInflater = LayoutInflater.from(context);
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Inflates a row and caches its three TextViews in a ViewHolder only for new rows;
            // recycled rows get the holder back from their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.myjifen_item, null);
                // 获取到holder中的控件
                holder.money = (TextView) convertView.findViewById(R.id.jifen);
                holder.produceType = (TextView) convertView.findViewById(R.id.produceType);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (convertView != null) {
                // Shows the first 11 characters of createTime, so the string must be at least 11
                // characters long or substring throws.
                holder.date.setText(data.get(position).getCreateTime()
                        .substring(0, 11));
                // 现金类型
                if ("10".equals(data.get(position).getProduceType())) {
                    // Codes map to produceTypeNum indexes as 10→0, 11→1, 12→5, 13→6, 20→2, 21→3
                    // and 22→4; any other code sets no text.
                    holder.produceType.setText(produceTypeNum[0]);
                } else if ("11".equals(data.get(position).getProduceType())) {
                    holder.produceType.setText(produceTypeNum[1]);
                } else if ("20".equals(data.get(position).getProduceType())) {
                    holder.produceType.setText(produceTypeNum[2]);
                } else if ("21".equals(data.get(position).getProduceType())) {
                    holder.produceType.setText(produceTypeNum[3]);
                } else if ("22".equals(data.get(position).getProduceType())) {
                    holder.produceType.setText(produceTypeNum[4]);
                } else if ("12".equals(data.get(position).getProduceType())) {
                    holder.produceType.setText(produceTypeNum[5]);
                } else if ("13".equals(data.get(position).getProduceType())) {
                    holder.produceType.setText(produceTypeNum[6]);
                }
                // 现金余额
                if (data.get(position).getType().equals("2")) {
                    // Type 2 gets a minus sign and type 1 a plus sign, with the amount rounded to
                    // four decimals. For example, "12.345678" becomes 123456.78, rounds to 123457,
                    // and is shown as 12.3457 followed by 元. Any other type leaves the money text
                    // unchanged.
                    holder.money.setText("-"
                            + Math.round(Double.parseDouble(data.get(position)
                            .getMoney()) * 10000)
                            / 10000.0 + "元");
                    holder.money.setTextColor(0xFF38B835); // 绿色
                } else if (data.get(position).getType().equals("1")) {
                    holder.money.setText("+"
                            + Math.round(Double.parseDouble(data.get(position)
                            .getMoney()) * 10000)
                            / 10000.0 + "元");
                    holder.money.setTextColor(0xFFF02D30);
                }
            }

            return convertView;
        }

    }

    // 当加载出错后显示again

    private void showRequestErrorToast(VolleyError error) {
        // Every branch does the same thing: it shows the retry panel and hides the progress panel,
        // whatever the error type, including the null passed by onParseError.
        if (error instanceof TimeoutError) {// 连接超时
            again.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            if (error == null) {
                again.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                again.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Mirrors request failures: the retry panel before any pull gesture, otherwise just stopping
     * the pull animation.
     */
    private void onParseError() {
        if (iteg == 0) {
            showRequestErrorToast(null);
        } else {
            myaccoutmingxiListview.onRefreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatcher threads of the queue created in getXmlPull.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    // Holder类中进行存储数据
    private class ViewHolder {
        /**
         * Views of one row, stored in the row's tag by getView.
         */
        public TextView money;
        public TextView produceType;
        public TextView date;
    }

}
