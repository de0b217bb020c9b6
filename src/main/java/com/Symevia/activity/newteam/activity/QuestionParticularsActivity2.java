/*
 * Shows one question's header (time, title text and up to four images) above a paged list of its
 * replies, both taken from the same GET response for the question id in the intent. initView
 * builds the map, the list and the adapter, and initData then asks for the current page. A
 * SmartRefreshLayout pull down or pull up closes its own animation after 2000 ms. Meanwhile a
 * background thread waits the same 2000 ms and then, on the main thread, resets or advances
 * pageNum and requests that page. Each response is first checked for an error entry. A clean
 * response refreshes the header and replaces or extends the reply list, and tapping an image opens
 * a pager over all of the question's images.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.QuestionParticularsAdapter2;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.bean.newsbean.QuestionParticularBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionParticularsActivity2 extends NewBaseAct {

    @BindView(R.id.iv_question_one)
    ImageView iv_question_one;
    @BindView(R.id.iv_question_two)
    ImageView iv_question_two;
    @BindView(R.id.iv_question_three)
    ImageView iv_question_three;
    @BindView(R.id.iv_question_four)
    ImageView iv_question_four;
    @BindView(R.id.repaly_rv)
    RecyclerView repalyRv;
    @BindView(R.id.smar_repaly)
    SmartRefreshLayout smarRepaly;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_questionparticular_title)
    TextView tvQuestionparticularTitle;
    @BindView(R.id.tv_questionparticular_name)
    TextView tvQuestionparticularName;
    @BindView(R.id.tv_questionparticular_time)
    TextView tvQuestionparticularTime;
    private QuestionParticularsAdapter2 questionParticularsAdapter2;
    /**
     * Rows of the latest response only; adapterlist holds what is on screen.
     */
    private List<QuestionParticularBean.ListBean> listBeanList;
    private QuestionParticularBean questionParticularBean;
    /**
     * Shared with the adapter, which shows whatever this list holds after notifyDataSetChanged.
     */
    private List<QuestionParticularBean.ListBean> adapterlist;

    private Gson mGson;

    /**
     * Reused by every request; each call overwrites all four keys.
     */
    private Map<String, String> quesrepMap;

    private LinearLayoutManager linearLayoutManager;
    //当前页数
    private int pageNum = 1;
    /**
     * Sent unchanged with every page, page 1 included.
     */
    private int pageSize = 10;
    private String questionId;
    @BindView(R.id.line_up_image)
    View line_up_image;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    /**
     * Image paths from the last clean response. setImage draws them, and onClick ignores taps
     * while this is null or empty.
     */
    private List<String> listImage;
    /**
     * Bound to the application context rather than to the activity.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * The latest response as a key-value map, used only to look for an error entry.
     */
    private Map<String, String> resMap;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionparticulars2;
    }


    @Override
    public void initView() {
        quesrepMap = new HashMap<>();
        mGson = new Gson();
        questionId = getIntent().getStringExtra("questionId");
        adapterlist = new ArrayList<>();
        // Taps on the four image views go to this activity's onClick.
        iv_question_one.setOnClickListener(this);
        iv_question_two.setOnClickListener(this);
        iv_question_three.setOnClickListener(this);
        iv_question_four.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        repalyRv.setLayoutManager(linearLayoutManager);

        questionParticularsAdapter2 = new QuestionParticularsAdapter2(this, adapterlist);
        repalyRv.setAdapter(questionParticularsAdapter2);


    }

    @Override
    public void initData() {

        getQuestionData(pageNum);
    }

    @Override
    public void initEvent() {
        smarRepaly.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smarRepaly.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        smarRepaly.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Ends the load-more animation after 2000 ms, whatever the request does.
                smarRepaly.finishLoadmore(2000);
                // The sleep runs off the main thread; pageNum and the request are touched only
                // inside runOnUiThread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        SystemClock.sleep(2000); // 暂停2秒

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (questionParticularsAdapter2 != null) {
                                    // Advanced before the request is sent; the error paths in
                                    // getQuestionData step it back if that page fails.
                                    pageNum = pageNum + 1;
                                    //更新适配器信息
                                    getQuestionData(pageNum);
                                }
                            }
                        });
                    }
                };

                thread.start(); // 启动线程
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Ends the refresh animation after 2000 ms, regardless of the request.
                smarRepaly.finishRefresh(2000);
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        SystemClock.sleep(2000); // 暂停2秒

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (questionParticularsAdapter2 != null) {
                                    // Page 1 makes onResponse replace the list instead of
                                    // appending to it.
                                    pageNum = 1;
                                    //更新适配器信息
                                    getQuestionData(pageNum);
                                }
                            }
                        });
                    }
                };
                thread.start(); // 启动线程
            }
        });
    }


    /**
     * 提问列表
     */
    private void getQuestionData(final int pageno) {
        quesrepMap.put("sid", "123");
        quesrepMap.put("questionId", questionId);
        quesrepMap.put("pageNum", String.valueOf(pageno));
        quesrepMap.put("pageSize", String.valueOf(pageSize));

        String param = AlipayCore.createLinkString(quesrepMap);
        String url = AppConfig.VERSION_ASKQUESTIONDATA + param;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("问题内容：" + response);
                // The whole body is read as a map first. A non-empty "error" value means no bean
                // is parsed, and the screen keeps what it already shows.
                resMap = SocializeUtils.jsonToMap(response);
                if (!TextUtils.isEmpty(resMap.get("error"))) {
                    XToastUtils.showShort(resMap.get("error"));
                    // Steps back only if no later call has changed pageNum since. A failing page 3
                    // with pageNum still at 3 sets it to 2, so the next load-more retries page 3.
                    // If a refresh has reset it to 1 in the meantime, it stays at 1.
                    if (pageno > 1 && pageNum == pageno) {
                        pageNum = pageno - 1;
                    }
                    return;
                }
                questionParticularBean = mGson.fromJson(response, QuestionParticularBean.class);
                // Header text and images are redrawn from every clean response, later pages
                // included.
                listImage = questionParticularBean.getListImage();
                setImage(listImage);
                tvQuestionparticularTime.setText(questionParticularBean.getQuestionTime());
                tvQuestionparticularTitle.setText(questionParticularBean.getDiseaseRate());
                listBeanList = questionParticularBean.getList();
                // An empty or missing list changes nothing, even on page 1, so the previous rows
                // stay.
                if (listBeanList != null && listBeanList.size() > 0) {
                    if (pageno == 1) {
                        adapterlist.clear();
                        adapterlist.addAll(listBeanList);
                    } else if (pageno > 1) {
                        adapterlist.addAll(listBeanList);
                    }
                    questionParticularsAdapter2.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // The same guarded step back as for an error entry in the body.
                if (pageno > 1 && pageNum == pageno) {
                    pageNum = pageno - 1;
                }
            }
        }));

    }

    /**
     * Fills as many of the four image slots as there are paths, in order, after prefixing each
     * path with a fixed server base. Slots are made visible here but never hidden again.
     */
    private void setImage(List<String> list) {
        if (list != null && list.size() > 0) {
            llImage.setVisibility(View.VISIBLE);
            line_up_image.setVisibility(View.VISIBLE);
            if (list.size() == 1) {
                ImageLoader.loadImage(requestManager, iv_question_one,
                        "http://203.0.113.10:8888/app_service" + list.get(0), R.drawable.load_failed);
                iv_question_one.setVisibility(View.VISIBLE);
            } else if (list.size() == 2) {
                ImageLoader.loadImage(requestManager, iv_question_one,
                        "http://203.0.113.10:8888/app_service" + list.get(0), R.drawable.load_failed);
                ImageLoader.loadImage(requestManager, iv_question_two,
                        "http://203.0.113.10:8888/app_service" + list.get(1), R.drawable.load_failed);
                iv_question_one.setVisibility(View.VISIBLE);
                iv_question_two.setVisibility(View.VISIBLE);

            } else if (list.size() == 3) {
                ImageLoader.loadImage(requestManager, iv_question_one,
                        "http://203.0.113.10:8888/app_service" + list.get(0), R.drawable.load_failed);
                ImageLoader.loadImage(requestManager, iv_question_two,
                        "http://203.0.113.10:8888/app_service" + list.get(1), R.drawable.load_failed);
                ImageLoader.loadImage(requestManager, iv_question_three,
                        "http://203.0.113.10:8888/app_service" + list.get(2), R.drawable.load_failed);
                iv_question_one.setVisibility(View.VISIBLE);
                iv_question_two.setVisibility(View.VISIBLE);
                iv_question_three.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.loadImage(requestManager, iv_question_one,
                        "http://203.0.113.10:8888/app_service" + list.get(0), R.drawable.load_failed);
                ImageLoader.loadImage(requestManager, iv_question_two,
                        "http://203.0.113.10:8888/app_service" + list.get(1), R.drawable.load_failed);
                ImageLoader.loadImage(requestManager, iv_question_three,
                        "http://203.0.113.10:8888/app_service" + list.get(2), R.drawable.load_failed);
                ImageLoader.loadImage(requestManager, iv_question_four,
                        "http://203.0.113.10:8888/app_service" + list.get(3), R.drawable.load_failed);
                iv_question_one.setVisibility(View.VISIBLE);
                iv_question_two.setVisibility(View.VISIBLE);
                iv_question_three.setVisibility(View.VISIBLE);
                iv_question_four.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With no images loaded, taps on the slots do nothing.
        if (listImage != null && listImage.size() > 0) {
            Intent intent;
            Bundle bundle = new Bundle();
            int position;
            switch (v.getId()) {
                case R.id.iv_question_one:
                    intent = new Intent(this, ShowPicPagerActivity.class);
                    position = 0;
                    bundle.putSerializable("imgs", (Serializable) listImage);
                    break;
                case R.id.iv_question_two:
                    intent = new Intent(this, ShowPicPagerActivity.class);
                    position = 1;
                    bundle.putSerializable("imgs", (Serializable) listImage);
                    break;
                case R.id.iv_question_three:
                    intent = new Intent(this, ShowPicPagerActivity.class);
                    position = 2;
                    bundle.putSerializable("imgs", (Serializable) listImage);
                    break;
                case R.id.iv_question_four:
                    intent = new Intent(this, ShowPicPagerActivity.class);
                    position = 3;
                    bundle.putSerializable("imgs", (Serializable) listImage);
                    break;
                // Any other view id returns without starting an activity.
                default:
                    return;
            }
            // The whole image list goes along as "imgs", and the index of the tapped slot (0 to 3)
            // goes as "position".
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            this.startActivity(intent);
        }
    }
}
