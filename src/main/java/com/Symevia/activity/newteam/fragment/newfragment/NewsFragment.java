/*
 * Shows the news for one code as a pull-to-refresh list built from three GET requests, rolling
 * images, health knowledge and a paged news list, whose results go into lists shared with a single
 * HotNewsAdapter. initView creates those lists, the query maps and the adapter, so it must have
 * run before initData or either listener fires. Each response updates its list in place and calls
 * notifyDataSetChanged. A pull to refresh resets the page to 1 and repeats all three requests;
 * reaching the last item asks for the next page, with pageNum and mLoadingMore shared between the
 * scroll listener and the paged request's callbacks.
 */
package com.Symevia.activity.newteam.fragment.newfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.HotNewsAdapter;
import com.Symevia.activity.newteam.base.NewBaseFragment;
import com.Symevia.activity.newteam.bean.newsbean.NewsDefrientBean;
import com.Symevia.activity.newteam.bean.newsbean.NewsReuterShealthBean;
import com.Symevia.activity.newteam.bean.newsbean.RollingNewsBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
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

public class NewsFragment extends NewBaseFragment {
    /**
     * Read from the arguments in initView; sent as the code parameter of the rolling and paged
     * requests and passed to the adapter. Stays null when no arguments were set.
     */
    private String code;
    private Gson mGson = new Gson();
    @BindView(R.id.recy_hotnewss)
    RecyclerView recy_hotnewss;
    @BindView(R.id.swiperefresh_hotnews)
    SwipeRefreshLayout swiperefresh_hotnews;
    private HotNewsAdapter hotNewsAdapter;/*热点新闻适配器对象*/
    private List<RollingNewsBean> rollingNewsBeanList;/*新闻滚动图片实体列表*/
    private List<NewsDefrientBean> newsDefrientBeanList;/*新闻实体类列表*/
    private LinearLayoutManager linearLayoutManager;//布局管理器
    /**
     * Updated only when scrolling stops, then compared with getItemCount() - 1 to tell whether the
     * bottom was reached.
     */
    private int mLastVisibleItem = 0;
    /**
     * The three maps are kept across calls; each request rewrites every key it uses before
     * building its query string.
     */
    private Map<String, String> newsDefrientMap;/*添加路径参数*/
    private Map<String, String> rollingMap;/*轮播路径参数*/
    /**
     * pageNum is the last page asked for and starts at 1; pageSize is the number of rows per later
     * page, 5.
     */
    private int pageNum = 1, pageSize = 5;
    /**
     * Set only by the bottom-of-list trigger and cleared only when a page above 1 answers or
     * fails, so at most one next-page request is in flight.
     */
    private boolean mLoadingMore = false;/*下一页请求中*/
    private List<NewsReuterShealthBean> newsReuterShealthBeanList;/*健康知识列表*/
    private Map<String, String> newsReuterShealthBeanmap;/*健康知识路径参数*/

    /**
     * Puts code into the argument bundle, where initView reads it back; arguments survive the
     * system recreating the fragment, unlike a constructor field.
     */
    public static NewsFragment newInstance(String code) {
        NewsFragment newFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_newcent;
    }

    @Override
    public void initView(View view) {
        // Without arguments code stays null and goes into the query maps as is.
        Bundle args = getArguments();
        if (args != null) {
            code = args.getString("code");
        }
        rollingMap = new HashMap<>();
        newsDefrientMap = new HashMap<>();
        rollingNewsBeanList = new ArrayList<>();
        newsDefrientBeanList = new ArrayList<>();
        newsReuterShealthBeanmap = new HashMap<>();
        newsReuterShealthBeanList = new ArrayList<>();

        // The adapter holds these same list objects, so clear and addAll on them followed by
        // notifyDataSetChanged is how new data reaches the screen; assigning new lists to these
        // fields would leave the adapter showing the old ones.
        hotNewsAdapter = new HotNewsAdapter(this, getActivity(), code, rollingNewsBeanList, newsReuterShealthBeanList, newsDefrientBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        recy_hotnewss.setAdapter(hotNewsAdapter);
        recy_hotnewss.setLayoutManager(linearLayoutManager);
        swiperefresh_hotnews.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);

    }

    @Override
    public void initData() {

        // Three independent requests; their responses can come back in any order, and each one
        // updates only its own list.
        getRollingNews();
        getReuterShealth();
        // pageNum is not reset here; a pull to refresh sets it back to 1 before calling this.
        getAllNews(pageNum);

    }

    @Override
    public void initEvent() {
        super.initEvent();
        swiperefresh_hotnews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Reset before initData so getAllNews asks for page 1, which replaces the news
                // list; setmStatus(0) lifts the no-more-data state 2 so scrolling can load pages
                // again.
                pageNum = 1;
                hotNewsAdapter.setmStatus(0);
                initData();
            }
        });

        recy_hotnewss.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见的item位置
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    int totalItemCount = linearLayoutManager.getItemCount();
                    // 判断是否滚动到底部，且仍有更多数据（状态2为没有更多数据）
                    if (mLastVisibleItem == (totalItemCount - 1) && hotNewsAdapter != null) {
                        // Status 2 is set by getAllNews on an empty page. Example: with
                        // getItemCount() 12 and last visible position 11, the bottom is reached,
                        // and if no load is pending the next page is asked for 500 ms later.
                        if (hotNewsAdapter.getmStatus() != 2 && !mLoadingMore) {
                            //加载更多
                            hotNewsAdapter.updateLoadStatus(0);
                            mLoadingMore = true;
                            // new Handler() binds to the current thread's looper, the UI thread in
                            // a scroll callback. pageNum advances before the request is sent and
                            // goes back if the request fails; no other page is asked for until
                            // its answer has come.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //添加新数据
                                    pageNum++;
                                    getAllNews(pageNum);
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

    /**
     * 关闭下拉刷新
     */
    public void closeRefresh() {
        // Stops the spinner 2 s after the call rather than at once; the null check covers the view
        // having been unbound by NewsFragment_ViewBinding.unbind in the meantime.
        swiperefresh_hotnews.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swiperefresh_hotnews != null) {
                    swiperefresh_hotnews.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * 轮播图
     */
    public void getRollingNews() {

        // sid is the same literal "123" in all three requests.
        rollingMap.put("sid", "123");
        rollingMap.put("code", code);
        // The resulting string is appended straight after the base URL, so the base URL has to end
        // where the parameters begin.
        String str = AlipayCore.createLinkString(rollingMap);
        String rollingUrl = AppConfig.NEWS_ROLLING + str;
        /*轮播图*/


        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, rollingUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("数据为：" + response);
                // The anonymous TypeToken subclass keeps the element type that erasure would drop,
                // so Gson builds RollingNewsBean objects rather than generic maps.
                Type type = new TypeToken<List<RollingNewsBean>>() {
                }.getType();
                List<RollingNewsBean> list = null;
                try {
                    list = mGson.fromJson(response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //update data
                if (rollingNewsBeanList != null && list != null) {
                    // The list is cleared only after a body that parses to a list.
                    rollingNewsBeanList.clear();
                    rollingNewsBeanList.addAll(list);
                    ELogUtil.elog_error("新闻滚动图片长度" + rollingNewsBeanList.size());
                    hotNewsAdapter.notifyDataSetChanged();
                }
                // Runs after every successful response, parsed or not; the error listener below
                // only shows the error and leaves the image list as it was.
                closeRefresh();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);


    }

    /**
     * 健康知识
     */
    public void getReuterShealth() {
        // Only sid is sent, not code, so this list doesn't depend on the fragment's code.
        newsReuterShealthBeanmap.put("sid", "123");
        String str = AlipayCore.createLinkString(newsReuterShealthBeanmap);
        String newsurl = AppConfig.NEWS_REUTERSHEALTH + str;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, newsurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                Type type = new TypeToken<List<NewsReuterShealthBean>>() {
                }.getType();
                List<NewsReuterShealthBean> list = null;
                try {
                    list = mGson.fromJson(response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //update data
                if (newsReuterShealthBeanList != null && list != null) {
                    // Same replace-on-success pattern as the rolling images, but this response
                    // doesn't call closeRefresh.
                    newsReuterShealthBeanList.clear();
                    newsReuterShealthBeanList.addAll(list);
                    ELogUtil.elog_error(newsReuterShealthBeanList.size() + "");
                    hotNewsAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });

        httpByVolley.addToRequestQueue(stringRequest);


    }

    /**
     * 获取新闻所有内容
     * @param num 页码
     */

    public void getAllNews(final int num) {
        newsDefrientMap.put("sid", "123");
        newsDefrientMap.put("code", code);
        newsDefrientMap.put("pageNum", String.valueOf(num));

        // Page 1 asks for pageSize * pageNum rows, 5 * 1 = 5 once a refresh has set pageNum to 1;
        // later pages ask for pageSize, 5. A num of 0 or below puts no size, so the map keeps the
        // size from the last call.
        if (num == 1) {
            newsDefrientMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num >= 1) {
            newsDefrientMap.put("pageSize", String.valueOf(pageSize));
        }

        //添加请求参数
        String str = AlipayCore.createLinkString(newsDefrientMap);

        String newsDefrientMapurl = AppConfig.NEWS_DEFRIENT + str;
        /*全部新闻*/

        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, newsDefrientMapurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {

                    Type type = new TypeToken<List<NewsDefrientBean>>() {
                    }.getType();

                    // The body is parsed again for each use. A null or empty result sets status 2
                    // and leaves the list as it was, even for page 1; a body that isn't a JSON
                    // list throws and lands in the catch.
                    if (mGson.<List<NewsDefrientBean>>fromJson(response, type) == null || mGson.<List<NewsDefrientBean>>fromJson(response, type).size() <= 0) {
                        // 没有更多数据
                        hotNewsAdapter.setmStatus(2);
                    } else {
                        // Page 1 replaces the list and later pages append, so page 2 adds its 5
                        // rows after the first 5.
                        if (num == 1) {
                            newsDefrientBeanList.clear();
                            newsDefrientBeanList.addAll(mGson.<List<NewsDefrientBean>>fromJson(response, type));
                        } else if (num > 1) {
                            newsDefrientBeanList.addAll(mGson.<List<NewsDefrientBean>>fromJson(response, type));
                        }
                    }

                        // Runs for an empty page as well, so the adapter redraws after switching
                        // to status 2.
                        hotNewsAdapter.notifyDataSetChanged();


                } catch (Exception e) {
                    // Any parse or adapter error is swallowed here, but finally still dismisses
                    // the loading dialog and closes refresh. A failed next page is asked for again.
                    e.printStackTrace();
                    // The pageNum == num check stops a late failure from rolling back a page that
                    // a refresh has already reset: page 3 failing after pageNum went back to 1
                    // leaves 1 alone.
                    if (num > 1 && pageNum == num) {
                        pageNum--;
                    }
                } finally {
                    // Page 1 requests never set mLoadingMore, so only later pages clear it here.
                    if (num > 1) {
                        mLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Repeats the rollback and flag reset of the catch and finally blocks for network
                // errors; the loading dialog isn't dismissed on this path.
                closeRefresh();
                if (num > 1 && pageNum == num) {
                    pageNum--;
                }
                if (num > 1) {
                    mLoadingMore = false;
                }
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });

        httpByVolley.addToRequestQueue(stringRequest);

    }


}
