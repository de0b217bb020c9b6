/*
 * Lists a hospital's departments in a two-column grid. initView reads the hospital id and a room
 * name from the intent and builds the list, adapter and request map; initData then calls
 * getHospitalRoom, which depends on them, so that order matters. The GET response is first
 * screened with hasRooms: a reply that contains "null" and yields no rooms shows a toast.
 * Otherwise, the JSON array is parsed into the list and the grid is refreshed. Network errors are
 * shown through NetErrorHint.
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
import com.Symevia.activity.newteam.adapter.regist.HospitalRoomAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.HospitalRoomBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalRoomActivity extends NewBaseAct {
    @BindView(R.id.recy_gethospitalroom)
    RecyclerView recy_gethospitalroom;

    private List<HospitalRoomBean> hospitalRoomBeanList;
    private HospitalRoomAdapter hospitalRoomAdapter;
    private Map<String, String> gettoomMap;
    private Gson mGson = new Gson();
    private LinearLayoutManager linearLayoutManager;
    private String hospitalId;
    /**
     * Built in getHospitalRoom and used there only to create the request.
     */
    private String roomUrl;
    /**
     * Passed on to the adapter; null when the intent lacks the extra.
     */
    private String hospitalroomname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospitalroom;
    }

    @Override
    public void initData() {
        // Unlike initView, this override does not call the superclass method first.
        getHospitalRoom();
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent == null) return;
        hospitalId = intent.getStringExtra("hospitalid");
        hospitalroomname = intent.getStringExtra("hospitalroomname");
        ELogUtil.elog_error("hospitalid:" + hospitalId);
        ELogUtil.elog_error("hospitalroomname1111:" + hospitalroomname);
        gettoomMap = new HashMap<>();
        hospitalRoomBeanList = new ArrayList<>();
        // The adapter receives the same list that getHospitalRoom later clears and refills,
        // together with the name taken from the intent.
        hospitalRoomAdapter = new HospitalRoomAdapter(this, hospitalRoomBeanList,hospitalroomname);
        // Span count 2 lays the departments out two per row.
        linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        recy_gethospitalroom.setAdapter(hospitalRoomAdapter);
        recy_gethospitalroom.setLayoutManager(linearLayoutManager);
    }




    private void getHospitalRoom() {

        // The map is reused, so repeated calls overwrite these keys.
        gettoomMap.put("sid", "123");
        gettoomMap.put("hospitalId", hospitalId);
        String linkString = AlipayCore.createLinkString(gettoomMap);
        roomUrl = AppConfig.USER_CHECK_HOSPITALROOM + linkString;
        StringForRequest myStringRequest = new StringForRequest(Request.Method.GET, roomUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // If the raw text contains "null" and does not parse to a non-empty list,
                        // the answer is taken to mean the hospital has no departments: a toast
                        // shows, and nothing is cleared.
                        if (response.contains("null") && !hasRooms(response)) {
                            XToastUtils.showLong("该医院未设置科室，请搜索其他医院");

                        } else {
                            // This branch is also reached by a body that contains "null" but
                            // parses to at least one room, for example an array whose single item
                            // has a null field, because hasRooms then returns true.
                            try {
                                ELogUtil.elog_error("数据为：" + response);
                                Type beanType = new TypeToken<List<HospitalRoomBean>>() {
                                }.getType();

                                // The list is cleared before fromJson runs, so if parsing throws,
                                // the grid ends up empty instead of keeping its old rows.
                                if (hospitalRoomBeanList != null) {
                                    hospitalRoomBeanList.clear();
                                    hospitalRoomBeanList.addAll(mGson.fromJson(response, beanType));
                                    hospitalRoomAdapter.notifyDataSetChanged();
                                }

                            } catch (Exception e) {
                                // A parse failure is only logged here; no message is shown to the
                                // user.
                                e.printStackTrace();
                            } finally {
                                // Closes the loading dialog on this branch whether parsing
                                // succeeded or not.
                                LoadingDialog.cancelDialogForLoading();
                            }
                            // Refreshes the grid after the try block as well, including after a
                            // failed parse.
                            hospitalRoomAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() { //网络异常监听处理
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error response leaves the list and grid unchanged.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(myStringRequest);
    }

    /**
     * Returns true only when the response parses as a JSON array of HospitalRoomBean with at least
     * one element. For example, [] gives an empty list and false; the body null makes Gson return
     * null and gives false; text that is not valid JSON throws and gives false.
     */
    private boolean hasRooms(String response) {
        try {
            List<HospitalRoomBean> rooms = mGson.fromJson(response,
                    new TypeToken<List<HospitalRoomBean>>() {
                    }.getType());
            return rooms != null && !rooms.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
