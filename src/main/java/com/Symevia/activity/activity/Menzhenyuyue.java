/*
 * Shows an outpatient booking form for the doctor passed in the launching Intent, prefills it from
 * the "savelogin" preferences, and sends it to the server as a signed GET request. init binds the
 * views, reads the doctor and builds the Handler. The visit time and scheduleId come back from
 * SelCalendar through onActivityResult. A click on sendOrder checks the fields in a fixed order
 * and calls sendyuyue, which builds the URL and hands it to getXmlPull. When the XML reply reports
 * pass=true, a code goes to the Handler, which may add a JPush local notification and then closes
 * the screen; getDialog, getWeek, setTimeText and setDatePickerMinAndMaxDate form an in-place date
 * and half-day picker that writes the same setdate text.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.entity.Jpush;
import com.Symevia.activity.entity.Type;
import com.Symevia.activity.helper.IdcardUtils;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.ImageDownloader;
import com.Symevia.activity.xmlService.OnImageDownload;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 门诊预约
 *
 */
public class Menzhenyuyue extends BaseAct implements View.OnClickListener {
    private ImageView menzhenyuyue_quxiao;
    private TextView setdate, menzhenyuyue_doctor_name, menzhenyuyue_doctor_level, menzhenyuyue_doctor_keshi, menzhenyuyue_doctor_hospital;
    private ImageView menzhenyuyue_doctor_picture;
    private TextView sendOrder;
    private EditText patientName, idNum, age, patientContext;
    private LinearLayout man, woman;
    private ImageView nan, nv;
    /**
     * sex is "1" for the man option and "0" for the woman option; the other strings are filled
     * from the form on each sendOrder click, just before validation.
     */
    private String sex, userId, userRemark, realName, reserveTime, idCard, mage;
    private RelativeLayout toPaticulars;
    private LinearLayout ll;
    private Map<String, String> map;
    private SharedPreferences sp;
    private Doctor doctor;// 当前选择医生信息
    /**
     * Both are copied from the doctor in init and passed to SelCalendar so it can list that
     * doctor's schedule.
     */
    private String doctorId, subjectCode;
    private Dialog dialog;
    private RelativeLayout bndate;// 修改时间
    /**
     * date holds the yyyy-MM-dd picked in the dialog, myweek its weekday label, and ap the text of
     * the chosen half-day radio button; scheduleId is set only by onActivityResult.
     */
    private String date, myweek, ap, scheduleId;
    private LinearLayout layout;
    private PopupWindow pop;
    private ImageDownloader mDownloader;// 异步加载图片
    /**
     * The base address already carries the sid query parameter, so sendyuyue appends every further
     * parameter with an ampersand.
     */
    private String url_yuyue = "http://203.0.113.10:8888/SymeVia_service/app/expert/reserve/add?sid=123";

    /**
     * Created in init on the main thread, so handleMessage runs there even though the success path
     * posts to it from a background thread.
     */
    private Handler handler;
    /**
     * Text of the reply's message element; the Handler later stores it as the notification Type
     * id.
     */
    private String message;//预约返回数据
    /**
     * Created lazily on the first getXmlPull call and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Returns one weekday label for a yyyy-MM-dd string; DAY_OF_WEEK has exactly one of seven
     * values, so exactly one branch appends. For example, a date that falls on a Monday yields
     * 星期一. If parsing fails, the calendar keeps the current time and today's weekday is returned.
     */
    private String getWeek(String strDate) {
        String week = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            week += "星期天";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            week += "星期一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            week += "星期二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            week += "星期三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            week += "星期四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            week += "星期五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            week += "星期六";
        }
        return week;
    }

    /**
     * Queues one XML GET request and reacts to the parsed reply. A pass element reports success or
     * failure, and a message element is saved for the notification. Network errors and parse
     * errors both end with the loading indicator dismissed.
     */
    private void getXmlPull(String url) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        XmlGetRequest xmlRequest = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {

                    @Override
                    public void onResponse(XmlPullParser parser) {
                        try {
                            // The loop walks every parser event until END_DOCUMENT; only START_TAG
                            // events are acted on, and the END cases do nothing.
                            int eventType = parser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.END_DOCUMENT:
                                        break;
                                    case XmlPullParser.START_TAG:
                                        // Any text other than "true" inside pass counts as a
                                        // failure; both outcomes then dismiss the loading
                                        // indicator started in sendyuyue.
                                        if ("pass".equals(parser.getName()))
                                        {
                                            if (parser.nextText().equals("true")) {
                                                XToastUtils.showLong("预约已发出，等待医生回复！");
                                                // Volley delivers onResponse on the main thread by
                                                // default, so the Handler processes this message
                                                // only after the parse loop returns. Because of
                                                // that, a message element that comes after pass is
                                                // already stored when the notification is built.
                                                new Thread() {
                                                    public void run() {
                                                        Message msg = new Message();
                                                        msg.what = 291;
                                                        handler.sendMessage(msg);
                                                    }
                                                }.start();
                                            } else {
                                                XToastUtils.showLong("请求失败");
                                            }
                                            MyConstant.loadingDismiss(Menzhenyuyue.this);
                                        } else if (parser.getName().equals("errorCode")) {

                                        } else if ("message".equals(parser.getName())) {
                                            // nextText moves the parser onto the element's end
                                            // tag, and the loop's next() then continues after it.
                                            message = parser.nextText();
                                            ELogUtil.elog_error("Menzhenyuyuemessage:" + message);
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        break;
                                }
                                eventType = parser.next();
                            }
                        } catch (XmlPullParserException e) {
                            // A malformed reply stops the walk at that point; the user sees the
                            // failure toast and the loading indicator is closed.
                            e.printStackTrace();
                            MyConstant.loadingDismiss(Menzhenyuyue.this);
                            XToastUtils.showLong("请求失败");
                        } catch (IOException e) {
                            e.printStackTrace();
                            MyConstant.loadingDismiss(Menzhenyuyue.this);
                            XToastUtils.showLong("请求失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport and HTTP errors are shown by NetErrorHint, and the loading indicator
                // is closed so the form stays usable.
                NetErrorHint.showNetError(Menzhenyuyue.this, error);
                MyConstant.loadingDismiss(Menzhenyuyue.this);
            }
        }
        );
        requestQueue.add(xmlRequest);
    }

    /**
     * Binds the views and listeners, prefills name, id card number and sex from the login
     * preferences, and shows the passed doctor. It also creates the Handler that finishes the
     * booking, so it must run before any request is sent.
     */
    private void init() {
        menzhenyuyue_quxiao = (ImageView) findViewById(R.id.menzhenyuyue_quxiao);
        setdate = (TextView) findViewById(R.id.setdate);
        menzhenyuyue_doctor_name = (TextView) findViewById(R.id.menzhenyuyue_doctor_name);
        menzhenyuyue_doctor_level = (TextView) findViewById(R.id.menzhenyuyue_doctor_level);
        menzhenyuyue_doctor_keshi = (TextView) findViewById(R.id.menzhenyuyue_doctor_keshi);
        menzhenyuyue_doctor_hospital = (TextView) findViewById(R.id.menzhenyuyue_doctor_hospital);
        menzhenyuyue_doctor_picture = (ImageView) findViewById(R.id.menzhenyuyue_doctor_picture);
        sendOrder = (TextView) findViewById(R.id.sendOrder);
        patientName = (EditText) findViewById(R.id.patientName);
        idNum = (EditText) findViewById(R.id.idNum);
        age = (EditText) findViewById(R.id.age);
        man = (LinearLayout) findViewById(R.id.man);
        woman = (LinearLayout) findViewById(R.id.woman);
        nan = (ImageView) findViewById(R.id.nan);
        nv = (ImageView) findViewById(R.id.nv);
        patientContext = (EditText) findViewById(R.id.patientContext);
        toPaticulars = (RelativeLayout) findViewById(R.id.toPaticulars);// 转到医生详细信息
        bndate = (RelativeLayout) findViewById(R.id.bndate);// 修改时间
        ll = (LinearLayout) findViewById(R.id.ll);
        toPaticulars.setOnClickListener(this);
        bndate.setOnClickListener(this);
        menzhenyuyue_quxiao.setOnClickListener(this);
        sendOrder.setOnClickListener(this);

        man.setOnClickListener(this);
        woman.setOnClickListener(this);
        // userId comes from the same preferences; an empty value blocks submission in onClick.
        sp = getSharedPreferences("savelogin", MODE_PRIVATE);
        patientName.setText(sp.getString("name", ""));
        userId = sp.getString("Id", "");
        String mysex = sp.getString("sex", null);
        // A missing sex preference defaults to "1" (the man option). Only "1" and "0" update the
        // two selection images.
        mysex = mysex == null ? "1" : sp.getString("sex", null);
        sex = mysex;
        if (sex.equals("1")) {
            nan.setImageResource(R.drawable.xuanze_pressed);
            nv.setImageResource(R.drawable.xuanze);
        } else if (sex.equals("0")) {
            nan.setImageResource(R.drawable.xuanze);
            nv.setImageResource(R.drawable.xuanze_pressed);
        }
        patientName.setTextSize(17);
        idNum.setText(sp.getString("idCardNo", ""));
        patientName.setTextSize(17);
        Intent intent = getIntent();
        // The "doctor" extra is required; every getter below dereferences it, and getId is
        // converted with toString for the request.
        doctor = (Doctor) intent.getSerializableExtra("doctor");
        menzhenyuyue_doctor_name.setText(doctor.getName());
        menzhenyuyue_doctor_level.setText(doctor.getTitleName());
        menzhenyuyue_doctor_keshi.setText(doctor.getSubjectName());
        menzhenyuyue_doctor_hospital.setText(doctor.getHospitalName());
        doctorId = doctor.getId().toString();
        subjectCode = doctor.getSubjectCode();
        String img = doctor.getImage();
        // The image URL is used as the view's tag so the download callback can match the view to
        // this URL.
        menzhenyuyue_doctor_picture.setTag(doctor.getImage());
        if (mDownloader == null) {
            mDownloader = new ImageDownloader();
        }
        // With no image URL and a doctor sex of null, "0" or "1", the default doctor drawable is
        // shown and no download is started.
        if (img == null && doctor.getSex() == null
                || (img == null && (doctor.getSex().equals("0")))) {
            menzhenyuyue_doctor_picture.setImageResource(R.drawable.moren_doc);
        } else if (img == null && (doctor.getSex().equals("1"))) {
            menzhenyuyue_doctor_picture.setImageResource(R.drawable.moren_doc);
        } else {
            mDownloader.imageDownload(img, menzhenyuyue_doctor_picture, "/Symevia_user", Menzhenyuyue.this, new OnImageDownload() {

                @Override
                public void onDownloadSucc(Bitmap bitmap, String url, ImageView mImageView) {
                    // findViewWithTag on the view itself returns the view when its tag equals url;
                    // otherwise it returns null and the bitmap is skipped.
                    ImageView mImageViewByTag = (ImageView) menzhenyuyue_doctor_picture.findViewWithTag(url);
                    if (mImageViewByTag != null) {
                        mImageViewByTag.setImageBitmap(bitmap);
                        // Clearing the tag stops a second callback for the same URL from setting
                        // the image again.
                        mImageViewByTag.setTag("");
                    }
                }
            });
        }

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 291) {
                    // Push is treated as enabled unless the isPush preference holds something
                    // other than "1".
                    if ("1".equals(sp.getString("isPush", "1"))) {
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        JPushLocalNotification builder = new JPushLocalNotification();
                        builder.setBuilderId(0);
                        builder.setContent("您提交的 " + doctor.getName() + "医生的预约，已成功提交...  ");
                        builder.setTitle("E号通");
                        builder.setNotificationId(11111111);
                        Type type = new Type();
                        // The notification extras are a Gson JSON of Jpush wrapping this Type,
                        // with the server message as id and the current time formatted to seconds.
                        type.setId(message);
                        type.setIdType("reserveToUser");
                        type.setReceiverId(sp.getString("Id", null));
                        type.setSendTime(sdf.format(new Date()));
                        Jpush jpush = new Jpush(type);
                        Gson gson = new Gson();
                        builder.setExtras(gson.toJson(jpush));
                        builder.setBroadcastTime(0);
                        JPushInterface.addLocalNotification(
                                getApplicationContext(), builder);
                    }
                    // The screen closes after a successful booking whether or not a notification
                    // was added.
                    Menzhenyuyue.this.finish();
                }
                super.handleMessage(msg);
            }
        };


    }

    // 网络请求预约信息相关方法
    private void sendyuyue(String userId, String doctorId,
                           String subscribeTime, String userRemark, String idCardNo,
                           String realName, String sex, String age, String scheduleId) {
        // Each reply path in getXmlPull dismisses this loading indicator again.
        MyConstant.MyLoading(this);
        // The map is used only to compute the signature; the request itself carries the values in
        // the query string built below.
        map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("userId", userId);
        map.put("doctorId", doctorId);
        map.put("subscribeTime", subscribeTime);
        map.put("userRemark", userRemark);
        map.put("idCardNo", idCardNo);
        map.put("realName", realName);
        map.put("sex", sex);
        map.put("age", age);
        map.put("scheduleId", scheduleId);
        // The signature is computed from the filtered, joined map of raw values, while the URL
        // URL-encodes only subscribeTime, userRemark and realName with UTF-8 and appends the other
        // values as they are.
        Map<String, String> filteredMap = AlipayCore.paraFilter(map);
        String linkString = AlipayCore.createLinkString(filteredMap);
        try {
            // If no schedule came back from SelCalendar, scheduleId is still null, and string
            // concatenation inserts the text null into the query.
            getXmlPull(url_yuyue + "&scheduleId=" + scheduleId + "&userId=" + userId + "&doctorId=" + doctorId + "&subscribeTime=" + URLEncoder.encode(subscribeTime, "UTF-8") + "&userRemark=" + URLEncoder.encode(userRemark, "UTF-8") + "&idCardNo=" + idCardNo + "&realName=" + URLEncoder.encode(realName, "UTF-8") + "&sex=" + sex + "&age=" + age + "&sign=" + GetSign.get(linkString));
            ELogUtil.elog_error("门诊预约：" + url_yuyue + "&scheduleId=" + scheduleId + "&userId=" + userId + "&doctorId=" + doctorId + "&subscribeTime=" + URLEncoder.encode(subscribeTime, "UTF-8") + "&userRemark=" + URLEncoder.encode(userRemark, "UTF-8") + "&idCardNo=" + idCardNo + "&realName=" + URLEncoder.encode(realName, "UTF-8") + "&sex=" + sex + "&age=" + age + "&sign=" + GetSign.get(linkString));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset in Java, so this branch is not reached in practice; if
            // it were, no request would be sent.
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a dialog with a date picker and two half-day radio buttons. Confirm writes
     * "date weekday half-day" into setdate, and only one dialog exists at a time. A non-empty date
     * argument must use that same layout: for "yyyy-MM-dd 星期一 上午", characters 0 to 9 are the date,
     * 11 to 13 the weekday, and index 15 onward the half-day.
     */
    public void getDialog(String date) {
        if (dialog == null) {
            LayoutInflater inflaterDl = getLayoutInflater();
            RelativeLayout layout = (RelativeLayout) inflaterDl
                    .inflate(R.layout.choosedatedialog, null);
            RadioGroup radioGroup = (RadioGroup) layout
                    .findViewById(R.id.radioGroup);
            final RadioButton radio1 = (RadioButton) layout
                    .findViewById(R.id.radio1);
            final RadioButton radio2 = (RadioButton) layout
                    .findViewById(R.id.radio2);
            DatePicker dp = (DatePicker) layout.findViewById(R.id.datePicker);
            RelativeLayout confirm = (RelativeLayout) layout
                    .findViewById(R.id.confirm);
            RelativeLayout giveup = (RelativeLayout) layout
                    .findViewById(R.id.giveup);
            // The dialog is shown first and its content is then replaced with the inflated layout.
            dialog = new AlertDialog.Builder(this, R.style.dialog).show();
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            dialog.getWindow().setAttributes(lp);
            // 设置窗口里控件的点击事件
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Resetting the field lets the next getDialog call rebuild the dialog, since
                    // the null check skips building when one exists.
                    dialog = null;
                    return;
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the date field rather than the method parameter, so the value comes
                    // from the picker listener or from the prefill below.
                    myweek = getWeek(Menzhenyuyue.this.date);
                    ELogUtil.elog_error(Menzhenyuyue.this.date + " " + myweek + " " + ap);
                    setdate.setText(Menzhenyuyue.this.date + " " + myweek + " " + ap);
                    dialog.dismiss();
                }
            });
            giveup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Calendar curDate = Calendar.getInstance();

            if (date.length() != 0) {
                // The first ten characters form the yyyy-MM-dd part, which seeds the picker's
                // start date.
                this.date = date.substring(0, 10);
                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
                Date mydate = null;
                ap = date.substring(15);
                try {
                    mydate = sdfs.parse(this.date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                curDate.setTime(mydate);
            } else {
                // With an empty argument, the half-day defaults to radio1's text, and the date
                // field is not set here. Confirming without touching the picker uses whatever the
                // field already holds.
                ap = radio1.getText().toString();
            }
            dp.init(curDate.get(Calendar.YEAR),
                    curDate.get(Calendar.MONTH), curDate
                            .get(Calendar.DAY_OF_MONTH),
                    new DatePicker.OnDateChangedListener() {

                        @Override
                        public void onDateChanged(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, so one is added before formatting.
                            int month = monthOfYear + 1;
                            ELogUtil.elog_error("年：" + year + "\n月：" + month + "\n日："
                                    + dayOfMonth);
                            Menzhenyuyue.this.date = setTimeText(year, month, dayOfMonth);
                        }
                    });
            // Limits the picker to the booking window computed in setDatePickerMinAndMaxDate.
            setDatePickerMinAndMaxDate(dp);
            // The initial check is made before the listener is attached, so setting this selection
            // does not change ap.
            radioGroup
                    .check(ap.equals("上午") ? radio1
                            .getId() : radio2.getId());
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == radio1.getId()) {
                        ap = radio1.getText().toString();

                    } else if (checkedId == radio2.getId()) {
                        ap = radio2.getText().toString();

                    }
                }

            });

        }
    }

    /**
     * Takes the result of SelCalendar, started with request code 100 from the bndate click.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == 101) {// Calendar返回
                    setdate.setText(data.getStringExtra("dateStr"));
                    // This is the only place scheduleId is set; sendyuyue sends it with the
                    // booking.
                    scheduleId = data.getStringExtra("scheduleId");
                    ELogUtil.elog_error("scheduleId==" + scheduleId);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menzhenyuyue_quxiao:
                finish();
                break;
            case R.id.sendOrder:
                idCard = idNum.getText().toString();//非必需
                userRemark = patientContext.getText().toString().trim();
                realName = patientName.getText().toString();
                reserveTime = setdate.getText().toString();
                mage = age.getText().toString();
                // Checks run in this order and stop at the first failure, each with its own toast:
                // login, time, name, sex, age, then description length.
                if (userId == null || userId.equals("")) {
                    XToastUtils.showLong("您没有登录，请先登录");
                } else {
                    if (reserveTime.equals("")) {
                        XToastUtils.showLong("请选择预约时间");
                    } else if (realName.equals("")) {
                        XToastUtils.showLong("姓名不能为空");
                    } else if (sex.equals("")) {
                        XToastUtils.showLong("性别不能为空");
                    } else if (mage.equals("")) {
                        XToastUtils.showLong("年龄不能为空");
                    } else if (userRemark.equals("") || userRemark.length() < 10) {
                        XToastUtils.showLong("请描述您的病情，最少10个字");
                    } else {
                        // The id card number is optional; when one is entered, it must pass
                        // IdcardUtils.validateCard before the booking is sent.
                        if (!idCard.equals("")) {
                            if (IdcardUtils.validateCard(idCard)) {// 验证成功
                                if (userRemark.equals("") || realName.equals("")
                                        || reserveTime.equals("")) {
                                } else {
                                    sendyuyue(userId, doctorId, reserveTime, userRemark,
                                            idCard, realName, sex, mage, scheduleId);
                                }
                            } else {
                                XToastUtils.showLong("身份证号不合法，请重新输入");
                            }
                        } else {
                            if (userRemark.length() >= 10
                                    && !realName.equals("")
                                    && !reserveTime.equals("")
                                    && idCard.equals("")) {
                                sendyuyue(userId, doctorId, reserveTime, userRemark,
                                        idCard, realName, sex, mage, scheduleId);
                            }

                        }
                    }
                }
                break;
            case R.id.man:
                nan.setImageResource(R.drawable.xuanze_pressed);
                nv.setImageResource(R.drawable.xuanze);
                // Uses the same "1" and "0" codes that init reads from preferences and sendyuyue
                // sends as sex.
                sex = "1";
                break;
            case R.id.woman:
                nan.setImageResource(R.drawable.xuanze);
                nv.setImageResource(R.drawable.xuanze_pressed);
                sex = "0";
                break;
            case R.id.toPaticulars://点击图像跳转
                Intent intent = new Intent(Menzhenyuyue.this,
                        Zhuanjia_particulars.class);
                Bundle bundle = new Bundle();
                // The doctor header opens the detail screen, which receives the same Doctor object
                // in its extras.
                bundle.putSerializable("doctor", doctor);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bndate://点击选择时间
                Intent intent1 = new Intent(Menzhenyuyue.this,
                        SelCalendar.class);
                intent1.putExtra("doctorId", doctorId);
                intent1.putExtra("subjectCode", subjectCode);
                // Request code 100 and result code 101 from this screen are what onActivityResult
                // checks for.
                startActivityForResult(intent1, 100);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call comes ahead
        // of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menzhenyuyue);
        init();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so a reply arriving after the screen is
            // gone is not dispatched.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Limits the picker to tomorrow through fifteen days ahead, both at midnight. For example, a
     * picker opened on day D allows D+1 through D+15.
     */
    public void setDatePickerMinAndMaxDate(DatePicker mDatePicker) {
        // Calendar 一个月中的某天 DAY_OF_MONTH
        Calendar calendar = Calendar.getInstance();
        // Date 毫秒
        Date date = new Date();
        // 等于 当前时间毫秒数
        calendar.setTime(date);
        // 获取时间
        date = calendar.getTime();
        // 定义为 时间格式  yyyy-MM-dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 将毫秒数 转成该时间格式
        String s = sdf.format(date);
        // 再将 该时间格式 转成毫秒数
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both limits fall
            // at midnight.
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // 码表 时刻 改变为当前时间
        calendar.setTime(date);
        // 天 +1
        calendar.add(Calendar.DATE, 1);
        // 最小日期  [ 允许查看的时间开始时间  结束时间是 开始时间+14天]
        mDatePicker.setMinDate(calendar.getTimeInMillis());
        // 最大日期
        calendar.add(Calendar.DATE, 14);
        // The maximum is the minimum plus 14 days, 15 days from today.
        mDatePicker.setMaxDate(calendar.getTimeInMillis());

    }

    /**
     * Builds a yyyy-MM-dd string and pads only months and days from 1 to 9 with a zero. For
     * example, month 3 and day 12 give "-03-12". Zero or values above 9 are appended as they are.
     */
    public String setTimeText(int year, int month, int day) {
        String date = year + "";
        // 个位数的月、日前补0
        int[] istr = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        String monthText = "-" + month;
        for (int i = 0; i < istr.length; i++) {
            if (month == istr[i]) {
                monthText = "-0" + month;
                break;
            }
        }
        date += monthText;
        String dayText = "-" + day;
        for (int i = 0; i < istr.length; i++) {
            if (day == istr[i]) {
                dayText = "-0" + day;
                break;
            }
        }
        date += dayText;
        return date;
    }
}
