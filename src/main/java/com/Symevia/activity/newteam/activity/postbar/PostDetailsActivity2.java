/*
 * Shows one forum post as a web page inside a WebView and lets the user comment on it, like it,
 * collect it, report it, share it or open its comment list. initView reads the post id from the
 * launching intent and the saved user id. initData then checks the network and calls getPostData.
 * getPostData builds a GET query from postMap, loads the page path the server returns, and sets
 * the count text, the like icon and the stored collect state. The comment, like and collect
 * actions each send their own GET request and, on success, fetch the post data again. The page,
 * count, icon and collect label are therefore redrawn from the server's answer rather than flipped
 * locally.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.postbarbean.CollectPostBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostH5Bean;
import com.Symevia.activity.newteam.bean.postbarbean.PostTypeBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostZanBean;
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
import java.util.HashMap;
import java.util.Map;

/**
 * 帖子详情  H5版
 */
public class PostDetailsActivity2 extends NewBaseAct {

    @BindView(R.id.act_post_details_web)
    WebView act_post_details_web;

    @BindView(R.id.act_post_details_2_num_tv)
    TextView act_post_details_2_num_tv;

    @BindView(R.id.act_post_details_2_dianzan_iv)
    ImageView act_post_details_2_dianzan_iv;

    /**
     * Shows the loading, error or empty state in place of the page. Its reload action fetches the
     * post again.
     */
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * Post id taken from the PostBean extra. It is sent as id when fetching, and as noteId for
     * comment, like and collect.
     */
    private String noteId;
    /**
     * Read from the savelogin preferences and null when no Id is saved. Loading the post sends it
     * unchecked; every other action checks it with StringUtils.isEmpty first.
     */
    private String myId;//我的ID
    // 接口参数
    private Map<String, String> commentMap;//评论
    /**
     * Shared by getPostData and zan and never cleared, so keys put by one call stay for the other.
     * After a like, later fetches still carry noteId, and like requests carry the id key left by
     * earlier fetches.
     */
    private Map<String, String> postMap;//帖子数据  点赞
    private Map<String, String> connectMap;//收藏


    /**
     * Holds the last fetch result. Its result path builds both the page URL and the share link, so
     * sharing is refused until a fetch has returned a non-empty result.
     */
    private PostH5Bean postH5Bean;
    private PostBean postBean;
    private Gson mGson;

    /**
     * Set by each successful fetch. 0 labels the more-menu entry as collect; any other value
     * labels it as cancel collect.
     */
    private int collectStatus;// 收藏状态
    /**
     * Set by each successful fetch. 0 picks the plain like icon; any other value picks the _d
     * variant.
     */
    private int likeStatus;// 点赞状态

    @Override
    protected int getLayoutId() {
        return R.layout.act_post_details_layout2;
    }

    @Override
    public void initView() {
        commentMap = new HashMap<>();
        postMap = new HashMap<>();
        connectMap = new HashMap<>();
        mGson = new Gson();
        // Null when the login preferences hold no Id.
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        // The launching screen must put a PostBean under this key. Without it, the next line calls
        // getId on null and the screen fails to open.
        postBean = (PostBean) getIntent().getSerializableExtra("PostBarPostAdapter_id");
        noteId = postBean.getId();

        // A wide viewport plus zoom lets the server page fit the screen width. JavaScript is
        // enabled for that page.
        WebSettings settings = act_post_details_web.getSettings();
        settings.setUseWideViewPort(true);// 设置加载进来的页面自适应手机屏幕
        settings.setSupportZoom(true);// 支持缩放
        settings.setJavaScriptEnabled(true);
        // Keeps every followed link inside this WebView. Returning true after loadUrl stops the
        // system from handing the link to another app.
        act_post_details_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


    }

    @Override
    public void initData() {
        // The reload listener is set before the network check, so the error tip shown below can
        // retry.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
            @Override
            public void reLoad() {
                // Retrying while still offline leaves the error tip in place and only shows a
                // toast.
                if (CommonUtil.isNetworkAvailable(PostDetailsActivity2.this)) {
                    LoadingDialog.showDialogForLoading(PostDetailsActivity2.this);
                    getPostData();
                } else {
                    XToastUtils.showShort("请连接网络....");
                }
            }
        });
        // Offline on entry: show the error tip with its reload action and hide the WebView.
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_post_details_web.setVisibility(View.GONE);
        } else {
            LoadingDialog.showDialogForLoading(this);
            getPostData();
        }
    }


    //获取数据
    public void getPostData() {
        // sid, id and userId go into the shared map. paraFilter and createLinkString turn the map
        // into the query string appended to the endpoint constant.
        postMap.put("sid", "123");
        postMap.put("id", noteId);
        postMap.put("userId", myId);
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
        String url = AppConfig.VERSION_GETBBSNOTEHTML + params;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            postH5Bean = mGson.fromJson(response, PostH5Bean.class);

                            // A null bean or an empty result path counts as "no post". The return
                            // runs inside try, so the finally block still closes the loading
                            // dialog.
                            if (postH5Bean == null || StringUtils.isEmpty(postH5Bean.getResult())){
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                return;
                            }

                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            act_post_details_web.setVisibility(View.VISIBLE);
                            // The result is a path joined to the fixed service base. The share
                            // link uses the same joined string.
                            act_post_details_web.loadUrl("http://203.0.113.10:8888/SymeVia_service" + postH5Bean.getResult());
                            act_post_details_2_num_tv.setText(String.valueOf(postH5Bean.getNumber()));

                            // Stored for showMoreDialog, which reads it when the menu is built.
                            // The menu label therefore reflects the last successful fetch.
                            collectStatus = postH5Bean.getCollectStatus();
                            likeStatus = postH5Bean.getLikeStatus();// 点赞状态
                            if (likeStatus == 0) {
                                act_post_details_2_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version);
                            } else {
                                act_post_details_2_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version_d);
                            }
                            Log.d("postdetail", "http://203.0.113.10:8888/SymeVia_service" + postH5Bean.getResult());
                        } catch (Exception e) {
                            e.printStackTrace();
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                        } finally {
                            // Runs on every outcome of the success listener, including the early
                            // return for an empty result.
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A request failure shows a hint and closes the dialog. It leaves the tip
                        // and the WebView in whatever state they already had.
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
        httpByVolley.addToRequestQueue(stringRequest);
    }


    /**
     * One handler for the six toolbar views; the switch picks the action by view id.
     */
    @OnClick({R.id.act_postbar_detaisl_back_iv, R.id.act_post_details_2_write_tv,
            R.id.act_post_details_2_more_iv, R.id.act_post_details_2_share_iv,
            R.id.act_post_details_2_shouchang_rl, R.id.act_post_details_2_dianzan_iv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.act_postbar_detaisl_back_iv://返回键
                finish();
                break;

            case R.id.act_post_details_2_write_tv://写评论
                showEditDialog();
                break;

            case R.id.act_post_details_2_more_iv://显示弹出菜单更多  举报和收藏
                showMoreDialog();
                break;

            case R.id.act_post_details_2_share_iv://分享
                // Only sharing checks the network before acting.
                boolean netState = CommonUtil.isNetworkAvailable(this);
                if (!netState) {
                    XToastUtils.showShort("网络连接异常，请检查网络");
                    return;
                }
                showShareDialog();
                break;

            case R.id.act_post_details_2_shouchang_rl://显示评论
                // An empty id means the passed PostBean had none. The comment screen receives the
                // id as a String, under the same extra key this screen reads a PostBean from.
                if (StringUtils.isEmpty(noteId)) {
                    XToastUtils.showShort("数据出错");
                } else {
                    Intent intent = new Intent(this, PostCommentActivity.class);
                    intent.putExtra("PostBarPostAdapter_id", noteId);
                    startActivity(intent);
                }
                break;
            case R.id.act_post_details_2_dianzan_iv://点赞
                zan();
                break;
        }
    }

    /**
     * Needs a logged-in user and a loaded page, because the shared link is built from postH5Bean's
     * result path.
     */
    private void showShareDialog() {
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        }
        if (postH5Bean == null || StringUtils.isEmpty(postH5Bean.getResult())) {
            XToastUtils.showShort("数据出错");
            return;
        }
        //分享图片
        UMImage image = new UMImage(this, R.drawable.icon_tubia_version);
        // 分享链接
        UMWeb web = new UMWeb("http://203.0.113.10:8888/SymeVia_service" + postH5Bean.getResult());
        web.setTitle("话题讨论");
        web.setDescription("讲的很有深度");
        // Opens the share board with text, an app icon image and the post link for four targets.
        // Progress is reported through umShareListener.
        new ShareAction(this).withText("E大夫在线").
                withMedia(image).
                withMedia(web).setDisplayList(
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();

    }

    /**
     * Reports share progress by toast. A cancel shows nothing.
     */
    final UMShareListener umShareListener = new UMShareListener() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish its callbacks after the user returns
        // from a target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a bottom-anchored, full-width comment box from dialog_comment_add_layout.
     */
    private void showEditDialog() {
        View view = View.inflate(this, R.layout.dialog_comment_add_layout, null);
        TextView dialog_comment_commit_tv = (TextView) view.findViewById(R.id.dialog_comment_commit_tv);
        final EditText dialog_comment_info_et = (EditText) view.findViewById(R.id.dialog_comment_info_et);
        TextView dialog_comment_cancle_tv = (TextView) view.findViewById(R.id.dialog_comment_cancle_tv);

        final Dialog dialog = new Dialog(this, R.style.dialog_addcar_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window windowDialog = dialog.getWindow();
        // Zero decor padding lets MATCH_PARENT span the whole screen width instead of keeping the
        // style's inset.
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
                // Login is checked on submit rather than when the dialog opens, so the typed
                // comment stays in the open dialog if the check fails.
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                    return;
                }
                String comment = dialog_comment_info_et.getText().toString();
                // An empty comment keeps the dialog open. Otherwise the request is sent and the
                // dialog closes without waiting for the answer.
                if (StringUtils.isEmpty(comment)) {
                    XToastUtils.showShort("请输入评论");
                } else {
                    postComment(comment);
                    dialog.cancel();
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
     * Last comment response; only its type is read.
     */
    private PostTypeBean postTypeBean;

    //评论
    public void postComment(String replyContent) {
        // commentMap is reused across comments, and each call overwrites the same four keys.
        commentMap.put("sid", "123");
        commentMap.put("noteId", noteId);
        commentMap.put("userId", myId);
        try {
            // The text is percent-encoded for the query string, e.g. "a b&c" becomes "a+b%26c".
            // Java always supports UTF-8, so the catch is not expected to run.
            commentMap.put("replyContent", URLEncoder.encode(replyContent, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMap));
        String url = AppConfig.COLLECTION_INSERTBBSNOTEREPLY + params;
        Log.d("postdetail", url);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            postTypeBean = mGson.fromJson(response, PostTypeBean.class);
                            // Type "1" means success. A null bean throws here and is caught, so no
                            // toast appears.
                            if ("1".equals(postTypeBean.getType())) {
                                XToastUtils.showShort("评论成功");
                                // initData re-checks the network and fetches again, setting the
                                // reload listener anew.
                                initData();
                            } else {
                                XToastUtils.showShort("评论失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    /**
     * Builds the more menu (collect or cancel collect, report, cancel), anchored to the bottom
     * like the comment dialog.
     */
    private void showMoreDialog() {
        View view = View.inflate(this, R.layout.dialog_more_layout, null);
        TextView dialog_report_yes_tv_1 = (TextView) view.findViewById(R.id.dialog_report_yes_tv_1);
        TextView dialog_report_yes_tv_2 = (TextView) view.findViewById(R.id.dialog_report_yes_tv_2);
        TextView dialog_report_cancle_tv = (TextView) view.findViewById(R.id.dialog_report_cancle_tv);

        final Dialog dialog = new Dialog(this, R.style.dialog_addcar_style);
        dialog.setContentView(view);

        // collect() sends the same request for either label, and the server's answer decides the
        // direction.
        if (collectStatus == 0) {
            dialog_report_yes_tv_1.setText("收藏");
        } else {
            dialog_report_yes_tv_1.setText("取消收藏");
        }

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


        /**
         * 收藏
         */
        dialog_report_yes_tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collect() does its own login check, so the dialog closes even when nothing is
                // sent.
                collect();
                dialog.cancel();

            }
        });
        /**
         * 举报
         */
        dialog_report_yes_tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                    return;
                }
                Intent intent = new Intent(PostDetailsActivity2.this, PostReportActiviy.class);
                // The report screen gets the PostBean and type "1" only when the bean exists; the
                // intent starts either way.
                if (postBean != null) {
                    intent.putExtra("PostCommentAdapter_PostCommentBean", postBean);
                    intent.putExtra("POSTCOMMENTADAPTER_TYPE", "1");
                }

                startActivity(intent);
                dialog.cancel();
            }
        });


        dialog_report_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    private CollectPostBean collectPostBean;

    /**
     * 收藏
     */
    public void collect() {
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        }

        // The server toggles the collect state for this note and user, and its response says which
        // way the toggle went.
        connectMap.put("sid", "123");
        connectMap.put("noteId", noteId);
        connectMap.put("userId", myId);

        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(connectMap));
        String url = AppConfig.COLLECTION_UPDATEBBSNOTECOLLECT + params;
        Log.d("postdetail", url);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            collectPostBean = mGson.fromJson(response, CollectPostBean.class);
                            // collectSuccess and cancelCollectSuccess are the two success answers.
                            // Either one triggers a refetch, so collectStatus and the menu label
                            // follow the server.
                            if ("collectSuccess".equals(collectPostBean.getResultStatus()) ||
                                    "cancelCollectSuccess".equals(collectPostBean.getResultStatus())) {
                                XToastUtils.showShort("collectSuccess".equals(collectPostBean.getResultStatus()) ? "收藏成功" : "取消收藏");
                                getPostData();
                            } else {
                                XToastUtils.showShort("操作失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    private PostZanBean postZanBean;


    /**
     * 点赞
     */
    public void zan() {
        // Toggles the like on the server the same way collect does, but through postMap, which it
        // shares with getPostData.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        }
        postMap.put("sid", "123");
        postMap.put("noteId", noteId);
        postMap.put("userId", myId);
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
        String url = AppConfig.COLLECTION_UPDATEBBSNOTELIKE + params;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            postZanBean = mGson.fromJson(response, PostZanBean.class);
                            // A null bean is ignored. LikeSuccess or cancelLikeSuccess triggers a
                            // refetch that redraws the icon and count; no toast is shown on
                            // success.
                            if (postZanBean != null) {
                                if ("LikeSuccess".equals(postZanBean.getResultStatus()) ||
                                        "cancelLikeSuccess".equals(postZanBean.getResultStatus())) {
                                    getPostData();
                                } else {
                                    XToastUtils.showShort("操作失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                });
        httpByVolley.addToRequestQueue(stringRequest);
    }

}
