/*
 * Shows a hospital's rooms or beds in a four-column grid. initView reads the hospital id from the
 * launching intent and creates the list, adapter and request map; initData then calls
 * getHospitalbedRoom, which uses those objects, so initView must run first. The request is a
 * Volley GET. On success, the JSON array in the response replaces the list contents; on a parse or
 * network error, the list keeps what it had and the error is shown. Both paths close the loading
 * dialog.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.HospitalBedRoomAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.HospitalRoomBedBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalBedRoomActivity extends NewBaseAct {
    @BindView(R.id.recy_gethospitalbedroom)
    RecyclerView recy_gethospitalbedroom;

    /**
     * This same list object is handed to the adapter in initView and is afterwards only cleared
     * and refilled, never reassigned.
     */
    private List<HospitalRoomBedBean> hospitalRoomBeanList;
    private HospitalBedRoomAdapter hospitalBedRoomAdapter;
    /**
     * Query parameters for the request, created in initView and filled in getHospitalbedRoom.
     */
    private Map<String, String> gettoombedMap;
    private Gson mGson = new Gson();
    private LinearLayoutManager linearLayoutManager;
    private String hospitalId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospitalbed;
    }

    @Override
    public void initData() {
        super.initData();
        getHospitalbedRoom();
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // With no intent, setup stops here, and the list, adapter and map stay null.
        if (intent == null) return;

        // Null when the launching intent lacks the hospitalid extra.
        hospitalId = intent.getStringExtra("hospitalid");
        gettoombedMap = new HashMap<>();
        hospitalRoomBeanList = new ArrayList<>();
        hospitalBedRoomAdapter = new HospitalBedRoomAdapter(this, hospitalRoomBeanList);
        // A GridLayoutManager with span count 4 places the items four to a row; it is stored under
        // the LinearLayoutManager type, which it extends.
        linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 4);
        recy_gethospitalbedroom.setLayoutManager(linearLayoutManager);
        recy_gethospitalbedroom.setAdapter(hospitalBedRoomAdapter);
    }

    private void getHospitalbedRoom() {
        // The map is reused, so each call overwrites these two keys rather than adding new ones.
        gettoombedMap.put("sid", "123");
        gettoombedMap.put("hospitalId", hospitalId);

        // The URL is the configured base address followed by the parameters joined by
        // AlipayCore.createLinkString.
        String linkString = AlipayCore.createLinkString(gettoombedMap);
        String bedroomUrl = AppConfig.USER_CHECKBEDNUMBER + linkString;
        ELogUtil.elog_error("查询的医院病床科室信息的网址："+bedroomUrl);
        StringForRequest myStringRequest = new StringForRequest(Request.Method.GET, bedroomUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("查询的医院科室信息：" + response);
                        try {
                            ELogUtil.elog_error("数据为：" + response);
                            Type beanType = new TypeToken<List<HospitalRoomBedBean>>() {
                            }.getType();
                            // The body is parsed before the list is cleared. If it is not a JSON
                            // array of beans, fromJson throws and the list keeps its old content.
                            // An empty body makes Gson return null, which is treated the same way.
                            if (hospitalRoomBeanList != null){
                                List<HospitalRoomBedBean> parsed = mGson.fromJson(response, beanType);
                                if (parsed == null) throw new IllegalStateException("empty body");
                                hospitalRoomBeanList.clear();
                                hospitalRoomBeanList.addAll(parsed);
                                hospitalBedRoomAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The parse failure is wrapped in Volley's ParseError so that the same
                            // NetErrorHint display used for network failures can show it.
                            NetErrorHint.showNetError(MyApplication.sContext, new ParseError(e));
                        }finally {
                            // Runs on success and on failure, so the loading dialog closes
                            // whatever the response contained.
                            LoadingDialog.cancelDialogForLoading();
                        }
                        // Refreshes the grid again after the try block, so this also runs when
                        // parsing failed and the list kept its previous rows.
                        hospitalBedRoomAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() { //网络异常监听处理
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures leave the list and grid untouched.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        // The request goes onto the shared Volley queue; the listeners above run later, when the
        // response arrives.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(myStringRequest);
    }
}
