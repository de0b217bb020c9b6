/*
 * Shows one doctor lecture post and lets the logged-in user like it, collect it, comment on it,
 * open its comments or share it. initView reads the user id from shared preferences and the post
 * id from the launching intent. initData then checks connectivity and fires two Volley GET
 * requests: getdocforumData fetches the counter and the user's like and collect flags, and
 * getContent fetches author, title, body and avatar. The like, collect and comment actions each
 * send their own GET request and on success re-run the status request or the whole load, so icons
 * and texts refresh. Every request reads noteId and myId, so initView must run before any of them.
 */
package com.Symevia.newteam.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.bean.DocForumBean;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.base.ResultBean;
import com.Symevia.newteam.bean.base.ResultTypeBean;
import com.Symevia.newteam.bean.homeact.DocBean;
import com.Symevia.newteam.bean.homeact.DocTypeBean;
import com.Symevia.newteam.bean.newsbean.DocH5Bean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.newteam.widget.UserCircleIcon;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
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
     * Intent extra key under which noteId is handed to DocForumCommentActivity when the comment
     * area is tapped.
     */
    public final static String DOCFORUMDETAILSACTIVITY_ID = "DocForumDetailsActivity_id";
    private LinearLayout act_docforum_details_al;
    private DocBean docBean;
    private UserCircleIcon item_homedoc_normal_doc_icon;
    private LinearLayout item_homedoc_normal_doc_name_ll;
    private TextView item_homedoc_normal_doc_name;
    private TextView item_homedoc_normal_doc;
    private TextView order_act_title;
    private TextView act_docforum_details_content;
    /**
     * Post id sent by every request in this class; it stays null if hh is neither "1" nor "0".
     */
    private String noteId;
    private RequestManager requestManager;
    private Gson mGson;
    private DocH5Bean docH5Bean;
    @BindView(R.id.act_docform_detaisl_dianzan_iv)
    ImageView act_docform_detaisl_dianzan_iv;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.act_docform_detaisl_num_tv)
    TextView act_docform_detaisl_num_tv;
    private String url;
    /**
     * Logged-in user id, or null when the "savelogin" preferences hold no "Id"; share, like, the
     * more dialog and comment submission all check it for emptiness first.
     */
    private String myId;
    /**
     * Shared by getdocforumData and getContent; both put the same three keys, so each call simply
     * overwrites the previous values.
     */
    private Map<String,String> postMap;
    private Map<String,String> zanMap;
    private Map<String,String> connectMap;
    private Map<String,String> commentMap;
    private String contentUrl;
    private DocTypeBean docTypeBean;
    /**
     * Copied from the last status response; 0 selects the plain like icon, any other value the
     * alternate icon.
     */
    private  int likeStatus;
    /**
     * Copied from the last status response; 0 makes the more dialog offer "收藏", any other value
     * "取消收藏".
     */
    private  int collectStatus;
    private ResultBean resultBean;
    private ResultTypeBean resultTypeBean;
    private String hh;
    private String doctorlecturesId;

    @Override
    protected int setLayout() {
        return R.layout.act_doc_forum_details_layout;
    }

    @Override
    public void initView() {
        // The "Id" entry written at login elsewhere; a null default marks a guest, which the empty
        // checks below treat as not logged in.
        myId = getSharedPreferences("savelogin",Context.MODE_PRIVATE).getString("Id",null);
        mGson = new Gson();
        postMap = new HashMap<>();
        zanMap = new HashMap<>();
        connectMap = new HashMap<>();
        commentMap = new HashMap<>();
        Intent intent = getIntent();
        hh = intent.getStringExtra("hh");
        // "1": the extra carries the note id itself; "0": it carries a DocBean
        if ("1".equals(hh)){
            noteId = intent.getStringExtra("HomeDocAdapter_bean");
        }else if ("0".equals(hh)){
            docBean = (DocBean) intent.getSerializableExtra("HomeDocAdapter_bean");
            noteId = docBean.getId();
        }
        // requestManager, act_docforum_details_al and the header views are bound in both modes,
        // since initData and getContent write to them.
        requestManager = Glide.with(MyApplication.sContext);
        act_docforum_details_al = (LinearLayout) findViewById(R.id.act_docforum_details_al);
        item_homedoc_normal_doc_icon = (UserCircleIcon) findViewById(R.id.item_homedoc_normal_doc_icon);
        item_homedoc_normal_doc_name_ll = (LinearLayout) findViewById(R.id.item_homedoc_normal_doc_name_ll);
        item_homedoc_normal_doc_name = (TextView) findViewById(R.id.item_homedoc_normal_doc_name);
        item_homedoc_normal_doc = (TextView) findViewById(R.id.item_homedoc_normal_doc);
        order_act_title = (TextView) findViewById(R.id.order_act_title);
        act_docforum_details_content = (TextView) findViewById(R.id.act_docforum_details_content);
    }



    @Override
    public void initData() {
        // Offline, nothing is requested and the content layout is hidden behind the error tip
        // until a reload succeeds.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_docforum_details_al.setVisibility(View.GONE);
            // The reload handler re-checks connectivity itself, because the tip can be tapped
            // while still offline; in that case only a toast appears and the error tip stays.
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Online retry repeats the same steps as the normal path below: loading
                    // dialog, then both requests.
                    if (CommonUtil.isNetworkAvailable(DocForumDetailsActivity.this)) {
                        LoadingDialog.showDialogForLoading(DocForumDetailsActivity.this);
                        getdocforumData();
                        getContent();

                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });

        } else {
            // The loading dialog opened here is dismissed only by getContent's callbacks, never by
            // getdocforumData, so the status request finishing first does not close it.
            LoadingDialog.showDialogForLoading(this);
            getdocforumData();
            getContent();

        }



    }
    /**
     * Builds the query from postMap through AlipayCore.paraFilter and createLinkString and appends
     * it to VERSION_GETDOCTORLECTURESHTML; the response only updates the counter, the like icon
     * and the two status fields. It is also called after a successful like or collect to refresh
     * those fields.
     */
    public void getdocforumData(){
        postMap.put("sid","123");
        postMap.put("postDoctorlecturesId",noteId);
        postMap.put("userId",myId);
        String s = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
        url = AppConfig.VERSION_GETDOCTORLECTURESHTML+s;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    docH5Bean = mGson.fromJson(s, DocH5Bean.class);
                    // A null bean or an empty result leaves the counter, icon and status fields
                    // unchanged, without any message.
                    if (docH5Bean != null&&!StringUtils.isEmpty(docH5Bean.getResult())){

                        act_docform_detaisl_num_tv.setText(String.valueOf(docH5Bean.getNumber()));
                        collectStatus = docH5Bean.getUserCollectStatus();
                        likeStatus = docH5Bean.getUserLikeStatus();
                        // For example, a response with userLikeStatus 0 shows
                        // icon_dianzanzhuangtai_version, while 1 shows the
                        // icon_dianzanzhuangtai_version_d variant.
                        if (likeStatus==0){
                            act_docform_detaisl_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version);
                        }else {
                            act_docform_detaisl_dianzan_iv.setImageResource(R.drawable.icon_dianzanzhuangtai_version_d);
                        }

                        // Debug log only; the result is not loaded anywhere in this class.
                        Log.d("forumdev","http://203.0.113.10:8888/SymeVia_service"+docH5Bean.getResult());


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only reports the error; the loading dialog is left to getContent's callbacks.
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);

            }
        });
        hbBolly.addToRequestQueue(sq);
    }


    /**
     * Reuses postMap with the same three keys but joins it with createLinkString without passing
     * it through paraFilter first, then requests DOCFORUMCONTENT. Its callbacks decide whether the
     * content layout becomes visible and are the ones that close the loading dialog.
     */
    public void getContent(){
        postMap.put("sid","123");
        postMap.put("postDoctorlecturesId",noteId);
        postMap.put("userId",myId);
        contentUrl = AppConfig.DOCFORUMCONTENT+AlipayCore.createLinkString(postMap);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, contentUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    DocForumBean docForumBean = mGson.fromJson(s, DocForumBean.class);
                    // A null bean, as Gson returns for an empty body, shows the empty tip and
                    // leaves the content layout in whatever visibility it had.
                    if (docForumBean==null){
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                        LoadingDialog.cancelDialogForLoading();
                    }else {
                        item_homedoc_normal_doc_name.setText(docForumBean.getAuthor());
                        item_homedoc_normal_doc.setText(docForumBean.getProfessionalTitle());
                        act_docforum_details_content.setText(docForumBean.getContent());
                        order_act_title.setText(docForumBean.getTitleName());


                        // The avatar URL is DOCFORUMCONTENT followed by the image path from the
                        // response, with ic_head1 as the placeholder.
                        ImageLoader.loadImage(requestManager,item_homedoc_normal_doc_icon, R.drawable.ic_head1, AppConfig.DOCFORUMCONTENT+docForumBean.getImage());

                        // Showing the layout here undoes the GONE set on the offline path, so a
                        // successful reload reveals the content.
                        act_docforum_details_al.setVisibility(View.VISIBLE);
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        LoadingDialog.cancelDialogForLoading();



                    }



                } catch (Exception e) {
                    e.printStackTrace();
                    // Dismissed here too, so a parse failure does not leave the spinner over the
                    // screen.
                    LoadingDialog.cancelDialogForLoading();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                // Closing the dialog on network errors as well means every getContent outcome
                // dismisses it.
                LoadingDialog.cancelDialogForLoading();

            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    @OnClick({R.id.act_docform_detaisl_back_iv,
            R.id.act_docform_detaisl_write_tv,R.id.act_docform_detaisl_more_iv,
            R.id.act_docform_detaisl_share_iv,
    R.id.act_docform_detaisl_pl_rl, R.id.act_docform_detaisl_dianzan_iv})
    public void click(View view){
        switch (view.getId()){
            case R.id.act_docform_detaisl_back_iv:
                finish();

                break;
            case R.id.act_docform_detaisl_write_tv:
                showEditDialog();

                break;
            case R.id.act_docform_detaisl_more_iv:
                showMoreDialog();


                break;
            case R.id.act_docform_detaisl_share_iv:
                // Only the share button checks connectivity before opening its dialog; the like
                // and comment paths rely on the Volley error listener instead.
                boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
                if (!networkAvailable){
                    XToastUtils.showShort("网络连接异常，请检查网络");
                }else {
                    showShareDialog();
                }
                break;
            case R.id.act_docform_detaisl_pl_rl:
                // Without a post id the comment screen would have nothing to query, so an error
                // toast is shown instead.
                if (StringUtils.isEmpty(noteId)){
                    XToastUtils.showShort("数据出错");
                }else {
                    Intent intent = new Intent(this,DocForumCommentActivity.class);
                    intent.putExtra(DOCFORUMDETAILSACTIVITY_ID,noteId);

                    startActivity(intent);
                }

                break;
            case R.id.act_docform_detaisl_dianzan_iv:
                zan();
                break;
        }
    }
    /**
     * Guests get a login toast; otherwise the share sheet lists QQ, QZone, WeChat and WeChat
     * Moments and posts a web link whose title is the text currently shown in order_act_title, as
     * filled by getContent.
     */
    private void showShareDialog() {
       if (StringUtils.isEmpty(myId)){
           XToastUtils.showShort("请先登录");
       }else {
           String title = (String) order_act_title.getText();
           UMImage image = new UMImage(this, R.drawable.icon_tubia_version);//资源文件
           UMWeb eb = new UMWeb("http://www.doctorsite.example");
           eb.setTitle(title);//标题
           eb.setDescription("讲的很有深度");//描述
           new ShareAction(this).withText("E大夫在线").withMedia(image).withMedia(eb).setDisplayList(SHARE_MEDIA.QQ,
                   SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
           ).setCallback(umShareListener).open();

       }

    }
    /**
     * Callbacks of the share sheet opened in showShareDialog; start, success and error each show a
     * toast, cancel does nothing.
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
        // Passes the result on to the share API so that apps returning to this screen after a
        // share can deliver their outcome to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends a like request for noteId. A response type of 1 or 2 counts as success and refreshes
     * the counter and icon through getdocforumData; any other type shows "操作失败", and a null bean
     * shows nothing.
     */
    public void zan(){
        if (StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
        }else {
            zanMap.put("sid","123");
            zanMap.put("doctorlecturesId",noteId);
            zanMap.put("userId",myId);
            String s = AlipayCore.createLinkString(AlipayCore.paraFilter(zanMap));
            String url = AppConfig.VERSION_INSERTORUPDATE+s;
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    ELogUtil.elog_error("数据为：" + s);
                    try {
                        docTypeBean = mGson.fromJson(s, DocTypeBean.class);
                        if (docTypeBean != null) {
                            // For example, type 2 refreshes the status, while type 0 or 3 only
                            // shows the failure toast.
                            if (docTypeBean.getType()==1||docTypeBean.getType()==2){
                                getdocforumData();
                                if (docTypeBean.getType()==1){
                                }
                            }else {
                                XToastUtils.showShort("操作失败");
                            }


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
            });
            hbBolly.addToRequestQueue(sq);
        }

    }

    /**
     * Bottom-sheet dialog with a single collect entry whose label follows collectStatus; tapping
     * it calls collect and closes the dialog, and the cancel entry only closes it.
     */
    private void showMoreDialog() {
        if (StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
        }else {
            View view = View.inflate(this, R.layout.dialog_more_layout2, null);
            TextView dialog_report_yes_tv_1 = (TextView) view.findViewById(R.id.dialog_report_yes_tv_1);
            TextView dialog_report_cancle_tv = (TextView) view.findViewById(R.id.dialog_report_cancle_tv);



            final Dialog dialog = new Dialog(this, R.style.dialog_addcar_style);
            dialog.setContentView(view);
            if (collectStatus==0){
                dialog_report_yes_tv_1.setText("收藏");
            }else {
                dialog_report_yes_tv_1.setText(  "取消收藏");
            }

            dialog.setCanceledOnTouchOutside(true);

            // Zero decor padding plus full width, wrap-content height and bottom gravity make the
            // dialog span the screen edge to edge at the bottom.
            Window windowDialog = dialog.getWindow();
            windowDialog.getDecorView().setPadding(0, 0, 0, 0);
            windowDialog.setWindowAnimations(R.style.AnimBottom1);
            WindowManager.LayoutParams lp = windowDialog.getAttributes();
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            windowDialog.setAttributes(lp);
            dialog.show();

            // The listeners are attached after show(); the dialog is still open, so taps only
            // arrive once they are in place.
            dialog_report_yes_tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collect();
                    dialog.cancel();

                }
            });
            dialog_report_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
        }


    }
    /**
     * Sends the same request whatever collectStatus is. A "success" result refreshes the status
     * fields and shows "收藏成功"; any other result only shows "取消收藏", without refreshing, so
     * collectStatus and the next dialog label keep their old value.
     */
    public void collect(){
        connectMap.put("sid","123");
        connectMap.put("postDoctorlecturesId",noteId);
        connectMap.put("userId",myId);

        String s1 = AlipayCore.createLinkString(AlipayCore.paraFilter(connectMap));
        String url = AppConfig.VERSION_UPDATEPOSTUSERCOLLECT+s1;
        Log.d("forumdev",url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    resultBean = mGson.fromJson(s, ResultBean.class);
                    // A null resultBean from an empty body throws here and is caught below, so
                    // nothing is shown.
                    if ("success".equals(resultBean.getResult())){
                        getdocforumData();
                        XToastUtils.showShort("收藏成功");

                    }else {
                        XToastUtils.showShort("取消收藏");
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
        });
        hbBolly.addToRequestQueue(sq);

    }


    /**
     * Uses the same bottom-sheet layout as the more dialog. Login is checked only when the comment
     * is submitted, so guests can open the dialog and type before being told to log in.
     */
    private void showEditDialog() {
        View view = View.inflate(this, R.layout.dialog_comment_add_layout, null);
        TextView dialog_comment_commit_tv = (TextView) view.findViewById(R.id.dialog_comment_commit_tv);
        // Read inside the commit listener, which is an anonymous class, so this local must stay
        // effectively final.
        EditText dialog_comment_info_et = (EditText) view.findViewById(R.id.dialog_comment_info_et);
        TextView dialog_comment_cancle_tv = (TextView) view.findViewById(R.id.dialog_comment_cancle_tv);



        final Dialog dialog = new Dialog(this, R.style.dialog_addcar_style);
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);

        Window windowDialog = dialog.getWindow();
        windowDialog.getDecorView().setPadding(0, 0, 0, 0);
        windowDialog.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = windowDialog.getAttributes();
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        windowDialog.setAttributes(lp);
        dialog.show();

        dialog_comment_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(myId)){
                    XToastUtils.showShort("请先登录");
                }else {
                    String comment = dialog_comment_info_et.getText().toString();
                    // An empty comment keeps the dialog open with a hint; the dialog closes only
                    // after a request has been sent.
                    if (StringUtils.isEmpty(comment)){
                        XToastUtils.showShort("请输入评论");
                    }else {
                        postComment(comment);
                        dialog.cancel();
                    }
                }

            }
        });
        dialog_comment_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Percent-encodes the comment as UTF-8 before it goes into the query string, so characters
     * such as spaces and ampersands do not break the parameters; for example, "a b&c" becomes
     * "a+b%26c". On a type 1 response the whole screen reloads through initData.
     */
    public void postComment(String comment){
        commentMap.put("sid","123");
        commentMap.put("doctorlecturesId",noteId);
        commentMap.put("userId",myId);

        try {
            commentMap.put("replyContent", URLEncoder.encode(comment, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String s1 = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMap));
        String url = AppConfig.VERSION_INSERTPOSTUSERREPLY+s1;
        Log.d("forumdev",url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    resultTypeBean = mGson.fromJson(s, ResultTypeBean.class);
                    // A null bean throws here and lands in the catch, so neither toast appears.
                    if (resultTypeBean.getType()==1){
                        XToastUtils.showShort("评论成功");

                        // Re-runs the full load, including the connectivity check and the loading
                        // dialog, so the post reflects the new comment.
                        initData();

                    }else {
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
        });
        hbBolly.addToRequestQueue(sq);
    }
}
