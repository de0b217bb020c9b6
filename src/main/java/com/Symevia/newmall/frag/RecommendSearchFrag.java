/*
 * Fetches a hot-search list from a signed GET request and shows it in a three-column grid.
 * initView builds the list, adapter and layout manager, initData sends the request once, and the
 * response replaces the list contents before the adapter is notified. The Gson instance is made in
 * the constructor, so it exists before any callback runs.
 */
package com.Symevia.newmall.frag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.RecommRecycleAdapter;
import com.Symevia.newmall.bean.RecommBean;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseFragment;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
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

public class RecommendSearchFrag extends NewBaseFragment {
    @BindView(R.id.recomm_recycler)
    RecyclerView recomm_recycler;
    private LinearLayoutManager linearLayoutManager;
    private List<RecommBean> recommBeanList;
    private RecommRecycleAdapter recommRecycleAdapter;
    private Map<String,String> map;
    private Gson mGson;
    public RecommendSearchFrag(){
        mGson=new Gson();
    }
    @Override
    protected int setLayout() {
        return R.layout.recom_search_frag;
    }

    @Override
    public void initView(View view)   {
        map=new HashMap<>();
        recommBeanList=new ArrayList<>();
        recommRecycleAdapter=new RecommRecycleAdapter(getActivity(),recommBeanList);
        // GridLayoutManager extends LinearLayoutManager, so the three-column grid fits the field's
        // declared type.
        linearLayoutManager=new GridLayoutManager(MyApplication.sContext,3);
        recomm_recycler.setLayoutManager(linearLayoutManager);
        recomm_recycler.setAdapter(recommRecycleAdapter);
    }

    @Override
    public void initData() {
       getRecommendSeach();
    }
    public void getRecommendSeach(){
        // map is reused; only sid is put, so the signed query is built from that single entry.
        map.put("sid","123");
        String hot_params= AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String hotMapUrl=AppConfig.ESORE_APP_HOTSEACH +hot_params+"&sign="+ GetSign.get(hot_params);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET,
                hotMapUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为："+response);
                try {
                    Type type = new TypeToken<List<RecommBean>>() {}.getType();
                    // The early return still runs the finally block, so the adapter is notified
                    // even then.
                    if (recommBeanList==null){
                        return;
                    }
                    // The list is cleared before parsing; if fromJson throws, or returns null so
                    // that addAll throws NullPointerException, the catch leaves the list empty and
                    // the grid is redrawn empty.
                    recommBeanList.clear();
                    recommBeanList.addAll(mGson.fromJson(response,type));

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Notifies on every outcome of the try, including parse failures.
                    recommRecycleAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the previous items stay in place; only the error hint
                // appears.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }

        });
        hbBolly.addToRequestQueue(sq);
    }
}
