/*
 * Fetches RecommBean items once with a signed GET request and shows them in a three-column grid.
 * initView has to create the map, list and adapter before initData calls getRecommendSeach,
 * because that request writes into all three.
 */
package com.Symevia.activity.newmall.frag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.RecommRecycleAdapter;
import com.Symevia.activity.newmall.bean.RecommBean;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseFragment;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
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

public class RecommendSearchFrag extends NewBaseFragment {
    private RecommRecycleAdapter recommRecycleAdapter;
     @BindView(R.id.recomm_recycler)RecyclerView recomm_recycler;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created with the field, unlike the other members, which initView creates.
     */
    private Gson mGson = new Gson();
    private Map<String, String> map;
    private List<RecommBean> recommBeanList;

    /**
     * Sends the only request; map is reused between calls, so sid is overwritten each time.
     */
    public void getRecommendSeach() {
        map.put("sid", "123");
        String params;
        String sign;
        String recomm_url;
        params = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        sign = GetSign.get(params);
        recomm_url = AppConfig.ESORE_APP_HOTSEACH + params + "&sign=" + sign;

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, recomm_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type typeOfSrc = new TypeToken<List<RecommBean>>() {
                    }.getType();
                    // The list is cleared before parsing, so a failed parse or a null result,
                    // whose addAll throws, leaves it empty.
                    if (recommBeanList != null) {
                        recommBeanList.clear();
                        recommBeanList.addAll(mGson.fromJson(response, typeOfSrc));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and on a parse failure, so the grid always reflects the
                    // list's current contents.
                    recommRecycleAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error leaves the list as it was and only shows the error hint.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));

    }

    @Override
    public void initData() {
       getRecommendSeach();
    }

    @Override
    public void initView(View view) {
        map = new HashMap<>();
        recommBeanList=new ArrayList<>();
        recommRecycleAdapter=new RecommRecycleAdapter(getActivity(),recommBeanList);
        // GridLayoutManager extends LinearLayoutManager, so it fits the field's type while laying
        // items out in three columns.
        linearLayoutManager=new GridLayoutManager(MyApplication.sContext,3);
        recomm_recycler.setLayoutManager(linearLayoutManager);
        recomm_recycler.setAdapter(recommRecycleAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recom_search_frag;
    }
}
