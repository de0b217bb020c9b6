/*
 * Screen where a hospital, department, date, half-day and outpatient category are chosen before a
 * registration search, and where recommended hospitals for the current choice are listed. Hospital
 * and department come back from picker screens through onActivityResult. The date comes back by
 * broadcast from the calendar screen to an inner receiver, which initView registers and onDestroy
 * unregisters. Choosing a department fetches the categories it offers and unlocks the matching
 * checkboxes; toggling a checkbox or switching am/pm re-queries recommended hospitals over Volley,
 * and picking a category in the category list fetches doctor titles. The confirm button passes the
 * collected values to ChooseResultActivity and closes this screen.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.BookingCataAdapter;
import com.Symevia.activity.newteam.adapter.regist.CheckSymeviaAdapter;
import com.Symevia.activity.newteam.adapter.regist.ChooseTuijianAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.HospitalDutyBean;
import com.Symevia.activity.newteam.bean.registratbean.HospitalEdocotorDataBean;
import com.Symevia.activity.newteam.bean.registratbean.TuijianHospitalBean;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the listener for the am/pm radio group. initEvent dereferences the adapters that
 * initView creates, so initView has to run first.
 */
public class BookingRegisterActivity extends NewBaseAct implements RadioGroup.OnCheckedChangeListener {

    /**
     * Used as request codes for the picker screens. onActivityResult branches on the result code,
     * so a picker has to finish with the same value as its result code for its data to be read.
     */
    public static final int BOOKING_HOSPITAL = 2;
    public static final int BOOKING_HOSPITALROOM = 3;
    public static final int BOOKING_NUMBER = 1;
    @BindView(R.id.rg_radiofroup1)
    RadioGroup rg_radiofroup1;
    @BindView(R.id.recy_bookingregister)
    RecyclerView recy_bookingregister;
    @BindView(R.id.cb_number_symevia)
    CheckBox cb_number_symevia;
    @BindView(R.id.cb_perfect_symevia)
    CheckBox cb_perfect_symevia;
    @BindView(R.id.cb_very_symevia)
    CheckBox cb_very_symevia;
    @BindView(R.id.tv_hospital_name)
    EditText tv_hospital_name;
    @BindView(R.id.tv_booking_room)
    TextView tv_booking_room;
    @BindView(R.id.tv_hospital_data)
    TextView tv_hospital_data;
    @BindView(R.id.tv_hospital_week)
    TextView tv_hospital_week;
    @BindView(R.id.tv_hospital_local)
    TextView tv_hospital_local;
    @BindView(R.id.tv_hospital_gradle)
    TextView tv_hospital_gradle;
    private BookingCataAdapter bookingCataAdapter;
    /**
     * Outpatient category names returned by the server for the chosen department. It is cleared
     * and refilled in place and never reassigned, and bookingCataAdapter was built over it.
     */
    private List<String> list;
    private String hospitalroomname = "";
    private LinearLayoutManager linearLayoutManager;
    private CheckSymeviaAdapter checkSymeviaAdapter;
    /**
     * Doctor titles returned by getDoctorZhicCheng. Like list, it is cleared and refilled in
     * place, and checkSymeviaAdapter was built over it.
     */
    private List<String> dutyList;
    private LinearLayoutManager gridLayoutManager;
    /**
     * The three category fields stay null until their checkbox is first toggled. Checking one sets
     * "0", "1" or "2", and unchecking sets ",".
     */
    private String texuliebie;
    private String specialleibie;
    private String normalleibie;
    private Receivcerhospitaltime receivcertime;
    /**
     * Broadcast action that Receivcerhospitaltime filters on. A date sent with any other action
     * string is ignored.
     */
    public static final String GETDATA_NUMBER = "com.Symevia.newteam.activity.registration.NewCalenderActivity";
    /**
     * Sent as sourceTime in each of the three server queries and passed to the result screen; it
     * starts as "am" and is changed only by the radio group.
     */
    private String amPm = "am";
    private String hospitalid;
    private String edoctordata;
    /**
     * Despite its name, this holds the title code from checkedoctor ("0" to "4", or ""). It is
     * sent as recy_checkedoctorid.
     */
    private String edoctorname;
    /**
     * Set by the department picker and reset to null whenever the hospital picker is opened,
     * because a department belongs to the previously chosen hospital.
     */
    private String hospitalroomid;
    private String hospitalname;
    private Map<String, String> map;
    private Map<String, String> getHospitalMap;
    /**
     * Category code from checkmenzhen, passed on as rel_bookling_registid and used as
     * outpatientType for the doctor-title query.
     */
    private String menzhenType;
    private HospitalDutyBean hospitalDutyBean;
    private Gson mGson = new Gson();
    private List<HospitalDutyBean> hospitalDutyBeanList;
    private HospitalEdocotorDataBean hospitalEdocotorDataBean;
    private Map<String, String> getHospitaledoctorMap;
    private ChooseTuijianAdapter chooseTuijianAdapter;
    private List<TuijianHospitalBean> tuijianHospitalBeanlist;
    private LinearLayoutManager tuijianLayoutManager;
    private String hospitalcityname;
    private String longitude;
    private String latitude;
    /**
     * Read from the launching intent; only the value "1" causes oldRegistrationId to be filled.
     */
    private String Exchangestatus;
    private String oldRegistrationId;
    private String hospital_gradle;
    private String hospital_local;
    private  String hospitaladdress;

    /**
     * The result screen opens only when a hospital, a department and at least one of the three
     * category fields are set; otherwise the first missing one is named in a toast.
     */
    private void checkChooseData() {
        if (StringUtils.isEmpty(tv_hospital_name.getText().toString())) {
            XToastUtils.showLong("请选择您要查询的医院或关键字");
        } else if (StringUtils.isEmpty(tv_booking_room.getText().toString())) {
            XToastUtils.showLong("请选择您要查询的科室");
        } else if (StringUtils.isEmpty(normalleibie) && StringUtils.isEmpty(specialleibie) && StringUtils.isEmpty(texuliebie)) {
            XToastUtils.showLong("请选择类别");

        } else {
            // The three category fields are joined in the fixed order normal, special, texu, so
            // the result screen can split them by position.
            String hospitalnew = normalleibie + "," + specialleibie + "," + texuliebie;
            Intent intent = new Intent(BookingRegisterActivity.this, ChooseResultActivity.class);
            intent.putExtra("tv_hospital_name", tv_hospital_name.getText().toString());
            intent.putExtra("hospitalid", hospitalid);

            intent.putExtra("tv_hospital_gradle", tv_hospital_gradle.getText().toString());
            intent.putExtra("tv_hospital_local", tv_hospital_local.getText().toString());

            intent.putExtra("tv_hospital_data", tv_hospital_data.getText().toString());
            intent.putExtra("tv_hospital_week", tv_hospital_week.getText().toString());
            intent.putExtra("tv_hospital_up", amPm);

            intent.putExtra("tv_booking_room", tv_booking_room.getText().toString());
            intent.putExtra("hospitalroomid", hospitalroomid);
            intent.putExtra("rel_bookling_regist", hospitalroomname);
            intent.putExtra("rel_bookling_registid", menzhenType);//门诊类别代码
            intent.putExtra("recy_checkedoctor", edoctordata);
            intent.putExtra("recy_checkedoctorid", edoctorname);
            intent.putExtra("hospitalcityname", hospitalcityname);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            intent.putExtra("oldRegistrationId", oldRegistrationId);//改号预约的流水号
            intent.putExtra("hospitalnew", hospitalnew);
            intent.putExtra("hospitaladdress", hospitaladdress);
            intent.putExtra("type", "0");
            startActivity(intent);
            // Closing this screen after starting the result screen means that going back from the
            // result screen does not land here.
            finish();
        }
    }

    //获取推荐医院
    private void getTuijianHospital() {
        // A fresh map is built on every call, while the other two queries reuse and overwrite
        // their maps.
        map = new HashMap<>();
        map.put("sid", "123");
        map.put("sourceDate", tv_hospital_data.getText().toString());
        map.put("departmentId", hospitalroomid);
        map.put("sourceTime", amPm);

        String normaltype = normalleibie + "," + specialleibie + "," + texuliebie;
        // Example: with only the first box checked, "0,null,null" becomes "0,,,,". After that box
        // is unchecked, ",,null,null" becomes ",,,,,".
        normaltype = normaltype.replace("null", ",");

        map.put("outpatientType", normaltype);
        map.put("hospitalId", hospitalid);
        // Distance and the query use the device location held in MyApplication, not the longitude
        // and latitude of the chosen hospital.
        map.put("longitude", String.valueOf(MyApplication.hos_longitude));
        map.put("latitude", String.valueOf(MyApplication.hos_latitude));
        String params = AlipayCore.createLinkString(map);
        String urlS = AppConfig.UESR_TUIJIANHOSPITAL + params;
        ELogUtil.elog_error("获取推荐医院的网址：" + urlS);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, urlS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("推荐医院数据：" + response);
                try {
                    Type type = new TypeToken<List<TuijianHospitalBean>>() {
                    }.getType();
                    if (tuijianHospitalBeanlist != null) {
                        // The list is cleared before parsing. If fromJson throws or returns null,
                        // so that addAll fails, the list stays empty and the catch block still
                        // refreshes the adapter, which then shows no hospitals.
                        tuijianHospitalBeanlist.clear();
                        tuijianHospitalBeanlist.addAll(mGson.<List<TuijianHospitalBean>>fromJson(response, type));
                        // Distances have to be filled in before the adapter is notified, so the
                        // rows show them on the first draw.
                        getTuijianHospitalDistance(MyApplication.hos_longitude, MyApplication.hos_latitude);
                        ELogUtil.elog_error("推荐医院的个数" + tuijianHospitalBeanlist.size());
                        chooseTuijianAdapter.notifyDataSetChanged();
                    }
                    chooseTuijianAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    chooseTuijianAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }

    /*
     * 计算的本地当前定位到目的点的距离
     * */
    private void getTuijianHospitalDistance(double hos_longitude, double hos_latitude) {
        // Each bean's longitude and latitude strings are parsed with Double.valueOf, so a
        // non-numeric value throws. That exception reaches the catch in getTuijianHospital's
        // response handler.
        if (tuijianHospitalBeanlist.isEmpty()) return;
        for (TuijianHospitalBean tuijishuju : tuijianHospitalBeanlist) {
            tuijishuju.setDistance(Utils.formatDistance(hos_longitude, hos_latitude, Double.valueOf(tuijishuju.getLongitude()), Double.valueOf(tuijishuju.getLatitude())));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookingregister;
    }

    //点击选择的是那种医生的级别
    public void checkedoctor(String edoctordata) {
        // Maps the five known title names to "0" to "4". Any other text gives "", and the result
        // overwrites edoctorname on every pick.
        edoctorname = edoctordata.equals("其他") ? "0"
                : edoctordata.equals("医师") ? "1"
                : edoctordata.equals("主治医师") ? "2"
                : edoctordata.equals("副主任医师") ? "3"
                : edoctordata.equals("主任医师") ? "4"
                : "";

    }

    //点击选择的门诊类别
    public void checkmenzhen(String hospitalroomname) {
        //hospitalroomname  显示在门诊类别的名字
        menzhenType = hospitalroomname.equals("普通门诊") ? "0"
                : hospitalroomname.equals("专家门诊") ? "1"
                : hospitalroomname.equals("特需门诊") ? "2" : "";
        ELogUtil.elog_error("门诊类别代码str1" + menzhenType);
        // Each category pick re-fetches doctor titles for that category. A name outside the three
        // known ones sends an empty outpatientType.
        getDoctorZhicCheng(menzhenType);
    }

    //获取医院实时门诊医生职称
    public void getDoctorZhicCheng(String menzhenType) {
        // The map is kept between calls; every key is put again here, so values from an earlier
        // query are replaced rather than mixed in.
        getHospitaledoctorMap.put("sid", "123");
        getHospitaledoctorMap.put("hospitalId", hospitalid);
        getHospitaledoctorMap.put("departmentId", hospitalroomid);
        getHospitaledoctorMap.put("sourceDate", tv_hospital_data.getText().toString());
        getHospitaledoctorMap.put("sourceTime", amPm);
        getHospitaledoctorMap.put("outpatientType", menzhenType);
        String params = AlipayCore.createLinkString(getHospitaledoctorMap);
        String urlS = AppConfig.USER_CHECK_EDOCTORZHICEHNG + params;
        ELogUtil.elog_error("获取医生职称的网址" + urlS);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, urlS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("查询的医院医生信息：" + response);
                // The whole duty list is replaced only when parsing gives a bean. On a null bean
                // the previous titles stay on screen.
                hospitalEdocotorDataBean = mGson.fromJson(response, HospitalEdocotorDataBean.class);
                if (hospitalEdocotorDataBean != null) {
                    dutyList.clear();
                    dutyList.addAll(hospitalEdocotorDataBean.getDutyList());
                    checkSymeviaAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        }));
    }

    //获取医院的门诊类别
    public void getHospitalMenzhenData() {
        // This request has no outpatientType key, so it returns every category the department has
        // for that date and half-day.
        getHospitalMap.put("sid", "123");
        getHospitalMap.put("hospitalId", hospitalid);
        getHospitalMap.put("sourceTime", amPm);
        getHospitalMap.put("departmentId", hospitalroomid);
        getHospitalMap.put("sourceDate", tv_hospital_data.getText().toString());
        String params = AlipayCore.createLinkString(getHospitalMap);

        String urlS = AppConfig.USER_CHECK_HOSPITALDUTY + params;
        ELogUtil.elog_error("获取医院门诊类型的网址为" + urlS);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, urlS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("查询的医院门诊信息：" + response);
                hospitalDutyBean = mGson.fromJson(response, HospitalDutyBean.class);
                if (hospitalDutyBean != null) {
                    list.clear();
                    list.addAll(hospitalDutyBean.getOutpatientTypeList());
                    // Only names matching one of the three category texts unlock a checkbox. They
                    // were made unclickable just before this request, so categories missing from
                    // the reply stay locked.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals("普通门诊")) {
                            cb_number_symevia.setClickable(true);
                            cb_number_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                        } else if (list.get(i).equals("专家门诊")) {
                            cb_perfect_symevia.setClickable(true);
                            cb_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                        } else if (list.get(i).equals("特需门诊")) {
                            cb_very_symevia.setClickable(true);
                            cb_very_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                        }
                    }
                    // The category list adapter is refreshed after the checkboxes, because it
                    // shows the same names that were just copied into list.
                    bookingCataAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvent() {
        // The radio group reports back to onCheckedChanged at the end of this class.
        rg_radiofroup1.setOnCheckedChangeListener(this);
        //医院门诊类别的名字和代码0，1，2，
        bookingCataAdapter.buttonSetOnclick(new BookingCataAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                // The position indexes the shared list, so the adapter and list have to stay in
                // step. Any clear of list is followed by notifyDataSetChanged.
                hospitalroomname = list.get(position);
                checkmenzhen(hospitalroomname);
                ELogUtil.elog_error("门诊类别hospitalroomname" + hospitalroomname);
            }
        });
        checkSymeviaAdapter.buttonSetOnclick(new CheckSymeviaAdapter.ButtonSymeviaInterface() {
            @Override
            public void onclick(View view, int position) {
                // Stores the display title first, because checkedoctor only derives the code and
                // the result screen needs both.
                edoctordata = dutyList.get(position);
                checkedoctor(edoctordata);
                ELogUtil.elog_error("医生级别edoctordata" + edoctordata);
            }
        });
        //选择普通门诊类别
        cb_number_symevia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches re-query recommended hospitals, so the list follows every change
                // of the category selection.
                if (isChecked) {
                    normalleibie = "0";
                    cb_number_symevia.setBackgroundResource(R.drawable.versionpress);
                    cb_number_symevia.setTextColor(getResources().getColor(R.color.white));
                    getTuijianHospital();
                } else {
                    // Unchecking stores "," rather than null, which keeps the comma-joined
                    // outpatientType holding three slots.
                    normalleibie = ",";
                    cb_number_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_number_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                    getTuijianHospital();
                }
                ELogUtil.elog_error(normalleibie + "");
            }
        });
        //专家门诊类别
        cb_perfect_symevia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    specialleibie = "1";
                    cb_perfect_symevia.setBackgroundResource(R.drawable.versionpress);
                    cb_perfect_symevia.setTextColor(getResources().getColor(R.color.white));
                    getTuijianHospital();
                } else {
                    specialleibie = ",";
                    cb_perfect_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                    getTuijianHospital();
                }
                ELogUtil.elog_error(specialleibie + "");
            }
        });
        //特需门诊类别
        cb_very_symevia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    texuliebie = "2";
                    cb_very_symevia.setBackgroundResource(R.drawable.versionpress);
                    cb_very_symevia.setTextColor(getResources().getColor(R.color.white));
                    getTuijianHospital();
                } else {
                    texuliebie = ",";
                    cb_very_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_very_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                    getTuijianHospital();
                }
                ELogUtil.elog_error(texuliebie + "");
            }
        });
        // The EditText is switched to TYPE_NULL just while it handles the touch. This stops the
        // soft keyboard from opening, and the original input type is restored afterwards.
        // Returning true keeps the touch from being handled twice; the call above still lets the
        // @OnClick handler for this view open the hospital picker, on the first tap too.
        tv_hospital_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = tv_hospital_name.getInputType(); // backup the input type
                tv_hospital_name.setInputType(InputType.TYPE_NULL); // disable soft input
                tv_hospital_name.requestFocus(); // focused already, so the tap is not spent on taking focus
                tv_hospital_name.onTouchEvent(event); // pass the touch on to the view
                tv_hospital_name.setInputType(inType); // restore input type
                // After the forwarded touch, the cursor is moved past the last character instead
                // of staying wherever the tap placed it.
                tv_hospital_name.setSelection(tv_hospital_name.getText().length());
                return true;
            }
        });


    }

    @Override
    public void initView() {
        super.initView();
        // The receiver is registered before the intent check, so onDestroy, which always
        // unregisters it, has a registration to remove even if this method returns early.
        registreceiverdatatime();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Exchangestatus = intent.getStringExtra("Exchangestatus");
        // Exchangestatus "0" needs no extra data. For "1", the registration id being changed is
        // kept and passed on to the recommendation adapter and the result screen.
        if (Exchangestatus.equals("0")) {

        } else if (Exchangestatus.equals("1")) {
            oldRegistrationId = intent.getStringExtra("registrationId");
        }
        //门诊类别的名字
        list = new ArrayList<>();
        //医院的医生职称
        dutyList = new ArrayList<>();
        //查询医院其他信息
        getHospitalMap = new HashMap<>();
        //查询医院的医生信息
        getHospitaledoctorMap = new HashMap<>();
        //实现数据解析的变量
        hospitalDutyBeanList = new ArrayList<>();
        //推荐医院
        tuijianHospitalBeanlist = new ArrayList<>();
        //门诊医院类别横向list
        bookingCataAdapter = new BookingCataAdapter(this, list);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //医院医生
        checkSymeviaAdapter = new CheckSymeviaAdapter(this, dutyList);
        gridLayoutManager = new GridLayoutManager(MyApplication.sContext, 3);
        //推荐医院数据
        chooseTuijianAdapter = new ChooseTuijianAdapter(this, tuijianHospitalBeanlist, hospitalcityname,oldRegistrationId);
        tuijianLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_bookingregister.setAdapter(chooseTuijianAdapter);
        recy_bookingregister.setLayoutManager(tuijianLayoutManager);

        //设置系统当前日期
        Date date = new Date();
        // The date field starts at today, and its weekday is derived from the same formatted date
        // string so the two always agree.
        tv_hospital_data.setText(DateUtils.formatDate(date));
        ELogUtil.elog_error("时间：" + DateUtils.formatDate(date));
        tv_hospital_week.setText(DateUtils.getWeek(DateUtils.formatDate(date)));


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other code, including cancel (0) and OK (-1), fall through with no
        // change.
        switch (resultCode) {
            case BOOKING_HOSPITAL://接收的医院回调
                hospitalname = data.getExtras().getString("hospitalname");
                hospitalid = data.getExtras().getString("hospitalid");
                hospital_gradle = data.getExtras().getString("hospitalgradle");
                hospital_local = data.getExtras().getString("hospitallocal");
                hospitalcityname = data.getStringExtra("hospitalcityname");
                longitude = data.getStringExtra("longitude");
                latitude = data.getStringExtra("latitude");
                hospitaladdress = data.getStringExtra("hospitaladdress");

                tv_hospital_name.setText(hospitalname);
                tv_hospital_gradle.setText("(" + hospital_gradle + ")");
                tv_hospital_local.setText(hospital_local);
                tv_hospital_gradle.setVisibility(View.VISIBLE);
                tv_hospital_local.setVisibility(View.VISIBLE);
                // setChecked(false) fires a checkbox's listener only if that box was checked. That
                // listener sets its field to "," and sends a recommendation query.
                cb_number_symevia.setChecked(false);
                cb_perfect_symevia.setChecked(false);
                cb_very_symevia.setChecked(false);
                // These color and background calls come after setChecked, so they override what a
                // firing listener just set and leave all three boxes in the unselected style.
                cb_number_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_very_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_number_symevia.setBackgroundResource(R.drawable.versiona);
                cb_perfect_symevia.setBackgroundResource(R.drawable.versiona);
                cb_very_symevia.setBackgroundResource(R.drawable.versiona);

                break;
            case BOOKING_HOSPITALROOM://接收的科室回调
                String stringExtra = data.getExtras().getString("hospitalroomname");
                ELogUtil.elog_error("科室回调信息：" + stringExtra);
                hospitalroomid = data.getExtras().getString("hospitalroomid");

                tv_booking_room.setBackgroundResource(R.drawable.versionpress);
                tv_booking_room.setText(stringExtra);
                // The categories and titles of the previous department are dropped before the new
                // ones are requested, so stale entries cannot be clicked meanwhile.
                list.clear();
                dutyList.clear();
                bookingCataAdapter.notifyDataSetChanged();
                checkSymeviaAdapter.notifyDataSetChanged();
                // Either a name or an id is enough to treat the department as chosen. Only when
                // both are empty is the field blanked.
                if (!StringUtils.isEmpty(stringExtra) || !StringUtils.isEmpty(hospitalroomid)) {
                    tv_booking_room.setBackgroundResource(R.drawable.versionpress);
                    tv_booking_room.setText(stringExtra);
                    // Checkboxes are locked before the category query, and getHospitalMenzhenData
                    // unlocks those the department offers.
                    cb_number_symevia.setClickable(false);
                    cb_perfect_symevia.setClickable(false);
                    cb_very_symevia.setClickable(false);

                    cb_number_symevia.setChecked(false);
                    cb_perfect_symevia.setChecked(false);
                    cb_very_symevia.setChecked(false);

                    cb_number_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                    cb_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                    cb_very_symevia.setTextColor(getResources().getColor(R.color.text_tijis));

                    cb_number_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_perfect_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_very_symevia.setBackgroundResource(R.drawable.versiona);

                    // Both requests are sent together, and their replies may arrive in either
                    // order because they update different lists.
                    getHospitalMenzhenData();//查询医院挂号门诊信息0普通，1专家，2特需
                    getTuijianHospital();
                } else {
                    tv_booking_room.setText("");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_chooseam:
                amPm = "am";
                // Recommendations are refreshed only once a department is chosen, because
                // departmentId is part of that query.
                if (!StringUtils.isEmpty(tv_booking_room.getText().toString())) {
                    getTuijianHospital();
                }
                break;
            case R.id.rb_choosepm:
                amPm = "pm";
                if (!StringUtils.isEmpty(tv_booking_room.getText().toString())) {
                    getTuijianHospital();
                }
                break;
        }
    }


    @OnClick({R.id.tv_hospital_name, R.id.rel_booking_hospitalroom, R.id.tv_hospital_data, R.id.iv_booking_goback, R.id.tv_makesureshoose})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_booking_goback:
                finish();
                break;
            case R.id.tv_hospital_name:
                intent = new Intent(this, ChooseHospitalnameActivity.class);
                // Picking a new hospital drops the department, its categories and its titles,
                // since they belong to the old hospital.
                list.clear();
                dutyList.clear();
                bookingCataAdapter.notifyDataSetChanged();
                checkSymeviaAdapter.notifyDataSetChanged();
                tv_booking_room.setBackgroundResource(R.drawable.versiona);
                tv_booking_room.setText("");
                hospitalroomid = null;
                tv_hospital_gradle.setVisibility(View.GONE);
                tv_hospital_local.setVisibility(View.GONE);
                startActivityForResult(intent, BOOKING_HOSPITAL);
                break;
            case R.id.rel_booking_hospitalroom:
                intent = new Intent(this, HospitalRoomActivity.class);
                // The current hospital id lets the picker list its departments, and the current
                // department text is passed as the preselection.
                intent.putExtra("hospitalid", hospitalid);
                intent.putExtra("hospitalroomname", tv_booking_room.getText().toString());
                ELogUtil.elog_error("点击跳转到选择科室界面传递的值：" + hospitalroomname);

                startActivityForResult(intent, BOOKING_HOSPITALROOM);
                break;
            case R.id.tv_hospital_data:
                // The calendar is started without a result. The new date comes back through the
                // GETDATA_NUMBER broadcast, and the department is cleared because its data depends
                // on the date.
                Intent intentcanl = new Intent(this, NewCalenderActivity.class);
                tv_booking_room.setText("");
                tv_booking_room.setBackgroundResource(R.drawable.versiona);
                list.clear();
                dutyList.clear();
                bookingCataAdapter.notifyDataSetChanged();
                checkSymeviaAdapter.notifyDataSetChanged();
                startActivity(intentcanl);
                break;
            case R.id.tv_makesureshoose:
                checkChooseData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registreceiverdatatime in initView. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        unregisterReceiver(receivcertime);
    }

    //更改当前日期与星期
    private class Receivcerhospitaltime extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits this action, and the check keeps the handler limited to it.
            if (GETDATA_NUMBER.equals(intent.getAction())) {
                // The weekday is read under the key "hahaha" and the date under "hahah", so the
                // sender has to use exactly these keys.
                String week = intent.getExtras().getString("hahaha");
                String data = intent.getExtras().getString("hahah");
                tv_hospital_data.setText(data);
                tv_hospital_week.setText(week);
            }
        }
    }

    public void registreceiverdatatime() {
        receivcertime = new Receivcerhospitaltime();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GETDATA_NUMBER);
        // The receiver lives for the life of this activity, so a date chosen in the calendar
        // updates the fields while this screen waits behind it.
        registerReceiver(receivcertime, intentFilter);

    }
}
