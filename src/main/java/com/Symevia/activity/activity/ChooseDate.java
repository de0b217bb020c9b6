/*
 * Shows the booking times a doctor offers, fetched from the server as XML. onCreate reads the
 * doctor id from the Intent extra "Id", appends it to the request URL and starts the request. The
 * response listener parses each reserveOptionList element into an OrderTime in timeData and then
 * posts message 273. The handler, on the UI thread, sets a MyAdapter over timeData, which draws
 * each value over two lines. Both the back key and the back image close the page with RESULT_OK
 * and an empty Intent, and onDestroy stops the request queue.
 */
package com.Symevia.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.OrderTime;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 选择预约时间
 *
 */
public class ChooseDate extends BaseAct {
    private ListView datelv; //时间列表
    private List<OrderTime> timeData; //接收到的时间数据
    private String doctorId; //医生id
    private ImageView back;
    private Handler handler;
    /**
     * onCreate appends "&doctorId=" and the id to this, since the URL already carries a query
     * string.
     */
    private String url = "http://203.0.113.10:8888/SymeVia_service/app/expert/reserve/getReserveOption?sid=123";//获取预约时间的地址
    private RequestQueue mQueue;

    /**
     * Creates the queue on first use and reuses it afterwards.
     */
    private void getOrderTime(String url) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(ChooseDate.this);
        }
        XmlGetRequest request = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(XmlPullParser response) {

                        try {
                            // Walks the pull parser event by event until the end of the document.
                            // The fields found between a reserveOptionList start tag and its end
                            // tag fill one OrderTime.
                            int type = response.getEventType();
                            OrderTime hossche = null;
                            while (type != XmlPullParser.END_DOCUMENT) {
                                switch (type) {
                                    // 开始元素事件
                                    case XmlPullParser.START_TAG:
                                        if ("reserveOptionList".equals(response
                                                .getName())) {
                                            // A new OrderTime starts at each reserveOptionList
                                            // start tag. The key, orderNo and value tags write
                                            // into it, so they must come after that tag.
                                            hossche = new OrderTime();
                                        } else if ("key".equals(response
                                                .getName())) {
                                            hossche.setKey(response
                                                    .nextText());
                                        } else if ("orderNo".equals(response.getName())) {
                                            hossche.setOrderNo(response.nextText());
                                        } else if ("value".equals(response
                                                .getName())) {
                                            hossche.setValue(response.nextText());
                                        }
                                        break;
                                    // 结束元素事件
                                    case XmlPullParser.END_TAG:
                                        if ("reserveOptionList".equals(response.getName())) {
                                            // Appends the finished OrderTime to the shared
                                            // timeData list and clears the reference for the next
                                            // element.
                                            timeData.add(hossche);
                                            hossche = null;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                type = response.next();
                            }
                            // Volley calls this listener on the main thread. The message still
                            // goes through the handler's queue, so the adapter is set on a later
                            // pass of the UI loop.
                            new Thread() {
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 273;
                                    handler.sendMessage(msg);
                                }
                            }.start();
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors are only logged, and the list stays empty.
                Log.e("TAG", error.getMessage(), error);
            }
        }
        );
        mQueue.add(request);
    }

    /**
     * Read-only adapter over a list of OrderTime; the item id is the row position.
     */
    class MyAdapter extends BaseAdapter {
        private List<OrderTime> data;
        private LayoutInflater mInflater;

        public MyAdapter(List<OrderTime> data, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {

            return data.get(position);
        }

        public long getItemId(int position) {

            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when no recycled view is passed in, and caches its TextView in
            // the view's tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.date_item, null);
                holder.date = (TextView) convertView
                        .findViewById(R.id.date);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            if (convertView != null) {
                // Puts the first ten characters of the value on one line and characters 11 to 13
                // on the next, skipping the character at index 10. The value must be at least 14
                // characters long, or substring throws.
                holder.date.setText(data.get(position).getValue().substring(0, 10) + "\n" + data.get(position).getValue().substring(11, 14));
            }

            return convertView;
        }
    }

    class ViewHolder {
        public TextView date; // 时间
    }

    //返回时通过setResult()设置结果并关闭页面
    @Override
    public void onBackPressed() {

        // Gives the same result as the back image: RESULT_OK with no extras.
        Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choosedate);
        datelv = (ListView) findViewById(R.id.datelv);
        back = (ImageView) findViewById(R.id.back);
        Intent intent = getIntent();
        doctorId = (String) intent.getSerializableExtra("Id");
        timeData = new ArrayList<OrderTime>();
        // The request is sent before the handler is assigned. This still works because Volley
        // delivers the response on the main thread, which cannot run it until onCreate returns.
        getOrderTime(url + "&doctorId=" + doctorId);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 273) {

                    datelv.setAdapter(new MyAdapter(timeData, ChooseDate.this));
                }
                super.handleMessage(msg);
            }
        };
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops the queue and drops the reference, so a later getOrderTime would build a new
        // queue.
        if (mQueue != null) {
            mQueue.stop();
            mQueue = null;
        }
        super.onDestroy();
    }

}
