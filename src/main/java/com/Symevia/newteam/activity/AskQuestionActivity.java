/*
 * Shows a paged list of question records for the user id stored at login, with pull-to-refresh and
 * load-more when scrolling reaches the last row. initView reads the stored id and wires the list
 * and adapter, and initData checks network and login and then requests the page in pageNum. The
 * refresh listener resets pageNum to 1, and the scroll listener increments it before each request.
 * getAskQuestion's callbacks replace or append rows and set the adapter status to 1 or 2, where 2
 * stops load-more. They also close the loading dialog and the refresh spinner.
 */
package com.Symevia.newteam.activity;

import android.app.Activity;
import android.content.SharedPreferences;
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
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.newsadapter.AskQuestionAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.newsbean.AskQuestionBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bound view fields are assigned by AskQuestionActivity_ViewBinding and set back to null by
 * its unbind.
 */
public class AskQuestionActivity extends NewBaseAct {
    @BindView(R.id.recy_askquestion)
    RecyclerView recy_askquestion;
    @BindView(R.id.myaskquestion_swipe)
    SwipeRefreshLayout myaskquestion_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    private Gson mGson=new Gson();
    /**
     * Query parameters reused by every request; each call overwrites the same four keys.
     */
    private Map<String,String> questionmap;
    /**
     * Rows shown by the adapter: page 1 replaces them, even with an empty result, and later pages
     * append.
     */
    private List<AskQuestionBean> askQuestionBeanList;
    private  LinearLayoutManager linearLayoutManager;
    private AskQuestionAdapter askQuestionAdapter;
    /**
     * Last visible adapter position, read only when scrolling comes to rest.
     */
    private int mLastVisibleItem = 0;
    /**
     * Page of the latest request. It begins at 1, is incremented on load more, moves back when a
     * load more fails, and returns to 1 on refresh.
     */
    private int pageNum = 1;//代表加载更多时页数
    private int pageSize =5;//代表个数
    /**
     * User id from the "savelogin" preferences; null or empty means no request is sent and a login
     * toast is shown.
     */
    private String myId;
    @Override
    protected int setLayout() {
        return R.layout.activity_askquestion;
    }

    @Override
    public void initView() {
        super.initView();
        SharedPreferences sp=getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
        myId=sp.getString("Id",null);
        askQuestionBeanList=new ArrayList<>();
        questionmap=new HashMap<String, String>();
        // The response handler changes this list and then calls notifyDataSetChanged, so the list
        // must exist before any request.
        askQuestionAdapter=new AskQuestionAdapter(this,askQuestionBeanList);
        linearLayoutManager=new LinearLayoutManager(MyApplication.sContext);
        recy_askquestion.setAdapter(askQuestionAdapter);
        recy_askquestion.setLayoutManager(linearLayoutManager);
        myaskquestion_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        super.initData();
        boolean ison=CommonUtil.isNetworkAvailable(this);
        if (!ison){
            // Stops the spinner here because no request will run, so closeRefresh will not be
            // called.
            myaskquestion_swipe.setRefreshing(false);
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            myaskquestion_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // The reload listener repeats both checks, because the user may still be
                    // offline or have no stored id.
                    boolean isnetConnect=CommonUtil.isNetworkAvailable(AskQuestionActivity.this);
                    if (isnetConnect){
                        if (StringUtils.isEmpty(myId)){
                            XToastUtils.showShort("请先登录");
                        }else {
                            LoadingDialog.showDialogForLoading(AskQuestionActivity.this);
                            getAskQuestion(pageNum);
                        }
                    }else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }else {
            // Without a stored id no request runs, so the spinner is stopped here instead of by
            // closeRefresh.
            if (StringUtils.isEmpty(myId)){
                XToastUtils.showShort("请先登录");
                myaskquestion_swipe.setRefreshing(false);
            }else {
                LoadingDialog.showDialogForLoading(this);
                getAskQuestion(pageNum);
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        myaskquestion_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter status is not reset here; a non-empty first page later sets it to 1
                // and an empty one sets it to 2.
                pageNum = 1;
                initData();
            }
        });
        recy_askquestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops with the last item visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1) && askQuestionAdapter != null) {
                        // Status 2 comes from an empty page and blocks load-more until a non-empty
                        // page 1 sets status 1.
                        if (askQuestionAdapter.getmStatus() != 2) {
                            askQuestionAdapter.updateLoadStatus(0);
                            //延迟加载
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //获取数据
                                    pageNum ++;
                                    // pageNum is incremented before the call, so after page 2 this
                                    // asks for page 3; the error listener moves it back to 2 if
                                    // that request fails.
                                    getAskQuestion(pageNum);
                                    System.out.println(pageNum);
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
    }
    public void closeRefresh(){
        // Clears the spinner 2000 ms after a response or an error.
        myaskquestion_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets this field to null, and that can happen before the 2000 ms task
                // runs.
                if (myaskquestion_swipe!=null){
                    myaskquestion_swipe.setRefreshing(false);
                }
            }
        },2000);
    }
    /**
     * num is the page being requested; both callbacks capture it to choose between replacing and
     * appending rows and to decide whether to step pageNum back.
     */
    private void getAskQuestion(final int num){
        questionmap.put("sid","123");
        questionmap.put("userId",myId);
        questionmap.put("pageNum",String.valueOf(num));
        if (num==1){//第一次加载5个数据
            // Uses the field pageNum rather than num; every shown caller passes pageNum, so this
            // is 5*1 = "5". A num below 1 leaves the previous pageSize in the map.
            String pagesize=String.valueOf(pageSize*pageNum);
            questionmap.put("pageSize",pagesize);
        }else if (num>1){//之后都是5个
            String pagesize=String.valueOf(pageSize);
            questionmap.put("pageSize",pagesize);
        }
        // The string that AlipayCore.createLinkString builds from the map is appended directly to
        // AppConfig.VERSION_ASKQUESTION.
        String finalcollectionUrl= AlipayCore.createLinkString(questionmap);
        String collectionaskUrl= AppConfig.VERSION_ASKQUESTION+finalcollectionUrl;
        HttpByVolley httpByVolley=HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq=new StringForRequest(Request.Method.GET, collectionaskUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为："+s);
                try {
                    Type type=new TypeToken<List<AskQuestionBean>>(){}.getType();
                    // The same string is parsed up to three times; null or an empty array counts
                    // as no rows, and JSON that is not a list throws and is caught below.
                    if (mGson.fromJson(s,type)!=null&&mGson.<List<AskQuestionBean>>fromJson(s,type).size()>0){
                        if (num==1){
                            askQuestionBeanList.clear();
                            askQuestionBeanList.addAll(mGson.<List<AskQuestionBean>>fromJson(s,type));
                            // Status 1 replaces a status 2 left by an earlier empty result, so
                            // load-more works again after a refresh.
                            askQuestionAdapter.setmStatus(1);
                        }else if (num>1){
                            askQuestionBeanList.addAll(mGson.<List<AskQuestionBean>>fromJson(s,type));
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        // Makes the list visible again after initData hid it on the offline path.
                        myaskquestion_swipe.setVisibility(View.VISIBLE);
                    }else {
                        // An empty page 1 also clears the old rows, so a refresh with no results
                        // shows an empty list; an empty later page keeps the rows.
                        if (num==1){
                            askQuestionBeanList.clear();
                        }
                        askQuestionAdapter.setmStatus(2);
                    }
                    askQuestionAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
                // Only a failed load-more of the current page steps back, for example from 3 to 2,
                // so the next scroll retries page 3. If a refresh has reset pageNum to 1, num no
                // longer matches and pageNum stays 1.
                if (num>1&&num==pageNum){
                    pageNum--;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
            }
        });
        httpByVolley.addToRequestQueue(sq);
    }
    @Override
    @OnClick(R.id.iv_askquestion_goback)
    public void onClick(View v) {
        // Only the back button is bound to this handler, and it closes the activity.
        switch (v.getId()){
            case R.id.iv_askquestion_goback:
                finish();
                break;
        }
    }
}
