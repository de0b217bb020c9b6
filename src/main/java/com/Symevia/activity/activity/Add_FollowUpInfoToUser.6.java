package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.EarlyPregnancy;
import com.Symevia.activity.entity.EarlyPregnancyBean;
import com.Symevia.activity.entity.FollowupInfo;
import com.Symevia.activity.entity.PregnancyFromBean;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.xmlService.JsonPostRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 询问并填写早孕和妊娠结局信息
 */

public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private String selectFollowUpUrl = "http://203.0.113.10:8888//SymeVia_service/preInterface/selectFollowupInfoList";

    private String id;
    private String userId;
    private TextView title;
    private FollowupInfo followupInfo;
    private String jsonPostStr;
    private int TAG;
    private Map<String, String> map;

    private Handler myHandler;
    private LinearLayout progressBar;
    private LinearLayout lin_e_pregnancy;
    private LinearLayout Isresult;
    private LinearLayout again;
    private LinearLayout layout_1;
    private LinearLayout layout01;
    private LinearLayout layout_2;
    private LinearLayout layout02;
    private EditText pregnancy_outcome_edt;
    private int haw = 0;
    private Button btn_baocun_p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_followup);
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        selFollowUpXQ(id, userId);
        init();
        progressBar.setVisibility(View.VISIBLE);
        switchTAG();
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Gson gson = new Gson();
                switch (msg.what) {
                    case 293:
                        EarlyPregnancyBean bean = gson.fromJson(jsonPostStr, EarlyPregnancyBean.class);
                        progressBar.setVisibility(View.VISIBLE);
                        if (bean != null && bean.getState() != null && bean.getState().equals("success")) {
                            XToastUtils.showLong("提交成功");
                            progressBar.setVisibility(View.GONE);
                            finish();
                        } else {
                            XToastUtils.showLong("提交失败");
                            progressBar.setVisibility(View.GONE);
                        }
                        break;
                    case 292:
                        PregnancyFromBean pregnancyFromBean = gson.fromJson(jsonPostStr, PregnancyFromBean.class);
                        if (pregnancyFromBean != null && pregnancyFromBean.getState() != null && pregnancyFromBean.getState().equals("success")) {
                            if (haw == 0) {
                                XToastUtils.showLong("提交成功");
                                progressBar.setVisibility(View.GONE);
                                finish();
                            } else if (haw == 1) {
                                XToastUtils.showLong("提交成功,请再次填写");
                                progressBar.setVisibility(View.GONE);
                                haw = 0;
                                Intent intent = new Intent(Add_FollowUpInfoToUser.this, Add_FollowUpInfoToUser.class);
                                intent.putExtra("id", id);
                                intent.putExtra("userId", userId);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            XToastUtils.showLong("提交失败");
                            progressBar.setVisibility(View.GONE);
                        }
                        break;
                    case 294:
                        if (followupInfo != null) {
                            if (followupInfo.getType().equals("1")) {
                                if (followupInfo.getIsRead().equals("0")) {
                                    updateFollosRead();
                                }
                                progressBar.setVisibility(View.VISIBLE);
                                title.setText("早孕随访登记表");
                                Isresult.setVisibility(View.VISIBLE);
                               new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 296;
                                        myHandler.sendMessage(message);
                                    }
                                }, 2000);
                            } else if (followupInfo.getType().equals("2")) {
                                if (followupInfo.getIsRead().equals("0")) {
                                    updateFollosRead();
                                }
                                progressBar.setVisibility(View.VISIBLE);
                                title.setText("妊娠结局记录表");
                                lin_e_pregnancy.setVisibility(View.VISIBLE);
                                /**
                                 * 2秒之后关闭等待窗口
                                 */
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 296;
                                        myHandler.sendMessage(message);
                                    }
                                }, 2000);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            XToastUtils.showLong("没有查询到该条数据");
                            progressBar.setVisibility(View.GONE);
                            finish();
                        }
                        break;
                    case 296:
                        progressBar.setVisibility(View.GONE);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 请求随访问卷
     */
    public void postFollowUpXQ(String url, final Map<String, String> map) {
        // 1.创建RequestQueue
        RequestQueue mQueue = Volley.newRequestQueue(this);
        // 2.创建XmlPostRequest
        // 3.将XmlPostRequest添加到RequestQueue中
        XmlPostRequest request = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    int type = response.getEventType();
                    while (type != XmlPullParser.END_DOCUMENT) {
                        switch (type) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("followupInfoList".equals(response.getName())) {
                                    followupInfo = new FollowupInfo();
                                } else if ("id".equals(response.getName())) {
                                    followupInfo.setId(response.nextText());
                                } else if ("createTime".equals(response.getName())) {
                                    followupInfo.setCreateTime(response.nextText());
                                } else if ("docName".equals(response.getName())) {
                                    followupInfo.setDocName(response.nextText());
                                } else if ("doctorId".equals(response.getName())) {
                                    followupInfo.setDoctorId(response.nextText());
                                } else if ("host".equals(response.getName())) {
                                    followupInfo.setHost(response.nextText());
                                } else if ("isRead".equals(response.getName())) {
                                    followupInfo.setIsRead(response.nextText());
                                } else if ("mobileNo".equals(response.getName())) {
                                    followupInfo.setMobileNo(response.nextText());
                                } else if ("type".equals(response.getName())) {
                                    followupInfo.setType(response.nextText());
                                } else if ("userId".equals(response.getName())) {
                                    followupInfo.setUserId(response.nextText());
                                } else if ("code".equals(response.getName())) {
                                    followupInfo.setCode(response.nextText());
                                }
                                break;
                        }
                        type = response.next();
                    }
                    new Thread() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 294;
                            myHandler.sendMessage(message);
                        }

                    }.start();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, error);
                progressBar.setVisibility(View.GONE);
                again.setVisibility(View.VISIBLE);
            }
        }, map);

        mQueue.add(request);
    }

    /**
     * 更新随访问卷的阅读状态
     */
    public void postUpdateFollowRead(String url, final Map<String, String> map) {
        // 1.创建RequestQueue
        RequestQueue mQueue = Volley.newRequestQueue(this);
        // 2.创建XmlPostRequest
        // 3.将XmlPostRequest添加到RequestQueue中
        XmlPostRequest request = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    int type = response.getEventType();
                    while (type != XmlPullParser.END_DOCUMENT) {
                        switch (type) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("pass".equals(response.getName())) {
                                    String nextText = response.nextText();
                                    if (nextText.equals("true")) {
                                        ELogUtil.elog_error("pass   开始更新");
                                    } else {
                                        ELogUtil.elog_error("pass更新失败");
                                    }
                                }
                                break;
                        }
                        type = response.next();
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
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, error);
                progressBar.setVisibility(View.GONE);
                again.setVisibility(View.VISIBLE);
            }
        }, map);
        mQueue.add(request);
    }

    public void selFollowUpXQ(String id, String key) {
        Map<String, String> map = new HashMap<>();
        map.put("sid", "123");
        map.put("id", id);
        map.put("userId", key);
        String sign = MyConstant.getSign(MyConstant.getMapString(map));
        map.put("sign", sign);
        postFollowUpXQ(selectFollowUpUrl + "?", map);
    }

    public void setEarly(EarlyPregnancy rg, String url) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorId", followupInfo.getDoctorId());
        ELogUtil.elog_error("doctorId  " + followupInfo.getDoctorId());
        map.put("code", followupInfo.getCode());
        ELogUtil.elog_error("code  " + followupInfo.getCode());
        map.put("lastMenstrualDate", rg.getLastMenstrualDate());
        ELogUtil.elog_error("lastMenstrualDate  " + rg.getLastMenstrualDate());
        map.put("isLmtAccurate", rg.getIsLmtAccurate());
        ELogUtil.elog_error("isLmtAccurate  " + rg.getIsLmtAccurate());
        map.put("folicAcidTime", rg.getFolicAcidTime());
        ELogUtil.elog_error("folicAcidTime  " + rg.getFolicAcidTime());
        map.put("folicAcidWay", rg.getFolicAcidWay());
        ELogUtil.elog_error("folicAcidWay  " + rg.getFolicAcidWay());
        map.put("eatMeatEgg", rg.getEatMeatEgg());
        ELogUtil.elog_error("eatMeatEgg " + rg.getEatMeatEgg());
        map.put("hateVegetables", rg.getHateVegetables());
        ELogUtil.elog_error("hateVegetables  " + rg.getHateVegetables());
        map.put("husbandIsSmoking", rg.getHusbandIsSmoking());
        ELogUtil.elog_error("husbandIsSmoking  " + rg.getHusbandIsSmoking());
        map.put("isSmoking", rg.getIsSmoking());
        ELogUtil.elog_error("isSmoking " + rg.getIsSmoking());
        map.put("isDrinking", rg.getIsDrinking());
        ELogUtil.elog_error("isDrinking " + rg.getIsDrinking());
        map.put("contactHarm", rg.getContactHarm());
        ELogUtil.elog_error("contactHarm " + rg.getContactHarm());
        map.put("disease", rg.getDisease());
        ELogUtil.elog_error("disease" + rg.getDisease());
        map.put("drug", rg.getDrug());
        ELogUtil.elog_error("drug " + rg.getDrug());
        map.put("diagnoseInstitution", rg.getDiagnoseInstitution());
        ELogUtil.elog_error("diagnoseInstitution " + rg.getDiagnoseInstitution());
        map.put("urinePregnancyResult", rg.getUrinePregnancyResult());
        ELogUtil.elog_error("urinePregnancyResult" + rg.getUrinePregnancyResult());
        map.put("bultrasoundResult", rg.getBultrasoundResult());
        ELogUtil.elog_error("bultrasoundResult" + rg.getBultrasoundResult());
        map.put("satisfaction", rg.getSatisfaction());
        ELogUtil.elog_error("satisfaction" + rg.getSatisfaction());
        map.put("way", "3");
        map.put("finish", "0");
        setEarlyPregnancy(followupInfo.getHost() + "//saveEarlyPregnancy", map);
    }

    public void setEarlyPregnancy(String url, final Map<String, String> map) {
        // 创建RequestQueue对象
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // 将请求添加到requestQueue当中
        JsonPostRequest jsonRequest = new JsonPostRequest(url, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject arg0) {
                jsonPostStr = arg0.toString();
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 293;
                        myHandler.sendMessage(message);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError arg0) {
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, arg0);
            }
        }, map);
        requestQueue.add(jsonRequest);
    }

    public void setEdtFocusable(EditText et, boolean b) {
        if (b == true) {
            et.setFocusableInTouchMode(true);
            et.setFocusable(true);
            et.requestFocus();
            et.setSelection(et.getText().toString().length());
        } else {
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }
        if (TAG == 1) {//判断是否是查看
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }
    }

    public void setNextImage(LinearLayout line, ImageView[] images, int c) {
        if (line.getTag().equals("0")) {
            images[c].setImageResource(R.drawable.xuanze_pressed);
            line.setTag("1");
        } else if (line.getTag().equals("1")) {
            images[c].setImageResource(R.drawable.xuanze);
            line.setTag("0");
        }

    }

    public void setPregnancyFrom(String url, final Map<String, String> map) {
        // 创建RequestQueue对象
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // 将请求添加到requestQueue当中
        JsonPostRequest jsonRequest = new JsonPostRequest(url, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject arg0) {
                jsonPostStr = arg0.toString();
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 292;
                        myHandler.sendMessage(message);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError arg0) {
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, arg0);
            }
        }, map);
        requestQueue.add(jsonRequest);
    }

    public void setPregnancyOutcome(List<CheckBox> check, int c, Boolean b) {
        int[] arr = new int[]{0, 1, 2, 3, 6, 8};
        ELogUtil.elog_error("选择的是" + (c + 1));
        if (c == 0 || c == 1 || c == 2 || c == 6 || c == 8) {
            if (b) {
                boolean is = false;
                for (int i1 = 0; i1 < arr.length; i1++) {
                    if (arr[i1] == c) {
                        continue;
                    } else {
                        if (!check.get(arr[i1]).getTag().equals("0")) {
                            is = true;
                            break;
                        }
                    }
                }
                if (!is) {
                    btn_baocun_p.setVisibility(View.GONE);
                    layout_1.setVisibility(View.VISIBLE);
                    layout01.setVisibility(View.VISIBLE);
                    ELogUtil.elog_error("-*************************显示控件******************");
                } else {
                    ELogUtil.elog_error("-*************************bu 显示控件******************");
                }
            } else {
                boolean is = false;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == c) {
                        continue;
                    } else {
                        if (!check.get(arr[i]).getTag().equals("0")) {
                            is = true;
                            break;
                        }
                    }
                }
                if (!is) {
                    btn_baocun_p.setVisibility(View.VISIBLE);
                    layout_1.setVisibility(View.GONE);
                    layout01.setVisibility(View.GONE);
                    ELogUtil.elog_error("-*************************隐藏控件******************");
                } else {
                    ELogUtil.elog_error("-*************************bu 隐藏控件******************");
                }
            }

        }
        //异常妊娠结局
        if (c == 3) {
            if (b) {
                boolean is = false;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == c) {
                        continue;
                    } else {
                        if (!check.get(arr[i]).getTag().equals("0")) {
                            is = true;
                            break;
                        }
                    }
                }
                if (!is) {
                    btn_baocun_p.setVisibility(View.GONE);
                    layout_1.setVisibility(View.VISIBLE);
                }
                layout01.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                layout02.setVisibility(View.VISIBLE);
            } else {
                boolean is = false;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == c) {
                        continue;
                    } else {
                        if (!check.get(arr[i]).getTag().equals("0")) {
                            is = true;
                            break;
                        }
                    }
                }
                if (!is) {
                    btn_baocun_p.setVisibility(View.VISIBLE);
                    layout_1.setVisibility(View.GONE);
                    layout01.setVisibility(View.GONE);
                } else {
                    layout01.setVisibility(View.VISIBLE);
                }
                layout_2.setVisibility(View.GONE);
                layout02.setVisibility(View.GONE);

            }

        }
        if (b) {
            check.get(c).setTag(c + 1 + "");
        } else {
            check.get(c).setTag(0 + "");
        }


        if (c == (check.size() - 1)) {
            setEdtFocusable(pregnancy_outcome_edt, b);
        }


    }

}
