/*
 * Shows a list of doctors fetched page by page from a remote XML search service, and lets the user
 * narrow it by area, subject, symptom, title level and keyword. The current filters live in the
 * now* fields. The tab popups, the search box and the retry view change them and call
 * updateDoctorList, which resets to page 1, builds a signed query and queues a Volley request
 * through searchDoctors. The response listener appends parsed Doctor objects to the shared
 * doctorData list and posts message 0x123 to the handler that updateDoctorList created; that
 * handler closes the popups and binds or refreshes the adapter. Pulling the list runs
 * RefreshDataTask for page 1 or GetDataTask for the next page, and both reuse searchDoctors and
 * the same handler. The popup lists come from city, subject, body-place and symptom XML resources
 * parsed once in onCreate, and the area popup also asks the Baidu location client for the current
 * city.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.DoctorInOrderAdapter;
import com.Symevia.activity.adapter.Symptom_LeftAdapter;
import com.Symevia.activity.adapter.Symptom_RightAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Area_LeftAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Area_RightAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Subject_LeftAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Subject_RightAdapter;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.entity.BodyPlace;
import com.Symevia.activity.entity.City;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.entity.Symptom;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.AnalyzeBodyPlace;
import com.Symevia.activity.xmlService.AnalyzeCitys;
import com.Symevia.activity.xmlService.AnalyzeSubjects;
import com.Symevia.activity.xmlService.AnalyzeSymptoms;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Registered as the click listener for every clickable view found in init, so all those taps land
 * in onClick and are told apart by view id.
 */
public class Doc_Order extends BaseAct implements View.OnClickListener {
    private ImageView back;
    private PullToRefreshListView doc_order_lv;
    private RelativeLayout byarea, bysubject, bybody, bytitle;
    private TextView all;
    private TextView areaTv, subTv, bodyTv, titleTv, hint;
    private PopupWindow popArea, popSub, popBody, popTitle;
    private ImageView areaimg, subimg, bodyimg, titleimg;
    private ListView lv1, lv2;
    private LinearLayout layout;
    private LinearLayout progressBar;
    private ProgressBar pb;
    private DoctorInOrderAdapter doctorInOrderAdapter;
    /**
     * Base address of the search service. It ends with '?' so a query string can be appended
     * directly, and every request built in this class starts from it.
     */
    private String url = "http://203.0.113.10:8888/SymeVia_service/app/expert/searchDoctors?";
    /**
     * Parameter string most recently built from map. It is the text passed to GetSign.get, whose
     * result is sent as the sign parameter.
     */
    private String queryString;
    /**
     * Shared result list. The XML listener appends each parsed Doctor to it, updateDoctorList
     * clears it, and RefreshDataTask replaces it with a new list. Each adapter is built over
     * whatever list this field holds when it is bound.
     */
    private List<Doctor> doctorData;
    /**
     * Read from the savelogin preferences key Id in onCreate; it is empty when that key is absent.
     */
    private String userId;
    private LinearLayout again;
    private List<City> cityData;//城市数据集合
    private List<Subject> subData;//科目数据集合
    private List<BodyPlace> bpData;//部位数据集合
    private List<Symptom> symData;//症状数据集合
    /**
     * Rows for the title popup's SimpleAdapter, one map per selectable title under the key
     * titileName.
     */
    private List<Map<String, String>> titleData;
    /**
     * Code of the item last picked in the left list of the subject or area popup. A worker thread
     * writes it just before posting 0x111, and popHandler reads it to fill the right list.
     */
    private String code;
    /**
     * Name of the province last picked in the area popup. getCityForRoot uses it to decide whether
     * the province becomes a single-entry list.
     */
    private String provinceName;
    private ListView titleLv;
    /**
     * Index 0 is the label of the separate all row and is skipped when titleData is built, so the
     * title list itself shows only the other two entries.
     */
    private String[] titleNames = {"全部级别", "主任医师", "副主任医师"};
    private TextView local;

    private String place;
    /**
     * Points at the most recently created instance; it is assigned in onCreate and not cleared
     * anywhere in this class.
     */
    public static Doc_Order instance = null;
    /**
     * Current filter values sent with each request. An empty string means the filter is off, which
     * is also how updateDoctorList decides isEmpty.
     */
    private String nowSubCode = "";
    private String nowAreaCode = "";
    private String nowProvinceCode = "";
    private String nowBodyCode = "";
    private String nowTitleCode = "";
    private String nowkeyword = "";
    /**
     * One-based page number. updateDoctorList and RefreshDataTask reset it to 1, GetDataTask
     * increments it before asking for the next page, and a failed request steps it back by one
     * when it is above 1.
     */
    private int pageNum = 1;
    /**
     * Sent as the focus parameter and passed to the adapter. The default of "1" is replaced by the
     * stored focus preference when one exists.
     */
    private String focus = "1";
    /**
     * "1" when no filter is set and "0" otherwise. It is recomputed by each updateDoctorList call
     * and handed to every new adapter.
     */
    private String isEmpty = "0";
    private String moods = "";
    private String sort = "";
    /**
     * Display size in pixels, read once in onCreate and used to size every filter popup.
     */
    private int screenWidth, screenHeight;
    private ImageView fdj;
    /**
     * Receives 0x123 after a response has been parsed. updateDoctorList replaces it on every call,
     * and the pull-to-refresh tasks reuse the one from the latest call.
     */
    private Handler handler;
    private LinearLayout llsousuo;
    private EditText edt;
    private ImageView iv_sousuo;
    private LinearLayout layout_sousuo;
    private RelativeLayout rlayout_sousuo;
    /**
     * Request parameters of the latest query, rebuilt from scratch by each updateDoctorList call
     * and by both pull tasks.
     */
    private Map<String, String> map;
    private ImageView iv_wushuju;
    private ProgressBar localpb;
    /**
     * Created lazily by searchDoctors and kept for all later requests; onDestroy stops it.
     */
    private RequestQueue mQueue;
    /**
     * Handler for the popup that is currently open. Each show method installs its own, reacting to
     * 0x111 for subject and area or to 0x112 for body parts.
     */
    private Handler popHandler;

    /**
     * Highlight color for the label of the tab whose popup is open; the dismis*Pop methods set
     * that label back to grey.
     */
    private int tv_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the framework rejects window features requested
        // after the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        setContentView(R.layout.doc_order);
        tv_color = ContextCompat.getColor(this, R.color.colorPrimary);
        instance = this;
        Intent intent = getIntent();
        // Optional extras. The first preselects a subject code, applied below only when it is
        // non-empty. The second becomes the symptom filter directly and is null when the extra is
        // absent.
        String position_code = intent.getStringExtra("OrderDocRecyclerAdapter_position");
        nowBodyCode = intent.getStringExtra("CheckSelfAdapter_position");
        // Views must be looked up before updateDoctorList runs at the end of onCreate, since that
        // method touches the progress views and the list.
        init();
        //初始化ImageLoaderConfiguration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
        //初始化ImageLoader
        ImageLoader.getInstance().init(config);
        WindowManager wm = this.getWindowManager();
        // Full width and height are used as popup dimensions. For example, a 1080 x 1920 screen
        // gives area, subject and body popups of 1080 x 1260 pixels and a title popup of 1080 x
        // 480.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        //打开原始资源文件
        InputStream cityRaw = getResources().openRawResource(R.raw.citys1);
        InputStream subRaw = getResources().openRawResource(R.raw.subjects);
        InputStream bpRaw = getResources().openRawResource(R.raw.bodyplace);
        InputStream symptomRaw = getResources().openRawResource(R.raw.symptoms);
        // Each raw XML resource goes to its own parser. The four resulting lists back the popups
        // and are assigned only here.
        AnalyzeCitys ac = new AnalyzeCitys();
        AnalyzeSubjects as = new AnalyzeSubjects();
        AnalyzeBodyPlace ab = new AnalyzeBodyPlace();
        AnalyzeSymptoms asm = new AnalyzeSymptoms();
        // The parses run in order, so an IOException from one leaves that list and every later one
        // unassigned; the exception is only printed.
        try {
            cityData = ac.parse(cityRaw);
            subData = as.parse(subRaw);
            bpData = ab.parse(bpRaw);
            symData = asm.parse(symptomRaw);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The streams are closed in finally whether or not parsing succeeded.
            try {
                cityRaw.close();
                subRaw.close();
                bpRaw.close();
                symptomRaw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The savelogin preferences supply the user id and, when stored, the focus flag. Missing
        // keys leave userId empty and focus at its default.
        SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
        userId = sp.getString("Id", "");
        if (sp.getString("focus", null) != null) {
            focus = sp.getString("focus", null);
        }
        // Created before the first load because updateDoctorList clears it and the XML listener
        // appends to it.
        doctorData = new ArrayList<Doctor>();
        if (!subData.isEmpty() && !StringUtils.isEmpty(position_code)) {
            nowSubCode = position_code;
        }
        // First load with whatever filters the extras set; the result arrives later through
        // handler.
        updateDoctorList(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared request queue and, if a location lookup was ever started, the location
        // client, and detaches the listener from that client.
        if (mQueue != null) {
            mQueue.stop();
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
        super.onDestroy();
    }

    //初始化
    private void init() {
        // Looks up every view used later. Registers this activity as click listener on the four
        // tabs, the back button, fdj, the retry view and both search views.
        iv_wushuju = (ImageView) findViewById(R.id.iv_wushuju);
        back = (ImageView) findViewById(R.id.back);
        doc_order_lv = (PullToRefreshListView) findViewById(R.id.doc_order_lv);
        byarea = (RelativeLayout) findViewById(R.id.byarea);
        bysubject = (RelativeLayout) findViewById(R.id.bysubject);
        bybody = (RelativeLayout) findViewById(R.id.bybody);
        bytitle = (RelativeLayout) findViewById(R.id.bytitle);
        areaTv = (TextView) findViewById(R.id.areaTv);
        areaimg = (ImageView) findViewById(R.id.areaimg);
        subTv = (TextView) findViewById(R.id.subTv);
        subimg = (ImageView) findViewById(R.id.subimg);
        bodyTv = (TextView) findViewById(R.id.bodyTv);
        bodyimg = (ImageView) findViewById(R.id.bodyimg);
        titleimg = (ImageView) findViewById(R.id.titleimg);
        titleTv = (TextView) findViewById(R.id.titleTv);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        fdj = (ImageView) findViewById(R.id.fdj);
        llsousuo = (LinearLayout) findViewById(R.id.llsousuo);
        edt = (EditText) findViewById(R.id.edt);
        again = (LinearLayout) findViewById(R.id.again);
        layout_sousuo = (LinearLayout) findViewById(R.id.layout_sousuo);
        layout_sousuo.setOnClickListener(this);
        iv_sousuo = (ImageView) findViewById(R.id.iv_sousuo);
        iv_sousuo.setOnClickListener(this);
        rlayout_sousuo = (RelativeLayout) findViewById(R.id.rlayout_sousuo);

        byarea.setOnClickListener(this);
        bysubject.setOnClickListener(this);
        bybody.setOnClickListener(this);
        bytitle.setOnClickListener(this);
        back.setOnClickListener(this);
        fdj.setOnClickListener(this);
        again.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Retrying after a failure reloads page 1 with the current filters.
            case R.id.again://点击重新再试
                updateDoctorList(url);
                break;
            case R.id.fdj://关闭开启地区科目按钮
                // Toggles llsousuo between shown and gone. Then hides the soft keyboard using the
                // decor view's window token, if the decor view exists yet.
                if (llsousuo.getVisibility() == View.GONE) {
                    llsousuo.setVisibility(View.VISIBLE);
                } else {
                    llsousuo.setVisibility(View.GONE);
                }
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case R.id.layout_sousuo:
                // Swaps the collapsed search view for the full search bar and attaches the text
                // and editor listeners through bykeywords.
                layout_sousuo.setVisibility(View.GONE);
                rlayout_sousuo.setVisibility(View.VISIBLE);
                bykeywords();
                break;
            case R.id.iv_sousuo: {
                // Takes the typed keyword and reloads from page 1.
                nowkeyword = edt.getText().toString();
                updateDoctorList(url);
            }
            break;
            case R.id.byarea:
                // Each filter tab marks its arrow and label as active, opens its popup anchored
                // below itself and hides the keyboard. The matching dismis*Pop method restores the
                // arrow and grey label when the popup closes.
                areaimg.setImageResource(R.drawable.xialadh_pressed);
                areaTv.setTextColor(tv_color);
                showPopupWindowArea(screenWidth, screenHeight);
                hintKb();
                break;
            case R.id.bysubject:
                subimg.setImageResource(R.drawable.xialadh_pressed);
                subTv.setTextColor(tv_color);
                showPopupWindowSub(screenWidth, screenHeight);
                hintKb();
                break;
            case R.id.bybody:
                bodyimg.setImageResource(R.drawable.xialadh_pressed);
                bodyTv.setTextColor(tv_color);
                showPopupWindowBody(screenWidth, screenHeight);
                hintKb();
                break;
            case R.id.bytitle:
                titleimg.setImageResource(R.drawable.xialadh_pressed);
                titleTv.setTextColor(tv_color);
                showPopupWindowTitle(screenWidth, screenHeight);
                hintKb();
                break;
        }
    }

    //解析搜索医生的XML
    private List<Doctor> searchDoctors(String url) {
        // Queues an asynchronous GET and returns doctorData at once, before any response has
        // arrived. The list is filled later by the listener below, and every caller in this class
        // ignores the return value.
        System.out.println(url);
        // The queue is created on first use and reused for every later request.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        XmlGetRequest xmlRequest = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {
                    @Override
                    public void onResponse(XmlPullParser response) {
                        try {
                            // Walks the pull-parser events. A doctorList start tag opens a new
                            // Doctor, each known child tag copies its text into that Doctor, and
                            // the doctorList end tag appends it to doctorData. For example,
                            // <doctorList><id>7</id><name>A</name></doctorList> adds one Doctor
                            // with id "7" and name "A". Tags with other names match no branch and
                            // are passed over.
                            int eventType = response.getEventType();
                            Doctor doctor = null;
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.START_TAG:
                                        // Tags are matched by name alone, not by nesting depth, so
                                        // a child tag counts wherever it appears between the
                                        // doctorList tags.
                                        if ("doctorList".equals(response.getName())) {
                                            doctor = new Doctor();
                                        } else if ("id".equals(response.getName())) {
                                            doctor.setId(response.nextText());
                                        } else if ("duty".equals(response.getName())) {
                                            doctor.setDuty(response.nextText());
                                        } else if ("dutyName".equals(response.getName())) {
                                            doctor.setDutyName(response.nextText());
                                        } else if ("deptName".equals(response.getName())) {
                                            doctor.setDeptName(response.nextText());
                                        } else if ("name".equals(response.getName())) {
                                            doctor.setName(response.nextText());
                                        } else if ("focusNum".equals(response.getName())) {
                                            doctor.setFocusNum(response.nextText());
                                        } else if ("hospitalName".equals(response.getName())) {
                                            doctor.setHospitalName(response.nextText());
                                        } else if ("hospitalLevelName".equals(response.getName())) {
                                            doctor.setHospitalLevelName(response.nextText());
                                        } else if ("hospitalRankName".equals(response.getName())) {
                                            doctor.setHospitalRankName(response.nextText());
                                        } else if ("online".equals(response.getName())) {
                                            doctor.setOnline(response.nextText());
                                        } else if ("subjectCode".equals(response.getName())) {
                                            doctor.setSubjectCode(response.nextText());
                                        } else if ("subjectName".equals(response.getName())) {
                                            doctor.setSubjectName(response.nextText());
                                        } else if ("titleName".equals(response.getName())) {
                                            doctor.setTitleName(response.nextText());
                                        } else if ("moods".equals(response.getName())) {
                                            doctor.setMoods(response.nextText());
                                        } else if ("skilled".equals(response.getName())) {
                                            doctor.setSkilled(response.nextText());
                                        } else if ("satisfaction".equals(response.getName())) {
                                            doctor.setSatisfaction(response.nextText());
                                        } else if ("attention".equals(response.getName())) {
                                            doctor.setAttention(response.nextText());
                                        } else if ("image".equals(response.getName())) {
                                            // The service returns a relative image path, which is
                                            // prefixed with the service root before it is stored.
                                            doctor.setImage("http://203.0.113.10:8888/SymeVia_service/" + response.nextText());
                                        } else if ("callPrice".equals(response.getName())) {
                                            doctor.setCallPrice(response.nextText());
                                        } else if ("reservePrice".equals(response.getName())) {
                                            doctor.setReservePrice(response.nextText());
                                        } else if ("hospitalRegion".equals(response.getName())) {
                                            String str = response.nextText();
                                            // A trailing "市" is dropped, so "南京市" is stored as
                                            // "南京". A value without it, including an empty one, is
                                            // stored unchanged.
                                            if (str.endsWith("市")) {
                                                str = str.substring(0, str.length() - 1);
                                                doctor.setHospitalRegion(str);
                                            } else {
                                                doctor.setHospitalRegion(str);
                                            }
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        if ("doctorList".equals(response.getName())) {
                                            // The finished Doctor is appended, and the local
                                            // reference is reset until the next doctorList start
                                            // tag.
                                            doctorData.add(doctor);
                                            doctor = null;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // nextText leaves the parser on the field's end tag, so this
                                // next() moves past it without the text being read again.
                                eventType = response.next();
                            }
                            // The whole document is parsed before 0x123 is posted, so the handler
                            // sees the complete batch. The message is sent from a new thread but
                            // handled on the main thread, where handler was created.
                            new Thread() {
                                public void run() {
                                    Message message = new Message();
                                    message.what = 0x123;
                                    handler.sendMessage(message);
                                }

                                ;
                            }.start();

                        } catch (XmlPullParserException e) {
                            // On a parse error the exception is printed and no 0x123 message is
                            // posted, so the list view is not rebound for this response.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and timeout failures go to showRequestErrorToast, which brings up the
                // retry view.
                showRequestErrorToast(error);
            }
        });
        mQueue.add(xmlRequest);
        return doctorData;
    }

    /**
     * 请求失败提示
     *
     * @param error
     */
    private void showRequestErrorToast(VolleyError error) {
        // Ends any running pull gesture first, so the list drops its refresh indicator.
        doc_order_lv.onRefreshComplete();
        // Undoes the increment made by GetDataTask. If page 3 fails, pageNum is 2 again and the
        // next pull-up asks for page 3 once more; a first-page failure leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Timeouts, a null error and every other error end the same way: the retry view is shown
        // and the loading view hidden.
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

    //刷新或者重载数据的方法
    private void updateDoctorList(final String url) {
        // Starts a fresh search. It sets page 1, shows the loading view with spinner and hint,
        // hides the list, and clears doctorData because the XML listener only appends.
        pageNum = 1;
        progressBar.setVisibility(View.VISIBLE);
        doc_order_lv.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        hint.setText("正在加载...");
        doctorData.clear();
        map = new HashMap<String, String>();
        // sid is always "123". Title, subject, symptom, area, province and keyword come from the
        // now* filters.
        map.put("sid", "123");
        map.put("title", nowTitleCode);
        map.put("subjectCode", nowSubCode);
        map.put("symptomCode", nowBodyCode);
        map.put("city", nowAreaCode);
        map.put("province", nowProvinceCode);
        map.put("keyword", nowkeyword);
        map.put("pageNum", "" + pageNum);
        map.put("focus", focus);
        map.put("order", moods);
        map.put("sort", sort);
        // The user id is added only when it is non-empty, unlike in the pull tasks, which always
        // put it in.
        if (!userId.equals("")) {
            map.put("userId", userId);
        }
        // The filtered, joined parameter string is what gets signed. The request URL is that same
        // string with the signature appended as sign, so the signature is computed over everything
        // except the sign parameter itself.
        queryString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        // Any exception from signing or queuing is only printed, and the loading view then stays
        // on screen.
        try {
            searchDoctors(url + queryString + "&sign=" + GetSign.get(queryString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 是否没有任何筛选条件
        if (StringUtils.isEmpty(nowProvinceCode) && StringUtils.isEmpty(nowBodyCode) && StringUtils.isEmpty(nowkeyword)
                && StringUtils.isEmpty(nowSubCode) && StringUtils.isEmpty(nowTitleCode)) {
            // isEmpty is set after the request is queued but before its response can be delivered
            // on the main thread. The adapter built for this response therefore receives the value
            // for these filters. nowAreaCode is not part of the check.
            isEmpty = "1";
        } else {
            isEmpty = "0";
        }
        // 主线程刷新数据
        handler = new Handler() {
            // The handler is replaced on every call. It runs on the main thread because it is
            // created here, and it reacts only to 0x123, which is posted after a full response has
            // been parsed.
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0x123:
                        // 隐藏弹框
                        dismisAreaPop();
                        dismisBodyPop();
                        dismisSubPop();
                        dismisTitlePop();
                        // 刷新数据
                        if (doctorData.size() != 0) {
                            // 20 is treated as a full page. Fewer than 20 rows means the first
                            // page was the last, so a new adapter is bound and only pull-down is
                            // allowed. Exactly 20 binds a new adapter and allows pull-up as well.
                            // More than 20 means GetDataTask appended a page to the list the
                            // current adapter already holds, so that adapter is only notified. For
                            // example, 40 rows allow pulling both ways, while 47 rows allow only
                            // pull-down.
                            if (doctorData.size() < 20) {
                                doctorInOrderAdapter = new DoctorInOrderAdapter(doctorData, Doc_Order.this, doc_order_lv, isEmpty, focus);
                                doc_order_lv.setAdapter(doctorInOrderAdapter);
                                doc_order_lv.onRefreshComplete();
                                doc_order_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else if (doctorData.size() == 20) {
                                doctorInOrderAdapter = new DoctorInOrderAdapter(doctorData, Doc_Order.this, doc_order_lv, isEmpty, focus);
                                doc_order_lv.setAdapter(doctorInOrderAdapter);
                                doc_order_lv.onRefreshComplete();
                                doc_order_lv.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                doctorInOrderAdapter.notifyDataSetChanged();
                                doc_order_lv.onRefreshComplete();
                                if (doctorData.size() % 20 != 0) {
                                    doc_order_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                } else {
                                    doc_order_lv.setMode(PullToRefreshBase.Mode.BOTH);
                                }
                            }
                            // The pull listener is set again after each load. Pull-down reloads
                            // page 1 through RefreshDataTask and pull-up fetches the next page
                            // through GetDataTask, each with the filter values current when the
                            // gesture fires.
                            doc_order_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                                @Override
                                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                                    String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                                    new RefreshDataTask(nowProvinceCode, nowAreaCode, nowSubCode, nowBodyCode, nowTitleCode, nowkeyword).execute();
                                }

                                @Override
                                public void onPullUpToRefresh(
                                        PullToRefreshBase<ListView> refreshView) {
                                    new GetDataTask(nowProvinceCode, nowAreaCode, nowSubCode, nowBodyCode, nowTitleCode, nowkeyword).execute();
                                }
                            });

                            // With rows present, the list replaces the loading view and the retry
                            // view is hidden.
                            progressBar.setVisibility(View.GONE);
                            doc_order_lv.setVisibility(View.VISIBLE);
                            again.setVisibility(View.GONE);
                        } else {
                            // With no rows, the loading container stays visible but shows the
                            // no-data image and message in place of the spinner, while the list
                            // stays hidden.
                            progressBar.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                            iv_wushuju.setVisibility(View.VISIBLE);
                            hint.setText("当前页面无数据哦~");
                            doc_order_lv.setVisibility(View.GONE);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Attaches the search box listeners. The text watcher mirrors every edit into nowkeyword, so
     * the tab popups and pull tasks use the typed text even before a search is run. The editor
     * action listener runs the search.
     */
    private void bykeywords() {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nowkeyword = edt.getText().toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean isok = false;
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is toggled on every editor action, including ones that do not start
                // a search.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // A search action, or an Enter key-down, reloads page 1. For a hardware Enter the
                // key-up event fails the check, so one press loads once. The return value tells
                // the framework whether the action was consumed.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    nowkeyword = edt.getText().toString();
                    updateDoctorList(url);
                    isok = true;
                }
                return isok;
            }
        });
    }

    //获取一级科目
    private List<Subject> getRootSubjects(List<Subject> subs) {
        // Top-level subjects are those whose parent code is the literal "root". The whole list is
        // scanned on every call, and the result keeps subData's order, which the left-list click
        // relies on to map a position back to a code.
        List<Subject> root = new ArrayList<Subject>();
        for (Subject s : subs) {
            if (s.getParentCode().equals("root")) {
                root.add(s);
                s.printStr();
            }
        }
        return root;
    }

    //获取除一级科目的其它科目
    private List<Subject> getOtherSubjects(List<Subject> subs, String code) {
        // Returns the direct children of the given code in subData order; an unknown code yields
        // an empty list.
        List<Subject> other = new ArrayList<Subject>();
        for (Subject s : subs) {
            if (s.getParentCode().equals(code)) {
                other.add(s);
            }
        }
        return other;
    }

    //按科室弹框
    private void showPopupWindowSub(int screenWidth, int screenHeight) {
        // The subject, area and body popups inflate the same layout. Each opening overwrites the
        // shared layout, lv1, lv2 and all fields, so those fields refer to the popup opened last.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zhuanbing_by_subject, null);
        lv1 = (ListView) layout.findViewById(R.id.lv1);
        all = (TextView) layout.findViewById(R.id.all);
        all.setText("全部科室");
        // The all row clears the subject filter, reloads and closes every popup.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subTv.setText(all.getText().toString());
                nowSubCode = "";
                updateDoctorList(url);
                closedialog();
            }
        });
        popHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 0x111 arrives after a left-list tap has stored the picked root code in code. The
                // right list is rebuilt with that code's children, and its click reads the code
                // from the tapped adapter item.
                switch (msg.what) {
                    case 0x111:
                        lv2.setAdapter(new Zhuanbing_By_Subject_RightAdapter(getOtherSubjects(subData, code), Doc_Order.this));
                        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                subTv.setText(tv.getText().toString());
                                nowSubCode = ((Subject) parent.getItemAtPosition(position)).getCode();
                                updateDoctorList(url);
                                closedialog();
                            }
                        });
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Full screen width and half the height plus 300 pixels; the final true makes the popup
        // focusable.
        popSub = new PopupWindow(layout, screenWidth, screenHeight / 2 + 300, true);
        // 设置背景
        popSub.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置popwindow的背景颜色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 40 percent opacity while the popup shows; the dismiss
        // listener sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popSub.setOutsideTouchable(true);
        popSub.setFocusable(true);
        // 设置popupwindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popSub.showAsDropDown(bysubject, 0, 0);
        popSub.update();
        // 监听弹出框消失
        popSub.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // However the popup closes, this listener restores the window opacity and resets
                // the tab's arrow and label through dismisSubPop.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                dismisSubPop();
            }
        });
        //加载右边的listview
        final Zhuanbing_By_Subject_RightAdapter rightAdapter = new Zhuanbing_By_Subject_RightAdapter(getOtherSubjects(subData, "XK003"), this);
        // Until a left item is picked, the right list shows the children of the fixed code
        // "XK003". The click handler rebuilds that same list to look up the code at the tapped
        // position.
        lv2 = (ListView) layout.findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                subTv.setText(tv.getText().toString());
                nowSubCode = (getOtherSubjects(subData, "XK003").get(position)).getCode();
                updateDoctorList(url);
                closedialog();
            }
        });
        // The left list shows root subjects. A tap highlights the row, and a worker thread stores
        // the row's code in code and posts 0x111; handling that message on the main thread
        // replaces the right list.
        final Zhuanbing_By_Subject_LeftAdapter leftAdapter = new Zhuanbing_By_Subject_LeftAdapter(getRootSubjects(subData), this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                new Thread() {
                    public void run() {
                        code = getRootSubjects(subData).get(position).getCode();
                        Message message = new Message();
                        message.what = 0x111;
                        popHandler.sendMessage(message);
                    }
                }.start();
            }
        });
    }

    private void dismisSubPop() {
        // popSub is null until the subject popup has been opened once, so closedialog can call
        // this at any time. Otherwise the popup is dismissed and the tab's arrow and grey label
        // restored.
        if (popSub != null) {
            popSub.dismiss();
            subimg.setImageResource(R.drawable.xialadh);
            subTv.setTextColor(0xff6c6c6c);
        }
    }

    //获取省
    private List<City> getProvince(List<City> citys) {
        // Provinces are the cities whose parent code is "root", kept in cityData order so a
        // left-list position maps back to the same entry.
        List<City> root = new ArrayList<City>();
        for (City c : citys) {
            if (c.getParentCode().equals("root")) {
                root.add(c);
            }
        }
        return root;
    }

    //根据省获取其下的市
    private List<City> getCityForRoot(List<City> citys, String code, String provinceName) {
        List<City> cityForRoot = new ArrayList<City>();
        // For the four names listed, the province itself is returned as the only entry, built with
        // just a name and code. The area click handlers take that entry's code as the province
        // code for these names, so its unset parent code is not read. Any other province returns
        // its child cities.
        if (provinceName.equals("北京市") || provinceName.equals("天津市") || provinceName.equals("上海市") || provinceName.equals("重庆市")) {
            City c = new City();
            c.setName(provinceName);
            c.setCode(code);
            cityForRoot.add(c);
        } else {
            for (City c : citys) {
                if (c.getParentCode().equals(code)) {
                    cityForRoot.add(c);
                }
            }
        }
        return cityForRoot;
    }

    //获取热门城市
    private List<City> getHotCity(List<City> citys) {
        // Hot cities are entries whose hot flag is the string "1", kept in cityData order.
        List<City> cityForHot = new ArrayList<City>();
        for (City c : citys) {
            if (c.getHot().equals("1")) {
                cityForHot.add(c);
            }
        }
        return cityForHot;
    }

    //按地区弹框
    private void showPopupWindowArea(int screenWidth, int screenHeight) {
        // Uses the same layout as the subject popup, plus the located-city row and its spinner,
        // which stays visible until the location listener answers.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zhuanbing_by_subject, null);
        lv1 = (ListView) layout.findViewById(R.id.lv1);
        all = (TextView) layout.findViewById(R.id.all);
        all.setText("全部地区");
        local = (TextView) layout.findViewById(R.id.local);
        localpb = (ProgressBar) layout.findViewById(R.id.localpb);
        localpb.setVisibility(View.VISIBLE);
        // A new location lookup starts each time the popup opens; the listener fills in local when
        // a city comes back.
        getLocaCity();
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the area and the province filter and reloads.
                areaTv.setText(all.getText().toString());
                nowAreaCode = "";
                nowProvinceCode = "";
                updateDoctorList(url);
                closedialog();
            }
        });
        local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label takes the located city's text at once. The loop then looks for a
                // cityData entry with the same name, and the last match sets the codes. For the
                // four names listed, the entry's own code becomes the province and the area is
                // cleared; otherwise the entry's code and parent code become area and province.
                // With no match, both codes keep their earlier values.
                areaTv.setText(local.getText());
                for (int i = 0; i < cityData.size(); i++) {
                    if (cityData.get(i).getName().equals(local.getText())) {
                        if (local.getText().equals("北京市") || local.getText().equals("上海市") || local.getText().equals("天津市") || local.getText().equals("重庆市")) {
                            nowAreaCode = "";
                            nowProvinceCode = cityData.get(i).getCode();
                        } else {
                            nowAreaCode = cityData.get(i).getCode();
                            nowProvinceCode = cityData.get(i).getParentCode();
                        }
                    }
                }
                updateDoctorList(url);
                closedialog();
            }
        });
        popHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0x111:
                        // The code "000000" makes the right list show hot cities, as it does on
                        // first opening. Any other code shows that province's cities through
                        // getCityForRoot.
                        if (code.equals("000000")) {
                            lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), Doc_Order.this));
                            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                    areaTv.setText(tv.getText().toString());
                                    // Picking one of the four listed names filters by province
                                    // only, using the entry's code. Any other city sets the area
                                    // to its code and the province to its parent code, so a city C
                                    // under province P sends city=C and province=P.
                                    if (tv.getText().toString().equals("北京市") || tv.getText().toString().equals("上海市") || tv.getText().toString().equals("天津市") || tv.getText().toString().equals("重庆市")) {
                                        nowAreaCode = "";
                                        nowProvinceCode = getHotCity(cityData).get(position).getCode();
                                    } else {
                                        nowAreaCode = getHotCity(cityData).get(position).getCode();
                                        nowProvinceCode = getHotCity(cityData).get(position).getParentCode();
                                    }
                                    updateDoctorList(url);
                                    closedialog();
                                }
                            });
                        } else {
                            lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getCityForRoot(cityData, code, provinceName), Doc_Order.this));
                            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                    areaTv.setText(tv.getText().toString());
                                    if (tv.getText().toString().equals("北京市") || tv.getText().toString().equals("上海市") || tv.getText().toString().equals("天津市") || tv.getText().toString().equals("重庆市")) {
                                        nowAreaCode = "";
                                        // For those names getCityForRoot returned the single
                                        // synthetic entry, so position 0 holds the province code.
                                        nowProvinceCode = getCityForRoot(cityData, code, provinceName).get(position).getCode();
                                    } else {
                                        nowAreaCode = getCityForRoot(cityData, code, provinceName).get(position).getCode();
                                        nowProvinceCode = (getCityForRoot(cityData, code, provinceName).get(position)).getParentCode();
                                    }
                                    updateDoctorList(url);
                                    closedialog();
                                }
                            });
                        }

                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Sized and dimmed like the subject popup.
        popArea = new PopupWindow(layout, screenWidth, screenHeight / 2 + 300, true);
        popArea.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popArea.setOutsideTouchable(true);
        popArea.setFocusable(true);
        // 设置popupwindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popArea.showAsDropDown(byarea, 0, 0);
        popArea.update();
        popArea.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                dismisAreaPop();
            }
        });
        //加载右边的listview
        final Zhuanbing_By_Area_RightAdapter rightAdapter = new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), this);
        // Hot cities fill the right list until a province is picked. The click rebuilds the hot
        // list to find the tapped entry, relying on its order matching the adapter's.
        lv2 = (ListView) layout.findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                areaTv.setText(tv.getText().toString());
                if (tv.getText().toString().equals("北京市") || tv.getText().toString().equals("上海市") || tv.getText().toString().equals("天津市") || tv.getText().toString().equals("重庆市")) {
                    nowAreaCode = "";
                    nowProvinceCode = getHotCity(cityData).get(position).getCode();
                } else {
                    nowAreaCode = getHotCity(cityData).get(position).getCode();
                    nowProvinceCode = getHotCity(cityData).get(position).getParentCode();
                }
                updateDoctorList(url);
                closedialog();
            }
        });
        //加载左边的listview
        final Zhuanbing_By_Area_LeftAdapter leftAdapter = new Zhuanbing_By_Area_LeftAdapter(getProvince(cityData), this);
        // A province tap highlights it and, on a worker thread, stores its name and code before
        // posting 0x111. Both must be set first because the handler passes them to getCityForRoot.
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                new Thread() {
                    public void run() {
                        provinceName = getProvince(cityData).get(position).getName();
                        code = getProvince(cityData).get(position).getCode();
                        Message message = new Message();
                        message.what = 0x111;
                        popHandler.sendMessage(message);
                    }
                }.start();
            }
        });
    }

    private void dismisAreaPop() {
        // Does nothing until the area popup has been opened once; otherwise it dismisses the popup
        // and resets the tab.
        if (popArea != null) {
            popArea.dismiss();
            areaimg.setImageResource(R.drawable.xialadh);
            areaTv.setTextColor(0xff6c6c6c);
        }

    }

    //获取某一部位的症状
    private List<Symptom> getBodyParts(List<Symptom> symptoms, String place) {
        // Returns the symptoms whose place string equals the given place, in symData order.
        List<Symptom> data = new ArrayList<Symptom>();
        for (Symptom s : symptoms) {
            if (s.getPlace().equals(place)) {
                data.add(s);
            }
        }
        return data;
    }

    //按身体部位弹框
    private void showPopupWindowBody(int screenWidth, int screenHeight) {
        // Body popup: body places on the left, the chosen place's symptoms on the right. Its all
        // row clears the symptom filter.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zhuanbing_by_subject, null);
        lv1 = (ListView) layout.findViewById(R.id.lv1);
        all = (TextView) layout.findViewById(R.id.all);
        all.setText("全部症状");
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bodyTv.setText(all.getText().toString());
                nowBodyCode = "";
                updateDoctorList(url);
                closedialog();
            }
        });
        popHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 0x112 follows a left tap that stored the tapped body place in place. The
                    // right list is rebuilt from that place's symptoms, and a tap sets nowBodyCode
                    // from the same list at that position.
                    case 0x112:
                        lv2.setAdapter(new Symptom_RightAdapter(getBodyParts(symData, place), Doc_Order.this));
                        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                bodyTv.setText(tv.getText().toString());
                                nowBodyCode = (getBodyParts(symData, place).get(position)).getCode();
                                updateDoctorList(url);
                                closedialog();
                            }
                        });
                        break;
                }
                super.handleMessage(msg);
            }
        };
        popBody = new PopupWindow(layout, screenWidth, screenHeight / 2 + 300, true);
        // 设置背景
        popBody.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置popwindow的背景颜色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popBody.setOutsideTouchable(true);
        popBody.setFocusable(true);
        // 设置popupwindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popBody.showAsDropDown(bybody, 0, 0);
        popBody.update();
        // 监听弹出框消失
        popBody.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                dismisBodyPop();
            }
        });
        //加载右边的listview
        final Symptom_RightAdapter rightAdapter = new Symptom_RightAdapter(getBodyParts(symData, "10"), this);
        // Until a place is picked, the right list shows the symptoms of the fixed place "10".
        lv2 = (ListView) layout.findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                bodyTv.setText(tv.getText().toString());
                nowBodyCode = (getBodyParts(symData, "10").get(position)).getCode();
                updateDoctorList(url);
                closedialog();
            }
        });
        // bpData is shown unfiltered, so a left-list position indexes it directly.
        final Symptom_LeftAdapter leftAdapter = new Symptom_LeftAdapter(bpData, this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                new Thread() {
                    public void run() {
                        place = bpData.get(position).getPlace();
                        Message message = new Message();
                        message.what = 0x112;
                        popHandler.sendMessage(message);
                    }
                }.start();
            }
        });
    }

    private void dismisBodyPop() {
        if (popBody != null) {
            popBody.dismiss();
            bodyimg.setImageResource(R.drawable.xialadh);
            bodyTv.setTextColor(0xff6c6c6c);
        }
    }

    //职称弹框
    private void showPopupWindowTitle(int screenWidth, int screenHeight) {
        // The title popup uses its own single-list layout; its all row clears the title filter.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.telbytitle2, null);
        titleLv = (ListView) layout.findViewById(R.id.titleLv);
        all = (TextView) layout.findViewById(R.id.all);
        all.setText("全部级别");
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleTv.setText(all.getText().toString());
                nowTitleCode = "";
                updateDoctorList(url);
                closedialog();
            }
        });
        titleData = new ArrayList<Map<String, String>>();
        // Starting at index 1 yields two rows, one per named title. Each is stored under the key
        // titileName, which the SimpleAdapter maps to the titleName view.
        for (int i = 1; i < titleNames.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("titileName", titleNames[i]);
            titleData.add(map);
        }
        titleLv.setAdapter(new SimpleAdapter(this, titleData, R.layout.telbytitle_item,
                new String[]{"titileName"}, new int[]{R.id.titleName}));
        // A quarter of the screen height, for example 480 pixels on a 1920-pixel screen.
        popTitle = new PopupWindow(layout, screenWidth, screenHeight / 4, true);
        // 设置背景
        popTitle.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置popwindow的背景颜色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popTitle.setOutsideTouchable(true);
        popTitle.setFocusable(true);
        // 设置popupwindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popTitle.showAsDropDown(bytitle, 0, 0);
        popTitle.update();
        // 监听弹出框消失
        popTitle.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                dismisTitlePop();
            }
        });
        titleLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped label is mapped back to a code: "主任医师" sends "1" and "副主任医师" sends
                // "2". "全部级别" would send an empty title; only these three labels are recognised.
                TextView text = (TextView) view.findViewById(R.id.titleName);
                String str = text.getText().toString();
                String flag = null;
                if (str.equals("全部级别")) {
                    flag = "";
                } else if (str.equals("主任医师")) {
                    flag = "1";
                } else if (str.equals("副主任医师")) {
                    flag = "2";
                }
                titleTv.setText(str);
                nowTitleCode = flag;
                updateDoctorList(url);
                closedialog();
            }
        });
    }

    private void dismisTitlePop() {
        if (popTitle != null) {
            popTitle.dismiss();
            titleimg.setImageResource(R.drawable.xialadh);
            titleTv.setTextColor(0xff6c6c6c);
        }
    }

    //点击隐藏键盘
    private void hintKb() {
        // Hides the keyboard only when the input method is active and the focused view has a
        // window token; with nothing focused it does nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //定位
    public LocationClient mLocationClient = null;
    /**
     * One listener instance is registered with each new LocationClient and unregistered from the
     * old one, so only the latest client reports to it.
     */
    public BDLocationListener myListener = new MyLocationListener();

    private void getLocaCity() {
        // A client left over from an earlier popup opening is stopped and detached first.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // Asks for a high-accuracy fix in bd09ll coordinates with address data enabled, since the
        // listener reads the city from the address. A scan span of 0 requests a single fix rather
        // than periodic updates.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        // start followed by requestLocation triggers the lookup; the result arrives in
        // MyLocationListener.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Without a city the lookup is reported as failed. Either way the spinner is hidden
            // and the client stopped. local and localpb belong to the area popup opened last.
            if (location.getCity() == null) {
                Toast.makeText(Doc_Order.this, "定位失败", Toast.LENGTH_SHORT).show();
                localpb.setVisibility(View.GONE);
                mLocationClient.stop();
            } else {
                local.setText(location.getCity());
                local.setVisibility(View.VISIBLE);
                localpb.setVisibility(View.GONE);
                mLocationClient.stop();
            }
        }
    }

    private void closedialog() {
        // Dismisses all four popups; each dismis*Pop call skips a popup that was never created.
        dismisAreaPop();
        dismisBodyPop();
        dismisSubPop();
        dismisTitlePop();
    }

    /**
     * Loads the next page with the filters captured when the pull started. doInBackground does
     * nothing, so all the work runs in onPostExecute on the main thread once the task completes.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        private String areacode;
        private String subcode;
        private String bodycode;
        private String titleCode;
        private String keyword;
        private String provincecode;

        public GetDataTask(String provincecode, String areacode, String subcode, String bodycode, String titleCode, String keyword) {
            this.areacode = areacode;
            this.subcode = subcode;
            this.bodycode = bodycode;
            this.titleCode = titleCode;
            this.keyword = keyword;
            this.provincecode = provincecode;
        }

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // pageNum is advanced before the request, and a failure steps it back in
            // showRequestErrorToast. doctorData is not cleared here, so the parser appends the new
            // page and the handler's size check sees the combined count, for example 20 + 20 = 40.
            pageNum++;
            map = new HashMap<String, String>();
            map.put("sid", "123");
            map.put("title", titleCode);
            map.put("subjectCode", subcode);
            map.put("symptomCode", bodycode);
            map.put("city", areacode);
            map.put("province", provincecode);
            map.put("keyword", keyword);
            // Unlike updateDoctorList, this puts userId in even when it is empty.
            map.put("userId", userId);
            map.put("pageNum", "" + pageNum);
            map.put("focus", focus);
            map.put("order", moods);
            map.put("sort", sort);
            queryString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            try {
                // The signature comes from the filtered map's joined string, while the URL itself
                // lists the parameters in a fixed order with the keyword URL-encoded as UTF-8. An
                // encoding exception is only printed, and no request is made.
                searchDoctors(url + "sid=123&userId=" + userId + "&pageNum=" + pageNum + "&subjectCode=" + subcode +
                        "&keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&symptomCode=" + bodycode + "&title=" + titleCode +
                        "&province=" + provincecode + "&city=" + areacode + "&focus=" + focus + "&order=" + moods + "&sort=" + sort + "&sign=" + GetSign.get(queryString));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Reloads page 1 for a pull-down with the filters captured when the pull started. As in
     * GetDataTask, its work runs in onPostExecute on the main thread.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
        private String areacode;
        private String subcode;
        private String bodycode;
        private String titleCode;
        private String keyword;
        private String provincecode;

        public RefreshDataTask(String provincecode, String areacode, String subcode, String bodycode, String titleCode, String keyword) {
            this.areacode = areacode;
            this.subcode = subcode;
            this.bodycode = bodycode;
            this.titleCode = titleCode;
            this.keyword = keyword;
            this.provincecode = provincecode;
        }

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // A fresh list replaces doctorData instead of being cleared. The adapter bound earlier
            // keeps referring to the old list until the handler binds a new one.
            doctorData = new ArrayList<Doctor>();
            pageNum = 1;
            map = new HashMap<String, String>();
            map.put("sid", "123");
            map.put("title", titleCode);
            map.put("subjectCode", subcode);
            map.put("symptomCode", bodycode);
            map.put("city", areacode);
            map.put("province", provincecode);
            map.put("keyword", keyword);
            // userId is always included, as in GetDataTask.
            map.put("userId", userId);
            map.put("pageNum", "" + pageNum);
            map.put("focus", focus);
            map.put("order", moods);
            map.put("sort", sort);
            queryString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            try {
                // The request URL is the signed string itself plus the signature, the same form
                // updateDoctorList uses.
                searchDoctors(url + queryString + "&sign=" + GetSign.get(queryString));
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

}
