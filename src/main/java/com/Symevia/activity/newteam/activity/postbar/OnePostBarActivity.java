/*
 * Shows one forum's header and its paged list of posts, and lets the user follow or unfollow the
 * forum and open the post editor. getPostListData is the single loader: it sends a GET request,
 * fills the shared post list on success, rewrites the header through initPostData, and stops the
 * refresh spinner and the loading dialog. The initial load, pull-to-refresh, offline reload,
 * reaching the end of the list and a successful follow toggle all go through it. The last parsed
 * response is kept in onePostBaeBean for the header, and pageNum tracks how far paging has gone.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.pastbaradapter.OnePostBarAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.postbarbean.OnePostBaeBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostAttentionBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnePostBarActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.act_one_postbar_recycler)
    RecyclerView act_one_postbar_recycler;
    //加载
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.act_one_postbar_swipe)
    SwipeRefreshLayout act_one_postbar_swipe;
    private LinearLayoutManager linearLayoutManager;
    private String myId;
    private Map<String, String> postMap;
    private OnePostBaeBean onePostBaeBean;
    /**
     * Same list object the adapter was built with. It is only cleared and appended, never
     * replaced, so notifyDataSetChanged reaches the adapter.
     */
    private List<OnePostBaeBean.ResultList1Bean> onePostBaeBeanList;
    private OnePostBarAdapter onePostBarAdapter;
    /**
     * Glide manager bound to the application context, used to load the header icon.
     */
    private RequestManager requestManager;
    /**
     * Highest page requested so far. It starts at 1 and refresh does not reset it; a later page
     * whose request fails steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 6;//一页显示多少条
    /**
     * Extra key under which the forum id is passed to ReleasePostActivity.
     */
    public static final String ONEPOSTBARACTIVITY_FORUMID = "OnePostBarActivity_forumId";
    @BindView(R.id.act_one_postbar_icon_iv)
    ImageView act_one_postbar_icon_iv;
    @BindView(R.id.act_one_postbar_name_tv)
    TextView act_one_postbar_name_tv;
    @BindView(R.id.act_one_postbar_guanzhu_tv)
    TextView act_one_postbar_guanzhu_tv;
    @BindView(R.id.act_one_postbar_tiezi_tv)
    TextView act_one_postbar_tiezi_tv;
    @BindView(R.id.act_one_postbar_info_tv)
    TextView act_one_postbar_info_tv;

    /**
     * Declared as a TextView. It is the follow toggle, and initPostData sets its text and color.
     */
    @BindView(R.id.act_one_postbar_guanzhu_cb)
    TextView act_one_postbar_guanzhu_cb;
    @BindView(R.id.act_one_postbar_search_et)
    EditText act_one_postbar_search_et;
    //搜索
    @BindView(R.id.act_one_postbar_search_iv)
    ImageView act_one_postbar_search_iv;
    @BindView(R.id.mall_float_btn_postbar)
    ImageView mall_float_btn_postbar;
    /**
     * Adapter position of the last visible row, updated each time scrolling stops.
     */
    private int mLastVisibleItem = 0;
    private String forumId;
    private Gson mGson;
    /**
     * Parameters for the follow request, kept apart from postMap.
     */
    private Map<String, String> map;

    @Override
    protected int getLayoutId() {
        return R.layout.act_one_postbar_layout;
    }

    @Override
    public void initView() {
        // Null when no login id is saved. setCheck and the post button then ask the user to log
        // in, while the list request puts the id into postMap as is.
        myId = getSharedPreferences("savelogin", MODE_PRIVATE)
                .getString("Id", null);
        requestManager = Glide.with(MyApplication.sContext);
        mGson = new Gson();
        postMap = new HashMap<>();
        map = new HashMap<>();
        onePostBaeBeanList = new ArrayList<>();
        act_one_postbar_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        onePostBarAdapter = new OnePostBarAdapter(this, onePostBaeBeanList);

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_one_postbar_recycler.setAdapter(onePostBarAdapter);
        act_one_postbar_recycler.setLayoutManager(linearLayoutManager);
        // Forum id passed by the caller. initData loads nothing when it is empty, and it is sent
        // with every list and follow request.
        forumId = getIntent().getStringExtra("PostListAdapter_id");
    }

    @Override
    public void initData() {
        boolean network = CommonUtil.isNetworkAvailable(OnePostBarActivity.this);
        if (!network) {
            // Without a network, the error tip replaces the list and the post button. Its reload
            // action retries with the current pageNum once a network is available.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_one_postbar_recycler.setVisibility(View.GONE);
            mall_float_btn_postbar.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(OnePostBarActivity.this)) {
                        LoadingDialog.showDialogForLoading(OnePostBarActivity.this);
                        getPostListData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            if (StringUtils.isEmpty(forumId)) {
                XToastUtils.showShort("数据出错");
            } else {
                LoadingDialog.showDialogForLoading(this);
                getPostListData(pageNum);//一开始默认获取第一页
            }

        }
    }

    @Override
    public void initEvent() {
        act_one_postbar_swipe.setOnRefreshListener(this);
        act_one_postbar_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                         @Override
                                                         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                             super.onScrollStateChanged(recyclerView, newState);
                                                             //判断是否静止
                                                             if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                                 //获取屏幕最后的位置
                                                                 mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//最后可见最后位置
                                                                 // A count of exactly 2 is treated as having no
                                                                 // posts, so the empty tip is shown and the list is
                                                                 // hidden.
                                                                 if (linearLayoutManager.getItemCount() == 2) {
                                                                     if (onePostBarAdapter != null) {
                                                                         frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                                                         act_one_postbar_recycler.setVisibility(View.GONE);
                                                                     }
                                                                 } else {
                                                                     // Paging starts only when the last adapter position
                                                                     // is visible at the moment scrolling stops.
                                                                     if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                                                                         if (onePostBarAdapter != null) {
                                                                             // Paging stops once the adapter status is 2.
                                                                             // Otherwise the next page is requested after 500 ms.
                                                                             if (onePostBarAdapter.getmStatus() != 2) {
                                                                                 new Handler().postDelayed(new Runnable() {
                                                                                     @Override
                                                                                     public void run() {
                                                                                         // pageNum advances before the request and is
                                                                                         // rolled back if the request fails.
                                                                                         pageNum++;
                                                                                         getPostListData(pageNum);
                                                                                     }
                                                                                 }, 500);
                                                                             }
                                                                         }
                                                                     }
                                                                 }

                                                             }
                                                         }

                                                         @Override
                                                         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                             super.onScrolled(recyclerView, dx, dy);
                                                         }
                                                     }
        );

        act_one_postbar_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Never assigned, so it stays 0 and any vertical movement counts: scrolling down hides
            // the post button and scrolling up shows it.
            int mScrollThreshold;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    if (dy > 0) {
                        mall_float_btn_postbar.setVisibility(View.GONE);
                    } else if (dy < 0) {
                        mall_float_btn_postbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        act_one_postbar_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to default handling; no search is
                // started here.
                return false;
            }
        });
    }

    /**
     * Loads page num: page 1 replaces the list and a later page appends to it. postMap is reused
     * across calls, so each call overwrites every key it sets.
     */
    public void getPostListData(final int num) {
        postMap.put("sid", "123");
        postMap.put("userId", myId);
        postMap.put("forumId", forumId);
        postMap.put("pageNum", String.valueOf(num));
        // The first page asks for pageSize times pageNum rows, so one request brings back
        // everything already paged in. Example: after paging to 3, a refresh sends pageNum 1 with
        // pageSize 18, and the cleared list is refilled with those 18 rows.
        if (num == 1) {//第一页数据获取的时候,应该去获取更多的数据
            postMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num >= 1) {//之后获取每次获取一页
            postMap.put("pageSize", String.valueOf(pageSize));
        }
        // The filtered parameters are joined into a string and appended to the list endpoint, and
        // the full URL is logged.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
        String url = AppConfig.VERSION_SELECTSTATUS + str;
        Log.d("postbar", url);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            // Kept in the field because initPostData reads the header values from
                            // it. The rows are taken from a second parse of the same response.
                            onePostBaeBean = mGson.fromJson(response, OnePostBaeBean.class);
                            if (onePostBaeBean != null && onePostBaeBean.getResultList1() != null
                                    && onePostBaeBean.getResultList1().size() > 0) {
                                if (num == 1) {
                                    onePostBaeBeanList.clear();
                                    onePostBaeBeanList.addAll(mGson.fromJson(response, OnePostBaeBean.class)
                                            .getResultList1());
                                } else if (num > 1) {
                                    onePostBaeBeanList.addAll(mGson.fromJson(response, OnePostBaeBean.class)
                                            .getResultList1());
                                }
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                act_one_postbar_recycler.setVisibility(View.VISIBLE);
                                mall_float_btn_postbar.setVisibility(View.VISIBLE);
                            } else if (num == 1) {
                                // An empty first page hides the list and the post button and
                                // shows the empty tip.
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                act_one_postbar_recycler.setVisibility(View.GONE);
                                mall_float_btn_postbar.setVisibility(View.GONE);
                            }
                            // Runs for every parsed response, including an empty later page, so
                            // the header always reflects the last response. A null bean makes it
                            // throw into the catch below.
                            initPostData();
                            onePostBarAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block stops the spinner and closes the dialog even when
                            // parsing or initPostData throws.
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only a later page is rolled back. A failed first-page request leaves
                        // pageNum unchanged.
                        if (num > 1) {
                            pageNum--;
                        }
                        closeRefresh();
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    /**
     * Sends the follow toggle for this forum with the login id. On success it reloads page 1, and
     * that response updates the follow button through initPostData.
     */
    public void setCheck() {
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else {
            map.put("sid", "123");
            map.put("userId", myId);
            map.put("forumId", forumId);
            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            String url = AppConfig.VERSION_ADDANDDELETEATTENTION + str;
            HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequest stringRequest = new StringForRequest(
                    Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                PostAttentionBean postAttentionBean = mGson.fromJson(response, PostAttentionBean.class);
                                // Success is judged only by a non-empty success string. A null
                                // bean throws, and the exception is shown as a failed operation.
                                if (!StringUtils.isEmpty(postAttentionBean.getSucess())) {
                                    getPostListData(1);
                                } else {
                                    XToastUtils.showShort("操作失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                XToastUtils.showShort("操作失败");
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            NetErrorHint.showNetError(MyApplication.sContext, error);
                        }
                    });
            httpByVolley.addToRequestQueue(stringRequest);

        }

    }


    /**
     * Fills the forum header from the last parsed response: the icon path appended to a fixed
     * server base with a placeholder drawable, then title, follower and post counts, and
     * description. A message of "1" shows the followed label in black; anything else shows the
     * follow label in white.
     */
    public void initPostData() {
        ImageLoader.loadImage(requestManager, act_one_postbar_icon_iv, R.drawable.version_user_no_icon,
                "http://203.0.113.10:8888/SymeVia_service" + onePostBaeBean.getImageURL());
        act_one_postbar_name_tv.setText(onePostBaeBean.getForumTitle());
        act_one_postbar_guanzhu_tv.setText("关注:" + onePostBaeBean.getAttentionNum());
        act_one_postbar_tiezi_tv.setText("帖子:" + onePostBaeBean.getNoteNum());
        act_one_postbar_info_tv.setText(onePostBaeBean.getForumDetils());
        if ("1".equals(onePostBaeBean.getMessage())) {
            act_one_postbar_guanzhu_cb.setText("已关注");
            act_one_postbar_guanzhu_cb.setTextColor(ContextCompat.getColor(this, R.color.tv_black_color));
        } else {
            act_one_postbar_guanzhu_cb.setText("关注");
            act_one_postbar_guanzhu_cb.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

    }

    /**
     * Turns the spinner off 2 seconds later, and the swipe view field is checked for null when the
     * delay ends.
     */
    public void closeRefresh() {
        //停止刷新
        act_one_postbar_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act_one_postbar_swipe != null) {
                    act_one_postbar_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads page 1, but the requested size still follows pageNum, as worked
        // out in getPostListData.
        getPostListData(1);//获取数据
    }

    @OnClick({R.id.act_one_postbar_icon_back_iv, R.id.act_one_postbar_guanzhu_cb,
            R.id.mall_float_btn_postbar})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_one_postbar_icon_back_iv:
                finish();
                break;
            case R.id.act_one_postbar_guanzhu_cb://关注和不关注
                setCheck();
                break;
            case R.id.mall_float_btn_postbar:
                // Opening the editor needs a saved login id, and the forum id travels in the
                // ONEPOSTBARACTIVITY_FORUMID extra.
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                } else {
                    Intent intent = new Intent(OnePostBarActivity.this, ReleasePostActivity.class);
                    intent.putExtra(ONEPOSTBARACTIVITY_FORUMID, forumId);
                    startActivity(intent);
                }
                break;
        }
    }
}
