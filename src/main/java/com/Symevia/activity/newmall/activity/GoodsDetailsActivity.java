/*
 * Shows one mall item: it reads the item id from the launching intent, fires four Volley requests
 * (details and images, related items, specs, latest comments), and fills the pager, text views,
 * lists and two image fragments from their JSON replies. Element 0 of goodsDetailBeanList is the
 * item the screen, the buy button and the dialog read from, and it is empty until the details
 * reply arrives. The buy and add-to-cart views open the inner MyDialog, which shares the
 * activity's count, spec list and myPosition and ends in addGoods or buyGoodsNew. Favouriting,
 * sharing and a confirm-then-dial action handle the remaining clicks, and activity results are
 * passed on to the share library.
 */
package com.Symevia.activity.newmall.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.ActGoodsDetailsCommentAdapter;
import com.Symevia.activity.newmall.adapter.ActGoodsDetailsNatureAddShopcarAdapter;
import com.Symevia.activity.newmall.adapter.GoodsVpAdapter;
import com.Symevia.activity.newmall.adapter.RelevantRecycleAdapter;
import com.Symevia.activity.newmall.bean.ActGoodsDetailsNatureBean;
import com.Symevia.activity.newmall.bean.AddGoodsBean;
import com.Symevia.activity.newmall.bean.CartBean;
import com.Symevia.activity.newmall.bean.CollectGoodsResultBean;
import com.Symevia.activity.newmall.bean.CommentListBean;
import com.Symevia.activity.newmall.bean.GoodsDetailBean;
import com.Symevia.activity.newmall.bean.RelevantBean;
import com.Symevia.activity.newmall.confirmOrder.NewConfirmListBean;
import com.Symevia.activity.newmall.confirmOrder.NewConfirmOrderActivity;
import com.Symevia.activity.newmall.frag.goodsdetail.MoreImageFrag;
import com.Symevia.activity.newmall.frag.goodsdetail.ParameterImageFrag;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newmall.widget.blast.BoomView;
import com.Symevia.activity.newmall.widget.blast.LittleBall;
import com.Symevia.activity.newmall.widget.blast.ParabolaView;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.DensityUtils;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsActivity extends NewBaseAct {

    /**
     * TYPE_ADD and TYPE_BUY are the two values passed to MyDialog.setType; the dialog's confirm
     * button calls addGoods for the first and buyGoodsNew for the second.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_BUY = 2;
    private static final String TAG = "GoodsDetailsActivity";
    /**
     * Intent extra keys used by buyGoods: the first carries the one-entry CartBean list, the
     * second the total price as a string.
     */
    public static final String GOODS_DETAILS_LIST = "GOODS_DETAILS_LIST";
    public static final String GOODS_DETAILS_LIST_PRICE = "GOODS_DETAILS_LIST_PRICE";
    @BindView(R.id.goods_details_goback)
    ImageView goods_details_goback;
    @BindView(R.id.act_goods_details_vp)
    ViewPager act_goods_details_vp;
    @BindView(R.id.act_goods_details_dot_ll)
    LinearLayout act_goods_details_dot_ll;
    @BindView(R.id.act_goods_details_relevant_recycle)
    RecyclerView act_goods_details_relevant_recycle;
    @BindView(R.id.act_goods_details_store_name)
    TextView act_goods_details_store_name;
    @BindView(R.id.act_goods_details_store_icon)
    ImageView act_goods_details_store_icon;
    @BindView(R.id.act_goods_details_sail_tv)
    TextView act_goods_details_sail_tv;
    @BindView(R.id.act_goods_details_buy)
    TextView act_goods_details_buy;
    @BindView(R.id.act_goods_details_stock_tv)
    TextView act_goods_details_stock_tv;
    @BindView(R.id.act_goods_details_info_tv)
    TextView act_goods_details_info_tv;
    @BindView(R.id.act_goods_details_price_before)
    TextView act_goods_details_price_before;
    @BindView(R.id.act_goods_details_price_now)
    TextView act_goods_details_price_now;
    @BindView(R.id.act_goods_details_call)
    ImageView act_goods_details_call;
    @BindView(R.id.act_goods_details_parameterImage_rb_1)
    RadioButton act_goods_details_parameterImage_rb_1;
    @BindView(R.id.act_goods_details_parameterImage_rb_2)
    RadioButton act_goods_details_parameterImage_rb_2;
    @BindView(R.id.act_goods_details_parameterImage_rg)
    RadioGroup act_goods_details_parameterImage_rg;
    @BindView(R.id.act_goods_details_parameterImage_fl)
    FrameLayout act_goods_details_parameterImage_fl;
    @BindView(R.id.act_goods_details_collection)
    ImageView act_goods_details_collection;
    @BindView(R.id.tv_act_goods_detailsseeallcomment)
    TextView tv_act_goods_detailsseeallcomment;
    @BindView(R.id.act_goods_details_comment_recycler)
    RecyclerView act_goods_details_comment_recycler;
    @BindView(R.id.mall_shop_cart_account)
    TextView mall_shop_cart_account;
    @BindView(R.id.act_goods_details_follow)
    TextView act_goods_details_follow;
    @BindView(R.id.goods_details_image_share)
    ImageView goods_details_image_share;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private GoodsVpAdapter goodsVpAdapter;
    private List<ImageView> imgList;
    private ImageView pageView;
    private RelevantRecycleAdapter relevantRecycleAdapter;
    private List<RelevantBean> relevantBeanList;
    private LinearLayoutManager linearLayoutManager;
    private Map<String, String> relevantMap;
    /**
     * One Gson instance parses every response in this activity.
     */
    private Gson mGson = new Gson();
    private String relevantUrl;
    private String goods_id;
    /**
     * The Glide request manager is built from the application context, so its image loads follow
     * the application's lifecycle rather than this activity's.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    private ActGoodsDetailsNatureBean actGoodsDetailsNatureBean;
    /**
     * Spec rows from getCommentNature; the dialog's adapter is built on this same list object, so
     * the list is cleared and refilled in place rather than replaced.
     */
    private List<ActGoodsDetailsNatureBean.ResultlistBean> resultlistBeanList;
    private ActGoodsDetailsNatureAddShopcarAdapter actGoodsDetailsNatureAddShopcarAdapter;
    /**
     * baseMap is shared by getCommentNature, getCommentDatas and buyGoodsNew; each clears it
     * before filling it, so keys from one request never reach another request's URL.
     */
    private Map<String, String> baseMap;
    private List<CommentListBean> actGoodsDetailsBeenlist;
    private ActGoodsDetailsCommentAdapter actGoodsDetailsCommentAdapter;
    private LinearLayoutManager linearLayoutManager1;
    private Map<String, String> addGoodsMap;
    private AddGoodsBean addGoodsBean;
    /**
     * The logged-in user id read from the savelogin preferences; when it is null or empty the user
     * actions in onClick, addGoods, buyGoodsNew and showShareDialog toast and stop.
     */
    private String myId;
    private LinearLayoutManager linearLayoutManager3;
    private Map<String, String> vpImgMap;
    /**
     * Parsed item details; only element 0 is ever read, and refreshData rewrites its price, stock
     * and image when a spec row is chosen in the dialog.
     */
    private List<GoodsDetailBean> goodsDetailBeanList;
    private List<CartBean> cartBeanList;
    private NewConfirmListBean newConfirmListBean;
    private Intent baseIntent;
    private CollectGoodsResultBean collectGoodsResultBean;
    private Map<String, String> collectgoodsmap;
    private List<Fragment> fragList;
    private ParameterImageFrag parameterImageFrag;
    private MoreImageFrag moreImageFrag;
    /**
     * Index into fragList: 0 selects the parameter image fragment, 1 the more-image fragment.
     */
    private int mFragIndex;
    /**
     * The fragment last shown by turnToFrag, hidden before the next one is shown.
     */
    private Fragment mCurrentFrag;
    private Dialog dialog;
    //加入购物车时选中的规格位置
    private int myPosition;

    @Override
    public void initData() {

        // Reads the item id, then either shows an error tip with a reload hook when offline, or
        // loads everything right away. Both paths read myId and queue the same four requests, and
        // the loading dialog they open is closed only by getGoodsImgDate's callbacks.
        Intent intent = getIntent();

        goods_id = intent.getStringExtra("MAINMALLRECYCLE_GOODS_ID");

        // Offline: the scroll view is hidden and the tip shows its error state; the reload
        // listener repeats the online path once a network is available and otherwise only toasts.
        if (!CommonUtil.isNetworkAvailable(this)) {      //无网络连接
            scrollView.setVisibility(View.GONE);
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);

            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if(CommonUtil.isNetworkAvailable(GoodsDetailsActivity.this)){
                        // intent is the enclosing method's local, readable here because it is
                        // never reassigned.
                        if (intent == null) {
                            return;
                        }
                        if (StringUtils.isEmpty(goods_id)) {
                            return;
                        } else {
                            // The comment adapter gets the item id before the comment request is
                            // queued.
                            actGoodsDetailsCommentAdapter.setGoodsId(goods_id);
                        }
                        SharedPreferences sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);

                        myId = sharedPreferences.getString("Id", null);

                        LoadingDialog.showDialogForLoading(GoodsDetailsActivity.this);
                        getGoodsImgDate();
                        getRelevantData();
                        getCommentNature();
                        getCommentDatas();

                        // The tip switches to finish as soon as the requests are queued, not when
                        // they answer.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        scrollView.setVisibility(View.VISIBLE);
                    }
                    else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
            // Returning here skips the online load; nothing is fetched until reLoad runs with a
            // network.
            return;
        } else {
            if (intent == null) {
                return;
            }
            if (StringUtils.isEmpty(goods_id)) {
                return;
            } else {
                Log.d("xandone",goods_id);
                actGoodsDetailsCommentAdapter.setGoodsId(goods_id);
            }
            SharedPreferences sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);

            myId = sharedPreferences.getString("Id", null);

            // Only getGoodsImgDate closes this loading dialog, on success, on a parse failure and
            // on a network error; the other three requests leave it alone.
            LoadingDialog.showDialogForLoading(this);

            // The four requests run in parallel and may answer in any order; each callback writes
            // only its own list or views, so the order does not matter.
            getGoodsImgDate();
            getRelevantData();
            getCommentNature();
            getCommentDatas();
        }
    }

    @Override
    public void initView() {

        // Creates every list and map before any request can answer, selects the first fragment,
        // and connects the pager and both recycler views to adapters built on those same list
        // objects.
        baseMap = new HashMap<>();

        imgList = new ArrayList<>();

        relevantBeanList = new ArrayList<>();

        resultlistBeanList = new ArrayList<>();

        actGoodsDetailsBeenlist = new ArrayList<>();

        addGoodsMap = new HashMap<>();

        vpImgMap = new HashMap<>();

        goodsDetailBeanList = new ArrayList<>();

        cartBeanList = new ArrayList<>();

        baseIntent = new Intent();

        collectgoodsmap = new HashMap<>();

        fragList = new ArrayList<>();
        // Index 0 makes turnToFrag show the parameter image fragment first.
        mFragIndex = 0;
        parameterImageFrag = new ParameterImageFrag();
        moreImageFrag = new MoreImageFrag();
        fragList.add(parameterImageFrag);
        fragList.add(moreImageFrag);

        turnToFrag();

        // The pager adapter is given imgList; initVpImg appends pages to that list and then calls
        // notifyDataSetChanged.
        goodsVpAdapter = new GoodsVpAdapter(imgList);
        act_goods_details_vp.setAdapter(goodsVpAdapter);

        relevantMap = new HashMap<>();
        relevantRecycleAdapter = new RelevantRecycleAdapter(this, relevantBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.HORIZONTAL, false);
        act_goods_details_relevant_recycle.setAdapter(relevantRecycleAdapter);
        act_goods_details_relevant_recycle.setLayoutManager(linearLayoutManager);

        actGoodsDetailsCommentAdapter = new ActGoodsDetailsCommentAdapter(this, actGoodsDetailsBeenlist);
        // canScrollVertically returning false stops the comment list from scrolling by itself, so
        // the page scrolls as one piece.
        linearLayoutManager1 = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        act_goods_details_comment_recycler.setAdapter(actGoodsDetailsCommentAdapter);
        act_goods_details_comment_recycler.setLayoutManager(linearLayoutManager1);

        //RadioGroup的监听事件
        act_goods_details_parameterImage_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves mFragIndex unchanged, and turnToFrag then hides and re-shows
                // the current fragment.
                switch (checkedId) {
                    case R.id.act_goods_details_parameterImage_rb_1:

                        mFragIndex = 0;

                        break;
                    case R.id.act_goods_details_parameterImage_rb_2:

                        mFragIndex = 1;

                        break;
                }

                turnToFrag();

            }
        });
    }

    @Override
    public void initEvent() {

        // onPageSelected marks the dot whose index equals the page and resets the rest; with three
        // dots and page 1, dot 1 gets icon_rotation and dots 0 and 2 get icon_rotation1. This
        // relies on initVpImg creating exactly one dot per page.
        act_goods_details_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < act_goods_details_dot_ll.getChildCount(); i++) {
                    if (i == position) {
                        act_goods_details_dot_ll.getChildAt(position).setBackgroundResource(R.drawable.icon_rotation);
                    } else {
                        act_goods_details_dot_ll.getChildAt(i).setBackgroundResource(R.drawable.icon_rotation1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_details;
    }

    /*
    商品规格
     */
    //goodsId
    public void getCommentNature() {

        // Fetches the spec rows for goods_id with a signed GET: the URL is the endpoint plus the
        // filtered link string plus a sign that GetSign computes over that same string. Clearing
        // baseMap first drops the page keys that getCommentDatas puts in.
        baseMap.clear();
        baseMap.put("sid", "123");
        baseMap.put("GoodsId", goods_id);


        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
        String url = AppConfig.USER_RECVIVE_GETSHOPPARAMETER + linkString + "&sign=" + GetSign.get(linkString);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                ELogUtil.elog_error("数据为：" + s);


                try {

                    actGoodsDetailsNatureBean = mGson.fromJson(s, ActGoodsDetailsNatureBean.class);

                    // If parsing throws, the old rows remain; if copying fails after the clear,
                    // for example on a missing resultlist, the list is left empty and the error is
                    // only printed.
                    if (resultlistBeanList != null) {
                        resultlistBeanList.clear();
                    }
                    resultlistBeanList.addAll(actGoodsDetailsNatureBean.getResultlist());

                    // This adapter exists only after a MyDialog has been built, so before that
                    // there is nothing to notify.
                    if (actGoodsDetailsNatureAddShopcarAdapter != null) {
                        actGoodsDetailsNatureAddShopcarAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));

    }

    /*
            加入购物车
             */
    public void addGoods() {

        // Sends the chosen spec and quantity to the cart endpoint with a signed POST. It reads
        // myPosition, so isAllGoodsAttributeChecked must run first; MyDialog's confirm button does
        // that before calling here.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        }

        if (StringUtils.isEmpty(goods_id)) {
            XToastUtils.showShort("加入购物车失败");
            return;
        } else {
            addGoodsMap.put("sid", "123");
            addGoodsMap.put("goodsId", goods_id);
            addGoodsMap.put("userId", myId);
            // myPosition indexes resultlistBeanList; count is the shared quantity that the
            // dialog's plus and minus buttons change.
            addGoodsMap.put("specialId", resultlistBeanList.get(myPosition).getSpecialId());
            addGoodsMap.put("number", String.valueOf(count));
            //类型:1加入购物车，2立即购买
            addGoodsMap.put("type", "1");

            // addGoodsMap is never cleared, but all six keys are written on every call, so no
            // value from an earlier add survives.
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(addGoodsMap));
            String url = AppConfig.USER_RECVIVE_UPDATESHOPCART + linkString + "&sign=" + GetSign.get(linkString);

            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {

                    ELogUtil.elog_error("数据为：" + s);
                    try {
                        addGoodsBean = mGson.fromJson(s, AddGoodsBean.class);

                        if (addGoodsBean == null) {
                            return;
                        }

                        String result = addGoodsBean.getResult();

                        // Only the exact string succeeded counts as success; a null result throws
                        // inside the try, is printed, and shows no toast.
                        if (result.equals("succeed")) {
                            XToastUtils.showShort("已加入购物车");
                        } else {
                            XToastUtils.showShort("加入失败");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            }));

        }
    }

    /**
     * Quantity shared by the activity and MyDialog: each new dialog resets it to 1, the minus
     * button never takes it below 1, and addGoods and buyGoodsNew send it as a string.
     */
    private int count = 1;

    /*
    最新评论
     */
    //goodsId
    public void getCommentDatas() {

        // Asks for the first page with a page size of three, so this section lists the newest
        // comments rather than all of them.
        baseMap.clear();
        baseMap.put("sid", "123");
        baseMap.put("GoodsId", goods_id);
        baseMap.put("pageNum", "1");
        baseMap.put("pageSize", "3");

        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
        String url = AppConfig.USER_RECVIVE_GETALLGOODSCOMMENT + linkString + "&sign=" + GetSign.get(linkString);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                ELogUtil.elog_error("数据为：" + s);

                try {
                    // The TypeToken keeps the List<CommentListBean> element type, which a plain
                    // class literal cannot carry, so Gson builds CommentListBean objects rather
                    // than maps.
                    Type listType = new TypeToken<List<CommentListBean>>() {
                    }.getType();
                    // Refilled in place because actGoodsDetailsCommentAdapter was built on this
                    // same list.
                    if (actGoodsDetailsBeenlist != null) {

                        actGoodsDetailsBeenlist.clear();

                        actGoodsDetailsBeenlist.addAll(mGson.<Collection<? extends CommentListBean>>fromJson(s, listType));
                        actGoodsDetailsCommentAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    /*
    立即购买
     */
    public void buyGoods(int count) {

        // Builds a one-store, one-item cart locally and opens ConfirmOrderActivity with it,
        // sending no request. Example: a price of 12.5 and count 3 give 37.5, stored as the item
        // price and passed as the total extra.
        try {
            Intent intent = new Intent(this, ConfirmOrderActivity.class);

            List<CartBean> cartBeanLists = new ArrayList<>();
            List<CartBean.GoodsBean> goodsBeanList = new ArrayList<>();

            CartBean cartBean = new CartBean();
            CartBean.GoodsBean goodsBean = new CartBean.GoodsBean();

            // Proceeds only when element 0 has a store name; an empty list or a non-numeric price
            // throws, is caught below, and opens nothing.
            if (!StringUtils.isEmpty(goodsDetailBeanList.get(0).getStoreName())) {

                if (StringUtils.isEmpty(goods_id)) {
                    return;
                } else {
                    float v = Float.valueOf(goodsDetailBeanList.get(0).getGoodsPrice());
                    cartBean.setStoreName(goodsDetailBeanList.get(0).getStoreName());
                    goodsBean.setGoodsNum(String.valueOf(count));
                    float i = v * count;
                    goodsBean.setGoodsPrice(String.valueOf(i));
                    goodsBean.setGoodsId(goods_id);
                    goodsBean.setGoodsName("白加黑");
                    goodsBean.setCheck(true);
                    goodsBeanList.add(goodsBean);
                    cartBean.setShoplist(goodsBeanList);
                    cartBeanLists.add(cartBean);
                    // ArrayList is Serializable, and the cast selects the Serializable putExtra
                    // overload.
                    intent.putExtra(GOODS_DETAILS_LIST, (Serializable) cartBeanLists);
                    intent.putExtra(GOODS_DETAILS_LIST_PRICE, String.valueOf(i));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    立即购买新接口
     */
    public void buyGoodsNew(int count, String now_specialId) {


        // Asks the server to price a single-item order for the chosen spec and quantity with a
        // signed POST, then opens NewConfirmOrderActivity with the parsed reply. The loading
        // dialog opened below is closed in the response's finally block and in the error listener,
        // so it never stays up.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        }

        if (StringUtils.isEmpty(goods_id)) {
            XToastUtils.showShort("购买失败");
            return;
        } else {

            LoadingDialog.showDialogForLoading(this);

            baseMap.clear();
            baseMap.put("sid", "123");
            baseMap.put("goodsId", goods_id);
            // From MyDialog this is initAttribute's result after isAllGoodsAttributeChecked
            // passed, so it is the specialId of the first checked row.
            baseMap.put("specialId", now_specialId);
            baseMap.put("number", String.valueOf(count));

            String s = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            String less = AppConfig.USER_ONESHOPBALANCE + s + "&sign=" + GetSign.get(s);

            ELogUtil.elog_error("直接购买接口为：" + less);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, less, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {

                    ELogUtil.elog_error("数据为：" + s);
                    try {

                        // A parse error lands in the catch and shows the same failure toast as a
                        // null result.
                        newConfirmListBean = mGson.fromJson(s, NewConfirmListBean.class);

                        if (newConfirmListBean != null) {

                            Intent intent = new Intent(GoodsDetailsActivity.this, NewConfirmOrderActivity.class);

                            intent.putExtra("MallShopCartActivity2_toConfirm", newConfirmListBean);
                            startActivity(intent);
                        } else {
                            XToastUtils.showShort("获取失败");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtils.showShort("获取失败");
                    } finally {
                        LoadingDialog.cancelDialogForLoading();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    LoadingDialog.cancelDialogForLoading();
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            }));

        }
    }



    /*
        收藏商品
    */
    private void getSaveGoods() {

        // Sends a favourite request for this item and user with a POST whose link string is
        // neither filtered nor signed. The reply's type picks the toast and icon: 0 reports
        // failure, 1 sets icon_lovemall2, 2 sets icon_lovemall1, and any other value shows the
        // default text and leaves the icon as it is. Reusing collectgoodsmap is harmless because
        // all three keys are rewritten on each call.
        collectgoodsmap.put("sid", "123");
        collectgoodsmap.put("userId", myId);

        collectgoodsmap.put("goodsId", goods_id);

        String linkString = AlipayCore.createLinkString(collectgoodsmap);

        String url = AppConfig.USER_COLLECTGOODS + linkString;

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                ELogUtil.elog_error("提交地址给后台" + s);
                try {

                    collectGoodsResultBean = mGson.fromJson(s, CollectGoodsResultBean.class);
                    String result = "异常";

                    if (collectGoodsResultBean.getType() == 0) {
                        result = "操作失败";
                    } else if (collectGoodsResultBean.getType() == 1) {
                        result = "收藏成功";
                        act_goods_details_collection.setBackgroundResource(R.drawable.icon_lovemall2);
                    } else if (collectGoodsResultBean.getType() == 2) {
                        result = "取消收藏成功";
                        act_goods_details_collection.setBackgroundResource(R.drawable.icon_lovemall1);
                    }

                    XToastUtils.showLong(result);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));

    }

    /*
    list中有多个素材，对应vp中有多个图片
     */
    public void initVpImg(GoodsDetailBean goodsDetailBean) {

        // Adds one pager page and one dot per image path; an empty path list returns before any
        // view is created.
        if (goodsDetailBean.getShopImage().size() <= 0) {
            return;
        } else {

            LinearLayout.LayoutParams vp_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams dot_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // 6 dp margins on every side, converted to pixels for this screen's density.
            dot_layoutParams.setMargins(DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 6));

            for (int i = 0; i < goodsDetailBean.getShopImage().size(); i++) {
                // pageView ends up holding only the last page view.
                pageView = new ImageView(this);
                pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                pageView.setLayoutParams(vp_layoutParams);
                // Each image path is appended to a fixed server prefix before loading.
                ImageLoader.loadImage(requestManager, pageView, "http://203.0.113.10:8888/EStore-app-boss/" + goodsDetailBean.getShopImage().get(i));
                imgList.add(pageView);

                ImageView dotView = new ImageView(this);
                dotView.setLayoutParams(dot_layoutParams);
                dotView.setBackgroundResource(R.drawable.icon_rotation1);
                act_goods_details_dot_ll.addView(dotView);

            }
        }
        // The first dot starts selected because the pager opens on page 0; initEvent's listener
        // updates the dots on later page changes.
        act_goods_details_dot_ll.getChildAt(0).setBackgroundResource(R.drawable.icon_rotation);

        goodsVpAdapter.notifyDataSetChanged();
    }

    /*
    goods的图片集合
     */
//goods_id  UserId
    public void getGoodsImgDate() {

        // Fetches the item details for goods_id and the current user with a signed GET. On success
        // it fills goodsDetailBeanList and, from element 0, builds the pager, header texts,
        // fragments, buy button and favourite icon, in that order.
        vpImgMap.put("sid", "123");
        vpImgMap.put("GoodsId", goods_id);
        vpImgMap.put("UserId", myId);

        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(vpImgMap));

        String url = AppConfig.USER_RECVIVE_SHOWSHOPS + linkString + "&sign=" + GetSign.get(linkString);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                ELogUtil.elog_error("数据为：" + s);


                try {

                    Type type = new TypeToken<List<GoodsDetailBean>>() {
                    }.getType();
                    if (goodsDetailBeanList != null) {

                        // Cleared and refilled in place since buyGoods, refreshData, onClick and
                        // the dialog all read this same list.
                        goodsDetailBeanList.clear();

                        goodsDetailBeanList.addAll(mGson.<Collection<? extends GoodsDetailBean>>fromJson(s, type));

                        // An empty reply makes get(0) throw, which is caught, so none of the
                        // screen filling below runs; the finally block still closes the loading
                        // dialog.
                        initVpImg(goodsDetailBeanList.get(0));

                        getGoodsInfo(goodsDetailBeanList.get(0));

                        getGoodsParameter(goodsDetailBeanList.get(0));

                        setBuyButtom(goodsDetailBeanList.get(0).getIsStatus());

                        ELogUtil.elog_error("11111111111111" + goodsDetailBeanList.get(0).getImageUrl());

                        setImage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the loading dialog opened in initData whether parsing worked or not.
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    public void setImage() {

        // Collect type 0 shows icon_lovemall2, the icon getSaveGoods sets after a successful
        // favourite; any other value, including null, shows icon_lovemall1.
        if (goodsDetailBeanList.isEmpty()) {
            return;
        }

        if ("0".equals(goodsDetailBeanList.get(0).getShopCollectType())) {
            act_goods_details_collection.setBackgroundResource(R.drawable.icon_lovemall2);
        } else {
            act_goods_details_collection.setBackgroundResource(R.drawable.icon_lovemall1);
        }
    }

    public void refreshData(String price, String storageNum, String imageUrl) {

        try {
            // Overwrites element 0 with the selected spec's price, stock and image, so the dialog
            // labels and buyGoods see the spec's values afterwards; an empty list throws and the
            // error is only printed.
            goodsDetailBeanList.get(0).setGoodsPrice(price);
            goodsDetailBeanList.get(0).setStorageNum(storageNum);
            goodsDetailBeanList.get(0).setImageUrl(imageUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAllGoodsAttributeChecked() {

        // One checked row is enough: the scan stops at the first checked row, stores its index in
        // myPosition and returns true. With rows [false, true, true] myPosition becomes 1. With no
        // checked row, or an empty list, it toasts and returns false and leaves myPosition
        // unchanged.
        for (int i = 0; i < resultlistBeanList.size(); i++) {
            if (resultlistBeanList.get(i).isChecked()) {
                myPosition = i;
                return true;
            }
        }
        XToastUtils.showShort("请选择规格");
        return false;
    }


    public void setBuyButtom(String type) {

        // Status 0 and 2 hide the add-to-cart view and replace the buy label with an out-of-stock
        // or off-sale message; 1 shows the add-to-cart view and a buy label. Any other value,
        // including null, changes nothing.
        if ("0".equals(type)) {
            mall_shop_cart_account.setVisibility(View.GONE);
            act_goods_details_buy.setText("商品暂时无货");
        } else if ("1".equals(type)) {
            mall_shop_cart_account.setVisibility(View.VISIBLE);
            act_goods_details_buy.setText("立即购买");
        } else if ("2".equals(type)) {
            mall_shop_cart_account.setVisibility(View.GONE);
            act_goods_details_buy.setText("商品已下架");
        }
    }


    public void getGoodsParameter(GoodsDetailBean goodsDetailBean) {

        // Hands the parameter images and the extra images to the two tab fragments created in
        // initView.
        parameterImageFrag.notifyData(goodsDetailBean.getParameterImage());
        moreImageFrag.notifyData(goodsDetailBean.getMoreImage());

    }

    public void getGoodsInfo(GoodsDetailBean goodsDetailBean) {

        // Fills the header from one detail object: store icon, price with a yuan sign,
        // description, stock, sales, store name, followers, and the comment count in brackets, so
        // 12 is shown as (12). The old-price view only gets the strike-through flag here, no text.
        ImageLoader.loadImage(requestManager, act_goods_details_store_icon, "http://203.0.113.10:8888/EStore-app-boss/" + goodsDetailBean.getStoreImage());
        act_goods_details_price_now.setText("￥" + goodsDetailBean.getGoodsPrice());
        // The strike-through flag is added to the paint's flags, keeping the others.
        act_goods_details_price_before.getPaint().setFlags(act_goods_details_price_before.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        act_goods_details_info_tv.setText(goodsDetailBean.getGoodsDescribe());
        act_goods_details_stock_tv.setText(goodsDetailBean.getStorageNum());
        act_goods_details_sail_tv.setText(goodsDetailBean.getSalesSum());
        act_goods_details_store_name.setText(goodsDetailBean.getStoreName());
        act_goods_details_follow.setText(goodsDetailBean.getStoreAttention());
        tv_act_goods_detailsseeallcomment.setText("(" + goodsDetailBean.getCommentCount() + ")");

    }

    /*
    相关商品
     */
//goodsId
    public void getRelevantData() {

        // Fetches related items with a GET that carries no sign. relevantMap is reused, but both
        // keys are rewritten on each call.
        relevantMap.put("sid", "123");
        relevantMap.put("GoodsId", goods_id);

        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(relevantMap));
        relevantUrl = AppConfig.USER_RECVIVE_SHOWMOREGOODS + linkString;

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, relevantUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                ELogUtil.elog_error("数据为：" + s);


                try {

                    Type type = new TypeToken<List<RelevantBean>>() {
                    }.getType();

                    // Refilled in place because relevantRecycleAdapter was built on this same
                    // list.
                    if (relevantBeanList != null) {
                        relevantBeanList.clear();

                        relevantBeanList.addAll(mGson.<Collection<? extends RelevantBean>>fromJson(s, type));
                        relevantRecycleAdapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    /**
     * Each share callback only shows a toast, except cancel, which does nothing.
     */
    final UMShareListener shareListener = new UMShareListener() {




        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

            XToastUtils.showShort("开始分享");

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            XToastUtils.showShort("分享成功");

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            XToastUtils.showShort("分享失败");

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void showShareDialog(){

        // Opens the share panel limited to four targets, sharing a bundled image and a web link
        // with a fixed title and description; shareListener reports the outcome.
        if(StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
            return;
        }

        UMImage image = new UMImage(this, R.drawable.icon_tubia_version);//资源文件

        UMWeb web = new UMWeb("http://www.shop.example");
        web.setTitle("各种好商品等你来");//标题
        web.setDescription("商品很好");//描述
        new ShareAction(GoodsDetailsActivity.this).withText("E号通").withMedia(image).withMedia(web)
            .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(shareListener).open();

    }



    @Override
    @OnClick({R.id.goods_details_goback, R.id.act_goods_details_buy, R.id.act_goods_details_call, R.id.act_goods_details_collection,
            R.id.mall_shop_cart_account,R.id.goods_details_image_share})
    public void onClick(View v) {

        // Each case except going back checks myId before acting and toasts when it is empty.
        switch (v.getId()) {

            case R.id.goods_details_goback:
                finish();

                break;
            case R.id.act_goods_details_buy:

                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                    return;
                }

                // Before getGoodsImgDate has answered the list is empty, so a tap on buy does
                // nothing.
                if (goodsDetailBeanList == null || goodsDetailBeanList.size() <= 0) {
                    return;
                }

                // Status 1 opens MyDialog in buy mode; 0 and 2 only toast the same texts
                // setBuyButtom shows, and any other value does nothing.
                if ("0".equals(goodsDetailBeanList.get(0).getIsStatus())) {
                    XToastUtils.showShort("商品暂时无货");
                    return;
                } else if ("1".equals(goodsDetailBeanList.get(0).getIsStatus())) {
                    MyDialog myDialog = new MyDialog(GoodsDetailsActivity.this, R.style.dialog_addcar_style);
                    myDialog.setType(TYPE_BUY);
                    myDialog.show();
                } else if ("2".equals(goodsDetailBeanList.get(0).getIsStatus())) {
                    XToastUtils.showShort("商品已下架");
                    return;
                } else {
                    return;
                }

                break;
            case R.id.act_goods_details_call:

                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                    return;
                }

                dialogphone();
                break;
            case R.id.act_goods_details_collection:    //收藏

                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                    return;
                }

                // getSaveGoods needs a loaded item, so taps before the details arrive are ignored.
                if (goodsDetailBeanList.isEmpty()) {
                    return;
                }

                getSaveGoods();

                break;
            case R.id.mall_shop_cart_account:    //加入购物车
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                    return;
                }
                // Unlike the buy case, no status is checked here; setBuyButtom hides this view
                // when the status is 0 or 2.
                MyDialog myDialog = new MyDialog(GoodsDetailsActivity.this, R.style.dialog_addcar_style);
                myDialog.setType(TYPE_ADD);
                myDialog.show();

                break;

                case R.id.goods_details_image_share:

                    // The network is checked before the login, so an offline tap reports the
                    // network problem even when the user is logged out.
                    if(!CommonUtil.isNetworkAvailable(this)){
                        XToastUtils.showShort("网络连接异常，请检查网络");
                        return;
                    }

                    if(StringUtils.isEmpty(myId)) {
                        XToastUtils.showShort("请先登录");
                        return;
                    }

                    showShareDialog();

                    break;
        }
    }



    /**
     * Asks for confirmation first. ACTION_DIAL opens the dialer with the number filled in and
     * needs no permission.
     */
    private void dialogphone() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认要拨打客服电话吗？");

        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirm dialog is dismissed before the dialer is opened.
                dialog.dismiss();

                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_DIAL);

                intent.setData(Uri.parse("tel://" + "02700000000"));

                startActivity(intent);


            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    //内部dialog类
    public class MyDialog extends Dialog implements ActGoodsDetailsNatureAddShopcarAdapter.OnChageDataListener {

        /**
         * Bottom-anchored dialog used for both add-to-cart and buy-now: it shows the spec list and
         * a quantity stepper, and its confirm button acts according to type. As an inner class it
         * reads and writes the activity's count, resultlistBeanList and goodsDetailBeanList
         * directly, and it replaces the activity's spec adapter field each time one is built.
         */
        @BindView(R.id.iv_addshopcar_picture)
        ParabolaView iv_addshopcar_picture;
        @BindView(R.id.tv_addshopcar_price)
        TextView tv_addshopcar_price;
        @BindView(R.id.tv_addshopcar_info)
        TextView tv_addshopcar_info;
        @BindView(R.id.tv_addshopcar_kucun_num)
        TextView tv_addshopcar_kucun_num;
        @BindView(R.id.rel_addshopcar)
        RecyclerView rel_addshopcar;
        @BindView(R.id.tv_actgoodsdetails_number)
        TextView tv_actgoodsdetails_number;
        @BindView(R.id.iv_actgoodsdetails_add)
        ImageView iv_actgoodsdetails_add;
        @BindView(R.id.iv_actgoodsdetails_mul)
        ImageView iv_actgoodsdetails_mul;
        @BindView(R.id.btn_addcarsure)
        Button btn_addcarsure;
        @BindView(R.id.boomView)
        BoomView boomView;
        /**
         * TYPE_ADD or TYPE_BUY, set through setType after construction; with neither, the confirm
         * button only checks the spec selection.
         */
        private int type;
        private String now_specialId;
        private ParabolaView.AnimEndInterface animEndInterface;
        /**
         * blast_x and blast_y stay 0 until the posted layout runnable below measures the picture
         * container; dialogClick skips the animation while either one is 0.
         */
        private int blast_x;
        private int blast_y;
        @BindView(R.id.rl_rclgoodsdetailspropert_picture)
        RelativeLayout rl_rclgoodsdetailspropert_picture;

        public MyDialog(Context context) {
            // Theme 0 lets Dialog fall back to its default theme.
            this(context, 0);
        }

        public MyDialog(Context context, int theme) {
            super(context, theme);
            // Each new dialog restarts the shared quantity at 1.
            count = 1;
            setContentView(R.layout.add_shopcar_anim_layout);
            // ButterKnife binding a Dialog finds the views in the dialog's window, so it must come
            // after setContentView.
            ButterKnife.bind(this);
            Window dialogWindow = this.getWindow(); // 得到当前Dialog的Window
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setWindowAnimations(R.style.AnimBottom1);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 属性
            DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            // 70% of the screen height: on a 1920-pixel-tall screen the dialog is 1344 pixels
            // tall, full width and pinned to the bottom.
            lp.height = (int) (d.heightPixels * 0.7); // 高度
            lp.gravity = Gravity.BOTTOM; // 底部显示
            dialogWindow.setAttributes(lp);
            // Built on the activity's spec list, reporting selections back through onChage;
            // storing it in the activity's field lets a later getCommentNature reply refresh this
            // dialog's list.
            actGoodsDetailsNatureAddShopcarAdapter = new ActGoodsDetailsNatureAddShopcarAdapter(resultlistBeanList, this);
            linearLayoutManager3 = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.VERTICAL, false);
            rel_addshopcar.setAdapter(actGoodsDetailsNatureAddShopcarAdapter);
            rel_addshopcar.setLayoutManager(linearLayoutManager3);
            actGoodsDetailsNatureAddShopcarAdapter.notifyDataSetChanged();
            // When the parabola animation ends, its balls are handed to boomView for the burst.
            animEndInterface = new ParabolaView.AnimEndInterface() {
                @Override
                public void onDrawBall(List<LittleBall> balls) {
                    boomView.startAnim(balls);
                }
            };
            iv_addshopcar_picture.setmAnimEndInterface(animEndInterface);

            // post runs after layout, when getLeft, getRight and getTop hold real values; blast_x
            // is half the container's width and blast_y is its top. A container spanning 40 to 680
            // gives blast_x 320.
            rl_rclgoodsdetailspropert_picture.post(new Runnable() {
                @Override
                public void run() {
                    int left = rl_rclgoodsdetailspropert_picture.getLeft();
                    int right = rl_rclgoodsdetailspropert_picture.getRight();

                    blast_x = (right - left) / 2;

                    blast_y = rl_rclgoodsdetailspropert_picture.getTop();
                }
            });

            this.setCanceledOnTouchOutside(true);

            // Failures here, such as an empty detail list, are only printed and leave these labels
            // and the picture unset.
            try {
                tv_addshopcar_price.setText("￥" + goodsDetailBeanList.get(0).getGoodsPrice());
                tv_addshopcar_info.setText(goodsDetailBeanList.get(0).getGoodsDescribe());
                tv_addshopcar_kucun_num.setText(goodsDetailBeanList.get(0).getStorageNum());
                ImageLoader.loadImage(requestManager, iv_addshopcar_picture, "http://203.0.113.10:8888/EStore-app-boss/" + goodsDetailBeanList.get(0).getImageUrl());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @OnClick({R.id.img_ccarcancel, R.id.iv_actgoodsdetails_add, R.id.iv_actgoodsdetails_mul, R.id.btn_addcarsure})
        public void dialogClick(View view) {

            // Plus has no upper limit; minus stops at 1 and toasts instead of going lower. From 3,
            // two taps on minus give 1 and a third tap only toasts.
            switch (view.getId()) {
                case R.id.img_ccarcancel:
                    this.dismiss();
                    break;

                case R.id.iv_actgoodsdetails_add:
                    count++;
                    tv_actgoodsdetails_number.setText(String.valueOf(count));
                    break;

                case R.id.iv_actgoodsdetails_mul:
                    if (count <= 1) {
                        XToastUtils.showShort("不能再减少了哦");
                        return;
                    } else {
                        count--;
                    }
                    tv_actgoodsdetails_number.setText(String.valueOf(count));
                    break;

                case R.id.btn_addcarsure:

                    // A spec must be chosen first; this check also sets myPosition, which addGoods
                    // reads.
                    if (!isAllGoodsAttributeChecked()) {
                        return;
                    }

                    if (type == TYPE_ADD) {


                        Log.d("blast_x", blast_x + "   " + blast_y);

                        // The fly-in animation runs only once the layout runnable has set both
                        // coordinates; the cart request is sent either way.
                        if (blast_x != 0 && blast_y != 0) {
                            iv_addshopcar_picture.startAnim(blast_x, blast_y);
                        }

                        addGoods();
                    } else if (type == TYPE_BUY) {
                        //立即购买操作
                        now_specialId =  initAttribute();
                        // initAttribute returns the same first checked row that
                        // isAllGoodsAttributeChecked just found, so the specialId matches
                        // myPosition.
                        buyGoodsNew(count, now_specialId);
                    }

                // The confirm case has no break of its own and continues into default, which only
                // breaks.
                default:
                    break;
            }

        }

        public String initAttribute() {

            // Returns the specialId of the first checked spec row, or an empty string when none is
            // checked or the list is empty.
            for (int i = 0; i < resultlistBeanList.size(); i++) {
                if (resultlistBeanList.get(i).isChecked()) {
                    return resultlistBeanList.get(i).getSpecialId();
                }
            }


            return "";
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void onChage(String price, String storageNum, String imageUrl, String specialId) {

            // Called by the spec adapter when a row is picked: element 0 takes the row's price,
            // stock and image, and the dialog's labels and picture are redrawn from it.
            // now_specialId keeps the row's id, and dialogClick recomputes it from the checked
            // rows before buying.
            refreshData(price, storageNum, imageUrl);


            try {
                now_specialId = specialId;

                tv_addshopcar_price.setText("￥" + goodsDetailBeanList.get(0).getGoodsPrice());
                tv_addshopcar_info.setText(goodsDetailBeanList.get(0).getGoodsDescribe());
                tv_addshopcar_kucun_num.setText(goodsDetailBeanList.get(0).getStorageNum());
                ImageLoader.loadImage(requestManager, iv_addshopcar_picture, "http://203.0.113.10:8888/EStore-app-boss/" + goodsDetailBeanList.get(0).getImageUrl());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    public void turnToFrag() {

        // Shows fragList[mFragIndex] inside the parameter frame: the current fragment is hidden,
        // and the target is shown if already added or added otherwise, so each fragment is added
        // once and keeps its views across tab switches. commitAllowingStateLoss lets the switch
        // commit even after the activity state is saved, in which case the change may be lost on
        // restore.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment targetFrag = fragList.get(mFragIndex);
        if (mCurrentFrag != null) {
            fragmentTransaction.hide(mCurrentFrag);
        }
        if (targetFrag.isAdded()) {
            fragmentTransaction.show(targetFrag);
        } else {
            fragmentTransaction.add(R.id.act_goods_details_parameterImage_fl, targetFrag);
        }
        fragmentTransaction.commitAllowingStateLoss();
        mCurrentFrag = targetFrag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to UMShareAPI so that a share started from
        // showShareDialog can finish and report through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
