/*
 * Shows a paged list for the questionId passed in the intent, fetched from a server with Volley.
 * initView reads the saved Id and the questionId and sets up the list. initData requests page
 * pageNum after checking both ids. Pull-to-refresh resets pageNum to 1 and reruns initData, and
 * scrolling to the last item requests the next page. getQuestionData shares pageNum and the reused
 * parameter map with these paths: page 1 replaces the list, later pages append, and a failed later
 * page rolls pageNum back.
 */
package com.Symevia.newteam.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.newsadapter.QuestionParticularsAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.newsbean.QuestionParticularBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionParticularsActivity extends NewBaseAct {
    @BindView(R.id.recy_questionparticulars)
    RecyclerView recy_questionparticulars;
    @BindView(R.id.iv_questionparticulars_swipe)
    SwipeRefreshLayout iv_questionparticulars_swipe;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the savelogin preferences; initData sends no request while it is empty.
     */
    private String myId;
    private String questionId;
    private Map<String, String> questiondatamap; //参数
    private Gson mGson = new Gson();
    private QuestionParticularBean questionParticularBean;
    private List<QuestionParticularBean.ListBean> questionParticularBeanList;
    private QuestionParticularsAdapter questionParticularsAdapter;

    //分页加载
    private int mLastVisibleItem = 0;
    /**
     * Starts at 1 and is reset to 1 on refresh; it is raised just before each load-more request.
     */
    private int pageNum = 1; //当前加载页数
    /**
     * Also the end-of-data threshold: a page with fewer than 5 items sets adapter status 2, which
     * the scroll listener checks through getmStatus before loading more.
     */
    private int pageSize = 5;//一次加载的数据条数

    @Override
    protected int setLayout() {
        return R.layout.activity_questionparticulars;
    }

    @Override
    public void initView() {
        super.initView();
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        // May be absent from the intent; initData checks for that before any request.
        questionId = getIntent().getStringExtra("questionId");
        questiondatamap = new HashMap<>();//请求参数map集合

        questionParticularBeanList = new ArrayList<>();
        questionParticularsAdapter = new QuestionParticularsAdapter(this, questionParticularBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_questionparticulars.setAdapter(questionParticularsAdapter);
        recy_questionparticulars.setLayoutManager(linearLayoutManager);

        iv_questionparticulars_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        super.initData();
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请登录");
        } else if (StringUtils.isEmpty(questionId)) {
            XToastUtils.showShort("数据异常");
        } else {
            //网络请求
            getQuestionData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //下拉刷新
        iv_questionparticulars_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes initData request page 1, which getQuestionData treats as a
                // replace rather than an append.
                pageNum = 1;
                initData();
            }
        });
        //上啦加载
        recy_questionparticulars.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads more only when the last position is visible and the adapter status is
                    // not 2; for example, with 8 items the last visible position must be 7.
                    if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1 && questionParticularsAdapter != null && questionParticularsAdapter.getmStatus() != 2) {
                        // Status 0 is set on the adapter right away, before the 500 ms delay that
                        // precedes the request.
                        questionParticularsAdapter.updateLoadStatus(0);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //请求数据
                                pageNum = pageNum + 1;
                                // The request carries the pageNum current when this runnable runs,
                                // and the error listener compares against that value to decide on
                                // a rollback.
                                getQuestionData(pageNum);
                                System.out.println(pageNum);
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
    }

    public void closeRefresh() {
        iv_questionparticulars_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the field having been set to null during the two-second delay.
                if (iv_questionparticulars_swipe != null) {
                    iv_questionparticulars_swipe.setRefreshing(false);

                }

            }
        }, 2000);
    }

    private void getQuestionData(int num) {
        //获取数据
        questiondatamap.put("sid", "123");
        // The map is reused, so each call overwrites these keys; pageSize is always rewritten
        // because pageNum never drops below 1, so callers only pass num of 1 or more.
        questiondatamap.put("questionId", questionId);
        questiondatamap.put("pageNum", String.valueOf(num));
        if (num == 1) {
            // Page 1 is requested only with pageNum equal to 1, so this sends 5 times 1 = 5, the
            // same size as later pages.
            questiondatamap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num > 1) {
            questiondatamap.put("pageSize", String.valueOf(pageSize));
        }
        String linkString = AlipayCore.createLinkString(questiondatamap);
        String questiondataurl = AppConfig.VERSION_ASKQUESTIONDATA + linkString;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, questiondataurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // A parse failure or a missing list throws into the catch; pageNum then keeps
                    // its advanced value, since only the error listener rolls it back.
                    questionParticularBean = mGson.fromJson(response, QuestionParticularBean.class);
                    System.out.println("集合长度为" + questionParticularBean.getList().size());
                    // Status 2 is set after a successful parse that returns fewer than pageSize items;
                    // a full page hides the footer again.
                    questionParticularsAdapter.setmStatus(questionParticularBean.getList().size() < pageSize ? 2 : 1);
                    if (questionParticularBeanList != null) {
                        // Page 1 replaces the list and any later page appends to it.
                        if (num == 1) {
                            questionParticularBeanList.clear();
                            questionParticularBeanList.addAll(questionParticularBean.getList());
                        } else if (num > 1){
                            questionParticularBeanList.addAll(questionParticularBean.getList());
                        }
                    }

                    questionParticularsAdapter.myNotify();
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.showShort("数据异常");
                    questionParticularsAdapter.updateLoadStatus(2);
                } finally {
                    LoadingDialog.cancelDialogForLoading();
                    // finally closes the dialog and spinner whether parsing succeeded or not.
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                // Rollback happens only for a later page and only while pageNum still equals the
                // failed page. If page 3 fails with pageNum 3, pageNum drops to 2 and the next
                // load-more asks for 3 again. A refresh that already reset pageNum to 1 is left
                // alone.
                if (num > 1 && pageNum == num) {
                    pageNum = num - 1;
                }
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);

    }


    @OnClick(R.id.iv_questionparticulars_goback)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_questionparticulars_goback:
                finish();
                break;
        }
    }

    /**
     * Returns the last parsed response, or null until one parses; a failed parse leaves the
     * previous value in place.
     */
    public QuestionParticularBean getQuestionParticularBean() {
        return questionParticularBean;
    }
}
