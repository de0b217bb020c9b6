/*
 * Shows a user's collected news items in a RecyclerView, with one extra footer row whose look
 * follows a load status. The list from the constructor is held by reference, so changes made to it
 * appear once the adapter is notified, for example through updateLoadStatus. getItemCount and
 * getItemViewType reserve the last position for the footer; onCreateViewHolder and
 * onBindViewHolder then choose MyHolder or FootHolder by that type. Tapping a news row opens
 * NewsWebActivity with that item's id.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.Intent;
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
import com.Symevia.activity.newteam.activity.NewsWebActivity;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionsNewsBean;

import java.util.List;

/**
 * 类的作用：我的收藏新闻Recycleview的适配器
 */
public class MyCollectionsNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; onCreateViewHolder treats any type other than TYPE_NORMAL as the footer.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    private List<MyCollectionsNewsBean> myCollectionsNewsBeanlist;
    private Context mcontext;

    /**
     * Footer states read by FootHolder.bindView; a value outside these four matches no case and
     * leaves the footer as it was last bound.
     */
    public final static int LOAD_MORE = 0;
    public final static int LOAD_PULL_TO = 1;
    public final static int LOAD_NONE = 2;
    public final static int LOAD_END = 3;

    /**
     * Starts at LOAD_PULL_TO, so the footer stays hidden until a status change.
     */
    private int mStatus = LOAD_PULL_TO;

    /**
     * The list is stored as given and must not be null, because getItemCount calls size on it.
     */
    public MyCollectionsNewsAdapter(Context context, List myCollectionsNewsBeanlist) {
        this.mcontext = context;
        this.myCollectionsNewsBeanlist = myCollectionsNewsBeanlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_NORMAL) {
            // Rows inflate from MyApplication.sContext rather than from parent's context;
            // attachToRoot is false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_mycollectionsnews, parent, false);
            holder = new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // position is below the list size here, because only the last position gets a footer
            // holder.
            myHolder.bindView(myCollectionsNewsBeanlist.get(position));
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 beans give a count of 4, so positions 0 to 2 are TYPE_NORMAL and 3 is
        // TYPE_FOOT; an empty list yields only the footer at position 0.
        return (position == getItemCount() - 1) ? (TYPE_FOOT) : (TYPE_NORMAL);
    }


    @Override
    public int getItemCount() {
        // One more than the list size for the footer row, so the count is never below 1.
        return myCollectionsNewsBeanlist.size() + 1;
    }


    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * 新闻标题
         */
        @BindView(R.id.tv_mycollectionsnews_title)
        TextView tv_mycollectionsnews_title;
        /**
         * 浏览量
         */
        @BindView(R.id.tv_mycollectionsnews_seenumber)
        TextView tv_mycollectionsnews_seenumber;
        /**
         * 收藏时间
         */
        @BindView(R.id.tv_mycollectionsnew_time)
        TextView tv_mycollectionsnew_time;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null bean returns early and leaves whatever text the views held from their last bind.
         */
        public void bindView(MyCollectionsNewsBean myCollectionsNewsBean) {
            if (myCollectionsNewsBean == null) {
                return;
            } else {
                tv_mycollectionsnews_title.setText(myCollectionsNewsBean.getNewsTitle());
                // The click count is appended straight after the fixed label, with no separator.
                tv_mycollectionsnews_seenumber.setText("浏览量" + myCollectionsNewsBean.getNewsClickCount());
                tv_mycollectionsnew_time.setText(myCollectionsNewsBean.getCollectTime());
            }
        }

        /**
         * Looks up the bean at the current layout position at tap time, so it follows moved rows;
         * the news id goes out under the extra key newsUrl, and num is set to the string 0.
         */
        @OnClick({R.id.rel_mycollectionnewssss})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_mycollectionnewssss:
                    Intent intent = new Intent(mcontext, NewsWebActivity.class);
                    intent.putExtra("num", "0");
                    intent.putExtra("newsUrl", myCollectionsNewsBeanlist.get(getLayoutPosition()).getNewsId());
                    mcontext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 更新上拉加载状态
     *
     * @param status 上拉加载状态
     */
    public void updateLoadStatus(int status) {
        // Every row is redrawn so the footer rebinds with the new status.
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Unlike updateLoadStatus this does not notify, so the footer only shows the new status at its
     * next bind.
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

        public void bindView() {
            switch (mStatus) {
                case LOAD_MORE:
                    // LOAD_MORE shows the spinner, the loading text and the footer itself.
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    // LOAD_PULL_TO hides the spinner and the whole footer, leaving the text as it
                    // was.
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    // LOAD_NONE shows only the no-more-data text, with the spinner hidden.
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    // LOAD_END hides the footer without touching the spinner, whose visibility
                    // stays as the previous state left it.
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
