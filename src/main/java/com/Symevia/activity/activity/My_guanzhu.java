/*
 * Shows the logged-in user's followed doctors in a pull-to-refresh list, loaded 18 per page from
 * an XML web service. onCreate reads the user id from preferences, calls showData to install the
 * message handler and pull listeners, then requests page 1 through getData, which builds the query
 * and passes it to getXmlPull for a Volley request. The response listener parses attentionList
 * elements into Doctor objects, replacing doctorData on a refresh or appending to it on a pull-up.
 * It then posts message 291, and the handler rebinds or notifies the adapter and picks the allowed
 * pull directions. The fields pulled, appendPage, pageNum, pageNums and ItemSize carry the paging
 * state between the refresh tasks, the response listener, the handler and onActivityResult.
 */
package com.Symevia.activity.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.pull.PullToRefreshBase;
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
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class My_guanzhu extends BaseAct implements View.OnClickListener {
    private SharedPreferences sp;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static My_guanzhu instance;
    private ImageView back;
    private PullToRefreshListView myguanzhu_listview;
    private MyAdapter doctorAdapter;
    /**
     * Either replaced by a new list when a refresh response arrives or appended to on a pull-up;
     * MyAdapter keeps this same reference, so notifyDataSetChanged only sees appended rows while
     * the reference is unchanged.
     */
    private List<Doctor> doctorData;
    /**
     * Ends in '?' so that MyConstant.getUrl can build the query string from the parameters in
     * getData.
     */
    private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/attention_list?";
    private LinearLayout again, progressBar;
    private ProgressBar pb;
    private TextView hint;
    private Handler myhandler;

    /**
     * 0 until the first pull or reload; onErrorResponse uses it to choose between the full-screen
     * retry panel (0) and a network error hint plus ending the refresh animation (1).
     */
    private int pulled = 0;
    /**
     * 0 makes the next response replace doctorData; 1 makes it append to the existing list.
     */
    private int appendPage = 0;
    /**
     * List size at the last bind, which the handler compares against to spot a page that added
     * nothing; -1 matches no real size, so the handler always rebinds after a reset.
     */
    private int ItemSize = -1;
    /**
     * Last page confirmed by a successful parse, copied from pageNums in the handler. If a pull-up
     * from pageNum 2 asks for page 3 and fails, pageNum stays 2, so the next pull-up asks for page
     * 3 again.
     */
    private int pageNum = 1;
    /**
     * Page currently being requested; the retry button re-sends this value.
     */
    private int pageNums = 1;
    private String userId;
    private RelativeLayout title;
    /**
     * Measured in setTitleHeight's layout callback and 0 until that runs; notDataView subtracts it
     * to size the empty-list hint.
     */
    private int titleHeight;
    private RequestQueue mQueue;

    /**
     * Sends a fixed sid, the stored user id, the page index and a page size of 18; the handler's
     * 18-based checks rely on this page size.
     */
    private void getData(int pageIndex) {
        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("sid", "123");
        urlParams.put("userId", userId);
        urlParams.put("pageNum", pageIndex + "");
        urlParams.put("pageSize", "18");
        String httpurl = MyConstant.getUrl(url, urlParams);
        getXmlPull(httpurl);
        ELogUtil.elog_error("我的关注：" + httpurl);
    }

    /**
     * Binds the views; back closes the screen and the again panel retries the current page.
     */
    private void init() {
        again = (LinearLayout) findViewById(R.id.again);
        back = (ImageView) findViewById(R.id.back);
        myguanzhu_listview = (PullToRefreshListView) findViewById(R.id.myguanzhu_listview);

        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        title = (RelativeLayout) findViewById(R.id.title_myguanzhu);
        back.setOnClickListener(this);
        again.setOnClickListener(this);
    }

    /**
     * Builds the handler for message 291 and the pull listeners; it must run before any request,
     * because the response listener sends to myhandler.
     */
    private void showData() {
        myhandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 291) {
                    // A page counts as loaded only once its response has been parsed.
                    pageNum = pageNums;
                    progressBar.setVisibility(View.GONE);
                    again.setVisibility(View.GONE);
                    // Branches by list size: 0 or fewer than 18 rebinds and allows pull-down only,
                    // since no full page came back; exactly 18 rebinds and also allows pull-up.
                    // Above 18 the adapter is notified: a multiple of 18 keeps pull-up, and a
                    // partial last page, for example 40 rows after page 3 added 4, allows
                    // pull-down only.
                    if (doctorData.size() != 0) {
                        if (doctorData.size() >= 18) {
                            if (doctorData.size() == 18) {
                                // An unchanged size of 18 means a pull-up returned no rows, so
                                // only the refresh animation ends and pull-up is turned off.
                                if (ItemSize == doctorData.size()) {
                                    myguanzhu_listview.onRefreshComplete();
                                    myguanzhu_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                } else {
                                    doctorAdapter = new MyAdapter(doctorData, My_guanzhu.this);
                                    myguanzhu_listview.setAdapter(doctorAdapter);
                                    myguanzhu_listview.onRefreshComplete();
                                    myguanzhu_listview.setMode(PullToRefreshBase.Mode.BOTH);
                                    ItemSize = doctorData.size();
                                }
                            } else {
                                if (doctorData.size() % 18 == 0) {
                                    // Same count as before means the appended page was empty, so
                                    // no more pages are offered.
                                    if (ItemSize == doctorData.size()) {
                                        myguanzhu_listview.onRefreshComplete();
                                        myguanzhu_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    } else {
                                        doctorAdapter.notifyDataSetChanged();
                                        myguanzhu_listview.onRefreshComplete();
                                        myguanzhu_listview.setMode(PullToRefreshBase.Mode.BOTH);
                                        ItemSize = doctorData.size();
                                    }
                                } else {
                                    if (doctorData.size() % 18 != 0) {
                                        if (ItemSize == doctorData.size()) {
                                            myguanzhu_listview.onRefreshComplete();
                                            myguanzhu_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        } else {
                                            doctorAdapter.notifyDataSetChanged();
                                            myguanzhu_listview.onRefreshComplete();
                                            myguanzhu_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            ItemSize = doctorData.size();
                                        }
                                    }
                                }
                            }
                        } else {
                            doctorAdapter = new MyAdapter(doctorData, My_guanzhu.this);
                            myguanzhu_listview.setAdapter(doctorAdapter);
                            myguanzhu_listview.onRefreshComplete();
                            myguanzhu_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            ItemSize = doctorData.size();

                        }
                    } else {
                        // An empty list still gets an adapter, so getCount's single hint row is
                        // shown.
                        doctorAdapter = new MyAdapter(doctorData, My_guanzhu.this);
                        myguanzhu_listview.setAdapter(doctorAdapter);
                        myguanzhu_listview.onRefreshComplete();
                        myguanzhu_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }

                super.handleMessage(msg);
            }
        };


        // Pulling down starts RefreshDataTask and pulling up starts GetDataTask; both only set
        // paging state in onPostExecute and call getData.
        myguanzhu_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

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
     * Does no background work; onPostExecute runs on the UI thread and requests the page after the
     * last confirmed one, for example pageNum 1 leads to pageNums 2 with appendPage 1.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {

            pulled = 1;
            appendPage = 1;
            pageNums = pageNum;
            pageNums++;
            getData(pageNums);
            super.onPostExecute(result);
        }


    }

    // 下拉刷新
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        /**
         * Resets to page 1 with appendPage 0 so the response replaces the list, and with ItemSize
         * -1 so the handler rebinds the adapter.
         */
        @Override
        protected void onPostExecute(String[] result) {
            pulled = 1;
            pageNums = 1;
            appendPage = 0;
            ItemSize = -1;
            getData(pageNums);
            super.onPostExecute(result);
        }
    }

    /***
     * 联网失败提示
     */
    private void showRequestErrorToast(VolleyError error) {
        boolean isError_timeOut = error instanceof TimeoutError;
        // Swaps the loading panel for the retry panel; onErrorResponse calls this only while
        // pulled is still 0, that is, for the first load.
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Creates the Volley queue on first use and reuses it for every page; onDestroy stops it.
     */
    public void getXmlPull(String httpurl) {
        // 初始化队列
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        mQueue.add(new XmlGetRequest(httpurl, new Response.Listener<XmlPullParser>() {

            @Override
            public void onResponse(XmlPullParser parser) {
                // 如果是刷新
                if (appendPage == 0) {
                    // Replacing the list with a new one, instead of clearing it, leaves the
                    // current adapter's list in place until the handler binds a new adapter.
                    doctorData = new ArrayList<Doctor>();
                }

                // Each attentionList start tag opens a new Doctor, the child tags fill it through
                // nextText, and the matching end tag adds it to doctorData. Setters run on this
                // variable, so child tags are expected inside an attentionList element.
                Doctor doctor = null;
                try {
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("attentionList".equals(parser.getName())) {
                                    doctor = new Doctor();
                                } else if ("id".equals(parser.getName())) {
                                    doctor.setId(parser.nextText());
                                } else if ("dutyName".equals(parser.getName())) {
                                    doctor.setDutyName(parser.nextText());
                                } else if ("deptName".equals(parser.getName())) {
                                    doctor.setDeptName(parser.nextText());
                                } else if ("name".equals(parser.getName())) {
                                    doctor.setName(parser.nextText());
                                } else if ("focusNum".equals(parser.getName())) {
                                    doctor.setFocusNum(parser.nextText());
                                } else if ("hospitalName".equals(parser.getName())) {
                                    doctor.setHospitalName(parser.nextText());
                                } else if ("hospitalLevelName".equals(parser.getName())) {
                                    doctor.setHospitalLevelName(parser.nextText());
                                } else if ("hospitalRankName".equals(parser.getName())) {
                                    doctor.setHospitalRankName(parser.nextText());
                                } else if ("dutyName".equals(parser.getName())) {
                                    doctor.setDutyName(parser.nextText());
                                } else if ("online".equals(parser.getName())) {
                                    doctor.setOnline(parser.nextText());
                                } else if ("subjectCode".equals(parser.getName())) {
                                    doctor.setSubjectCode(parser.nextText());
                                } else if ("subjectName".equals(parser.getName())) {
                                    doctor.setSubjectName(parser.nextText());
                                } else if ("sex".equals(parser.getName())) {
                                    doctor.setSex(parser.nextText());
                                } else if ("titleName".equals(parser.getName())) {
                                    doctor.setTitleName(parser.nextText());
                                } else if ("moods".equals(parser.getName())) {
                                    doctor.setMoods(parser.nextText());
                                } else if ("skilled".equals(parser.getName())) {
                                    doctor.setSkilled(parser.nextText());
                                } else if ("satisfaction".equals(parser.getName())) {
                                    doctor.setSatisfaction(parser.nextText());
                                } else if ("attention".equals(parser.getName())) {
                                    doctor.setAttention(parser.nextText());
                                } else if ("image".equals(parser.getName())) {
                                    // The service returns a relative image path, so the service
                                    // base is prefixed to give ShowImage a full URL.
                                    doctor.setImage("http://203.0.113.10:8888/SymeVia_service/" + parser.nextText());
                                } else if ("callPrice".equals(parser.getName())) {
                                    doctor.setCallPrice(parser.nextText());
                                } else if ("reservePrice".equals(parser.getName())) {
                                    doctor.setReservePrice(parser.nextText());
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                if ("attentionList".equals(parser.getName())) {
                                    doctorData.add(doctor);
                                    doctor = null;
                                }
                                break;
                        }
                        // nextText already stops on the child's end tag, so next() moves on to the
                        // following element.
                        eventType = parser.next();

                    }
                    // The message goes to the handler created on the main thread in showData, so
                    // the UI changes in handleMessage run on the main thread.
                    new Thread() {
                        public void run() {
                            Message msg = new Message();
                            msg.what = 291;
                            myhandler.sendMessage(msg);
                        }
                    }.start();
                } catch (XmlPullParserException e) {
                    // After a parse error no message is sent, so pageNum stays put and the list is
                    // not rebound.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Before any pull or reload the whole screen switches to the retry panel;
                // afterwards the list stays visible and only the error hint is shown.
                if (pulled == 0) {
                    showRequestErrorToast(error);
                } else {
                    NetErrorHint.showNetError(My_guanzhu.this, error);
                    myguanzhu_listview.onRefreshComplete();
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so that no further requests are processed once the
        // activity is gone.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myguanzhu);
        instance = this;
        init();
        setTitleHeight();
        sp = getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
        // Falls back to an empty user id when no login has been saved.
        userId = sp.getString("Id", "");
        // showData must come first so that myhandler and the listeners exist before the first
        // response arrives.
        showData();
        getData(pageNums);


    }

    /**
     * Binds doctor rows to the zhuanjia_listview_item layout, using a view holder stored in the
     * row's tag; an empty list is shown as one full-height hint row.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<Doctor> doctorData;

        public MyAdapter(List<Doctor> doctorData, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.doctorData = doctorData;
        }

        @Override
        public int getCount() {
            // Reports one row for an empty list so that getView can return the hint view at
            // position 0.
            if (doctorData.size() == 0) {
                return 1;
            } else {
                return doctorData.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The hint row is built fresh and has no holder tag.
            if (doctorData.size() == 0 && position == 0) {
                convertView = notDataView("暂无关注医生记录");
                return convertView;
            }
            doctorViewHolder holder = null;
            // New rows are inflated and their child views cached in a doctorViewHolder; recycled
            // rows reuse that holder from the tag.
            if (convertView == null) {
                holder = new doctorViewHolder();
                convertView = mInflater.inflate(R.layout.zhuanjia_listview_item, null);
                holder.photo = (ImageView) convertView.findViewById(R.id.photo);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.hospital = (TextView) convertView.findViewById(R.id.hospital);
                holder.skilled = (TextView) convertView.findViewById(R.id.skilled);
                holder.online = (ImageView) convertView.findViewById(R.id.online);
                holder.tel_sign = (ImageView) convertView.findViewById(R.id.tel_sign);
                holder.yy_sign = (ImageView) convertView.findViewById(R.id.yy_sign);
                holder.moods = (TextView) convertView.findViewById(R.id.moods);
                holder.item = (RelativeLayout) convertView.findViewById(R.id.item);
                holder.view11 = convertView.findViewById(R.id.view11);
                convertView.setTag(holder);
            } else {
                holder = (doctorViewHolder) convertView.getTag();
            }

            if (convertView != null) {
                ShowImage image = new ShowImage();
                // Loads the photo URL into the row, with moren_doc as the default drawable.
                image.show(doctorData.get(position).getImage(), holder.photo, R.drawable.moren_doc);
                if (doctorData.get(position).getName() != null) {
                    holder.name.setText(doctorData.get(position).getName());
                } else {
                    holder.name.setText("");
                }
                if (doctorData.get(position).getTitleName() != null) {
                    // The duty is appended to the title unless it is null or equals "其他"; with a
                    // null title the line is cleared.
                    if (doctorData.get(position).getDutyName() != null
                            && !doctorData.get(position).getDutyName().equals("其他")) {
                        holder.title.setText(doctorData.get(position).getTitleName() + " " + doctorData.get(position).getDutyName());
                    } else {
                        holder.title.setText(doctorData.get(position).getTitleName());
                    }

                } else {
                    holder.title.setText("");
                }
                if (doctorData.get(position).getHospitalName() != null) {
                    // Builds name(level rank). With name H, level L and rank R the text is
                    // "H(LR)"; a null rank gives "H(L)" and a null level gives "H(R)".
                    String levelName = doctorData.get(position).getHospitalLevelName() != null ? doctorData.get(position).getHospitalLevelName() : "";
                    if (doctorData.get(position).getHospitalRankName() != null) {
                        holder.hospital.setText(doctorData.get(position).getHospitalName() + "(" + levelName + doctorData.get(position).getHospitalRankName() + ")");
                    } else {
                        holder.hospital.setText(doctorData.get(position).getHospitalName() + "(" + levelName + ")");
                    }
                } else {
                    holder.hospital.setText("");
                }
                if (doctorData.get(position).getMoods() != null) {
                    holder.moods.setText("人气榜：" + doctorData.get(position).getMoods());
                } else {
                    holder.moods.setText("");
                }
                // Specialties longer than 18 characters are cut to their first 18 plus "..."; a
                // 25-character value shows 18 characters and the ellipsis.
                if (doctorData.get(position).getSkilled() != null && doctorData.get(position).getSkilled().length() > 18) {
                    holder.skilled.setText("擅长：" + doctorData.get(position).getSkilled().substring(0, 18) + "...");
                } else {
                    holder.skilled.setText("擅长：" + (doctorData.get(position).getSkilled() != null
                            ? doctorData.get(position).getSkilled() : ""));
                }
                // Null or "0" shows the lx icon and "1" shows the zx icon; any other value leaves
                // whatever icon the recycled row already had.
                if (doctorData.get(position).getOnline() != null && !doctorData.get(position).getOnline().equals("0")) {
                    if (doctorData.get(position).getOnline().equals("1")) {
                        holder.online.setImageResource(R.drawable.zx);
                    }
                } else {
                    holder.online.setImageResource(R.drawable.lx);
                }
                // The four listed titles show tel_sign and only the first two also show yy_sign;
                // with a null title both keep their recycled visibility.
                if (doctorData.get(position).getTitleName() != null) {
                    if (doctorData.get(position).getTitleName().equals("主任医师") || doctorData.get(position).getTitleName().equals("副主任医师") || doctorData.get(position).getTitleName().equals("主治医师") || doctorData.get(position).getTitleName().equals("医师")) {
                        holder.tel_sign.setVisibility(View.VISIBLE);
                    } else {
                        holder.tel_sign.setVisibility(View.GONE);
                    }
                    if (doctorData.get(position).getTitleName().equals("主任医师") || doctorData.get(position).getTitleName().equals("副主任医师")) {
                        holder.yy_sign.setVisibility(View.VISIBLE);
                    } else {
                        holder.yy_sign.setVisibility(View.GONE);
                    }
                }
                // Each bind sets a new listener that captures this position. It passes the Doctor
                // as a Serializable extra together with the isGuanzhu marker to
                // Zhuanjia_particulars.
                holder.item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(My_guanzhu.this, Zhuanjia_particulars.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("doctor", doctorData.get(position));
                        // 从我的关注页面进入详情页面
                        bundle.putString("isGuanzhu", "yes");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                });
                holder.view11.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        /**
         * Makes the hint fill the space below the title bar: screen height minus titleHeight minus
         * the status bar height, for example 1920 − 144 − 72 = 1704 pixels.
         */
        public View notDataView(String hintText) {
            DisplayMetrics dm = new DisplayMetrics();
            My_guanzhu.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    screenHeight - titleHeight - MyConstant.getStatusHeight(My_guanzhu.this));
            View convertView = mInflater.inflate(R.layout.notview, null);
            convertView.setLayoutParams(layoutParams);

            TextView tishiTextView = (TextView) convertView.findViewById(R.id.tishiTextView);

            tishiTextView.setText(hintText);

            return convertView;
        }

    }

    /**
     * Cached child views of one doctor row, stored as the row view's tag.
     */
    class doctorViewHolder {
        public ImageView photo, online, tel_sign, yy_sign;
        public TextView title, moods, name, skilled, hospital;
        public RelativeLayout item;
        public View view11;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only this request and result code pair is handled. A flag of 0, which is also the
        // default when the extra is absent, reloads page 1 with the same reset as a pull-down, and
        // pulled is 1 so a failure shows the hint, not the retry panel.
        if (resultCode == 1359 && requestCode == 20150831) {
            int flag = data.getIntExtra("flag", 0);
            if (flag == 0) {
                ELogUtil.elog_error("点击详情后，取消了关注");
                pulled = 1;
                pageNums = 1;
                appendPage = 0;
                ItemSize = -1;
                getData(pageNums);
            } else {
                ELogUtil.elog_error("点击详情后，依旧是关注");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 高度
     */
    public void setTitleHeight() {
        // Waits for the first layout pass to read the title bar height; the listener removes
        // itself first so it runs only once.
        ViewTreeObserver vto = title.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = title.getHeight();// 获取标题栏高度
                int width = title.getWidth();
                titleHeight = title.getHeight();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Retries pageNums, the page of the request that failed, and shows the progress panel
            // again while it loads.
            case R.id.again:
                progressBar.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                getData(pageNums);
                break;

            default:
                break;
        }
    }

}
