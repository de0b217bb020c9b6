/*
 * Feeds a RecyclerView of post comments: each list entry becomes a comment row, and one extra
 * trailing row is the load-more footer, so the item count is always the list size plus one. The
 * owning activity passes in the comment list and the current user id, and later drives the footer
 * through the load-status value that each footer bind reads. Comment rows show avatar, name, time,
 * text and like count, and send taps on report and like through one click handler. A like sends a
 * toggle request over Volley that makes the activity reload the list on success, and a report tap
 * opens a bottom dialog that launches the report screen.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.postbar.PostCommentActivity;
import com.Symevia.activity.newteam.activity.postbar.PostReportActiviy;
import com.Symevia.activity.newteam.bean.postbarbean.PostCommentBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostZanBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 写该类需要注意的是，view.getId要对应xml中id标签对应id名称。
 */
public class PostCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources, dialogs and starting the report screen, and called back to reload the
     * comments after a like succeeds.
     */
    private PostCommentActivity mContext;
    /**
     * Stored by reference, so changes the caller makes to this list appear at the next notify;
     * adapter positions 0 to size-1 index it directly.
     */
    private List<PostCommentBean> list;
    //动态Holder的标签区分
    public final static int TYPE_NORMAL = 2;
    /**
     * Any view type other than TYPE_NORMAL inflates the footer layout in onCreateViewHolder.
     */
    public final static int TYPE_FOOT = 3;

    //动态加载底部文字标签
    private int mStatus = LOAD_PULL_TO;
    public static final int LOAD_MORE = 0;//正在加载
    public static final int LOAD_PULL_TO = 1;//下拉加载更多
    public static final int LOAD_NONE = 2;//没有可加载的数据
    /**
     * Hides the footer just as LOAD_PULL_TO does, but leaves its progress bar and text untouched.
     */
    public static final int LOAD_END = 3;

    /**
     * Tied to the application context, so image loads do not follow the activity's lifecycle.
     */
    private RequestManager requestManager;
    private Gson mGson;
    /**
     * An id that StringUtils.isEmpty accepts makes a like tap show only a login prompt.
     */
    private String userId;

    /**
     * The raw List is used unchecked as a PostCommentBean list; an element of another type fails
     * with ClassCastException only when a row reads it.
     */
    public PostCommentAdapter(PostCommentActivity context, List list, String userId) {
        this.list = list;
        mContext = context;
        requestManager = Glide.with(MyApplication.sContext);
        this.userId = userId;
        mGson = new Gson();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_post_comment_layout, parent, false);
            holder = new CommentHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentHolder) {
            CommentHolder commentHolder = (CommentHolder) holder;
            commentHolder.bindView(position);
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }


    @Override
    public int getItemViewType(int position) {
        return position == (getItemCount() - 1) ? TYPE_FOOT : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    /**
     * Use this rather than setmStatus while the footer is on screen: it rebinds all rows, so
     * FootHolder.bindView picks up the new value.
     */
    public void updateLoadStatus(int status) {
        mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Changes the status without notifying, so the footer keeps its old look until that row is
     * bound again.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Holds one comment row. The binding fills its annotated views, and click, zan and the report
     * dialog look up the comment by the holder's layout position at the moment of the tap.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_postbar_details_comment_headicon)
        UserCircleIcon item_postbar_details_comment_headicon;
        @BindView(R.id.item_postbar_details_comment_name)
        TextView item_postbar_details_comment_name;
        @BindView(R.id.item_postbar_details_comment_date)
        TextView item_postbar_details_comment_date;
        @BindView(R.id.item_postbar_details_comment_info)
        TextView item_postbar_details_comment_info;
        @BindView(R.id.item_postbar_details_comment_report_user_iv)
        TextView item_postbar_details_comment_report_user_iv;
        @BindView(R.id.item_postbar_details_comment_dianzan)
        TextView item_postbar_details_comment_dianzan;
        /**
         * Index 0 is the not-liked icon and index 1 the liked icon; both are loaded once per
         * holder and reused on every rebind.
         */
        private Drawable[] drawables = new Drawable[]{mContext.getResources().getDrawable(R.drawable.icon_dianzan_version), mContext.getResources().getDrawable(R.drawable.icon_dianzan2_version)};
        private PostZanBean postZanBean;
        /**
         * Parameters reused for every like tap on this holder; each tap overwrites the same three
         * keys before the URL is built.
         */
        private Map<String, String> postMap;

        public CommentHolder(View itemView) {
            super(itemView);
            // Assigns all the annotated view fields and attaches the click listeners, so it must
            // run before bindView touches any view.
            ButterKnife.bind(this, itemView);
            postMap = new HashMap<>();
        }

        /**
         * Sets every view on each bind because holders are recycled. A likeStatus of 1 shows the
         * liked icon, and any other value shows the plain one.
         */
        public void bindView(int position) {
            //设置头像
            ImageLoader.loadImage(requestManager, item_postbar_details_comment_headicon, R.drawable.version_user_no_icon, "http://203.0.113.10:8888/api_service" + list.get(position).getImage());
            //设置回复人员名字
            item_postbar_details_comment_name.setText(list.get(position).getName());
            //发布时间
            item_postbar_details_comment_date.setText(list.get(position).getReplyTime());
            //评论内容
            item_postbar_details_comment_info.setText(list.get(position).getReplyContent());
            //点赞的个数
            item_postbar_details_comment_dianzan.setText(String.valueOf(list.get(position).getLikeNum()));
            //判断是否点赞
            if (list.get(position).getLikeStatus() == 1) {
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; without bounds the icon has zero size and does not
                // show.
                drawables[1].setBounds(0, 0, drawables[1].getMinimumWidth(), drawables[1].getMinimumHeight());
                item_postbar_details_comment_dianzan.setCompoundDrawables(drawables[1], null, null, null);
            } else {
                drawables[0].setBounds(0, 0, drawables[0].getMinimumWidth(), drawables[0].getMinimumHeight());
                item_postbar_details_comment_dianzan.setCompoundDrawables(drawables[0], null, null, null);
            }
        }

        /**
         * 监听事件，举报，和点赞
         *
         * @param view
         */
        @OnClick({R.id.item_postbar_details_comment_report_user_iv, R.id.item_postbar_details_comment_dianzan})
        public void click(View view) {
            // Both bound views share this handler and are told apart by id; any other id falls
            // through and does nothing.
            switch (view.getId()) {
                case R.id.item_postbar_details_comment_report_user_iv:
                    showShareDialog();
                    break;
                case R.id.item_postbar_details_comment_dianzan:
                    zan();
                    break;
            }
        }

        /**
         * 点赞实现
         */
        public void zan() {
            if (StringUtils.isEmpty(userId)) {
                XToastUtils.showShort("请先登录");
            } else {
                // sid is always this constant, while replyId is read from the list at the holder's
                // current layout position rather than the position it was last bound at.
                postMap.put("sid", "123");
                //被点赞回复的id
                postMap.put("replyId", list.get(getLayoutPosition()).getReplyId());
                postMap.put("userId", userId);
                // The map goes through the helper's paraFilter and then createLinkString, and the
                // result is appended to the like endpoint constant.
                String str = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
                String url = AppConfig.COLLECTION_UPDATEBBSNOTELIKE + str;
                HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
                // Sent as a GET, so every parameter travels in the URL.
                StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            // A parse failure is caught below and only printed, and a null result
                            // is skipped, so the user sees no message in either case.
                            postZanBean = mGson.fromJson(response, PostZanBean.class);
                            if (postZanBean != null) {
                                // Both success statuses are handled alike, since the server
                                // decides whether the tap liked or un-liked; the row is not
                                // updated locally, and the activity reloads the comments through
                                // getCommentListData(1).
                                if ("LikeSuccess".equals(postZanBean.getResultStatus()) || "cancelLikeSuccess".equals(postZanBean.getResultStatus())) {
                                    mContext.getCommentListData(1);
                                } else {
                                    XToastUtils.showShort("操作失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures go to the shared error hint, using the application
                        // context.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                });
                httpByVolley.addToRequestQueue(stringRequest);
            }
        }

        /**
         * 展示举报对话框
         */
        private void showShareDialog() {
            // The dialog layout is inflated without a parent, and its yes and cancel views are
            // looked up before the dialog is shown.
            View view = View.inflate(mContext, R.layout.dialog_report_layout, null);
            TextView dialog_report_yes_tv = (TextView) view.findViewById(R.id.dialog_report_yes_tv);
            TextView dialog_report_cancle_tv = (TextView) view.findViewById(R.id.dialog_report_cancle_tv);
            final Dialog dialog = new Dialog(mContext, R.style.dialog_addcar_style);
            dialog.setContentView(view);

            //点击对话框外部时关闭对话框
            dialog.setCanceledOnTouchOutside(true);
            //设置对话框的大小
            Window windowDialog = dialog.getWindow();
            // Zeroing the decor padding together with a MATCH_PARENT width lets the dialog span
            // the full screen width, pinned to the bottom at its content height.
            windowDialog.getDecorView().setPadding(0, 0, 0, 0);
            windowDialog.setWindowAnimations(R.style.AnimBottom1);
            WindowManager.LayoutParams lp = windowDialog.getAttributes();
            mContext.getResources().getDisplayMetrics();
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            windowDialog.setAttributes(lp);

            dialog.show();
            dialog_report_yes_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostReportActiviy.class);
                    // The bean is cast to Serializable to fit putExtra, so a bean that does not
                    // implement it throws ClassCastException here; the type extra is always the
                    // string "0".
                    intent.putExtra(PostCommentAdapter.POSTCOMMENTADAPTER_POSTCOMMENTBEAN, (Serializable) list.get(getLayoutPosition()));
                    intent.putExtra(PostCommentAdapter.POSTCOMMENTADAPTER_TYPE,"0");
                    mContext.startActivity(intent);
                    // Closes the dialog after starting the report screen; the cancel button and a
                    // touch outside only close it.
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
    }

    /**
     * The single trailing row, whose look depends only on mStatus and never on a list item.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {
            // A value outside the four constants leaves the views as they were, which on a
            // recycled footer means its previous state. LOAD_PULL_TO and LOAD_END hide the whole
            // row, while LOAD_NONE hides only the progress bar and shows the end-of-data text.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Intent extra keys set when a comment row opens the report screen.
     */
    public final static String POSTCOMMENTADAPTER_TYPE = "POSTCOMMENTADAPTER_TYPE";
    public final static String POSTCOMMENTADAPTER_POSTCOMMENTBEAN= "PostCommentAdapter_PostCommentBean";
}
