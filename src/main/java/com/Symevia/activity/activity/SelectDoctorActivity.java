/*
 * Shows a paged, pull-to-refresh list of doctors fetched as XML, lets the user mark exactly one of
 * them, and on confirmation posts a signed gift request for that doctor. getDoctor builds the page
 * query, searchDoctors parses the reply into doctorDatas and the id-to-selected map selectDoctor,
 * and then sends message 291 to myHandler. The handler compares the list size with the page size
 * of 18 to choose between attaching a new adapter and notifying the old one, and to decide whether
 * pull-up stays enabled. Pull-down goes through RefreshDataTask and pull-up through GetDataTask;
 * both steer the next load through the fields pulled, appendPage, pageNums and ItemSize. The
 * confirm button's text color doubles as the enabled flag: getDialog leads to songLiwu and then
 * songLiWuXmlPull, and a successful reply broadcasts a refresh, reopens My_wupin_Activity and
 * finishes this screen.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
 * Handles its own clicks for cancel, confirm, search and retry, and publishes itself through the
 * static selectDoctorActivity while it is alive.
 */
public class SelectDoctorActivity extends BaseAct implements View.OnClickListener {

    //视图
    private Dialog dialog;
    /**
     * quedingTextView's current text color is read in onClick as the enabled state. The adapter
     * sets it to 0xffffffff when a row is selected and to 0x55ffffff when that row is unselected.
     */
    private TextView quedingTextView, quxiaoTextView;
    private RelativeLayout sousuo;
    private LinearLayout layout;
    private ProgressBar pb;
    private TextView hint;
    private LinearLayout progressBar, again;
    private PullToRefreshListView listView;
    private MyAdapter adapter;

    //数据
    private Map<String, Boolean> selectDoctor;
    /**
     * Parameter map for the gift request, rebuilt on each songLiwu call.
     */
    private Map<String, String> map;
    /**
     * Holds every row loaded since the last reset. It is replaced when appendPage is 0 and
     * appended to when appendPage is 1. MyAdapter keeps a reference to whichever list existed when
     * it was built.
     */
    private List<Doctor> doctorDatas;
    private float sousuoOffsetY; //控件向上滑动的偏移量
    /**
     * These values come from the launching intent in onCreate. They are forwarded to
     * SelectDocActivity and also sent as parameters of the gift request.
     */
    private String amount, Id, itemType; //接收上一个传过来的值
    /**
     * Set by the adapter when a row is selected and cleared to "" when it is unselected. getDialog
     * reads doctorName for its text, and songLiwu receives doctorId.
     */
    private String doctorId, doctorName;
    /**
     * Created in onCreate on the main thread, so handleMessage runs there. It only reacts to what
     * == 291.
     */
    private Handler myHandler;

    /**
     * Base search address. getDoctor hands it to MyConstant.getUrl together with the query map.
     */
    private String url = "http://203.0.113.5:8888//SymeVia_service/app/expert/searchDoctors?";
    //送礼物接口
    private String songLiwuUrl = "http://203.0.113.5:8888//SymeVia_service/app/user/electronicltemsRecordList";
    /**
     * Size of doctorDatas at the last render; -1 means nothing has been rendered since the last
     * reset. When a load ends with the same size, no new rows arrived, so the handler only
     * switches to pull-down mode.
     */
    private int ItemSize = -1;
    /**
     * pageNum is the last page the handler accepted, and pageNums is the page being requested. For
     * example, after page 1 is shown, a pull-up requests pageNums 2, and pageNum only becomes 2
     * once that reply has been parsed.
     */
    private int pageNum = 1, pageNums = 1;
    /**
     * pulled stays 0 until the first pull and decides how request errors are shown. appendPage set
     * to 1 makes the parser add to the existing list instead of starting a new one.
     */
    private int pulled = 0, appendPage = 0;
    private static final String TAG = "SelectDoctorActivity";
    /**
     * Static handle to the live instance. onDestroy clears it only when it still points at the
     * instance being destroyed.
     */
    public static SelectDoctorActivity selectDoctorActivity;
    /**
     * Created in onCreate and stopped in onDestroy. Both the list request and the gift request go
     * through it.
     */
    private RequestQueue requestQueue;

    /**
     * Requests one page with a fixed sid and a pageSize of 18. That 18 is the same number the
     * handler uses to tell a full page from a partial one.
     */
    private void getDoctor(int pageNum) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("pageSize", 18 + "");
        map.put("pageNum", pageNum + "");
        searchDoctors(MyConstant.getUrl(url, map));
    }

    //医生列表 （匹配）
    private void searchDoctors(String url) {
        // The success listener turns the XML reply into Doctor objects and then hands off to
        // myHandler. The error listener chooses the error UI based on pulled.
        XmlGetRequest request = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {

                    @Override
                    public void onResponse(XmlPullParser xmlParser) {
                        // On a first load or a pull-down, a new list and a new selection map are
                        // created, which also drops any earlier selection. On a pull-up, both keep
                        // their existing entries.
                        if (appendPage == 0) {
                            doctorDatas = new ArrayList<Doctor>();
                            selectDoctor = new HashMap<String, Boolean>();
                        }
                        int eventType;
                        try {
                            eventType = xmlParser.getEventType();
                            // doctor is created at each doctorList start tag and filled by the
                            // child tags that follow. nextText consumes each child's text so the
                            // loop moves on to the next event.
                            Doctor doctor = null;
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.START_TAG:
                                        if ("doctorList".equals(xmlParser.getName())) {
                                            doctor = new Doctor();
                                        } else if ("id".equals(xmlParser.getName())) {
                                            doctor.setId(xmlParser.nextText());
                                        } else if ("duty".equals(xmlParser.getName())) {
                                            doctor.setDuty(xmlParser.nextText());
                                        } else if ("dutyName".equals(xmlParser.getName())) {
                                            doctor.setDutyName(xmlParser.nextText());
                                        } else if ("deptName".equals(xmlParser.getName())) {
                                            doctor.setDeptName(xmlParser.nextText());
                                        } else if ("name".equals(xmlParser.getName())) {
                                            doctor.setName(xmlParser.nextText());
                                        } else if ("focusNum".equals(xmlParser.getName())) {
                                            doctor.setFocusNum(xmlParser.nextText());
                                        } else if ("hospitalName".equals(xmlParser.getName())) {
                                            doctor.setHospitalName(xmlParser.nextText());
                                        } else if ("hospitalRankName".equals(xmlParser.getName())) {
                                            doctor.setHospitalRankName(xmlParser.nextText());
                                        } else if ("hospitalLevelName".equals(xmlParser.getName())) {
                                            doctor.setHospitalLevelName(xmlParser.nextText());
                                        } else if ("dutyName".equals(xmlParser.getName())) {
                                            doctor.setDutyName(xmlParser.nextText());
                                        } else if ("online".equals(xmlParser.getName())) {
                                            doctor.setOnline(xmlParser.nextText());
                                        } else if ("subjectName".equals(xmlParser.getName())) {
                                            doctor.setSubjectName(xmlParser.nextText());
                                        } else if ("titleName".equals(xmlParser.getName())) {
                                            doctor.setTitleName(xmlParser.nextText());
                                        } else if ("moods".equals(xmlParser.getName())) {
                                            doctor.setMoods(xmlParser.nextText());
                                        } else if ("skilled".equals(xmlParser.getName())) {
                                            doctor.setSkilled(xmlParser.nextText());
                                        } else if ("satisfaction".equals(xmlParser.getName())) {
                                            doctor.setSatisfaction(xmlParser.nextText());
                                        } else if ("attention".equals(xmlParser.getName())) {
                                            doctor.setAttention(xmlParser.nextText());
                                        } else if ("image".equals(xmlParser.getName())) {
                                            // The image path in the reply is prefixed with the
                                            // service base, so ShowImage receives a full address.
                                            doctor.setImage("http://203.0.113.5:8888/SymeVia_service/" + xmlParser.nextText());
                                        } else if ("sex".equals(xmlParser.getName())) {
                                            doctor.setSex(xmlParser.nextText());
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        // When a doctorList element closes, the finished doctor is
                                        // added to the list and registered as unselected under its
                                        // id. Two doctors with the same id share one selection
                                        // entry.
                                        if ("doctorList".equals(xmlParser.getName())) {
                                            doctorDatas.add(doctor);
                                            selectDoctor.put(doctor.getId(), false);
                                            doctor = null;
                                        }
                                        break;
                                }
                                eventType = xmlParser.next();
                            }

                            // Posts message 291 through myHandler, so the list update runs in
                            // handleMessage on the thread that created the handler.
                            new Thread() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 291;
                                    myHandler.sendMessage(message);
                                }
                            }.start();
                        } catch (XmlPullParserException e) {
                            // A parse failure sends no message, so the list, the refresh indicator
                            // and pageNum all stay as they were.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Before any pull, a failed request swaps the loading view for the retry layout.
                // After a pull, it shows NetErrorHint and ends the refresh animation.
                if (pulled == 0) {
                    showRequestErrorToast(error);
                } else {
                    NetErrorHint.showNetError(SelectDoctorActivity.this, error);
                    listView.onRefreshComplete();
                }
            }
        });
        requestQueue.add(request);
    }

    /**
     * 请求失败时显示重新加载布局
     *
     * @param error
     */
    private void showRequestErrorToast(VolleyError error) {
        boolean isTimeOut = error instanceof TimeoutError;
        // Shows the retry layout, whose click handler in onClick requests pageNums again.
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    //送礼确认对话框
    public void getDialog() {
        // Builds a dialog only when none is open. The dismiss listener resets the field, so each
        // later call builds a fresh dialog showing the current doctorName.
        if (dialog == null) {
            // Reuses the my_update layout. button1 (lijigenxinBtn) starts the gift request, and
            // button2 (saohougenxinBtn) only dismisses.
            RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
            TextView textView = (TextView) view.findViewById(R.id.textVersion);
            ImageView imageView = (ImageView) view.findViewById(R.id.endImage);

            RelativeLayout button1 = (RelativeLayout) view.findViewById(R.id.lijigenxinBtn);
            RelativeLayout button2 = (RelativeLayout) view.findViewById(R.id.saohougenxinBtn);

            TextView tv1 = (TextView) view.findViewById(R.id.saohouTv);
            TextView tv2 = (TextView) view.findViewById(R.id.tv);
            TextView tv3 = (TextView) view.findViewById(R.id.view1);

            // The message names doctorName and asks the user to confirm giving the gift to that
            // doctor.
            textView.setText("　　您将礼物送予：" + doctorName + " 医生 \n"
                    + "　　是否确认？");
            tv1.setText("取消");
            tv2.setText("确认");

            tv3.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);

            // The dialog is shown first and its content is then replaced by the inflated view.
            // Touching outside dismisses it.
            dialog = new AlertDialog.Builder(this, R.style.dialog).show();
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            dialog.getWindow().setAttributes(p);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The parameter named dialog shadows the field, so the field is cleared
                    // through SelectDoctorActivity.this.
                    SelectDoctorActivity.this.dialog = null;
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first also clears the field through the dismiss listener. The
                    // progress dialog opened next is closed by MyConstant.proDialogDismiss in
                    // either listener of songLiWuXmlPull.
                    dialog.dismiss();
                    MyConstant.getProDialog(SelectDoctorActivity.this, "操作正在进行……");
                    songLiwu(doctorId);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectdoctor);
        selectDoctorActivity = this;
        requestQueue = Volley.newRequestQueue(this);

        Intent i = this.getIntent();
        // The extra under "chushiNum" is kept as amount and later sent as the gift quantity.
        amount = i.getStringExtra("chushiNum");
        Id = i.getStringExtra("Id");
        itemType = i.getStringExtra("itemType");

        quxiaoTextView = (TextView) findViewById(R.id.tv_quxiao);
        quxiaoTextView.setOnClickListener(this);
        quedingTextView = (TextView) findViewById(R.id.tv_queding);
        // Logs the confirm button's initial text color, which onClick compares with the dimmed
        // value.
        ELogUtil.elog_error("quedingTextView.getCurrentTextColor()==" + quedingTextView.getCurrentTextColor());
        quedingTextView.setOnClickListener(this);
        layout = (LinearLayout) findViewById(R.id.layout);
        sousuo = (RelativeLayout) findViewById(R.id.sousuo);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        again = (LinearLayout) findViewById(R.id.again);
        again.setOnClickListener(this);
        sousuo.setOnClickListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // Pull-down resets and reloads page 1 through RefreshDataTask, and pull-up loads the next
        // page through GetDataTask. Both tasks do their work in onPostExecute on the main thread.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new GetDataTask().execute();
            }
        });

        // The first page is queued before myHandler is assigned. Volley delivers responses on the
        // main thread once onCreate has returned, so the handler is in place before the parser
        // posts to it.
        getDoctor(pageNums);
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // pageNum catches up with pageNums only here, after a successful parse. If a
                // pull-up fails, pageNum stays at the last shown page, and the next pull-up
                // computes the same page number again.
                if (msg.what == 291) {
                    pageNum = pageNums;
                    // With an empty reply, the spinner is hidden, the "no doctors" hint is shown,
                    // and an empty adapter is attached.
                    if (doctorDatas.size() == 0) {
                        pb.setVisibility(View.GONE);
                        hint.setText("当前无任何医生");
                        adapter = new MyAdapter(SelectDoctorActivity.this, doctorDatas);
                        listView.setAdapter(adapter);
                        listView.onRefreshComplete();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        again.setVisibility(View.GONE);
                        // Branches on the size against the page size of 18. Example: page 1
                        // returns 18 rows while ItemSize is -1, so a new adapter is attached and
                        // mode becomes BOTH. A pull-up adding 18 gives 36 (36 % 18 == 0), so the
                        // adapter is notified and BOTH stays. A pull-up adding 5 gives 41, which
                        // notifies and switches to PULL_FROM_START.
                        if (doctorDatas.size() >= 18) {
                            if (doctorDatas.size() == 18) {
                                // Exactly 18 rows with ItemSize already 18 means a pull-up
                                // returned nothing after a full first page, so only pull-down
                                // remains. After a pull-down, ItemSize is -1, so this branch
                                // rebuilds the adapter on the new list.
                                if (ItemSize == doctorDatas.size()) {
                                    listView.onRefreshComplete();
                                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                } else {
                                    adapter = new MyAdapter(SelectDoctorActivity.this, doctorDatas);
                                    listView.setAdapter(adapter);
                                    listView.onRefreshComplete();
                                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                                    ItemSize = doctorDatas.size();
                                }
                            } else if (doctorDatas.size() % 18 == 0) {
                                // No growth since the last render means the page came back empty,
                                // so pull-up is turned off.
                                if (ItemSize == doctorDatas.size()) {
                                    listView.onRefreshComplete();
                                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                } else {
                                    adapter.notifyDataSetChanged();
                                    listView.onRefreshComplete();
                                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                                    ItemSize = doctorDatas.size();
                                }
                            } else if (doctorDatas.size() % 18 != 0) {
                                if (doctorDatas.size() % 18 != 0) {
                                    if (ItemSize == doctorDatas.size()) {
                                        listView.onRefreshComplete();
                                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    } else {
                                        // A partial last page was appended, so pull-up is turned
                                        // off and only pull-down stays available.
                                        adapter.notifyDataSetChanged();
                                        listView.onRefreshComplete();
                                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        ItemSize = doctorDatas.size();
                                    }
                                }
                            }
                        } else {
                            // Fewer than 18 rows can only be one partial page. A new adapter is
                            // attached to the current list, and only pull-down is allowed.
                            adapter = new MyAdapter(SelectDoctorActivity.this, doctorDatas);
                            listView.setAdapter(adapter);
                            listView.onRefreshComplete();
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            ItemSize = doctorDatas.size();
                        }
                    }
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //滑动层滑回原位
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -sousuoOffsetY, 0.0f);
        // Slides the layout back down from -sousuoOffsetY after returning from SelectDocActivity.
        // It runs for every request and result code. setFillAfter keeps the final position.
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        layout.startAnimation(translateAnimation);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue stops dispatching queued requests for this screen.
        requestQueue.stop();
        // The static handle is cleared only if it still refers to this instance, so a newer
        // instance keeps its own reference.
        if (selectDoctorActivity == this) {
            selectDoctorActivity = null;
        }
        super.onDestroy();
    }

    //视图点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                this.finish();
                break;
            case R.id.tv_queding:
                // Confirm opens the dialog unless the text color is the dimmed value set when a
                // row is unselected. Before any selection, the color comes from the layout.
                if (quedingTextView.getCurrentTextColor() != 0x55ffffff) {
                    getDialog();
                } else {
                    ELogUtil.elog_error("颜色值不不不不不不不不不不不不不对");
                }
                break;
            case R.id.sousuo:
                // Records the search bar's Y so the layout can slide up by exactly that distance,
                // and onActivityResult later slides it back by the same amount.
                sousuoOffsetY = sousuo.getY();
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -sousuoOffsetY);
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // SelectDocActivity starts only after the slide ends. It receives Id under
                        // the key "id", plus amount and itemType.
                        Intent intent = new Intent();
                        intent.setClass(SelectDoctorActivity.this, SelectDocActivity.class);
                        intent.putExtra("id", Id);
                        intent.putExtra("amount", amount);
                        intent.putExtra("itemType", itemType);
                        // Request code 100. onActivityResult runs the return slide without
                        // checking this code.
                        startActivityForResult(intent, 100);
                        overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
                    }
                });
                layout.startAnimation(translateAnimation);
                break;
            case R.id.again:
                // Retry shows the loading view again and re-requests pageNums. pulled is still 0,
                // so another failure brings the retry layout back.
                progressBar.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                getDoctor(pageNums);
                break;
        }
    }

    /**
     * Binds doctor rows and reads and writes the selection state in the outer selectDoctor map.
     */
    class MyAdapter extends BaseAdapter {
        private List<Doctor> data;
        private LayoutInflater mInflater;

        public MyAdapter(Context context, List<Doctor> data) {
            // Keeps the list reference it was given. When doctorDatas is later replaced, the
            // handler must attach a new adapter for the new rows to appear.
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
            // Every row reports item id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and their child views cached in a holder stored as the view's
            // tag; recycled views reuse that holder.
            dorctorInTelViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.selectdoctor_listview, null);
                holder = new dorctorInTelViewHolder();
                holder.selectdoctorLayout = (RelativeLayout) convertView.findViewById(R.id.selectdoctorLayout);
                holder.photo = (ImageView) convertView.findViewById(R.id.photo);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.hospital = (TextView) convertView.findViewById(R.id.hospital);
                holder.skilled = (TextView) convertView.findViewById(R.id.skilled);
                holder.consumption = (TextView) convertView.findViewById(R.id.consumption);
                holder.online = (ImageView) convertView.findViewById(R.id.online);
                holder.telbtn = (ImageView) convertView.findViewById(R.id.telbtn);
                holder.moods = (TextView) convertView.findViewById(R.id.moods);
                holder.ivIsSelect = (ImageView) convertView.findViewById(R.id.iv_IsSelect);
                convertView.setTag(holder);
            } else {
                holder = (dorctorInTelViewHolder) convertView.getTag();
            }
            // The first three branches set moren_doc when image is null and sex is null, "0" or
            // "1". In every other case, ShowImage receives the image value with moren_doc as its
            // default.
            if (data.get(position).getImage() == null && data.get(position).getSex() == null) {
                holder.photo.setImageResource(R.drawable.moren_doc);
            } else if (data.get(position).getImage() == null && data.get(position).getSex().equals("0")) {
                holder.photo.setImageResource(R.drawable.moren_doc);
            } else if (data.get(position).getImage() == null && data.get(position).getSex().equals("1")) {
                holder.photo.setImageResource(R.drawable.moren_doc);
            } else {
                new ShowImage().show(data.get(position).getImage(), holder.photo, R.drawable.moren_doc);
            }
            if (data.get(position).getName() != null) {
                holder.name.setText(data.get(position).getName());
            }
            //医生头衔
            if (data.get(position).getTitleName() != null) {
                // duty "1" appends the professor title and "2" the associate-professor title to
                // titleName. Any other duty, or a null duty, shows titleName alone.
                if (data.get(position).getDuty() != null) {
                    if (data.get(position).getDuty().equals("1")) {
                        holder.title.setText(data.get(position).getTitleName() + " 教授");
                    } else if (data.get(position).getDuty().equals("2")) {
                        holder.title.setText(data.get(position).getTitleName() + " 副教授");
                    } else {
                        holder.title.setText(data.get(position).getTitleName());
                    }
                } else {
                    holder.title.setText(data.get(position).getTitleName());
                }
            }
            //医院名称
            if (data.get(position).getHospitalName() != null) {
                // A missing level name becomes "". Example: hospital H, level L and rank R show as
                // "H(LR)"; without a rank it is "H(L)"; with neither it is "H()".
                String levelName = data.get(position).getHospitalLevelName() != null ? data.get(position).getHospitalLevelName() : "";
                if (data.get(position).getHospitalRankName() != null) {
                    holder.hospital.setText(data.get(position).getHospitalName() + "(" + levelName + data.get(position).getHospitalRankName() + ")");
                } else {
                    holder.hospital.setText(data.get(position).getHospitalName() + "(" + levelName + ")");
                }
            }
            if (data.get(position).getMoods() != null) {
                holder.moods.setText("人气榜：" + data.get(position).getMoods());

            }
            if (data.get(position).getSkilled() != null) {
                // Long specialties are cut to their first 18 characters plus "...". A 25-character
                // value shows 18 characters and the ellipsis, while an 18-character value is shown
                // whole.
                if (data.get(position).getSkilled().length() > 18) {
                    holder.skilled.setText("擅长：" + data.get(position).getSkilled().substring(0, 18) + "...");
                } else {
                    holder.skilled.setText("擅长：" + data.get(position).getSkilled());
                }
            } else {
                holder.skilled.setText("擅长：暂无信息");
            }

            // A null or "0" online value shows the lx image, and "1" shows zx.
            if (data.get(position).getOnline() == null || data.get(position).getOnline().equals("0")) {
                holder.online.setImageResource(R.drawable.lx);
            } else if (data.get(position).getOnline().equals("1")) {
                holder.online.setImageResource(R.drawable.zx);
            }

            // The check icon follows the row's entry in selectDoctor, looked up by doctor id.
            if (selectDoctor.get(data.get(position).getId()) == false) {
                holder.ivIsSelect.setImageResource(R.drawable.xuanze);
            } else if (selectDoctor.get(data.get(position).getId()) == true) {
                holder.ivIsSelect.setImageResource(R.drawable.xuanze_pressed);
            }

            // The holder is copied into a final local so the click listener can update this row's
            // icon.
            final dorctorInTelViewHolder finalHolder = holder;
            holder.selectdoctorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one doctor can be selected. Selecting sets every entry to false, marks
                    // this id true, brightens the confirm text and stores the name and id.
                    // Clicking the selected row again unselects it, dims the confirm text and
                    // clears both fields to "".
                    if (selectDoctor.get(data.get(position).getId()) == false) {
                        Iterator<String> it = selectDoctor.keySet().iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            selectDoctor.put(key, false);
                        }
                        selectDoctor.put(data.get(position).getId(), true);
                        finalHolder.ivIsSelect.setImageResource(R.drawable.xuanze_pressed);
                        quedingTextView.setTextColor(0xffffffff);
                        doctorName = data.get(position).getName();
                        doctorId = data.get(position).getId();
                    } else if (selectDoctor.get(data.get(position).getId()) == true) {
                        selectDoctor.put(data.get(position).getId(), false);
                        finalHolder.ivIsSelect.setImageResource(R.drawable.xuanze);
                        quedingTextView.setTextColor(0x55ffffff);
                        doctorName = "";
                        doctorId = "";
                    }

                    // Rebinds all visible rows so the previously selected row's icon goes back to
                    // unselected.
                    adapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Caches a row's child views so getView avoids repeated findViewById calls on recycled rows.
     */
    class dorctorInTelViewHolder {
        public TextView name, title, hospital, skilled, consumption, moods;
        public ImageView photo, online, telbtn, ivIsSelect;
        public RelativeLayout selectdoctorLayout;
    }

    // 加载下一页
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Marks the load as a pull, so errors use NetErrorHint, and as an append. The next
            // page is derived from pageNum, the last accepted page: with pageNum 2, page 3 is
            // requested.
            pulled = 1;
            appendPage = 1;
            pageNums = pageNum;
            pageNums++;
            getDoctor(pageNums);
            super.onPostExecute(result);
        }

    }

    // 刷新重置参数
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Marks the load as a pull and as a replacement, so the parser starts a new list and a
            // new selection map. Page 1 is requested, and ItemSize is reset to -1 so an 18-row
            // reply still rebuilds the adapter.
            pulled = 1;
            appendPage = 0;
            pageNums = 1;
            ItemSize = -1;
            getDoctor(pageNums);
            super.onPostExecute(result);
        }
    }

    /*********************************
     * 送礼物的接口
     ***************************************************/
    private void songLiwu(String doctorId) {

        // Sends the selected doctorId, the item Id, a fixed sid, operCode "1", amount and
        // itemType.
        map = new HashMap<String, String>();
        map.put("doctorId", doctorId);
        map.put("id", Id);
        map.put("sid", "123");
        map.put("operCode", "1");
        map.put("amount", amount);
        map.put("itemType", itemType);
        // The signature comes from MyConstant.getMapString over these entries and is added after
        // it is computed, so "sign" is not part of the signed string.
        String aa = MyConstant.getMapString(map);
        String sign = MyConstant.getSign(aa);
        map.put("sign", sign);
        // Logs the parameters in URL form, while the request itself hands the map to
        // XmlPostRequest.
        ELogUtil.elog_error("送礼物：" + MyConstant.getUrl(songLiwuUrl, map));
        songLiWuXmlPull(songLiwuUrl, map);
    }

    /**
     * 广播刷新个人信息界面
     */
    public void sendBroadcast() {
        // This no-argument method sends two intents through the inherited sendBroadcast(Intent),
        // each carrying the extra "Accout" set to "win", so the personal-center and points screens
        // can refresh.
        ELogUtil.elog_error(TAG + "发送广播刷新个人信息");
        // 通知"个人中心"界面刷新
        Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("Accout", "win");
        SelectDoctorActivity.this.sendBroadcast(intent);
        // 通知积分界面刷新
        Intent intent1 = new Intent("com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
        intent1.putExtra("Accout", "win");
        SelectDoctorActivity.this.sendBroadcast(intent1);
    }

    public void songLiWuXmlPull(String url, Map<String, String> map) {
        // The reply is scanned for a "pass" element, whose text decides success, and an
        // "errorCode" element, whose known codes become toast messages.
        final XmlPostRequest myRqust = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {

            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    int eventType = response.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG: {
                                if ("pass".equals(response.getName())) {
                                    String back = response.nextText();
                                    ELogUtil.elog_error("pass：" + back);
                                    // The progress dialog is closed as soon as pass is read,
                                    // whatever its value. A reply with no pass element leaves the
                                    // dialog open.
                                    MyConstant.proDialogDismiss(SelectDoctorActivity.this);
                                    if (back.equals("true")) {
                                        ELogUtil.elog_error("赠送成功！");
                                        sendBroadcast();
                                        XToastUtils.showLong("赠送成功，谢谢您对医生的支持！");
                                        // Closes the running My_wupin_Activity through its static
                                        // myWupinActivity field, starts a new one with the same
                                        // itemType, and then finishes this screen.
                                        My_wupin_Activity.myWupinActivity.finish();
                                        Intent intent = new Intent(SelectDoctorActivity.this, My_wupin_Activity.class);
                                        intent.putExtra("itemType", itemType);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        ELogUtil.elog_error("赠送失败！");
                                    }
                                } else if ("errorCode".equals(response.getName())) {
                                    String backs = response.nextText();
                                    String back = null;
                                    // Maps the five known error codes to messages. Any other code
                                    // leaves back null, so no toast is shown.
                                    if ("000".equals(backs)) {
                                        back = "\toperCode错误";
                                    } else if ("001".equals(backs)) {
                                        back = "userId is null";
                                    } else if ("002".equals(backs)) {
                                        back = "id(条目ID)为空";
                                    } else if ("002001".equals(backs)) {
                                        back = "doctorId(医生Id)为空";
                                    } else if ("002002".equals(backs)) {
                                        back = "amount(数量)为空";
                                    }
                                    if (back != null) {
                                        XToastUtils.showLong(back);
                                    }
                                }
                            }
                            break;
                            case XmlPullParser.END_TAG: {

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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, the progress dialog is closed and NetErrorHint reports the
                // failure.
                MyConstant.proDialogDismiss(SelectDoctorActivity.this);
                NetErrorHint.showNetError(SelectDoctorActivity.this, error);
            }
        }, map);
        // Queues the gift request; its listeners run after this method returns.
        requestQueue.add(myRqust);
    }
}
