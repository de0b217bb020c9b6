/*
 * Shows a post-bar screen as a RecyclerView of exactly two rows: a content row with two nested
 * lists, then a footer that reflects a load status. The content row shows topics in a two-column
 * grid and posts in a vertical list. The constructor keeps the caller's list objects and hands
 * them to the nested adapters. Rebinding the content row only tells those adapters to refresh.
 * mStatus holds one of the LOAD_ constants and is read by the footer each time it binds, so
 * updateLoadStatus is the call that makes a status change visible.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.bean.postbarbean.TopicBean;

import java.util.List;

public class PostBarRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType. onCreateViewHolder builds a footer for any value
     * other than TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    private List<TopicBean> topicBeanList;
    private List<PostBean> postBeanList;
    private Context mContext;

    /**
     * Footer states. The adapter starts in LOAD_PULL_TO, which hides the footer until a load
     * status is set.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    private int mStatus = LOAD_PULL_TO;

    public PostBarRecyclerAdapter(Context context, List topicBeanList, List postBeanList){
        this.topicBeanList = topicBeanList;
        this.postBeanList = postBeanList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_NORMAL){
            // Inflated against the parent with attachToRoot false, because the RecyclerView
            // attaches the item view itself.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_postbar_recycler,parent,false);
            holder = new NormalBarHolder(view);
        }else{
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot,parent,false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Neither bindView takes a position. The content row gets its data from the nested
        // adapters and the footer from mStatus.
        if(holder instanceof NormalBarHolder){
            NormalBarHolder normalBarHolder = (NormalBarHolder) holder;
            normalBarHolder.bindView();
        }else if(holder instanceof FootHolder){
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a count of 2, position 1 is the footer and position 0 the content row.
        if(position == getItemCount()-1){
            return TYPE_FOOT;
        }else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // A fixed count of one content row plus the footer, whatever the size of the topic and
        // post lists. Those sizes only matter inside the nested adapters.
        return 2;
    }

    public void updateLoadStatus(int status){
        // notifyDataSetChanged rebinds both rows, so the footer shows the new status and the
        // nested lists refresh as well.
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Unlike updateLoadStatus, this does not notify, so the footer keeps its old look until
     * something else rebinds it.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Content row. Its nested adapters are created once per holder in init, so a recycled holder
     * keeps using the same list objects.
     */
    class NormalBarHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_postbar_recycler_topic_recycler)
        RecyclerView item_postbar_recycler_topic_recycler;
        @BindView(R.id.item_postbar_recycler_post_recycler)
        RecyclerView item_postbar_recycler_post_recycler;
        private PostBarPostAdapter postBarPostAdapter;
        private PostBarTopicAdapter postBarTopicAdapter;
        private LinearLayoutManager linearLayoutManager;
        private LinearLayoutManager linearLayoutManager2;
        public NormalBarHolder(View itemView) {
            super(itemView);
            // Binding must come before init, which uses both RecyclerView fields.
            ButterKnife.bind(this,itemView);
            init();
        }

        public void init(){
            // Declared as LinearLayoutManager but built as a two-column grid, so topics appear two
            // per row. For example, five topics fill three rows.
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext,2);
            postBarTopicAdapter = new PostBarTopicAdapter(mContext,topicBeanList);
            postBarPostAdapter = new PostBarPostAdapter(mContext,postBeanList);
            linearLayoutManager2 = new LinearLayoutManager(MyApplication.sContext);
            item_postbar_recycler_topic_recycler.setAdapter(postBarTopicAdapter);
            item_postbar_recycler_topic_recycler.setLayoutManager(linearLayoutManager);
            item_postbar_recycler_post_recycler.setAdapter(postBarPostAdapter);
            item_postbar_recycler_post_recycler.setLayoutManager(linearLayoutManager2);
        }
        public void bindView(){
            postBarTopicAdapter.notifyDataSetChanged();
            postBarPostAdapter.notifyDataSetChanged();
        }

    }

    class FootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;
        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * LOAD_MORE shows the spinner and a loading message. LOAD_NONE hides the spinner and shows
         * a no-more-data message. LOAD_PULL_TO and LOAD_END hide the whole footer. Any other value
         * leaves the views as they were last set.
         */
        public void bindView(){
            switch (mStatus){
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
}
