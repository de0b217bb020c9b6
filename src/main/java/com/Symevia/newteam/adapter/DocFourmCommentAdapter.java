/*
 * Shows a list of forum replies in a RecyclerView, followed by one extra footer row whose look
 * depends on a load status. getItemCount adds one slot to the list size and getItemViewType gives
 * that last slot the footer type, so onCreateViewHolder inflates a footer holder for it and a
 * comment holder for every other position. onBindViewHolder hands each holder its position;
 * comment holders read the shared list, and the footer reads mStatus. Callers change the status
 * through updateLoadStatus, which redraws every row, or setmStatus, which waits for the next bind.
 */
package com.Symevia.newteam.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.DocForumCommentActivity;
import com.Symevia.newteam.bean.DocForumCommentBean;
import com.Symevia.newteam.bean.postbarbean.PostZanBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 回复   评论
 */
public class DocFourmCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Gson mGson;                     //Json封装类

    /**
     * View types returned by getItemViewType; any type other than TYPE_NORMAL gets the footer
     * layout.
     */
    public static final int TYPE_FOOT = 3;     //加载更多
    public static final int TYPE_NORMAL = 2;   //说说


    /**
     * Footer states read by FootHolder.bindView: 0 shows the spinner with a loading label, 1 and 3
     * hide the whole footer row, and 2 shows an end-of-data label without the spinner.
     */
    public final static int LOAD_MORE = 0;          // 正在加载
    public final static int LOAD_PULL_TO = LOAD_MORE + 1; // 上拉请求
    public final static int LOAD_NONE = LOAD_MORE + 2;    // 数据完毕
    public final static int LOAD_END = LOAD_MORE + 3;     // 数据加载到0项

    /**
     * Starting at LOAD_PULL_TO keeps the footer hidden until a caller sets another status.
     */
    private int mStatus = LOAD_PULL_TO;         // 尾部视图默认状态



    private List<DocForumCommentBean> list;
    private RequestManager requestManager;
    private DocForumCommentActivity mContext;
    private String userId;

    /**
     * The list is kept by reference, not copied, so items the caller adds show up after a notify
     * call; it must not be null because getItemCount reads its size.
     */
    public DocFourmCommentAdapter(DocForumCommentActivity context, List list, String userId) {
        this.list = list;
        mContext =context;
        // Glide is given the application context, so image requests follow the application's
        // lifecycle rather than the activity's.
        requestManager = Glide.with(MyApplication.sContext);
        this.userId = userId;
        mGson = new Gson();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).
                            inflate(R.layout.item_fourm_comment_layout, parent, false);
            holder = new CommentHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).
                            inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



        if (holder instanceof CommentHolder) {
            CommentHolder  commentHolder = (CommentHolder) holder;
            commentHolder.bindView(position);

        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last slot: with three comments the count is 4, positions 0
        // to 2 are comments and 3 is the footer; an empty list gives a single row, the footer at
        // position 0.
        if (position == getItemCount() - 1)
            return TYPE_FOOT;
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        //list坑位
        return list.size() + 1;
    }

    /*
     *  更新加载状态
     */
    public void updateLoadStatus(int status) {

        // Unlike setmStatus, this also calls notifyDataSetChanged, so the footer redraws at once,
        // along with every comment row.
        this.mStatus = status;

        notifyDataSetChanged();
    }



    class CommentHolder extends RecyclerView.ViewHolder
                       {
        @BindView(R.id.item_postbar_details_comment_headicon)
        UserCircleIcon item_postbar_details_comment_headicon;
        @BindView(R.id.item_postbar_details_comment_name)
        TextView item_postbar_details_comment_name;
        @BindView(R.id.item_postbar_details_comment_date)
        TextView item_postbar_details_comment_date;
        @BindView(R.id.item_postbar_details_comment_info)
        TextView item_postbar_details_comment_info;

        private Drawable[] drawables;
        private PostZanBean postZanBean;


        private Map<String, String> postMap;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(CommentHolder.this, itemView);
            postMap = new HashMap<>();
            drawables = new Drawable[]{
                    mContext.getResources().getDrawable(R.drawable.icon_dianzan_version),
                    mContext.getResources().getDrawable(R.drawable.icon_dianzan2_version)
            };
        }

        /**
         * The position is always below list.size(), because the last adapter position is given to
         * the footer type.
         */
        public void bindView(final int position) {

            //头像
            ImageLoader.loadImage(requestManager,item_postbar_details_comment_headicon,R.drawable.version_user_no_icon,
                    "http://203.0.113.10:8888/SymeVia_service"+list.get(position).getUserImage());

            item_postbar_details_comment_name.setText(list.get(position).getUserName());       //用户名
            item_postbar_details_comment_date.setText(list.get(position).getReplyTime());      //回复时间
            item_postbar_details_comment_info.setText(list.get(position).getReplyContent());       //回复内容


        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(FootHolder.this,itemView);
        }

        public void bindView() {

            // A status outside 0 to 3 matches no case and leaves the row as it was last bound.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    // Visibility is set again in each shown case because a recycled footer may
                    // have been hidden under an earlier status.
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

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Stores the status without refreshing; the footer changes only when it is next bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
