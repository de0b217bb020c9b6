/*
 * Shows the bookable registration sources for one hospital department, date and time period, and
 * above them the user's recent appointments, each with a distance. initView reads the intent
 * extras, creates the lists and request maps, and registers a broadcast receiver. initData, which
 * relies on those objects, needs location permission. With it, initData starts the location
 * service, computes the hospital distance, requests the appointment list, builds both adapters and
 * requests page one of the sources. initEvent wires pull to refresh and scroll paging, and the
 * previous and next day buttons reload the list for the new date.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.activity.LocationService;
import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.baiduditu.BaiduDiTu_activity;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.ChooseResultAdapter;
import com.Symevia.activity.newteam.adapter.regist.TheappointmentAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ErrorBean;
import com.Symevia.activity.newteam.bean.registratbean.ChooseResultBean;
import com.Symevia.activity.newteam.bean.registratbean.SubscribeBean;
import com.Symevia.activity.newteam.utils.DateUtils;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.Symevia.activity.newteam.utils.ELogUtil.elog_error;

/*时钟挂号*/
public class ChooseResultActivity extends NewBaseAct {
    /**
     * Action string that MessageReceiver listens for; a broadcast carrying it makes the activity
     * rerun initData.
     */
    public static final String CHOOSERESULT_DATAS = "HomeMainActivity_action_login";
    @BindView(R.id.tv_choose_hospital_name)
    TextView tv_choose_hospital_name;
    @BindView(R.id.iv_choose_tuijian)
    ImageView iv_choose_tuijian;
    @BindView(R.id.ll_chooseresult)
    LinearLayout ll_chooseresult;
    @BindView(R.id.tv_textview_week)
    TextView tv_textview_week;
    @BindView(R.id.tv_textview_data)
    TextView tv_textview_data;
    @BindView(R.id.tv_chooseresult_local)
    TextView tv_chooseresult_local;
    @BindView(R.id.tv_chooseadd)
    TextView tv_chooseadd;
    @BindView(R.id.recy_item_regist)
    RecyclerView recy_item_regist;
    @BindView(R.id.recy_edoctorlist)
    RecyclerView recy_edoctorlist;
    @BindView(R.id.swipe_chooseresult)
    SwipeRefreshLayout swipe_chooseresult;
    /**
     * Text of the week label, taken from the intent extra and shown as the screen opens.
     */
    private String tv_week;
    private String tv_time;
    private String tv_hospital_up;
    private String hospitalname;
    private String hospitalgradle;
    private String hospitallocal;
    private String hospitalroomname;
    private String hospitalroomid;
    private String hospitalid;
    private String hospitalnew;
    private String hospital;
    /**
     * Source rows shown by chooseResultAdapter; page one replaces the contents and later pages
     * append to them.
     */
    private List<ChooseResultBean> chooseResultBeanList;
    private List<SubscribeBean> yuyuedatalist;
    private Gson mGson;
    /**
     * chooseresultMap is reused for every source request; each call overwrites the same keys
     * before the map becomes the query string.
     */
    private Map<String, String> chooseresultMap;
    private Map<String, String> subscribeMap;
    private Map<String, String> tuijianMap;
    /**
     * Pages start at 1. The number rises only through scroll loading and goes back to 1 when the
     * date changes or on pull to refresh.
     */
    private int pageNum = 1;
    /**
     * Rows per page; a later page asks for exactly this many.
     */
    private int pageSize = 10;
    private ChooseResultAdapter chooseResultAdapter;
    private TheappointmentAdapter theappointmentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager1;
    /**
     * Position of the last visible source row, read when scrolling stops to decide whether to load
     * the next page.
     */
    private int mLastVisibleItem = 0;
    /**
     * True while the appointment list is visible; ll_chooseresult toggles it together with the
     * arrow image.
     */
    private boolean isflag = true;
    private String longitude;
    private String latitude;
    private String oldRegistrationId;
    private String distance;
    private MessageReceiver mMessageReceiver;
    private String hospitaladdress;
    private String hospitalcityname;
    /**
     * Millisecond values used while moving the shown date one day forward (timea, timeb) or back
     * (timed, timee).
     */
    private Long timea;
    private Long timeb;
    private Long timed;
    private Long timee;
    private String myId;
    private ErrorBean errorBean;
    private SubscribeBean subscribeBean;
    private Double userLongitude;
    private String checkRealName;
    /**
     * Request code that onRequestPermissionsResult matches; LOCATION_RESULT_CODE is the result set
     * when the user leaves for the settings screen.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 111;
    public static final int LOCATION_RESULT_CODE = 123;
    private String hosLongitudeText;
    private String hosLatitudeText;
    private Double userLatitude;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chooseresult;
    }

    @Override
    public void initData() {
        // With permission, everything below loads; without it, nothing loads until
        // onRequestPermissionsResult starts the location service and its callback reruns this
        // method.
        super.initData();
        //检查是否有定位权限
        if (PackageManager.PERMISSION_GRANTED
                == ActivityCompat.checkSelfPermission
                (this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //如果有定位权限则启动定位
            startService(new Intent(MyApplication.getInstance(), LocationService.class));
            // Runs when either coordinate extra is non-empty, and then parses both. The user point
            // comes from the intent extras and the hospital point from MyApplication.
            // userLongitude and userLatitude are set here and later feed the adapter and the map
            // link.
            if (!StringUtils.isEmpty(longitude) || !StringUtils.isEmpty(latitude)) {
                userLongitude = Double.valueOf(longitude);
                userLatitude = Double.valueOf(latitude);
                hosLongitudeText = String.valueOf(MyApplication.hos_longitude);
                hosLatitudeText = String.valueOf(MyApplication.hos_latitude);
                getHospitalDistance(MyApplication.hos_longitude, MyApplication.hos_latitude);
            }
            // The user id must be read before getSubscribeData, which puts it into the appointment
            // request.
            SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
            myId = sp.getString("Id", null);//用户ID
            getSubscribeData();
            checkRealName = sp.getString("checkRealName", null);
            ELogUtil.elog_error("账号是否实名制" + checkRealName);
            // distance and the user coordinates are passed as values here, so the distance
            // calculation above has to run first.
            chooseResultAdapter = new ChooseResultAdapter(ChooseResultActivity.this, chooseResultBeanList,
                    hospitalname, hospitalgradle, hospitallocal, hospitalroomname, tv_hospital_up,
                    distance, hospitalcityname, oldRegistrationId, checkRealName, hospitalid,hospitaladdress,userLongitude,userLatitude,longitude,latitude);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

            theappointmentAdapter = new TheappointmentAdapter(ChooseResultActivity.this,
                    yuyuedatalist);
            linearLayoutManager1 = new LinearLayoutManager(MyApplication.sContext);

            recy_item_regist.setAdapter(theappointmentAdapter);
            recy_item_regist.setLayoutManager(linearLayoutManager1);
            recy_edoctorlist.setAdapter(chooseResultAdapter);
            recy_edoctorlist.setLayoutManager(linearLayoutManager);
            // Requests the first page for the date currently in tv_textview_data, which initView
            // filled from the intent and the day buttons may have moved.
            getChooseResult(tv_textview_data.getText().toString(), pageNum); //选择号源
        } else {
            //否则申请定位权限
            ActivityCompat.requestPermissions(ChooseResultActivity.this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Formats the distance from the hospital point (the arguments) to the user point (the fields)
     * and shows it in the location label.
     */
    public void getHospitalDistance(double longitude, double latitude) {
        distance = Utils.formatDistance(longitude, latitude, userLongitude, userLatitude);
        tv_chooseresult_local.setText(distance);
    }

    /*获取数据*/
    private void getChooseResult(String time, final int pagenumber) {
        chooseresultMap.put("sid", "123");
        chooseresultMap.put("hospitalId", hospitalid);
        chooseresultMap.put("departmentId", hospitalroomid);
        chooseresultMap.put("sourceDate", time);
        chooseresultMap.put("sourceTime", tv_hospital_up);
        chooseresultMap.put("outpatientType", hospital);
        chooseresultMap.put("type", type);
        chooseresultMap.put("pageNum", String.valueOf(pagenumber));
        // Every shown caller passes pageNum itself, so on page one pageSize*pageNum is 10*1 = 10.
        // For page 3 the query carries pageNum "3" and pageSize "10".
        if (pagenumber == 1) {
            chooseresultMap.put("pageSize", String.valueOf(pageSize * pageNum));//默认每页大小为 10条。
        } else if (pagenumber>1){
            chooseresultMap.put("pageSize",String.valueOf(pageSize));//默认每页大小为 10条。
        }
        // The map's entries become a parameter string that is appended directly to the endpoint.
        String param = AlipayCore.createLinkString(chooseresultMap);
        String url = AppConfig.UESR_EDOCTORNUMBER + param;
        elog_error("获取号源列表的网址：" + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                elog_error("号源列表内容：" + response);
                // Any body with the substring "error" is parsed as ErrorBean and the list is left
                // as it was; the refresh spinner still closes.
                if (response.contains("error")) {
                    errorBean = mGson.fromJson(response, ErrorBean.class);
                    XToastUtils.showLong(errorBean.getError());
                    chooseResultAdapter.notifyDataSetChanged();
                    closeRefresh();//关闭下拉刷新功能
                    return;
                }
                try {
                    Type listType = new TypeToken<List<ChooseResultBean>>() {
                    }.getType();
                    // The response is parsed again for each use; only a non-null, non-empty list
                    // takes this branch.
                    if (mGson.fromJson(response, listType) != null && ((Collection) mGson.fromJson(response, listType)).size() > 0) {
                        if (pagenumber == 1) {
                            chooseResultBeanList.clear();
                            chooseResultBeanList.addAll(mGson.fromJson(response, listType));
                            // Rows on page 1 (another date) lift status 2, so later pages load
                            // again.
                            chooseResultAdapter.setmStatus(1);
                            chooseResultAdapter.notifyDataSetChanged();
                        } else if (pagenumber > 1) {
                            chooseResultBeanList.addAll(mGson.fromJson(response, listType));
                            chooseResultAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // pageSize*pageNum equals pageSize only when pageNum is 1, so an empty
                        // first page clears old rows, and a day with no sources shows none. An
                        // empty later page keeps the rows already loaded.
                        if (pagenumber == 1&&pageSize*pageNum==pageSize) {
                            chooseResultBeanList.clear();
                        }
                        // 2：没有更多数据
                        chooseResultAdapter.setmStatus(2);
                    }
                    // The finally block closes the spinner and the loading dialog whether parsing
                    // succeeded or threw.
                    chooseResultAdapter.notifyDataSetChanged();//刷新适配器
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.showLong("数据解析失败");
                } finally {
                    closeRefresh();//关闭下拉刷新功能
                    LoadingDialog.cancelDialogForLoading();//取消加载
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                closeRefresh();//关闭下拉刷新功能
                // A failed later page is asked for again by the next load.
                if (pagenumber > 1 && pagenumber == pageNum) {
                    pageNum--;
                }
            }
        }));
    }

    /*获取预约数据*/
    private void getSubscribeData() {
        subscribeMap.put("sid", "123");
        subscribeMap.put("userId", myId);
        String param = AlipayCore.createLinkString(subscribeMap);
        String url = AppConfig.UESR_USEINGRECORD + param;

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                elog_error("近期预约信息：" + response);
                try {
                    Type listType = new TypeToken<List<SubscribeBean>>() {
                    }.getType();
                    if (null != yuyuedatalist) {
                        yuyuedatalist.clear();
                        // If Gson returns null, addAll throws and the catch refreshes the adapter
                        // with the now empty list.
                        yuyuedatalist.addAll(mGson.fromJson(response, listType));
                        elog_error("近期预约信息数量" + yuyuedatalist.size());
                        // Distances run from the hospital point in MyApplication to each
                        // appointment's own coordinates.
                        getTimeDataDistance(MyApplication.hos_longitude, MyApplication.hos_latitude);
                        theappointmentAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    theappointmentAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }

    /*距离*/
    private void getTimeDataDistance(double longitude, double latitude) {
        // An empty response list leaves nothing to compute.
        if (yuyuedatalist.isEmpty()) {
            return;
        }
        for (SubscribeBean bean : yuyuedatalist) {
            // Double.valueOf throws on a null or malformed coordinate. The caller's catch then
            // notifies the adapter with the list as filled.
            String distance = Utils.formatDistance(longitude, latitude, Double.valueOf(bean.getLongitude()), Double.valueOf(bean.getLatitude()));
            bean.setDistance(distance);
        }
    }

    /**
     * 关闭下拉刷新功能
     */
    private void closeRefresh() {
        // The spinner stays on for two seconds after each response; the null check guards the
        // delayed run.
        swipe_chooseresult.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != swipe_chooseresult) {
                    swipe_chooseresult.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swipe_chooseresult.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reruns all of initData. It restarts the location service,
                // refetches both lists, and builds new adapters and layout managers. pageNum is
                // reset to 1 first, so the list request reloads the first page.
                pageNum = 1;
                initData();
            }
        });
        recy_edoctorlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is decided only when scrolling stops, not on each scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // When the layout reports exactly two items, the adapter is set to status 2
                    // and no request is sent.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (null != chooseResultAdapter) {
                            // 2：没有更多数据
                            chooseResultAdapter.updateLoadStatus(2);
                        }
                        return;
                    } else if (mLastVisibleItem + 1 == linearLayoutManager.getItemCount()) {
                        if (null != chooseResultAdapter &&
                                chooseResultAdapter.getmStatus() != 2) {
                            // 0：正在加载更多
                            chooseResultAdapter.updateLoadStatus(0);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // pageNum is raised only inside the delayed run, so the
                                    // request and the counter stay equal; the error listener
                                    // relies on that to step back.
                                    pageNum++;
                                    getChooseResult(tv_textview_data.getText().toString(), pageNum);//选择号源
                                }
                            }, 500);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        registerMessageReceivers();
        mGson = new Gson();
        yuyuedatalist = new ArrayList<>();
        Intent intent = getIntent();
        // With no intent the method returns here, before the source list and the request maps are
        // created.
        if (intent == null) {
            return;
        }
        tv_time = intent.getStringExtra("tv_hospital_data");
        tv_week = intent.getStringExtra("tv_hospital_week");
        hospitalname = intent.getStringExtra("tv_hospital_name");
        hospitalid = intent.getStringExtra("hospitalid");
        elog_error("医院id：" + hospitalid);
        hospitalgradle = intent.getStringExtra("tv_hospital_gradle");
        hospitallocal = intent.getStringExtra("tv_hospital_local");
        hospitalroomname = intent.getStringExtra("tv_booking_room");
        hospitalroomid = intent.getStringExtra("hospitalroomid");
        tv_hospital_up = intent.getStringExtra("tv_hospital_up");
        hospitalcityname = intent.getStringExtra("hospitalcityname");
        longitude = intent.getStringExtra("longitude");
        latitude = intent.getStringExtra("latitude");
        oldRegistrationId = intent.getStringExtra("oldRegistrationId");
        hospitaladdress = intent.getStringExtra("hospitaladdress");
        type = intent.getStringExtra("type");

        hospitalnew = intent.getStringExtra("hospitalnew");
        // Each "null" in the extra becomes a comma, so "1null2" is sent as outpatientType "1,2".
        hospital = hospitalnew.replace("null", ",");
        elog_error("tv_time:" + tv_time);
        elog_error("tv_week:" + tv_week);
        elog_error("hospitalname:" + hospitalname);
        elog_error("hospitalid:" + hospitalid);
        elog_error("hospitalgradle:" + hospitalgradle);
        elog_error("hospitallocal:" + hospitallocal);
        elog_error("hospitalroomname:" + hospitalroomname);
        elog_error("hospitalroomid:" + hospitalroomid);
        elog_error("tv_hospital_up:" + tv_hospital_up);
        elog_error("hospitalcityname:" + hospitalcityname);
        elog_error("subscribeMap:" + longitude);
        elog_error("latitude:" + latitude);
        elog_error("oldRegistrationId:" + oldRegistrationId);
        elog_error("hospitaladdress:" + hospitaladdress);
        elog_error("hospitalnew:" + hospitalnew);
        tv_textview_week.setText(tv_week);
        // The date text set here is what every source request and both day buttons read, and the
        // day buttons parse it as yyyy-MM-dd.
        tv_textview_data.setText(tv_time);
        chooseResultBeanList = new ArrayList<>();
        chooseresultMap = new HashMap<>();
        subscribeMap = new HashMap<>();
    }

    @OnClick({R.id.iv_choose_goback, R.id.ll_chooseresult,
            R.id.tv_chooseadd, R.id.tv_choosemul, R.id.tv_chooseresult_local})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_goback:
                finish();
                break;
            case R.id.ll_chooseresult:
                // Hides or shows the appointment list and swaps the arrow image, flipping isflag
                // each time.
                if (isflag) {
                    isflag = false;
                    iv_choose_tuijian.setBackgroundResource(R.drawable.btn_guan_version);
                    recy_item_regist.setVisibility(View.INVISIBLE);
                } else {
                    isflag = true;
                    iv_choose_tuijian.setBackgroundResource(R.drawable.btn_he_version);
                    recy_item_regist.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_chooseadd:
                // One day, 24*60*60*1000 = 86,400,000 ms, is added to the parsed date. The result
                // is formatted back to yyyy-MM-dd, shown with its weekday and used for the new
                // request.
                timea = DateUtils.dateStringToLong(tv_textview_data.getText().toString(), "yyyy-MM-dd");
                timeb = timea + 24 * 60 * 60 * 1000;

                String timec = DateUtils.longToDateString(timeb, "yyyy-MM-dd");

                elog_error("timec:" + timec);
                tv_textview_data.setText(timec);
                tv_textview_week.setText(DateUtils.getWeek(timec));
                pageNum = 1;
                // Before permission there is no adapter, so only the labels change, and the new
                // date is used when initData runs.
                if (chooseResultAdapter == null) {
                    break;
                }
                // A fresh layout manager starts the list at the top. The field is reassigned too,
                // so the scroll listener keeps reading the manager in use.
                linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
                recy_edoctorlist.setLayoutManager(linearLayoutManager);
                chooseResultBeanList.clear();
                chooseResultAdapter.notifyDataSetChanged();
                getChooseResult(tv_textview_data.getText().toString(), pageNum);
                break;
            case R.id.tv_choosemul:
                // Same as the next day button but subtracts one day; the current layout manager is
                // kept.
                timed = DateUtils.dateStringToLong(tv_textview_data.getText().toString(), "yyyy-MM-dd");
                timee = timed - 24 * 60 * 60 * 1000;
                String timef = DateUtils.longToDateString(timee, "yyyy-MM-dd");
                pageNum = 1;
                tv_textview_data.setText(timef);
                tv_textview_week.setText(DateUtils.getWeek(timef));
                if (chooseResultAdapter == null) {
                    break;
                }
                chooseResultBeanList.clear();
                chooseResultAdapter.notifyDataSetChanged();
                getChooseResult(tv_textview_data.getText().toString(), pageNum);
                break;
            case R.id.tv_chooseresult_local:
                // Opens the hospital address in the Baidu Map app at the user coordinates parsed
                // in initData, with traffic shown.
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/marker?location=" +
                        userLatitude + "," + userLongitude + "&title=" +
                        Uri.encode(hospitaladdress) + "&content=" + "" + "&traffic=on"));
                // If the app is not detected, the in-app map screen gets the raw coordinate
                // strings from the intent and the address.
                if (isInstallByread("com.baidu.BaiduMap")) {
                    startActivity(intent);
                    elog_error("百度地图客户端已经安装");
                } else {
                    Intent intent1 = new Intent(ChooseResultActivity.this,
                            BaiduDiTu_activity.class);
                    intent1.putExtra("longitude", longitude);
                    intent1.putExtra("latitude", latitude);
                    intent1.putExtra("hospitalname", hospitaladdress);
                    startActivity(intent1);
                }
                break;
        }
    }

    @SuppressLint("SdCardPath")
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerMessageReceivers called from initView.
        unregisterReceiver(mMessageReceiver);
    }

    /**
     * 申请定位权限结果返回.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since only one permission is requested.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // On denial, "去开启" opens the settings screen, sets LOCATION_RESULT_CODE and closes
                // this screen; "取消" only closes the dialog and leaves the screen unloaded.
                new AlertDialog.Builder(this)
                        .setTitle("开启定位权限")
                        .setMessage("请开启应用管理中开启E号通的定位权限")
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getAppDetailSettingIntent(ChooseResultActivity.this);
                                dialog.dismiss();
                                ChooseResultActivity.this.setResult(LOCATION_RESULT_CODE);
                                ChooseResultActivity.this.finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            } else {
                // The callback is set before the service starts, so initData runs once the
                // location service reports done.
                LocationService.setCallback(new com.Symevia.activity.callback.Callback() {
                    @Override
                    public void done() {
                        initData();
                    }
                });
                startService(new Intent(MyApplication.getInstance(), LocationService.class));
            }
        }
    }

    /**
     * 返回应用的详情界面
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) { /* 8 to API 2.2*/
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        startActivity(intent);
    }

    /**
     * 注册广播接收器，收到广播后重新加载数据
     */
    public void registerMessageReceivers() {

        mMessageReceiver = new MessageReceiver();

        IntentFilter filter = new IntentFilter();
        // The filter takes the highest system priority for the action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(CHOOSERESULT_DATAS);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Reloads the screen when a CHOOSERESULT_DATAS broadcast arrives.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (CHOOSERESULT_DATAS.equals(intent.getAction())) {
                initData();
                // initData builds both adapters together, so a non-null chooseResultAdapter means
                // theappointmentAdapter exists as well.
                if (chooseResultAdapter != null) {
                    chooseResultAdapter.notifyDataSetChanged();
                    theappointmentAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
