/*
 * Shows the paged list of replies to one question in a RecyclerView, fetched with Volley GET
 * requests keyed by the question id from the intent and a page number. initView must run first
 * because it creates the query map, the list and the adapter. initData then requests the current
 * page, a swipe refresh goes back to page 1, and scrolling to the bottom asks for the next page.
 * Each response either replaces the list (page 1) or appends to it, and its row count sets the
 * adapter status that decides whether more pages are asked for. The scroll listener sets mLoading
 * and both response callbacks clear it, so that listener cannot start a second load before the
 * first one answers.
 */
package com.Symevia.activity.newteam.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.QuestionParticularsAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.QuestionParticularBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionParticularsActivity extends NewBaseAct {

    //提问列表
    @BindView(R.id.recy_questionparticulars)
    RecyclerView recy_questionparticulars;
    @BindView(R.id.iv_questionparticulars_swipe)
    SwipeRefreshLayout iv_questionparticulars_swipe;

    /**
     * Receives the same list instance that onResponse clears and fills, so rows change in place
     * and only a notify is needed afterwards.
     */
    private QuestionParticularsAdapter questionParticularsAdapter;

    private QuestionParticularBean questionParticularBean;
    private List<QuestionParticularBean.ListBean> questionParticularBeanList;
    private Gson mGson = new Gson();
    private String myId;
    private String questionId;
    private Map<String, String> questiondatamap;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter position of the last row on screen, read again each time scrolling stops and
     * compared with itemCount - 1 to detect the bottom.
     */
    private int mLastVisibleItem = 0;//最后一个的位置
    //当前页数
    private int pageNum = 1;
    /**
     * Rows per page; a response with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    //是否正在加载下一页
    private boolean mLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionparticulars;
    }

    /**
     * 提问列表
     */
    private void getQuestionData(final int pageno) {
        // The same map is reused by every call, so these puts overwrite the previous request's
        // values rather than adding new ones.
        questiondatamap.put("sid", "123");
        questiondatamap.put("questionId", questionId);
        questiondatamap.put("pageNum", String.valueOf(pageno));

        // Both callers pass pageNum itself, so on page 1 this works out to 10 × 1 = 10 rows, the
        // same size later pages use.
        if (pageno == 1) {
            questiondatamap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (pageno > 1) {
            questiondatamap.put("pageSize", String.valueOf(pageSize));
        }
        // createLinkString turns the map into the parameter text that is appended to the endpoint
        // constant.
        String param = AlipayCore.createLinkString(questiondatamap);
        final String url = AppConfig.VERSION_ASKQUESTIONDATA + param;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("返回医生回复数据为：" + response);
                try {

                    // Any parse failure is caught below: the list stays as it was, and the
                    // footer shows the end until a refresh.
                    questionParticularBean = mGson.fromJson(response, QuestionParticularBean.class);
                    ELogUtil.elog_error("集合长度为" + questionParticularBean.getList().size());
                    // Status 2 makes the scroll listener skip further loads. It is set when a
                    // parsed response holds fewer rows than a page, before the list changes;
                    // a full page hides the footer again.
                    if (questionParticularBean.getList().size() < pageSize) {
                        questionParticularsAdapter.setmStatus(QuestionParticularsAdapter.LOAD_NONE);
                    } else {
                        questionParticularsAdapter.setmStatus(QuestionParticularsAdapter.LOAD_PULL_TO);
                    }
                    // Page 1 replaces the old rows so a refresh shows no duplicates; later pages
                    // go after what is already shown.
                    if (questionParticularBeanList != null) {
                        if (pageno == 1) {
                            questionParticularBeanList.clear();
                            questionParticularBeanList.addAll(questionParticularBean.getList());
                        } else if (pageno > 1) {
                            questionParticularBeanList.addAll(questionParticularBean.getList());
                        }
                    }
                    questionParticularsAdapter.myNotify();
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.showShort("数据异常");
                    questionParticularsAdapter.updateLoadStatus(QuestionParticularsAdapter.LOAD_NONE);
                } finally {
                    // Cleared whatever the outcome, so the next scroll to the bottom may load
                    // again.
                    mLoading = false;
                    //停止加载的对话框
                    LoadingDialog.cancelDialogForLoading();
                    // Runs in finally, so the spinner stops even when parsing throws. The error
                    // listener stops it as well.
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // Steps the counter back so the failed page is asked for again: a failure on page
                // 3 leaves pageNum at 2, and the next bottom scroll raises it to 3 again. Page 1
                // needs no step back.
                if (pageno > 1) {
                    pageNum = pageno - 1;
                }
                mLoading = false;
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
            }
        }));
    }

    /**
     * Hides the refresh spinner 2000 ms later rather than at once; the null check covers the bound
     * view having been cleared by then.
     */
    public void closeRefresh() {
        iv_questionparticulars_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (iv_questionparticulars_swipe != null) {
                    iv_questionparticulars_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * Returns the last parsed response, or null before the first one arrives.
     */
    public QuestionParticularBean getQuestionParticularBean() {
        return questionParticularBean;
    }

    @Override
    public void initData() {
        super.initData();
        // Without a saved login id or a question id, no request is sent and only a toast is shown.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请登录");
            return;
        }
        if (StringUtils.isEmpty(questionId)) {
            XToastUtils.showShort("数据异常");
            return;
        }
        // Uses the current pageNum. A refresh resets it to 1 first.
        getQuestionData(pageNum);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        iv_questionparticulars_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Back to page 1 so the request from initData replaces the list instead of
                // appending to it.
                pageNum = 1;
                initData();
            }
        });
        recy_questionparticulars.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked only once scrolling stops, so a fling leads to at most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // The bottom counts as reached when the last visible position is the final
                    // adapter position.
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                        if (questionParticularsAdapter != null) {
                            // LOAD_NONE marks the last page. mLoading blocks a second trigger both
                            // during the 500 ms delay and while the request is in flight.
                            if (questionParticularsAdapter.getmStatus() != QuestionParticularsAdapter.LOAD_NONE && !mLoading) {
                                mLoading = true;
                                //设置正在加载
                                questionParticularsAdapter.updateLoadStatus(QuestionParticularsAdapter.LOAD_MORE);

                                // The request starts 500 ms later on the main thread, after the
                                // loading footer has been shown.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The page number advances before the request is sent,
                                        // and steps back if the request fails.
                                        pageNum = pageNum + 1;
                                        //更新适配器信息
                                        getQuestionData(pageNum);
                                        ELogUtil.elog_error(";pagenum:" + pageNum);

                                    }
                                }, 500);

                            }
                        }
                    }
                }

            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        // The login id comes from the "savelogin" preferences; a missing entry leaves myId null,
        // which initData rejects.
        SharedPreferences read = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = read.getString("Id", null);
        questionId = getIntent().getStringExtra("questionId");
        questiondatamap = new HashMap<>();
        questionParticularBeanList = new ArrayList<>();
        // questionParticularBean is still null at this point; the adapter gets its rows through
        // the shared list.
        questionParticularsAdapter = new QuestionParticularsAdapter(this, questionParticularBean, questionParticularBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_questionparticulars.setAdapter(questionParticularsAdapter);
        recy_questionparticulars.setLayoutManager(linearLayoutManager);

        iv_questionparticulars_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);


    }


    @OnClick({R.id.iv_questionparticulars_goback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon closes this screen.
            case R.id.iv_questionparticulars_goback:
                finish();
                break;
        }
    }
}
