/*
 * Runs a booking screen where the user picks a hospital, a department, a date, a morning or
 * afternoon slot and up to three outpatient categories, then passes all of it to
 * ChooseResultActivity. The hospital and department come back through onActivityResult, keyed on
 * result codes 2 and 3. The date arrives as a broadcast to the Registhospitaltime receiver that
 * initView registers. Choosing a department, toggling a category, or switching the slot while a
 * department label is shown calls getTuijianHospital, whose Volley response refills the list
 * behind the recommendation RecyclerView. The Gson instance, lists and maps set up in initView
 * must exist before initData or any request runs.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.activity.LocationService;
import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.ChooseTuijianAdapter;
import com.Symevia.activity.newteam.adapter.regist.RegistrationAdapter;
import com.Symevia.activity.newteam.adapter.regist.RegistrationAutoAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ResultTypeBean;
import com.Symevia.activity.newteam.bean.registratbean.AdvertisementBean;
import com.Symevia.activity.newteam.bean.registratbean.HospitalDutyBean;
import com.Symevia.activity.newteam.bean.registratbean.TuijianHospitalBean;
import com.Symevia.activity.newteam.utils.DateUtils;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.newteam.widget.VerticalBannerView;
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
 * @title:挂号服务
 */

public class RegistrationActivity extends NewBaseAct implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds "am" or "pm". It is sent as sourceTime by both the recommendation and clinic-type
     * requests, and passed on as tv_hospital_up. It starts as "am" until a radio button is chosen.
     */
    private String amPm = "am";
    private TextView tv_title, tv_message, cancelButton;
    private TextView tv_makesurechoose, tv_yongjiuguanbi;
    private Map<String, String> subscribeMap;
    private String isvisilible;
    /**
     * Value 111, the same number checkChooseData uses as its request code.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 111;
    /**
     * The number box writes code 0 into normalleibie, the perfect box writes 1 into specialleibie,
     * and the very box writes 2 into texuliebie. Choosing a department makes all three
     * unclickable, and getHospitalMenzhenData re-enables each one whose type the department
     * offers.
     */
    @BindView(R.id.cb_regist_perfect_symevia)
    CheckBox cb_regist_perfect_symevia;
    @BindView(R.id.cb_regist_very_symevia)
    CheckBox cb_regist_very_symevia;
    @BindView(R.id.cb_regist_number_symevia)
    CheckBox cb_regist_number_symevia;
    /**
     * Each category field holds its code while its box is checked and "," while it is not, so
     * normal + "," + special + "," + texu gives the joined text. With only the perfect box checked
     * the result is ",,1,,". With all three checked it is "0,1,2". With none checked it is
     * ",,,,,".
     */
    private String normalleibie = ",";
    private String specialleibie = ",";
    private String texuliebie = ",";
    /**
     * The joined category text passed as hospitalnew to ChooseResultActivity. Every box listener
     * rebuilds it, and checkChooseData rebuilds it once more at submit time.
     */
    private String hospitalnew = "";
    @BindView(R.id.tv_text_yuyue)
    TextView tv_text_yuyue;
    @BindView(R.id.rel_regist)
    RelativeLayout rel_regist;
    @BindView(R.id.iv_registration_delete)
    ImageView iv_registration_delete;
    /**
     * The recommendation list. This same object is handed to ChooseTuijianAdapter in initView, and
     * each response clears and refills it in place rather than assigning a new list.
     */
    private List<TuijianHospitalBean> tuijianHospitalBeanlist;
    /**
     * True while the recommendation list is visible. Each tap on tv_text_yuyue flips it along with
     * the list visibility and the arrow icon.
     */
    private boolean isflags = true;
    @BindView(R.id.recy_choosetuijian)
    RecyclerView recy_choosetuijian;
    @BindView(R.id.rg_radiofroup2)
    RadioGroup rg_radiofroup2;
    /**
     * A new Dialog replaces this field on every cancelDialog call.
     */
    private Dialog dialog;
    /**
     * The user id read from the savelogin preferences, or null when there is none. The receiver
     * reads it again on the voice and login broadcasts.
     */
    private String myId;
    private SharedPreferences sp;
    @BindView(R.id.iv_imagewenxintishi)
    ImageView iv_imagewenxintishi;
    private RegistrationAdapter registrationAdapter;
    /**
     * hospitalid is set from result code 2. hospitalroomid is set from result code 3 and reset to
     * null when the hospital chooser is opened.
     */
    private String hospitalid;
    private String hospitalname;
    private String hospitalroomid;
    @BindView(R.id.tv_regist_hospital_data)
    TextView tv_regist_hospital_data;
    @BindView(R.id.tv_regist_hospital_name)
    EditText tv_regist_hospital_name;
    @BindView(R.id.tv_regist_hospital_gradle)
    TextView tv_regist_hospital_gradle;
    @BindView(R.id.tv_regist_hospital_local)
    TextView tv_regist_hospital_local;
    @BindView(R.id.tv_regist_hospital_week)
    TextView tv_regist_hospital_week;
    @BindView(R.id.tv_regist_booking_room)
    TextView tv_regist_booking_room;
    private String hospital_gradle;
    private String hospital_local;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private Registhospitaltime receivcertime;
    /**
     * Shared by getNoreadvoice and getTuijianHospital. Each of them assigns a fresh HashMap before
     * filling it, so no entries carry over between the two.
     */
    private Map<String, String> map;
    /**
     * Outpatient-type labels from the most recent clinic-type response, cleared before each
     * refill.
     */
    private List<String> list;
    @BindView(R.id.tv_wenxintishidata)
    TextView tv_wenxintishidata;
    private Gson mGson;
    private String hospitalroomname = "";
    private ChooseTuijianAdapter chooseTuijianAdapter;
    private HospitalDutyBean hospitalDutyBean;
    private Map<String, String> getHospitalMap;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.item_home_auto_tv)
    VerticalBannerView item_home_auto_tv;
    private RegistrationAutoAdapter registrationAutoAdapter;
    private List<AdvertisementBean> guanggaodatalist;
    private Map<String, String> guanggaomap;
    @BindView(R.id.iv_image_btnopen)
    ImageView iv_image_btnopen;
    /**
     * These four, with hospitalcityname and hospitaladdress, are filled only from result code 2
     * and forwarded unchanged to ChooseResultActivity.
     */
    private String latitude;
    private String longitude;
    private String hospitaladdress;
    private String oldRegistrationId;
    private String hospitalcityname;
    /**
     * Broadcast actions. GETDATA_NUMBER carries a picked date and weekday. NEWVOICE_NUMBER makes
     * the receiver reload the user id and request the unread-message state again.
     */
    public final static String NEWVOICE_NUMBER = "com.Symevia.newteam.activity.registration.NewCalenderActivitys";
    public final static String GETDATA_NUMBER = "com.Symevia.newteam.activity.registration.NewCalenderActivity";

    /**
     * Stores "1" under isvisiblity. initView reads that key into isvisilible, so initData hides
     * the tip panel on every later start. commit writes synchronously before the panel is hidden.
     */
    @SuppressLint("ApplySharedPref")
    private void Savedata() {
        SharedPreferences.Editor edit = getSharedPreferences("savedata", Context.MODE_PRIVATE).edit();
        edit.putString("isvisiblity", "1");
        edit.commit();
        rel_regist.setVisibility(View.GONE);
    }

    /**
     * Inflates a fresh dialog on each call and rebinds all five view fields to it. Three buttons
     * act on it: cancelButton only dismisses it, tv_makesurechoose hides the tip panel for this
     * screen only, and tv_yongjiuguanbi also calls Savedata so the panel stays hidden on later
     * starts.
     */
    private void cancelDialog() {
        View dialog_view = View.inflate(this, R.layout.dialog_layout, null);
        dialog = new Dialog(this, R.style.dialog_doctor_style);
        dialog.setContentView(dialog_view);
        dialog.setCanceledOnTouchOutside(true);
        tv_title = dialog_view.findViewById(R.id.tv_title);
        tv_message = dialog_view.findViewById(R.id.tv_message);
        cancelButton = dialog_view.findViewById(R.id.cancelButton);
        tv_makesurechoose = dialog_view.findViewById(R.id.tv_makesurechoose);
        tv_yongjiuguanbi = dialog_view.findViewById(R.id.tv_yongjiuguanbi);
        tv_title.setText("提示");
        tv_message.setText("是否确定关闭温馨提示？");
        dialog.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Hides the panel without touching preferences, so the panel returns the next time
        // initData runs with isvisilible still "0".
        tv_makesurechoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_regist.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        tv_yongjiuguanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Savedata();
                dialog.dismiss();
            }
        });
    }

    /**
     * Depends on isvisilible, guanggaomap and mGson from initView; a null isvisilible would throw
     * on equals. The location service starts here only if fine location is already granted,
     * because no permission request is made in this method.
     */
    @Override
    public void initData() {
        if (isvisilible.equals("1")) {
            rel_regist.setVisibility(View.GONE);
        } else {
            rel_regist.setVisibility(View.VISIBLE);
        }
        getReceiverGuanggao();
        // Without a stored user id, a toast is shown and the unread-message request is skipped.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showLong("请登录");
        } else {
            getNoreadvoice();
        }
        // When the permission is missing, the service is started instead when a result with
        // LOCATION_RESULT_CODE comes back.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startService(new Intent(MyApplication.getInstance(), LocationService.class));

        }
    }

    /**
     * Asks the server whether the user has unread messages, sending sid and userId. The response
     * sets the icon next to the tip panel.
     */
    private void getNoreadvoice() {
        map = new HashMap<>();
        map.put("sid", "123");
        map.put("userId", myId);
        String params = AlipayCore.createLinkString(map);
        String URL_PATH_HAODAIFU = AppConfig.NEWSTISHI_WARM+params;
        HttpByVolley httpRequest = HttpByVolley.getInstance(MyApplication.sContext);
        ELogUtil.elog_error("消息读取的网址为："+URL_PATH_HAODAIFU);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, URL_PATH_HAODAIFU, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("消息是否读取："+response);
                ResultTypeBean questionResultBean = mGson.fromJson(response, ResultTypeBean.class);

                // Type 0 shows the message-hint drawable, type 1 paints the icon white, and any
                // other type leaves it unchanged. If Gson maps the body to null, getType throws
                // inside this listener, and nothing here catches it.
                if (questionResultBean.getType() == 0) {
                    iv_imagewenxintishi.setBackgroundResource(R.drawable.messagetishi);
                } else if (questionResultBean.getType() == 1) {
                    iv_imagewenxintishi.setBackgroundResource(R.color.white);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        httpRequest.addToRequestQueue(stringRequest);
    }

    /*获取推荐医院*/
    private void getTuijianHospital() {
        map = new HashMap<>();
        map.put("sid", "123");
        map.put("sourceDate", tv_regist_hospital_data.getText().toString());
        map.put("departmentId", hospitalroomid);
        map.put("sourceTime", amPm);
        // Built the same way as hospitalnew. For example, with the number and very boxes checked
        // it gives "0" + "," + "," + "," + "2", which is "0,,,2".
        String sicketype = (normalleibie + "," + specialleibie + "," + texuliebie).replace("null", ",");
        map.put("outpatientType", sicketype);
        map.put("hospitalId", hospitalid);
        map.put("longitude", String.valueOf(MyApplication.hos_longitude));
        map.put("latitude", String.valueOf(MyApplication.hos_latitude));
        String hus = AlipayCore.createLinkString(map);
        String tuijian_hos = AppConfig.UESR_TUIJIANHOSPITAL + hus;
        ELogUtil.elog_error("获取推荐医院的网址：" + tuijian_hos);
        HttpByVolley httpRequest = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest requst = new StringForRequest(Request.Method.GET, tuijian_hos, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("推荐医院数据：" + response);
                try {
                    Type type = new TypeToken<List<TuijianHospitalBean>>() {
                    }.getType();
                    // The list always exists once initView has run, so this branch is taken. If
                    // the coordinate parsing in the distance step throws, control jumps to the
                    // catch, and the adapter is not notified of the refilled list for that
                    // response.
                    if (tuijianHospitalBeanlist != null) {
                        tuijianHospitalBeanlist.clear();
                        tuijianHospitalBeanlist.addAll((ArrayList<TuijianHospitalBean>) mGson.fromJson(response, type));
                        // Passes hos_longitude as the first argument; see
                        // getTuijianHospitalDistance for how the values travel on.
                        getTuijianHospitalDistance(MyApplication.hos_longitude, MyApplication.hos_latitude);
                        ELogUtil.elog_error("推荐医院的个数" + tuijianHospitalBeanlist.size());
                        int lsize = tuijianHospitalBeanlist.size();
                        chooseTuijianAdapter.notifyDataSetChanged();
                    }
                    chooseTuijianAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        httpRequest.addToRequestQueue(requst);
    }

    /**
     * 计算当前的距离
     */
    private void getTuijianHospitalDistance(double currentLatitude, double currentLongitude) {
        if (tuijianHospitalBeanlist.isEmpty())
            return;
        for (TuijianHospitalBean bean : tuijianHospitalBeanlist) {
            String distances = Utils.formatDistance(currentLatitude, currentLongitude,
                    Double.valueOf(bean.getLongitude()),Double.valueOf(bean.getLatitude()));
            bean.setDistance(distances);
        }
    }

    /**
     * Starts the advert banner only when the list has entries. The adapter is created and attached
     * on the first non-empty response, and later refills reuse it because it was built over this
     * same list object. start is called on every non-empty response.
     */
    private void newData() {
        if (!guanggaodatalist.isEmpty()) {
            if (registrationAutoAdapter == null) {
                registrationAutoAdapter = new RegistrationAutoAdapter(guanggaodatalist);
                item_home_auto_tv.setAdapter(registrationAutoAdapter);
            }
            item_home_auto_tv.start();
        }
    }

    /**
     * Requests the adverts with sid as the only parameter, reusing guanggaomap across calls.
     */
    private void getReceiverGuanggao() {
        guanggaomap.put("sid", "123");
        String params = AlipayCore.createLinkString(guanggaomap);
        String url = AppConfig.USER_RECEIVERGUANGGAO + params;
        Log.d("abc", "getReceiverGuanggao: "+url);
        ELogUtil.elog_error("请求首页广告数据网址为：" + url);
        HttpByVolley httpRequest = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("首页广告信息：" + response);
                try {
                    Type type = new TypeToken<List<AdvertisementBean>>() {
                    }.getType();
                    // clear runs before fromJson, so a body that fails to parse leaves the banner
                    // list empty. The exception is only printed.
                    if (guanggaodatalist != null) {
                        guanggaodatalist.clear();
                        guanggaodatalist.addAll(mGson.fromJson(response, type));
                        ELogUtil.elog_error("首页广告条数" + guanggaodatalist.size());
                        newData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        httpRequest.addToRequestQueue(stringRequest);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }

    /**
     * Switches on resultCode, not requestCode. Code 2 comes from the hospital chooser, 3 from the
     * department chooser, and LOCATION_RESULT_CODE from ChooseResultActivity; as a case label it
     * must be a constant different from 2 and 3. A null Intent or missing extras on code 2 or 3
     * throws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 2:
                hospitalname = data.getExtras().getString("hospitalname");
                hospitalid = data.getExtras().getString("hospitalid");
                hospital_gradle = data.getExtras().getString("hospitalgradle");
                hospital_local = data.getExtras().getString("hospitallocal");
                hospitalcityname = data.getStringExtra("hospitalcityname");
                longitude = data.getStringExtra("longitude");
                latitude = data.getStringExtra("latitude");
                hospitaladdress = data.getStringExtra("hospitaladdress");
                ELogUtil.elog_error("医院地址为：" + hospitaladdress);
                tv_regist_hospital_name.setText(hospitalname);
                tv_regist_hospital_gradle.setText("(" + hospital_gradle + ")");
                tv_regist_hospital_local.setText(hospital_local);
                tv_regist_hospital_gradle.setVisibility(View.VISIBLE);
                tv_regist_hospital_local.setVisibility(View.VISIBLE);
                // Unchecking a box that was checked runs its listener. The listener sets that
                // category back to "," and sends a recommendation request with the new hospitalid.
                // Unchecking a box that was already clear does nothing.
                cb_regist_number_symevia.setChecked(false);
                cb_regist_perfect_symevia.setChecked(false);
                cb_regist_very_symevia.setChecked(false);
                // These colours are set after the unchecks, so text_tijis overrides the text_tiji
                // that a fired listener paints.
                cb_regist_number_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_regist_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_regist_very_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_regist_number_symevia.setBackgroundResource(R.drawable.versiona);
                cb_regist_perfect_symevia.setBackgroundResource(R.drawable.versiona);
                cb_regist_very_symevia.setBackgroundResource(R.drawable.versiona);
                break;
            case 3:
                hospitalroomname = data.getExtras().getString("hospitalroomname");
                hospitalroomid = data.getExtras().getString("hospitalroomid");
                // Continues when either the name or the id is non-empty. Only when both are empty
                // is the department label cleared.
                if (!(StringUtils.isEmpty(hospitalroomname) && StringUtils.isEmpty(hospitalroomid))) {
                    tv_regist_booking_room.setBackgroundResource(R.drawable.versionpress);
                    tv_regist_booking_room.setText(hospitalroomname);
                    // The boxes are locked and reset before the clinic-type request, so only types
                    // the department offers become clickable again. Any uncheck here fires a
                    // listener request that already carries the new hospitalroomid.
                    cb_regist_number_symevia.setClickable(false);
                    cb_regist_perfect_symevia.setClickable(false);
                    cb_regist_very_symevia.setClickable(false);
                    cb_regist_number_symevia.setChecked(false);
                    cb_regist_perfect_symevia.setChecked(false);
                    cb_regist_very_symevia.setChecked(false);
                    cb_regist_number_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                    cb_regist_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                    cb_regist_very_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                    cb_regist_number_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_regist_perfect_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_regist_very_symevia.setBackgroundResource(R.drawable.versiona);
                    // These are two independent requests, and their responses can arrive in either
                    // order.
                    getHospitalMenzhenData();
                    getTuijianHospital();
                } else {
                    tv_regist_booking_room.setText("");
                }
                break;
            case ChooseResultActivity.LOCATION_RESULT_CODE:
                startService(new Intent(MyApplication.getInstance(), LocationService.class));
                break;
        }

    }

    /**
     * Fetches the outpatient types offered for the chosen hospital, department, slot and date, and
     * makes clickable the boxes whose label appears in the response.
     */
    public void getHospitalMenzhenData() {
        // This map is reused across calls, and each key is overwritten. The date text and amPm
        // are read at the time of the call.
        getHospitalMap.put("sid", "123");
        getHospitalMap.put("hospitalId", hospitalid);
        getHospitalMap.put("sourceTime", amPm);
        getHospitalMap.put("departmentId", hospitalroomid);
        getHospitalMap.put("sourceDate", tv_regist_hospital_data.getText().toString());
        String hus = AlipayCore.createLinkString(getHospitalMap);
        String urlpath = AppConfig.USER_CHECK_HOSPITALDUTY + hus;
        ELogUtil.elog_error("获取医院门诊类型的网址为" + urlpath);
        HttpByVolley httpRequest = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest requst = new StringForRequest(Request.Method.GET, urlpath, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("查询的医院门诊信息：" + response);
                // A null bean skips the update and leaves every box locked. A null
                // getOutpatientTypeList makes addAll throw. Labels other than the three matched
                // ones are ignored, and nothing in this loop disables a box.
                hospitalDutyBean = mGson.fromJson(response, HospitalDutyBean.class);
                if (!(hospitalDutyBean == null)) {
                    list.clear();
                    list.addAll(hospitalDutyBean.getOutpatientTypeList());
                    for (int i = 0; i < list.size(); i++) {
                        String leixing = list.get(i);
                        ELogUtil.elog_error("" + leixing);
                        if (leixing.equals("普通门诊")) {
                            cb_regist_number_symevia.setClickable(true);
                            cb_regist_number_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                        } else if (leixing.equals("专家门诊")) {
                            cb_regist_perfect_symevia.setClickable(true);
                            cb_regist_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                        } else if (leixing.equals("特需门诊")) {
                            cb_regist_very_symevia.setClickable(true);
                            cb_regist_very_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                        }

                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // On failure this also closes any loading dialog shown through LoadingDialog.
                LoadingDialog.cancelDialogForLoading();
            }
        });
        httpRequest.addToRequestQueue(requst);
    }

    /**
     * Sets up everything the other methods read: the receiver, the preference values, Gson, the
     * lists, the maps, the recommendation adapter and today's date. The receiver is registered
     * first so a date broadcast can be handled from the start.
     */
    @Override
    public void initView() {
        super.initView();
        registreceiverdatatimes();
        // Defaults to "0", so the tip panel shows until Savedata stores "1".
        isvisilible = getSharedPreferences("savedata", Context.MODE_PRIVATE).getString("isvisiblity", "0");
        ELogUtil.elog_error("我是第一个地方打印内容：" + isvisilible);
        sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        myId = sp.getString("Id", null);
        mGson = new Gson();
        tuijianHospitalBeanlist = new ArrayList<>();
        list = new ArrayList<>();
        guanggaodatalist = new ArrayList<>();

        subscribeMap = new HashMap<>();
        guanggaomap = new HashMap<>();
        getHospitalMap = new HashMap<>();

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        // hospitalcityname and oldRegistrationId are passed with their values at this moment.
        // Later assignments to these fields do not reach the adapter through this call.
        chooseTuijianAdapter = new ChooseTuijianAdapter(this, tuijianHospitalBeanlist, hospitalcityname, oldRegistrationId);
        recy_choosetuijian.setLayoutManager(linearLayoutManager);
        recy_choosetuijian.setAdapter(chooseTuijianAdapter);

        Date nowdate = new Date();
        // The weekday is derived from the same formatted text, so both labels show today until a
        // GETDATA_NUMBER broadcast replaces them.
        tv_regist_hospital_data.setText(DateUtils.formatDate(nowdate));
        ELogUtil.elog_error("时间：" + DateUtils.formatDate(nowdate));
        tv_regist_hospital_week.setText(DateUtils.getWeek(DateUtils.formatDate(nowdate)));

    }

    @Override
    public void initEvent() {
        super.initEvent();
        rg_radiofroup2.setOnCheckedChangeListener(this);
        // On both check and uncheck, each box listener writes its code or ",", restyles itself,
        // rebuilds hospitalnew and requests recommendations. The setChecked(false) calls in
        // onActivityResult fire these listeners too when a box was checked.
        cb_regist_number_symevia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    normalleibie = "0";
                    cb_regist_number_symevia.setBackgroundResource(R.drawable.versionpress);
                    cb_regist_number_symevia.setTextColor(getResources().getColor(R.color.white));
                    hospitalnew = normalleibie + "," + specialleibie + "," + texuliebie;
                    getTuijianHospital();
                    ELogUtil.elog_error("" + normalleibie);
                } else {

                    normalleibie = ",";
                    cb_regist_number_symevia.setBackgroundResource(R.drawable.versiona);
                    // An unchecked box gets text_tiji here, while the resets in onActivityResult
                    // and onClick use text_tijis.
                    cb_regist_number_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                    hospitalnew = normalleibie + "," + specialleibie + "," + texuliebie;
                    getTuijianHospital();
                    ELogUtil.elog_error("" + normalleibie);
                }

            }
        });
        cb_regist_perfect_symevia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    specialleibie = "1";
                    cb_regist_perfect_symevia.setBackgroundResource(R.drawable.versionpress);
                    cb_regist_perfect_symevia.setTextColor(getResources().getColor(R.color.white));
                    hospitalnew = normalleibie + "," + specialleibie + "," + texuliebie;
                    getTuijianHospital();
                    ELogUtil.elog_error("" + specialleibie);
                } else {
                    specialleibie = ",";
                    cb_regist_perfect_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_regist_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                    hospitalnew = normalleibie + "," + specialleibie + "," + texuliebie;
                    getTuijianHospital();
                    ELogUtil.elog_error("" + specialleibie);
                }

            }
        });
        cb_regist_very_symevia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    texuliebie = "2";
                    cb_regist_very_symevia.setBackgroundResource(R.drawable.versionpress);
                    cb_regist_very_symevia.setTextColor(getResources().getColor(R.color.white));
                    hospitalnew = normalleibie + "," + specialleibie + "," + texuliebie;
                    getTuijianHospital();
                    ELogUtil.elog_error("" + texuliebie);
                } else {
                    texuliebie = ",";
                    cb_regist_very_symevia.setBackgroundResource(R.drawable.versiona);
                    cb_regist_very_symevia.setTextColor(getResources().getColor(R.color.text_tiji));
                    hospitalnew = normalleibie + "," + specialleibie + "," + texuliebie;
                    getTuijianHospital();
                    ELogUtil.elog_error("" + texuliebie);
                }

            }
        });

        //设置输入框不能编辑
        tv_regist_hospital_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = tv_regist_hospital_name.getInputType(); // backup the input type
                tv_regist_hospital_name.setInputType(InputType.TYPE_NULL); // disable soft input
                tv_regist_hospital_name.requestFocus(); // focused first, so the first tap clicks
                tv_regist_hospital_name.onTouchEvent(event); // let the view handle the touch
                tv_regist_hospital_name.setInputType(inType); // restore input type
                tv_regist_hospital_name.setSelection(tv_regist_hospital_name.getText().length());
                // Returning true consumes the event; the click bound to this view still fires
                // from the onTouchEvent call above and opens the hospital chooser.
                return true;
            }
        });

    }

    /**
     * Always updates amPm. It requests recommendations only when the department label has text;
     * otherwise the empty branch does nothing, and the new slot is used by the next request.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_regist_chooseam:
                amPm = "am";
                if (StringUtils.isEmpty(tv_regist_booking_room.getText().toString())) {
                } else {
                    getTuijianHospital();
                }

                break;
            case R.id.rb_regist_choosepm:
                amPm = "pm";
                if (StringUtils.isEmpty(tv_regist_booking_room.getText().toString())) {
                } else {
                    getTuijianHospital();
                }
                break;
        }
    }

    /**
     * ButterKnife routes taps on the listed ids here. Opening the hospital and department choosers
     * uses request codes 2 and 3, but replies are read by their result codes.
     */
    @Override
    @OnClick({R.id.tv_regist_hospital_data, R.id.tv_regist_hospital_name,
            R.id.rel_regist_hospitalroom, R.id.tv_text_yuyue,
            R.id.rel_regist, R.id.tv_regist_makesureshoose,
            R.id.rel_myregistrationcode, R.id.rel_myregistrationwenxinfuwu,
            R.id.rel_myregistrationmydata})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rel_myregistrationcode:
                intent = new Intent(this, MyRegistationOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_myregistrationwenxinfuwu:
                // Defaults to "0", so a user without the stored flag is sent to
                // AddNewPeopleActivity with type "1" rather than to CheckCallOrderActivity1.
                String checkRealName = sp.getString("checkRealName", "0");
                if (checkRealName.equals("0")) {
                    intent = new Intent(this, AddNewPeopleActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    intent = new Intent(this, CheckCallOrderActivity1.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel_regist:
                cancelDialog();
                break;
            case R.id.rel_myregistrationmydata:
                intent = new Intent(this, MyNewDatasActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_regist_hospitalroom:
                // Checks the text in the name field, not hospitalid. The current department label
                // is passed along as hospitalroomname.
                if (StringUtils.isEmpty(tv_regist_hospital_name.getText().toString())) {
                    XToastUtils.showLong("请先选择医院");
                } else {
                    intent = new Intent(this, HospitalRoomActivity.class);
                    intent.putExtra("hospitalid", hospitalid);
                    intent.putExtra("hospitalroomname", tv_regist_booking_room.getText().toString());
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.tv_regist_hospital_name://选择医院
                intent = new Intent(this, ChooseHospitalnameActivity.class);
                // Choosing a hospital clears the department and resets the box colours; the boxes
                // are unchecked when the new hospital comes back with result 2.
                tv_regist_booking_room.setBackgroundResource(R.drawable.versiona);
                tv_regist_booking_room.setText("");
                hospitalroomid = null;
                tv_regist_hospital_gradle.setVisibility(View.GONE);
                tv_regist_hospital_local.setVisibility(View.GONE);
                cb_regist_number_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_regist_perfect_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_regist_very_symevia.setTextColor(getResources().getColor(R.color.text_tijis));
                cb_regist_number_symevia.setBackgroundResource(R.drawable.versiona);
                cb_regist_perfect_symevia.setBackgroundResource(R.drawable.versiona);
                cb_regist_very_symevia.setBackgroundResource(R.drawable.versiona);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_text_yuyue:
                // isflags starts true, so the first tap hides the list and shows the closed icon.
                if (isflags) {
                    isflags = false;
                    recy_choosetuijian.setVisibility(View.GONE);
                    iv_image_btnopen.setBackgroundResource(R.drawable.btn_guan_version);
                } else {
                    iv_image_btnopen.setBackgroundResource(R.drawable.btn_he_version);
                    recy_choosetuijian.setVisibility(View.VISIBLE);
                    isflags = true;
                }
                break;
            case R.id.tv_regist_hospital_data://选择日历
                // The calendar is started without a result; the picked date comes back through the
                // GETDATA_NUMBER broadcast. Only the department label is cleared and
                // hospitalroomid keeps its value, but checkChooseData stops on the empty label
                // until a department is chosen again.
                intent = new Intent(this, NewCalenderActivity.class);
                tv_regist_booking_room.setText("");
                tv_regist_booking_room.setBackgroundResource(R.drawable.versiona);
                startActivity(intent);
                break;
            case R.id.tv_regist_makesureshoose:
                checkChooseData();
                break;
        }
    }

    /*验证选择的数据是否正确*/
    private void checkChooseData() {
        if (StringUtils.isEmpty(tv_regist_hospital_name.getText().toString())) {
            XToastUtils.showLong("请选择您要查询的医院或关键字");
        } else if (StringUtils.isEmpty(tv_regist_booking_room.getText().toString())) {
            XToastUtils.showLong("请选择您要查询的科室");
        } else if (normalleibie.contains("0") || specialleibie.contains("1") || texuliebie.contains("2")) {
            hospitalnew = normalleibie + "," + specialleibie + "," + texuliebie;
            ELogUtil.elog_error("首界面hospitalnew：" + hospitalnew);
            Intent intent = new Intent(this, ChooseResultActivity.class);
            intent.putExtra("tv_hospital_name", tv_regist_hospital_name.getText().toString());
            intent.putExtra("hospitalid", hospitalid);
            intent.putExtra("tv_hospital_gradle", tv_regist_hospital_gradle.getText().toString());
            intent.putExtra("tv_hospital_local", tv_regist_hospital_local.getText().toString());
            intent.putExtra("tv_hospital_data", tv_regist_hospital_data.getText().toString());
            intent.putExtra("tv_hospital_week", tv_regist_hospital_week.getText().toString());
            intent.putExtra("tv_hospital_up", amPm);
            intent.putExtra("tv_booking_room", tv_regist_booking_room.getText().toString());
            intent.putExtra("hospitalroomid", hospitalroomid);
            intent.putExtra("rel_bookling_regist", hospitalroomname);
            intent.putExtra("hospitalcityname", hospitalcityname);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            intent.putExtra("oldRegistrationId", oldRegistrationId);
            intent.putExtra("hospitalnew", hospitalnew);
            intent.putExtra("hospitaladdress", hospitaladdress);
            intent.putExtra("type", "0");
            // onActivityResult ignores this 111 request code and acts only on the result code
            // ChooseResultActivity sets.
            startActivityForResult(intent, 111);
        } else {
            XToastUtils.showLong("请选择类别");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(receivcertime);
    }

    /**
     * One receiver listens for three actions: the two class constants and the login action text.
     * The receiver is held in receivcertime so onDestroy can unregister the same instance.
     */
    public void registreceiverdatatimes() {
        receivcertime = new Registhospitaltime();
        IntentFilter filter = new IntentFilter();
        filter.addAction(GETDATA_NUMBER);
        filter.addAction(NEWVOICE_NUMBER);
        filter.addAction("HomeMainActivity_action_login");
        registerReceiver(receivcertime, filter);
    }

    /**
     * Registered with registerReceiver without a handler, so onReceive runs on the main thread and
     * can update views directly. The date branch reads the extras "hahah" for the date and
     * "hahaha" for the weekday; a broadcast without extras throws.
     */
    private class Registhospitaltime extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (GETDATA_NUMBER.equals(intent.getAction())) {
                String date = intent.getExtras().getString("hahah");
                String week = intent.getExtras().getString("hahaha");
                tv_regist_hospital_data.setText(date);
                tv_regist_hospital_week.setText(week);
            } else if (NEWVOICE_NUMBER.equals(intent.getAction())) {
                // myId is re-read from "savelogin" before the request is sent.
                SharedPreferences sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
                myId = sharedPreferences.getString("Id", null);
                ELogUtil.elog_error("myid:" + myId);
                getNoreadvoice();
                // The icon is painted white at once. The response arrives later and can set it
                // back to the hint drawable when the type is 0.
                iv_imagewenxintishi.setBackgroundResource(R.color.white);
            }

            // This is a separate if, but the three action texts differ, so at most one branch runs
            // per broadcast. The login action only refreshes myId and sends no request.
            if ("HomeMainActivity_action_login".equals(intent.getAction())) {
                SharedPreferences sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
                ELogUtil.elog_error("============================================");
                myId = sharedPreferences.getString("Id", null);
                ELogUtil.elog_error("myiddd:" + myId);
            }
        }
    }
}
