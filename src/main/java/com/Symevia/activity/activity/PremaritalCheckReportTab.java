/*
 * Shows a premarital check report for one ID card number as swipeable pages with matching tabs.
 * onCreate reads the report kind, ID card and title from the launching intent. getReportJson
 * builds the query and getProve fetches it with Volley; the parsed JSON lands in the shared map
 * field, and a message to myHandler triggers page building. Based on which of the male and female
 * entries are non-empty, one of the set*View methods embeds one or two report activities through
 * localActivityManager as pager pages and adds matching tabs. A page listener and a tab listener
 * keep the pager and tabs in step using tabCount.
 */
package com.Symevia.activity.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also handles taps on the retry and back views.
 */
public class PremaritalCheckReportTab extends BaseAct implements OnClickListener {

    /**
     * The whole response parsed by Gson as a generic map; the handler reads its state and result
     * entries from it.
     */
    private Map<String, Object> map;
    private String idcard;
    /**
     * The result entry of a successful response; its female and male values decide how many pages
     * are built.
     */
    private Map<String, String> result;
    private String female;
    private String male;
    private String TAG;
    private LinearLayout progressBar;
    private LinearLayout again;
    private String state;
    private String titleStr;
    private TextView title;
    /**
     * Number of pages and tabs built: 0 until a successful response, then 1 or 2.
     */
    private int tabCount;
    /**
     * Base endpoint; getReportJson adds the query parameters to it.
     */
    private String url = AppConfig.PREMARITAL_CHECKUP;
    Context context = null;
    /**
     * Hosts both the embedded report activities used as pager pages and the activities behind the
     * tabs; it is created in init.
     */
    LocalActivityManager localActivityManager = null;
    private ViewPager pager = null;
    TabHost tabHost = null;
    private View view1;
    List<View> pageViews;
    private Handler myHandler;
    private SharedPreferences sp;
    private ImageView back;
    private RequestQueue mQueue;

    /**
     * Serves a fixed list of already built views, one per page, so the page count is the list
     * size.
     */
    private class MyPageAdapter extends PagerAdapter {

        private List<View> list;

        private MyPageAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Adds the prepared view to the pager and returns the view itself as the page key, which
         * is why isViewFromObject can compare by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(list.get(position));
            return list.get(position);
        }

        /**
         * Removes the same view when the pager drops the page; the view stays in the list, so it
         * can be added again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

            ((ViewPager) container).removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        /**
         * No adapter state is saved, so restoreState has nothing to read.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public void finishUpdate(View container) {

        }

    }

    /**
     * Sends a request for the given full URL. On success it stores the parsed map and hands off to
     * myHandler with message 291. On failure it shows the retry view and a network error hint.
     */
    private void getProve(final String url) {

        // The queue is created on first use and stopped when the screen is destroyed.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {

                        ELogUtil.elog_error("TAG" + response.toString());

                        Gson gson = new Gson();
                        map = gson.fromJson(
                                response.toString(),
                                new TypeToken<Map<String, Object>>() {
                                }.getType());
                        // The handler was created on the UI thread in onCreate, so a message sent
                        // from this thread still runs the page building on the UI thread.
                        new Thread() {

                            @Override
                            public void run() {
                                Message msg = new Message();
                                msg.what = 291;
                                myHandler.sendMessage(msg);
                            }

                        }.start();
                    }
                }, new Response.ErrorListener() {

            // Failure path: swaps progress for the retry view, then lets NetErrorHint report the
            // error.
            public void onErrorResponse(VolleyError error) {
                showRequestErrorToast(error);
                NetErrorHint.showNetError(PremaritalCheckReportTab.this, error);
            }
        });
        mQueue.add(jsonObjectRequest);
    }

    /**
     * Starts the intent as an embedded activity under "page" plus the given id in
     * localActivityManager and returns its window's root view, used as a pager page. The prefix
     * keeps it apart from the tab host's own "A"/"B", whose EmptyActivity would otherwise replace it.
     */
    private View getView(String id, Intent intent) {
        return localActivityManager.startActivity("page" + id, intent).getDecorView();
    }

    /**
     * Only toggles views: the retry view becomes visible and progress hides, so the user can tap
     * to try again.
     */
    private void showRequestErrorToast(VolleyError error) {
        boolean isTimeoutError = error instanceof TimeoutError;
        again.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The TAG parameter shadows the field of the same name; onCreate and the retry click both pass
     * the intent's TAG.
     */
    public void getReportJson(String TAG) {

        String typeNum;

        Map<String, String> params = new HashMap<String, String>();

        params.put("idcard", idcard);

        // hyjc maps to type 1 and yqysjc to type 3; any other TAG sends only idcard.
        if (TAG.equals("hyjc")) {
            typeNum = "1";

            params.put("type", typeNum);

        } else if (TAG.equals("yqysjc")) {
            typeNum = "3";

            params.put("type", typeNum);
        }

        ELogUtil.elog_error("idcard" + idcard);

        // MyConstant.getUrl combines the base url with the parameters; for TAG hyjc these are
        // idcard and type 1.
        String ajaxUrl = MyConstant.getUrl(url, params);

        getProve(ajaxUrl);
    }

    /**
     * Must run after setContentView because every lookup reads the inflated layout. It also
     * creates localActivityManager, which getView and tabHost.setup use later.
     */
    public void init() {
        title = (TextView) this.findViewById(R.id.title);
        progressBar = (LinearLayout) this.findViewById(R.id.progressBar);
        again = (LinearLayout) this.findViewById(R.id.again);
        again.setOnClickListener(this);
        back = (ImageView) this.findViewById(R.id.back);
        back.setOnClickListener(this);
        pager = (ViewPager) this.findViewById(R.id.viewpager);
        // Passing true puts the manager in single mode, where only one embedded activity is
        // resumed at a time.
        localActivityManager = new LocalActivityManager(this, true);
        tabHost = (TabHost) findViewById(R.id.tabhost);
        view1 = findViewById(R.id.view1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry shows progress again and repeats the request with the TAG from the intent.
            case R.id.again:
                again.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                getReportJson(TAG);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before getProve has created the queue.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.premaritalcheckprove_viewpager);
        sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        init();

        Intent intent = getIntent();
        // TAG picks the report type, idCardNo is the person queried, and title is the header text.
        TAG = intent.getStringExtra("TAG");
        idcard = intent.getStringExtra("idCardNo");
        titleStr = intent.getStringExtra("title");
        title.setText(titleStr);

        // Assigned before getReportJson so the response's message has a target.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 291) {
                    state = (String) map.get("state");

                    // Must run before any getView call starts embedded activities; it restores
                    // them from savedInstanceState when one exists.
                    localActivityManager.dispatchCreate(savedInstanceState);

                    // Picks the layout from the two strings. Both non-empty gives two pages; only
                    // female non-empty, with male empty or null, gives the female page; only male
                    // non-empty gives the male page. When every present value is empty, view1
                    // hides and a long toast shows. Example: female "f" and male "" reach
                    // setOneFemaleView, with tabCount 1.
                    if (state.equals("success")) {
                        result = (Map) map.get("result");
                        female = result.get("female");
                        male = result.get("male");

                        if (female != null && male != null) {
                            if (female.length() > 0 && male.length() > 0) {
                                setTwoView();
                            } else if (female.length() > 0 && male.length() == 0) {
                                setOneFemaleView();
                            } else if (female.length() == 0 && male.length() > 0) {
                                setOneMaleView();
                            } else {
                                view1.setVisibility(View.GONE);
                                XToastUtils.showLong("没有找到数据");
                            }

                        } else if (female == null && male != null) {
                            if (male.length() > 0) {
                                setOneMaleView();
                            } else {
                                view1.setVisibility(View.GONE);
                                XToastUtils.showLong("没有找到数据");
                            }

                        } else if (female != null && male == null) {
                            if (female.length() > 0) {
                                setOneFemaleView();
                            } else {
                                view1.setVisibility(View.GONE);
                                XToastUtils.showLong("没有找到数据");
                            }

                        }

                    } else {
                        view1.setVisibility(View.GONE);
                        XToastUtils.showLong("没有找到数据");
                    }
                    // Runs for both success and other states, so neither the progress view nor the
                    // retry view stays on screen.
                    progressBar.setVisibility(View.GONE);
                    again.setVisibility(View.GONE);
                }
                super.handleMessage(msg);
            }

            // Builds one pager page from the male report activity, passing the male string as an
            // extra, plus one tab for it.
            public void setOneMaleView() {
                context = PremaritalCheckReportTab.this;
                pageViews = new ArrayList<View>();
                Intent maleIntent = new Intent(context,
                        PremaritalCheckMaleReport.class);
                maleIntent.putExtra("male", male);
                pageViews.add(getView("A", maleIntent));

                // setup() binds the tab widget and content views; setup(localActivityManager) is
                // needed because tab content is given as an intent.
                tabHost.setup();
                tabHost.setup(localActivityManager);

                RelativeLayout root1 = (RelativeLayout) LayoutInflater.from(
                        context).inflate(R.layout.tabwidget, null);
                TextView homeLabel1 = (TextView) root1
                        .findViewById(R.id.tv_title);
                homeLabel1.setText("男方");
                homeLabel1.setTextSize(14);

                Intent emptyIntent = new Intent(context, EmptyActivity.class);

                // Tab标签都绑定的同一空的activity
                tabHost.addTab(tabHost.newTabSpec("A").setIndicator(root1)
                        .setContent(emptyIntent));


                // The first tab starts with the highlight color to match page 0, which the pager
                // shows first.
                TextView tv = (TextView) tabHost.getTabWidget().getChildAt(0)
                        .findViewById(R.id.tv_title);
                tv.setTextSize(14);
                tv.setTextColor(0xff5cb1e7);

                // The pager holds one page, and tabCount = 1 tells the page and tab listeners there is
                // only one tab to walk.
                pager.setAdapter(new MyPageAdapter(pageViews));
                tabCount = 1;
            }


            // Same steps as setOneMaleView, but embeds the female report activity with the female
            // string.
            public void setOneFemaleView() {
                context = PremaritalCheckReportTab.this;
                pageViews = new ArrayList<View>();
                Intent femaleIntent = new Intent(context, PremaritalCheckFemaleReport.class);
                femaleIntent.putExtra("female", female);
                pageViews.add(getView("A", femaleIntent));

                tabHost.setup();
                tabHost.setup(localActivityManager);

                RelativeLayout root3 = (RelativeLayout) LayoutInflater.from(
                        context).inflate(R.layout.tabwidget, null);
                TextView homeLabel3 = (TextView) root3
                        .findViewById(R.id.tv_title);
                homeLabel3.setText("女方");
                homeLabel3.setTextSize(14);

                Intent emptyIntent = new Intent(context, EmptyActivity.class);

                // Tab标签都绑定的同一空的activity
                tabHost.addTab(tabHost.newTabSpec("A").setIndicator(root3)
                        .setContent(emptyIntent));


                TextView tv = (TextView) tabHost.getTabWidget().getChildAt(0)
                        .findViewById(R.id.tv_title);
                tv.setTextSize(14);
                tv.setTextColor(0xff5cb1e7);

                pager.setAdapter(new MyPageAdapter(pageViews));
                tabCount = 1;
            }


            // Puts the male page at index 0 under tab A and the female page at index 1 under tab
            // B; this order must match the mapping in onTabChanged.
            public void setTwoView() {
                context = PremaritalCheckReportTab.this;
                pageViews = new ArrayList<View>();

                Intent maleIntent = new Intent(context,
                        PremaritalCheckMaleReport.class);
                maleIntent.putExtra("male", male);
                pageViews.add(getView("A", maleIntent));

                Intent femaleIntent = new Intent(context, PremaritalCheckFemaleReport.class);
                femaleIntent.putExtra("female", female);
                // A distinct id per page keeps the two embedded activities separate in
                // localActivityManager.
                pageViews.add(getView("B", femaleIntent));

                tabHost.setup();
                tabHost.setup(localActivityManager);

                RelativeLayout root1 = (RelativeLayout) LayoutInflater.from(
                        context).inflate(R.layout.tabwidget, null);
                TextView homeLabel1 = (TextView) root1
                        .findViewById(R.id.tv_title);
                homeLabel1.setText("男方");
                homeLabel1.setTextSize(14);

                RelativeLayout root2 = (RelativeLayout) LayoutInflater.from(
                        context).inflate(R.layout.tabwidget, null);
                TextView homeLabel2 = (TextView) root2
                        .findViewById(R.id.tv_title);
                homeLabel2.setText("女方");
                homeLabel2.setTextSize(14);
                Intent emptyIntent = new Intent(context, EmptyActivity.class);

                // Tab标签都绑定的同一空的activity
                tabHost.addTab(tabHost.newTabSpec("A").setIndicator(root1)
                        .setContent(emptyIntent));
                tabHost.addTab(tabHost.newTabSpec("B").setIndicator(root2)
                        .setContent(emptyIntent));


                TextView tv = (TextView) tabHost.getTabWidget().getChildAt(0)
                        .findViewById(R.id.tv_title);
                tv.setTextSize(14);

                tv.setTextColor(0xff5cb1e7);

                pager.setAdapter(new MyPageAdapter(pageViews));
                tabCount = 2;
            }
        };

        getReportJson(TAG);

        // Swiping to a page selects the tab with the same index, gives it the highlight color and
        // gives every other tab the second color.
        pager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // tabCount is the count of pages and tabs built by the last set*View call. It stays 0
                // until data arrives, so the loop never touches a missing tab.
                for (int i = 0; i < tabCount; i++) {

                    if (i == position) {
                        tabHost.setCurrentTab(position);
                        TextView tv = (TextView) tabHost.getTabWidget()
                                .getChildAt(i).findViewById(R.id.tv_title);
                        tv.setTextColor(0xff5cb1e7);

                    } else {
                        TextView tv = (TextView) tabHost.getTabWidget()
                                .getChildAt(i).findViewById(R.id.tv_title);
                        tv.setTextColor(0xff999999);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab taps move the pager: with two tabs, A goes to page 0 and B to page 1. With one tab,
        // only A exists, and it maps to page 0.
        tabHost.setOnTabChangedListener(new OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                if (tabCount == 2) {
                    if ("A".equals(tabId)) {
                        pager.setCurrentItem(0);
                    }
                    if ("B".equals(tabId)) {
                        pager.setCurrentItem(1);
                    }
                } else {
                    if ("A".equals(tabId)) {
                        pager.setCurrentItem(0);
                    }
                }

            }
        });

    }

}
