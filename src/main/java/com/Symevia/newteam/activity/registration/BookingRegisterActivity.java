/*
 * Drives a booking screen where the user picks a date, a hospital and a department room through
 * child activities, and picks morning or afternoon with a radio group. The child results come back
 * through onActivityResult into the header text views and the hospitalid and hospitalroomid
 * fields. Choosing a room starts two chained GET requests: the duty query fills the horizontal
 * type list, and only when it succeeds does the doctor query fill the three-column grid. Both
 * requests read the date text, the am/pm flag and the two ids at send time, so they use whatever
 * was chosen last. The confirm button forwards the visible header text to a result screen.
 */
package com.Symevia.newteam.activity.registration;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.regist.BookingCataAdapter;
import com.Symevia.newteam.adapter.regist.CheckSymeviaAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.registratbean.HospitalDutyBean;
import com.Symevia.newteam.bean.registratbean.HospitalEdocotorDataBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 预约挂号activity
 */
public class BookingRegisterActivity extends NewBaseAct implements RadioGroup.OnCheckedChangeListener {
    //选择预约时间
    public static final int BOOKING_NUMBER=1;
    //选择预约医院
    public  static  final int BOOKING_HOSPITAL = 2;
    //选择诊所室
    public  static  final int BOOKING_HOSPITALROOM = 3;
    //星期
    private String mWay;

    /**
     * Source of the am/pm choice; its listener is attached in initEvent and writes ackemma.
     */
    @BindView(R.id.rg_radiofroup1)
    RadioGroup  rg_radiofroup1;
    @BindView(R.id.tv_hospital_data)
    TextView tv_hospital_data;
    @BindView(R.id.tv_hospital_week)
    TextView tv_hospital_week;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.tv_hospital_gradle)
    TextView tv_hospital_gradle;
    @BindView(R.id.tv_hospital_local)
    TextView tv_hospital_local;
    @BindView(R.id.tv_booking_room)
    TextView tv_booking_room;

    /**
     * Horizontal list of outpatient types, refilled from the duty query.
     */
    @BindView(R.id.rel_bookling_regist)
    RecyclerView rel_bookling_regist;

    /**
     * Three-column grid of doctor duty entries, refilled from the doctor query.
     */
    @BindView(R.id.recy_checkedoctor)
    RecyclerView recy_checkedoctor;

    //选择诊所室和挂号的种类
    private BookingCataAdapter bookingCataAdapter;
    private LinearLayoutManager linearLayoutManager;

    //选择医生
    private CheckSymeviaAdapter checkSymeviaAdapter;

    /**
     * Declared as LinearLayoutManager but holds the three-column GridLayoutManager, which is a
     * subclass of it.
     */
    private LinearLayoutManager linearLayoutManager1;
    //诊所室和病种类
    private List<String> list;
    /**
     * Backing list for the doctor grid, while list backs the type list. Both are created once in
     * initView and then refilled in place with clear and addAll, never reassigned, followed by
     * notifyDataSetChanged on their adapters.
     */
    private List<String> list1;

    //上午还是下午
    private String ackemma="am";
    /**
     * One Gson instance, built in the constructor, serves both response parsers.
     */
    private Gson mGson;
    //获取医院门诊信息
    private Map<String,String> getHospitalMap;
    /**
     * Parameters for the doctor request. The map is kept across calls, so each call overwrites the
     * same six keys instead of adding new ones.
     */
    private Map<String,String> getHospitaledoctorMap;
    //获取门诊时间  门诊种类   门诊室信息
    private HospitalDutyBean hospitalDutyBean;
    private List<HospitalDutyBean> hospitalDutyBeanList;

    private HospitalEdocotorDataBean hospitalEdocotorDataBean;
    /**
     * Set only from the hospital child's result and read by the room picker and both queries; it
     * stays null until a hospital is chosen.
     */
    private String hospitalid;
    /**
     * Set only from the room child's result, immediately before the queries are started.
     */
    private String hospitalroomid;
    public BookingRegisterActivity() {
        mGson = new Gson();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_bookingregister;
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        list1=new ArrayList<>();
        getHospitalMap=new HashMap<>();
        getHospitaledoctorMap=new HashMap<>();
        hospitalDutyBeanList=new ArrayList<>();
         // The adapter receives the same list instance that getHospitalMenzhenData later refills.
         bookingCataAdapter=new BookingCataAdapter(this,list);
        linearLayoutManager=new LinearLayoutManager(MyApplication.sContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rel_bookling_regist.setAdapter(bookingCataAdapter);
        rel_bookling_regist.setLayoutManager(linearLayoutManager);
        checkSymeviaAdapter=new CheckSymeviaAdapter(this,list1);
        // Three cells per row for the doctor grid.
        linearLayoutManager1=new GridLayoutManager(MyApplication.sContext,3);
        recy_checkedoctor.setAdapter(checkSymeviaAdapter);
        recy_checkedoctor.setLayoutManager(linearLayoutManager1);


        //获取星期
        Calendar c=Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the chain below swaps the number
        // for the character shown after 周, so 4 (Wednesday) becomes 三 and the label reads 周三.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
       mWay=String.valueOf(c.get(c.DAY_OF_WEEK));
        if("1".equals(mWay)){
            mWay="天";
        }else if("2".equals(mWay)){
            mWay="一";
        }else if("3".equals(mWay)){
            mWay="二";
        }else if("4".equals(mWay)){
            mWay="三";
        }else if("5".equals(mWay)){
            mWay="四";
        }else if("6".equals(mWay)){
            mWay="五";
        }else if("7".equals(mWay)){
            mWay="六";
        }
        // This text is what both queries send as sourceDate, so whatever the calendar child
        // returns replaces it verbatim in later requests.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        tv_hospital_data.setText(date);
        tv_hospital_week.setText("周"+mWay);
    }

    @Override
    public void initEvent() {
       // Without this listener ackemma never changes and both queries keep sending am.
       rg_radiofroup1.setOnCheckedChangeListener(this);
    }


    @OnClick({R.id.iv_booking_goback,R.id.tv_hospital_data,R.id.rel_booking_hospitalroom,R.id.tv_makesureshoose,R.id.tv_hospital_name})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_booking_goback:
                finish();
                break;
            case R.id.tv_hospital_name:
                //跳转到选择诊所
                Intent intentchoosehospital=new Intent(BookingRegisterActivity.this,ChooseHospitalnameActivity.class);
                // The grade, location and room labels are hidden while a new hospital is picked. A
                // returned hospital shows grade and location again, and the room label reappears
                // only once a room is chosen.
                tv_booking_room.setVisibility(View.GONE);
                tv_hospital_gradle.setVisibility(View.GONE);
                tv_hospital_local.setVisibility(View.GONE);
                startActivityForResult(intentchoosehospital,BOOKING_HOSPITAL);
                break;
            case R.id.tv_hospital_data:
                //跳转到时间日历界面
                Intent intentdata=new Intent(BookingRegisterActivity.this,NewCalenderActivity.class);
                startActivityForResult(intentdata,BOOKING_NUMBER);
                break;
            case R.id.rel_booking_hospitalroom:
                //跳转到诊所室选择
                Intent intent=new Intent(BookingRegisterActivity.this,HospitalRoomActivity.class);
                // hospitalid is still null here if no hospital has been chosen yet.
                intent.putExtra("hospitalid",hospitalid);
                startActivityForResult(intent,BOOKING_HOSPITALROOM);
                break;
            case R.id.tv_makesureshoose:
                // Only the five header strings below are forwarded; the room, the am/pm choice and
                // both loaded lists are not.
                Intent intent1=new Intent(BookingRegisterActivity.this,ChooseResultActivity.class);
                // Name, grade, location, date and week all come from the current view text.
                intent1.putExtra("tv_hospital_name",tv_hospital_name.getText().toString());
                intent1.putExtra("tv_hospital_gradle",tv_hospital_gradle.getText().toString());
                intent1.putExtra("tv_hospital_local",tv_hospital_local.getText().toString());
                intent1.putExtra("tv_hospital_data",tv_hospital_data.getText().toString());
                intent1.putExtra("tv_hospital_week",tv_hospital_week.getText().toString());
                startActivity(intent1);
                break;
        }
    }

    //选择上午或下午
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves ackemma unchanged. A new value takes effect only in the next query,
        // which starts when a room is chosen.
        switch (checkedId){
            case R.id.rb_chooseam:
                ackemma="am";
                break;
            case R.id.rb_choosepm:
                ackemma="pm";
                break;
        }
    }

    //获取医院门诊信息
    public void getHospitalMenzhenData(){
        // The map is reused, so these puts replace the previous call's values.
        getHospitalMap.put("sid","123");
        getHospitalMap.put("hospitalId",hospitalid);
        getHospitalMap.put("departmentId",hospitalroomid);
        getHospitalMap.put("sourceDate",tv_hospital_data.getText().toString());
        getHospitalMap.put("sourceTime",ackemma);
        // The joined parameter string is appended directly to the endpoint constant.
        String linkString = AlipayCore.createLinkString(getHospitalMap);
        String getHospitalMenzhenUrl= AppConfig.USER_CHECK_HOSPITALDUTY+linkString;

        HttpByVolley httpByVolley=HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq=new StringForRequest(Request.Method.GET,getHospitalMenzhenUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("查询的医院门诊信息："+response);
               // A null bean, for example from an empty body, for which Gson returns null, leaves
               // the type list as it was and skips the doctor query.
               hospitalDutyBean = mGson.fromJson(response,HospitalDutyBean.class);
                if(hospitalDutyBean!=null){
                    list.clear();
                    list.addAll(hospitalDutyBean.getOutpatientTypeList());
                    bookingCataAdapter.notifyDataSetChanged();

                    // The doctor query starts only after the duty response has arrived and parsed,
                    // so the two lists are filled in that order.
                    getDoctorZhicCheng();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure here also means the doctor query is never sent for this room choice.
                NetErrorHint.showNetError(MyApplication.sContext,error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        httpByVolley.addToRequestQueue(sq);
    }

    //获取医院医生职称
    public void getDoctorZhicCheng(){

        // Same five filters as the duty query plus a fixed outpatientType, all read from the
        // fields at call time.
        getHospitaledoctorMap.put("sid","123");
        getHospitaledoctorMap.put("hospitalId",hospitalid);
        getHospitaledoctorMap.put("departmentId",hospitalroomid);
        getHospitaledoctorMap.put("sourceDate",tv_hospital_data.getText().toString());
        getHospitaledoctorMap.put("sourceTime",ackemma);
        getHospitaledoctorMap.put("outpatientType","2");
        String linkString = AlipayCore.createLinkString(getHospitaledoctorMap);
        String getHospitaledoctorUrl= AppConfig.USER_CHECK_EDOCTORZHICEHNG+linkString;

        HttpByVolley httpByVolley=HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq=new StringForRequest(Request.Method.GET,getHospitaledoctorUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("查询的医院医生信息："+response);
              // As with the duty query, a null parse keeps the previous doctor grid.
              hospitalEdocotorDataBean = mGson.fromJson(response,HospitalEdocotorDataBean.class);
                if(hospitalEdocotorDataBean!=null){
                    list1.clear();
                    list1.addAll(hospitalEdocotorDataBean.getDutyList());
                    checkSymeviaAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the network error and dismisses any loading dialog; the grid keeps its old
                // entries.
                NetErrorHint.showNetError(MyApplication.sContext,error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        httpByVolley.addToRequestQueue(sq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode, so each child must finish with the
        // matching constant as its result code. A cancelled child returns RESULT_CANCELED (0),
        // which matches no case, so its possibly null intent is never read.
        switch (resultCode){
            case BOOKING_NUMBER:
                //选择诊断时间
                String timedata=data.getExtras().getString("hahah");
                String week=data.getExtras().getString("hahaha");
                tv_hospital_data.setText(timedata);
                tv_hospital_week.setText(week);
                break;
            case BOOKING_HOSPITAL:
                //选择诊所地点
                String hospitalname=data.getExtras().getString("hospitalname");
                   hospitalid = data.getExtras().getString("hospitalid");
                   String hospital_gradle=data.getExtras().getString("hospitalgradle");
                 String hospital_local=data.getExtras().getString("hospitallocal");
                tv_hospital_name.setText(hospitalname);
                // The grade is wrapped in parentheses, so a grade A is shown as (A).
                tv_hospital_gradle.setText("("+hospital_gradle+")");
                tv_hospital_local.setText(hospital_local);
                tv_hospital_gradle.setVisibility(View.VISIBLE);
                tv_hospital_local.setVisibility(View.VISIBLE);
                break;
            // Only this branch loads data; changing the date or the am/pm choice alone does not
            // reload either list.
            case BOOKING_HOSPITALROOM:
                String hospitalroomname=data.getExtras().getString("hospitalroomname");
                // The id must be stored before the call below, because both queries read
                // hospitalroomid when they build their parameters.
                hospitalroomid=data.getExtras().getString("hospitalroomid");
                tv_booking_room.setVisibility(View.VISIBLE);
                tv_booking_room.setText(hospitalroomname);

                //获取医院门诊信息
                //获取挂号信息
                getHospitalMenzhenData();

                break;
        }
    }
}
