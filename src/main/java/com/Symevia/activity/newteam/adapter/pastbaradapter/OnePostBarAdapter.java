/*
 * Shows a list of posts followed by a single footer row whose appearance depends on a load status.
 * Each post row fills its views from the matching bean, puts that post's pictures into a nested
 * three-column grid, and on click opens the post details screen with a PostBean built from the
 * bean. The footer reads the adapter-wide mStatus when it is bound. Callers change that status
 * with updateLoadStatus, which also refreshes every row, or with setmStatus, which takes effect
 * only at the next bind.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.postbar.PostDetailsActivity2;
import com.Symevia.activity.newteam.bean.postbarbean.OnePostBaeBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 专区
 */
public class OnePostBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上拉加载更多
     */
    public static final int LOAD_MORE = 0;
    /**
     * 正在加载中
     */
    public static final int LOAD_PULL_TO = 1;
    /**
     * 已经没有可以加载
     */
    public static final int LOAD_NONE = 2;
    /**
     * 加载完成
     */
    public static final int LOAD_END = 3;
    /**
     * 普通类型
     */
    public static final int TYPE_NORMAL = 2;
    /**
     * 加载更多
     */
    public static final int TYPE_FOOT = 3;
    /**
     * 当前状态
     */
    private int mStatus = LOAD_PULL_TO;
    /**
     * The caller's list is held by reference and read on every bind, so the caller must notify the
     * adapter after changing it.
     */
    private List<OnePostBaeBean.ResultList1Bean> onePostBaeBeanList;
    /**
     * Holds the PostBean last built by a row click and is written nowhere else.
     */
    private PostBean postBean;
    /**
     * Used to start the details activity, while inflation and image loading use the application
     * context instead.
     */
    private Context mContext;
    /**
     * Glide request manager made from the application context, so avatar loads follow the
     * application's lifecycle and not this context's lifecycle.
     */
    private RequestManager requestManager;

    public OnePostBarAdapter(Context context,List list) {
        onePostBaeBeanList = list;
        mContext = context;
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_NORMAL produces a footer, so only getItemViewType decides
        // which row gets the footer layout.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_postbar_post_layout, parent, false);
            holder = new NormalBarHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position. With 5 posts the count is 6, positions 0 to 4
        // are posts and 5 is the footer. With an empty list, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. Post rows need the position to index the list, while
        // the footer reads only mStatus.
        if (holder instanceof NormalBarHolder) {
            NormalBarHolder normalBarHolder = (NormalBarHolder) holder;
            normalBarHolder.bindView(position);
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer row.
        return onePostBaeBeanList.size() + 1;
    }

    /**
     * Sets the status and refreshes every row so the footer is rebound with it. The value is
     * expected to be one of the LOAD_ constants.
     */
    public void updateLoadStatus(int status) {
        mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Changes the status without notifying, so a visible footer keeps its old state until it is
     * rebound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;
        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * LOAD_MORE shows the spinner and the loading text. LOAD_NONE hides the spinner and shows
         * the no-more-data text. LOAD_PULL_TO and LOAD_END hide the whole row. Any other value
         * changes nothing, so the row stays as it was last bound.
         */
        public void bindView() {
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
     * Post row whose picture list and grid adapter are created once per holder and reused across
     * binds.
     */
    class NormalBarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_postbar_post_headicon)
        UserCircleIcon item_postbar_post_headicon;
        @BindView(R.id.item_postbar_post_name)
        TextView item_postbar_post_name;
        @BindView(R.id.item_postbar_post_title)
        TextView item_postbar_post_title;
        @BindView(R.id.item_postbar_post_info)
        TextView item_postbar_post_info;
        @BindView(R.id.item_postbar_post_date)
        TextView item_postbar_post_date;
        @BindView(R.id.item_postbar_post_read)
        TextView item_postbar_post_read;
        @BindView(R.id.item_postbar_post_write)
        TextView item_postbar_post_write;
        @BindView(R.id.item_postbar_post_pic_recycler)
        RecyclerView item_postbar_post_pic_recycler;
        private OnePostBarPostPicAdapter postBarPostPicAdapter;
        private LinearLayoutManager linearLayoutManager;
        private List<OnePostBaeBean.ResultList1Bean.List0Bean> piclist;

        public NormalBarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * The picture adapter receives piclist itself, so bindView refills this same list in place
         * instead of building a new adapter for each post. GridLayoutManager extends
         * LinearLayoutManager, which lets the field hold this three-column grid.
         */
        public void init() {
            piclist = new ArrayList<>();
            postBarPostPicAdapter = new OnePostBarPostPicAdapter(piclist);
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 3);
            item_postbar_post_pic_recycler.setAdapter(postBarPostPicAdapter);
            item_postbar_post_pic_recycler.setLayoutManager(linearLayoutManager);
        }

        public void bindView(int position) {
            // The avatar URL is the fixed server base followed by the bean's image path, so that
            // path must be relative to the base.
            ImageLoader.loadImage(requestManager, item_postbar_post_headicon, R.drawable.version_user_no_icon, "http://203.0.113.10:8888/SymeVia_service" + onePostBaeBeanList.get(position).getUserImage());
            item_postbar_post_name.setText(onePostBaeBeanList.get(position).getUserName());
            item_postbar_post_title.setText(onePostBaeBeanList.get(position).getNoteTitle());
            item_postbar_post_info.setText(onePostBaeBeanList.get(position).getNoteContent());
            item_postbar_post_date.setText(onePostBaeBeanList.get(position).getNoteTime());
            // Counts get a suffix: a click count of 12 shows as 12阅, and a reply count of 3 shows
            // as 3评.
            item_postbar_post_read.setText(String.valueOf(onePostBaeBeanList.get(position).getClickNum()) + "阅");
            item_postbar_post_write.setText(String.valueOf(onePostBaeBeanList.get(position).getReplyNum()) + "评");
            // Clearing before adding stops a recycled holder from showing the previous post's
            // pictures. getList0 must not return null, because addAll would then throw.
            piclist.clear();
            piclist.addAll(onePostBaeBeanList.get(position).getList0());
            // The nested grid shows the new pictures only after this notification.
            postBarPostPicAdapter.notifyDataSetChanged();
        }

        /**
         * Called through the generated ViewBinding for clicks on the row root. getLayoutPosition
         * selects the clicked post, and only its id, avatar path, user name and title are copied
         * into the PostBean sent to the details screen.
         */
        @OnClick({R.id.item_postbar_post_root})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_postbar_post_root:
                    Intent intent = new Intent(mContext, PostDetailsActivity2.class);
                    OnePostBaeBean.ResultList1Bean resultList1Bean = onePostBaeBeanList.get(getLayoutPosition());
                    postBean = new PostBean(resultList1Bean.getId(),
                            resultList1Bean.getUserImage(), resultList1Bean.getUserName(),
                            resultList1Bean.getNoteTitle());
                    // Uses the key defined in PostBarPostAdapter, so the details screen receives
                    // posts from both adapters under one extra name.
                    intent.putExtra(PostBarPostAdapter.POSTBARPOSTADAPTER_ID, postBean);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
