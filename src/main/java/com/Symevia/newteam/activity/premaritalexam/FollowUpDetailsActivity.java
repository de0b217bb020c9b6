/*
 * Lets the user fill in an early pregnancy follow-up form and submit it. initView reads the "code"
 * extra into a new EarlyPregnancy object and gives that object and an item list to the adapter.
 * initData then adds one unchosen FollowUpBean per name in the order_follow_up_name array. On
 * submit, postJson reports the 1-based numbers of items still without a choice. When all items are
 * answered, it posts the EarlyPregnancy object as JSON; on a "success" state it replaces any open
 * FollowListActivity with a fresh one and closes itself.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.adapter.FollowUpDetailAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.EarlyPregnancy;
import com.Symevia.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.newteam.bean.homeact.FollowUpBean;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.JsonForRequest;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访详情页
 */
public class FollowUpDetailsActivity extends NewBaseAct {

    private String[] name_list;
    private List<FollowUpBean> list;
    private LinearLayoutManager linearLayoutManager;
    private FollowUpDetailAdapter followUpDetailAdapter;
    @BindView(R.id.act_floll_up_details_recycler)
    RecyclerView act_floll_up_details_recycler;
    private Gson mGson = new Gson();
    private FollowSaveBean followSaveBean;
    /**
     * Shared with the adapter from construction; postJson serialises this same object, so whatever
     * is stored in it at submit time is what gets sent.
     */
    private EarlyPregnancy earlyPregnancy_obj;
    private String code;
    private String jsonPostStr;
    private String earlyPregnancy;
    private String id;


    public static final String SAVEEARLYPREGNANCY_URL = "http://192.168.1.202:6767/pre/appInterface/saveEarlyPregnancy";

    //正式的地址
    public static final String SAVEEARLYPREGNANCY_UR = "https://www.care-portal.example/pre/appInterface/saveEarlyPregnancy?";

    @Override
    protected int setLayout() {
        return R.layout.act_floll_up_details_layout;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Null when the extra is missing; it is stored on the object as given.
        code = intent.getStringExtra("code");
        earlyPregnancy_obj = new EarlyPregnancy();
        earlyPregnancy_obj.setCode(code);

        list = new ArrayList<>();
        followUpDetailAdapter = new FollowUpDetailAdapter(FollowUpDetailsActivity.this, list, earlyPregnancy_obj);


        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        act_floll_up_details_recycler.setAdapter(followUpDetailAdapter);
        act_floll_up_details_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // The string array decides how many items the form has and their order, which is also the
        // numbering used in the missing-item message.
        name_list = MyApplication.getAppResources().getStringArray(R.array.order_follow_up_name);

        for (int i = 0; i < name_list.length; i++) {

            list.add(new FollowUpBean(name_list[i], false));   //布尔值是 这个是否有效的标识
        }

        followUpDetailAdapter.notifyDataSetChanged();


    }


    @OnClick({R.id.act_floll_up_details_back, R.id.act_floll_up_details_commit_btn})
    public void click(View view) {


        switch (view.getId()) {
            case R.id.act_floll_up_details_back:
                finish();
                break;
            case R.id.act_floll_up_details_commit_btn:
                postJson();
                break;
        }

    }

    /**
     * Returns the array loaded in initData; null before initData runs.
     */
    public String[] getName_list() {
        return name_list;

    }

    /**
     * Checks every item before posting; an item counts as unanswered when StringUtils.isEmpty is
     * true for its getChoose value.
     */
    public void postJson() {

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {

            // i + 1 is added as a number before the comma is appended, so unanswered items at
            // indexes 1 and 4 build "2,5,".
            if (StringUtils.isEmpty(list.get(i).getChoose()))

                sb.append(i + 1 + ",");      //用 拼接起来，一起输出

        }

        // Any appended number means at least one item is unanswered; the toast then shows the text
        // as built, trailing comma included, e.g. "请选择第2,5,项".
        if (!StringUtils.isEmpty(sb.toString())) {

            XToastUtils.showShort("请选择第" + sb.toString() + "项");
        } else {


            earlyPregnancy = mGson.toJson(earlyPregnancy_obj);   //将提交的数据 转换为 json 数据

            Log.d("fdsgfdgdf", earlyPregnancy);

            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);

            // Sends the JSON string as the POST body to SAVEEARLYPREGNANCY_UR.
            JsonForRequest sq = new JsonForRequest(Request.Method.POST, SAVEEARLYPREGNANCY_UR, earlyPregnancy, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    followSaveBean = mGson.fromJson(s, FollowSaveBean.class);


                    // Only the exact state "success" counts; any other state shows the failure
                    // toast and keeps the form open.
                    if ("success".equals(followSaveBean.getState())) {
                        XToastUtils.showShort("提交成功");

                        // Finishing the old list first and then starting a new one leaves a single
                        // list screen, which runs its own requests again and so shows the saved
                        // record.
                        if (FollowListActivity.instance != null) {
                            FollowListActivity.instance.finish();
                        }
                        startActivity(new Intent(FollowUpDetailsActivity.this, FollowListActivity.class));

                        finish();
                    } else {
                        XToastUtils.showShort("提交失败");


                    }


                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    LoadingDialog.cancelDialogForLoading();//将加载框给关闭了

                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);

                }
            });

            hbBolly.addToRequestQueue(sq);


        }


    }

    public void postT() {
    }


}
