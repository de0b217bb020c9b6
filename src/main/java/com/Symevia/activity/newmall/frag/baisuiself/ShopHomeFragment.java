/*
 * Shows one store's home tab, identified by the store id passed to newInstance. It has two
 * RecyclerViews: one for second-level groups and a vertical one for all goods. Each list is filled
 * by a Volley GET request whose JSON array Gson parses into a list the adapter already holds.
 * onCreate must run before onCreateView, because it creates the store id, the Gson instance and
 * both lists that the adapters and requests use. Pull-to-refresh sends both requests again after a
 * 2-second wait. The call button checks login, then fetches the shop record and offers to dial the
 * merchant's phone.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Symevia.activity.NewMessage.NewsMessage;
import com.Symevia.activity.R;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.ShopHomeOneAdapter;
import com.Symevia.activity.newmall.adapter.ShopHomeTwoAllAdapter;
import com.Symevia.activity.newmall.bean.ShopHomeInfoListBean;
import com.Symevia.activity.newmall.bean.ShopInfoBean;
import com.Symevia.activity.newmall.bean.ShopSecondListBean;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newmall.widget.FullyGridLayoutManager;
import com.Symevia.activity.newmall.widget.FullyLinearLayoutManager;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.NoFastClickUtils;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeFragment extends Fragment {

    /**
     * Set by each onCreateView and released in onDestroyView; after that the bound view fields are
     * null again.
     */
    Unbinder unbinder;
    @BindView(R.id.category_rv)
    RecyclerView categoryRv;
    @BindView(R.id.ask_tv)
    TextView askTv;
    @BindView(R.id.call_tv)
    TextView callTv;
    @BindView(R.id.rv_index_info)
    RecyclerView rvIndexInfo;
    @BindView(R.id.smar_shophome)
    SmartRefreshLayout smar_shophome;
    /**
     * Created once in onCreate and kept across view recreation, so the adapters built in each
     * onCreateView receive these same instances.
     */
    private List<ShopSecondListBean> shopSecondListBeanlist;
    private ShopHomeOneAdapter shopHomeOneAdapter;
    private ShopHomeTwoAllAdapter shopHomeTwoAllAdapter;
    private List<ShopHomeInfoListBean> shopHomeInfoListBeanlist;
    private Gson mGson;
    private String storeId;
    /**
     * Hold only the last error body parsed into a map; each one is read just to toast its "error"
     * value.
     */
    private Map<String, String> resulCatetMap;
    private Map<String, String> resultDetailmap;
    private Map<String, String> resultInfoMap;

    /**
     * onCreate reads the value back under the key "one" without a null check on getArguments(), so
     * the fragment must be built through this method.
     */
    public static ShopHomeFragment newInstance(String value) {
        ShopHomeFragment fragment = new ShopHomeFragment();
        Bundle args = new Bundle();
        args.putString("one", value);
        fragment.setArguments(args);
        return fragment;
    }

    //第二个页面的数据接口（所有的数据）
    public void getCategoryDetailsGoods(final String storeId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("sid", "123");
        maps.put("storeId", storeId);
        String mPrestrPara = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        String mPath = AppConfig.SHOP_GOODSINFO + mPrestrPara;
        ELogUtil.elog_error("商品模块路径 ：" + mPath);
        StringForRequestNoCache stringForRequestNoCache = new StringForRequestNoCache(Request.Method.GET, mPath, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("我获得的商品模块数据 ： " + response);
                // Any body containing the text "error" anywhere is treated as an error object;
                // only its "error" field is shown and the list is left as it was.
                if (response.contains("error")) {
                    resultDetailmap = SocializeUtils.jsonToMap(response);
                    XToastUtils.showShort(resultDetailmap.get("error"));
                } else {
                    Type type = new TypeToken<List<ShopHomeInfoListBean>>() {
                    }.getType();
                    // Gson returns null for an empty body, and an empty array returns early, so a
                    // reply of "[]" keeps the previously shown goods instead of clearing them.
                    if (mGson.fromJson(response, type) != null) {
                        if (((List<ShopHomeInfoListBean>) mGson.fromJson(response, type)).size() <= 0) {
                            return;
                        }
                        // The list is refilled in place, never replaced, so the adapter keeps
                        // pointing at the same instance.
                        shopHomeInfoListBeanlist.clear();
                        shopHomeInfoListBeanlist.addAll(mGson.fromJson(response, type));
                        shopHomeTwoAllAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors go through the application context, so reporting does not depend on the
                // fragment still being attached.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        //添加到请求队列
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequestNoCache);
    }


    //第二个页面的数据接口（二级分组）
    public void getCategoryGoods(final String storeId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("sid", "123");
        maps.put("storeId", storeId);
        String mPrestrPara = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        String mPath = AppConfig.SHOP_SECONDINFO + mPrestrPara;
        ELogUtil.elog_error("二级路径 ：" + mPath);
        StringForRequestNoCache stringForRequestNoCache = new StringForRequestNoCache(Request.Method.GET, mPath, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("我获得的数据 ： " + response);
                if (response.contains("error")) {
                    resulCatetMap = SocializeUtils.jsonToMap(response);
                    XToastUtils.showShort(resulCatetMap.get("error"));
                } else {
                    Type type = new TypeToken<List<ShopSecondListBean>>() {
                    }.getType();
                    if (mGson.fromJson(response, type) != null) {
                        if (((List<ShopSecondListBean>) mGson.fromJson(response, type)).size() <= 0) {
                            return;
                        }
                        shopSecondListBeanlist.clear();
                        shopSecondListBeanlist.addAll(mGson.fromJson(response, type));
                        //通知适配器改变数据源
                        shopHomeOneAdapter.notifyDataSetChanged();
                        // Null only before the first onCreateView; once it exists the goods list
                        // is redrawn too.
                        if (shopHomeTwoAllAdapter != null) {
                            shopHomeTwoAllAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        //添加到请求队列
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequestNoCache);
    }

    /**
     * Also sends the logged-in user id from NewsMessage.userId. A successful reply is parsed as a
     * single ShopInfoBean, and its merchant phone is handed to dialogphone.
     */
    public void getShopInfo(final String storeId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("sid", "123");
        maps.put("userId", NewsMessage.userId);
        maps.put("storeId", storeId);//服务店铺ID
        String mPrestrPara = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        String mPath = AppConfig.SHOP_ALLINFO + mPrestrPara;
        ELogUtil.elog_error("商铺信息路径 ：" + mPath);
        StringForRequestNoCache stringForRequestNoCache = new StringForRequestNoCache(Request.Method.GET, mPath, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("我获得的商铺信息 ： " + response);
                // callTv is cleared by unbind in onDestroyView, so a reply that arrives after the
                // view is gone returns here and opens no dialog.
                if (callTv == null) {
                    return;
                }
                if (response.contains("error")) {
                    resultInfoMap = SocializeUtils.jsonToMap(response);
                    XToastUtils.showShort(resultInfoMap.get("error"));
                } else {
                    if (response == null) {
                        XToastUtils.showShort("根据商铺ID未查询到商铺信息");
                        return;
                    }
                    // Gson returns null for an empty body, which would make the next line throw; a
                    // normal reply must be one JSON object.
                    ShopInfoBean shopInfoBean = mGson.fromJson(response, ShopInfoBean.class);
                    dialogphone(shopInfoBean.getStoreMerchantPhone());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        //添加到请求队列
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequestNoCache);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments.
        storeId = getArguments().getString("one");
        mGson = new Gson();
        shopSecondListBeanlist = new ArrayList<>();
        shopHomeInfoListBeanlist = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before any use of categoryRv, rvIndexInfo or smar_shophome. Both
        // requests start again every time the view is recreated, refilling the lists kept from
        // onCreate.
        View view = inflater.inflate(R.layout.fragment_shophome, container, false);
        unbinder = ButterKnife.bind(this, view);
        shopHomeOneAdapter = new ShopHomeOneAdapter(getActivity(), shopSecondListBeanlist);
        categoryRv.setAdapter(shopHomeOneAdapter);
        shopHomeTwoAllAdapter = new ShopHomeTwoAllAdapter(getActivity(), shopHomeInfoListBeanlist);
        rvIndexInfo.setAdapter(shopHomeTwoAllAdapter);
        getCategoryGoods(storeId);
        getCategoryDetailsGoods(storeId);
        // The group list uses 2 spans with horizontal orientation, and the goods list uses a
        // vertical linear layout; both use the Fully* managers from the widget package.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
        FullyLinearLayoutManager linearlayoutmanager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        categoryRv.setLayoutManager(manager);
        rvIndexInfo.setLayoutManager(linearlayoutmanager);
        initEvent();
        return view;
    }

    /**
     * Locks the content while the header or footer is active. On pull-down, the header is closed
     * after 2000 ms, and a worker thread sleeps 2000 ms before posting both reloads to the UI
     * thread.
     */
    public void initEvent() {
        smar_shophome.setDisableContentWhenRefresh(true);
        smar_shophome.setDisableContentWhenLoading(true);
        smar_shophome.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more only schedules its footer to close after 2000 ms; the posted block
                // below does nothing.
                smar_shophome.finishLoadmore(2000);
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        //主线程
                        FragmentActivity activity = getActivity();
                        // The thread wakes 2 s later, when the fragment may already be detached;
                        // getActivity() then returns null, and this check avoids calling
                        // runOnUiThread on null.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smar_shophome.finishRefresh(2000);
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);
                        //主线程
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                //在这里更新adapter 并且刷新UI。
                                if (shopHomeOneAdapter != null) {
                                    if (shopHomeTwoAllAdapter != null) {
                                        getCategoryGoods(storeId);
                                        getCategoryDetailsGoods(storeId);
                                    }
                                }
                            }
                        });
                    }
                }.start();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind twice throws, so each onCreateView bind must be paired with exactly one
        // onDestroyView.
        unbinder.unbind();
    }

    /**
     * Reached through the binding's debouncing listeners for both ids, so rapid repeat taps are
     * filtered before this runs.
     */
    @OnClick({R.id.ask_tv, R.id.call_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ask_tv:
                // The ask button only shows a "feature in development" toast.
                XToastUtils.showShort("功能开发中....");
                break;
            case R.id.call_tv:
                // Guests go to toLogin with the tag "baisuiself"; logged-in users get the shop
                // info request, whose reply opens the dial dialog.
                if (!Utils.isLogin(getActivity())) {
                    toLogin("baisuiself");
                } else {
                    getShopInfo(storeId);
                }
                break;
        }
    }

    /**
     * On confirm, ACTION_DIAL opens the dialer with the number filled in, which needs no
     * permission.
     */
    private void dialogphone(final String phone) {

        // Runs from getShopInfo's response after its callTv check, which keeps getActivity() tied
        // to a live view here.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("确认要拨打客服电话吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * The toast always appears. Login opens only if the click is not a fast repeat, and then only
     * after 2000 ms if the fragment is still attached, with intoTag passed as an extra.
     */
    public void toLogin(final String intoTag) {
        XToastUtils.showShort("请先登录，2秒后跳转到登陆页");
        if (NoFastClickUtils.isFastClick()) {
            XToastUtils.showShort("正在操作");
        } else {
            // The Handler takes the current thread's Looper; toLogin is called from a click on the
            // main thread, so the delayed block runs there.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), Login.class);
                    intent.putExtra("intoTag", intoTag);
                    startActivity(intent);
                }
            }, 2000);
        }
    }
}
