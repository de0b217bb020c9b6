/*
 * Shows a single news or health article in a WebView, with bottom-bar actions for liking,
 * collecting, commenting, sharing and opening the comment list. The "num" intent extra picks the
 * mode and the id extra, and initData, or its reload listener when offline, sends that mode's
 * detail request. The detail response sets mUrl, the status strings and the comment count, then
 * loadNewsUrl shows the page. The like, collect and comment requests each fill their own reused
 * field map, turn it into a string with AlipayCore.createLinkString, and append it to an AppConfig
 * endpoint. Their responses swap icons or trigger a fresh detail request so the count shown stays
 * current. Like, collect, comment and share all require a stored login id.
 */
package com.Symevia.activity.newteam.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.bean.newsbean.CollectionNewResult;
import com.Symevia.activity.newteam.bean.newsbean.NewsDataBean;
import com.Symevia.activity.newteam.bean.newsbean.NewsDianZanBean;
import com.Symevia.activity.newteam.bean.newsbean.PinglunXinwenBean;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initData reads num and infoId, which initView sets, so it relies on initView having run first.
 */
public class NewsWebActivity extends NewBaseAct {
    /**
     * Mode selector from the intent: "0" uses the news detail request, "1" the health detail
     * request, and "2" skips the request and loads mUrl as it stands.
     */
    private String num;
    /**
     * Page address set by either detail response; loadNewsUrl and the share link both read it, so
     * before a response arrives it is null.
     */
    private String mUrl;
    /**
     * String forms of the server's collect and like status, which setImage checks before it reads
     * the numeric values from newsdatabean.
     */
    private String collectionstat;
    private String likeStatus;
    private NewsDataBean newsdatabean;
    @BindView(R.id.web_newsweb)
    WebView web_newsweb;
    private List<NewsDataBean> newsdatabeanList;
    private NewsDianZanBean newsdianzanbean;
    private Map<String, String> dianzanMap;
    private Map<String, String> healthdataMap;
    private Map<String, String> newsmap;
    private Map<String, String> newaMap;
    private Map<String, String> pinglunMap;
    private PinglunXinwenBean pinglunXinwenBean;
    @BindView(R.id.iv_webview)
    ImageView iv_webview;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    @BindView(R.id.act_post_details_collection)
    ImageView act_post_details_collection;
    @BindView(R.id.act_post_details_dianzan_iv)
    ImageView act_post_details_dianzan_iv;
    private ResultBean resultbean;
    /**
     * Holds whichever comment dialog was built last; both comment dialogs and both response
     * handlers close it through this field.
     */
    private Dialog dialog;
    private Gson mGson = new Gson();
    /**
     * Article id read from the intent extra that matches num; every request sends it.
     */
    private String infoId;
    @BindView(R.id.act_post_details_pinglunliebiao_tv)
    TextView act_post_details_pinglunliebiao_tv;
    private CollectionNewResult collectionNewResult;
    /**
     * Login id from the "savelogin" preferences, or null when none is saved; each action that
     * needs a user checks it with StringUtils.isEmpty first.
     */
    private String myId;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.act_post_details_22_ll)
    RelativeLayout act_post_details_22_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newsweb;
    }

    @Override
    public void initView() {
        // Private preferences file written elsewhere at login; the "Id" key is read once here, so
        // logging in while this screen is open has no effect until it is recreated.
        SharedPreferences preferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = preferences.getString("Id", null);
        WebSettings webSettings = web_newsweb.getSettings();
        // Wide viewport and zoom let server pages built for a desktop width fit the screen and be
        // pinch-zoomed; JavaScript is enabled for scripts in the loaded page.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);

        newsdatabeanList = new ArrayList<>();
        dianzanMap = new HashMap<>();
        newsmap = new HashMap<>();
        newaMap = new HashMap<>();
        // pinglunMaps is declared further down but is created here with the other maps, so
        // getPingluns works only after initView.
        pinglunMaps = new HashMap<>();
        healthdataMap = new HashMap<>();
        pinglunMap = new HashMap<>();
        num = getIntent().getStringExtra("num");
        // Mode "0" reads the id from "newsUrl", mode "1" from "newsUrll", and mode "1" also hides
        // the like and collect icons because the health path never sets their state.
        if (!num.isEmpty()) {
            if (num.equals("0")) {
                infoId = getIntent().getStringExtra("newsUrl");
            } else if (num.equals("1")) {
                infoId = getIntent().getStringExtra("newsUrll");
                act_post_details_dianzan_iv.setVisibility(View.INVISIBLE);
                act_post_details_collection.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // With no network, the error tip replaces the hidden WebView and no request is sent until
        // the user taps reload.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            web_newsweb.setVisibility(View.GONE);
            // The reload listener checks connectivity again and, when it is back, repeats the same
            // num dispatch as the online branch below; otherwise it shows a toast and stays on the
            // error tip.
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(NewsWebActivity.this)) {
                        LoadingDialog.showDialogForLoading(NewsWebActivity.this);
                        if (num.equals("0")) {
                            getNewsData();
                        } else if (num.equals("1")) {
                            getHealthData();
                        }else if (num.equals("2")){
                            loadNewsUrl();
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // Each response and error handler cancels this loading dialog again, so it stays up
            // only while the request is pending.
            LoadingDialog.showDialogForLoading(this);
            if (num.equals("0")) {
                getNewsData();
            } else if (num.equals("1")) {
                getHealthData();
            }else if (num.equals("2")){
                loadNewsUrl();
            }
        }
    }

    //健康
    private void getHealthData() {
        // The map is a field, so each call overwrites the same two keys instead of adding entries;
        // the same holds for every request map here.
        healthdataMap.put("sid", "123");
        healthdataMap.put("id", infoId);
        String str = AlipayCore.createLinkString(healthdataMap);
        // The string made from the map is appended to the HEALTH_COLUMN endpoint and sent as a
        // GET.
        String newsurl = AppConfig.HEALTH_COLUMN + str;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, newsurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        // Parsing runs outside any try block, so a body that Gson cannot map as
                        // NewsDataBean throws inside the Volley callback.
                        newsdatabean = mGson.fromJson(response, NewsDataBean.class);
                        // The result field is appended to a fixed host prefix to form the page
                        // address, so it must begin with the path segment that follows that
                        // prefix.
                        mUrl = "http://203.0.113.10:8888/SymeVia_service" + newsdatabean.getResult();
                        collectionstat = newsdatabean.getNewsCollectStatus() + "";
                        likeStatus = newsdatabean.getNewsLikeStatus() + "";
                        // Appending an empty string turns the count into text for the TextView; a
                        // count of 12 shows as "12".
                        String number = newsdatabean.getNumber()+"";
                        act_post_details_pinglunliebiao_tv.setText(number);
                        // On success the loading tip is set to finish and the WebView shown before
                        // the page is loaded, reversing what the offline branch of initData hid.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        web_newsweb.setVisibility(View.VISIBLE);
                        loadNewsUrl();
                        LoadingDialog.cancelDialogForLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the spinner is cancelled but the tip and WebView are left as they were,
                // so the screen stays empty until the user leaves.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    private void getNewsData() {
        newsmap.put("sid", "123");
        newsmap.put("infoId", infoId);
        // userId may be null for a guest; the detail still loads, and the collect and like
        // statuses it returns are shown by setImage.
        newsmap.put("userId", myId);
        String str = AlipayCore.createLinkString(newsmap);
        String newsurl = AppConfig.NEWS_PARTICULARS + str;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, newsurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                newsdatabean = mGson.fromJson(response, NewsDataBean.class);
                mUrl = "http://203.0.113.10:8888/SymeVia_service" + newsdatabean.getResult();
                collectionstat = newsdatabean.getNewsCollectStatus() + "";
                likeStatus = newsdatabean.getNewsLikeStatus() + "";
                String number = newsdatabean.getNumber()+"";
                act_post_details_pinglunliebiao_tv.setText(number);
                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                web_newsweb.setVisibility(View.VISIBLE);
                loadNewsUrl();
                // Only the news path updates the like and collect icons, since mode "1" hides them
                // in initView.
                setImage();
                LoadingDialog.cancelDialogForLoading();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    private void loadNewsUrl() {
        // An empty or null mUrl skips loading, so mode "2" shows a page only if mUrl is already
        // set.
        if (!TextUtils.isEmpty(mUrl)) {
            // Setting any WebViewClient keeps link clicks inside this WebView instead of passing
            // them to an external browser; the empty onPageFinished does nothing further.
            web_newsweb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
            web_newsweb.loadUrl(mUrl);
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    @OnClick({R.id.iv_webview, R.id.act_post_details_write_pinglun, R.id.act_post_details_collection
            , R.id.act_post_details_share, R.id.act_post_details_pinglunliebiao, R.id.act_post_details_dianzan_iv,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_webview:
                finish();
                break;
            case R.id.act_post_details_write_pinglun:
                // Comment writing is routed by mode: "0" uses the news comment dialog and request,
                // "1" the health ones; other modes ignore the tap.
                if (num.equals("0")) {
                    dialogpinlun();
                } else if (num.equals("1")) {
                    dialogpinluns();
                }
                break;
            case R.id.act_post_details_collection: //收藏
                collectionNews();
                break;
            case R.id.act_post_details_share://分享
                // Sharing is checked against connectivity here, while login is checked inside
                // showShareDialog.
                boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
                if (!networkAvailable) {
                    XToastUtils.showShort("网络连接异常，请检查网络");
                } else {
                    showShareDialog();
                }
                break;
            case R.id.act_post_details_pinglunliebiao:
                // The comment list opens a different activity per mode, both given the same
                // "newsid" extra holding infoId.
                if (num.equals("0")) {
                    Intent intent = new Intent(this, NewsPingLunActivity.class);
                    intent.putExtra("newsid", infoId);
                    startActivity(intent);
                } else if (num.equals("1")) {
                    Intent intent = new Intent(this, NewsPingLunsActivity.class);
                    intent.putExtra("newsid", infoId);
                    startActivity(intent);
                }
                break;
            case R.id.act_post_details_dianzan_iv:
                getDianzan();
                break;
        }
    }

    private void showShareDialog() {
        // Guests only see a login toast; the share panel needs a saved id.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else {
            UMImage image = new UMImage(this, R.drawable.icon_tubia_version);
            // The shared link is the page address built from the detail response, so sharing
            // before that response arrives passes a null URL.
            UMWeb web = new UMWeb(mUrl);
            web.setTitle("健康新闻");
            web.setDescription("讲的很有深度");
            // The panel offers four targets; the chosen platform reports back through
            // umShareListener.
            new ShareAction(this).withText("E大夫在线").withMedia(image).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener).open();

        }
    }

    /**
     * Share callbacks show toasts for start, success and failure; cancelling the panel shows
     * nothing.
     */
    final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            XToastUtils.showShort("开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            XToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            XToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned from the platform apps are forwarded to the share SDK so it can fire
        // umShareListener's result callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the comment dialog for health articles; it matches dialogpinlun except that the
     * commit button calls getPingluns.
     */
    private void dialogpinluns() {
        View view = View.inflate(this, R.layout.dialog_comment_add_layout, null);
        TextView dialog_comment_commit_tv = (TextView) view.findViewById(R.id.dialog_comment_commit_tv);
        final EditText dialog_comment_info_et = (EditText) view.findViewById(R.id.dialog_comment_info_et);
        TextView dialog_comment_cancle_tv = (TextView) view.findViewById(R.id.dialog_comment_cancle_tv);
        dialog = new Dialog(this, R.style.dialog_addcar_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window windowDialog = dialog.getWindow();
        // Zero decor padding plus MATCH_PARENT width and BOTTOM gravity turn the dialog into a
        // full-width sheet pinned to the screen bottom, using the AnimBottom1 animation.
        windowDialog.getDecorView().setPadding(0, 0, 0, 0);
        windowDialog.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = windowDialog.getAttributes();
        getResources().getDisplayMetrics();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        windowDialog.setAttributes(lp);
        dialog.show();
        dialog_comment_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit checks login first, then rejects empty text; only text that passes both
                // is sent, and the dialog is cancelled right after the request is queued rather
                // than after it completes.
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                } else {
                    String s = dialog_comment_info_et.getText().toString();
                    if (StringUtils.isEmpty(s)) {
                        XToastUtils.showShort("请输入评论");
                    } else {
                        getPingluns(s);
                        dialog.cancel();
                    }
                }
            }
        });
        dialog_comment_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Request map for health comments, kept apart from pinglunMap because the two endpoints use
     * different key names.
     */
    private Map<String, String> pinglunMaps;

    /**
     * Posts a health-article comment and then refetches the health detail so the count refreshes,
     * on success and on failure alike.
     */
    private void getPingluns(String replyContent) {
        pinglunMaps.put("sid", "123");
        pinglunMaps.put("infoId", infoId);
        pinglunMaps.put("userId", myId);
        pinglunMaps.put("userType", "1");
        try {
            // The text is URL-encoded before it enters the map, so spaces and non-ASCII survive
            // being placed in the URL: "a b" becomes "a+b".
            pinglunMaps.put("comment", URLEncoder.encode(replyContent, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String str = AlipayCore.createLinkString(pinglunMaps);
        String exchangeUrl = AppConfig.HEALTH_EVEALUT + str;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        // Although this is a POST, every parameter travels in the URL string, not in a body.
        StringForRequest stringRequest = new StringForRequest(Request.Method.POST, exchangeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("评论新闻" + response);
                try {
                    resultbean = mGson.fromJson(response, ResultBean.class);
                    // Only the exact result "succeed" counts as success; any other value shows the
                    // failure toast, and a parse exception is only printed.
                    if ("succeed".equals(resultbean.getResult())) {
                        XToastUtils.showLong("评论成功");
                        getHealthData();
                        dialog.dismiss();
                    } else {
                        XToastUtils.showLong("评论失败");
                        getHealthData();
                        dialog.dismiss();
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
        httpByVolley.addToRequestQueue(stringRequest);
    }


    /**
     * Toggles the like on the server; the response says which way it went, so the icon follows the
     * server and not local state.
     */
    private void getDianzan() {
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else {
            dianzanMap.put("sid", "123");
            dianzanMap.put("newsId", infoId);
            dianzanMap.put("userId", myId);
            String str = AlipayCore.createLinkString(dianzanMap);
            String exchangeUrl = AppConfig.NEWS_DIANZAN + str;
            HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequest stringRequest = new StringForRequest(Request.Method.POST, exchangeUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("新闻点赞" + response);
                    try {
                        newsdianzanbean = mGson.fromJson(response, NewsDianZanBean.class);
                        // "likeSuccess" sets the filled icon and "cancelSuccess" the outline icon;
                        // any other status leaves the icon unchanged and shows a failure toast.
                        if ("likeSuccess".equals(newsdianzanbean.getResultStatus())) {
                            act_post_details_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version_d);
                            XToastUtils.showLong("点赞成功");
                        } else if ("cancelSuccess".equals(newsdianzanbean.getResultStatus())) {
                            XToastUtils.showLong("取消点赞");
                            act_post_details_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version);
                        } else {
                            XToastUtils.showShort("操作失败");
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
            httpByVolley.addToRequestQueue(stringRequest);
        }
    }

    /**
     * Matches the collect and like icons to the detail response: status 1 shows the filled icon
     * and 0 the outline; any other value leaves the current icon. The like check sits inside the
     * collect check, so it runs only when collectionstat is non-empty.
     */
    public void setImage() {
        if (!collectionstat.isEmpty()) {
            if (0 == newsdatabean.getNewsCollectStatus()) {
                act_post_details_collection.setImageResource(R.drawable.iconfont_shoucang_mall);
            } else if (1 == newsdatabean.getNewsCollectStatus()) {
                act_post_details_collection.setImageResource(R.drawable.iconfont_shoucang2_mall);
            }
            if (!likeStatus.isEmpty()) {
                if (1 == newsdatabean.getNewsLikeStatus()) {
                    act_post_details_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version_d);
                } else if (0 == newsdatabean.getNewsLikeStatus()) {
                    act_post_details_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version);
                }
            }
        }
    }


    /**
     * Builds the comment dialog for news articles, with the same bottom-sheet layout as
     * dialogpinluns, and sends the text through getPinglun.
     */
    private void dialogpinlun() {
        View view = View.inflate(this, R.layout.dialog_comment_add_layout, null);
        TextView dialog_comment_commit_tv = (TextView) view.findViewById(R.id.dialog_comment_commit_tv);
        final EditText dialog_comment_info_et = (EditText) view.findViewById(R.id.dialog_comment_info_et);
        TextView dialog_comment_cancle_tv = (TextView) view.findViewById(R.id.dialog_comment_cancle_tv);
        dialog = new Dialog(this, R.style.dialog_addcar_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window windowDialog = dialog.getWindow();
        windowDialog.getDecorView().setPadding(0, 0, 0, 0);
        windowDialog.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = windowDialog.getAttributes();
        getResources().getDisplayMetrics();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        windowDialog.setAttributes(lp);
        dialog.show();
        dialog_comment_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                } else {
                    String s = dialog_comment_info_et.getText().toString();
                    if (StringUtils.isEmpty(s)) {
                        XToastUtils.showShort("请输入评论");
                    } else {
                        getPinglun(s);
                        dialog.cancel();
                    }
                }
            }
        });
        dialog_comment_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Posts a news comment; this endpoint takes "newId" and "replyContent", unlike the "infoId"
     * and "comment" keys in getPingluns.
     */
    private void getPinglun(String replyContent) {
        pinglunMap.put("sid", "123");
        pinglunMap.put("newId", infoId);
        pinglunMap.put("userId", myId);
        try {
            pinglunMap.put("replyContent", URLEncoder.encode(replyContent, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String str = AlipayCore.createLinkString(pinglunMap);
        String exchangeUrl = AppConfig.PINGLUN_BEWS + str;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.POST, exchangeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("评论新闻" + response);
                try {
                    pinglunXinwenBean = mGson.fromJson(response, PinglunXinwenBean.class);
                    // Success here is the status "success", which differs from the "succeed"
                    // string the health comment endpoint returns.
                    if ("success".equals(pinglunXinwenBean.getResultStatus())) {
                        XToastUtils.showLong("评论成功");
                        getNewsData();
                        // The count from this response appears at once, while the refetch started
                        // on the line before runs in the background; when it finishes it
                        // overwrites the count with the detail's number field.
                        act_post_details_pinglunliebiao_tv.setText(String.valueOf(pinglunXinwenBean.getNewsReplyNum()));
                        dialog.dismiss();
                    } else {
                        XToastUtils.showLong("评论失败");
                        getNewsData();
                        dialog.dismiss();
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
        httpByVolley.addToRequestQueue(stringRequest);
    }


    /**
     * Toggles whether the article is collected, sent as a GET; the response status decides which
     * icon is shown.
     */
    private void collectionNews() {
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else {
            newaMap.put("sid", "123");
            newaMap.put("newsId", infoId);
            newaMap.put("userId", myId);
            String str = AlipayCore.createLinkString(newaMap);
            String collectionnewUrl = AppConfig.COLLECTION_NEW + str;
            HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequest stringRequest = new StringForRequest(Request.Method.GET, collectionnewUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("删除地址" + response);
                    try {
                        collectionNewResult = mGson.fromJson(response, CollectionNewResult.class);
                        // "collectSuccess" sets the filled icon and "cancelCollectSuccess" the
                        // outline icon, matching status 1 and 0 in setImage; any other status
                        // shows a failure toast.
                        if ("collectSuccess".equals(collectionNewResult.getResultStatus())) {
                            XToastUtils.showLong("收藏成功");
                            act_post_details_collection.setImageResource(R.drawable.iconfont_shoucang2_mall);
                        } else if ("cancelCollectSuccess".equals(collectionNewResult.getResultStatus())) {
                            XToastUtils.showLong("取消收藏");
                            act_post_details_collection.setImageResource(R.drawable.iconfont_shoucang_mall);
                        } else {
                            XToastUtils.showShort("操作失败");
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
            httpByVolley.addToRequestQueue(stringRequest);
        }
    }
}
