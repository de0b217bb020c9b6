/*
 * Lets the user search hospitals by name in a paged list, with up to five search-history rows
 * (highest id first) shown above it. Every edit of the search box, a pull-to-refresh and a scroll
 * to the last row all end in getHospitalData. That method sends a GET request and puts the parsed
 * rows into chooseHospitalBeanList, the list the adapter shows. A page 1 response replaces the
 * rows and a later page is appended. searchText and pageNum are shared between the listeners and
 * the response callback, which drops any response whose text or page is no longer current. The
 * adapter's status value 2 marks that no more pages should be loaded, and initView creates the
 * parameter map and, when a database session exists, the list that the listeners and
 * getHospitalData use.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.db.DaoSession;
import com.Symevia.activity.db.History;
import com.Symevia.activity.db.HistoryDao;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.ChooseHospitalnameAdapter;
import com.Symevia.activity.newteam.adapter.regist.HospitalHistoryAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.ChooseHospitalBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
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

public class ChooseHospitalnameActivity extends NewBaseAct {

    @BindView(R.id.recy_choosehospital)
    RecyclerView recy_choosehospital;
    @BindView(R.id.choosehospital_search_et)
    EditText choosehospital_search_et;
    @BindView(R.id.iv_choose_delete)
    ImageView iv_choose_delete;
    @BindView(R.id.swiperefresh_choosehospital)
    SwipeRefreshLayout swiperefresh_choosehospital;
    @BindView(R.id.recy_history_hospital)
    RecyclerView recy_history_hospital;
    @BindView(R.id.history_tv)
    TextView history_tv;

    /**
     * Rows shown by the adapter: a page 1 response replaces them, a later page is appended, and
     * each edit of the search text clears them.
     */
    private List<ChooseHospitalBean> chooseHospitalBeanList;
    private ChooseHospitalnameAdapter chooseHospitalnameAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Query parameters reused by every request; each call of getHospitalData overwrites the same
     * keys before the URL is built.
     */
    private Map<String, String> hospitalmap;
    /**
     * searchText holds the current search text and is sent with every request. It starts empty, so the
     * clear icon starts hidden.
     */
    private String searchText = "";
    private Gson mGson = new Gson();
    /**
     * Page most recently asked for. It starts at 1, is reset to 1 by an edit or a refresh, is
     * raised by a scroll to the end, and is lowered again when that later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Position of the last row visible when scrolling last stopped, compared with the item count
     * to detect the end of the list.
     */
    private int mLastVisibleItem = 0;

    private HistoryDao mHistoryDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosehospitalname;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Every edit restarts the search from page 1 with the new text.
        choosehospital_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                chooseHospitalBeanList.clear();
                searchText = choosehospital_search_et.getText().toString();
                // A new adapter and layout manager are built on each edit, since the adapter takes
                // the search text when it is created; the scroll listener reads this layout
                // manager.
                chooseHospitalnameAdapter = new ChooseHospitalnameAdapter(ChooseHospitalnameActivity.this, chooseHospitalBeanList, searchText);
                linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
                recy_choosehospital.setAdapter(chooseHospitalnameAdapter);
                recy_choosehospital.setLayoutManager(linearLayoutManager);

                chooseHospitalBeanList.clear();
                chooseHospitalnameAdapter.notifyDataSetChanged();
                // Resetting to 1 makes onResponse drop any response still pending for a later page
                // of the old search.
                pageNum = 1;
                getHospitalData(pageNum,searchText);
                if (StringUtils.isEmpty(searchText)) {
                    iv_choose_delete.setVisibility(View.GONE);
                } else {
                    iv_choose_delete.setVisibility(View.VISIBLE);
                }

            }
        });

        // Pull-to-refresh reloads from page 1 with the current text. The spinner is
        // stopped by closeRefresh once a response or an error arrives.
        swiperefresh_choosehospital.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getHospitalData(pageNum,searchText);
            }
        });
        recy_choosehospital.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more is only checked when scrolling stops, not on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //得到当前显示的最后一个item的位置
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With exactly two items, status is set to 2. An empty response sets the same
                    // status, and it blocks any further page loads until page 1 comes back with
                    // rows.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (chooseHospitalnameAdapter != null) {
                            chooseHospitalnameAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        if (chooseHospitalnameAdapter != null) {
                            if (chooseHospitalnameAdapter.getmStatus() == 2) {

                            } else {
                                // Status 0 is set at once and the request follows 500 ms later;
                                // pageNum is raised inside the runnable, so the response check
                                // compares against the new page.
                                chooseHospitalnameAdapter.updateLoadStatus(0);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pageNum++;
                                        getHospitalData(pageNum,searchText);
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


    }

    /**
     * Stops the refresh spinner 2 seconds after a response or error; the null check covers the
     * view field being cleared by unbind before the delay ends.
     */
    private void closeRefresh() {
        swiperefresh_choosehospital.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swiperefresh_choosehospital != null) {
                    swiperefresh_choosehospital.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void initView() {
        super.initView();
        hospitalmap = new HashMap<>();

        DaoSession daoSession = MyApplication.getInstance().getDaoSession();
        if (daoSession != null) {
            // Reads up to five history rows, highest id first; with none, the history title is
            // hidden and the history list gets no adapter.
            List<History> list = daoSession.getHistoryDao().queryBuilder().orderDesc(HistoryDao.Properties.Id).limit(5).list();
            if (list != null && list.size() > 0) {
                recy_history_hospital.setLayoutManager(new LinearLayoutManager(this));
                recy_history_hospital.setAdapter(new HospitalHistoryAdapter(this, list));
            } else {
                history_tv.setVisibility(View.GONE);
            }

            chooseHospitalBeanList = new ArrayList<>();
            if (StringUtils.isEmpty(searchText)) {
                iv_choose_delete.setVisibility(View.GONE);
            } else {
                iv_choose_delete.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 获取医院数据
     */

    private void getHospitalData(final int page, final String content) {

        hospitalmap.put("sid", "123");
        try {
            // The text is URL-encoded as UTF-8 before the map goes to createLinkString, e.g. a
            // space becomes +.
            hospitalmap.put("content", URLEncoder.encode(content, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        hospitalmap.put("pageNum", String.valueOf(page));
        // Callers always pass pageNum as page, so for page 1 pageSize * pageNum is 10 * 1 = 10,
        // the same size later pages ask for.
        if (page == 1) {
            hospitalmap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (page > 1) {
            hospitalmap.put("pageSize", String.valueOf(pageSize));
        }

        String couponData = AlipayCore.createLinkString(hospitalmap);
        String url = AppConfig.USER_CHECK_HOSPITAL + couponData;
        ELogUtil.elog_error("搜索医院的网址：" + url);
        Log.d("abc", "getHospitalData: " + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            ELogUtil.elog_error("数据为：" + response);
                            // Drops stale responses. If the user typed "ab" and then "abc", the
                            // reply for "ab" arrives with content differing from searchText and is
                            // ignored, and a page 2 reply after a refresh reset pageNum to 1 is
                            // ignored too.
                            if (!content.equals(searchText) || page != pageNum) {
                                return;
                            }
                            Type type = new TypeToken<List<ChooseHospitalBean>>() {
                            }.getType();
                            // The body is parsed again on each use. A body that parses to null or
                            // to an empty array counts as no rows, and malformed JSON throws into
                            // the catch below.
                            if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size() > 0) {

                                if (page == 1) {
                                    chooseHospitalBeanList.clear();
                                    chooseHospitalBeanList.addAll(mGson.fromJson(response, type));
                                    // Rows on page 1 lift status 2, so later pages load again.
                                    chooseHospitalnameAdapter.setmStatus(1);
                                } else if (page > 1) {
                                    chooseHospitalBeanList.addAll(mGson.fromJson(response, type));
                                }

                            } else {

                                // A null or empty result sets status 2, which the scroll listener
                                // treats as no more pages until page 1 comes back with rows.
                                chooseHospitalnameAdapter.setmStatus(2);
                                // With page equal to pageNum after the stale check, this holds
                                // only for page 1 (10 * 1 == 10). The rows of the previous search
                                // are cleared, so the list no longer holds them.
                                if (page == 1 && pageSize * pageNum == pageSize) {
                                    chooseHospitalBeanList.clear();
                                    chooseHospitalBeanList.addAll(mGson.fromJson(response, type));
                                }

                            }
                            chooseHospitalnameAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on every path, including the stale-response return and a parse
                            // failure, so the spinner and dialog always close.
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error shows a hint and closes the loading dialog and the refresh
                // spinner; a failed later page is asked for again by the next load.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                // Only the newest request rolls back. If page 3 fails while pageNum is 3, pageNum
                // becomes 2 and the next load-more asks for 3 again; a stale failure leaves
                // pageNum alone.
                if (page > 1 && page == pageNum) {
                    pageNum--;
                }
            }
        }));
    }

    /**
     * ButterKnife's binding calls this for clicks on the clear icon.
     */
    @Override
    @OnClick({R.id.iv_choose_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_delete:
                // Clearing the text fires afterTextChanged, which reloads with an empty searchText and
                // also hides the icon.
                choosehospital_search_et.getText().clear();
                iv_choose_delete.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
