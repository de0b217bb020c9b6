/*
 * Shows the comments of one post, identified by an id passed in the intent, as a paged
 * RecyclerView list. Pull-to-refresh reloads the list and scrolling to its end extends it.
 * initView reads the post id and the saved user id and sets up the list and adapter; initData
 * makes the first request or shows an offline reload tip; initEvent adds the refresh and scroll
 * listeners. Every request goes through getCommentListData, which fills postMap, queues a Volley
 * GET and merges the Gson-parsed rows into list. The isLoading flag, pageNum and the adapter's
 * status are shared by these paths, so a new load is held back while one started by scrolling or
 * refresh is pending.
 */
package com.Symevia.newteam.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.DocFourmCommentAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.DocForumCommentBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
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
 * Acts as its own SwipeRefreshLayout listener; initEvent registers it.
 */
public class DocForumCommentActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.act_post_comment_swipe)
    SwipeRefreshLayout act_post_comment_swipe;
    @BindView(R.id.act_post_comment_recycler)
    RecyclerView act_post_comment_recycler;
    //没有网络或请求出现错误时
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private LinearLayoutManager linearLayoutManager;
    private Gson mGson;

    private DocFourmCommentAdapter docFourmCommentAdapter;
    /**
     * Rows shown by the adapter; page 1 replaces its contents and later pages append to it.
     */
    private List<DocForumCommentBean> list;
    /**
     * Read once in initView from the DocForumDetailsActivity_id intent extra and sent as
     * postDoctorlecturesId in every request.
     */
    private String noteId;      //帖子id
    /**
     * Null when savelogin holds no Id entry; it is only handed to the adapter.
     */
    private String myId;        //自己的id

    /**
     * Request parameters reused across calls; each call overwrites its entries instead of building
     * a new map.
     */
    private Map<String, String> postMap;
    /**
     * Highest page requested so far, starting at 1; raised before a next-page request and stepped
     * back when that request gets a network error.
     */
    private int pageNum = 1;
    /**
     * Rows per page; a page-1 request asks for pageSize * pageNum rows, so a refresh covers every
     * page already shown.
     */
    private int pageSize = 8;
    private int mLastVisibleItem = 0;
    /**
     * Set when a scroll load is scheduled or a refresh starts, and cleared in both response
     * callbacks; while it is true, further scroll loads and refreshes are skipped.
     */
    private boolean isLoading = false;


    @Override
    protected int setLayout() {
        return R.layout.act_post_comment_layout;
    }

    @Override
    public void initView() {
        // getString returns null when no login has been saved, and that null is passed to the
        // adapter unchanged.
        myId = getSharedPreferences("savelogin", MODE_PRIVATE).getString("Id", null);

        // Without this extra, noteId stays null, and null is what gets put into postMap.
        noteId = getIntent().getStringExtra("DocForumDetailsActivity_id");

        mGson = new Gson();
        postMap = new HashMap<>();
        list = new ArrayList<>();


        /*
         *设置RecyclerView布局
         */
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        /*
        *设置Adapter
        */
        docFourmCommentAdapter = new DocFourmCommentAdapter(this, list, myId);
        act_post_comment_recycler.setAdapter(docFourmCommentAdapter);
        act_post_comment_recycler.setLayoutManager(linearLayoutManager);


        act_post_comment_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        // When offline, hides the list behind an error tip and leaves the first request to the
        // tip's reload callback, which checks the network again and otherwise only shows a toast.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_post_comment_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(DocForumCommentActivity.this)) {
                        LoadingDialog.showDialogForLoading(DocForumCommentActivity.this);
                        // Retries with the current pageNum, which is 1 unless a scroll load has
                        // already raised it.
                        getCommentListData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            LoadingDialog.showDialogForLoading(this);
            getCommentListData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        //刷新
        act_post_comment_swipe.setOnRefreshListener(this);

        // Loads are decided only once scrolling comes to rest.
        act_post_comment_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                          @Override
                                                          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                              super.onScrollStateChanged(recyclerView, newState);
                                                              //recyclerView滑动的状态（停止）SCROLL_STATE_IDLE=0
                                                              if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                                                                  //获取屏幕上最后一个可见的item的position
                                                                  mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                                                                  //当数据全部加载完毕时，不可以上拉加载更多
                                                                  if (linearLayoutManager.getItemCount() == 2) {
                                                                      // An item count of exactly 2 at rest is treated as
                                                                      // nothing more to load and sets status 2, which
                                                                      // blocks the next-page branch on later scrolls.
                                                                      if (docFourmCommentAdapter != null) {
                                                                          docFourmCommentAdapter.updateLoadStatus(2);
                                                                      }
                                                                  }
                                                                  //该recyclerView加入了一个item来显示"正在加载更多"
                                                                  //所以我们可以判断如果 最后一个可见的item+1 是当前的总条目数，我们才去请求网络
                                                                  else if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                                                                      //判断当前状态，避免启动多次加载
                                                                      if (docFourmCommentAdapter != null && docFourmCommentAdapter.getmStatus() != 2 && !isLoading) {
                                                                          // isLoading is set at once rather than in the
                                                                          // delayed runnable, so further idle events during
                                                                          // the 500 ms wait cannot schedule a second request.
                                                                          docFourmCommentAdapter.updateLoadStatus(0);
                                                                          isLoading = true;
                                                                          //延迟请求下一页数据
                                                                          new Handler().postDelayed(new Runnable() {
                                                                              @Override
                                                                              public void run() {
                                                                                  // pageNum is raised only when the runnable runs, 500
                                                                                  // ms after the load was scheduled.
                                                                                  pageNum++;
                                                                                  getCommentListData(pageNum);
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
                                                      }
        );
    }

    /**
     * Builds and queues the GET for page num of the post in noteId; num 1 replaces the list and
     * any num above 1 appends. Both callbacks clear isLoading, and the error callback compares num
     * with pageNum to decide whether to roll the counter back.
     */
    public void getCommentListData(final int num) {
        postMap.put("sid", "123");
        postMap.put("postDoctorlecturesId", noteId);
        postMap.put("pageNum", String.valueOf(num));
        // Page 1 asks for pageSize * pageNum rows, e.g. 8 * 2 = 16 when refreshing after two
        // pages. For num below 1 neither branch runs and the earlier pageSize entry stays.
        if (num == 1) {
            postMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num >= 1) {
            postMap.put("pageSize", String.valueOf(pageSize));
        }
        Map<String, String> str = AlipayCore.paraFilter(postMap);
        String path1 = AlipayCore.createLinkString(str);
        // The string AlipayCore builds from the filtered map is appended directly to the endpoint
        // constant to form the request URL.
        final String path = AppConfig.VERSION_SELECTPOSTUSERREPLYINFOBYIDBYPAGE + path1;
        // Logs the full request URL, post id included, under the forumlog tag.
        Log.d("forumlog", path);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<DocForumCommentBean>>() {
                    }.getType();
                    // A null or empty result ends paging with status 2, so the scroll listener
                    // stops asking for more; unlike the list screen, the load tip is left as it
                    // is. The response is parsed again for each use below.
                    if (mGson.fromJson(response, type) == null || ((Collection) mGson.fromJson(response, type)).size() <= 0) {
                        docFourmCommentAdapter.setmStatus(2);

                    } else {
                        // Clearing first on page 1 is what lets a refresh replace the comments
                        // instead of duplicating them.
                        if (num == 1) {
                            list.clear();
                            list.addAll((Collection) mGson.fromJson(response, type));
                            // Rows on page 1 lift status 2, so later pages load again.
                            docFourmCommentAdapter.setmStatus(1);
                        } else if (num > 1) {
                            list.addAll((Collection) mGson.fromJson(response, type));
                        }
                        // A non-empty page shows the list again, undoing the GONE set in initData
                        // when the screen started offline.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        act_post_comment_swipe.setVisibility(View.VISIBLE);

                    }
                    docFourmCommentAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A parse failure is only printed; the finally block below still runs.
                    e.printStackTrace();
                } finally {
                    // Clearing isLoading here re-enables scroll loads and refreshes after any
                    // response, whether or not it could be parsed.
                    isLoading = false;
                    closeRefresh();
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clears isLoading, then steps pageNum back only for the newest next-page request:
                // a failed page 4 with pageNum 4 returns it to 3, so the next scroll asks for page
                // 4 again.
                isLoading = false;
                closeRefresh();
                if (num > 1 && num == pageNum) {
                    pageNum--;
                }
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Stops the spinner after a fixed 2000 ms delay; the null check covers the field being cleared
     * by the binding's unbind before the delay ends.
     */
    public void closeRefresh() {
        act_post_comment_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act_post_comment_swipe != null) {
                    act_post_comment_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // A refresh during a pending load is dropped and its spinner stopped at once. Otherwise
        // page 1 is requested with isLoading set; the adapter status is not reset here but on a
        // non-empty page-1 response.
        if (isLoading) {
            act_post_comment_swipe.setRefreshing(false);
            return;
        }
        isLoading = true;
        getCommentListData(1);
    }

    @OnClick({R.id.act_postbar_comment_back_iv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.act_postbar_comment_back_iv:
                DocForumCommentActivity.this.finish();
                break;
        }
    }
}
