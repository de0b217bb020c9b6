/*
 * Shows one product's detail page and lets the user collect it, share it, call, add it to the cart
 * or buy it. initView creates the lists, adapters and two detail fragments. initData then reads
 * the goods id from the Intent and the user id from preferences, and fires four independent HTTP
 * requests whose callbacks fill the image pager, the price and store fields, the related goods,
 * the comments and the spec list. Element 0 of goodsDetailBeanList is the shared product record,
 * which later clicks, the MyDialog bottom sheet and spec changes read and overwrite. MyDialog
 * shares count, resultlistBeanList and myPosition with the activity, so a spec choice feeds
 * addGoods and buyGoodsNew.
 */
package com.Symevia.newmall.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.ActGoodsDetailsCommentAdapter;
import com.Symevia.newmall.adapter.ActGoodsDetailsNatureAddShopcarAdapter;
import com.Symevia.newmall.adapter.GoodsVpAdapter;
import com.Symevia.newmall.adapter.RelevantRecycleAdapter;
import com.Symevia.newmall.bean.ActGoodsDetailsNatureBean;
import com.Symevia.newmall.bean.AddGoodsBean;
import com.Symevia.newmall.bean.CartBean;
import com.Symevia.newmall.bean.CollectGoodsResultBean;
import com.Symevia.newmall.bean.CommentListBean;
import com.Symevia.newmall.bean.GoodsDetailBean;
import com.Symevia.newmall.bean.RelevantBean;
import com.Symevia.newmall.confirmOrder.NewConfirmListBean;
import com.Symevia.newmall.confirmOrder.NewConfirmOrderActivity;
import com.Symevia.newmall.frag.goodsdetail.MoreImageFrag;
import com.Symevia.newmall.frag.goodsdetail.ParameterImageFrag;
import com.Symevia.newmall.widget.CustomDialog;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newmall.widget.blast.BoomView;
import com.Symevia.newmall.widget.blast.LittleBall;
import com.Symevia.newmall.widget.blast.ParabolaView;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.DensityUtils;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsActivity extends NewBaseAct {
    @BindView(R.id.goods_details_goback)
    ImageView goods_details_goback;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.goods_details_image_share)
    ImageView goods_details_image_share;
    @BindView(R.id.act_goods_details_follow)
    TextView act_goods_details_follow;
    /**
     * 顶部图片
     */
    @BindView(R.id.act_goods_details_vp)
    ViewPager act_goods_details_vp;
    /**
     * 点
     */
    @BindView(R.id.act_goods_details_dot_ll)
    LinearLayout act_goods_details_dot_ll;
    /**
     * 店的图像
     */
    @BindView(R.id.act_goods_details_store_icon)
    ImageView act_goods_details_store_icon;
    /**
     * 店名
     */
    @BindView(R.id.act_goods_details_store_name)
    TextView act_goods_details_store_name;
    /**
     * 现价
     */
    @BindView(R.id.act_goods_details_price_now)
    TextView act_goods_details_price_now;

    /**
     * getGoodsInfo draws this old price struck through.
     */
    @BindView(R.id.act_goods_details_price_before)
    TextView act_goods_details_price_before;
    /**
     * 商品信息
     */
    @BindView(R.id.act_goods_details_info_tv)
    TextView act_goods_details_info_tv;

    //库存数量
    @BindView(R.id.act_goods_details_stock_tv)
    TextView act_goods_details_stock_tv;
    //销售数量
    @BindView(R.id.act_goods_details_sail_tv)
    TextView act_goods_details_sail_tv;
    /**
     * 收藏
     */
    @BindView(R.id.act_goods_details_collection)
    ImageView act_goods_details_collection;
    /**
     * 打电话
     */
    @BindView(R.id.act_goods_details_call)
    ImageView act_goods_details_call;
    /**
     * 购物车
     */
    @BindView(R.id.mall_shop_cart_account)
    TextView mall_shop_cart_account;
    /**
     * 立即购买
     */
    @BindView(R.id.act_goods_details_buy)
    TextView act_goods_details_buy;
    /**
     * 宝贝详情和规格参数radiobutton
     */
    @BindView(R.id.act_goods_details_parameterImage_rb_1)
    RadioButton act_goods_details_parameterImage_rb_1;
    @BindView(R.id.act_goods_details_parameterImage_rb_2)
    RadioButton act_goods_details_parameterImage_rb_2;
    /**
     * 切换frag
     */
    @BindView(R.id.act_goods_details_parameterImage_rg)
    RadioGroup act_goods_details_parameterImage_rg;
    /**
     * frag碎片
     */
    @BindView(R.id.act_goods_details_parameterImage_fl)
    FrameLayout act_goods_details_parameterImage_fl;
    /**
     * 相关产品列表
     */
    @BindView(R.id.act_goods_details_relevant_recycle)
    RecyclerView act_goods_details_relevant_recycle;
    /**
     * 有关评论列表
     */
    @BindView(R.id.act_goods_details_comment_recycler)
    RecyclerView act_goods_details_comment_recycler;
    /**
     * This id comes from the photo picker library's R class, so the layout must use that library's
     * scrollView id for this binding to resolve.
     */
    @BindView(me.iwf.photopicker.R.id.scrollView)
    ScrollView scrollView;

    /**
     * getGoodsInfo sets the total comment count here, in parentheses.
     */
    @BindView(R.id.tv_act_goods_detailsseeallcomment)
    TextView tv_act_goods_detailsseeallcomment;
    /**
     * frag的集合
     */
    private List<Fragment> fragList;
    /**
     * 上一次显示的fragment
     */
    private Fragment mCurrentFrag;
    /**
     * frag的序号，点击的第几个frag，规格参数还是宝贝详情
     */
    private int mFragIndex;

    /**
     * Kept as fields so that getGoodsParameter can push data into them after the product response
     * arrives. They are also the two entries of fragList: index 0 and index 1.
     */
    private ParameterImageFrag parameterImageFrag;
    private MoreImageFrag moreImageFrag;
    private RelevantRecycleAdapter relevantRecycleAdapter;
    /**
     * Each MyDialog constructor reassigns this field. It stays null until the first dialog opens,
     * and getCommentNature notifies only the adapter created last.
     */
    private ActGoodsDetailsNatureAddShopcarAdapter actGoodsDetailsNatureAddShopcarAdapter;
    private GoodsVpAdapter goodsVpAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager1;
    /**
     * Created afresh by each dialog for its spec list.
     */
    private LinearLayoutManager linearLayoutManager3;
    /**
     * These lists are handed to adapters in initView. Responses clear and refill them in place
     * rather than replacing them, so each adapter keeps seeing the same list object.
     */
    private List<RelevantBean> relevantBeanList;
    private ActGoodsDetailsNatureBean actGoodsDetailsNatureBean;
    private List<CommentListBean> actGoodsDetailsBeenlist;
    /**
     * Map基数
     */
    private Map<String, String> baseMap;
    /**
     * 轮播小图的list
     */
    private List<ImageView> imgList;
    /**
     * 顶部图像vp
     */
    private String vpImgUrl;
    /**
     * vpImgMap and relevantMap are never cleared. Each call writes the same keys again, so a
     * repeat request sends the same parameters.
     */
    private Map<String, String> vpImgMap;
    private Map<String, String> relevantMap;
    /**
     * 轮播的单张图片
     */
    private ImageView iv_1;
    /**
     * Spec entries from getCommentNature. MyDialog's adapter shows them, and their checked flags
     * decide which specialId is sent.
     */
    private List<ActGoodsDetailsNatureBean.ResultlistBean> resultlistBeanList;
    /**
     * Only element 0 is used. It is the product record read by the page, the dialogs and both buy
     * paths, and refreshData overwrites its price, stock and image.
     */
    private List<GoodsDetailBean> goodsDetailBeanList;
    private List<CartBean> cartBeanList;

    private NewConfirmListBean newConfirmListBean;
    private Intent baseIntent;
    /**
     * Reused across addGoods calls; every key is written again on each call.
     */
    private Map<String, String> addGoodsMap;
    private CollectGoodsResultBean collectGoodsResultBean;
    private AddGoodsBean addGoodsBean;

    private Map<String, String> collectgoodsmap;

    /**
     * Read from the Intent extra in initData. The requests start only when it is non-empty.
     */
    private String goods_id;
    /**
     * User id from the savelogin preferences, null when absent. Collect, share, add to cart and
     * buy each check it first and show a login toast when it is empty.
     */
    private String myId;
    // 数量
    private int count = 1;
    private Dialog dialog;
    private final static String TAG = "GoodsDetailsActivity";
    private Gson mGson = new Gson();
    /**
     * Glide is tied to the application context, so its image loads do not follow this activity's
     * lifecycle.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * Index in resultlistBeanList of the first checked spec. isAllGoodsAttributeChecked writes it
     * and addGoods reads it.
     */
    private int myPosition;

    private ActGoodsDetailsCommentAdapter actGoodsDetailsCommentAdapter;

    @Override
    protected int setLayout() {
        // The page layout, which holds every @BindView id above. The dialog ids are separate,
        // because MyDialog sets its own layout.
        return R.layout.act_goods_details;
    }
    /**
     * Must run before initData: it creates the lists, maps and adapters that the request callbacks
     * fill and that initData touches, and it shows fragment 0.
     */
    @Override
    public void initView() {
        /**
         * 存储用的
         */
        baseMap = new HashMap<>();
        imgList = new ArrayList<>();
        relevantBeanList = new ArrayList<>();
        resultlistBeanList = new ArrayList<>();
        actGoodsDetailsBeenlist = new ArrayList<>();
        addGoodsMap = new HashMap<>();
        vpImgMap = new HashMap<>();
        /**
         * 数据
         */
        goodsDetailBeanList = new ArrayList<>();
        cartBeanList = new ArrayList<>();
        baseIntent = new Intent();
        collectgoodsmap = new HashMap<>();
        /**
         * 详情
         */
        fragList = new ArrayList<>();
        // Starts on the first fragment. turnToFrag below adds it to the frame, so the detail area
        // is filled before any radio button is checked.
        mFragIndex = 0;
        parameterImageFrag = new ParameterImageFrag();
        moreImageFrag = new MoreImageFrag();
        fragList.add(parameterImageFrag);
        fragList.add(moreImageFrag);
        turnToFrag();
        /***
         * 顶部图像适配器
         */
        goodsVpAdapter = new GoodsVpAdapter(imgList);
        // The pager adapter holds imgList itself, so initVpImg only has to append views and notify
        // the adapter.
        act_goods_details_vp.setAdapter(goodsVpAdapter);
        relevantMap = new HashMap<>();
        /**
         * 相关
         */
        relevantRecycleAdapter = new RelevantRecycleAdapter(this, relevantBeanList);
        // Horizontal strip of related goods.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.HORIZONTAL, false);
        act_goods_details_relevant_recycle.setAdapter(relevantRecycleAdapter);
        act_goods_details_relevant_recycle.setLayoutManager(linearLayoutManager);
        /**********************评论列表的适配器*****************************************/
        actGoodsDetailsCommentAdapter = new ActGoodsDetailsCommentAdapter(this, actGoodsDetailsBeenlist);
        // Vertical scrolling is turned off so the comment list does not scroll on its own inside
        // the page's ScrollView; the outer view scrolls instead.
        linearLayoutManager1 = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        act_goods_details_comment_recycler.setAdapter(actGoodsDetailsCommentAdapter);
        act_goods_details_comment_recycler.setLayoutManager(linearLayoutManager1);

        /**
         * 监听事件
         */
        act_goods_details_parameterImage_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a fragment index. Any other id keeps the previous
                // index, and turnToFrag still runs.
                switch (checkedId){
                    case  R.id.act_goods_details_parameterImage_rb_1:
                        mFragIndex = 0;
                        break;
                    case  R.id.act_goods_details_parameterImage_rb_2:
                        mFragIndex = 1;
                        break;
                }
                turnToFrag();
            }
        });

    }


    @Override
    public void initData() {
        /**
         * 获取intent来的数据
         */
        Intent intent = getIntent();
        // Without this extra, goods_id is null, no request is made and the page stays empty.
        goods_id = intent.getStringExtra("MAINMALLRECYCLE_GOODS_ID");
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        // When offline, the content is hidden and the LoadingTip shows its error state with a
        // reload hook. All of the loading work waits for that hook.
        if (networkAvailable==false) {
            scrollView.setVisibility(View.GONE);
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Checks the network again at tap time. If it is back, this runs the same
                    // startup sequence as the online branch and then shows the content.
                    boolean netWorkAvailable = CommonUtil.isNetworkAvailable(GoodsDetailsActivity.this);
                    if (netWorkAvailable) {
                        if (intent != null && !StringUtils.isEmpty(goods_id)) {
                            actGoodsDetailsCommentAdapter.setGoodsId(goods_id);
                            SharedPreferences sp = getSharedPreferences("savelogin", 0);
                            myId = sp.getString("Id", null);
                            LoadingDialog.showDialogForLoading(GoodsDetailsActivity.this);
                            getGoodsImgDate();
                            getRelevantData();
                            getCommentNature();
                            getCommentDatas();
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }else{
            // The four requests run independently and may answer in any order. Only the product
            // request closes the loading dialog shown here.
            if (intent != null && !StringUtils.isEmpty(goods_id)) {
                Log.d("detail_debug",goods_id);
                actGoodsDetailsCommentAdapter.setGoodsId(goods_id);
                SharedPreferences sp = getSharedPreferences("savelogin", 0);
                myId = sp.getString("Id", null);
                LoadingDialog.showDialogForLoading(GoodsDetailsActivity.this);
                getGoodsImgDate();
                getRelevantData();
                getCommentNature();
                getCommentDatas();
            }
        }
    }

    /**
     * 获取商品评论（第一页，三条）
     */
    private void getCommentDatas() {
        // baseMap is shared with getCommentNature and buyGoodsNew. Clearing it first, and building
        // the URL before this method returns, keeps one request's keys out of another's URL.
        baseMap.clear();
        baseMap.put("sid", "123");
        baseMap.put("GoodsId", goods_id);
        baseMap.put("pageNum", "1");
        // Asks for the first page of three comments.
        baseMap.put("pageSize", "3");
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
        // The signature is computed over the same linkString that is sent, and is appended as a
        // separate sign parameter.
        String url = AppConfig.USER_RECVIVE_GETALLGOODSCOMMENT + linkString + "&sign=" + GetSign.get(linkString);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CommentListBean>>() {
                    }.getType();
                    if (actGoodsDetailsBeenlist != null) {
                        // clear runs before parsing, so a response that does not parse as a
                        // comment array leaves the list empty.
                        actGoodsDetailsBeenlist.clear();
                        actGoodsDetailsBeenlist.addAll(mGson.fromJson(response, type));
                        actGoodsDetailsCommentAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Fetches the product record. The response is a JSON array, and its first element drives the
     * header, the fragments, the buttons and the collect icon.
     */
    public void getGoodsImgDate() {
        vpImgMap.put("sid", "123");
        vpImgMap.put("GoodsId", goods_id);
        // myId is null for a user who is not logged in, and it is put into the map as it is.
        vpImgMap.put("UserId", myId);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(vpImgMap));
        String vpImgUrl = AppConfig.USER_RECVIVE_SHOWSHOPS + linkString + "&sign=" + GetSign.get(linkString);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, vpImgUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<GoodsDetailBean>>() {
                    }.getType();
                    if (goodsDetailBeanList != null) {
                        goodsDetailBeanList.clear();
                        goodsDetailBeanList.addAll(mGson.fromJson(response, type));
                        // Every step reads element 0. An empty array makes get(0) throw, the catch
                        // swallows it and the page stays blank, while the finally block still
                        // closes the loading dialog.
                        initVpImg(goodsDetailBeanList.get(0));
                        getGoodsInfo(goodsDetailBeanList.get(0));
                        getGoodsParameter(goodsDetailBeanList.get(0));
                        // The status decides which bottom buttons show before the user can tap
                        // them.
                        setBuyButtom(goodsDetailBeanList.get(0).getIsStatus());
                        System.out.println("11111111111111"+goodsDetailBeanList.get(0).getImageUrl());
                        setImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }
        );
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * ShopCollectType "0" shows icon_lovemall2, the same icon getSaveGoods sets after a type 1
     * result. Any other value shows icon_lovemall1, and an empty list changes nothing.
     */
    public void setImage() {
        if (!goodsDetailBeanList.isEmpty()) {
            if("0".equals(goodsDetailBeanList.get(0).getShopCollectType())){
                act_goods_details_collection.setBackgroundResource(R.drawable.icon_lovemall2);
            }else{
                act_goods_details_collection.setBackgroundResource(R.drawable.icon_lovemall1);
            }
        }
    }

    /**
     * Builds one full-size ImageView per image path and a matching dot in the indicator row, in
     * the same loop, so dot i pairs with page i. With three paths, three pages and three dots are
     * added and dot 0 is highlighted. An empty list adds nothing, so getChildAt(0) is only reached
     * when a dot exists.
     */
    public void initVpImg(GoodsDetailBean img) {
        if (img.getShopImage().size() > 0) {
            LinearLayout.LayoutParams dotParams_iv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 6 dp margin on every side of each dot, converted to pixels for this screen.
            dotParams.setMargins(DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 6),
                    DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 6));
            for (int i = 0; i < img.getShopImage().size(); i++) {
                // iv_1 is overwritten on each pass; only imgList keeps every image view.
                iv_1 = new ImageView(this);
                iv_1.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv_1.setLayoutParams(dotParams_iv);
                // Image paths in the response are relative and are joined onto a fixed server
                // prefix.
                ImageLoader.loadImage(requestManager, iv_1, "http://203.0.113.10:8888/EStore-app-boss/" + img.getShopImage().get(i));
                imgList.add(iv_1);
                ImageView iv_2 = new ImageView(this);
                iv_2.setLayoutParams(dotParams);
                iv_2.setBackgroundResource(R.drawable.icon_rotation1);
                act_goods_details_dot_ll.addView(iv_2);
            }
            act_goods_details_dot_ll.getChildAt(0).setBackgroundResource(R.drawable.icon_rotation);
            goodsVpAdapter.notifyDataSetChanged();
        }
    }

    public void getGoodsInfo(GoodsDetailBean goodsDetailBean) {
        ImageLoader.loadImage(requestManager, act_goods_details_store_icon, "http://203.0.113.10:8888/EStore-app-boss/" + goodsDetailBean.getStoreImage());
        act_goods_details_price_now.setText("￥" + goodsDetailBean.getGoodsPrice());
        act_goods_details_price_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        act_goods_details_info_tv.setText(goodsDetailBean.getGoodsDescribe());
        act_goods_details_stock_tv.setText(goodsDetailBean.getStorageNum());      // 库存
        act_goods_details_sail_tv.setText(goodsDetailBean.getSalesSum());         // 销售数量
        act_goods_details_store_name.setText(goodsDetailBean.getStoreName());
        act_goods_details_follow.setText(goodsDetailBean.getStoreAttention());
        // The count is wrapped in parentheses, so 12 is shown as "(12)".
        tv_act_goods_detailsseeallcomment.setText("("+goodsDetailBean.getCommentCount()+")");
    }

    /**
     * Forwards the parameter images to fragment 0 and the extra images to fragment 1.
     */
    public void getGoodsParameter(GoodsDetailBean goodsDetailBean) {
        parameterImageFrag.notifyData(goodsDetailBean.getParameterImage());
        moreImageFrag.notifyData(goodsDetailBean.getMoreImage());
    }

    /**
     * Fetches related goods. The response array replaces the contents of relevantBeanList and the
     * strip is redrawn.
     */
    public void getRelevantData() {
        relevantMap.put("sid", "123");
        relevantMap.put("GoodsId", goods_id);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(relevantMap));
        // The URL goes into the vpImgUrl field rather than a local variable.
        vpImgUrl = AppConfig.USER_RECVIVE_SHOWMOREGOODS + linkString;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, vpImgUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<RelevantBean>>() {
                    }.getType();
                    if (relevantBeanList != null) {
                        relevantBeanList.clear();
                        relevantBeanList.addAll(mGson.fromJson(response, type));
                        relevantRecycleAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }
        );
        hbBolly.addToRequestQueue(sq);
    }

    @Override
    public void initEvent() {
        act_goods_details_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot at position and resets all the others. With three dots and
                // page 2 selected, dot 2 gets icon_rotation and dots 0 and 1 get icon_rotation1.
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
    @Override
    @OnClick({R.id.goods_details_goback, R.id.goods_details_image_share, R.id.act_goods_details_call, R.id.act_goods_details_collection, R.id.act_goods_details_buy, R.id.mall_shop_cart_account})
    public void onClick(View view) {
        // One handler for all the page buttons, bound through @OnClick and switched on the view
        // id.
        switch (view.getId()) {
            case R.id.goods_details_goback:
                finish();
                break;
            case R.id.goods_details_image_share:
                // Sharing checks the network first; the break leaves the switch without opening
                // the share panel.
                boolean netWorkAvailable = CommonUtil.isNetworkAvailable(this);
                if (netWorkAvailable == false) {
                    XToastUtils.showShort("网络连接异常，请检查网络");
                    break;
                }
                //分享
                showShareDialog();
                break;
            case R.id.act_goods_details_call:
                // 拨打电话
                dialogphone();
                break;
            case R.id.act_goods_details_collection:
                // Collecting needs the product record. Until the product response arrives, the tap
                // is ignored.
                if (!goodsDetailBeanList.isEmpty()) {
                    getSaveGoods();
                }
                break;
            case R.id.act_goods_details_buy:
                // Buying depends on the status string: "0" means out of stock, "1" opens the
                // dialog in buy mode and "2" means removed from sale. Any other status, or a
                // record that is not loaded yet, does nothing.
                if (goodsDetailBeanList != null && goodsDetailBeanList.size() > 0) {
                    if ("0".equals(goodsDetailBeanList.get(0).getIsStatus())) {
                        XToastUtils.showShort("商品暂时无货");
                    } else if ("1".equals(goodsDetailBeanList.get(0).getIsStatus())) {
                        MyDialog dialog2 = new MyDialog(GoodsDetailsActivity.this, R.style.dialog_addcar_style);
                        dialog2.setType(TYPE_BUY);
                        dialog2.show();
                    } else if ("2".equals(goodsDetailBeanList.get(0).getIsStatus())) {
                        XToastUtils.showShort("商品已下架");
                    }
                }

                break;
            case R.id.mall_shop_cart_account:
                // setBuyButtom shows the cart button only for status "1". It opens the same dialog
                // in add mode.
                MyDialog dialog1 = new MyDialog(GoodsDetailsActivity.this, R.style.dialog_addcar_style);
                dialog1.setType(TYPE_ADD);
                dialog1.show();
                break;
        }
    }

    /**
     * Asks for confirmation and then starts ACTION_CALL, which places the call directly and needs
     * the CALL_PHONE permission.
     */
    private void dialogphone() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认要拨打客服电话吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel://02700000000"));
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

    /**
     * Shows the cart button only for status "1" and labels the buy button for each of the three
     * known statuses. An unknown status leaves both views as they were.
     */
    public void setBuyButtom(String isStatus) {
        if ("0".equals(isStatus)) {
            mall_shop_cart_account.setVisibility(View.GONE);
            act_goods_details_buy.setText("商品暂时无货");
        } else if ("1".equals(isStatus)) {
            mall_shop_cart_account.setVisibility(View.VISIBLE);
            act_goods_details_buy.setText("立即购买");
        } else if ("2".equals(isStatus)) {
            mall_shop_cart_account.setVisibility(View.GONE);
            act_goods_details_buy.setText("商品已下架");
        }
    }
    /**
     * Toggles the collected state on the server. The response type tells which way it went, so the
     * icon follows the server's answer rather than the current icon.
     */
    private void getSaveGoods() {
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        }
        //拿来数据准备提交
        collectgoodsmap.put("sid", "123");//userId，goodsId
        collectgoodsmap.put("userId", myId);
        collectgoodsmap.put("goodsId", goods_id);
        String collectgoodslinkString = AlipayCore.createLinkString(collectgoodsmap);
        String collectGoodsUrl = AppConfig.USER_COLLECTGOODS + collectgoodslinkString;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, collectGoodsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("提交地址给后台" + response);
                try {
                    collectGoodsResultBean = mGson.fromJson(response, CollectGoodsResultBean.class);
                    // Type 0 means failure, 1 now collected and 2 now not collected; any other
                    // value shows a generic error toast. An empty response parses to null, and the
                    // getType call then throws and is swallowed.
                    if (collectGoodsResultBean.getType() == 0) {
                        XToastUtils.showLong("操作失败");
                    } else if (collectGoodsResultBean.getType() == 1) {
                        act_goods_details_collection.setBackgroundResource(R.drawable.icon_lovemall2);
                        XToastUtils.showLong("收藏成功");
                    } else if (collectGoodsResultBean.getType() == 2) {
                        act_goods_details_collection.setBackgroundResource(R.drawable.icon_lovemall1);
                        XToastUtils.showLong("取消收藏成功");
                    } else {
                        XToastUtils.showLong("异常");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }
        );
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * 友盟分享
     */
    private void showShareDialog() {
        // Needs login. It builds a web link card with a local drawable as its thumbnail, offers
        // the four listed platforms and reports the outcome to umShareListener.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else {
            UMImage image = new UMImage(this, R.drawable.icon_tubia_version);//本地文件
            UMWeb web = new UMWeb("http://www.mall.example");
            web.setTitle("各种好商品等你来");//标题
            web.setDescription("商品很好");//描述
            new ShareAction(this)
                    .withText("E大夫在线")//分享的文字
                    .withMedia(image)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .open();
        }

    }

    /**
     * Shows a toast when a share starts, succeeds or fails; a cancelled share is silent.
     */
    final UMShareListener umShareListener = new UMShareListener() {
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the share SDK can complete shares that went through another app
        // and report them to its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Mode passed to MyDialog.setType: TYPE_ADD adds to the cart and TYPE_BUY goes straight to
     * order confirmation.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_BUY = 2;

    /**
     * Bottom-sheet dialog for choosing a spec and a quantity. As an inner class it reads and
     * writes the activity's count, resultlistBeanList, goodsDetailBeanList and myPosition
     * directly. It implements the spec adapter's change callback, so picking a spec refreshes the
     * price, stock and image.
     */
    public class MyDialog extends Dialog implements ActGoodsDetailsNatureAddShopcarAdapter.OnChageDataListener {
        @BindView(R.id.boomView)
        BoomView boomView;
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
        @BindView(R.id.rl_rclgoodsdetailspropert_picture)
        RelativeLayout rl_rclgoodsdetailspropert_picture;
        /**
         * TYPE_ADD or TYPE_BUY. It stays 0 until setType is called, and then the confirm button
         * does nothing beyond the spec check.
         */
        private int type;
        /**
         * Target point of the burst animation, measured after layout. Both values stay 0 until the
         * posted runnable runs.
         */
        private int blast_x;
        private int blast_y;
        /**
         * specialId of the chosen spec, set by onChage or by initAttribute.
         */
        private String now_specialId;
        private ParabolaView.AnimEndInterface animEndInterface;

        public MyDialog(Context context) {
            // Theme 0 makes Dialog use its default theme.
            this(context, 0);
        }

        public MyDialog(Context context, int themeResId) {
            super(context, themeResId);
            // count belongs to the activity and is shared by all dialogs, so each new dialog
            // starts it again at 1.
            count = 1;
            setContentView(R.layout.add_shopcar_anim_layout);
            // Binding must come after setContentView, because the required views are looked up in
            // the dialog's window; done earlier, the lookups throw.
            ButterKnife.bind(MyDialog.this);
            //获取Dialog所在的窗体
            Window dialogWindow = getWindow();
            // With no decor padding, the MATCH_PARENT width reaches both screen edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setWindowAnimations(R.style.AnimBottom1);
            //设置Dialog从窗体底部弹出
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //获取屏幕的高宽
            DisplayMetrics dm = getResources().getDisplayMetrics();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度填满
            // 70% of the screen height, truncated: 1920 px gives 1344 px.
            lp.height = (int) (dm.heightPixels * 0.7);   //高度设置
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            // The adapter shares resultlistBeanList, so spec data that arrives later shows once
            // getCommentNature notifies this adapter. The dialog itself is passed as the change
            // listener.
            actGoodsDetailsNatureAddShopcarAdapter = new ActGoodsDetailsNatureAddShopcarAdapter(resultlistBeanList, MyDialog.this);
            linearLayoutManager3 = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.VERTICAL, false);
            rel_addshopcar.setAdapter(actGoodsDetailsNatureAddShopcarAdapter);
            rel_addshopcar.setLayoutManager(linearLayoutManager3);
            actGoodsDetailsNatureAddShopcarAdapter.notifyDataSetChanged();
            // When the picture's parabola animation ends, it hands its balls to boomView, which
            // plays the burst.
            animEndInterface = new ParabolaView.AnimEndInterface() {
                @Override
                public void onDrawBall(List<LittleBall> littleBalls) {
                    boomView.startAnim(littleBalls);
                }
            };
            iv_addshopcar_picture.setmAnimEndInterface(animEndInterface);
            // 获取图片区域的坐标，作为爆炸动画的位置
            rl_rclgoodsdetailspropert_picture.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after layout, when the bounds are real. x is half the container's own
                    // width, not its position: left 40 and right 440 give 200. y is its top within
                    // its parent.
                    blast_x = (rl_rclgoodsdetailspropert_picture.getRight() - rl_rclgoodsdetailspropert_picture.getLeft()) / 2;
                    blast_y = rl_rclgoodsdetailspropert_picture.getTop();
                }
            });
            setCanceledOnTouchOutside(true);


            // Filled from the product record. Before the product response arrives, get(0) throws
            // and the catch leaves the fields at their layout defaults.
            try {
                tv_addshopcar_price.setText("￥" + goodsDetailBeanList.get(0).getGoodsPrice());
                tv_addshopcar_info.setText(goodsDetailBeanList.get(0).getGoodsDescribe());
                tv_addshopcar_kucun_num.setText(goodsDetailBeanList.get(0).getStorageNum());
                ImageLoader.loadImage(requestManager, iv_addshopcar_picture, "http://203.0.113.10:8888/EStore-app-boss/" + goodsDetailBeanList.get(0).getImageUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @OnClick({R.id.img_ccarcancel, R.id.iv_actgoodsdetails_mul, R.id.iv_actgoodsdetails_add, R.id.btn_addcarsure})
        public void dialogClick(View view) {
            switch (view.getId()) {
                case R.id.img_ccarcancel:
                    MyDialog.this.dismiss();
                    break;
                case R.id.iv_actgoodsdetails_mul:
                    // The quantity never drops below 1.
                    if (count > 1) {
                        --count;
                        tv_actgoodsdetails_number.setText(String.valueOf(count));

                    } else {
                        XToastUtils.showShort("不能再减少了哦");
                    }
                    break;
                case R.id.iv_actgoodsdetails_add:
                    ++count;
                    tv_actgoodsdetails_number.setText(String.valueOf(count));
                    break;
                case R.id.btn_addcarsure:
                    // Nothing proceeds until a spec is checked. The check also stores that spec's
                    // index in myPosition for addGoods.
                    if (isAllGoodsAttributeChecked()) {
                        if (type == TYPE_ADD) {
                            Log.d("blast_x", blast_x + "   " + blast_y);
                            // 坐标未取到时不播放动画
                            if (blast_x != 0 && blast_y != 0) {
                                iv_addshopcar_picture.startAnim(blast_x, blast_y);
                            }
                            // The request is sent whether or not the animation played.
                            addGoods();
                        } else if (type == TYPE_BUY) {
                            // In buy mode the spec id is read again from the checked flags,
                            // replacing any value stored by onChage.
                            now_specialId = initAttribute();
                            buyGoodsNew(count, now_specialId);
                        }
                    }
                    break;
            }
        }

        /**
         * Called by the activity right after construction and before show, so the mode is set
         * before the confirm button can be tapped.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * The spec adapter calls this with the chosen spec's price, stock, image and id.
         * refreshData writes these into the shared product record and the dialog then reads them
         * back, so the new values also stay for later dialogs and for buyGoods.
         */
        @Override
        public void onChage(String myPrice, String myNum, String pic, String id) {
            refreshData(myPrice, myNum, pic);
            try {
                now_specialId = id;
                tv_addshopcar_price.setText("￥" + goodsDetailBeanList.get(0).getGoodsPrice());
                tv_addshopcar_info.setText(goodsDetailBeanList.get(0).getGoodsDescribe());
                tv_addshopcar_kucun_num.setText(goodsDetailBeanList.get(0).getStorageNum());
                ImageLoader.loadImage(requestManager, iv_addshopcar_picture, "http://203.0.113.10:8888/EStore-app-boss/" + goodsDetailBeanList.get(0).getImageUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the specialId of the first checked spec, or an empty string when none is
         * checked.
         */
        public String initAttribute() {
            String id = "";
            for (int i = 0; i < resultlistBeanList.size(); i++) {
                if (resultlistBeanList.get(i).isChecked()) {
                    id =resultlistBeanList.get(i).getSpecialId();
                    break;
                }
            }
            return id;
        }

    }
    /**
     * 加入购物车
     */
    public void addGoods() {
        // Needs login and a goods id. The spec comes from resultlistBeanList at myPosition, so
        // isAllGoodsAttributeChecked must have run first. The quantity is the shared count.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else if (StringUtils.isEmpty(goods_id)) {
            XToastUtils.showShort("加入购物车失败");
        } else {
            addGoodsMap.put("sid", "123");
            addGoodsMap.put("goodsId", goods_id);
            addGoodsMap.put("userId", myId);
            addGoodsMap.put("specialId", resultlistBeanList.get(myPosition).getSpecialId());
            addGoodsMap.put("number", String.valueOf(count));
            // type is sent as "1" on every call from this page.
            addGoodsMap.put("type", "1");
            String addGoodsLinkString = AlipayCore.createLinkString(AlipayCore.paraFilter(addGoodsMap));


            String addGoodsUrl = AppConfig.USER_RECVIVE_UPDATESHOPCART + addGoodsLinkString + "&sign=" + GetSign.get(addGoodsLinkString);
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            // Sent as POST, but the parameters go in the query string, as in the GET requests.
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, addGoodsUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("数据为：" + response);
                    try {

                        addGoodsBean = mGson.fromJson(response, AddGoodsBean.class);
                        if (addGoodsBean != null) {
                            // Only a result of exactly "succeed" counts as added. A bean with no
                            // result throws here and the exception is swallowed.
                            if (addGoodsBean.getResult().equals("succeed")) {
                                XToastUtils.showShort("已加入购物车");
                            }else {
                                XToastUtils.showShort("加入失败");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            }
            );
            hbBolly.addToRequestQueue(sq);
        }
    }

    //立即购买，跳转到确认订单页
    public void buyGoods(int count) {
        // Builds a cart with one store and one item from the product record and opens the confirm
        // screen with it and the total. The total is count times price: 3 × 12.5 gives "37.5". A
        // non-numeric price makes Float.valueOf throw and the catch skips navigation, as does an
        // empty store name or goods id.
        try {
            Intent intent = new Intent(this, ConfirmOrderActivity.class);

            List<CartBean> cartBeanList = new ArrayList<>();
            List<CartBean.GoodsBean> list = new ArrayList<>();
            CartBean cartBean = new CartBean();
            CartBean.GoodsBean goodsBean = new CartBean.GoodsBean();

            if (!StringUtils.isEmpty(goodsDetailBeanList.get(0).getStoreName()) && !StringUtils.isEmpty(goods_id)) {
                float price = Float.valueOf(goodsDetailBeanList.get(0).getGoodsPrice());
                cartBean.setStoreName(goodsDetailBeanList.get(0).getStoreName());
                goodsBean.setGoodsNum(String.valueOf(count));
                goodsBean.setGoodsPrice(String.valueOf(count * price));
                goodsBean.setGoodsId(goods_id);
                goodsBean.setGoodsName("白加黑");
                goodsBean.setCheck(true);
                list.add(goodsBean);
                cartBean.setShoplist(list);
                cartBeanList.add(cartBean);
                float f = count * price;
                // The list is sent as Serializable, so CartBean and its goods must be serializable
                // when the Intent is delivered.
                intent.putExtra(GOODS_DETAILS_LIST, (Serializable) cartBeanList);
                intent.putExtra(GOODS_DETAILS_LIST_PRICE, String.valueOf(f));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extra keys used by buyGoods for the cart list and the total price.
     */
    public static final String GOODS_DETAILS_LIST = "GOODS_DETAILS_LIST";
    public static final String GOODS_DETAILS_LIST_PRICE = "GOODS_DETAILS_LIST_PRICE";

    //这个就是直接购买接口
    public void buyGoodsNew(int count, String id) {
        // Direct purchase: sends the goods, spec and quantity to the balance endpoint, then opens
        // the new confirm screen with the parsed result.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else if (StringUtils.isEmpty(goods_id)) {
            XToastUtils.showShort("购买失败");
        } else {
            LoadingDialog.showDialogForLoading(GoodsDetailsActivity.this);
            // Clearing matters because the page's GET requests leave keys such as GoodsId and
            // pageNum in baseMap. Without the clear, those keys would appear in this URL next to
            // goodsId.
            baseMap.clear();
            baseMap.put("sid", "123");
            baseMap.put("goodsId", goods_id);
            baseMap.put("specialId", id);
            baseMap.put("number", String.valueOf(count));
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            String cartUrl = AppConfig.USER_ONESHOPBALANCE + linkString + "&sign=" + GetSign.get(linkString);
            ELogUtil.elog_error("直接购买接口为：" + cartUrl);
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, cartUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("数据为：" + response);
                    try {
                        newConfirmListBean = mGson.fromJson(response, NewConfirmListBean.class);
                        if (newConfirmListBean != null) {
                            Intent intent = new Intent(GoodsDetailsActivity.this, NewConfirmOrderActivity.class);
                            // putExtra accepts this call only because NewConfirmListBean is
                            // Serializable or Parcelable; the whole parsed bean travels under this
                            // key.
                            intent.putExtra("MallShopCartActivity2_toConfirm", newConfirmListBean);
                            GoodsDetailsActivity.this.startActivity(intent);
                        } else {
                            XToastUtils.showShort("获取失败");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closed in finally, and in the error listener, so the loading dialog
                        // opened above always goes away.
                        LoadingDialog.cancelDialogForLoading();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialog.cancelDialogForLoading();
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            hbBolly.addToRequestQueue(sq);
        }
    }

    /**
     * Overwrites the price, stock and image of element 0. Before the product response arrives, the
     * first get(0) throws and is swallowed, so nothing changes.
     */
    public void refreshData(String myPrice, String myNum, String pic) {
        try {
            goodsDetailBeanList.get(0).setGoodsPrice(myPrice);
            goodsDetailBeanList.get(0).setStorageNum(myNum);
            goodsDetailBeanList.get(0).setImageUrl(pic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the spec list that MyDialog shows; the resultlist of the response replaces the
     * contents of resultlistBeanList. The dialog adapter is notified only if a dialog has been
     * opened. A dialog opened later picks up the filled list when it builds its adapter.
     */
    public void getCommentNature() {
        baseMap.clear();
        baseMap.put("sid", "123");
        baseMap.put("GoodsId", goods_id);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
        String vpImgUrl = AppConfig.USER_RECVIVE_GETSHOPPARAMETER + linkString + "&sign=" + GetSign.get(linkString);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, vpImgUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    actGoodsDetailsNatureBean = mGson.fromJson(response, ActGoodsDetailsNatureBean.class);
                    if (resultlistBeanList != null) {
                        resultlistBeanList.clear();
                    }
                    // A response with no resultlist makes addAll throw after the clear, which
                    // leaves the list empty.
                    resultlistBeanList.addAll(actGoodsDetailsNatureBean.getResultlist());
                    if (actGoodsDetailsNatureAddShopcarAdapter != null) {
                        actGoodsDetailsNatureAddShopcarAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * True when at least one spec is checked. It records the first checked index in myPosition,
     * and otherwise shows a toast asking for a spec. With no specs loaded it returns false.
     */
    public boolean isAllGoodsAttributeChecked() {
        boolean isAll = false;
        for (int i = 0; i < resultlistBeanList.size(); i++) {
            if (resultlistBeanList.get(i).isChecked()) {
                myPosition = i;
                isAll = true;
                break;
            }
        }
        if (!isAll) {
            XToastUtils.showShort("请选择规格");
        }
        return isAll;
    }

    /**
     * Hides the fragment shown last and shows the one at mFragIndex. A fragment is added to the
     * frame on first use only, so each one is created once and keeps its state. Choosing the
     * fragment already shown hides and shows it again in one transaction, which leaves it visible.
     */
    public void turnToFrag() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment toFragment = fragList.get(mFragIndex);
        if (mCurrentFrag != null) {
            ft.hide(mCurrentFrag);
        }
        if (toFragment.isAdded()) {
            ft.show(toFragment);
        } else {
            ft.add(R.id.act_goods_details_parameterImage_fl, toFragment);
        }
        // A plain commit would throw if the activity's state is already saved. Here the
        // transaction still applies, but it can be lost if the activity is restored.
        ft.commitAllowingStateLoss();
        // Recorded right after the commit. The transaction runs later, but the next call only
        // needs the reference.
        mCurrentFrag = toFragment;
    }
}
