/*
 * Loads recommended search entries and shows them in a three-column grid. initView must run before
 * initData, because it creates the map, list and adapter that getHotSeach uses. getHotSeach signs
 * the query, sends a Volley GET and, on a response, replaces the list contents with the parsed
 * HotBean array. A network error only shows a hint.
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
import com.Symevia.activity.newmall.adapter.HotRecycleAdapter;
import com.Symevia.activity.newmall.bean.HotBean;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐搜索界面
 */
public class HotSearchFrag extends NewBaseFragment {
    @BindView(R.id.hot_recycler)
    RecyclerView hot_recycler;
    private List<HotBean> hotBeanList;
    private HotRecycleAdapter hotRecycleAdapter;
    /**
     * Declared as LinearLayoutManager but holds a three-column GridLayoutManager, which is its
     * subclass.
     */
    private LinearLayoutManager linearLayoutManager;
    private Map<String,String> map;
    private Gson mGson = new Gson();
    public void getHotSeach(){
        // map is kept between calls, so each call sends the same key again. The signature covers
        // the same filtered, joined string used as the query.
        map.put("sid", "123");
        Map<String, String> sort = AlipayCore.paraFilter(map);
        String data = AlipayCore.createLinkString(sort);
        String hotUrl = AppConfig.ESORE_APP_RECOMMENDSEACH + data + "&sign=" + GetSign.get(data);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, hotUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("数据为：" + s);
                        try {
                            Type type = new TypeToken<List<HotBean>>() {
                            }.getType();
                            // The list is cleared before parsing, so a body that fails to parse
                            // leaves it empty. A JSON null makes addAll throw and ends the same
                            // way.
                            if (hotBeanList != null) {
                                hotBeanList.clear();
                                hotBeanList.addAll(mGson.<Collection<? extends HotBean>>fromJson(s, type));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Notifies in finally, so the grid redraws whether the parse worked or
                            // the list was left empty.
                            hotRecycleAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }
  @Override
  public void initData() {
      getHotSeach();
  }

  @Override
  public void initView(View view) {
    map = new HashMap<>();
    hotBeanList = new ArrayList<>();
    hotRecycleAdapter = new HotRecycleAdapter(getActivity(),hotBeanList);
    linearLayoutManager = new GridLayoutManager(MyApplication.sContext,3);
    hot_recycler.setLayoutManager(linearLayoutManager);
    hot_recycler.setAdapter(hotRecycleAdapter);
  }
  @Override
  protected int getLayoutId() {
    return R.layout.hot_search_frag;
  }
}
