/*
 * Lets the user pick the doctor who will receive a gift: it searches doctors by a name taken from
 * the launching Intent, and shows the results 18 per page in a pull-to-refresh list. Each search
 * is a signed XML GET sent through one shared Volley queue that is created lazily. The parsed
 * doctors go into selectDoctorData, and message 1312 then tells myhandler to rebuild or refresh
 * the adapter and to set which pull directions stay enabled. Pulling down reloads page one and
 * pulling up appends the next page; the flags pulled, appendPage, pageNum and pageNums are set
 * before each request and read when it returns. Tapping a row opens a confirm dialog, which posts
 * a signed gift request and, on success, restarts the item screen.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The gift's id, amount and itemType arrive as Intent extras and are reused unchanged when the
 * gift request is finally sent.
 */
public class SelectDocForEdt extends BaseAct {

    private static final String TAG = "SelectDocForEdt";
    private PullToRefreshListView listView;
    /**
     * Base search address that ends in '?', so getDoctor appends the query string directly to it.
     */
    private String selectDoctorUrl = "http://203.0.113.1:8888//SymeVia_service/app/expert/searchDoctors?";  //查询医生的
    /**
     * Gift endpoint; its parameters go as a POST body rather than in the URL.
     */
    private String songLiwuUrl = "http://203.0.113.1:8888//SymeVia_service/app/user/electronicltemsRecordList";  //赠送礼物的

    /**
     * Loading overlay, hidden once the first page arrives or fails.
     */
    private LinearLayout progressBar;
    private TextView hint;
    /**
     * Spinner inside the overlay, hidden together with the hint text change when a search returns
     * no doctors.
     */
    private ProgressBar pb;
    /**
     * Retry view, shown only when the first, non-pull load fails; tapping it repeats the search.
     */
    private LinearLayout again;
    
    /**
     * Replaced by a new list when appendPage is 0 and extended otherwise; notifyDataSetChanged
     * only shows appended rows because the adapter keeps a reference to this same list.
     */
    private List<Doctor> selectDoctorData;
    private MyAdapter adapter;
    /**
     * Holds the errorCode text of the most recent search response.
     */
    private String errorCode = "";
    /**
     * List size at the last render, -1 meaning nothing rendered yet; if a load ends with the same
     * size, the page added no doctors.
     */
    private int ItemSize = -1;
    private Handler myhandler;
    /**
     * Last page the handler accepted; pullups compute the next page from this, so a failed request
     * leaves it unchanged and the same page is asked for again.
     */
    private int pageNum = 1;
    /**
     * Page number of the request in flight.
     */
    private int pageNums = 1;
    /**
     * 0 until the first pull gesture, then 1; chooses between the retry view and simply ending the
     * refresh spinner on errors.
     */
    private int pulled=0;
    /**
     * 1 appends parsed doctors to the current list, 0 starts a fresh list.
     */
    private int appendPage = 0;
    /**
     * Search keyword from the Intent; it is passed to URLEncoder, which throws
     * NullPointerException on null, so the extra must be present.
     */
    private String name;
    /**
     * Parameter map of the latest gift request, including its sign entry.
     */
    private Map<String, String> map;
    private ImageView back;
    private Dialog dialog;
    private String wupingId,amount,itemType;
    /**
     * Created on first use by getRequestQueue and shared by the search and gift requests.
     */
    private com.android.volley.RequestQueue requestQueue;

    /**
     * Lazily builds one queue so every request of this activity shares the same dispatcher
     * threads.
     */
    private com.android.volley.RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }

    /**
     * Stops the queue's dispatchers when the screen is destroyed; a queue never created is left
     * alone.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Builds and sends one search request for the given page. The sign is computed over the
     * unencoded values in the map, while the URL carries the UTF-8 URL-encoded keyword; for
     * keyword "王" and page 2 the query has pageNum=2&name=%E7%8E%8B.
     */
    private void getDoctor(String keyword,int pageNumber) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("pageSize", "18");
        map.put("pageNum", pageNumber + "");
        map.put("name",keyword);
        try {
            // Map values and query values must match, apart from encoding, for the sign to line up
            // with what is sent.
            selectDoctors(selectDoctorUrl + "sid=123" + "&pageSize=18" + "&pageNum=" + pageNumber + "&name=" +URLEncoder.encode(keyword,"utf-8")+ "&sign=" + MyConstant.getSign(MyConstant.getMapString(map)));
            // The URL is rebuilt here only for logging, signature included.
            ELogUtil.elog_error("查医生url："+selectDoctorUrl + "sid=123" + "&pageSize=18" + "&pageNum=" + pageNumber + "&name=" + URLEncoder.encode(keyword,"utf-8")+ "&sign=" + MyConstant.getSign(MyConstant.getMapString(map)));
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, no request is sent, so the loading view is not updated by this
            // call.
            e.printStackTrace();
        }
    }




    /**
     * Sends the GET and walks the XML pull events; each doctorList element becomes one Doctor, and
     * the result is reported to myhandler with code 1312.
     */
    private void selectDoctors(String url) {
        com.android.volley.RequestQueue queue = getRequestQueue();

        XmlGetRequest xmlRequest = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(XmlPullParser response) {
                        // On a refresh or first load a new list is made; the handler has to give
                        // the adapter this list, because the old adapter still points at the
                        // previous one.
                        if(appendPage==0){
                            selectDoctorData = new ArrayList<Doctor>();
                        }
                        try {
                            // The parser arrives positioned at its first event, so the loop starts
                            // from the current event instead of calling next first.
                            int eventType = response.getEventType();
                            // Only non-null between a doctorList start tag and its end tag; field
                            // tags are expected only inside a doctorList element.
                            Doctor selectDoctor = null;
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.START_DOCUMENT:
                                        break;
                                    case XmlPullParser.START_TAG:
                                        // Checked apart from the else-if chain below, so an
                                        // errorCode tag is recorded wherever it appears.
                                        if ("errorCode".equals(response.getName())) {
                                            errorCode = response.nextText();
                                            ELogUtil.elog_error( "错误代码：" + errorCode);
                                        }
                                        // A new doctorList start tag begins a new record; the
                                        // fields that follow fill it until the matching end tag.
                                        if ("doctorList".equals(response.getName())) {
                                            ELogUtil.elog_error("点击这里");
                                            selectDoctor = new Doctor();
                                        } else if ("id".equals(response.getName())) {
                                            selectDoctor.setId(response.nextText());
                                        } else if ("duty".equals(response.getName())) {
                                            selectDoctor.setDuty(response.nextText());
                                        } else if ("dutyName".equals(response.getName())) {
                                            selectDoctor.setDutyName(response.nextText());
                                        } else if ("deptName".equals(response.getName())) {
                                            selectDoctor.setDeptName(response.nextText());
                                        } else if ("name".equals(response.getName())) {
                                            selectDoctor.setName(response.nextText());
                                        } else if ("focusNum".equals(response.getName())) {
                                            selectDoctor.setFocusNum(response.nextText());
                                        } else if ("hospitalName".equals(response.getName())) {
                                            selectDoctor.setHospitalName(response.nextText());
                                        } else if ("hospitalRankName".equals(response.getName())) {
                                            selectDoctor.setHospitalRankName(response.nextText());
                                        } else if ("hospitalLevelName".equals(response.getName())) {
                                            selectDoctor.setHospitalLevelName(response.nextText());
                                        } else if ("dutyName".equals(response.getName())) {
                                            selectDoctor.setDutyName(response.nextText());
                                        } else if ("online".equals(response.getName())) {//在线0不在线，1在线
                                            selectDoctor.setOnline(response.nextText());
                                        } else if ("subjectName".equals(response.getName())) {
                                            selectDoctor.setSubjectName(response.nextText());
                                        } else if ("titleName".equals(response.getName())) {
                                            selectDoctor.setTitleName(response.nextText());
                                        } else if ("moods".equals(response.getName())) {
                                            selectDoctor.setMoods(response.nextText());
                                        } else if ("skilled".equals(response.getName())) {
                                            selectDoctor.setSkilled(response.nextText());
                                        } else if ("satisfaction".equals(response.getName())) {
                                            selectDoctor.setSatisfaction(response.nextText());
                                        } else if ("attention".equals(response.getName())) {
                                            selectDoctor.setAttention(response.nextText());
                                        } else if ("image".equals(response.getName())) {
                                            selectDoctor.setImage(response.nextText());
                                        } else if ("sex".equals(response.getName())) {
                                            selectDoctor.setSex(response.nextText());
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        // The finished doctor is added to the list only when its
                                        // closing tag is reached, then the holder is cleared for
                                        // the next one.
                                        if ("doctorList".equals(response.getName())) {
                                            selectDoctorData.add(selectDoctor);
                                            selectDoctor = null;
                                        }
                                        break;
                                }
                                // nextText has already moved the parser to the field's end tag, so
                                // next here continues from there.
                                eventType = response.next();

                            }
                            // The Handler was created on the main thread, so posting the message
                            // from a new thread still runs handleMessage on the main thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 1312;
                                    myhandler.sendMessage(msg);
                                }
                            }.start();

                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                            // A parse failure may leave the list partly filled; on the first load
                            // the retry view appears, after a pull only the spinner stops.
                            if (pulled == 0) showRequestErrorToast(null); else listView.onRefreshComplete();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (pulled == 0) showRequestErrorToast(null); else listView.onRefreshComplete();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The first load swaps in the retry view; after a pull the network hint is shown
                // and the refresh indicator is closed, leaving the list as it was.
                if(pulled==0){
                    showRequestErrorToast(error);
                }else{
                    NetErrorHint.showNetError(SelectDocForEdt.this,error);
                    listView.onRefreshComplete();
                }
            }
        });
        queue.add(xmlRequest);
    }

    /**
     * Whatever the error type, the result is the same: the retry view is shown and the loading
     * view is hidden.
     */
    private void showRequestErrorToast(VolleyError error) {
        if (error instanceof TimeoutError) {
        }else{
        }
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Renders doctors from the list it was built with; appended items appear after
     * notifyDataSetChanged, and a replaced list needs a new adapter.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<Doctor> data;

        public MyAdapter(Context context, List<Doctor> data) {
            this.data = data;
            mInflater = LayoutInflater.from(context);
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
            // Every row reports id 0; rows are looked up by position instead.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            dorctorInTelViewHolder viewHolder = null;
            // Inflates a row and caches its child views in a holder only when no recycled view is
            // passed in.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.selectdoctor_listview, null);
                viewHolder = new dorctorInTelViewHolder();
                viewHolder.selectdoctorLayout = (RelativeLayout) convertView.findViewById(R.id.selectdoctorLayout);
                viewHolder.photo = (ImageView) convertView.findViewById(R.id.photo);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                viewHolder.hospital = (TextView) convertView.findViewById(R.id.hospital);
                viewHolder.skilled = (TextView) convertView.findViewById(R.id.skilled);
                viewHolder.consumption = (TextView) convertView.findViewById(R.id.consumption);
                viewHolder.online = (ImageView) convertView.findViewById(R.id.online);
                viewHolder.telbtn = (ImageView) convertView.findViewById(R.id.telbtn);
                viewHolder.moods = (TextView) convertView.findViewById(R.id.moods);
                viewHolder.ivIsSelect = (ImageView) convertView.findViewById(R.id.iv_IsSelect);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (dorctorInTelViewHolder) convertView.getTag();
            }

            // Shows the default avatar when both image and sex are null, or when image is null and
            // sex is "0" or "1"; otherwise ShowImage loads the image with the default avatar as
            // placeholder.
            if ((data.get(position).getImage() != null) || (data.get(position).getSex() != null)) {
                if ((data.get(position).getImage() == null) && (data.get(position).getSex().equals("0"))) {
                    viewHolder.photo.setImageResource(R.drawable.moren_doc);
                } else if ((data.get(position).getImage() == null) && (data.get(position).getSex().equals("1"))) {
                    viewHolder.photo.setImageResource(R.drawable.moren_doc);
                } else {
                    new ShowImage().show(data.get(position).getImage(), viewHolder.photo, R.drawable.moren_doc);
                }
            } else {
                viewHolder.photo.setImageResource(R.drawable.moren_doc);
            }
            // The selection marker is never shown in this list.
            viewHolder.ivIsSelect.setVisibility(View.INVISIBLE);
            if (data.get(position).getName() != null) {
                viewHolder.name.setText(data.get(position).getName());
            }

            // A duty of "1" adds 教授 and "2" adds 副教授 after the title; for title "主任医师" and duty
            // "2" the text is "主任医师 副教授", and any other duty shows the title alone.
            if (data.get(position).getTitleName() != null) {
                if (data.get(position).getDuty() != null) {
                    if (data.get(position).getDuty().equals("1")) {
                        viewHolder.title.setText(data.get(position).getTitleName() + " 教授");
                    } else if (data.get(position).getDuty().equals("2")) {
                        viewHolder.title.setText(data.get(position).getTitleName() + " 副教授");
                    } else {
                        viewHolder.title.setText(data.get(position).getTitleName());
                    }
                } else {
                    viewHolder.title.setText(data.get(position).getTitleName());
                }
            }

            if (data.get(position).getHospitalName() != null) {
                // Level and rank go in brackets after the hospital: name A, level 三级, rank 甲等
                // gives "A(三级甲等)", with no rank "A(三级)", and with neither "A()".
                String levelName = data.get(position).getHospitalLevelName() != null ? data.get(position).getHospitalLevelName() : "";
                if (data.get(position).getHospitalRankName() != null) {
                    viewHolder.hospital.setText(data.get(position).getHospitalName() + "(" + levelName + data.get(position).getHospitalRankName() + ")");
                } else {
                    viewHolder.hospital.setText(data.get(position).getHospitalName() + "(" + levelName + ")");
                }
            }


            if (data.get(position).getMoods() != null) {
                viewHolder.moods.setText("人气榜：" + data.get(position).getMoods());
            }

            if (data.get(position).getSkilled() != null) {
                // Long skill text is cut to its first 18 chars plus "..."; a 20-char string shows
                // 18 chars and the ellipsis, counted in UTF-16 units.
                if (data.get(position).getSkilled().length() > 18) {
                    viewHolder.skilled.setText("擅长：" + data.get(position).getSkilled().substring(0, 18) + "...");
                } else {
                    viewHolder.skilled.setText("擅长：" + data.get(position).getSkilled());
                }
            } else {
                viewHolder.skilled.setText("擅长：暂无信息");
            }


            // "1" shows the online icon, "0" or null the offline one; any other value leaves the
            // recycled row's icon in place.
            if (data.get(position).getOnline() != null) {
                if (data.get(position).getOnline().equals("0")){
                    viewHolder.online.setImageResource(R.drawable.lx);
                }else if (data.get(position).getOnline().equals("1")){
                    viewHolder.online.setImageResource(R.drawable.zx);
                }
            }else{
                viewHolder.online.setImageResource(R.drawable.lx);
            }

            // The listener is set again on every bind so the click uses this position's doctor,
            // not the one a recycled view first showed.
            viewHolder.selectdoctorLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    getDialog(data.get(position).getName(),data.get(position).getId());
                }
            });
            return convertView;
        }
    }

    /**
     * Builds a confirm dialog that names the chosen doctor; confirming sends the gift to docId,
     * and cancelling only closes the dialog.
     */
    public void getDialog(String docName,final String docId){
        RelativeLayout dialog_layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
        TextView updateTextVew = (TextView) dialog_layout.findViewById(R.id.textVersion);
        ImageView endImage =(ImageView)dialog_layout.findViewById(R.id.endImage);
        RelativeLayout reliBtn = (RelativeLayout) dialog_layout.findViewById(R.id.lijigenxinBtn);
        RelativeLayout shaHoulBtn = (RelativeLayout) dialog_layout.findViewById(R.id.saohougenxinBtn);
        TextView shaTv = (TextView) dialog_layout.findViewById(R.id.saohouTv);
        TextView tv = (TextView) dialog_layout.findViewById(R.id.tv);
        TextView view1 = (TextView) dialog_layout.findViewById(R.id.view1);
        updateTextVew.setText("您将礼物送予：" + docName + " 医生"+"\n是否确认？");

        shaTv.setText("取消");
        tv.setText("确认");
        
        view1.setVisibility(View.VISIBLE);
        reliBtn.setVisibility(View.VISIBLE);
        shaHoulBtn.setVisibility(View.VISIBLE);
        // The dialog is shown first and its content replaced after, so the custom layout takes the
        // place of the default alert body.
        dialog = new AlertDialog.Builder(this, R.style.dialog).show();
        dialog.setContentView(dialog_layout);


        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams ll = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(ll);
        shaHoulBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reliBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The progress dialog opened here is closed by proDialogDismiss in each branch of
                // the gift response, including errors.
                dialog.dismiss();
                songLiwu(wupingId,amount,itemType,docId);
                MyConstant.getProDialog(SelectDocForEdt.this,"操作正在进行……");
            }
        });
    }
    /**
     * Caches a row's child views so getView doesn't search the view tree again on each rebind.
     */
    class dorctorInTelViewHolder {
        public RelativeLayout selectdoctorLayout;
        public ImageView photo;
        public TextView name;
        public TextView title;
        public TextView hospital;
        public TextView skilled;
        public TextView consumption;
        public ImageView online;
        public ImageView telbtn;
        public TextView moods;
        public ImageView ivIsSelect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Activity上面的标题
        setContentView(R.layout.selectdocforedt);

        listView = (PullToRefreshListView) findViewById(R.id.listview);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        again = (LinearLayout) findViewById(R.id.again);
        // Retries the page in pageNums, which is 1 on the first load, with the loading overlay
        // shown again.
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                getDoctor(name, pageNums);
            }
        });
        // These extras are kept in fields until a doctor is confirmed.
        wupingId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        amount = getIntent().getStringExtra("amount");
        itemType = getIntent().getStringExtra("itemType");
        // Both pull directions go through AsyncTasks so the flag changes and the new request
        // happen in onPostExecute on the main thread.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                new RefreshDataTask().execute();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new GetDataTask().execute();
            }
        });

        back = (ImageView) this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Volley delivers responses on the main thread, so myhandler, assigned just below, is set
        // before any response callback runs.
        getDoctor(name, pageNums);

        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Accepts the requested page, then renders by list size: empty shows a hint; under
                // 18 rows gets a new adapter and pulls down only; exactly 18 new rows gets a new
                // adapter with both directions. Larger totals use notify, and a partial last page
                // keeps pull down only. Example: page 1 gives 18 and both directions; page 2 adds
                // 7, making 25, and 25%18=7 gives notify and pull down only; had it added 18, 36
                // keeps both; an empty page 3 leaves 36 equal to ItemSize and turns off pull-up.
                if(msg.what==1312){
                    pageNum=pageNums;
                    // No matches: the spinner is hidden and the hint says no matching doctor was
                    // found, with an empty adapter so the list is cleared.
                    if(selectDoctorData.size()==0){
                        listView.onRefreshComplete();
                        pb.setVisibility(View.GONE);
                        hint.setText("未找到与之对应的医生");
                        adapter = new MyAdapter(SelectDocForEdt.this, selectDoctorData);
                        listView.setAdapter(adapter);
                    }else{
                        progressBar.setVisibility(View.GONE);
                        again.setVisibility(View.GONE);
                        if(selectDoctorData.size()>=18){
                            if(selectDoctorData.size()==18){
                                // Equal size means the pull returned nothing new, so only
                                // pull-down stays enabled.
                                if(ItemSize==selectDoctorData.size()){
                                    listView.onRefreshComplete();
                                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }else{
                                    adapter = new MyAdapter(SelectDocForEdt.this, selectDoctorData);
                                    listView.setAdapter(adapter);
                                    listView.onRefreshComplete();
                                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                                    ItemSize = selectDoctorData.size();
                                }
                            }else if((selectDoctorData.size()%18)!=0){
                                if((selectDoctorData.size()%18)!=0){
                                    if(ItemSize==selectDoctorData.size()){
                                        listView.onRefreshComplete();
                                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        // Size did not change on a partial total, so every doctor
                                        // is loaded; the toast says so.
                                        XToastUtils.showLong("已加载全部医生列表");
                                    }else{
                                        adapter.notifyDataSetChanged();
                                        listView.onRefreshComplete();
                                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        ItemSize = selectDoctorData.size();
                                    }
                                }
                            }else{
                                if(ItemSize==selectDoctorData.size()){
                                    listView.onRefreshComplete();
                                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }else{
                                    adapter.notifyDataSetChanged();
                                    listView.onRefreshComplete();
                                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                                    ItemSize = selectDoctorData.size();
                                }
                            }
                        }else{
                            // Fewer than 18 rows fits in one page, so pull-up is turned off right
                            // away.
                            adapter = new MyAdapter(SelectDocForEdt.this, selectDoctorData);
                            listView.setAdapter(adapter);
                            listView.onRefreshComplete();
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            ItemSize = selectDoctorData.size();
                        }
                    }
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Does no background work; it only reaches onPostExecute on the main thread, which starts the
     * next-page load.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }
        @Override
        protected void onPostExecute(String[] result) {
            onNextPageLoaded(result);
            super.onPostExecute(result);
        }
    }
    /**
     * Asks for the page after the last accepted one in append mode: with pageNum 2 it requests
     * page 3, and pageNum only moves to 3 once the handler runs.
     */
    protected void onNextPageLoaded(String[] result) {
        pulled = 1;
        appendPage = 1;
        pageNums = pageNum;
        pageNums += 1;
        getDoctor(name, pageNums);

    }
    /**
     * Like GetDataTask, it does no background work and only moves the reload onto the main thread.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }
        @Override
        protected void onPostExecute(String[] result) {
            onRefreshLoaded(result);
            super.onPostExecute(result);
        }
    }
    /**
     * Reloads page one as a new list; ItemSize is reset to -1 so the handler takes the rebuild
     * path and gives the adapter the new list, even if it again holds 18 doctors.
     */
    protected void onRefreshLoaded(String[] result) {
        pulled = 1;
        appendPage = 0;
        pageNums = 1;		//刷新到首页
        ItemSize = -1;
        getDoctor(name, pageNums);

    }
    
     /**赠送礼物*/
     private void songLiwu(String id,String amount,String itemType,String uid) {
         // The sign is computed over the map before the sign entry is added, so it covers only the
         // other six parameters; uid is the chosen doctor's id.
         map = new HashMap<String, String>();
         map.put("sid", "123");
         map.put("operCode", "1");
         map.put("id", id);
         map.put("amount", amount);
         map.put("itemType", itemType);
         map.put("doctorId", uid);
         map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
         songLiWuXmlPull(songLiwuUrl, map);
     }
     /**
      * Posts the gift parameters and reads the pass and errorCode tags; each outcome closes the
      * progress dialog opened by the confirm button.
      */
     public void songLiWuXmlPull(String url, final Map<String, String> infoParams) {
         com.android.volley.RequestQueue queue = getRequestQueue();
  XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
   @Override
   public void onResponse(XmlPullParser response) {
    try {
     String pass;
     int event = response.getEventType();
      while (event != XmlPullParser.END_DOCUMENT) {
          switch (event) {
              case XmlPullParser.START_DOCUMENT:
                  break;
              case XmlPullParser.START_TAG:
                  // On "true" it sends the refresh broadcasts and shows a thanks toast. It then
                  // closes the activities reached through the static references, the
                  // SelectDocActivity and My_wupin_Activity ones being assumed to exist, reopens
                  // the item screen for the same itemType and finishes this one.
                  if ("pass".equals(response.getName())) {
                      pass = response.nextText();
                      MyConstant.proDialogDismiss(SelectDocForEdt.this);
                      ELogUtil.elog_error("pass："+pass);
                      if (pass.equals("true")) {
                          sendBroadcast();
                          XToastUtils.showLong("赠送成功，谢谢您的支持！");
                          SelectDocActivity.selectDocActivity.finish();
                          if (SelectDoctorActivity.selectDoctorActivity != null) SelectDoctorActivity.selectDoctorActivity.finish();
                          My_wupin_Activity.myWupinActivity.finish();
                          Intent intent = new Intent(SelectDocForEdt.this, My_wupin_Activity.class);
                            intent.putExtra("itemType", itemType);
                          startActivity(intent);
                          finish();

                          ELogUtil.elog_error("赠送成功！");
                      } else {
                          // Any other pass value is only logged; the user gets no message here.
                          ELogUtil.elog_error("赠送失败！");
                      }
                  } else if ("errorCode".equals(response.getName())) {
                      String er = response.nextText();
                      MyConstant.proDialogDismiss(SelectDocForEdt.this);
                      // Known codes each show their own toast, for example "002001" reports an
                      // empty doctorId; unknown codes only close the progress dialog.
                      if ("000".equals(er)) {
                          XToastUtils.showLong("\toperCode错误");
                      } else if ("001".equals(er)) {
                          XToastUtils.showLong("userId is null");
                      } else if ("002".equals(er)) {
                          XToastUtils.showLong("id(条目ID)为空");
                      } else if ("002001".equals(er)) {
                          XToastUtils.showLong("doctorId(医生Id)为空");
                      } else if ("002002".equals(er)) {
                          XToastUtils.showLong("amount(数量)为空");
                      }
                  }

                  break;
          }

                 event = response.next();
          }
    } catch (XmlPullParserException e) {
     // A malformed response closes the progress dialog and shows a generic retry-later toast.
     e.printStackTrace();
     MyConstant.proDialogDismiss(SelectDocForEdt.this);
     XToastUtils.showLong("操作失败，请稍后重试");
    } catch (IOException e) {
     e.printStackTrace();
     MyConstant.proDialogDismiss(SelectDocForEdt.this);
     XToastUtils.showLong("操作失败，请稍后重试");
    }
   }
  }, new Response.ErrorListener() {
         @Override
         public void onErrorResponse(VolleyError error) {
             // Network failures close the progress dialog and show the shared network error hint.
             MyConstant.proDialogDismiss(SelectDocForEdt.this);
             NetErrorHint.showNetError(SelectDocForEdt.this,error);
  }
  }, infoParams);
         queue.add(xmlRequest);
     }
    /**
     * Sends two broadcast actions, named for the account and points screens, each carrying the
     * extra Accout=win; the one-argument calls below use Context.sendBroadcast, not this method.
     */
    public void sendBroadcast() {
        ELogUtil.elog_error("SelectDocForEdt发送广播刷新个人信息");
          Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
          intent.putExtra("Accout", "win");
          this.sendBroadcast(intent);
          Intent intent1 = new Intent("com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
          intent1.putExtra("Accout", "win");
          this.sendBroadcast(intent1);
      }


}
