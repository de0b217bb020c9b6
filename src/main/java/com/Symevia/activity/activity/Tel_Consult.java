/*
 * Shows a filtered, paged list of doctors for phone consultation. At start it parses bundled XML
 * lists of cities, subjects, body places and symptoms. The user narrows the list by area, subject,
 * symptom, title level and keyword through drop-down popups and a search box. Every filter change
 * writes one of the now* fields and calls updateDoctorList, which resets to page 1 and sends a
 * signed Volley request; the XML reply is parsed into doctorData, and handler message 291 rebuilds
 * the list and its pull mode. Pull-down and pull-up run RefreshDataTask and GetDataTask with the
 * same filters, and popup picks that need a second list pass through the shared code and place
 * fields and messages 273 to 275.
 */
package com.Symevia.activity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.DoctorInTelAdapter;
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
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.AnalyzeBodyPlace;
import com.Symevia.activity.xmlService.AnalyzeCitys;
import com.Symevia.activity.xmlService.AnalyzeSubjects;
import com.Symevia.activity.xmlService.AnalyzeSymptoms;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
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
 * All filter state lives in fields, so the popups, the search box, the pull tasks and the
 * broadcast receiver all build the same query.
 */
public class Tel_Consult extends BaseAct implements OnClickListener {

    /**
     * Set to this in onCreate and never cleared here, so it points at the most recently created
     * screen.
     */
    public static Tel_Consult instance;
    private PullToRefreshListView tel_consult_lv;
    private TextView areaTv;
    private TextView subTv;
    private TextView bodyTv;
    private TextView titleTv;
    /**
     * Parsed once in onCreate from raw XML resources and only read afterwards, by the popup lists
     * and by the click handlers that turn a position back into a code.
     */
    private List<City> cityData;
    private List<Subject> subData;
    private List<BodyPlace> bpData;
    private List<Symptom> symData;
    /**
     * Rebuilt each time the title popup opens, from titleNames minus its first entry.
     */
    private List<Map<String, String>> titleData;
    private List<Doctor> doctorData;
    /**
     * Each popup field is replaced on every opening, and the dismis methods act on the latest one.
     */
    private PopupWindow popArea;
    private PopupWindow popSub;
    private PopupWindow popBody;
    private PopupWindow popTitle;
    private DoctorInTelAdapter doctorInTelAdapter;
    /**
     * Base search address ending in a question mark, so every request builder appends its
     * parameters directly after it.
     */
    private String url = "http://203.0.113.10:8888/api_service/app/expert/searchDoctors?";
    /**
     * Index 0 is the all-levels label shown by the popup's all view; the popup list is built from
     * indexes 1 to 4, which the item click maps to title codes 1 to 4.
     */
    private String[] titleNames = {"全部级别", "主任医师", "副主任医师", "主治医师", "医师"};
    /**
     * Screen size in pixels, read once in onCreate; every popup takes the full width and derives
     * its height from screenHeight.
     */
    private int screenWidth;
    private int screenHeight;
    private LinearLayout layout;
    /**
     * Parameter map reused by updateDoctorList and both pull tasks; each one replaces it with a
     * new map, fills the same keys as its query string and signs it through linkString.
     */
    private Map<String, String> map;
    private ListView titleLv;
    private Handler handler;
    private RelativeLayout byarea;
    private RelativeLayout bysubject;
    private RelativeLayout bybody;
    private RelativeLayout bytitle;
    private TextView all;
    private TextView local;
    /**
     * Left and right lists of the popup opened last; the handler writes to lv2 of whichever popup
     * inflated it most recently.
     */
    private ListView lv1;
    private ListView lv2;
    private ImageView areaimg;
    private ImageView subimg;
    private ImageView bodyimg;
    private ImageView titleimg;
    /**
     * Body place picked in the symptom popup's left list; a worker thread writes it, and message
     * 274 reads it to fill the right list.
     */
    private String place;
    /**
     * Shared by two popups: the subject popup stores the picked root subject code for message 273,
     * and the area popup stores the picked province code for message 275; the area button resets
     * it to null first, so message 275 never sees a subject code.
     */
    private String code;
    private ImageView fdj;
    private ImageView iv_sousuo;
    private EditText edt;
    private LinearLayout ll;
    /**
     * Caller tag from the intent extra TAG; onCreate, updateDoctorList and RefreshDataTask call
     * equals on it, so the extra has to be present.
     */
    private String TAG;
    /**
     * Name of the province picked in the area popup; getCityForRoot checks it against four names
     * that are listed as a single entry of their own.
     */
    private String provinceName;
    private SharedPreferences sp;
    private Intent intent;
    private TextView biaoti;
    private LinearLayout progressBar;
    private ProgressBar pb;
    private TextView hint;
    private LinearLayout layout_sousuo;
    private LinearLayout llsousuo;
    private String nowAreaCode="";//记录下当前的城市编号
    private String nowProvinceCode="";//记录下当前的省份编号
    private String nowSubCode="";//记录下当前的科室编号
    private String nowBodyCode="";//记录下当前的症状编号
    private String nowTitleCode="";//记录下当前的级别编号
    private String nowkeyword="";//记录下当前的关键字
    /**
     * Reset to 1 by every full reload and incremented by GetDataTask; message 291 compares
     * doctorData.size() with pageNum*20 to decide whether another page can exist.
     */
    private int pageNum=1;//记录下翻页查找到的页码
    private RelativeLayout rlayout_sousuo;
    /**
     * Becomes "1" when an all entry is picked in any popup, and "0" on any specific pick, search
     * or caller preset; the home caller may restore a saved value instead.
     */
    private String focus="1";//记录下是否是全部医院
    private ProgressBar localpb;
    /**
     * Set only by updateDoctorList: "1" when every filter is empty and TAG is home, which also
     * adds emergency=1 to that request; each new DoctorInTelAdapter receives it.
     */
    private String isEmpty="0";//记录下这次查找是否没有任何筛选条件
    private String moods="";//记录下排序字段
    private String sort="";//记录下排序方式 升序或降序
    /**
     * Written only by RefreshDataTask under the same rule (all filters empty and a home caller),
     * and sent as the emergency parameter on pull-down.
     */
    private String emergency="";//记录下现在是不是不搜索的
    private ImageView iv_wushuju;
    private BroadcastReceiver mBroadcastReceiver;
    private ImageView back;
    private LinearLayout again;
    /**
     * Reread from the savelogin preferences key Id at each full reload, so the next request picks
     * up a login change; the pull tasks reuse the last value read.
     */
    private String userId;
    /**
     * Label color of a bar whose popup is open; the dismis methods switch the label back to a
     * fixed gray.
     */
    private int text_press_color;
    /**
     * Joined parameter string of the latest request, passed to GetSign.get to produce the sign
     * parameter.
     */
    private String linkString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tel_consult);
        instance = this;
        // init has to run before the TAG branches below, which write into the views it looks up.
        init();

        //配置图片框架的参数
        ImageLoaderConfiguration config1 = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).memoryCacheExtraOptions(240, 400)
                .build();
        // The image loader is a process-wide singleton, configured here with
        // memoryCacheExtraOptions(240, 400) as the largest width and height kept for decoded
        // images in memory.
        ImageLoader.getInstance().init(config1);

        //拿到当前设备的宽高
        WindowManager wm = this.getWindowManager();
        // Kept for the popups, which span the full width and take their height from screenHeight.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        //注册广播接收器
        registerBoradcastReceiver();

        //获取所有城市和科室xml文件
        InputStream in1 = getResources().openRawResource(R.raw.citys1);
        InputStream in2 = getResources().openRawResource(R.raw.subjects);
        //获取所有身体部位和症状xml文件
        InputStream in3 = getResources().openRawResource(R.raw.bodyplace);
        InputStream in4 = getResources().openRawResource(R.raw.symptoms);
        // Each parser turns one raw XML resource into entity objects; these four lists are the
        // only source for the popup lists and for the lookups in the click handlers.
        AnalyzeCitys parser1 = new AnalyzeCitys();
        AnalyzeSubjects parser2 = new AnalyzeSubjects();
        AnalyzeBodyPlace parser3 = new AnalyzeBodyPlace();
        AnalyzeSymptoms parser4 = new AnalyzeSymptoms();
        // If a parse throws IOException, any list not yet assigned stays null; the finally block
        // still closes all four streams.
        try {
            cityData = parser1.parse(in1);
            subData = parser2.parse(in2);
            bpData = parser3.parse(in3);
            symData = parser4.parse(in4);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(in1);
            closeStream(in2);
            closeStream(in3);
            closeStream(in4);
        }

        // The savelogin preferences supply the Id used as userId and, for the home caller, a saved
        // focus value.
        sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        intent = getIntent();
        //获取从不同界面进行通信咨询的标识
        TAG = intent.getStringExtra("TAG");

        // Each caller tag presets filters before the first request: most set one code and its
        // label, change the heading and set focus to "0"; home only restores focus, and
        // CheckSelfActivity sets a symptom code without changing any label.
        if (TAG.equals("zhuanke")) {
            nowSubCode=intent.getStringExtra("subjectCode");
            subTv.setText(intent.getStringExtra("subjectName"));
            biaoti.setText("搜索结果");
            focus="0";
        } else if (TAG.equals("symptom")) {
            bodyTv.setText(intent.getStringExtra("symptomName"));
            nowBodyCode=intent.getStringExtra("symptomCode");
            biaoti.setText("搜索结果");
            focus="0";
        } else if (TAG.equals("illness")) {
            subTv.setText(intent.getStringExtra("subjectName"));
            nowSubCode=intent.getStringExtra("subjectCode");
            biaoti.setText("搜索结果");
            focus="0";
        } else if (TAG.equals("keywords")) {
            edt.setText(intent.getStringExtra("keywords"));
            edt.setSelection(edt.getText().toString().trim().length());
            // For the keywords caller the editable search row is shown at once, and bykeywords
            // installs its listeners before the keyword is stored.
            llsousuo.setVisibility(View.VISIBLE);
            layout_sousuo.setVisibility(View.GONE);
            rlayout_sousuo.setVisibility(View.VISIBLE);
            ELogUtil.elog_error("keywords=========="+intent.getStringExtra("keywords"));
            bykeywords();
            // The setText above ran before bykeywords added its TextWatcher, so the watcher never
            // saw it; this line is what seeds nowkeyword for the first request.
            nowkeyword=intent.getStringExtra("keywords");
            biaoti.setText("搜索结果");
            focus="0";
        } else if (TAG.equals("zhuanjia")) {
            // Popularity view: every request then sends order=moods and sort=desc.
            focus="0";
            moods="moods";
            sort="desc";
            biaoti.setText("人气榜");
        } else if (TAG.equals("home")) {
            // A saved focus replaces the default "1" only when the preferences hold a value.
            if(sp.getString("focus",null)!=null)
            focus = sp.getString("focus",null);
        } else if (TAG.equals("OrderDocActivity")) {
            nowSubCode=intent.getStringExtra("OrderDocRecyclerAdapter_position");
            String OrderDocRecyclerAdapter_position_name = intent.getStringExtra("OrderDocRecyclerAdapter_position_name");
            subTv.setText(OrderDocRecyclerAdapter_position_name);
        } else if (TAG.equals("CheckSelfActivity")) {
            nowBodyCode=intent.getStringExtra("CheckSelfAdapter_position");
        }

        // doctorData has to exist before updateDoctorList, which clears it and lets the response
        // listener append to it.
        doctorData = new ArrayList<Doctor>();//记录所有的医师
        // The first search starts before handler is assigned. Volley delivers the reply later on
        // the main thread, after onCreate has returned, so handler is set by the time the listener
        // posts message 291.
        updateDoctorList(url);

        // Runs on the main thread and is where list views change once worker threads or the
        // network finish: 273, 274 and 275 fill the right-hand list of the open popup, and 291
        // shows the parsed doctors.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 273:
                        //这里是二级科室的数据
                        lv2.setAdapter(new Zhuanbing_By_Subject_RightAdapter(getOtherSubjects(subData, code), Tel_Consult.this));
                        // The subject list is recomputed from code when the message runs. A click
                        // reads the code from the adapter item at the clicked position, sets the
                        // label and reloads from page 1.
                        lv2.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                //把选中的值设置给父科室
                                subTv.setText(tv.getText().toString());
                                focus="0";
                                nowSubCode= ((Subject) parent.getItemAtPosition(position)).getCode();
                                updateDoctorList(url);
                                closedialog();
                            }
                        });

                        break;
                    case 274:
                        //这里是所选身体部位的症状数据
                        lv2.setAdapter(new Symptom_RightAdapter(getBodyParts(symData, place), Tel_Consult.this));
                        // The click recomputes the symptom list for place to turn the position
                        // back into a code; this matches the shown rows as long as place has not
                        // changed since the list was filled.
                        lv2.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                bodyTv.setText(tv.getText().toString());
                                focus="0";
                                nowBodyCode=getBodyParts(symData, place).get(position).getCode();
                                updateDoctorList(url);
                                closedialog();
                            }
                        });

                        break;
                    case 275:
                        //这里是所选省份下的城市数据
                        if (null != code) {
                            // The province entry whose code is "000000" shows the hot cities
                            // instead of the children of a province.
                            if (code.equals("000000")) {
                                lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), Tel_Consult.this));
                                lv2.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                        areaTv.setText(tv.getText().toString());
                                        focus="0";
                                        // The four names checked here are stored at province
                                        // level: the city code is cleared and the item's own code
                                        // becomes the province code. Any other city sends its own
                                        // code as city and its parent code as province.
                                        if (tv.getText().toString().equals("北京市") || tv.getText().toString().equals("上海市") || tv.getText().toString().equals("天津市") || tv.getText().toString().equals("重庆市")) {
                                            nowAreaCode="";
                                            nowProvinceCode= getHotCity(cityData).get(position).getCode();
                                        } else {
                                            nowAreaCode=getHotCity(cityData).get(position).getCode();
                                            nowProvinceCode=getHotCity(cityData).get(position).getParentCode();
                                        }
                                        updateDoctorList(url);
                                        closedialog();
                                    }
                                });
                            } else {
                                // getCityForRoot returns a single entry for those four names, so
                                // picking it lands in the province-level branch below.
                                lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getCityForRoot(cityData, code, provinceName), Tel_Consult.this));
                                lv2.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                        areaTv.setText(tv.getText().toString());
                                        focus="0";
                                        if (tv.getText().toString().equals("北京市") || tv.getText().toString().equals("上海市") || tv.getText().toString().equals("天津市") || tv.getText().toString().equals("重庆市")) {
                                            nowAreaCode="";
                                            nowProvinceCode= getCityForRoot(cityData, code, provinceName).get(position).getCode();
                                        } else {
                                            nowAreaCode=getCityForRoot(cityData, code, provinceName).get(position).getCode();
                                            nowProvinceCode=getCityForRoot(cityData, code, provinceName).get(position).getParentCode();
                                        }
                                        updateDoctorList(url);
                                        closedialog();
                                    }
                                });
                            }
                        }
                        break;
                    case 291:
                        closedialog();
                        if (doctorData.size()!=0) {
                            // When no filter is set at all, each of the first two doctors whose
                            // subject code is XK003001 has zd set to "1" before the adapter sees
                            // it; the size check keeps the second lookup inside the list.
                            if (nowProvinceCode.equals("")&&nowBodyCode.equals("")&&nowkeyword.equals("")&& nowSubCode.equals("")&&nowTitleCode.equals("")) {
                                if (doctorData.get(0).getSubjectCode()!=null&&doctorData.get(0).getSubjectCode().equals("XK003001")) {
                                    doctorData.get(0).setZd("1");
                                }
                                if (doctorData.size()>1&&doctorData.get(1).getSubjectCode()!=null&&doctorData.get(1).getSubjectCode().equals("XK003001")) {
                                    doctorData.get(1).setZd("1");
                                }
                            }
                            // Paging rule with pages of 20: a fresh first page of exactly 20 gets
                            // a new adapter and both pull directions; otherwise the existing
                            // adapter is notified, and pull-up is turned off when fewer than
                            // pageNum*20 rows exist. Example: page 2 adds 15, so size 35 is below
                            // 40 and 35 % 20 is 15, and no toast appears; page 2 adds none, so
                            // size 20 is below 40 and 20 % 20 is 0, and the no-more toast appears.
                            if (doctorData.size()>=20) {
                                if (doctorData.size()==20 && pageNum==1) {
                                    doctorInTelAdapter = new DoctorInTelAdapter(doctorData, Tel_Consult.this, tel_consult_lv,isEmpty,focus);
                                    tel_consult_lv.setAdapter(doctorInTelAdapter);
                                    tel_consult_lv.onRefreshComplete();
                                    tel_consult_lv.setMode(Mode.BOTH);
                                }else {
                                    doctorInTelAdapter.notifyDataSetChanged();
                                    tel_consult_lv.onRefreshComplete();
                                    if (doctorData.size() < pageNum*20) {
                                        if (doctorData.size()%20==0) {
                                            XToastUtils.showLong("没有更多医生了");
                                        }
                                        tel_consult_lv.setMode(Mode.PULL_FROM_START);
                                    }else {
                                        tel_consult_lv.setMode(Mode.BOTH);
                                    }
                                }
                            }else {
                                doctorInTelAdapter = new DoctorInTelAdapter(doctorData, Tel_Consult.this, tel_consult_lv,isEmpty,focus);
                                tel_consult_lv.setAdapter(doctorInTelAdapter);
                                tel_consult_lv.onRefreshComplete();
                                tel_consult_lv.setMode(Mode.PULL_FROM_START);
                            }
                            // The refresh listener is set again on every result. Each direction
                            // copies the current filter fields into a task, and the task's
                            // onPostExecute sends the request on the main thread.
                            tel_consult_lv.setOnRefreshListener(new OnRefreshListener2<ListView>() {
                                @Override
                                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                                    String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                                    new RefreshDataTask(nowProvinceCode, nowAreaCode, nowSubCode, nowBodyCode, nowTitleCode, nowkeyword).execute();
                                }

                                @Override
                                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                                    // The toast only informs the user; the next-page request is
                                    // still sent.
                                    if (doctorData.size() == 0) {
                                        XToastUtils.showLong("没有更多医生了");
                                    }
                                    new GetDataTask(nowProvinceCode, nowAreaCode, nowSubCode, nowBodyCode, nowTitleCode, nowkeyword).execute();
                                }
                            });

                            progressBar.setVisibility(View.GONE);
                            tel_consult_lv.setVisibility(View.VISIBLE);
                            again.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                            again.setVisibility(View.GONE);
                            iv_wushuju.setVisibility(View.VISIBLE);
                            hint.setText("当前页面无数据哦~");
                            tel_consult_lv.setVisibility(View.GONE);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Looks up every view in tel_consult and routes clicks on the four filter bars and on the
     * back, search and retry views to onClick. The popups inflate their own layouts when they
     * open.
     */
    private void init() {
        text_press_color = ContextCompat.getColor(this, R.color.colorPrimary);
        iv_wushuju= (ImageView) findViewById(R.id.iv_wushuju);
        back = (ImageView) findViewById(R.id.back);
        ll = (LinearLayout) findViewById(R.id.ll);
        tel_consult_lv = (PullToRefreshListView) findViewById(R.id.tel_consult_lv);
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
        biaoti = (TextView) findViewById(R.id.biaoti);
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


    /**
     * Keeps nowkeyword in step with the text box and starts a search from the keyboard; each call
     * adds a further TextWatcher and replaces the editor action listener.
     */
    private void bykeywords() {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only updates the keyword; the list reloads on a search action, on Enter,
                // or when the search icon is tapped.
                nowkeyword=edt.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is toggled and focus set to "0" on any editor action, before the
                // action type is checked.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                focus="0";
                // A search action always counts, but a hardware Enter counts only on key-down, so
                // the key-up of the same press does not search twice; event is null when the
                // action did not come from an Enter key.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    nowkeyword=edt.getText().toString();
                    updateDoctorList(url);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate; the queue and the location client are
        // stopped only if they were ever created.
        unregisterReceiver(mBroadcastReceiver);//取消注册广播接收者
        if (mqueue != null) {
            mqueue.stop();
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Closes one stream and only prints a failure, so the finally block in onCreate still reaches
     * the remaining streams.
     */
    private void closeStream(InputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-up task: copies the filter values when the pull happens and does no background work;
     * onPostExecute requests the next page on the main thread. doctorData is not cleared, so the
     * listener appends the new page to the rows already shown.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        private String areacode;
        private String subcode;
        private String bodycode;
        private String keyword;
        private String provincecode;
        private String titleCode;

        public GetDataTask(String provincecode,String areacode, String subcode, String bodycode, String titleCode,String keyword) {
            this.areacode = areacode;
            this.subcode = subcode;
            this.bodycode = bodycode;
            this.titleCode = titleCode;
            this.keyword = keyword;
            this.provincecode = provincecode;
        }

        protected String[] runInBackground(Void... params) {
            return null;
        }

        @Override
        protected String[] doInBackground(Void... params) {
            // The background step yields null, and the request itself is sent from onPostExecute.
            return runInBackground(params);
        }

        /**
         * pageNum is incremented before the parameters are built, so with one page of 20 loaded
         * this asks for page 2. Unlike the other two builders, it sends no emergency parameter.
         */
        protected void loadNextPage(String[] result2) {
            pageNum++;
            map = new HashMap<String, String>();
            map.put("sid", "123");
            map.put("title", titleCode);
            map.put("subjectCode", subcode);
            map.put("symptomCode", bodycode);
            map.put("city", areacode);
            map.put("province", provincecode);
            map.put("keyword", keyword);
            map.put("userId", userId);
            map.put("pageNum", pageNum+"");
            map.put("focus", focus);
            map.put("order", moods);
            map.put("sort", sort);
            // The sign is computed over the parameter map, while the query string repeats the same
            // values with only the keyword URL-encoded.
            linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            try {
                searchDoctors(url + "sid=123&userId="+userId+"&pageNum="+pageNum+"&subjectCode=" +subcode + "&keyword="
                        + URLEncoder.encode(keyword, "UTF-8") +"&symptomCode="+bodycode+ "&title=" + titleCode + "&province="+provincecode+"&city="+ areacode+"&focus="+ focus+"&order="+ moods+"&sort="+sort +"&sign="+GetSign.get(linkString));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result2);
        }

        @Override
        protected void onPostExecute(String[] result) {
            loadNextPage(result);
        }
    }

    /**
     * Pull-down task: the same copy-then-request pattern as GetDataTask, but it restarts at page 1
     * on a new doctorData list.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

        private String areacode;
        private String subcode;
        private String bodycode;
        private String keyword;
        private String provincecode;
        private String titleCode;

        public RefreshDataTask(String provincecode,String areacode, String subcode, String bodycode, String titleCode,String keyword) {
            this.areacode = areacode;
            this.subcode = subcode;
            this.bodycode = bodycode;
            this.titleCode = titleCode;
            this.keyword = keyword;
            this.provincecode = provincecode;
        }

        protected String[] runInBackground(Void... params) {
            return null;
        }

        @Override
        protected String[] doInBackground(Void... params) {
            return runInBackground(params);
        }

        protected void reloadFirstPage(String[] result2) {
            // A new list replaces doctorData instead of clearing the old one, so the adapter still
            // on screen keeps its rows until message 291 builds a new adapter.
            doctorData = new ArrayList<Doctor>();//记录所有的医师
            pageNum=1;
            map = new HashMap<String, String>();
            map.put("sid", "123");
            map.put("title", titleCode);
            map.put("subjectCode", subcode);
            map.put("symptomCode", bodycode);
            map.put("city", areacode);
            map.put("province", provincecode);
            map.put("keyword", keyword);
            map.put("userId", userId);
            map.put("pageNum", pageNum+"");
            map.put("focus", focus);
            map.put("order", moods);
            map.put("sort", sort);
            // Same empty-filter rule as updateDoctorList, except that it sets emergency rather
            // than isEmpty; a home caller with no filter gets emergency=1.
            if (provincecode.equals("")&&subcode.equals("")&&bodycode.equals("")&&titleCode.equals("")&&keyword.equals("")&&TAG.equals("home")) {
                emergency="1";
            }else {
                emergency="";

            }
            map.put("emergency", emergency);
            linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            try {
                searchDoctors(url + "sid=123&userId="+userId+"&pageNum="+pageNum+"&subjectCode=" +subcode + "&keyword="
                        + URLEncoder.encode(keyword, "UTF-8") +"&symptomCode="+bodycode+ "&title=" + titleCode + "&province="+provincecode+"&city="+ areacode+"&focus="+ focus+"&order="+ moods+"&sort="+sort+"&emergency="+emergency +"&sign="+GetSign.get(linkString));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result2);
        }

        @Override
        protected void onPostExecute(String[] result) {
            reloadFirstPage(result);
        }

    }

    @Override
    public void onClick(View view) {
        // Opening a filter popup first marks its bar as active with the pressed arrow and color,
        // then hides the keyboard; the area bar also resets code so its right-hand list starts
        // with hot cities and no province choice.
        switch (view.getId()) {
            case R.id.byarea:
                code=null;
                areaimg.setImageResource(R.drawable.xialadh_pressed);
                areaTv.setTextColor(text_press_color);
                showPopupWindowArea(screenWidth, screenHeight);
                hintKb();
                break;
            case R.id.bysubject:
                subimg.setImageResource(R.drawable.xialadh_pressed);
                subTv.setTextColor(text_press_color);
                showPopupWindowSub(screenWidth, screenHeight);
                hintKb();
                break;
            case R.id.bybody:
                bodyimg.setImageResource(R.drawable.xialadh_pressed);
                bodyTv.setTextColor(text_press_color);
                showPopupWindowBody(screenWidth, screenHeight);
                hintKb();
                break;
            case R.id.bytitle:
                titleimg.setImageResource(R.drawable.xialadh_pressed);
                titleTv.setTextColor(text_press_color);
                showPopupWindowTitle(screenWidth, screenHeight);
                hintKb();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.fdj:
                // Toggles the search row, then hides the keyboard through the decor view, which
                // peekDecorView returns as null if the window has none yet.
                if ((llsousuo.getVisibility()==View.GONE)) {
                    llsousuo.setVisibility(View.VISIBLE);
                }else {
                    llsousuo.setVisibility(View.GONE);
                }
                //拿到窗口的DecorView
                View view2 = this.getWindow().peekDecorView();
                if (view2 != null) {
                    //得到InputMethodManager的实例
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                break;
            case R.id.iv_sousuo:
                // A search from the icon always sets focus to "0" and uses the box text as it
                // stands.
                focus="0";
                nowkeyword=edt.getText().toString();
                updateDoctorList(url);
                ELogUtil.elog_error("获得数据路径 ："+url);
                break;
            case R.id.layout_sousuo:
                // Replaces the placeholder search bar with the editable one and attaches its
                // listeners.
                layout_sousuo.setVisibility(View.GONE);
                rlayout_sousuo.setVisibility(View.VISIBLE);
                bykeywords();
                break;
            case R.id.again:
                // Retry repeats the request with the current filters.
                updateDoctorList(url);
                break;

        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists.
     */
    private void hintKb() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 获取热门城市数据
     *
     * @param data
     * @return
     */
    private List<City> getHotCity(List<City> data) {
        List<City> target = new ArrayList<City>();
        // The result keeps the order of cityData, so position n of a recomputed hot list maps back
        // to the same City that the adapter showed.
        for (City city : data) {
            if (city.getHot().equals("1")) {
                target.add(city);
            }
        }
        return target;
    }

    /**
     * 获取当前一级的城市数据
     *
     * @param data
     * @param code
     * @param aName
     * @return
     */
    private List<City> getCityForRoot(List<City> data, String code, String aName) {
        List<City> target = new ArrayList<City>();
        // Each of the four names becomes one synthetic City that carries the province code, so
        // picking it filters at province level; other provinces list their children by parentCode.
        if (aName.equals("北京市") || aName.equals("天津市") || aName.equals("上海市") || aName.equals("重庆市")) {
            City city = new City();
            city.setName(aName);
            city.setCode(code);
            target.add(city);
        } else {
            for (City city : data) {
                if (city.getParentCode().equals(code)) {
                    target.add(city);
                }
            }
        }
        return target;
    }

    /**
     * 获取一级城市数据
     *
     * @param data
     * @return
     */
    private List<City> getProvince(List<City> data) {
        List<City> target = new ArrayList<City>();
        for (City city : data) {
            // Provinces are the entries whose parentCode is the literal root; root subjects below
            // use the same marker.
            if (city.getParentCode().equals("root")) {
                target.add(city);
            }
        }
        return target;
    }

    /**
     * 获取一级科室的数据
     *
     * @param data
     * @return
     */
    private List<Subject> getRootSubjects(List<Subject> data) {
        List<Subject> target = new ArrayList<Subject>();
        for (Subject subject : data) {
            if (subject.getParentCode().equals("root")) {
                target.add(subject);
            }

        }
        return target;
    }

    /**
     * 根据科室的code获取对应的子科室
     *
     * @param data
     * @param code
     * @return
     */
    private List<Subject> getOtherSubjects(List<Subject> data, String code) {
        List<Subject> target = new ArrayList<Subject>();
        for (Subject subject : data) {
            // Order follows subData, and the click handlers rely on that when they recompute this
            // list to turn a position into a code.
            if (subject.getParentCode().equals(code)) {
                target.add(subject);
            }

        }
        return target;
    }

    /**
     * 获取某个身体部位对应的症状数据
     *
     * @param data
     * @param place
     * @return
     */
    private List<Symptom> getBodyParts(List<Symptom> data, String place) {
        List<Symptom> target = new ArrayList<Symptom>();
        for (Symptom symptom : data) {
            if (symptom.getPlace().equals(place)) {
                target.add(symptom);
            }

        }
        return target;
    }

    /**
     * Builds the area popup from the shared zhuanbing_by_subject layout: the all entry clears both
     * area codes, the local entry uses the located city, the left list shows provinces and the
     * right list starts with the hot cities.
     */
    private void showPopupWindowArea(int width, int height) {
        LayoutInflater inflater = LayoutInflater.from(Tel_Consult.this);
        layout = (LinearLayout) inflater.inflate(R.layout.zhuanbing_by_subject, null);
        lv1 = (ListView) layout.findViewById(R.id.lv1);
        all = (TextView) layout.findViewById(R.id.all);

        all.setText("全部地区");
        local = (TextView) layout.findViewById(R.id.local);
        localpb = (ProgressBar) layout.findViewById(R.id.localpb);
        localpb.setVisibility(View.VISIBLE);
        // Starts a single location request; MyLocationListener fills local and hides localpb when
        // it answers.
        getLocaCity();
        all.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                areaTv.setText(all.getText().toString());
                nowAreaCode="";
                nowProvinceCode="";
                focus="1";
                updateDoctorList(url);
                closedialog();
            }
        });
        local.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                areaTv.setText(local.getText());
                // Finds the located city by exact name in cityData; if no name matches, the label
                // still changes but the previous area codes stay as they were.
                for (int i = 0; i < cityData.size(); i++) {
                    if (cityData.get(i).getName().equals(local.getText())) {
                        if (cityData.get(i).getName().equals("北京市") || cityData.get(i).getName().equals("上海市") || cityData.get(i).getName().equals("天津市") || cityData.get(i).getName().equals("重庆市")) {
                            nowAreaCode="";
                            nowProvinceCode=cityData.get(i).getCode();
                        } else {
                            nowAreaCode=cityData.get(i).getCode();
                            nowProvinceCode=cityData.get(i).getParentCode();
                        }
                    }
                }
                focus="0";
                updateDoctorList(url);
                closedialog();
            }
        });
        // Height is half the screen plus 300 px, so a 1920 px screen gives 1260 px; the true
        // argument makes the popup focusable.
        popArea = new PopupWindow(layout, width, height / 2 + 300, true);
        popArea.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40 % opacity while the popup is open; onDismiss restores it
        // to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popArea.setOutsideTouchable(true);
        popArea.setFocusable(true);
        popArea.showAsDropDown(byarea, 0, 0);
        popArea.update();
        popArea.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

                // dismisAreaPop also resets the arrow and label color, so any dismissal, including
                // a tap outside, restores the bar.
                dismisAreaPop();
            }
        });

        final Zhuanbing_By_Area_RightAdapter rightAdapter = new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), Tel_Consult.this);
        lv2 = (ListView) layout.findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                areaTv.setText(tv.getText().toString());
                if (tv.getText().toString().equals("北京市") || tv.getText().toString().equals("上海市") || tv.getText().toString().equals("天津市") || tv.getText().toString().equals("重庆市")) {
                    nowAreaCode="";
                    // position indexes the hot list recomputed from cityData, which has the same
                    // order as the adapter built above.
                    nowProvinceCode= getHotCity(cityData).get(position).getCode();
                } else {
                    nowAreaCode=getHotCity(cityData).get(position).getCode();
                    nowProvinceCode=getHotCity(cityData).get(position).getParentCode();
                }
                focus="0";
                updateDoctorList(url);
                closedialog();
            }
        });

        final Zhuanbing_By_Area_LeftAdapter leftAdapter = new Zhuanbing_By_Area_LeftAdapter(getProvince(cityData), Tel_Consult.this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Highlights the picked province, then stores code and provinceName before posting
                // 275, so the handler builds the right-hand list from them.
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                code = getProvince(cityData).get(position).getCode();
                provinceName = getProvince(cityData).get(position).getName();
                Message msg = new Message();
                msg.what = 275;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Body popup: body places on the left, the symptoms of place "10" on the right to start with;
     * a left pick passes its work through place and message 274.
     */
    private void showPopupWindowBody(int width, int height) {
        LayoutInflater inflater = LayoutInflater.from(Tel_Consult.this);
        layout = (LinearLayout) inflater.inflate(R.layout.zhuanbing_by_subject, null);
        lv1 = (ListView) layout.findViewById(R.id.lv1);
        all = (TextView) layout.findViewById(R.id.all);
        all.setText("全部症状");
        all.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                bodyTv.setText(all.getText().toString());
                nowBodyCode="";
                focus="1";
                updateDoctorList(url);
                closedialog();
            }
        });
        popBody = new PopupWindow(layout, width, height / 2 + 300, true);
        popBody.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popBody.setOutsideTouchable(true);
        popBody.setFocusable(true);
        popBody.showAsDropDown(bybody, 0, 0);
        popBody.update();
        popBody.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

                dismisBodyPop();
            }
        });

        final Symptom_RightAdapter rightAdapter = new Symptom_RightAdapter(getBodyParts(symData, "10"), Tel_Consult.this);
        lv2 = (ListView) layout.findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                bodyTv.setText(tv.getText().toString());
                focus="0";
                nowBodyCode=getBodyParts(symData, "10").get(position).getCode();
                updateDoctorList(url);
                closedialog();
            }
        });

        final Symptom_LeftAdapter leftAdapter = new Symptom_LeftAdapter(bpData, Tel_Consult.this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                // The worker thread only writes place and posts 274; the right-hand list changes
                // in the handler, on the main thread.
                new Thread() {//所选身体部位的症状数据

                    public void run() {
                        place = bpData.get(position).getPlace();
                        Message msg = new Message();
                        msg.what = 274;
                        handler.sendMessage(msg);
                    }

                    ;
                }.start();
            }
        });
    }

    /**
     * Subject popup: root subjects on the left, the children of XK003 on the right to start with;
     * a left pick stores the root code in code and posts 273.
     */
    private void showPopupWindowSub(int width, int height) {
        LayoutInflater inflater = LayoutInflater.from(Tel_Consult.this);
        layout = (LinearLayout) inflater.inflate(R.layout.zhuanbing_by_subject, null);
        lv1 = (ListView) layout.findViewById(R.id.lv1);
        all = (TextView) layout.findViewById(R.id.all);

        all.setText("全部科室");
        SharedPreferences sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        String Id = sp.getString("Id", "");
        all.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                subTv.setText(all.getText().toString());
                nowSubCode="";
                focus="1";
                updateDoctorList(url);
                closedialog();
            }
        });
        popSub = new PopupWindow(layout, width, height / 2 + 300, true);
        popSub.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popSub.setOutsideTouchable(true);
        popSub.setFocusable(true);
        popSub.showAsDropDown(bysubject, 0, 0);
        popSub.update();
        popSub.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

                dismisSubPop();
            }
        });

        final Zhuanbing_By_Subject_RightAdapter rightAdapter = new Zhuanbing_By_Subject_RightAdapter(getOtherSubjects(subData, "XK003"), Tel_Consult.this);
        lv2 = (ListView) layout.findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                //把选中的值设置给父科室
                subTv.setText(tv.getText().toString());
                focus="0";
                // Taken from the same XK003 child list the adapter shows, so positions line up.
                nowSubCode = getOtherSubjects(subData, "XK003").get(position).getCode();
                updateDoctorList(url);
                closedialog();
            }
        });

        final Zhuanbing_By_Subject_LeftAdapter leftAdapter = new Zhuanbing_By_Subject_LeftAdapter(getRootSubjects(subData), Tel_Consult.this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position,
                                    long id) {
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                new Thread() {//二级科室的数据

                    public void run() {
                        code = getRootSubjects(subData).get(position).getCode();
                        Message msg = new Message();
                        msg.what = 273;
                        handler.sendMessage(msg);
                    }

                    ;
                }.start();
            }
        });

    }

    /**
     * Title popup: has its own layout, a SimpleAdapter over titleNames and a height of one third
     * of the screen; a pick maps the row's label text to a title code.
     */
    private void showPopupWindowTitle(int width, int height) {
        LayoutInflater inflater = LayoutInflater.from(Tel_Consult.this);
        layout = (LinearLayout) inflater.inflate(R.layout.telbytitle2, null);
        titleLv = (ListView) layout.findViewById(R.id.titleLv);

        all = (TextView) layout.findViewById(R.id.all);
        all.setText("全部级别");
        all.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                titleTv.setText(all.getText().toString());
                nowTitleCode="";
                focus="1";
                updateDoctorList(url);
                closedialog();
            }
        });
        titleData = new ArrayList<Map<String, String>>();
        // Starts at index 1 because the all view above the list shows the all-levels label, so the
        // list has four rows.
        for (int i = 1; i < titleNames.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("titileName", titleNames[i]);
            titleData.add(map);
        }
        // Each row binds the map key titileName to the titleName text view of telbytitle_item.
        SimpleAdapter adapter = new SimpleAdapter(Tel_Consult.this, titleData, R.layout.telbytitle_item, new String[]{"titileName"}, new int[]{R.id.titleName});
        titleLv.setAdapter(adapter);

        popTitle = new PopupWindow(layout, width, height / 3, true);
        popTitle.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popTitle.setOutsideTouchable(true);
        popTitle.setFocusable(true);
        popTitle.showAsDropDown(bytitle, 0, 0);
        popTitle.update();
        popTitle.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                dismisTitlePop();
            }
        });

        titleLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The code comes from the row text, not the position: 主任医师 gives 1, 副主任医师 2, 主治医师
                // 3 and 医师 4, each with focus "0".
                String titileName = ((TextView) view.findViewById(R.id.titleName)).getText().toString();
                String titileCode = null;
                if (titileName.equals("全部级别")) {
                    titileCode = "";
                    focus="1";
                } else if (titileName.equals("主任医师")) {
                    titileCode = "1";
                    focus="0";
                } else if (titileName.equals("副主任医师")) {
                    titileCode = "2";
                    focus="0";
                } else if (titileName.equals("主治医师")) {
                    titileCode = "3";
                    focus="0";
                } else if (titileName.equals("医师")) {
                    titileCode = "4";
                    focus="0";
                }
                titleTv.setText(titileName);
                nowTitleCode=titileCode;
                updateDoctorList(url);
                closedialog();
            }
        });

    }

    /**
     * Acts only on a popup that has been created, returning its bar to the idle arrow and gray
     * label; the other three dismis methods follow the same pattern.
     */
    private void dismisAreaPop() {
        if (null != popArea) {
            popArea.dismiss();
            areaimg.setImageResource(R.drawable.xialadh);
            areaTv.setTextColor(Color.parseColor("#6C6C6C"));
        }
    }

    private void dismisSubPop() {
        if (null != popSub) {
            popSub.dismiss();
            subimg.setImageResource(R.drawable.xialadh);
            subTv.setTextColor(Color.parseColor("#6C6C6C"));
        }
    }

    private void dismisBodyPop() {
        if (null != popBody) {
            popBody.dismiss();
            bodyimg.setImageResource(R.drawable.xialadh);
            bodyTv.setTextColor(Color.parseColor("#6C6C6C"));
        }
    }

    private void dismisTitlePop() {
        if (null != popTitle) {
            popTitle.dismiss();
            titleimg.setImageResource(R.drawable.xialadh);
            titleTv.setTextColor(Color.parseColor("#6C6C6C"));
        }
    }

    /**
     * Closes every filter popup whichever one is open; the null checks let it run before any popup
     * exists.
     */
    private void closedialog() {
        dismisAreaPop();
        dismisBodyPop();
        dismisSubPop();
        dismisTitlePop();
    }
    /**
     * Handles the single fix from getLocaCity: without a city name it shows a failure toast,
     * otherwise it puts the city into local; either way the spinner is hidden and the client
     * stopped. It writes to views of the area popup inflated most recently.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location.getCity()== null){
                XToastUtils.showLong("定位失败");
                localpb.setVisibility(View.GONE);
                mLocationClient.stop();
            }else {
                local.setText(location.getCity());
                local.setVisibility(View.VISIBLE);
                localpb.setVisibility(View.GONE);
                mLocationClient.stop();
            }
        }
    }



    //定位SDK的核心类LocationClient
    public LocationClient mLocationClient = null;

    //自定义监听函数
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * Stops and replaces any previous client, so each opening of the area popup starts a fresh
     * single request; address details are enabled, and those are what supply getCity.
     */
    private void getLocaCity() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener( myListener );    //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度

        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型为百度经纬度坐标

        option.setScanSpan(0);
        //设置发起定位请求的间隔，单位ms，0代表单次定位

        option.setIsNeedAddress(true);
        //设置需要地址信息

        option.setOpenGps(true);
        //设置使用gps

        option.setLocationNotify(true);
        //设置当gps有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);
        //设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到

        option.setIsNeedLocationPoiList(true);
        //设置需要POI结果，可以在BDLocation.getPoiList里得到

        option.setIgnoreKillProcess(false);
        //设置是否在stop的时候杀死定位进程

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);
        //设置过滤gps仿真结果

        mLocationClient.setLocOption(option);
        //将配置好的LocationClientOption对象传递给LocationClient对象使用

        mLocationClient.start();
        // start runs the client, and requestLocation asks for the fix that MyLocationListener
        // receives.
        mLocationClient.requestLocation();
    }
    /**
     * Full reload with the current filters: rereads userId, returns to page 1, shows the loading
     * panel, clears doctorData and sends the signed request. The url parameter hides the field of
     * the same name, and every caller passes that field.
     */
    private void updateDoctorList(String url) {
        userId = sp.getString("Id", "");
        pageNum=1;
        progressBar.setVisibility(View.VISIBLE);
        tel_consult_lv.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        hint.setText("正在加载...");
        doctorData.clear();
        map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("title", nowTitleCode);
        map.put("subjectCode", nowSubCode);
        map.put("symptomCode", nowBodyCode);
        map.put("city", nowAreaCode);
        map.put("province", nowProvinceCode);
        map.put("keyword", nowkeyword);
        map.put("pageNum", pageNum+"");
        map.put("focus", focus);
        map.put("order", moods);
        map.put("sort", sort);
        map.put("userId", userId);
        // With no filter at all and a home caller, isEmpty becomes "1" and emergency=1 goes into
        // both the signed map and the query; any filter or other caller sends the plain request
        // with isEmpty "0".
        if (nowProvinceCode.equals("")&&nowBodyCode.equals("")&&nowkeyword.equals("")&& StringUtils.isEmpty(nowSubCode)&&nowTitleCode.equals("")&&TAG.equals("home")) {
            isEmpty="1";
            map.put("emergency", "1");
            linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            try {
                searchDoctors(url + "sid=123&title=" + nowTitleCode + "&subjectCode=" + nowSubCode + "&symptomCode=" + nowBodyCode + "&province=" + nowProvinceCode + "&city=" + nowAreaCode + "&keyword=" + URLEncoder.encode(nowkeyword, "UTF-8") + "&userId=" + userId + "&pageNum="+pageNum+"&focus=" + focus + "&order=" + moods + "&sort=" + sort +"&emergency=1"+ "&sign=" + GetSign.get(linkString));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else {
            isEmpty="0";
            linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            try {
                searchDoctors(url + "sid=123&title=" + nowTitleCode + "&subjectCode=" + nowSubCode + "&symptomCode=" + nowBodyCode + "&province=" + nowProvinceCode + "&city=" + nowAreaCode + "&keyword=" + URLEncoder.encode(nowkeyword, "UTF-8") + "&userId=" + userId + "&pageNum="+pageNum+"&focus=" + focus + "&order=" + moods + "&sort=" + sort  + "&sign=" + GetSign.get(linkString));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the retry view and hides the loading panel, with no toast. Parse failures pass null,
     * which fails the TimeoutError test just as any other error does.
     */
    private void showRequestErrorToast( VolleyError error) {
        if (error instanceof TimeoutError) {
            //超时不做单独提示
        }
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Created on the first search and stopped in onDestroy.
     */
    private RequestQueue mqueue;

    /**
     * 获得搜索到的医生
     */
    private List<Doctor> searchDoctors(String url) {
        ELogUtil.elog_error("医生数据路径 ："+url);
        XmlGetRequest xmlGetRequest = null;
        if (mqueue == null) {
            mqueue = Volley.newRequestQueue(this);
        }
        Listener<XmlPullParser> listener = new Listener<XmlPullParser>() {
            // The doctor being filled survives across parse events: a doctorList start tag creates
            // it, and the matching end tag adds it to doctorData.
            Doctor doctor = null;

            @Override
            public void onResponse(XmlPullParser xmlPullParser) {
                ELogUtil.elog_error("医生数据 ："+xmlPullParser);
                try {
                    int type = xmlPullParser.getEventType();
                    while (type != XmlPullParser.END_DOCUMENT) {// 直到文档结束
                        switch (type) {
                            case XmlPullParser.START_DOCUMENT://开始
                                break;
                            case XmlPullParser.START_TAG:
                                if ("doctorList".equals(xmlPullParser.getName())) {
                                    doctor = new Doctor();
                                } else if ("id".equals(xmlPullParser.getName())) {
                                    // Each known child tag fills one field through nextText, which
                                    // also moves the parser to that tag's end; unknown tags are
                                    // skipped.
                                    doctor.setId(xmlPullParser.nextText());
                                } else if ("duty".equals(xmlPullParser.getName())) {
                                    doctor.setDuty(xmlPullParser.nextText());
                                } else if ("dutyName".equals(xmlPullParser.getName())) {
                                    doctor.setDutyName(xmlPullParser.nextText());
                                } else if ("deptName".equals(xmlPullParser.getName())) {
                                    doctor.setDeptName(xmlPullParser.nextText());
                                } else if ("name".equals(xmlPullParser.getName())) {
                                    doctor.setName(xmlPullParser.nextText());
                                } else if ("focusNum".equals(xmlPullParser.getName())) {
                                    doctor.setFocusNum(xmlPullParser.nextText());
                                } else if ("hospitalName".equals(xmlPullParser.getName())) {
                                    doctor.setHospitalName(xmlPullParser.nextText());
                                } else if ("hospitalLevelName".equals(xmlPullParser.getName())) {
                                    doctor.setHospitalLevelName(xmlPullParser.nextText());
                                } else if ("hospitalRankName".equals(xmlPullParser.getName())) {
                                    doctor.setHospitalRankName(xmlPullParser.nextText());
                                } else if ("online".equals(xmlPullParser.getName())) {
                                    doctor.setOnline(xmlPullParser.nextText());
                                } else if ("subjectCode".equals(xmlPullParser.getName())) {
                                    doctor.setSubjectCode(xmlPullParser.nextText());
                                } else if ("subjectName".equals(xmlPullParser.getName())) {
                                    doctor.setSubjectName(xmlPullParser.nextText());
                                } else if ("sex".equals(xmlPullParser.getName())) {
                                    doctor.setSex(xmlPullParser.nextText());
                                } else if ("titleName".equals(xmlPullParser.getName())) {
                                    doctor.setTitleName(xmlPullParser.nextText());
                                } else if ("moods".equals(xmlPullParser.getName())) {
                                    doctor.setMoods(xmlPullParser.nextText());
                                } else if ("skilled".equals(xmlPullParser.getName())) {
                                    doctor.setSkilled(xmlPullParser.nextText());
                                } else if ("satisfaction".equals(xmlPullParser.getName())) {
                                    doctor.setSatisfaction(xmlPullParser.nextText());
                                } else if ("attention".equals(xmlPullParser.getName())) {
                                    doctor.setAttention(xmlPullParser.nextText());
                                } else if ("image".equals(xmlPullParser.getName())) {
                                    // Image paths come back relative and are prefixed with the
                                    // service base path.
                                    doctor.setImage("http://203.0.113.10:8888/api_service/" + xmlPullParser.nextText());
                                } else if ("callPrice".equals(xmlPullParser.getName())) {
                                    doctor.setCallPrice(xmlPullParser.nextText());
                                } else if ("reservePrice".equals(xmlPullParser.getName())) {
                                    doctor.setReservePrice(xmlPullParser.nextText());
                                } else if ("hospitalRegion".equals(xmlPullParser.getName())) {
                                    String hospitalRegion = xmlPullParser.nextText();
                                    // A trailing 市 is stripped from the region, so 上海市 is stored
                                    // as 上海.
                                    if (hospitalRegion.endsWith("市")) {
                                        hospitalRegion = hospitalRegion.substring(0, hospitalRegion.length() - 1);
                                    }
                                    doctor.setHospitalRegion(hospitalRegion);
                                }
                                break;
                            case XmlPullParser.END_TAG: // 对应某元素的结束标签，能获取标签的名字
                                if ("doctorList".equals(xmlPullParser.getName())) {
                                    doctorData.add(doctor);
                                    doctor = null;
                                }
                                break;
                            default:
                                break;
                        }
                        type = xmlPullParser.next();
                    }
                    //在子线程中发送消息
                    new Thread() {
                        // Posting from a new thread only moves the send off this callback; handler
                        // still handles 291 on the main thread.
                        public void run() {
                            Message msg = new Message();
                            msg.what = 291;
                            handler.sendMessage(msg);
                        }
                    }.start();
                } catch (XmlPullParserException e) {
                    // A malformed document shows the retry view; doctors parsed before the error
                    // stay in doctorData, but message 291 is not sent.
                    e.printStackTrace();
                    showRequestErrorToast(null);
                } catch (IOException e) {
                    e.printStackTrace();
                    showRequestErrorToast(null);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showRequestErrorToast(error);
            }
        };

        // The request hands the reply to listener as an XmlPullParser, or hands a VolleyError to
        // errorListener.
        xmlGetRequest = new XmlGetRequest(url, listener, errorListener);
        mqueue.add(xmlGetRequest);
        return doctorData;
    }

    /**
     * Listens for the action string 刷新电话列表 and reloads the list with the current filters;
     * onDestroy unregisters the receiver.
     */
    public void registerBoradcastReceiver() {
        //注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("刷新电话列表");
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("刷新电话列表")) {
                    // updateDoctorList rereads Id itself with an empty default, so this value is
                    // replaced before any request uses it.
                    userId = sp.getString("Id", null);
                    updateDoctorList(url);
                }
            }
        };
        //注册广播接收者
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
