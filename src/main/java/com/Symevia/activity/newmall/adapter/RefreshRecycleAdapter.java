/*
 * Shows a list of comments followed by one footer row whose look depends on a load status.
 * getItemCount adds one to the list size, getItemViewType makes the last position the footer, and
 * onCreateViewHolder builds a NormalHolder or FootHolder to match. Each NormalHolder owns a
 * four-column picture grid fed by its own PicRecycleAdapter, which it refills on every bind.
 * Callers change the status with updateLoadStatus, which redraws all rows, or with setmStatus,
 * which waits for the next bind.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.bean.CommentListBean;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新adapter
 */
public class RefreshRecycleAdapter extends  RecyclerView
        .Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as LOAD_PULL_TO, so the footer stays hidden until a caller sets another status.
     */
    private int mStatus = LOAD_PULL_TO;
    private List<CommentListBean> commentListBeanList;
    private RequestManager requestManager;
    /**
     * View types; getItemViewType returns only these two.
     */
    public static final int TYPE_FOOT = 3;
    public static final int TYPE_NORMAL = 2;
    /**
     * Load statuses read by FootHolder.bindView. LOAD_NONE has the value 2, the same as
     * TYPE_NORMAL, but the two sets are used apart.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    private  Context mContext;
    public RefreshRecycleAdapter( List<CommentListBean> commentListBeanList,Context mContext ) {
        this.commentListBeanList = commentListBeanList;
        requestManager = Glide.with(MyApplication.sContext);
        this.mContext=mContext;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: with 5 comments the count is 6 and position 5 is the
        // footer. An empty list still yields a single footer row.
        return commentListBeanList.size() + 1;
    }

    @Override
    public int getItemViewType( int position ) {
        // Only the last position is the footer, so every other position indexes
        // commentListBeanList directly.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }


    public int getmStatus() {
        return mStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Comment rows use position as the list index, which works because the footer comes after
        // all comments.
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).bindView(commentListBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType) {
        if (viewType == TYPE_NORMAL) {
            View normal_view = LayoutInflater.from(MyApplication.sContext)
                    .inflate(R.layout.item_comment_list_normal, parent, false);
            return new NormalHolder(normal_view);
        } else {
            View foot_view = LayoutInflater.from(MyApplication.sContext)
                    .inflate(R.layout.item_comment_list_foot, parent, false);
            return new FootHolder(foot_view);
        }
    }

    /**
     * Changes the status without a notify, so the footer keeps its current look until it is bound
     * again.
     */
    public void setmStatus( int status ) {
        this.mStatus = status;
    }

    public void updateLoadStatus( int status ) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_list_normal_icon)
        ImageView item_comment_list_normal_icon;
        @BindView(R.id.item_comment_list_normal_user)
        TextView item_comment_list_normal_user;
        @BindView(R.id.item_comment_list_normal_info)
        TextView item_comment_list_normal_info;
        @BindView(R.id.item_comment_list_normal_date)
        TextView item_comment_list_normal_date;
        @BindView(R.id.item_comment_list_normal_recycle)
        RecyclerView item_comment_list_normal_recycle;
        @BindView(R.id.act_evaluate_list_goods_rating)
        RatingBar act_evaluate_list_goods_rating;
        private LinearLayoutManager linearLayoutManager;
        //数据
        private List<String> imgs;
        //适配器
        private PicRecycleAdapter picRecycleAdapter;

        public NormalHolder( final View itemView ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // init needs the nested RecyclerView, so it must run after ButterKnife.bind has filled
            // the fields.
            init();
        }
        public void bindView( CommentListBean commentListBea ) {
            if (commentListBea == null) {
                return;
            }
            // A blank user name is shown as a fixed anonymous-user label.
            item_comment_list_normal_user.setText(StringUtils.isEmpty(commentListBea.getUsersName()) ? "匿名用户" : commentListBea.getUsersName());
            item_comment_list_normal_date.setText(commentListBea.getCommentTime());
            act_evaluate_list_goods_rating.setRating(commentListBea.getCommentStar());
            item_comment_list_normal_info.setText(commentListBea.getCommentText());

            // getCommentImage must not return null here. With no images the grid is hidden, and
            // its list keeps the previous row's paths but is not shown.
            if (commentListBea.getCommentImage().isEmpty()) {
                item_comment_list_normal_recycle.setVisibility(View.GONE);
            }else {
                item_comment_list_normal_recycle.setVisibility(View.VISIBLE);
                // The same list object is cleared and refilled because the PicRecycleAdapter holds
                // this reference and would not see a new list.
                imgs.clear();
                imgs.addAll(commentListBea.getCommentImage());
                picRecycleAdapter.notifyDataSetChanged();
            }

        }
        public  void init(){
            imgs = new ArrayList<>();
            // mContext is the outer adapter's context, so tapped pictures start their detail
            // screen from it.
            picRecycleAdapter = new PicRecycleAdapter(imgs, mContext);
            // A four-column grid; the field is typed as LinearLayoutManager, which
            // GridLayoutManager extends.
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 4);
            item_comment_list_normal_recycle.setLayoutManager(linearLayoutManager);
            item_comment_list_normal_recycle.setAdapter(picRecycleAdapter);
        }

    }

    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder( View itemView ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {
            // A status other than the four constants leaves the footer as it was last set.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // No break: LOAD_PULL_TO hides the progress bar and falls into LOAD_END, which
                // hides the whole footer row and leaves the text unchanged.
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    // LOAD_NONE keeps the footer visible with the no-more-data text and no
                    // spinner.
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    //--------------头部view刷新----------------------
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_list_head_rg)
        RadioGroup item_comment_list_head_rg;

        public HeadHolder( View itemView ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {
            // Replaces any earlier check listener on the group with one whose body is empty.
            item_comment_list_head_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged( RadioGroup group, int checkedId ) {
                }
            });
        }
    }
}
