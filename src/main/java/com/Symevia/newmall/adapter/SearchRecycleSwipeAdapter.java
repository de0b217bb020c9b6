/*
 * Lists search results in a RecyclerView, followed by one extra footer row that reports paging
 * state. getItemCount adds one to the list size and getItemViewType marks the last position as the
 * footer, so onCreateViewHolder inflates either a result row or the footer layout. Result rows
 * show name, description, price, sales count and an image, and open GoodsDetailsActivity with the
 * goods id on tap. The footer reads the shared mStatus field when it is bound; callers change it
 * through updateLoadStatus, which rebinds every row, or through setmStatus, which does not.
 */
package com.Symevia.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.GoodsDetailsActivity;
import com.Symevia.newmall.bean.SearchResultBean2;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class SearchRecycleSwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOT = 2;
    private List<SearchResultBean2.ResultsBean> resultsBeanList;
    /**
     * Starts at 1, the LOAD_PULL_TO value, so a fresh adapter keeps its footer hidden.
     */
    private int mStatus = 1;
    private Context mContext;
    private RequestManager requestManager;


    /**
     * The list is kept by reference, so the caller's later additions appear after a notify call
     * such as updateLoadStatus.
     */
    public SearchRecycleSwipeAdapter(Context context, List mallDisplayBeanList) {
        this.resultsBeanList = mallDisplayBeanList;
        this.mContext = context;
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // getItemViewType returns only these two types, so the else branch always builds the
        // footer.
        if (viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_displayrecycle_shoppingserach, parent, false);
            holder = new MyHolder(view);
        } else {
            view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(resultsBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemCount() {
        // One row past the data is reserved for the footer, so an empty list still shows a single
        // footer row.
        return resultsBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 results the count is 4, so position 3 gets TYPE_FOOT and positions 0 to 2 get
        // TYPE_NORMAL.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_displayrecycle_price)
        TextView tv_displayrecycle_price;
        @BindView(R.id.iv_displayrecycle_shopping)
        ImageView iv_displayrecycle_shopping;
        @BindView(R.id.tv_displayrecycle_describe)
        TextView tv_displayrecycle_describe;
        @BindView(R.id.tv_displayrecycle_drugstore)
        TextView tv_displayrecycle_drugstore;
        @BindView(R.id.tv_displayrecycle_salesvolume)
        TextView tv_displayrecycle_salesvolume;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(SearchResultBean2.ResultsBean resultsBean) {
            if (resultsBean != null) {
                tv_displayrecycle_price.setText("￥" + resultsBean.getGoodsPrice());
                // The bean's description goes into the view named drugstore, and its name goes
                // into the view named describe.
                tv_displayrecycle_drugstore.setText(resultsBean.getGoodsDescribe());
                tv_displayrecycle_describe.setText(resultsBean.getGoodsName());
                tv_displayrecycle_salesvolume.setText(resultsBean.getSalesNum());
                ImageLoader.loadImage(requestManager,iv_displayrecycle_shopping, "http://203.0.113.10:8888/EStore-app-boss/" + resultsBean.getImageUrl());
            }

        }

        @OnClick(R.id.rel_displayrecycle_shopping_root)
        public void onClick(View v) {
            switch (v.getId()) {


                case R.id.rel_displayrecycle_shopping_root:
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", resultsBeanList.get(getLayoutPosition()).getGoodsId());
                    mContext.startActivity(intent);
                    break;
            }

        }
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
            // LOAD_PULL_TO and LOAD_END hide the whole row. LOAD_MORE shows the spinner with a
            // loading message, and LOAD_NONE shows only the no-more-data message. A status outside
            // 0 to 3 matches no case and leaves the footer as it was.
            switch (mStatus) {
                case LOAD_PULL_TO:
                    //                正常上拉状态
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_MORE:
                    //                加载更多状态
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_NONE:
                    //                没有加载更多状态
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    //加载结束，隐藏脚布局
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    //    上拉加载更多
    public static final int LOAD_MORE = 0;
    //    正常上拉状态
    public static final int LOAD_PULL_TO = 1;
    //    没有加载更多
    public static final int LOAD_NONE = 2;
    //    加载完毕 隐藏
    public static final int LOAD_END = 3;

    /**
     * Sets the status and calls notifyDataSetChanged so the footer is rebound with it; this also
     * redraws all result rows, so callers can add to the list first and make one call.
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Changes the status without notifying, so the footer shows it only when it is next bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
