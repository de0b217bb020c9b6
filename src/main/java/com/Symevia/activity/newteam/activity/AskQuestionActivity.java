/*
 * Shows the logged-in user's own questions as a paged list, with pull-to-refresh, load-more on
 * scroll and delete by long press. initView reads the saved user id and builds the list, maps and
 * adapter. initData then loads page 1 if the network is up and a user id is present; otherwise it
 * shows the error tip with a reload hook. getAskQuestion is the single loader: pull-to-refresh,
 * scrolling to the end and a successful delete all call it. Its callbacks share pageNum, the
 * adapter's load status and the LoadingTip state, and the adapter reports a paid item back through
 * setData.
 */
package com.Symevia.activity.newteam.activity;

import android.content.DialogInterface;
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
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.AskQuestionAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ErrorBean;
import com.Symevia.activity.newteam.bean.newsbean.AskQuestionBean;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's OnSetDataListener so the adapter can call setData with a row position.
 */
public class AskQuestionActivity extends NewBaseAct implements AskQuestionAdapter.OnSetDataListener {

    @BindView(R.id.recy_askquestion)
    RecyclerView recy_askquestion;//数据列表控件
    private List<AskQuestionBean> askQuestionBeanList;
    private AskQuestionAdapter askQuestionAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Gson mGson = new Gson();
    /**
     * Position of the last visible row, refreshed each time scrolling stops and compared with the
     * item count to detect the end of the list.
     */
    private int mLastVisibleItem = 0;
    @BindView(R.id.myaskquestion_swipe)
    SwipeRefreshLayout myaskquestion_swipe;//刷新布局

    /**
     * Reused across requests; each call overwrites sid, userId, pageNum and pageSize, so no value
     * from an earlier page is left behind.
     */
    private Map<String,String> questionmap;//网络请求参数的Map
    /**
     * Separate map for delete requests, so a delete does not touch the paging keys held in
     * questionmap.
     */
    private Map<String,String> deleteQMap;
    /**
     * Saved login id, or null when none was stored; while it is empty every load is skipped and a
     * login prompt is shown.
     */
    private String myId;
    private String questionId;
    private AskQuestionBean askQuestionBean;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;//加载布局
    /**
     * Highest page requested so far. The scroll listener advances it before each load-more
     * request, and the error listener steps it back when that request fails.
     */
    private int pageNum = 1;     //页数
    private int pageSize = 10;  //每页显示条数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_askquestion;
    }

    /**
     * Bound to the back button through the binding class; finishing the activity is its only
     * action.
     */
    @Override
    @OnClick({R.id.iv_askquestion_goback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_askquestion_goback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Without a network the error tip replaces the list, and the reload hook checks the
        // network and the login again before loading page 1.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            myaskquestion_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(AskQuestionActivity.this)) {
                        if (StringUtils.isEmpty(myId)){
                            XToastUtils.showShort("请登录");
                        }else{
                            LoadingDialog.showDialogForLoading(AskQuestionActivity.this);
                            getAskQuestion(pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            if (StringUtils.isEmpty(myId)){
                XToastUtils.showShort("请登录");
            }else{
                LoadingDialog.showDialogForLoading(AskQuestionActivity.this);
                getAskQuestion(pageNum);
            }
        }

    }

    /**
     * 我的提问
     * @param pageNumA
     */
    private void getAskQuestion(final int pageNumA) {

        questionmap.put("sid","123");
        questionmap.put("userId",myId);
        questionmap.put("pageNum", String.valueOf(pageNumA));
        // Page 1 asks for pageSize*pageNum rows, so a refresh reloads every page already shown in
        // one response. For example, after scrolling to page 3 the request asks for 30 rows. Later
        // pages ask for pageSize rows.
        if (pageNumA==1){
            questionmap.put("pageSize",String.valueOf(pageSize*pageNum));
        }else if (pageNumA >= 1){
            questionmap.put("pageSize",String.valueOf(pageSize));
        }
        // The parameters are joined into a query string and appended to the endpoint, and the
        // request is sent as a GET.
        String createLinkString = AlipayCore.createLinkString(questionmap);
        String url= AppConfig.VERSION_ASKQUESTION+createLinkString;
        ELogUtil.elog_error("我的提问列表路径："+url);
        // Volley delivers either onResponse or onErrorResponse, and every path through both closes
        // the loading dialog and the refresh spinner.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A body containing the text "error" that is not a list (a question may say
                // "error") is parsed as an ErrorBean and its message is shown.
                if (response.contains("error") && !response.trim().startsWith("[")) {
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                    ErrorBean reqbean = mGson.fromJson(response, ErrorBean.class);
                    XToastUtils.showShort(reqbean.getError());
                } else {
                    try {

                        Type type = new TypeToken<List<AskQuestionBean>>() {}.getType();
                        // The body is parsed as a list of AskQuestionBean; a null or empty result
                        // falls to the empty-page branches below.
                        if (mGson.fromJson(response,type)!=null
                                && ((Collection) mGson.fromJson(response, type)).size() > 0) {//数据集不为空，适配数据
                            if (pageNumA == 1) {//如果是第一页的话，清空数据集，再添加数据
                                askQuestionBeanList.clear();
                                askQuestionBeanList.addAll(mGson.fromJson(response, type));
                                askQuestionAdapter.setmStatus(AskQuestionAdapter.LOAD_PULL_TO);//重新加载后可以再加载更多
                            } else if (pageNumA > 1){//否则直接添加数据
                                askQuestionBeanList.addAll(mGson.fromJson(response, type));
                            }
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            myaskquestion_swipe.setVisibility(View.VISIBLE);
                        } else if (pageNumA == 1) {//数据为空，显示空布局
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            myaskquestion_swipe.setVisibility(View.GONE);
                        }else{//否则（我们传递的页码超过数集的页码），提醒没有更多了
                            // LOAD_NONE stops the scroll listener from requesting further pages
                            // until a page-1 load sets the status back to LOAD_PULL_TO.
                            askQuestionAdapter.setmStatus(AskQuestionAdapter.LOAD_NONE);
                        }
                        askQuestionAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        LoadingDialog.cancelDialogForLoading();
                        closeRefresh();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //各种错误的打印
                NetErrorHint.showNetError(MyApplication.sContext,error);
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                // A failed load-more steps pageNum back so the next scroll asks for the same page
                // again. For example, page 3 fails, pageNum becomes 2, and the next scroll raises
                // it to 3. The equality check leaves pageNum alone if a newer page request has
                // already advanced it.
                if (pageNumA > 1 && pageNumA == pageNum) {
                    pageNum = pageNumA - 1;
                }
            }
        }));
    }

    /**
     * Stops the spinner after a fixed 2000 ms delay; the null check covers views cleared by
     * unbinding before the delay ran.
     */
    public void closeRefresh() {
        myaskquestion_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myaskquestion_swipe != null) {
                    myaskquestion_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }


    @Override
    public void initEvent() {
        super.initEvent();

        // Pull-to-refresh always reloads from page 1, which, with the page-1 sizing in
        // getAskQuestion, fetches again all rows loaded so far.
        myaskquestion_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                //下拉刷新
                getAskQuestion(1);
            }
        });

        /**
         * 当RecyclerView滑动到最下面出现的控件
         * （1）判断是否滑到最下面
         * （2）判断结束滑动的状态
         *
         */
        recy_askquestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load-more fires only when scrolling stops with the last adapter row visible,
                // and only while the adapter status is not LOAD_NONE.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        if (askQuestionAdapter!=null) {
                            if (askQuestionAdapter.getmStatus() != AskQuestionAdapter.LOAD_NONE) { //新增的最后状态
                                // The page is advanced and requested 500 ms later on the main
                                // thread.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        pageNum++;
                                        getAskQuestion(pageNum);
                                        ELogUtil.elog_error("pageNum:" + pageNum);
                                    }
                                }, 500);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // A long press on a row opens the delete confirmation for that position.
        askQuestionAdapter.setOnQItemListener(new AskQuestionAdapter.OnQItemListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                dialogQ(position);
            }
        });
    }

    /**
     * 删除提问
     * @param position
     */
    private void dialogQ(final int position){
        // Deletion runs only from the confirm button; cancel just dismisses the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认要删除该条问题吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteQ(position);
            }
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void deleteQ(int position) {
        // The position comes from the long press and indexes askQuestionBeanList, the list the
        // adapter shows, so it must still match that list when the dialog is confirmed.
        askQuestionBean = askQuestionBeanList.get(position);
        questionId = askQuestionBean.getQuestionId();
        deleteQMap.put("sid","123");
        deleteQMap.put("questionIds",questionId);
        String createLinkString = AlipayCore.createLinkString(deleteQMap);
        String deleteQUrl = AppConfig.USER_DELETEQUESTION + createLinkString;
        // The delete is sent as a POST with its parameters in the query string; a network failure
        // only shows the error hint and leaves the list unchanged.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, deleteQUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any body containing the text "error" is treated as an ErrorBean.
                    if (response.contains("error")) {
                        ErrorBean reqbean = mGson.fromJson(response, ErrorBean.class);
                        XToastUtils.showShort(reqbean.getError());
                    } else {
                        // Only a result of "1" counts as success, and then all loaded pages are
                        // requested again. Any other result shows the failure message.
                        if ("1".equals(mGson.fromJson(response, ResultBean.class).getResult())) {
                            getAskQuestion(1);
                            XToastUtils.showShort("删除成功");
                        }else {
                            XToastUtils.showShort("删除失败");
                        }
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed is only printed, so no toast appears.
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext,error);
            }
        }));


    }

    @Override
    public void initView() {
        super.initView();

        // myId stays null when no login was saved, and initData checks for
        // that.
        SharedPreferences userinfo = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = userinfo.getString("Id",null);
        // The list is created once and shared with the adapter; loads clear and refill it in
        // place, so the adapter keeps seeing the same list.
        askQuestionBeanList = new ArrayList<>();
        questionmap = new HashMap<>();
        deleteQMap = new HashMap<>();
        // The adapter receives myId and this activity as its OnSetDataListener.
        askQuestionAdapter = new AskQuestionAdapter(this,askQuestionBeanList,myId,this);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_askquestion.setAdapter(askQuestionAdapter);
        recy_askquestion.setLayoutManager(linearLayoutManager);
        myaskquestion_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);//下拉刷新颜色

    }

    @Override
    public void setData(int position) {
        // Called by the adapter with a row position; it marks that question as paid by setting
        // payStatus to 1 and redraws the list.
        askQuestionBeanList.get(position).setPayStatus(1);
        askQuestionAdapter.notifyDataSetChanged();


    }
}
