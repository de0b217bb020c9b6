/*
 * Shows news categories as swipeable tabs. initData checks connectivity and then either shows the
 * error tip with a reload listener or calls getNewsClassification. That method fetches the
 * category list with Volley, parses it with Gson, and builds one tab title and one NewsFragment
 * per category; initviewpager then attaches them to the ViewPager and TabLayout. initView must run
 * before initData, because it creates the map and lists that the request and the page listener
 * use. The tabs, pager and title bar are hidden while offline and are shown again only after a
 * non-empty category list arrives.
 */
package com.Symevia.activity.newteam.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.HotNewsPagerAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.NewsClassificationBean;
import com.Symevia.activity.newteam.fragment.newfragment.NewsFragment;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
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

public class HotNewsActivity extends NewBaseAct {


    @BindView(R.id.tabLayout_hotnews)
    TabLayout tabLayout_hotnews;
    @BindView(R.id.vp_hotnews)
    ViewPager vp_hotnews;
    @BindView(R.id.rel_hotnews_tital)
    RelativeLayout rel_hotnews_tital;

    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * Built in initviewpager, so it stays null until the first successful category response.
     */
    private HotNewsPagerAdapter hotNewsPagerAdapter;
    /**
     * Kept in step with hotfrglist: entry i is the tab label for fragment i, and both are filled
     * only in onResponse.
     */
    private List<String> titlelist;
    private List<Fragment> hotfrglist;
    private NewsFragment newsFragment;
    /**
     * Category code of the selected page; it is written only by onPageSelected.
     */
    private String code;
    /**
     * Query parameters, reused across requests, so each put overwrites the same key instead of
     * adding a new one.
     */
    private Map<String, String> newsMap;
    /**
     * Parsed categories in server order; an index here equals the matching tab position.
     */
    private List<NewsClassificationBean> newsClassificationBeanList;
    private Gson mGson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotnews;
    }

    @Override
    public void initView() {
        // The containers must exist before init() registers the page listener that reads
        // newsClassificationBeanList.
        newsMap = new HashMap<>();
        newsClassificationBeanList = new ArrayList<>();

        titlelist = new ArrayList<>();
        hotfrglist = new ArrayList<>();

        init();


    }


    public void initviewpager() {
        //动态绑定内容  ViewPager
        newsFragment = NewsFragment.newInstance(code);
        // The adapter reads the lists already filled by onResponse, so this must be called only
        // after they are populated.
        hotNewsPagerAdapter = new HotNewsPagerAdapter(getSupportFragmentManager(), hotfrglist, titlelist);

        //设置Viewpager的默认滑动后左右边各加载一个Fragment,或更多。
        vp_hotnews.setOffscreenPageLimit(3);
        //添加fragment
        vp_hotnews.setAdapter(hotNewsPagerAdapter);
        //绑定
        tabLayout_hotnews.setupWithViewPager(vp_hotnews);

        //设置TabLayout布局的样式
        tabLayout_hotnews.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    public void initData() {

        // Offline at start: the content views are hidden and only the loading tip is left, with a
        // retry hook.
        boolean isConnect = CommonUtil.isNetworkAvailable(this);
        if (!isConnect) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            tabLayout_hotnews.setVisibility(View.GONE);
            vp_hotnews.setVisibility(View.GONE);
            rel_hotnews_tital.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Re-checks the network on each retry, because the device may still be offline
                    // when the user taps reload.
                    boolean isConnect = CommonUtil.isNetworkAvailable(HotNewsActivity.this);
                    if (isConnect) {
                        LoadingDialog.showDialogForLoading(HotNewsActivity.this);
                        getNewsClassification();
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // Online: the loading dialog stays up until onResponse or onErrorResponse cancels it.
            LoadingDialog.showDialogForLoading(HotNewsActivity.this);
            getNewsClassification();
        }


    }

    public void init() {
        vp_hotnews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Works because tabs are created in list order, so a position maps straight to its
                // category.
                code = newsClassificationBeanList.get(position).getCode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the category list and, on success, builds the tabs and fragments from it; on
     * failure it shows the error tip with a retry that calls this method again.
     */
    public void getNewsClassification() {
        newsMap.put("sid", "123");
        // The parameter map is turned into a query string and appended directly to the base URL.
        String linkString = AlipayCore.createLinkString(newsMap);

        String newsurl = AppConfig.NEWS_CLASSIFICATION + linkString;

        // Requests go through a shared queue obtained with the application context, not the
        // activity.
        HttpByVolley http = HttpByVolley.getInstance(MyApplication.sContext);

        StringForRequest request = new StringForRequest(Request.Method.GET, newsurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                // TypeToken keeps the generic List element type, which a plain class literal
                // cannot express.
                Type type = new TypeToken<List<NewsClassificationBean>>() {
                }.getType();
                if (newsClassificationBeanList != null) {
                    newsClassificationBeanList.clear();
                    newsClassificationBeanList.addAll(mGson.fromJson(response, type));
                    // For example, two categories A and B give titles [A, B] and fragments built
                    // from codes A and B, so selecting tab 1 sets code to B's code.
                    for (int i = 0; i < newsClassificationBeanList.size(); i++) {
                        titlelist.add(newsClassificationBeanList.get(i).getName());
                        hotfrglist.add(NewsFragment.newInstance(newsClassificationBeanList.get(i).getCode()));

                    }
                    initviewpager();
                    hotNewsPagerAdapter.notifyDataSetChanged();
                    ELogUtil.elog_error("" + newsClassificationBeanList.size());


                }
                // An empty list shows the empty tip and leaves the tabs, pager and title bar
                // hidden.
                if (newsClassificationBeanList.isEmpty()) {
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                } else {
                    tabLayout_hotnews.setVisibility(View.VISIBLE);
                    vp_hotnews.setVisibility(View.VISIBLE);
                    rel_hotnews_tital.setVisibility(View.VISIBLE);
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                }
                // Runs on both branches, so the dialog opened in initData or reLoad is closed once
                // data is handled.
                LoadingDialog.cancelDialogForLoading();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
                LoadingDialog.cancelDialogForLoading();
                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                // Unlike the offline retry in initData, this retry does not check connectivity
                // before showing the dialog and resending.
                frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                    @Override
                    public void reLoad() {
                        LoadingDialog.showDialogForLoading(HotNewsActivity.this);
                        getNewsClassification();
                    }
                });
            }
        });

        // The request runs asynchronously; Volley delivers both listeners on the main thread, so
        // they can touch views directly.
        http.addToRequestQueue(request);

    }
}
