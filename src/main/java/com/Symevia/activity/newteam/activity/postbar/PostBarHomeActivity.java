/*
 * Runs the forum home screen. It fetches topics and a paged list of posts over Volley, parses each
 * JSON array with Gson, and feeds both into one PostBarRecyclerAdapter that backs a single
 * RecyclerView. initView must run before initData and initEvent, since it creates the lists, Gson,
 * request map and adapter they use. getPostData is called with 1 at start and on pull-to-refresh,
 * and with pageNum + 1 when the list is scrolled to its last item. pageNum, isLoadingMore and the
 * adapter status decide whether another page request goes out. Searches and the header buttons
 * open PostListActivity with the typed keyword.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.pastbaradapter.PostBarRecyclerAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.bean.postbarbean.TopicBean;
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

public class PostBarHomeActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.act_postbar_home_recycler)
    RecyclerView act_postbar_home_recycler;
    @BindView(R.id.act_postbar_home_swipe)
    SwipeRefreshLayout act_postbar_home_swipe;
    @BindView(R.id.act_postbar_home_search_et)
    EditText act_postbar_home_search_et;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rl_selectaddress;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.mainact_search_rl)
    RelativeLayout mainact_search_rl;

    private PostBarRecyclerAdapter postBarRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Reused for every post request, and each call overwrites the same three keys.
     */
    private Map<String, String> postMap;
    private Gson mGson;
    /**
     * These two lists are created once in initView and handed to the adapter. Responses clear and
     * refill them in place and then notify the adapter, and the lists are never reassigned.
     */
    private List<TopicBean> topicBeanList;
    private List<PostBean> postBeanList;
    private String keyWord;
    private int mLastVisibleItem;
    private String myId;
    /**
     * Set only by the scroll listener and cleared only when a later-than-first page finishes, on
     * success or error. This keeps scrolling from queuing a second next-page request while one is
     * pending.
     */
    private boolean isLoadingMore;

    //帖子
    private int pageNum = 1;
    /**
     * Posts per page request. Page 1 multiplies it by pageNum, as in getPostData.
     */
    private int pageSize = 6;
    /**
     * Intent extra key under which the search keyword is passed to PostListActivity.
     */
    public static final String POSTBARHOMEACTIVITY_KEYWORD = "PostBarHomeActivity_keyword";

    @Override
    protected int getLayoutId() {
        return R.layout.act_postbar_home_layout;
    }

    @Override
    public void initView() {
        mGson = new Gson();
        postMap = new HashMap<>();
        topicBeanList = new ArrayList<>();
        postBeanList = new ArrayList<>();
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        act_postbar_home_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
        postBarRecyclerAdapter = new PostBarRecyclerAdapter(this, topicBeanList, postBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_postbar_home_recycler.setAdapter(postBarRecyclerAdapter);
        act_postbar_home_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // When offline, the content views are hidden behind the error tip. The tip's reload
        // retries only once the network is back, and the hidden views are shown again when
        // getTopicData succeeds.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_postbar_home_swipe.setVisibility(View.GONE);
            mainact_search_rl.setVisibility(View.GONE);
            rl_selectaddress.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(PostBarHomeActivity.this)) {
                        //展示LoadingDialog
                        LoadingDialog.showDialogForLoading(PostBarHomeActivity.this);
                        getTopicData();
                        // No page has loaded yet, so pageNum is still 1 and this requests the
                        // first page.
                        getPostData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            //展示LoadingDialog
            LoadingDialog.showDialogForLoading(this);
            getTopicData();
            getPostData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        act_postbar_home_swipe.setOnRefreshListener(this);
        act_postbar_home_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //底部时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Another page is considered only when scrolling stops on the last adapter
                    // position, for example position 9 of 10 items.
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        // Status 2 is set when a page comes back empty. After that, no further
                        // pages are requested until a refresh brings posts back.
                        if (postBarRecyclerAdapter != null && postBarRecyclerAdapter.getmStatus() != 2 && !isLoadingMore) {
                            isLoadingMore = true;
                            postBarRecyclerAdapter.updateLoadStatus(0);

                            // Waits 500 ms before requesting the next page. The Handler is created on
                            // the main thread, so run() executes there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // pageNum is read when the runnable fires. With pages 1 and 2
                                    // loaded, pageNum is 2 and this asks for page 3.
                                    getPostData(pageNum + 1);
                                }
                            }, 500);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        act_postbar_home_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action opens the list. Returning false leaves the event
                // unconsumed for any other handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = act_postbar_home_search_et.getText().toString();
                    Intent intent = new Intent(PostBarHomeActivity.this, PostListActivity.class);
                    intent.putExtra(POSTBARHOMEACTIVITY_KEYWORD, keyWord);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.act_postbar_home_more_iv, R.id.act_postbar_home_do_iv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_postbar_home_more_iv:
                // The more button opens the list with no keyword extra.
                startActivity(new Intent(this, PostListActivity.class));
                break;

            case R.id.act_postbar_home_do_iv:
                // The keyword is passed as typed, which may be an empty string.
                keyWord = act_postbar_home_search_et.getText().toString();
                Intent intent = new Intent(this, PostListActivity.class);
                intent.putExtra(POSTBARHOMEACTIVITY_KEYWORD, keyWord);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取话题
     */
    public void getTopicData() {
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        // The topic request carries only the fixed sid parameter and has no paging.
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, AppConfig.VERSION_SELECTHOTFORUM + "sid=123",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type type = new TypeToken<List<TopicBean>>() {
                            }.getType();
                            if (topicBeanList != null) {
                                // The list is cleared before parsing. If fromJson throws, the
                                // catch runs with the list already empty and the adapter not yet
                                // notified.
                                topicBeanList.clear();
                                topicBeanList.addAll(mGson.<List<TopicBean>>fromJson(response, type));
                                postBarRecyclerAdapter.notifyDataSetChanged();

                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                // On success, the views hidden by the offline branch of initData
                                // become visible again.
                                act_postbar_home_swipe.setVisibility(View.VISIBLE);
                                mainact_search_rl.setVisibility(View.VISIBLE);
                                rl_selectaddress.setVisibility(View.VISIBLE);
                            } else {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // This handler stops the refresh spinner but never closes the loading
                            // dialog; only the post handlers close it.
                            closeRefresh();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    /**
     * 获取帖子
     */
    public void getPostData(final int num) {
        postMap.put("sid", "123");
        postMap.put("pageNum", String.valueOf(num));
        // A page-1 request is sized to cover every page loaded so far. After scrolling to pageNum
        // 3, a refresh asks for page 1 with pageSize 6 * 3 = 18, and the next scroll still asks
        // for page 4 with size 6.
        if (num == 1) {
            postMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num >= 1) {
            postMap.put("pageSize", String.valueOf(pageSize));
        }
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
        String url = AppConfig.VERSION_SELECTHOTNOTEBYPARMS + str;
        Log.d("postbar_home", url);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type type = new TypeToken<List<PostBean>>() {
                            }.getType();
                            // The body is parsed again for each use. A null or empty result takes
                            // the else branch.
                            if (mGson.<List<PostBean>>fromJson(response, type) != null && mGson.<List<PostBean>>fromJson(response, type).size() > 0) {
                                if (num == 1) {
                                    // Page 1 replaces all posts but leaves pageNum unchanged.
                                    postBeanList.clear();
                                    postBeanList.addAll(mGson.<List<PostBean>>fromJson(response, type));
                                    // Status 1 lets the scroll listener request pages again after
                                    // an earlier empty page.
                                    postBarRecyclerAdapter.setmStatus(1);
                                } else if (num > 1) {
                                    postBeanList.addAll(mGson.<List<PostBean>>fromJson(response, type));
                                    // pageNum advances only here, so a page that failed is
                                    // requested again with the same number on the next scroll.
                                    pageNum = num;
                                }
                            } else {
                                postBarRecyclerAdapter.setmStatus(2);
                            }
                            postBarRecyclerAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            closeRefresh();
                            // Only scroll-triggered loads (num > 1) set isLoadingMore, so only
                            // they clear it.
                            if (num > 1) {
                                isLoadingMore = false;
                            }
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
                // Mirrors the success path, so a failed next page does not block further scroll
                // loading.
                if (num > 1) {
                    isLoadingMore = false;
                }
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    public void closeRefresh() {
        // The spinner stops 2000 ms after each response. Since both the topic and post handlers
        // call this, a refresh schedules two such tasks.
        act_postbar_home_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is read when the task runs, not when it is posted, hence the check
                // here.
                if (act_postbar_home_swipe != null) {
                    act_postbar_home_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // Topics and page 1 are requested together, and each response runs its own closeRefresh.
        getTopicData();
        getPostData(1);
    }
}
