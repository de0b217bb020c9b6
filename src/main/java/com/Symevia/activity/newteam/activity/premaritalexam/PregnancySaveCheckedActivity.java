/*
 * Shows a saved hospital level choice read-only, loading it from the server instead of letting the
 * user edit it. initView binds the views, hides the commit button, locks the free-text field, and
 * reads the record id and base URL from the intent. initData then sends a GET with that id, parses
 * the reply with Gson into NewPreBean, and passes the defect-child level to displayLevel, which
 * checks the matching row. initData depends on mGson, id and lookPregnancy, which only initView
 * sets, so initView must run first.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.NewPreBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PregnancySaveCheckedActivity extends NewBaseAct {
    @BindView(R.id.act_floll_up_details_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;
    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.level_one)
    LinearLayout levelOne;
    @BindView(R.id.ck_two)
    CheckBox ckTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.level_two)
    LinearLayout levelTwo;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.level_three)
    LinearLayout levelThree;
    @BindView(R.id.result_four)
    LinearLayout resultFour;
    @BindView(R.id.ck_four)
    CheckBox ckFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.level_other)
    LinearLayout levelOther;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.level)
    LinearLayout level;
    @BindView(R.id.commit)
    TextView commit;
    private Gson mGson;
    private NewPreBean newPreBean;
    private String[] levelNames = {"省级医院", "地级市医院", "区县级医院", "其他"};
    /**
     * Base request URL from the intent; the filtered parameter string is appended to it as is.
     */
    private String lookPregnancy;
    private String id;
    /**
     * Holds the section of the latest response that contains the saved level.
     */
    private NewPreBean.ResultBean.PregnancyBean.DefectChildBean defectChild;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_save;
    }


    /**
     * 初始化控件的选择
     *
     * @param level
     */
    public void displayLevel(String level) {
        // level must be non-null. "1", "2" and "3" select the first three rows, and any other
        // value is handled as the free-text "other" case.
        if (level.equals("1")) {
            ckOne.setChecked(true);
            tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
        } else if (level.equals("2")) {
            ckTwo.setChecked(true);
            tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));

        } else if (level.equals("3")) {
            ckThree.setChecked(true);
            tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));

        } else {
            // 其他：前两位之后是填写的内容
            String substring = level.substring(2);
            ckFour.setChecked(true);
            tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));

            // The text field is made visible only in this branch, so it stays hidden for the three
            // fixed levels.
            etOther.setVisibility(View.VISIBLE);
            etOther.setText(substring);
        }
    }

    /**
     * 获取选中的的页面的数据
     *
     * @param item
     */
    public void getDetailsData(String item) {

        Map<String, String> map = new HashMap<>();
        map.put("id", item);
        // type is always sent as "2" together with the record id.
        map.put("type", "2");
        // The map goes through AlipayCore to be filtered and joined into the query string.
        Map<String, String> filter = AlipayCore.paraFilter(map);
        String parm = AlipayCore.createLinkString(filter);
        String url = lookPregnancy + parm;
        HttpByVolley instance = HttpByVolley.getInstance(MyApplication.sContext);
        // Volley delivers these callbacks on the main thread, so the views can be updated directly
        // in onResponse.
        StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据传过来了吗：" + response);
                newPreBean = mGson.fromJson(response, NewPreBean.class);
                ELogUtil.elog_error("第四个页面结果 ： " + String.valueOf(newPreBean));
                // Expects the reply to contain result, pregnancy and defectChild; if any of them
                // is missing, this chain throws.
                defectChild = newPreBean.getResult().getPregnancy().getDefectChild();
                ELogUtil.elog_error("缺陷孩子 ： " + String.valueOf(defectChild));
                String level = defectChild.getLevel();
                displayLevel(level);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only an error hint is shown, so all rows stay unchecked.
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        });

        // Queues the request and returns at once; the views are filled later in onResponse.
        instance.addToRequestQueue(stringForRequest);
    }

    @Override
    public void initData() {
        // Uses the id that initView read from the intent.
        getDetailsData(id);
        actFlollUpDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mGson = new Gson();
        // INVISIBLE keeps the button's space in the layout while hiding it, because this screen
        // only displays data.
        commit.setVisibility(View.INVISIBLE);
        id = getIntent().getStringExtra("id");
        lookPregnancy = getIntent().getStringExtra("lookPregnancy");
        //掉用控件失焦事件
        etOther.clearFocus();
        etOther.setFocusable(false);

    }
}
