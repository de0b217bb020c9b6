/*
 * Searches hospitals as the user types: every text change sends a GET with the current text as the
 * content parameter. Each response is shown only if that text still matches the search box.
 * Responses are parsed as a JSON list into chooseHospitalBeanList, which is refilled in place and
 * backs the recycler adapter. The list, the reused query map and the Gson instance are each
 * created once and shared by every request.
 */
package com.Symevia.newteam.activity.registration;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.regist.ChooseHospitalnameAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.registratbean.ChooseHospitalBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索选择医院的界面
 */
public class ChooseHospitalnameActivity extends NewBaseAct {
    @BindView(R.id.choosehospital_search_et)
    EditText choosehospital_search_et;

    @BindView(R.id.recy_choosehospital)
    RecyclerView recy_choosehospital;

    //挂号医院的数据
    private List<ChooseHospitalBean> chooseHospitalBeanList;
    private  ChooseHospitalnameAdapter chooseHospitalnameAdapter;
    private LinearLayoutManager linearLayoutManager;
    //查询医院的字段
    private Map<String,String> hospitalmap;
    private Gson mGson;
    public ChooseHospitalnameActivity() {
        mGson = new Gson();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_choosehospitalname;
    }

    @Override
    public void initView() {
        super.initView();

        hospitalmap=new HashMap<>();
        // Created once and then refilled in place by responses, never reassigned.
        chooseHospitalBeanList=new ArrayList<>();
        chooseHospitalnameAdapter=new ChooseHospitalnameAdapter(this,chooseHospitalBeanList);
          linearLayoutManager=new LinearLayoutManager(MyApplication.sContext);

          recy_choosehospital.setAdapter(chooseHospitalnameAdapter);
        recy_choosehospital.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // All three callbacks query, so each edit queues three requests. The first request carries
        // the text from before the edit. Responses for any text other than the current one are ignored.
        choosehospital_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String HAHA=choosehospital_search_et.getText().toString();
                getHospitalData(HAHA);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String HAHA=choosehospital_search_et.getText().toString();
                getHospitalData(HAHA);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String HAHA=choosehospital_search_et.getText().toString();
                getHospitalData(HAHA);
            }
        });

    }

    private void getHospitalData(String data){
        hospitalmap.put("sid","123");
        // Captured so the response can compare it with the box's text when it arrives.
        final String query=data;

        try {
            // The text is percent-encoded as UTF-8 before it enters the map, so "a b" is sent as
            // a+b. Java always supports UTF-8, so the catch does not run in practice.
            hospitalmap.put("content", URLEncoder.encode(data,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String linkString = AlipayCore.createLinkString(hospitalmap);
        String getHospitalurl= AppConfig.USER_CHECK_HOSPITAL+linkString;
        ELogUtil.elog_error("查询的医院信息的网址："+getHospitalurl);
        HttpByVolley httpByVolley=HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq=new StringForRequest(Request.Method.GET,getHospitalurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("查询的医院信息："+response);
            try {
                // A response for an older text returns here. The finally block still dismisses the
                // loading dialog, but the trailing notify is skipped.
                if(!query.equals(choosehospital_search_et.getText().toString())) {
                    return;
                }
                ELogUtil.elog_error("数据为："+response);
                Type type = new TypeToken<List<ChooseHospitalBean>>(){}.getType();
                if(chooseHospitalBeanList!=null) {
                    chooseHospitalBeanList.clear();
                    // The list is cleared before parsing. A body that fails to parse, or that
                    // parses to null, throws into the catch and leaves the list empty.
                    chooseHospitalBeanList.addAll((Collection<? extends ChooseHospitalBean>) mGson.fromJson(response, type));
                    chooseHospitalnameAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                LoadingDialog.cancelDialogForLoading();
            }

                // Reached after success or after a caught parse failure, so an emptied list is
                // shown as well.
                chooseHospitalnameAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the list keeps its last results.
                NetErrorHint.showNetError(MyApplication.sContext,error);
                LoadingDialog.cancelDialogForLoading();
            }
        });

        httpByVolley.addToRequestQueue(sq);
    }
}
