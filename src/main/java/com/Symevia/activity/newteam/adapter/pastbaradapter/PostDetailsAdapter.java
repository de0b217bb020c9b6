/*
 * Lists a post's replies with one extra footer row at the end. getItemCount is the list size plus
 * one, and getItemViewType marks the last position as the footer, so an empty list still shows a
 * footer. Reply rows show name, time, content and like count. The footer follows mStatus:
 * updateLoadStatus sets it and redraws, while setmStatus changes it without a redraw.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.postbar.PostDetailsActivity;
import com.Symevia.activity.newteam.bean.postbarbean.PostCommentBean;

import java.util.List;

/**
 * 帖子详情的回复列表: one row per reply, then a footer row that shows mStatus (0 loading, 2 no more).
 */
public class PostDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * Starts at 1, a value for which the footer stays hidden; it is shown only for 0 and 2.
     */
    private int mStatus = 1;
    private List<PostCommentBean> list;

    public PostDetailsAdapter(PostDetailsActivity context, List list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_NORMAL ? R.layout.item_post_comment_layout : R.layout.item_comment_list_foot;
        View view = LayoutInflater.from(MyApplication.sContext).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        if (getItemViewType(position) == TYPE_NORMAL) {
            PostCommentBean bean = list.get(position);
            ((TextView) v.findViewById(R.id.item_postbar_details_comment_name)).setText(bean.getName());
            ((TextView) v.findViewById(R.id.item_postbar_details_comment_date)).setText(bean.getReplyTime());
            ((TextView) v.findViewById(R.id.item_postbar_details_comment_info)).setText(bean.getReplyContent());
            ((TextView) v.findViewById(R.id.item_postbar_details_comment_dianzan)).setText(String.valueOf(bean.getLikeNum()));
        } else {
            // Status 0 shows the spinner and the loading text; 2 hides the spinner and shows the
            // no-more text; any other value hides the whole row.
            v.findViewById(R.id.view_footer_progress).setVisibility(mStatus == 0 ? View.VISIBLE : View.GONE);
            ((TextView) v.findViewById(R.id.view_footer_tv)).setText(mStatus == 0 ? "正在加载.." : "已无数据加载");
            v.setVisibility(mStatus == 0 || mStatus == 2 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 replies the count is 4, so positions 0 to 2 are replies and 3 is the footer.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    public void updateLoadStatus(int status) {
        mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
