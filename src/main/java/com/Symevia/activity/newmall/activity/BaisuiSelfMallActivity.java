/*
 * Shows one store's page: a header with logo, name, follower count and follow state, plus a
 * four-tab pager of store fragments, all keyed by the storeId extra. initView binds the views,
 * reads storeId and the saved user id, and builds the pager. initData then either shows the reload
 * tip when offline, or shows a loading dialog and calls getShopInfo. A successful shop request
 * fills shopInfoBean and the header, and that bean later feeds shareShop. Header clicks search the
 * all-goods tab, share the store or send a follow request through getAttentionState; sharing and
 * following both need a saved user id.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.SearchViewPagerAdapter;
import com.Symevia.activity.newmall.bean.ShopInfoBean;
import com.Symevia.activity.newmall.frag.baisuiself.AllGoodsNewFragment;
import com.Symevia.activity.newmall.frag.baisuiself.CommentNewFragment;
import com.Symevia.activity.newmall.frag.baisuiself.ShopHomeFragment;
import com.Symevia.activity.newmall.frag.baisuiself.ShopInfoFragment;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.LoadingDialog;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaisuiSelfMallActivity extends NewBaseAct {


    /**
     * Tab titles are in the same order as the fragments added in initView; the search click relies
     * on index 1 being the all-goods page.
     */
    private String[] mTitles = {"店铺首页", "全部商品", "评价", "店铺信息"};

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.self_search)
    ImageView selfSearch;
    @BindView(R.id.et_shop)
    EditText etShop;
    @BindView(R.id.self_share)
    ImageView selfShare;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tv_fensinum)
    TextView tvFensinum;
    @BindView(R.id.gz_iv)
    ImageView gzIv;
    @BindView(R.id.gz_tv)
    TextView gzTv;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.tabLayout_self)
    TabLayout tabLayoutSelf;
    @BindView(R.id.vp_self)
    ViewPager vpSelf;
    @BindView(R.id.frag_loadTip)
    LoadingTip frag_loadTip;
    @BindView(R.id.ll_self)
    LinearLayout ll_self;
    private List<String> titleList;
    private List<Fragment> fragmentList;
    private String userId;
    private String storeId;
    private AllGoodsNewFragment allGoodsNewFragment;
    private SharedPreferences sharedPreferences;
    private Map<String, String> shopInfoMaps;
    private Gson mGson;
    private ShopInfoBean shopInfoBean;
    /**
     * Created when the activity object is constructed and tied to the application context rather
     * than this activity; it is used only for the logo load.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    private CommentNewFragment commentNewFragment;
    private String searchContent;
    private Map<String, String> attentionMaps;
    private Map<String, String> resultAttenMap;
    private Map<String, String> resultInfomap;
    /**
     * Share title; it keeps its previous value when a later share has an empty store name.
     */
    private String text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mallself;
    }

    /**
     * On a press, hides the soft keyboard if the focused view is an EditText and the touch lands
     * outside it, then dispatches normally. Other actions go to the window first and fall back to
     * onTouchEvent when no view consumed them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);

    }


    /**
     * Uses storeId and the bound views, so it depends on initView having run first. Offline, it
     * hides the content, shows the error tip and installs a reload listener; online, it requests
     * the shop info at once.
     */
    @Override
    public void initData() {
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {

            frag_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            ll_self.setVisibility(View.GONE);

            // Retry re-checks the network on each tap, and the error tip is only replaced when
            // getShopInfo gets a successful reply.
            frag_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean networkAvailable = CommonUtil.isNetworkAvailable(BaisuiSelfMallActivity.this);
                    if (networkAvailable) {
                        LoadingDialog.showDialogForLoading(BaisuiSelfMallActivity.this);
                        getShopInfo(storeId);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });

        } else {

            LoadingDialog.showDialogForLoading(this);
            getShopInfo(storeId);
        }

    }

    /**
     * Only toasts progress; a cancelled share shows nothing.
     */
    final UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            XToastUtils.showShort("开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            XToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            XToastUtils.showShort("分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 分享商铺
     */
    public void shareShop(ShopInfoBean shopInfoBean) {

        // shopInfoBean is set only after getShopInfo succeeds; until then this returns.
        if (shopInfoBean == null) {
            return;
        }
        // The shared web card uses the store name as its title and the introduction as its
        // description; the attached image is the app's own drawable icon.
        String storeName = shopInfoBean.getStoreName();              //店铺名字
        String storeIntroduce = shopInfoBean.getStoreIntroduce();      //店铺简介
        shopInfoBean.getStoreImage();              //店铺logo

        if (!TextUtils.isEmpty(storeName)) {
            text = storeName;
        }
        UMImage image = new UMImage(this, R.drawable.icon_tubia_version);

        UMWeb web = new UMWeb("http://www.mall.example");  //链接地址

        web.setTitle(text);//标题
        web.setDescription(storeIntroduce);//描述

        // Opens the share panel limited to the four listed platforms. Results reach shareCallback
        // only because onActivityResult forwards them to UMShareAPI.
        new ShareAction(BaisuiSelfMallActivity.this).withText("E号通")
                .withMedia(image).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareCallback).open();


    }

    /**
     * Fills the header from a parsed shop bean. An attention status of "0" means not followed and
     * gets the prompt text in the text_time color; any other value, such as "1", is shown as
     * followed. getAttentionState applies the same two stylings after a follow request.
     */
    private void dispalyShopInfo(ShopInfoBean shopInfoBean) {
        tvFensinum.setText(shopInfoBean.getStoreAttentionNum());
        shopName.setText(shopInfoBean.getStoreName());
        // The logo path from the bean is appended to a fixed server prefix; the app icon serves as
        // the placeholder.
        ImageLoader.loadImage(requestManager, shopLogo, "http://203.0.113.10:8888/EStore-app-boss/" + shopInfoBean.getStoreImage(), R.drawable.icon_tubia_version);

        String mShopStatus = shopInfoBean.getAttentionStatus();
        if (mShopStatus.equals("0")) {
            gzIv.setImageResource(R.drawable.btn_guanzhu_version);
            gzTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_time));
            gzTv.setText("求关注");
        } else {
            gzIv.setImageResource(R.drawable.btn_guanzhu2_version);
            gzTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_name));
            gzTv.setText("已关注");
        }

    }

    /**
     * Binds the views first, since every later step and all the click handlers use them. storeId
     * comes from the launching intent and is null if the extra is missing. userId is null when no
     * login has been saved, and share and follow treat that as not logged in.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        mGson = new Gson();


        storeId = getIntent().getStringExtra("storeId");

        ELogUtil.elog_error("我想看到的商铺 ID ：" + storeId);
        sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("Id", null);


        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        shopInfoMaps = new HashMap<>();

        //tablayout
        for (String s : mTitles) {
            titleList.add(s);
        }

        // Fragments are added in tab order. The all-goods and comment fragments are also kept in
        // fields, so the search click can reach the all-goods one directly.
        allGoodsNewFragment = AllGoodsNewFragment.newInstance(storeId);
        commentNewFragment = CommentNewFragment.newinstance(storeId);

        fragmentList.add(ShopHomeFragment.newInstance(storeId));
        fragmentList.add(allGoodsNewFragment);
        fragmentList.add(commentNewFragment);
        fragmentList.add(ShopInfoFragment.newInstance(storeId));

        SearchViewPagerAdapter fragStateAdapter = new SearchViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);

        vpSelf.setAdapter(fragStateAdapter);
        //条目在屏幕显示不出来缓存条目个数不会默认缓存
        vpSelf.setOffscreenPageLimit(4);
        tabLayoutSelf.setupWithViewPager(vpSelf);
        tabLayoutSelf.setTabMode(TabLayout.MODE_FIXED);

    }

    /**
     * 获取店铺信息的方法
     */
    public void getShopInfo(String storeId) {

        // Reuses the shopInfoMaps field, so a retry overwrites the same three keys. The map goes
        // through paraFilter and createLinkString, and the result is appended to
        // AppConfig.SHOP_ALLINFO as the GET query.
        shopInfoMaps.put("sid", "123");
        shopInfoMaps.put("userId", userId);
        shopInfoMaps.put("storeId", storeId);
        Map<String, String> filteredMap = AlipayCore.paraFilter(shopInfoMaps);
        String linkString = AlipayCore.createLinkString(filteredMap);
        String shopinfoPath = AppConfig.SHOP_ALLINFO + linkString;
        ELogUtil.elog_error("商铺信息路径 ：" + shopinfoPath);
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, shopinfoPath, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String shopInfo) {
                        ELogUtil.elog_error("我获得的商铺信息 ： " + shopInfo);

                        // A body that contains the text "error" anywhere counts as a failure. The
                        // map's error value is toasted and the dialog closed, while the loading
                        // tip and the content visibility stay as they were. Otherwise the body is
                        // parsed as a ShopInfoBean.
                        if (shopInfo.contains("error")) {
                            resultInfomap = SocializeUtils.jsonToMap(shopInfo);
                            XToastUtils.showShort(resultInfomap.get("error"));
                            LoadingDialog.cancelDialogForLoading();

                        } else {
                            if (shopInfo == null) {
                                XToastUtils.showShort("根据商铺ID未查询到商铺信息");
                            } else {

                                // Only this branch reveals the content.
                                frag_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                ll_self.setVisibility(View.VISIBLE);
                                // Stored in the field so that a later share click can use it.
                                shopInfoBean = mGson.fromJson(shopInfo, ShopInfoBean.class);
                                //赋值
                                dispalyShopInfo(shopInfoBean);
                                //取消dialog
                                LoadingDialog.cancelDialogForLoading();

                            }

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // Network failures only report the error and close the dialog; the tip and
                        // the content visibility are left unchanged.
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        LoadingDialog.cancelDialogForLoading();
                    }
                }));
    }

    /**
     * 获取关注状态
     */
    public void getAttentionState(String storeId, String userId) {
        // Builds a fresh map on each call, unlike getShopInfo, and sends it as a POST with the
        // parameters in the query string.
        attentionMaps = new HashMap<>();
        attentionMaps.put("sid", "123");
        attentionMaps.put("storeId", storeId);
        attentionMaps.put("userId", userId);

        Map<String, String> filteredMap = AlipayCore.paraFilter(attentionMaps);
        String linkString = AlipayCore.createLinkString(filteredMap);
        String shopAttentionPath = AppConfig.SHOP_ATTENTION + linkString;

        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, shopAttentionPath, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String attenState) {
                        ELogUtil.elog_error(" 关注状态  ： " + attenState);

                        // The reply decides the header. A missing attentionResult key counts as
                        // failure, "cancelAttentionSuccess" switches to the not-followed look, and
                        // any other value switches to the followed look. No local state is sent,
                        // so the reply alone picks the direction.
                        resultAttenMap = SocializeUtils.jsonToMap(attenState);

                        if (resultAttenMap.get("attentionResult") == null) {
                            XToastUtils.showShort("关注失败");
                        } else if ("cancelAttentionSuccess".equals(resultAttenMap.get("attentionResult"))) {
                            XToastUtils.showShort("取消关注");

                            gzIv.setImageResource(R.drawable.btn_guanzhu_version);
                            gzTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_time));
                            gzTv.setText("求关注");


                        } else {
                            XToastUtils.showShort("关注成功");
                            gzIv.setImageResource(R.drawable.btn_guanzhu2_version);
                            gzTv.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_name));
                            gzTv.setText("已关注");

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // Errors only show a network message; the follow button keeps its current
                        // look.
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                }));


    }

    /**
     * 判断点击的是编辑框，还是区域外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a non-null EditText can ask for the keyboard to be hidden; any other view, or no
        // focus at all, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Compares the touch with the field's window position and size, using strict bounds,
            // so a touch exactly on an edge counts as outside. Example: a field at (100, 200) that
            // is 300 by 80 spans x 100–400 and y 200–280. A tap at (150, 250) returns false, and a
            // tap at (50, 250) returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK can deliver callbacks to shareCallback once the chosen
        // share app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press reports RESULT_OK with an empty intent, as the back icon does, before the
        // default handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back_iv, R.id.self_search, R.id.self_share, R.id.ll_gz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.self_search:

                // The trimmed text is URL-encoded as UTF-8 before it reaches the all-goods
                // fragment; for example, "red cup" becomes "red+cup". Blank input encodes to an
                // empty string and only shows a toast.
                searchContent = etShop.getText().toString().trim();
                try {
                    String encode = URLEncoder.encode(searchContent, "utf-8");
                    if (TextUtils.isEmpty(encode)) {
                        XToastUtils.showShort("搜索内容不能为空");
                    } else {
                        allGoodsNewFragment.searchGoods(encode);
                        // Index 1 is the all-goods tab, where the search results are shown.
                        vpSelf.setCurrentItem(1);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.self_share:   //分享

                // Sharing needs both a network connection and a saved user id, checked in that
                // order.
                boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
                if (!networkAvailable) {
                    XToastUtils.showShort("网络连接异常，请检查网络");
                } else {
                    if (TextUtils.isEmpty(userId)) {
                        XToastUtils.showShort("请先登录");
                    } else {

                        shareShop(shopInfoBean);
                    }

                }
                break;
            case R.id.ll_gz:   //关注
                // Following needs a saved user id; storeId is passed on just as it was received
                // from the intent.
                if (TextUtils.isEmpty(userId)) {
                    XToastUtils.showShort("请先登录");
                } else {
                    getAttentionState(storeId, userId);
                }
                break;
        }
    }

}
