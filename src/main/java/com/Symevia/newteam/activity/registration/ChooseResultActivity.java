/*
 * Shows the registration slots for the date passed in by intent and steps that date one day back
 * or forward. It also opens a map route when the map app's package is present, and lists
 * recommended hospitals in a bottom dialog. initView fills the date and weekday labels and
 * attaches the doctor-list adapter. initData then sends two Volley GETs whose callbacks clear and
 * refill the shared lists and notify adapters. Date steps parse the label, shift it by one day in
 * milliseconds, and write back the date and the weekday that getWeekByDateStr stores in week. Each
 * dialog() call wraps the recommendation list in a fresh adapter.
 */
package com.Symevia.newteam.activity.registration;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.regist.ChooseResultAdapter;
import com.Symevia.newteam.adapter.regist.ChooseTuijianAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.registratbean.ChooseResultBean;
import com.Symevia.newteam.bean.registratbean.TuijianHospitalBean;
import com.Symevia.newteam.utils.DateUtils;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择号源结果
 */
public class ChooseResultActivity extends NewBaseAct {
  @BindView(R.id.tv_chooseadd) TextView tv_chooseadd;
  @BindView(R.id.tv_textview_data) TextView tv_textview_data;
  @BindView(R.id.tv_textview_week) TextView tv_textview_week;
  @BindView(R.id.recy_edoctorlist) RecyclerView recy_edoctorlist;
  @BindView(R.id.tv_chooseresult_local) TextView tv_chooseresult_local;
  private Dialog dialog;
  private List<ChooseResultBean> chooseResultBeanList;
  private Map<String, String> chooseresultMap;
  /**
   * Millisecond values from the last date step: timea and timeb for the forward step, timed and
   * timee for the backward one.
   */
  private Long timea, timeb, timed, timee;
  private Gson mGson;
  private ChooseResultAdapter chooseResultAdapter;
  private Map<String, String> tuijianMap;
  /**
   * Shared by getTuijianHospital, which clears and refills it, and by every adapter that dialog()
   * creates over it.
   */
  private List<TuijianHospitalBean> tuijianHospitalBeanlist;
  private ChooseTuijianAdapter chooseTuijianAdapter;
  private LinearLayoutManager linearLayoutManager;
  private LinearLayoutManager linearLayoutManager1;
  /**
   * Weekday label written by getWeekByDateStr and read right after it in OnClick; starts empty.
   */
  private String week = "";

  @Override
  protected int setLayout() {
    return R.layout.activity_chooseresult;
  }

  //获取textview显示,初始化
  @Override public void initView() {
    super.initView();
    mGson = new Gson();
    Intent intent = getIntent();
    if (intent != null) {
      // The date extra has to be yyyy-MM-dd, because the date-step buttons parse this label with
      // that pattern and getWeekByDateStr slices it by fixed positions.
      tv_textview_data.setText(intent.getStringExtra("tv_hospital_data"));
      tv_textview_week.setText(intent.getStringExtra("tv_hospital_week"));
      chooseResultBeanList = new ArrayList<>();
      tuijianHospitalBeanlist = new ArrayList<>();
      chooseresultMap = new HashMap<>();
      tuijianMap = new HashMap<>();
      chooseResultAdapter = new ChooseResultAdapter(this, chooseResultBeanList);
      linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
      recy_edoctorlist.setAdapter(chooseResultAdapter);
      recy_edoctorlist.setLayoutManager(linearLayoutManager);
    }
  }

  //加载数据
  @Override public void initData() {
    super.initData();
    getChooseResult();
    // This request can answer before dialog() has created chooseTuijianAdapter.
    // The list is then filled without a notify, and the dialog later shows those rows.
    getTuijianHospital();
  }

  @OnClick({ R.id.iv_choose_goback, R.id.tv_choosemul, R.id.tv_chooseadd, R.id.rel_chooseresult,
      R.id.tv_chooseresult_local }) public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.iv_choose_goback:
        //返回
        finish();
        break;
      //百度地图
      case R.id.tv_chooseresult_local:
        // Intent.getIntent parses a fixed intent: URI naming the map app's package and a driving
        // route; malformed syntax lands in the URISyntaxException catch.
        Intent intent = null;
        try {
          intent = Intent.getIntent(
              "intent://map/direction?origin=latlng:34.264642646862,"
                  + "108.95108518068|name:您当前位置&destination=大雁塔&mode"
                  + "=driving&" + "region=西安&referer=Autohome" + "|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
          // The activity is started only if the package's data directory exists; otherwise only a
          // toast and a log line appear.
          if (isInstallByread("com.baidu.BaiduMap")) {
            XToastUtils.showLong("百度地图客户端已经安装");
            startActivity(intent);
            ELogUtil.elog_error("百度地图客户端已经安装");
          } else {
            XToastUtils.showLong("没有安装百度地图客户端");
            ELogUtil.elog_error("没有安装百度地图客户端");
          }
        } catch (URISyntaxException e) {
          e.printStackTrace();
        }
        break;
      //-时间
      case R.id.tv_choosemul:
        timed =
            DateUtils.dateStringToLong(tv_textview_data.getText().toString(), "yyyy-MM-dd");
        // Subtracts one day as 86,400,000 ms, e.g. a label of 2017-07-30 becomes 2017-07-29; the
        // lists are not reloaded for the new date.
        timee = (Long) (timed - 86400000);
        String timef = DateUtils.longToDateString(timee, "yyyy-MM-dd");
        // Called for its side effect of setting week, which the label update two lines below
        // reads; its return value is ignored.
        getWeekByDateStr(timef);
        tv_textview_data.setText(timef);
        tv_textview_week.setText(week);
        break;
      //+时间
      case R.id.tv_chooseadd:
        timea =
            DateUtils.dateStringToLong(tv_textview_data.getText().toString(), "yyyy-MM-dd");
        // Adds one day in milliseconds, e.g. 2017-07-31 becomes 2017-08-01.
        timeb = (Long) (timea + 86400000);
        String timec = DateUtils.longToDateString(timeb, "yyyy-MM-dd");
        getWeekByDateStr(timec);
        tv_textview_data.setText(timec);
        tv_textview_week.setText(week);
        break;
      //推荐医院
      case R.id.rel_chooseresult:
        // Sends a fresh recommendation request and opens the dialog at once. The dialog first
        // shows whatever the list holds and updates when the response arrives.
        getTuijianHospital();
        dialog();
        break;
      default:
        break;
    }
  }

  /**
   * 功能：判断传入包名的APP在手机上是否有安装
   * <p>
   * 参数：APP包名
   * <p>
   * 返回：true为安装
   */
  private boolean isInstallByread(String packageName) {
    //得到app对应于包名的路径
    return new File("/data/data/" + packageName).exists();
  }

  /**
   * 根据日期算星期几
   *
   * @param strDate YYYY-MM-DD格式的日期
   */
  public String getWeekByDateStr(String strDate) {
    // Fixed positions assume yyyy-MM-dd. For 2017-07-30, characters 0-3 give 2017, 5-6 give 7 and
    // 8-9 give 30. A shorter string throws StringIndexOutOfBoundsException, and non-digits throw
    // NumberFormatException.
    int year = Integer.parseInt(strDate.substring(0, 4));
    int month = Integer.parseInt(strDate.substring(5, 7));
    int day = Integer.parseInt(strDate.substring(8, 10));
    // The calendar starts at the current time; only year, month and day are replaced, which is
    // enough to get the weekday.
    Calendar c = Calendar.getInstance();
    c.set(Calendar.YEAR, year);
    // Calendar months count from 0, so July (7) is stored as 6.
    c.set(Calendar.MONTH, month - 1);
    c.set(Calendar.DAY_OF_MONTH, day);
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; 2017-07-30 gives 1, so week becomes
    // 周日.
    int weekIndex = c.get(Calendar.DAY_OF_WEEK);
    switch (weekIndex) {
      case 1:
        week = "周日";
        break;
      case 2:
        week = "周一";
        break;
      case 3:
        week = "周二";
        break;
      case 4:
        week = "周三";
        break;
      case 5:
        week = "周四";
        break;
      case 6:
        week = "周五";
        break;
      case 7:
        week = "周六";
        break;
      default:
        break;
    }
    // The result is both returned and left in the week field.
    return week;
  }

  /*
 * 推荐dialog
 */
  private void dialog() {
    View view = View.inflate(this, R.layout.dialog_tujian_hospital, null);
    // A new dialog and adapter are built on each call; the dialog field keeps only the latest.
    dialog = new Dialog(this, R.style.dialog_doctor_style);
    dialog.setContentView(view);
    dialog.setCanceledOnTouchOutside(true);
    Window windowDialog = dialog.getWindow();
    // Zero decor padding plus a MATCH_PARENT width lets the dialog span the full screen width at
    // the bottom.
    windowDialog.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = windowDialog.getAttributes();
    getResources().getDisplayMetrics();
    lp.gravity = Gravity.BOTTOM;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    windowDialog.setAttributes(lp);
    final RecyclerView rel_choose_tuijian = (RecyclerView) view.findViewById(R.id.rel_choose_tuijian);
    LinearLayout ll_tujian = (LinearLayout) view.findViewById(R.id.ll_tujian);
    // Wraps the shared tuijianHospitalBeanlist, so rows already loaded appear at once and later
    // responses notify this adapter through the field.
    chooseTuijianAdapter = new ChooseTuijianAdapter(tuijianHospitalBeanlist);
    linearLayoutManager1 = new LinearLayoutManager(MyApplication.sContext);
    rel_choose_tuijian.setAdapter(chooseTuijianAdapter);
    rel_choose_tuijian.setLayoutManager(linearLayoutManager1);
    dialog.show();
    // Tapping ll_tujian dismisses whichever dialog the field holds at that moment.
    ll_tujian.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }

  //ListView区域加载
  private void getChooseResult() {
    // Query values are fixed here, so the request ignores the date shown on screen.
    chooseresultMap.put("sid", "123");
    chooseresultMap.put("hospitalId", "27e48616c057fec700f2818dd0201992");
    chooseresultMap.put("departmentId", "11786e16c057feca007850d7f40b3b24");
    chooseresultMap.put("sourceDate", "2017-07-30");
    chooseresultMap.put("sourceTime", "am");
    chooseresultMap.put("outpatientType", "");
    chooseresultMap.put("doctorDuty", "");
    String str = AlipayCore.createLinkString(chooseresultMap);
    String chooseresultUrl = AppConfig.UESR_EDOCTORNUMBER + str;
    HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
    StringForRequest sq =
        new StringForRequest(Request.Method.GET, chooseresultUrl, new Response.Listener<String>
            () {
          @Override public void onResponse(String response) {
            ELogUtil.elog_error("医院号源情况：" + response);
            try {
              Type type = new TypeToken<List<ChooseResultBean>>() {
              }.getType();
              List<ChooseResultBean> parsed = mGson.fromJson(response, type);
              // Gson yields null for an empty body; throwing routes that to the catch, which shows
              // a toast and keeps the previous rows.
              if (parsed == null) {
                throw new IllegalStateException("empty response");
              }
              if (chooseResultBeanList != null) {
                //清空数据再添加数据
                chooseResultBeanList.clear();
                chooseResultBeanList.addAll(parsed);
                ELogUtil.elog_error("医院号源情况" + chooseResultBeanList.size());
                chooseResultAdapter.notifyDataSetChanged();
              }
            } catch (Exception e) {
              e.printStackTrace();
              XToastUtils.showLong("数据解析失败");
            }
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            NetErrorHint.showNetError(MyApplication.sContext, error);
          }
        });
    httpByVolley.addToRequestQueue(sq);
  }

  //dialog区域加载
  private void getTuijianHospital() {
    // The map is a field, so repeated calls from initData and the dialog row overwrite the same
    // keys with the same fixed values.
    tuijianMap.put("sid", "123");
    tuijianMap.put("sourceDate", "2017-02-21");
    tuijianMap.put("departmentId", "11786e16c057feca007850d7f40b3b24");
    tuijianMap.put("sourceTime", "am");
    tuijianMap.put("outpatientType", "");
    tuijianMap.put("doctorDuty", "");
    //Map转链接
    String str = AlipayCore.createLinkString(tuijianMap);
    String tuijianUrl = AppConfig.UESR_TUIJIANHOSPITAL + str;
    HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
    StringForRequest sq =
        new StringForRequest(Request.Method.GET, tuijianUrl, new Response.Listener<String>
            () {
          @Override public void onResponse(String response) {
            ELogUtil.elog_error("推荐医院信息：" + response);
            try {
              Type type = new TypeToken<List<TuijianHospitalBean>>() {
              }.getType();
              List<TuijianHospitalBean> parsed = mGson.fromJson(response, type);
              // As in getChooseResult, a null parse goes to the toast and the old list is kept.
              if (parsed == null) {
                throw new IllegalStateException("empty response");
              }
              if (tuijianHospitalBeanlist != null) {
                //清空数据再添加数据
                tuijianHospitalBeanlist.clear();
                tuijianHospitalBeanlist.addAll(parsed);
                ELogUtil.elog_error("推荐医院的个数" + tuijianHospitalBeanlist.size());
                // chooseTuijianAdapter stays null until dialog() runs, which then shows the list.
                if (chooseTuijianAdapter != null) {
                  chooseTuijianAdapter.notifyDataSetChanged();
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
              XToastUtils.showLong("数据解析失败");
            }
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            NetErrorHint.showNetError(MyApplication.sContext, error);
          }
        });
    // Each call queues a separate request, and each response clears and refills the list in
    // whatever order the responses arrive.
    httpByVolley.addToRequestQueue(sq);
  }
}
