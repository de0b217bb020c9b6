/*
 * Shows a two-pane category browser: a left list of top-level categories fetched over the network
 * and a right list of subcategories for whichever top-level category is chosen. initView builds
 * the empty maps, lists, adapters and tap listener. initData checks connectivity and either shows
 * an error tip with a retry hook or starts the first request. getCategoryNameData fills the left
 * list, marks its first entry checked and chains into getDetailsCategoryNameData, which the left
 * adapter's onMore callback also calls. Both requests build a signed GET URL from their own
 * parameter map and update the shared lists from the Volley response callback.
 */
package com.Symevia.newmall.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.MoreCategoryNameAdapter;
import com.Symevia.newmall.adapter.ThirdCategoryNameAdapter;
import com.Symevia.newmall.bean.MoreCategoryNameBean;
import com.Symevia.newmall.bean.ThirdMoreCategoryBean;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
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

    /**
     * Backs the left adapter; each successful response clears and refills it in place, so the
     * adapter keeps the same list object.
     */
    private List<MoreCategoryNameBean> moreCategoryNameBeanList;
    private MoreCategoryNameAdapter moreCategoryNameAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.act_more_category_recycler_name)
    RecyclerView act_more_category_recycler_name;
    @BindView(R.id.act_more_category_recycler_details)
    RecyclerView act_more_category_recycler_details;
    private Gson mGson;
    private LinearLayoutManager linearLayoutManager2;
    /**
     * Backs the right adapter and is refilled in place the same way by getDetailsCategoryNameData.
     */
    private List<ThirdMoreCategoryBean> thirdMoreCategoryBeanList;
    private ThirdCategoryNameAdapter thirdCategoryNameAdapter;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.act_more_category_ll)
    LinearLayout act_more_category_ll;
    private Map<String, String> nameMap;
    /**
     * Reused across calls; firstClassId is overwritten each time, so the signed query always
     * carries only the latest id.
     */
    private Map<String, String> detailsMap;
    /**
     * Sends a tap on a left-hand entry to a subcategory fetch for that entry's firstClassId.
     */
    private MoreCategoryNameAdapter.OnMoreClickListener onMoreClickListener;

    @Override
    protected int setLayout() {
        return R.layout.act_more_goods_category_layout;
    }

    /**
     * Must run before initData, because both request methods and their callbacks use the maps,
     * Gson, lists and adapters made here and would throw NullPointerException without them.
     */
    @Override
    public void initView() {
        nameMap = new HashMap<>();
        detailsMap = new HashMap<>();
        mGson = new Gson();
        onMoreClickListener = new MoreCategoryNameAdapter.OnMoreClickListener() {
            @Override
            public void onMore(String firstClassId) {
                getDetailsCategoryNameData(firstClassId);
            }
        };
        moreCategoryNameBeanList = new ArrayList<>();
        // The adapter holds the same list object that responses later refill, which is why
        // notifyDataSetChanged alone is enough to redraw it.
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

    /**
     * With no network the content layout is hidden and the tip shows its error state; each reload
     * tap checks connectivity again and only then shows the loading dialog and retries, otherwise
     * it shows a short toast.
     */
    @Override
    public void initData() {
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable){
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_more_category_ll.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(MoreGoodsCategoryActivity.this)){
                        LoadingDialog.showDialogForLoading(MoreGoodsCategoryActivity.this);
                        getCategoryNameData();
                    }else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }else {
            // Both paths that start getCategoryNameData open the dialog first, since that method
            // closes it in its finally block and in its error listener.
            LoadingDialog.showDialogForLoading(this);
            getCategoryNameData();
        }

    }

    /**
     * Loads the top-level categories; in every outcome, whether success, parse failure or network
     * error, the loading dialog is dismissed.
     */
    public void getCategoryNameData() {
        nameMap.put("sid","123");
        // Query string of the parameters, followed by its signature
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(nameMap));
        String goods_url = AppConfig.ESORE_APP_STORE_GETFIRSTCLASSLIST + linkString + "&sign=" + GetSign.get(linkString);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<MoreCategoryNameBean>>() {
                    }.getType();
                    // The tip is switched to finish and the content shown before parsing; if
                    // fromJson then throws, the catch block puts both back into the error state.
                    if (moreCategoryNameBeanList != null){
                        moreCategoryNameBeanList.clear();
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        act_more_category_ll.setVisibility(View.VISIBLE);
                    }else{
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }
                    // The response must be a JSON array of category objects; an empty array leaves
                    // the list empty with the finish state shown and sends no subcategory request.
                    moreCategoryNameBeanList.addAll(mGson.fromJson(response,type));
                    // Auto-selects the first category: with three entries, entry 0 is checked and
                    // its firstClassId is fetched at once, so the right pane fills without a tap.
                    if (moreCategoryNameBeanList.size()>=1){
                        moreCategoryNameBeanList.get(0).setChecked(true);
                        getDetailsCategoryNameData(moreCategoryNameBeanList.get(0).getFirstClassId());
                    }
                    moreCategoryNameAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                    moreCategoryNameAdapter.notifyDataSetChanged();
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                    act_more_category_ll.setVisibility(View.GONE);
                }finally {
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows a hint and closes the dialog; the tip and layout keep
                // whatever state they already had.
                NetErrorHint.showNetError(MyApplication.sContext,error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Fetches subcategories for one top-level id without showing or dismissing the loading dialog.
     */
    public void getDetailsCategoryNameData(String firstClassId) {
        detailsMap.put("sid","123");
        detailsMap.put("firstClassId",firstClassId);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(detailsMap));
        String goods_url = AppConfig.ESORE_APP_GETCLASSBYFIRSTCLASSID + linkString + "&sign=" + GetSign.get(linkString);
        Log.d("xandonme",goods_url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<ThirdMoreCategoryBean>>() {
                    }.getType();
                    // The list is cleared before parsing, so a parse failure leaves the right pane
                    // empty, while a network error keeps the previous subcategories. Each response
                    // replaces the whole list, so when several ids are requested quickly, the
                    // response that arrives last decides what is shown.
                    if (thirdMoreCategoryBeanList != null){
                        thirdMoreCategoryBeanList.clear();
                    }

                    thirdMoreCategoryBeanList.addAll(mGson.fromJson(response,type));
                    thirdCategoryNameAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                    thirdCategoryNameAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext,error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Only the back icon's id is handled, and it closes the activity; any other id does nothing.
     */
    @OnClick({R.id.act_more_category_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_more_category_iv:
                finish();
                break;
        }
    }
}
