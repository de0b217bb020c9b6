/*
 * Loads hot search entries once with a signed GET request carrying only sid, and shows them in a
 * three-column grid. initView creates the list and an adapter that share one list instance;
 * initData triggers getHotSeach, whose success callback replaces the list contents and notifies
 * the adapter. A failed request only shows a network error hint and leaves the entries already
 * shown.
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
import com.Symevia.newmall.adapter.HotRecycleAdapter;
import com.Symevia.newmall.bean.HotBean;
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

public class HotSearchFrag extends NewBaseFragment{

    @BindView(R.id.hot_recycler)
    RecyclerView hot_recycler;

    private List<HotBean> hotBeanList;
    private Map<String,String> map;
    private HotRecycleAdapter hotRecycleAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Gson mGson = new Gson();

    @Override
    protected int setLayout() {
        return R.layout.hot_search_frag;
    }

    @Override
    public void initView(View view) {
        map = new HashMap<>();
        hotBeanList = new ArrayList<>();
        hotRecycleAdapter = new HotRecycleAdapter(getActivity(),hotBeanList);
        // The field is typed LinearLayoutManager but holds a GridLayoutManager, its subclass, so
        // items are laid out three per row.
        linearLayoutManager = new GridLayoutManager(MyApplication.sContext,3);
        hot_recycler.setLayoutManager(linearLayoutManager);
        hot_recycler.setAdapter(hotRecycleAdapter);
    }

    @Override
    public void initData() {
        getHotSeach();
    }


    /**
     * 获取网络数据
     */
    public void getHotSeach(){
        // Only sid is put into this reused map, so repeat calls build the same query and
        // signature.
        map.put("sid","123");
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        // The sign is computed over the same query string it is appended to.
        String hotMapUrl = AppConfig.ESORE_APP_RECOMMENDSEACH+str+"&sign="+GetSign.get(str);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, hotMapUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<HotBean>>() {
                    }.getType();
                    // An early return still reaches finally, so the adapter is notified anyway.
                    if (hotBeanList == null){
                        return;
                    }
                    // The list is cleared before parsing, so an exception from the parse leaves it
                    // empty, and finally still notifies the adapter so the grid shows that state.
                    hotBeanList.clear();
                    hotBeanList.addAll(mGson.fromJson(response, type));
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    hotRecycleAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a hint is shown; the list keeps whatever it held before.
                NetErrorHint.showNetError(MyApplication.sContext,error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
}
