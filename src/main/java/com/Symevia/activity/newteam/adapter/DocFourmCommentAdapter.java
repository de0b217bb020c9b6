/*
 * Shows forum comments in a RecyclerView with one extra footer row that reports the load-more
 * state. getItemCount adds one to the comment count, and getItemViewType marks the last position
 * as the footer. onCreateViewHolder then picks the comment or footer layout from that type. The
 * footer's look depends on mStatus, which callers change through setmStatus, without a redraw, or
 * updateLoadStatus, which rebinds every row.
 */
package com.Symevia.activity.newteam.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.DocForumCommentActivity;
import com.Symevia.activity.newteam.bean.DocForumCommentBean;
import com.Symevia.activity.newteam.bean.PostZanBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 论坛评论adapter
 */

public class DocFourmCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Load states read by FootHolder.bindView. Only LOAD_MORE and LOAD_NONE show the footer.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    /**
     * View types returned by getItemViewType. They share values with the load states but are
     * compared in a separate place.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    private Gson mGson;
    private RequestManager requestManager;
    private List<DocForumCommentBean> list;
    /**
     * Starts as LOAD_PULL_TO, so the footer stays hidden until a caller sets another state.
     */
    private int mStatus = LOAD_PULL_TO; // 上拉加载状态

    private DocForumCommentActivity mContext;
    private String userId;

    /**
     * The activity is used to load the like-icon drawables in each CommentHolder, so it must be
     * non-null before any row is created.
     */
    public DocFourmCommentAdapter(DocForumCommentActivity context, List mList, String userId){
        this.list = mList;
        this.mContext = context;
        this.requestManager = Glide.with(MyApplication.sContext);
        this.userId = userId;
        mGson = new Gson();
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer. For example, 5 comments give a count of 6, with the footer
        // at position 5.
        return list.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With an empty list the count is 1, so position 0
        // is the footer and no comment rows appear.
        if(position == getItemCount()-1){
            return  TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    public int getmStatus() {
        return mStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentHolder) {
            ((CommentHolder)holder).bindView(position);
        }else if(holder instanceof FootHolder){
            ((FootHolder)holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_NORMAL gets the footer layout.
        if(viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_fourm_comment_layout, parent, false);
            return new CommentHolder(view);
        }else{
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            return new FootHolder(view);
        }

    }

    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_postbar_details_comment_headicon)
        UserCircleIcon item_postbar_details_comment_headicon;
        @BindView(R.id.item_postbar_details_comment_name)
        TextView item_postbar_details_comment_name;
        @BindView(R.id.item_postbar_details_comment_date)
        TextView item_postbar_details_comment_date;
        @BindView(R.id.item_postbar_details_comment_info)
        TextView item_postbar_details_comment_info;
        private PostZanBean postZanBean;
        /**
         * Built when each holder is created, after the super call, so each new row loads both like
         * drawables from mContext's resources.
         */
        private Drawable[] drawables =new Drawable[]{
                mContext.getResources().getDrawable(R.drawable.icon_dianzan_version),
                mContext.getResources().getDrawable(R.drawable.icon_dianzan2_version)
        };
        private Map<String,String> postMap;
        public CommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            postMap = new HashMap<>();
        }
        public void bindView(int position){

            // Appends the comment's image path to a fixed service base before loading, and passes
            // the no-icon drawable along with the request.
            ImageLoader.loadImage(requestManager, item_postbar_details_comment_headicon, R.drawable.version_user_no_icon,
                    "http://203.0.113.10:8888/app_service" + list.get(position).getUserImage());
            item_postbar_details_comment_name.setText(list.get(position).getUserName());
            item_postbar_details_comment_date.setText(list.get(position).getReplyTime());
            item_postbar_details_comment_info.setText(list.get(position).getReplyContent());
        }

    }
    class FootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;
        public FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void bindView(){
            // States outside the four cases leave the footer as it was last bound.
            switch (mStatus) {
                case LOAD_MORE:
                    this.view_footer_progress.setVisibility(View.VISIBLE);
                    this.view_footer_tv.setText("正在加载..");
                    this.itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_NONE:
                    this.view_footer_progress.setVisibility(View.GONE);
                    this.view_footer_tv.setText("已无数据加载");
                    this.itemView.setVisibility(View.VISIBLE);
                    break;
                // Hides the whole footer but leaves its progress bar and text as they were.
                case LOAD_END:
                    this.itemView.setVisibility(View.GONE);
                    break;
                // Hides the progress bar as well as the footer, so a later LOAD_NONE shows only
                // the text.
                case LOAD_PULL_TO:
                    this.view_footer_progress.setVisibility(View.GONE);
                    this.itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * Changes the state without a notify, so the footer updates only the next time it is rebound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
    /**
     * notifyDataSetChanged rebinds every row, comments included, not just the footer.
     */
    public void updateLoadStatus(int status){
        this.mStatus = status;
        notifyDataSetChanged();
    }
}
