/*
 * Displays one lecture post and lets the user like it, collect it, comment on it and share it.
 * initView reads the post id from the launching intent and the user id from saved login
 * preferences, and it creates the Gson instance, the parameter maps and the views. initData then
 * sends two GET requests: getdocforumData fills the counter and the like and collect status, and
 * getContent fills the author, title, body and avatar. Each like, collect or comment request is
 * built from a map and, on success, reloads data so the screen shows the server's state. initView
 * must run before initData or any click, because everything those use is created there.
 */
package com.Symevia.activity.newteam.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.bean.DocForumBean;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.bean.base.ResultTypeBean;
import com.Symevia.activity.newteam.bean.homeact.DocBean;
import com.Symevia.activity.newteam.bean.homeact.DocTypeBean;
import com.Symevia.activity.newteam.bean.newsbean.DocH5Bean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.NoFastClickUtils;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DocForumDetailsActivity extends NewBaseAct {

    /**
     * noteId is the post id sent as postDoctorlecturesId or doctorlecturesId, and it stays null if
     * the intent flag matched neither case; myId is null when no login was saved; text holds the
     * share title; url is the last status-request URL.
     */
    private String noteId,myId,text,url;
    @BindView(R.id.act_docform_detaisl_num_tv)
    TextView act_docform_detaisl_num_tv;
    @BindView(R.id.act_docform_detaisl_dianzan_iv)
    ImageView act_docform_detaisl_dianzan_iv;
    private DocH5Bean docH5Bean;
    private DocTypeBean docTypeBean;
    private LinearLayout act_docforum_details_al;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    private Gson mGson;
    private UserCircleIcon item_homedoc_normal_doc_icon;
    private LinearLayout item_homedoc_normal_doc_name_ll;
    private TextView item_homedoc_normal_doc_name;
    private DocBean   docBean;
    /**
     * Both are copied from the status response in getdocforumData; 0 is treated as not collected
     * or not liked when choosing the dialog label and the like icon.
     */
    private int  collectStatus,likeStatus;
    private ResultBean resultBean;
    private RequestManager requestManager;
    //图文详情
    private String contentUrl;
    private TextView item_homedoc_normal_doc,order_act_title,act_docforum_details_content;
    private String hh,doctorlecturesId;
    private ResultTypeBean resultTypeBean;
    /**
     * Extra key under which noteId is passed to DocForumCommentActivity.
     */
    public static final String DOCFORUMDETAILSACTIVITY_ID = "DocForumDetailsActivity_id";
    /**
     * Each map is reused across calls, and every call overwrites the same keys, so repeated
     * requests do not pile up extra parameters; postMap is shared by getContent and
     * getdocforumData.
     */
    private Map<String, String> zanMap, connectMap, postMap, commentMap;
    @Override
    protected int getLayoutId() {
        return R.layout.act_doc_forum_details_layout;
    }
    /**
     * One handler for six views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.act_docform_detaisl_back_iv, R.id.act_docform_detaisl_more_iv, R.id.act_docform_detaisl_write_tv,
            R.id.act_docform_detaisl_pl_rl, R.id.act_docform_detaisl_dianzan_iv,R.id.act_docform_detaisl_share_iv})
    public void click(View v) {
        String toast;
        switch (v.getId()) {
            case R.id.act_docform_detaisl_back_iv:
                finish();
                break;
            case R.id.act_docform_detaisl_more_iv:
                showMoreDialog();
                break;
            //编写评论
            case R.id.act_docform_detaisl_write_tv:
                showEditDialog();
                break;
            case R.id.act_docform_detaisl_pl_rl:
                // The comment list is keyed by noteId, which is empty when the intent carried
                // neither a string id nor a DocBean.
                if (StringUtils.isEmpty(noteId)) {
                    toast = "数据出错";
                    XToastUtils.showShort(toast);
                    return;
                }
                Intent intent = new Intent(DocForumDetailsActivity.this, DocForumCommentActivity.class);
                intent.putExtra(DOCFORUMDETAILSACTIVITY_ID, noteId);
                startActivity(intent);
                break;
            case R.id.act_docform_detaisl_dianzan_iv:
                //点赞事件
                zan();
                break;
            case R.id.act_docform_detaisl_share_iv:
                if (!CommonUtil.isNetworkAvailable(this)) {
                    toast = "网络连接异常，请检查网络";
                    XToastUtils.showShort(toast);
                    return;
                }
                showShareDialog();
                break;
        }
    }
    /**
     * 收藏
     */
    public void collect() {
        connectMap.put("sid", "123");
        connectMap.put("postDoctorlecturesId",noteId);
        connectMap.put("userId", myId);
        // The map goes through paraFilter before it is joined into the query string; getContent
        // joins its map without this step.
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(connectMap));
        String data = AppConfig.VERSION_UPDATEPOSTUSERCOLLECT+ linkString;
        ELogUtil.elog_error("收藏讲座"+ data);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, data,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        String toast;
                        ELogUtil.elog_error("数据为：" + s);
                        try {
                            resultBean = mGson.fromJson(s, ResultBean.class);
                            if ("success".equals(resultBean.getResult())) {
                                // The refresh is asynchronous, so collectStatus below still holds
                                // the value from before the toggle: with 0 the toast reads "收藏成功",
                                // and with 1 it reads "取消收藏".
                                getdocforumData();
                                if (collectStatus == 0) {
                                    toast = "收藏成功";
                                } else {
                                    toast = "取消收藏";
                                }
                            } else {
                                toast = "操作失败";
                            }
                            XToastUtils.showShort(toast);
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
     * 获取帖子内容详情
     */
    public void getContent() {
        postMap.put("sid", "123");
        postMap.put("postDoctorlecturesId", noteId);
        postMap.put("userId", myId);
        String linkString = AlipayCore.createLinkString(postMap);
        contentUrl =  AppConfig.DOCFORUMCONTENT+ linkString;
        ELogUtil.elog_error("帖子内容详情： " + contentUrl);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, contentUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    DocForumBean docForumBean = mGson.fromJson(s, DocForumBean.class);
                    // Gson returns null for an empty response body, and here that shows the empty
                    // state instead of the content layout.
                    if (docForumBean == null) {
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                        return;
                    }
                    item_homedoc_normal_doc_name.setText(docForumBean.getAuthor());
                    item_homedoc_normal_doc.setText(docForumBean.getProfessionalTitle());             //职称
                    act_docforum_details_content.setText(docForumBean.getContent());                 //简介
                    order_act_title.setText(docForumBean.getTitleName());
                    // The avatar path from the response is relative, so it is appended to a fixed
                    // base before it is loaded with ic_head1 as the placeholder.
                    String imgBaseUr = "http://203.0.113.1:8888/app_service/";
                    ImageLoader.loadImage(requestManager, item_homedoc_normal_doc_icon,R.drawable.ic_head1, imgBaseUr + docForumBean.getImage());            //图片
                    // The content layout is made visible only after a successful parse, so a
                    // failed parse keeps it in whatever state initData left.
                    act_docforum_details_al.setVisibility(View.VISIBLE);
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success, on a parse exception and on the empty-body return alike, so
                    // the loading dialog cannot stay open after a response.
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
    /**
     * 获取帖子数据详情
     */
    public void getdocforumData() {
        postMap.put("sid", "123");
        postMap.put("postDoctorlecturesId", noteId);
        postMap.put("userId", myId);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
        url =  AppConfig.VERSION_GETDOCTORLECTURESHTML + linkString;
        ELogUtil.elog_error("帖子详情： " + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    docH5Bean = mGson.fromJson(s, DocH5Bean.class);
                    if (docH5Bean == null) {
                        return;
                    }
                    // An empty result field means there is nothing to show, and returning here
                    // leaves the counter, the icon and both status fields at their previous
                    // values.
                    if (StringUtils.isEmpty(docH5Bean.getResult())){
                        return;
                    }
                    act_docform_detaisl_num_tv.setText(String.valueOf(docH5Bean.getNumber()));
                    collectStatus = docH5Bean.getUserCollectStatus();  //是否收藏
                    likeStatus = docH5Bean.getUserLikeStatus();       //是否点赞
                    // likeStatus 0 shows the plain like icon, and any other value shows the _d
                    // variant.
                    if (likeStatus == 0) {
                        act_docform_detaisl_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version);
                    } else {
                        act_docform_detaisl_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version_d);
                    }
                    Log.d("devlog", "http://203.0.113.1:8888/app_service"+docH5Bean.getResult());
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
    @Override
    public void initData() {
        // When offline, the error tip replaces the content and the two loads are deferred to the
        // reload listener, which retries only once a network is available.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_docforum_details_al.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(DocForumDetailsActivity.this)) {
                        LoadingDialog.showDialogForLoading(DocForumDetailsActivity.this);
                        getdocforumData();//获取帖子数据详情
                        getContent();//获取帖子内容详情
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // This dialog is closed by getContent's callbacks, not by getdocforumData's.
            LoadingDialog.showDialogForLoading(DocForumDetailsActivity.this);
            getdocforumData();//获取帖子数据详情
            getContent();//获取帖子内容详情
        }
    }
    @Override
    public void initView() {
        // myId is null when no login has been saved, and the login checks in the share, more,
        // comment and like paths rely on that.
        SharedPreferences pre = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = pre.getString("Id", null);
        mGson = new Gson();
        postMap = new HashMap<>();
        zanMap = new HashMap<>();
        connectMap = new HashMap<>();
        commentMap = new HashMap<>();
        Intent intent = getIntent();
        hh = intent.getStringExtra("hh");
        // The flag "1" means the extra is the id string itself, and "0" means it is a Serializable
        // DocBean whose id is used; any other value leaves noteId null.
        if ("1".equals(hh)) {
            noteId = intent.getStringExtra("HomeDocAdapter_bean");
        }else if ("0".equals(hh)) {
            docBean = (DocBean) intent.getSerializableExtra("HomeDocAdapter_bean");
            noteId = docBean.getId();
        }
        //全局
        requestManager = Glide.with(MyApplication.sContext);

        act_docforum_details_al = (LinearLayout) findViewById(R.id.act_docforum_details_al);
        item_homedoc_normal_doc_icon = (UserCircleIcon) findViewById(R.id.item_homedoc_normal_doc_icon);
        item_homedoc_normal_doc_name_ll = (LinearLayout) findViewById(R.id.item_homedoc_normal_doc_name_ll);
        item_homedoc_normal_doc_name = (TextView) findViewById(R.id.item_homedoc_normal_doc_name);             //专家名称
        item_homedoc_normal_doc = (TextView) findViewById(R.id.item_homedoc_normal_doc);
        order_act_title = (TextView) findViewById(R.id.order_act_title);
        act_docforum_details_content = (TextView) findViewById(R.id.act_docforum_details_content);
    }
    /**
     * 分享dialog
     */
    private void showShareDialog() {
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        }else {
            // The title is used only when it is non-blank; otherwise text keeps its earlier value,
            // which is null until a title has been shown.
            if (!TextUtils.isEmpty(order_act_title.getText().toString().trim())){
                text = order_act_title.getText().toString().trim();
            }
            UMImage thumb =  new UMImage(this, R.drawable.icon_tubia_version);
            UMWeb web = new UMWeb("http://www.app.example");
            web.setTitle(text);//标题
            web.setDescription("讲的很有深度");//描述
            ShareAction shareAction = new ShareAction(this)
                    .withText("E号通")
                    .withMedia(thumb)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareCallback);
            shareAction.open();
        }
    }
    /**
     * dialog
     */
    private void showMoreDialog() {
        String toast;
        if (StringUtils.isEmpty(myId)) {
            toast = "请先登录";
            XToastUtils.showShort(toast);
            return;
        }
        View root = View.inflate(this, R.layout.dialog_more_layout2, null);
        TextView yes_tv = (TextView) root.findViewById(R.id.dialog_report_yes_tv_1);
        TextView cancel_tv = (TextView) root.findViewById(R.id.dialog_report_cancle_tv);

        final Dialog dialog = new Dialog(DocForumDetailsActivity.this, R.style.dialog_addcar_style);
        dialog.setContentView(root);
        String tx;
        // With collectStatus 0 the button reads "收藏"; with any other value it reads "取消收藏".
        if (collectStatus == 0) {
            tx = "收藏";
        } else {
            tx = "取消收藏";
        }
        yes_tv.setText(tx);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸,密度...
        // Full width, height fitted to the content and gravity at the bottom make the dialog sit
        // as a sheet along the bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;    //底部
        dialogWindow.setAttributes(lp);
        dialog.show();
        yes_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collect is sent before the dialog closes, and its toast appears when the
                // response arrives.
                collect();
                dialog.cancel();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 编写评论dialog
     */
    private void showEditDialog() {
        View root = View.inflate(this, R.layout.dialog_comment_add_layout, null);
        TextView tijiao_tv = (TextView) root.findViewById(R.id.dialog_comment_commit_tv);
        final EditText writedis_tv = (EditText) root.findViewById(R.id.dialog_comment_info_et);
        TextView cancle_tv = (TextView) root.findViewById(R.id.dialog_comment_cancle_tv);
        final Dialog dialog = new Dialog(DocForumDetailsActivity.this, R.style.dialog_addcar_style);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸,密度...
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;    //底部
        dialogWindow.setAttributes(lp);
        dialog.show();
        tijiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                    return;
                }
                String dis = writedis_tv.getText().toString();
                // Empty input only shows a toast and keeps the dialog open so the user can type.
                if (StringUtils.isEmpty(dis)) {
                    XToastUtils.showShort("请输入评论");
                } else {
                    postComment(dis);      //提交评论
                    dialog.cancel();
                }
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
    /**
     * 提交评论
     */
    public void postComment(String dis) {
        commentMap.put("sid", "123");
        commentMap.put("doctorlecturesId", noteId);
        commentMap.put("userId", myId);
        try {
            // The comment is URL-encoded before it goes into the query string, so spaces, & or =
            // in the text cannot split it into extra parameters.
            commentMap.put("replyContent", URLEncoder.encode(dis, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMap));
        String data = AppConfig.VERSION_INSERTPOSTUSERREPLY+ linkString;
        ELogUtil.elog_error("提交评论："+ data);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, data, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    resultTypeBean = mGson.fromJson(s, ResultTypeBean.class);
                    int type = resultTypeBean.getType();
                    // Only type 1 counts as success; that path runs initData, which shows the
                    // loading dialog again and reloads both the status and the content.
                    if (type == 1) {
                        XToastUtils.showShort("评论成功");
                        initData();
                    } else {
                        XToastUtils.showShort("评论失败");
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
     * Toasts when sharing starts, succeeds or fails; a cancel is silent.
     */
    final UMShareListener shareCallback = new UMShareListener() {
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
        // Passes results from the platform apps on to the share API, which needs them to deliver
        // callbacks to shareCallback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 提示先去登陆
     */
    public void toLogin(final String intoTag) {
        XToastUtils.showShort("请先登录，2秒后跳转到登陆页");
        if (NoFastClickUtils.isFastClick()) {
            XToastUtils.showShort("正在操作");
            return;
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(DocForumDetailsActivity.this, Login.class);
                intent.putExtra("intoTag", intoTag);
                startActivity(intent);
            }
        }, 2000);   //2秒后跳转登录页
    }
    /**
     * 点赞、取消点赞
     */
    public void zan() {
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        } else {
            zanMap.put("sid", "123");
            zanMap.put("doctorlecturesId", noteId);
            zanMap.put("userId", myId);
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(zanMap));
            String data = AppConfig.VERSION_INSERTORUPDATE + linkString;
            ELogUtil.elog_error("点赞讲座："+ data);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, data, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    ELogUtil.elog_error("数据为：" + s);
                    try {
                        docTypeBean = mGson.fromJson(s, DocTypeBean.class);
                        if (docTypeBean == null) {
                            return;
                        }
                        int type = docTypeBean.getType();
                        // Types 1 and 2 both count as success and lead to a refresh; any other
                        // type shows a failure toast and leaves the icon unchanged.
                        if (type == 1 || type == 2) {
                            getdocforumData();
                        } else {
                            XToastUtils.showShort("操作失败");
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
}
