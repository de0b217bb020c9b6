/*
 * Drives a pregnancy follow-up screen in one of two modes, chosen by the isFinish extra. In edit
 * mode, initData shows labels as checkable tags, and the tag listener drops conflicting picks
 * through judgeSelect and sets mState and the button text. commit then either posts the record as
 * JSON or packs the codes into mNewPreBean and opens PregnancyDetail2Activity through next. In
 * view mode, getData fetches the saved detail, showData marks the stored codes, and the button
 * only moves on. mUrl, mNewPreBean and the intent ids are shared by all these steps.
 */
package com.Symevia.activity.followup.pregnancy;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.Symevia.activity.helper.RegexUtil;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyListActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Selections are tag positions 0 to 9 into mStringArray, and the codes sent to the server are each
 * position plus one, so position 4 travels as "5".
 */
public class PregnancyDetailActivity extends NewBaseAct {

    // /pre/appInterface/savePregnancy?
    public static final String SAVEPREGNANCY_SUFFIX = "/pre/appInterface/savePregnancy?";
    // /pre/appInterface/followupDetail?
    public static final String GETPREGNANCY_SUFFIX = "/pre/appInterface/followupDetail?";
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.result_fl)
    TagFlowLayout mResultFl;
    @BindView(R.id.other_et)
    EditText mOtherEt;
    /**
     * Starts empty and is then either replaced by the parsed detail in getData or filled with the
     * chosen codes in commit; next forwards whatever it holds.
     */
    private NewPreBean mNewPreBean;
    private String mPrefix;
    /**
     * Base address plus a suffix ending in "?", so getData can append a query string directly and
     * commit strips the last character for its JSON post.
     */
    private String mUrl;
    /**
     * The edit-mode adapter of mResultFl, kept so the click listener can push a reduced selection
     * back after a conflict.
     */
    private TagAdapter mTagAdapter;
    /**
     * Ranges from 0 to 6 and is set only by the tag click listener; commit turns each nonzero
     * value into a fixed list of result codes.
     */
    private int mState;
    private String mId;
    private String mCode;
    private String mDoctorId;
    /**
     * True when an existing record is only being viewed; it selects the detail URL, the fetch path
     * in initData and the next-only behaviour of the button.
     */
    private boolean mIsFinish;
    /**
     * Tag labels shared by both adapters, so a position names the same choice whether the record
     * is being edited or viewed.
     */
    private String[] mStringArray;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pregnancy_detail;
    }

    @Override
    public void initView() {
        mIsFinish = getIntent().getBooleanExtra("isFinish", false);
        mId = getIntent().getStringExtra("id");
        mCode = getIntent().getStringExtra("code");
        mDoctorId = getIntent().getStringExtra("doctorId");
        mPrefix = getIntent().getStringExtra("getFollowupinfo");
        mTitleTv.setText("妊娠结局随访记录表");
        mNewPreBean = new NewPreBean();
        // Edit mode targets the save endpoint and view mode the detail endpoint; the same mUrl is
        // also handed on to the next screen.
        if (!mIsFinish) {
            mUrl = RegexUtil.getIP(mPrefix) + SAVEPREGNANCY_SUFFIX;
        } else {
            mUrl = RegexUtil.getIP(mPrefix) + GETPREGNANCY_SUFFIX;
        }
    }

    @Override
    public void initData() {
        Resources appResources = MyApplication.getAppResources();
        mStringArray = appResources.getStringArray(R.array.pregnancy_1);
        // View mode builds its adapter only after the fetch returns, in showData, and attaches no
        // click listener, so mState stays 0 in that mode.
        if (mIsFinish) {
            getData();
        } else {
            mResultFl.setAdapter(new TagAdapter<String>(mStringArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with mResultFl only for layout params and not attached, because the
                    // flow layout adds the returned view itself.
                    CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, mResultFl, false);
                    cb.setButtonDrawable(R.drawable.checkbox_selector);
                    cb.setText(s);
                    return cb;
                }
            });
            mTagAdapter = mResultFl.getAdapter();
            mResultFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // On a conflict, the clicked position is removed and the reduced set is given
                    // back to the adapter, so the conflicting tag does not stay selected. For
                    // example, with {1} selected, clicking 4 fails judgeSelect(4) because of 1,
                    // and only {1} remains.
                    if (mResultFl.getSelectedList().size() > 0) {
                        if (judgeSelect(position)) {
                            Set<Integer> selectedList = mResultFl.getSelectedList();
                            selectedList.remove(position);
                            mTagAdapter.setSelectedList(selectedList);
                        }
                    }
                    // Read again after a possible removal, so the checks below see the final
                    // selection.
                    Set<Integer> selectedList = mResultFl.getSelectedList();
                    // Position 9 is the only tag that unlocks the free-text box; deselecting it
                    // also wipes any text typed there.
                    if (selectedList.contains(9)) {
                        mOtherEt.setFocusable(true);
                        mOtherEt.setFocusableInTouchMode(true);
                    } else {
                        mOtherEt.setFocusable(false);
                        mOtherEt.setFocusableInTouchMode(false);
                        mOtherEt.setText("");
                    }
                    // The order of these tests matters. Tag 4 wins over 5, 7 and 9, and pairs with
                    // 7 are tested before the single tags. judgeSelect keeps 4 and 5 from being
                    // selected together. For example, {4,7} gives state 2, {7} alone gives state 5
                    // and {1,7} gives state 0. Any nonzero state ends the flow on this screen, so the
                    // button reads 提交. State 0 continues with 下一步.
                    if (selectedList.contains(4) && selectedList.contains(7)) {
                        mState = 2;
                        mNextTv.setText("提交");
                    } else if (selectedList.contains(4)) {
                        mState = 1;
                        mNextTv.setText("提交");
                    } else if (selectedList.contains(5) && selectedList.contains(7)) {
                        mState = 4;
                        mNextTv.setText("提交");
                    } else if (selectedList.contains(5)) {
                        mState = 3;
                        mNextTv.setText("提交");
                    } else if (selectedList.contains(7) && selectedList.size() == 1) {
                        mState = 5;
                        mNextTv.setText("提交");
                    } else if (selectedList.contains(9)) {
                        mState = 6;
                        mNextTv.setText("提交");
                    } else {
                        mState = 0;
                        mNextTv.setText("下一步");
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 判断点击的条目是否与已选条目冲突，冲突时提示并返回 true
     */
    private boolean judgeSelect(int position) {
        // 获取已选择条目
        Set<Integer> selectedList = mResultFl.getSelectedList();
        Log.d(TAG, "judgeSelect: " + selectedList);
        // The rules are symmetric: 0 and 9 combine with nothing, 4 and 5 only with 7, 1 to 3 with
        // each other and 7, and 6 and 8 with each other and 7. The clicked position never appears
        // in its own case, so its own presence in the set never counts as a conflict.
        switch (position) {
            case 0:
                if (selectedList.contains(1) || selectedList.contains(2) || selectedList.contains(3) || selectedList
                        .contains(4) || selectedList.contains(5) || selectedList.contains(6) || selectedList
                        .contains(7) || selectedList.contains(8) || selectedList.contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 1:
                if (selectedList.contains(0) || selectedList.contains(4) || selectedList.contains(5) || selectedList
                        .contains(6) || selectedList.contains(8) || selectedList.contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 2:
                if (selectedList.contains(0) || selectedList.contains(4) || selectedList.contains(5) || selectedList
                        .contains(6) || selectedList.contains(8) || selectedList.contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 3:
                if (selectedList.contains(0) || selectedList.contains(4) || selectedList.contains(5) || selectedList
                        .contains(6) || selectedList.contains(8) || selectedList.contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 4:
                if (selectedList.contains(0) || selectedList.contains(1) || selectedList.contains(2) || selectedList
                        .contains(3) || selectedList.contains(5) || selectedList.contains(6) || selectedList
                        .contains(8) || selectedList.contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 5:
                if (selectedList.contains(0) || selectedList.contains(1) || selectedList.contains(2) || selectedList
                        .contains(3) || selectedList.contains(4) || selectedList.contains(6) || selectedList
                        .contains(8) || selectedList.contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 6:
                if (selectedList.contains(0) || selectedList.contains(1) || selectedList.contains(2) || selectedList
                        .contains(3) || selectedList.contains(4) || selectedList.contains(5) || selectedList
                        .contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 7:
                if (selectedList.contains(0) || selectedList.contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 8:
                if (selectedList.contains(0) || selectedList.contains(1) || selectedList.contains(2) || selectedList
                        .contains(3) || selectedList.contains(4) || selectedList.contains(5) || selectedList
                        .contains(9)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 9:
                if (selectedList.contains(0) || selectedList.contains(1) || selectedList.contains(2) || selectedList
                        .contains(3) || selectedList.contains(4) || selectedList.contains(5) || selectedList
                        .contains(6) || selectedList.contains(7) || selectedList.contains(8)) {
                    Toast.makeText(this, "您选择的情况不存在", Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            default:
                break;
        }
        // No conflict was found, so the click stands as the tag layout recorded it.
        return false;
    }

    private void getData() {
        Map<String, String> maps = new HashMap<>(); // 存放数据
        maps.put("id", mId);
        // type is fixed at "2" here; together with id it forms the query that createLinkString
        // joins after the "?" that ends mUrl.
        maps.put("type", "2");
        // 过滤url
        String temPostUrl = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        // 拼接固定的地址
        String url = mUrl + temPostUrl;
        Log.d(TAG, "getDetailsData: " + url);
        ELogUtil.elog_error(TAG + "数据的路径 ：  " + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                new StringForRequest(com.android.volley.Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error(TAG + " 我要的数据 ： " + response);
                        Gson gson = new Gson();
                        // The parsed bean replaces the empty one from initView and is what next
                        // later forwards; tags are drawn only when result, pregnancy and
                        // pregnancyResult are all present.
                        mNewPreBean = gson.fromJson(response, NewPreBean.class);
                        if (mNewPreBean != null && mNewPreBean.getResult() != null
                                && mNewPreBean.getResult().getPregnancy() != null) {
                            String pregnancyResult = mNewPreBean.getResult().getPregnancy().getPregnancyResult();
                            if (pregnancyResult != null) {
                                showData(pregnancyResult);
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On failure no adapter is set in view mode, so no tags are drawn and only
                        // the network error hint appears.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));
    }

    /**
     * json is the stored comma-separated code list, such as "2,3" or "10,text"; the adapter builds
     * one checkbox per label and picks each icon from that string.
     */
    private void showData(final String json) {

        mResultFl.setAdapter(new TagAdapter<String>(mStringArray) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, mResultFl, false);
                cb.setText(s);
                String[] strings = null;
                if (json != null) {
                    strings = json.split(",");
                }
                // A result containing "10" is the free-text outcome: only position 9 is marked,
                // the text after the leading "10," fills mOtherEt, and the button is hidden. For
                // example, "10,twins" puts "twins" into the box.
                if (json.contains("10")) {
                    if (position == 9) {
                        // 设置为选中图标
                        cb.setButtonDrawable(R.drawable.choice_selected);
                        mOtherEt.setText(json.length() >= 3 ? json.substring(3) : "");
                        mNextTv.setVisibility(View.GONE);
                        return cb;
                    }
                } else {
                    // Otherwise a label is marked when its own text contains any of the split
                    // codes, and labels containing "10" are never marked; matching is by label
                    // text, not by position.
                    for (String string : strings) {
                        if (s.contains(string) && !s.contains("10")) {
                            // 设置为选中图标
                            cb.setButtonDrawable(R.drawable.choice_selected);
                        }
                    }
                }
                return cb;
            }
        });
    }

    /**
     * 网络请求
     */
    private void postData(Map<String, String> paramsMap) {
        // Sends the parameters as a query string on a POST to mUrl and reads the state field of
        // the reply.
        String temPostUrl = AlipayCore.createLinkString(AlipayCore.paraFilter(paramsMap));
        String url = mUrl + temPostUrl;
        Log.d(TAG, "postVolly: " + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                new StringForRequest(com.android.volley.Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error(TAG + "onResponse: " + response);
                        Gson gson = new Gson();
                        FollowSaveBean followSaveBean = gson.fromJson(response, FollowSaveBean.class);
                        String state = followSaveBean.getState();
                        if ("success".equals(state)) {
                            XToastUtils.showShort("提交成功");
                            // 关闭上一个
                            if (PregnancyListActivity.instance != null) {
                                PregnancyListActivity.instance.finish();
                                startActivity(new Intent(PregnancyDetailActivity.this, PregnancyListActivity.class));
                                finish();
                            }
                        } else {
                            XToastUtils.showShort("提交失败");
                        }
                        // The loading dialog is closed after either toast on a parsed reply.
                        LoadingDialog.cancelDialogForLoading();
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));
    }

    @OnClick({R.id.back_iv, R.id.next_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_tv:
                // In edit mode the button submits or continues depending on the selection; in view
                // mode it only opens the next screen with the fetched bean.
                if (!mIsFinish) {
                    commit();
                } else {
                    next();
                }
                break;
        }
    }

    private void commit() {
        Set<Integer> selectedList = mResultFl.getSelectedList();
        // With nothing selected, the user is told so and no request or navigation happens.
        if (selectedList.size() > 0) {
            // 提交
            if ("提交".equals(mNextTv.getText().toString().trim())) {
                NewPreBean.ResultBean.PregnancyBean pregnancyBean = new NewPreBean.ResultBean.PregnancyBean();
                pregnancyBean.setId(mId);
                pregnancyBean.setCode(mCode);
                pregnancyBean.setDocId(mDoctorId);
                // Each state maps to tag positions plus one. For example, state 2 ({4,7}) sends
                // "5,8" and state 5 ({7}) sends "8".
                switch (mState) {
                    case 1:
                        pregnancyBean.setPregnancyResult(String.valueOf(5));
                        break;
                    case 2:
                        pregnancyBean.setPregnancyResult(String.valueOf(5) + "," + 8);
                        break;
                    case 3:
                        pregnancyBean.setPregnancyResult(String.valueOf(6));
                        break;
                    case 4:
                        pregnancyBean.setPregnancyResult(String.valueOf(6) + "," + 8);
                        break;
                    case 5:
                        pregnancyBean.setPregnancyResult(String.valueOf(8));
                        break;
                    case 6:
                        // The free text rides in the same field after a "10," prefix, which
                        // showData later strips again with substring(3).
                        String otherStr = 10+","+mOtherEt.getText().toString().trim();
                        pregnancyBean.setPregnancyResult(otherStr);
                        break;
                }
                Gson gson = new Gson();
                String json = gson.toJson(pregnancyBean);
                LoadingDialog.showDialogForLoading(PregnancyDetailActivity.this);
                // substring drops the trailing "?" of mUrl, so ".../savePregnancy?" becomes
                // ".../savePregnancy" and the JSON goes in the body rather than the query.
                OkHttpUtils.postString().url(mUrl.substring(0, mUrl.length() - 1)).content(json).mediaType(MediaType
                        .parse("application/json; charset=utf-8")).build().execute(new com.zhy.http.okhttp.callback
                        .Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response) throws Exception {
                        // The returned state goes to onResponse; a body that fails to parse goes to onError.
                        FollowSaveBean followSaveBean = new Gson().fromJson(response.body().string(), FollowSaveBean.class);
                        return followSaveBean == null ? null : followSaveBean.getState();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        LoadingDialog.cancelDialogForLoading();
                        XToastUtils.showLong("提交失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LoadingDialog.cancelDialogForLoading();
                        // Only a state of exactly "success" counts; a null state from an
                        // unparsable-to-bean body also shows the failure toast.
                        if (!"success".equals(response)) {
                            XToastUtils.showLong("提交失败");
                            return;
                        }
                        // Unlike postData, this path opens a fresh list and finishes this screen
                        // whether or not an old list instance existed.
                        if (PregnancyListActivity.instance != null) {
                            PregnancyListActivity.instance.finish();
                        }
                        XToastUtils.showLong("提交成功");
                        startActivity(new Intent(PregnancyDetailActivity.this, PregnancyListActivity.class));
                        finish();
                    }
                });
                // Submitting ends here, so the continue branch below runs only when the button
                // reads 下一步.
                return;
            } else {  // 下一步
                StringBuilder sb = new StringBuilder();
                // Codes are position plus one, taken in the set's iteration order; for example,
                // {1,2} builds "2,3," and the trailing comma is cut on the next line but three.
                for (Integer integer : selectedList) {
                    sb.append(integer + 1);
                    sb.append(",");
                }
                NewPreBean.ResultBean resultBean = new NewPreBean.ResultBean();
                NewPreBean.ResultBean.PregnancyBean pregnancyBean = new NewPreBean.ResultBean.PregnancyBean();
                pregnancyBean.setPregnancyResult(sb.subSequence(0, sb.length() - 1).toString());
                pregnancyBean.setDocId(mDoctorId);
                pregnancyBean.setId(mId);
                pregnancyBean.setCode(mCode);
                // way is set to "3" only on this continue path; the submit path leaves it unset.
                pregnancyBean.setWay("3");
                resultBean.setPregnancy(pregnancyBean);
                // A new ResultBean replaces any earlier result, so each continue overwrites the
                // previously chosen codes in mNewPreBean.
                mNewPreBean.setResult(resultBean);
                next();
            }
        } else {
            Toast.makeText(PregnancyDetailActivity.this, "您未做任何选择", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Passes the bean, the record ids, the URL and the mode to PregnancyDetail2Activity; finish is
     * not called, so this screen stays beneath it.
     */
    private void next() {
        Intent intent = new Intent(this, PregnancyDetail2Activity.class);
        intent.putExtra("preBean", mNewPreBean);
        intent.putExtra("id", mId);
        intent.putExtra("code", mCode);
        intent.putExtra("doctorId", mDoctorId);
        // mUrl still holds the endpoint chosen in initView, so the next screen gets the save or
        // detail address that matches isFinish.
        intent.putExtra("url", mUrl);
        intent.putExtra("isFinish", mIsFinish);
        startActivity(intent);
    }
}
