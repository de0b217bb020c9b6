/*
 * Shows a product's comments in a RecyclerView with at most two comment rows plus one footer row.
 * getItemCount and getItemViewType choose the rows from the list size, and onCreateViewHolder
 * inflates a comment row or the footer for each type. MyHolder writes the name, text, date, stars
 * and first image of a comment. FootHolder either offers the full list, reports that there are no
 * comments, or hides itself; clicking it opens CommentListActivity with the goods id set through
 * setGoodsId.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.CommentListActivity;
import com.Symevia.activity.newmall.bean.CommentListBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ActGoodsDetailsCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer type; only the last position uses it.
     */
    public static final int TYPE_FOOT = 1;
    public static final int TYPE_NORMAL = 2;

    private List<CommentListBean> actGoodsDetailsBeenlist;
    private RequestManager requestManager;
    private Context mContext;
    private String goodsId;
    /**
     * Intent extra key under which the footer click passes goodsId to CommentListActivity.
     */
    public static final String ACTGOODSDETAILSCOMMENTADAPTER_ID="ActGoodsDetailsCommentAdapter_id";

    public ActGoodsDetailsCommentAdapter(Context mContext, List actGoodsDetailsBeenlist) {
        this.mContext = mContext;
        this.actGoodsDetailsBeenlist = actGoodsDetailsBeenlist;
        // Glide is tied to the application context, so image loads follow the application's
        // lifecycle rather than mContext's.
        requestManager = Glide.with(MyApplication.sContext);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Rows are the comments plus one footer, with at most two comments shown. 0 comments give 1
     * row, 2 give 3, and 7 also give 3: positions 0 and 1 are comments and position 2 is the
     * footer.
     */
    @Override
    public int getItemCount() {
        if (actGoodsDetailsBeenlist.size() <= 2) {
            return actGoodsDetailsBeenlist.size() + 1;
        } else {
            return 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Whatever the count, the last row is the footer, so comment rows always sit at positions
        // below it.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }

        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // Comment positions index the list directly because the footer comes after them; the
       // footer's position is never used as a list index.
       if(holder instanceof MyHolder){
            ((MyHolder) holder).bindView(actGoodsDetailsBeenlist.get(position));
        }else if(holder instanceof FootHolder){
            ((FootHolder) holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_NORMAL gets the footer layout.
        if(viewType==TYPE_NORMAL){
            View inflate = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_actgoods_detailsallcomment, parent, false);
            return new MyHolder(inflate);
        }else{
            View inflate = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_checkallcomment, parent, false);
            return new FootHolder(inflate);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_actgoods_commentname)
        TextView tv_actgoods_commentname;
        @BindView(R.id.item_comment_list_normal_date)
        TextView item_comment_list_normal_date;
        @BindView(R.id.tv_actgoods_commentsubstance)
        TextView tv_actgoods_commentsubstance;
        @BindView(R.id.item_comment_list_normal_goodspic)
        ImageView item_comment_list_normal_goodspic;
        @BindView(R.id.act_actgoods_comment_rating)
        RatingBar act_actgoods_comment_rating;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(CommentListBean commentListBean) {
            if (commentListBean == null) return;
            // A missing or empty user name is replaced by a fixed placeholder label.
            if (StringUtils.isEmpty(commentListBean.getUsersName())) {
                tv_actgoods_commentname.setText("匿名用户");
            } else {
                tv_actgoods_commentname.setText(commentListBean.getUsersName());
            }
            tv_actgoods_commentsubstance.setText(commentListBean.getCommentText());
            item_comment_list_normal_date.setText(commentListBean.getCommentTime());
            float rating = commentListBean.getCommentStar();
            act_actgoods_comment_rating.setRating(rating);
            // Only the first comment image is shown, loaded from a fixed server prefix plus its
            // path. With no images the view is hidden, which also clears the visibility left by a
            // reused holder.
            if (commentListBean.getCommentImage().isEmpty()) {
                item_comment_list_normal_goodspic.setVisibility(View.GONE);
            } else {
                item_comment_list_normal_goodspic.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(requestManager, item_comment_list_normal_goodspic, "http://203.0.113.10:8888/EStore-app-boss/" + commentListBean.getCommentImage().get(0));
            }
        }
    }

    class FootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_act_goods_detailscheckallcomment)
        TextView tv_act_goods_detailscheckallcomment;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(){
            // More than two comments show the view-all text, none shows the no-comments text, and
            // one or two hide the footer because every comment is already listed.
            if(actGoodsDetailsBeenlist.size()>2){
                tv_act_goods_detailscheckallcomment.setVisibility(View.VISIBLE);
                tv_act_goods_detailscheckallcomment.setText("查看全部评价");
            }else if(actGoodsDetailsBeenlist.size()==0){
                tv_act_goods_detailscheckallcomment.setVisibility(View.VISIBLE);
                tv_act_goods_detailscheckallcomment.setText("暂无评论");
            }else{
                tv_act_goods_detailscheckallcomment.setVisibility(View.GONE);
            }

        }
        @OnClick(R.id.tv_act_goods_detailscheckallcomment)
        public void onClick(View view){
            switch (view.getId()){
                case R.id.tv_act_goods_detailscheckallcomment:
                    // With no comments the footer only shows the empty message, so a click on it
                    // does nothing.
                    if(actGoodsDetailsBeenlist.size()==0) return;
                    Intent intent = new Intent(mContext, CommentListActivity.class);
                    // goodsId is whatever setGoodsId stored last, or null if it was never called.
                    intent.putExtra(ACTGOODSDETAILSCOMMENTADAPTER_ID,goodsId);
                    mContext.startActivity(intent);
                    break;

            }
        }
    }
}
