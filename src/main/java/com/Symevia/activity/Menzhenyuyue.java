/*
 * Lets a logged-in user book an outpatient appointment with the doctor passed in through the
 * launching Intent. init fills the form from the "savelogin" preferences and the doctor's details.
 * The date row opens SelCalendar, and its result sets the visible date text and scheduleId. On
 * submit, onClick validates the fields, sendyuyue builds the signed query, and getXmlPull sends it
 * with Volley and walks the XML reply. A "pass" of true posts message 291 to the handler, which
 * may add a local push notification and then closes the screen; getDialog, setTimeText and getWeek
 * form a date dialog that writes the same setdate text.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.Symevia.constant.GetSign;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.Doctor;
import com.Symevia.entity.Jpush;
import com.Symevia.entity.Type;
import com.Symevia.helper.IdcardUtils;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.string.AlipayCore;
import com.Symevia.xmlService.ImageDownloader;
import com.Symevia.xmlService.OnImageDownload;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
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
 * The activity is its own click listener: onClick dispatches on view id for the six views
 * registered in init.
 */
public class Menzhenyuyue extends BaseAct implements OnClickListener{
    private RelativeLayout toPaticulars, bndate;
    private Doctor doctor;
    private LinearLayout man, woman;
    private EditText patientName, idNum, patientContext, age;
    private ImageView nan, nv;
    private TextView sendOrder;
    private TextView setdate;
    private TextView menzhenyuyue_doctor_name,
            menzhenyuyue_doctor_level, menzhenyuyue_doctor_keshi,
            menzhenyuyue_doctor_hospital;
    private ImageView menzhenyuyue_doctor_picture, menzhenyuyue_quxiao;
    private Handler handler;
    private PopupWindow pop;
    /**
     * sex holds "1" or "0" as set by the gender rows. scheduleId is only assigned from the
     * calendar result, so it stays null until a slot is picked there. message is filled from the
     * reply's message tag and later becomes the notification payload id.
     */
    private String sex, userId, doctorId, realName, idCard, reserveTime, scheduleId,userRemark, mage, message;
    private Map<String, String> map;
    private SharedPreferences sp;
    /**
     * The base URL already carries the sid parameter, so sendyuyue appends every other parameter
     * starting with '&'.
     */
    private String url_yuyue = "http://203.0.113.10:8888/app_service/app/expert/reserve/add?sid=123";
    private ImageDownloader mDownloader;
    private LinearLayout ll, layout;
    private Dialog dialog;
    /**
     * ap holds the period label of the dialog's radio buttons, date a yyyy-MM-dd string and myweek
     * a weekday name; confirm joins the three with spaces into setdate.
     */
    private String ap, myweek, date, subjectCode;// 选择日期

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menzhenyuyue);
        init();
    }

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
        toPaticulars = (RelativeLayout) findViewById(R.id.toPaticulars);
        bndate = (RelativeLayout) findViewById(R.id.bndate);
        ll = (LinearLayout) findViewById(R.id.ll);

        toPaticulars.setOnClickListener(this);
        bndate.setOnClickListener(this);
        menzhenyuyue_quxiao.setOnClickListener(this);
        sendOrder.setOnClickListener(this);
        man.setOnClickListener(this);
        woman.setOnClickListener(this);

        // Mode 0 is MODE_PRIVATE; the stored login data supplies name, user id, sex and id card
        // number, and the empty-string defaults leave those fields blank.
        sp = getSharedPreferences("savelogin", 0);
        patientName.setText(sp.getString("name", ""));

        userId = sp.getString("Id", "");
        // A missing sex defaults to "1", so the male row is preselected; a stored value other than
        // "1" or "0" leaves both indicator images as the layout drew them.
        sex = (sp.getString("sex", null) == null ? "1" : sp.getString("sex", null));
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

        // The launching Intent must carry a Serializable "doctor" extra, since every following
        // line reads from it, and its id must be non-null for toString.
        doctor = (Doctor) this.getIntent().getSerializableExtra("doctor");

        menzhenyuyue_doctor_name.setText(doctor.getName());//姓名
        menzhenyuyue_doctor_level.setText(doctor.getTitleName());///职称
        menzhenyuyue_doctor_keshi.setText(doctor.getSubjectName());//主攻科室
        menzhenyuyue_doctor_hospital.setText(doctor.getHospitalName());//所属医院
        doctorId = doctor.getId().toString();//id
        subjectCode = doctor.getSubjectCode();//科室编码
        String url = doctor.getImage();
        // The image URL is stored as the view's tag so the download callback can find the view by
        // that tag and drop a result whose URL no longer matches.
        menzhenyuyue_doctor_picture.setTag(doctor.getImage());
        if (mDownloader == null) {
            mDownloader = new ImageDownloader();
        }
        // When the URL is null and the doctor's sex is null, "0" or "1", the same default picture
        // is shown; otherwise the image is fetched through ImageDownloader into the
        // "/Symevia_user" folder.
        if (url == null && doctor.getSex() == null) {
            menzhenyuyue_doctor_picture.setImageResource(R.drawable.moren_doc);
        } else if (url == null && doctor.getSex().equals("0")) {
            menzhenyuyue_doctor_picture.setImageResource(R.drawable.moren_doc);
        } else if (url == null && doctor.getSex().equals("1")) {
            menzhenyuyue_doctor_picture.setImageResource(R.drawable.moren_doc);
        } else {
            mDownloader.imageDownload(url, menzhenyuyue_doctor_picture,
                    "/Symevia_user", this, new OnImageDownload() {

                        public void onDownloadSucc(Bitmap bitmap,
                                                   String c_url, ImageView mimageView) {
                            // findViewWithTag on the view itself returns it only while its tag
                            // still equals c_url; clearing the tag after setting the bitmap makes
                            // a later callback for the same URL find nothing.
                            ImageView imageView = (ImageView) menzhenyuyue_doctor_picture
                                    .findViewWithTag(c_url);
                            if (imageView != null) {
                                imageView.setImageBitmap(bitmap);
                                imageView.setTag("");
                            }
                        }
                    });
        }

        // The handler is created here on the UI thread, so handleMessage runs on the main thread
        // even though getXmlPull posts 291 from a worker thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 291:
                        // The notification is added only when the isPush preference is "1", which
                        // is also the default when the key is absent.
                        if("1".equals(sp.getString("isPush","1"))){
                            SimpleDateFormat sDateFormat = new SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss");

                            JPushLocalNotification ln = new JPushLocalNotification();
                            ln.setBuilderId(0);
                            ln.setContent(
                                    "您提交的 " + doctor.getName() + "医生的预约，已成功提交...  ");
                            ln.setTitle("E大夫在线");
                            ln.setNotificationId(11111111L);
                            // The extras carry a Type holding the reply's message text as id, the
                            // idType "reserveToUser", the stored user id as receiver and the
                            // current time as yyyy-MM-dd HH:mm:ss, wrapped in Jpush and turned
                            // into JSON by Gson.
                            Type type = new Type();
                            type.setId(message);
                            type.setIdType("reserveToUser");
                            type.setReceiverId(sp.getString("Id", null));
                            type.setSendTime(sDateFormat.format(new Date()));
                            Jpush jpush = new Jpush(type);
                            Gson gson = new Gson();
                            ln.setExtras(gson.toJson(jpush));
                            ln.setBroadcastTime(0);
                            JPushInterface.addLocalNotification(
                                    getApplicationContext(), ln);
                        }
                        // The screen closes after a successful booking whether or not a
                        // notification was added.
                        Menzhenyuyue.this.finish();
                        break;

                    default:
                        break;
                }

                super.handleMessage(msg);
            }
        };
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menzhenyuyue_quxiao:
                finish();
                break;
            case R.id.sendOrder:
                // All form values are read fresh on each submit, so edits made after an earlier
                // failed attempt are used.
                idCard = idNum.getText().toString();
                userRemark = patientContext.getText().toString().trim();
                realName = patientName.getText().toString();
                reserveTime = setdate.getText().toString();
                mage = age.getText().toString();
                // Checks run in this order: login, date, name, sex, age, a remark of at least 10
                // characters after trim, then the id card; the first failure shows its toast and
                // nothing is sent.
                if (userId == null || userId.equals("")) {
                    Toast.makeText(Menzhenyuyue.this, "您没有登录，请先登录", 1000)
                            .show();
                } else if (reserveTime.equals("")) {
                    Toast.makeText(Menzhenyuyue.this, "请选择预约时间", 1000)
                            .show();
                } else if (realName.equals("")) {
                    Toast.makeText(Menzhenyuyue.this, "姓名不能为空", 1000).show();
                } else if (sex.equals("")) {
                    Toast.makeText(Menzhenyuyue.this, "性别不能为空", 1000).show();
                } else if (mage.equals("")) {
                    Toast.makeText(Menzhenyuyue.this, "年龄不能为空", 1000).show();
                } else if (userRemark.equals("") || userRemark.length() < 10) {// 病情描述为空或不满10个字
                    Toast.makeText(Menzhenyuyue.this, "请描述您的病情，最少10个字", 1000)
                            .show();
                } else if (!idCard.equals("")) {
                    if (IdcardUtils.validateCard(idCard)) {
                        if (userRemark.equals("") || realName.equals("")
                                || reserveTime.equals("")) {
                        } else {
                            sendyuyue(userId, doctorId, reserveTime, userRemark,
                                    idCard, realName, sex, mage, scheduleId);
                        }
                    } else {
                        Toast.makeText(Menzhenyuyue.this, "身份证号不合法，请重新输入",
                                1000).show();
                    }

                } else {
                    if (userRemark.length() < 10 || realName.equals("")	|| reserveTime.equals("")) {
                        idCard = "";
                    } else if (idCard.equals("")) {
                        // On this branch the id card field is empty, so the request goes out with
                        // an empty idCardNo.
                        sendyuyue(userId, doctorId, reserveTime, userRemark,
                                idCard, realName, sex, mage, scheduleId);

                    }
                }
                break;

            case R.id.toPaticulars:
                // Opens the doctor's detail page, passing the same Doctor object in a Bundle under
                // the "doctor" key.
                Intent it = new Intent(this, Zhuanjia_particulars.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("doctor", doctor);
                it.putExtras(bundle);
                startActivity(it);
                break;
            case R.id.bndate:
                Intent intent = new Intent(Menzhenyuyue.this, SelCalendar.class);
                intent.putExtra("doctorId", doctorId);//跳转日历界面传送医生id
                intent.putExtra("subjectCode", subjectCode);//跳转日历界面传送科室编码
                // Request code 100 ties this launch to onActivityResult, which reads the chosen
                // date and schedule only when SelCalendar returns result code 101.
                startActivityForResult(intent, 100);
                break;

            case R.id.man:
                // The two gender rows swap the pressed and plain indicator images and set the sex
                // code sent with the request: "1" for man, "0" for woman.
                nan.setImageResource(R.drawable.xuanze_pressed);
                nv.setImageResource(R.drawable.xuanze);
                sex = "1";
                break;
            case R.id.woman:
                nan.setImageResource(R.drawable.xuanze);
                nv.setImageResource(R.drawable.xuanze_pressed);
                sex = "0";
                break;

            default:
                break;
        }
    }

    private void getXmlPull(String url) {
        // A new request queue is built for each call and stopped in both listeners once the reply
        // is handled, so each queue serves a single request.
        final RequestQueue mQueue = Volley.newRequestQueue(this);
        XmlGetRequest xmlRequest = new XmlGetRequest(url, new Listener<XmlPullParser>() {

            public void onResponse(XmlPullParser response) {
                try {
                    int eventType = response.getEventType();
                    // Only start tags are examined: a "pass" tag decides success or failure, a
                    // "message" tag's text is saved, and "errorCode" and any other tags are passed
                    // over.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                if ("pass".equals(response.getName())) {
                                    // nextText reads the tag's text and leaves the parser on its
                                    // end tag, so the next() at the loop's end moves on to the
                                    // following element.
                                    if (response.nextText().equals("true")) {
                                        Toast.makeText(Menzhenyuyue.this, "预约已发出，等待医生回复！", 1000).show();
                                        // Volley delivers onResponse on the main thread, so the
                                        // 291 posted here is handled only after this loop ends, by
                                        // which time a message tag after "pass" has also been
                                        // read.
                                        new Thread() {
                                            public void run() {
                                                Message message = new Message();
                                                message.what = 291;
                                                handler.sendMessage(message);
                                            }
                                        }.start();
                                    } else {
                                        Toast.makeText(Menzhenyuyue.this, "请求失败", 1000).show();
                                    }
                                    // The loading indicator is dismissed once the pass tag is
                                    // processed, for both the true and the failing outcome.
                                    MyConstant.loadingDismiss(Menzhenyuyue.this);
                                } else if (!response.getName().equals(
                                        "errorCode")) {
                                    if ("message".equals(response.getName())) {
                                        message = response.nextText();
                                        Log.i("Menzhenyuyue", "message:" + message);
                                    }
                                }
                                break;

                            default:
                                break;
                        }
                        eventType = response.next();
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    Toast.makeText(Menzhenyuyue.this, "请求失败", 1000).show();
                    MyConstant.loadingDismiss(Menzhenyuyue.this);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(Menzhenyuyue.this, "请求失败", 1000).show();
                    MyConstant.loadingDismiss(Menzhenyuyue.this);
                }
                // Runs after parsing succeeds or fails, shutting down this call's queue.
                mQueue.stop();
            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                // Network failures are reported through NetErrorHint before the loading indicator
                // is dismissed and the queue stopped.
                NetErrorHint.showNetError(Menzhenyuyue.this, error);
                MyConstant.loadingDismiss(Menzhenyuyue.this);
                mQueue.stop();
            }
        });
        mQueue.add(xmlRequest);
    }

    private void sendyuyue(String userId, String doctorId,
                           String subscribeTime, String userRemark, String idCardNo,
                           String realName, String sex, String age, String scheduleId) {
        // The loading indicator shown here is dismissed in getXmlPull's listeners.
        MyConstant.MyLoading(this);
        // The map exists only to build the signature; it holds the same parameters as the URL,
        // including sid "123", which the base URL already carries.
        map = new HashMap<>();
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
        // paraFilter and createLinkString turn the map into the single string that GetSign.get
        // signs; the signature is appended as the last sign parameter.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        try {
            // subscribeTime, userRemark and realName are URL-encoded as UTF-8 because they can
            // hold spaces or Chinese text; the other values are appended as they are.
            getXmlPull(url_yuyue + "&scheduleId=" + scheduleId + "&userId="
                    + userId + "&doctorId=" + doctorId + "&subscribeTime="
                    + URLEncoder.encode(subscribeTime, "UTF-8") + "&userRemark="
                    + URLEncoder.encode(userRemark, "UTF-8") + "&idCardNo=" + idCardNo
                    + "&realName=" + URLEncoder.encode(realName, "UTF-8") + "&sex=" + sex
                    + "&age=" + age
                    + "&sign=" + GetSign.get(str));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run.
            e.printStackTrace();
        }
    }

    //日期端口调用
    public void getDialog(String setdateStr) {
        // The dialog is built only when none exists; the dismiss listener sets the field back to
        // null so the next call builds a fresh one.
        if (dialog == null) {
            RelativeLayout layout = (RelativeLayout) this.getLayoutInflater().inflate(
                    R.layout.choosedatedialog, null);
            RadioGroup radioGroup = (RadioGroup) layout
                    .findViewById(R.id.radioGroup);
            final RadioButton radio1 = (RadioButton) layout
                    .findViewById(R.id.radio1);
            final RadioButton radio2 = (RadioButton) layout
                    .findViewById(R.id.radio2);
            DatePicker datePicker = (DatePicker) layout
                    .findViewById(R.id.datePicker);
            RelativeLayout confirm = (RelativeLayout) layout
                    .findViewById(R.id.confirm);
            RelativeLayout giveup = (RelativeLayout) layout
                    .findViewById(R.id.giveup);
            // show() creates the dialog window first, and setContentView then replaces the
            // AlertDialog's default content with the inflated layout.
            dialog = new AlertDialog.Builder(this,R.style.dialog).show();
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            // The window attributes are read and written back unchanged.
            WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            dialog.getWindow().setAttributes(params);
            dialog.setOnDismissListener(new OnDismissListener() {

                public void onDismiss(DialogInterface dialogs) {
                    dialog = null;
                }
            });
            // 确定按钮
            confirm.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The setdate text becomes the date, the weekday and the period, joined by
                    // spaces, which is the layout that the parsing in this method expects.
                    myweek = getWeek(date);
                    System.out.println(date + " " + myweek + " " + ap);
                    setdate.setText(date + " " + myweek + " " + ap);
                    dialog.dismiss();
                }
            });
            // 关闭按钮
            giveup.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Calendar calendar = Calendar.getInstance();
            // A non-empty setdateStr is read back: characters 0 to 9 are the yyyy-MM-dd date, and
            // the period starts at index 15, since 10 date characters, a space, a three-character
            // weekday name and a space add up to 15. An empty string starts from today with
            // radio1's label.
            if(setdateStr.length()!=0){
                date = setdateStr.substring(0, 10);
                Date dateDate=null;
                SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd");
                ap = setdateStr.substring(15);
                try {
                    dateDate=sdf.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(dateDate);

            }else{
                ap = radio1.getText().toString();
            }

            // DatePicker months are zero-based, which is why the listener adds 1 before formatting
            // the date.
            datePicker.init(calendar.get(Calendar.YEAR), calendar
                            .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    new OnDateChangedListener() {

                        public void onDateChanged(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                            System.out.println("年：" + year + "\n月：" + (monthOfYear + 1)
                                    + "\n日：" + dayOfMonth);
                            // date changes only when the user moves the picker; otherwise it keeps
                            // the value parsed from setdateStr or left by an earlier call.
                            date = Menzhenyuyue.this.setTimeText(year, monthOfYear + 1, dayOfMonth);
                        }
                    });

            // Limits the picker to the range computed in setDatePickerMinAndMaxDate, which starts
            // the day after today.
            setDatePickerMinAndMaxDate(datePicker);
            //绑定listener监听服务类型选择
            if (ap.equals("上午")) {
                radioGroup.check(radio1.getId());
            } else {
                radioGroup.check(radio2.getId());
            }
            radioGroup
                    .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                        // Keeps ap in step with the selected radio button so confirm writes the
                        // chosen period.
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

    // datepicker声明开始时间和结束时间的方法
    public void setDatePickerMinAndMaxDate(DatePicker datePicker) {

        // Formatting today as yyyy-MM-dd and parsing it back gives today's midnight, so the limits
        // fall on whole days.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(date);
        Date dateDate = null;
        try {
            dateDate = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(dateDate);
        // The minimum is tomorrow and the maximum 14 days after that; if today is day D, days D+1
        // to D+15 can be picked.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, 14);
        datePicker.setMaxDate(calendar.getTimeInMillis());

    }

    // 由日期数据得到周的方法
    private String getWeek(String pTime) {
        // The weekday comes from Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, and
        // each value maps to a three-character Chinese name. If pTime cannot be parsed, the
        // Calendar keeps the current time and today's weekday is returned.
        String Week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "星期天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "星期一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "星期二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "星期三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "星期四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "星期五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "星期六";
        }
        return Week;
    }

    // 设置月、日的显示格式
    public String setTimeText(int year, int month, int day) {
        // Month and day from 1 to 9 get a leading zero, so setTimeText(Y, 3, 7) gives "Y-03-07"
        // and setTimeText(Y, 11, 5) gives "Y-11-05", matching the yyyy-MM-dd pattern that getWeek
        // parses.
        String str = year + "";
        int[] number = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
        for (int i = 0; i < number.length; i++) {
            if (month == number[i]) {
                str += ("-0" + month);
                for (int j = 0; j < number.length; j++) {
                    if (day == number[j]) {
                        str += ("-0" + day);
                        return str;
                    }
                }
                str += ("-" + day);
                return str;
            }
        }
        // Months outside 1 to 9 are appended as they are, and the day is padded by the same rule.
        str += ("-" + month);
        for (int j = 0; j < number.length; j++) {
            if (day == number[j]) {
                str += ("-0" + day);
                return str;
            }
        }
        str += ("-" + day);
        return str;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 101 for request 100 updates the date text and scheduleId; a cancelled
        // or other result keeps the previous values, so an unpicked slot leaves scheduleId null.
        if (requestCode == 100 && resultCode == 101) {
            setdate.setText(data.getStringExtra("dateStr"));
            scheduleId = data.getStringExtra("scheduleId");
            System.out.println("scheduleId=="+scheduleId);
        }
    }

}
