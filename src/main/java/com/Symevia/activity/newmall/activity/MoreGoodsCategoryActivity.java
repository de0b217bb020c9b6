/*
 * Shows a two-pane category browser: first-level categories in one list, and the second- and
 * third-level categories of the selected entry in the other. On start it checks the network, then
 * requests the first-level list. When that list arrives, its first entry is marked checked and
 * that entry's details are requested without a tap. Tapping a first-level entry reaches
 * getDetailsCategoryNameData through the listener given to the name adapter. Both requests build a
 * signed GET URL from a reused parameter map, parse the JSON reply with Gson into the list an
 * adapter was built on, and refresh that adapter. The loading tip and the content layout switch
 * between error and visible states as loads fail or succeed.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.MoreCategoryNameAdapter;
import com.Symevia.activity.newmall.adapter.ThirdCategoryNameAdapter;
import com.Symevia.activity.newmall.bean.MoreCategoryNameBean;
import com.Symevia.activity.newmall.bean.ThirdMoreCategoryBean;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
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

public class MoreGoodsCategoryActivity extends NewBaseAct {

    @BindView(R.id.act_more_category_recycler_name)
    RecyclerView act_more_category_recycler_name;
    @BindView(R.id.act_more_category_recycler_details)
    RecyclerView act_more_category_recycler_details;

    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    @BindView(R.id.act_more_category_ll)
    LinearLayout act_more_category_ll;

    /**
     * Both adapters are built in initView over the two list fields below; responses clear and
     * refill those same lists in place and then notify the adapter, so the list fields are not
     * reassigned.
     */
    private MoreCategoryNameAdapter moreCategoryNameAdapter;
    private ThirdCategoryNameAdapter thirdCategoryNameAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager2;
    private Map<String, String> nameMap;
    private Gson mGson;
    private List<MoreCategoryNameBean> moreCategoryNameBeanList;
    private List<ThirdMoreCategoryBean> thirdMoreCategoryBeanList;
    /**
     * Handed to the name adapter so that a tap on a first-level entry loads the details for that
     * entry's class id.
     */
    private MoreCategoryNameAdapter.OnMoreClickListener onMoreClickListener;
    /**
     * Besides holding request parameters, its firstClassId entry records the most recently
     * requested first-level id, which the details response checks against.
     */
    private Map<String, String> detailsMap;

    @Override
    protected int getLayoutId() {
        return R.layout.act_more_goods_category_layout;
    }

    @Override
    public void initData() {

        // A retry from the tip sends a new first-level request only when the network is up;
        // otherwise it shows a toast and leaves the tip in its current state.
        frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
            @Override
            public void reLoad() {
                if (CommonUtil.isNetworkAvailable(MoreGoodsCategoryActivity.this)) {
                    LoadingDialog.showDialogForLoading(MoreGoodsCategoryActivity.this);
                    getCategoryNameData();
                } else {
                    XToastUtils.showShort("请连接网络....");
                }

            }
        });
        // Without a network the request is skipped, the tip shows its error state (which offers
        // the reload above) and the content layout is hidden.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_more_category_ll.setVisibility(View.GONE);
        } else {
            LoadingDialog.showDialogForLoading(this);
            getCategoryNameData();
        }
    }

    @Override
    public void initView() {
        // initView must run before any load, because both request methods use these maps and mGson
        // without null checks.
        nameMap = new HashMap<>();
        detailsMap = new HashMap<>();
        mGson = new Gson();

        onMoreClickListener = new MoreCategoryNameAdapter.OnMoreClickListener() {
            @Override
            public void onMore(String classId) {
                getDetailsCategoryNameData(classId);
            }
        };

        moreCategoryNameBeanList = new ArrayList<>();
        moreCategoryNameAdapter = new MoreCategoryNameAdapter(moreCategoryNameBeanList,onMoreClickListener);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_more_category_recycler_name.setAdapter(moreCategoryNameAdapter);
        act_more_category_recycler_name.setLayoutManager(linearLayoutManager);

        thirdMoreCategoryBeanList = new ArrayList<>();
        thirdCategoryNameAdapter = new ThirdCategoryNameAdapter(this,thirdMoreCategoryBeanList);
        linearLayoutManager2 = new LinearLayoutManager(MyApplication.sContext);
        act_more_category_recycler_details.setAdapter(thirdCategoryNameAdapter);
        act_more_category_recycler_details.setLayoutManager(linearLayoutManager2);

    }

    //更多分类名称
    public void getCategoryNameData() {
        // The query string is built once and used both as the input to GetSign.get and as the
        // URL's parameters, so the appended sign is computed over exactly the parameters sent.
        nameMap.put("sid", "123");
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(nameMap));
        String makeSign = GetSign.get(linkString);
        final String finalNameUrl = AppConfig.ESORE_APP_STORE_GETFIRSTCLASSLIST + linkString + "&sign=" + makeSign;

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, finalNameUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    Type moreCategoryType = new TypeToken<List<MoreCategoryNameBean>>() {
                    }.getType();

                    // The tip is set to finish and the layout shown before parsing; if parsing
                    // then throws, the catch block switches them back to error and hidden.
                    if (moreCategoryNameBeanList != null) {
                        moreCategoryNameBeanList.clear();
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        act_more_category_ll.setVisibility(View.VISIBLE);
                    } else {
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }

                    // An empty JSON array leaves the list empty: nothing is checked, no details
                    // request goes out, and the content layout stays visible with empty lists.
                    List<MoreCategoryNameBean> moreCategoryNameBeans = mGson.fromJson(s, moreCategoryType);
                    moreCategoryNameBeanList.addAll(moreCategoryNameBeans);
                    if (moreCategoryNameBeanList.size() >= 1) {
                        // Example: a reply of three categories marks the first as checked and
                        // immediately requests its second- and third-level data with that entry's
                        // first class id, so the details pane fills without a tap.
                        moreCategoryNameBeanList.get(0).setChecked(true);
                        getDetailsCategoryNameData(moreCategoryNameBeanList.get(0).getFirstClassId());
                    }
                    moreCategoryNameAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                    act_more_category_ll.setVisibility(View.GONE);
                } finally {
                    // The finally block dismisses the loading dialog whether parsing succeeded or
                    // failed; the network error path below dismisses it separately.
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error only a message is shown and the dialog closed; the tip and
                // content layout keep whatever state they had.
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                LoadingDialog.cancelDialogForLoading();

            }
        }));

    }

    //点击更多名称查询2、3级别分类
    public void getDetailsCategoryNameData(final String id) {
        // Overwriting firstClassId in the shared map both sets the request parameter and marks
        // this id as the latest one asked for.
        detailsMap.put("sid", "123");
        detailsMap.put("firstClassId", id);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(detailsMap));
        String makeSign = GetSign.get(linkString);
        final String finalDetailsUrl = AppConfig.ESORE_APP_GETCLASSBYFIRSTCLASSID + linkString + "&sign=" + makeSign;
        Log.d("xandonme", finalDetailsUrl);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, finalDetailsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                // Only the answer for the id asked for last is shown.
                if (!TextUtils.equals(id, detailsMap.get("firstClassId"))) {
                    return;
                }
                try {
                    Type thirdCategoryType = new TypeToken<List<ThirdMoreCategoryBean>>() {
                    }.getType();
                    // The details list is cleared before parsing, so a failed parse leaves it
                    // empty and the notify in the catch removes the previous category's rows.
                    if (thirdMoreCategoryBeanList != null)
                        thirdMoreCategoryBeanList.clear();
                    List<ThirdMoreCategoryBean> thirdMoreCategoryBeans = mGson.fromJson(s, thirdCategoryType);
                    thirdMoreCategoryBeanList.addAll(thirdMoreCategoryBeans);
                    thirdCategoryNameAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    thirdCategoryNameAdapter.notifyDataSetChanged();
                    XToastUtils.showShort("数据加载失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failure here only reports the error; the details list keeps the previous
                // category's rows.
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));

    }

    @Override
    @OnClick({R.id.act_more_category_iv})
    public void onClick(View v) {
        // Only the back icon is bound to this handler, and a click on it closes the screen.
        switch (v.getId()) {
            case R.id.act_more_category_iv:
                finish();
                break;
        }
    }

}
