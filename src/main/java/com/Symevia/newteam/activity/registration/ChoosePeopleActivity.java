/*
 * Lists the contacts fetched for the stored user id in a RecyclerView, and links to the screen for
 * adding a new person. initView creates the list, the adapter that wraps it and the query map, and
 * reads the id. initData then calls getContactsPeople, which sends a Volley GET. On response, the
 * callback clears the same list instance, refills it from the parsed JSON and refreshes the
 * adapter, so the list is mutated and never replaced.
 */
package com.Symevia.newteam.activity.registration;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.regist.ChoosePeopleAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.registratbean.EContactsBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePeopleActivity extends NewBaseAct {
  @BindView(R.id.recy_choosepeople) RecyclerView recy_choosepeople;
  /**
   * Passed to choosePeopleAdapter in initView; the response callback mutates this same instance
   * and then notifies the adapter.
   */
  private List<EContactsBean> eContactsBeanlist;
  /**
   * Query parameters for the contacts request; kept as a field, so each getContactsPeople call
   * overwrites the same two keys.
   */
  private Map<String, String> getCotactMap;
  private Gson mGson;
  private String userId;
  private ChoosePeopleAdapter choosePeopleAdapter;
  private LinearLayoutManager linearLayoutManager;

  @Override
  protected int setLayout() {
    return R.layout.activity_choosepeople;
  }

  @Override
  public void initView() {
    super.initView();
    getCotactMap = new HashMap<>();
    mGson = new Gson();
    // The logged-in user's id, whose contacts getContactsPeople loads.
    userId = getSharedPreferences("savelogin", MODE_PRIVATE).getString("Id", null);
    eContactsBeanlist = new ArrayList<>();
    choosePeopleAdapter = new ChoosePeopleAdapter(eContactsBeanlist);
    linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
    recy_choosepeople.setAdapter(choosePeopleAdapter);
    recy_choosepeople.setLayoutManager(linearLayoutManager);
  }

  @Override
  public void initData() {
    super.initData();
    getContactsPeople();
  }

  /**
   * Back closes the screen; the add row starts AddNewPeopleActivity without finishing this one.
   */
  @OnClick({ R.id.iv_choose_goback, R.id.rel_addnewpeople}) @Override public void onClick(View
      view) {
    switch (view.getId()) {
        //返回
      case R.id.iv_choose_goback:
        finish();
        break;
        //添加新人
      case R.id.rel_addnewpeople:
        Intent intent = new Intent(this, AddNewPeopleActivity.class);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  //加载联系人
  private void getContactsPeople() {
    // sid is a fixed value; userId is null when the preference has no Id, and HashMap stores that
    // null as the value.
    getCotactMap.put("sid","123");
    getCotactMap.put("userId",userId);
    String str = AlipayCore.createLinkString(getCotactMap);
    // The joined parameter string is concatenated onto AppConfig.UESR_CONTACTS with nothing
    // between them.
    String abnormalMessageUrl = AppConfig.UESR_CONTACTS + str;
    HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
    StringForRequest sq =
        new StringForRequest(Request.Method.GET, abnormalMessageUrl, new Response.Listener<String>
            () {
          @Override public void onResponse(String response) {
            ELogUtil.elog_error("联系人数据为：" + response);
            try {
              Type type = new TypeToken<List<EContactsBean>>() {
              }.getType();
              // Clearing first makes a repeated response replace the rows instead of appending. If
              // fromJson yields null, addAll throws. The catch then leaves the list empty and
              // notifies the adapter.
              if (eContactsBeanlist != null) {
                //清空数据再添加数据
                eContactsBeanlist.clear();
                eContactsBeanlist.addAll(mGson.<Collection<? extends EContactsBean>>fromJson(
                    response, type));
                ELogUtil.elog_error("联系人数量" + eContactsBeanlist.size());
                choosePeopleAdapter.notifyDataSetChanged();
              }
            } catch (Exception e) {
              e.printStackTrace();
              choosePeopleAdapter.notifyDataSetChanged();
            }
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            // On a network or HTTP error the list and adapter are left unchanged and only a hint
            // is shown.
            NetErrorHint.showNetError(MyApplication.sContext, error);
          }
        });
    // Queued asynchronously, so the method returns before any response; each call sends a separate
    // request.
    httpByVolley.addToRequestQueue(sq);
  }
}
