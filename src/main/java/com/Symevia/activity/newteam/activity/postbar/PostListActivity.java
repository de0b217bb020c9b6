/*
 * Shows a scrollable list of forum posts, either the plain list or the results of a keyword
 * search, and keeps it filled from the server. initView builds the shared list and adapter,
 * initData picks the first request, and initEvent wires pull-to-refresh, load-on-scroll-to-bottom
 * and the search box. getPostListData and getSearchPost send GET requests through the Volley
 * queue. Their callbacks replace or extend postBarListBeanList, switch between the list and the
 * empty tip, and then stop the refresh spinner and the loading dialog. Whether keyWord is empty
 * decides which of the two requests each later load uses.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.Symevia.activity.newteam.adapter.pastbaradapter.PostListAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.postbarbean.PostBarListBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own pull-to-refresh listener; initEvent registers it on the swipe layout.
 */
public class PostListActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * The view fields are filled by PostListActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.act_postbar_list_recycler)
    RecyclerView act_postbar_list_recycler;
    @BindView(R.id.act_postbar_list_swipe)
    SwipeRefreshLayout act_postbar_list_swipe;
    @BindView(R.id.main_mall_search_et)
    EditText main_mall_search_et;
    @BindView(R.id.main_mall_search_do_iv)
    ImageView main_mall_search_do_iv;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    private PostListAdapter postListAdapter;
    /**
     * The adapter is given this same list instance, so responses must change it in place with
     * clear and addAll and then notify the adapter; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<PostBarListBean> postBarListBeanList;
    private Gson mGson;
    /**
     * Both maps live for the whole activity, so a key set by an earlier request stays in the next
     * query until it is overwritten.
     */
    private Map<String, String> postMap;
    private Map<String, String> searchMap;
    /**
     * Page index starting at 1. Each load-more adds one. Refresh does not reset it, a new search
     * does.
     */
    private int pageNum=1;
    /**
     * Items per page. A request for page 1 asks for pageSize*pageNum items, so after two
     * load-mores (pageNum 3) a refresh fetches 6*3 = 18 posts and reloads everything already shown
     * in one call.
     */
    private int pageSize=6;
    private LinearLayoutManager linearLayoutManager;
    private int mLastVisibleItem = 0;
    private String keyWord;
    /**
     * Read from the "savelogin" preferences in initView and null if no "Id" was stored; it is sent
     * as userId and passed to the adapter.
     */
    private String myId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_postbar_list_layout;
    }

    @Override
    public void initView() {
        myId=getSharedPreferences("savelogin",Context.MODE_PRIVATE).getString("Id",null);
        // A non-empty keyword from the caller makes every load in initData, refresh and scroll a
        // search instead of the plain list.
        keyWord=getIntent().getStringExtra("PostBarHomeActivity_keyword");
        mGson=new Gson();
        postMap=new HashMap<>();
        searchMap=new HashMap<>();
        postBarListBeanList=new ArrayList<>();
        act_postbar_list_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        postListAdapter=new PostListAdapter(this,postBarListBeanList,myId);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_postbar_list_recycler.setAdapter(postListAdapter);
        act_postbar_list_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // Without a network the error tip replaces the list, and nothing is requested until the
        // user taps reload.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_postbar_list_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // The network is checked again on each tap, so repeated taps offline only show
                    // the toast.
                    if (CommonUtil.isNetworkAvailable(PostListActivity.this)) {
                        LoadingDialog.showDialogForLoading(PostListActivity.this);
                        if (!StringUtils.isEmpty(keyWord)) {
                            getSearchPost(pageNum,keyWord);
                        } else {
                            getPostListData(pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });

        } else {
            // The dialog shown here is closed by both the success and the error callback of either
            // request.
            LoadingDialog.showDialogForLoading(this);
            if (!StringUtils.isEmpty(keyWord)) {
                getSearchPost(pageNum,keyWord);
            } else {
                getPostListData(pageNum);
            }
        }
    }

    @Override
    public void initEvent() {
        act_postbar_list_swipe.setOnRefreshListener(this);
        act_postbar_list_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only when scrolling stops means one check per fling, not one per scrolled
                // pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With exactly two adapter items the adapter is put in status 2 and nothing is
                    // loaded. Status 2 also makes the branch below return before any request.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (postListAdapter != null) {
                            postListAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        if (postListAdapter != null) {
                            if (postListAdapter.getmStatus() == 2) {
                                return;
                            }
                            postListAdapter.updateLoadStatus(0);
                        } else {
                            return;
                        }
                        // The fetch runs 500 ms after the adapter is set to status 0, and pageNum
                        // is raised only when the Runnable runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageNum++;
                                // Search sends no page index, so load-more repeats page 1 with the
                                // raised pageNum and receives pageSize*pageNum results that
                                // replace the list. The plain list requests only the next page and
                                // appends it.
                                if (!StringUtils.isEmpty(keyWord)) {
                                    getSearchPost(1,keyWord);
                                } else {
                                    getPostListData(pageNum);
                                }

                            }
                        }, 500);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        main_mall_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = main_mall_search_et.getText().toString();
                    if (StringUtils.isEmpty(keyWord)) {
                        XToastUtils.showShort("请输入关键字");
                    } else {
                        // Resetting pageNum makes a new search ask for a single page of 6 results
                        // again.
                        pageNum=1;
                        getSearchPost(pageNum,keyWord);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 获取搜索贴
     * @param num
     * @param word
     */
    public void getSearchPost(final int num, final String word){
        // With num 1 the query asks for pageSize*pageNum results, with any larger num for one page
        // of pageSize. Callers here only pass 1 or pageNum, which is never below 1.
        searchMap.put("sid", "123");
        try {
            // Java always supports UTF-8, so the catch is not reached in practice.
            searchMap.put("forumTitle", URLEncoder.encode(word, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(num==1){
            searchMap.put("pageSize", String.valueOf(pageSize*pageNum));
        }else if(num>=1){
            searchMap.put("pageSize", String.valueOf(pageSize));
        }
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(searchMap));
        String url = AppConfig.VERSION_SELECTFORUMTITLE + str;
        Log.d("postbar_debug", url);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type type = new TypeToken<List<PostBarListBean>>() {
                            }.getType();
                            // Only a JSON array with at least one post changes the list. Null or
                            // [] shows the empty tip and hides the list, while malformed JSON
                            // throws into the catch and leaves both as they were.
                            if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size()>0) {
                                if(num==1){
                                    postBarListBeanList.clear();
                                    postBarListBeanList.addAll((Collection) mGson.fromJson(response, type));
                                }else if(num>1){
                                    postBarListBeanList.addAll((Collection) mGson.fromJson(response, type));
                                }
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                act_postbar_list_swipe.setVisibility(View.VISIBLE);
                            } else {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                act_postbar_list_swipe.setVisibility(View.GONE);
                            }
                            // Notifying even when nothing was added keeps the adapter in step
                            // after a clear.
                            postListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Running these in finally stops the spinner and the dialog even when
                            // parsing throws.
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    /**
     * 获取贴吧页面数据
     */
    public void getPostListData(final int num){
        // Example: a refresh with pageNum 3 sends pageNum=1 and pageSize=18, while load-more to
        // page 4 sends pageNum=4 and pageSize=6, i.e. posts 19 to 24.
        postMap.put("sid", "123");
        postMap.put("userId",myId);
        postMap.put("pageNum", String.valueOf(num));
        if(num==1){
            postMap.put("pageSize", String.valueOf(pageSize*pageNum));
        }else if(num>=1){
            postMap.put("pageSize", String.valueOf(pageSize));
        }
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
        String url = AppConfig.VERSION_SELECTLISTFORUM + str;
        Log.d("postbar_debug", url);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type type = new TypeToken<List<PostBarListBean>>() {
                            }.getType();
                            if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size()>0) {
                                if(num==1){
                                    postBarListBeanList.clear();
                                    postBarListBeanList.addAll((Collection) mGson.fromJson(response, type));
                                }else if(num>1){
                                    postBarListBeanList.addAll((Collection) mGson.fromJson(response, type));
                                }
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                act_postbar_list_swipe.setVisibility(View.VISIBLE);
                            } else if (num == 1 || postBarListBeanList.isEmpty()) {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                act_postbar_list_swipe.setVisibility(View.GONE);
                            }
                            postListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Undoing the increment makes the next scroll to the bottom ask for the same page
                // again; a failed page 1 leaves pageNum as it was.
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
     * Reached through the debounced listeners that PostListActivity_ViewBinding attaches to these
     * two views.
     */
    @OnClick({R.id.act_postbar_list_more_iv, R.id.main_mall_search_do_iv})
    public void click(View view){
        switch (view.getId()){
            case R.id.act_postbar_list_more_iv:
                this.finish();
                break;
            // Same rule as the keyboard search action: an empty keyword only shows a toast,
            // otherwise page 1 of the search is loaded.
            case R.id.main_mall_search_do_iv:
                keyWord = main_mall_search_et.getText().toString();
                if (StringUtils.isEmpty(keyWord)) {
                    XToastUtils.showShort("请输入关键字");
                } else {
                    pageNum=1;
                    getSearchPost(pageNum,keyWord);
                }
                break;
        }
    }

    /**
     * Stops the spinner 2000 ms after a response or error. The null check covers the case where
     * unbind has already cleared the field.
     */
    public void closeRefresh() {
        act_postbar_list_swipe.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (act_postbar_list_swipe != null) {
                    act_postbar_list_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // Refresh always requests num 1, so the list is replaced by pageSize*pageNum items, while
        // pageNum itself is left unchanged.
        if (!StringUtils.isEmpty(keyWord)) {
            getSearchPost(1,keyWord);
        } else {
            getPostListData(1);
        }
    }
}
