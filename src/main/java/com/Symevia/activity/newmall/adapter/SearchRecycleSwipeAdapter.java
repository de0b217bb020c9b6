/*
 * Shows a list of search results followed by one footer row whose look follows a load status.
 * getItemCount adds one to the list size, getItemViewType marks the last position as the footer,
 * onCreateViewHolder inflates the item or footer layout by that type, and onBindViewHolder fills
 * items from the list by position. The caller changes the footer through updateLoadStatus, which
 * stores mStatus and redraws all rows, while setmStatus only stores it. Tapping an item opens the
 * goods details screen with that item's goods id.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.bean.SearchResultBean2;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class SearchRecycleSwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SearchResultBean2.ResultsBean> resultsBeanList;
    /**
     * Glide request manager built from the application context, not the passed one, and shared by
     * every item holder for image loads.
     */
    private RequestManager requestManager;

    /**
     * Keeps the caller's list by reference, so later changes to it show once the adapter is
     * notified.
     */
    public SearchRecycleSwipeAdapter(Context context, List list) {
        resultsBeanList = list;
        mContext = context;
        requestManager = Glide.with(MyApplication.sContext);

    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer; an empty list still yields one row, the footer at position
        // 0.
        return resultsBeanList.size() + 1;
    }


    @Override
    //这么定义的目的是为了上行加载更多,当position等于Adapter集合大小时，就是是底部
    public int getItemViewType(int position) {
        // Example: with 10 results getItemCount is 11, so position 10 is TYPE_FOOT and positions 0
        // to 9 are TYPE_NORMAL.
        if (position == (getItemCount() - 1)) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows only sit below the list size, so get(position) stays in range while the list
        // matches the last notified count.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(resultsBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            // Passing parent with attachToRoot false gives the row RecyclerView layout params and
            // leaves attaching to the RecyclerView.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_displayrecycle_shoppingserach, parent, false);
            return new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            return new FootHolder(view);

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

        /**
         * A null entry returns early and leaves whatever a recycled holder last showed.
         */
        public void bindView(SearchResultBean2.ResultsBean resultsBean) {
            if (resultsBean == null)
                return;
            // The goods description goes into the drugstore view and the goods name into the
            // describe view.
            tv_displayrecycle_price.setText("￥"+resultsBean.getGoodsPrice());
            tv_displayrecycle_drugstore.setText(resultsBean.getGoodsDescribe());
            tv_displayrecycle_describe.setText(resultsBean.getGoodsName());
            tv_displayrecycle_salesvolume.setText(resultsBean.getSalesNum());
            // The bean's image path is appended to a fixed server base URL.
            ImageLoader.loadImage(requestManager, iv_displayrecycle_shopping, "http://203.0.113.10:8888/EStore-app-boss/"+resultsBean.getImageUrl());

        }

        @OnClick(R.id.rel_displayrecycle_shopping_root)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_displayrecycle_shopping_root:


                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);

                    // Since the footer is last, an item row's layout position equals its list
                    // index.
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

        public FootHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindView() {

            // Reads the adapter's mStatus at bind time, so the footer changes only when rebound; a
            // value matching no case leaves it as last shown.
            switch (mStatus) {
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // No break: LOAD_PULL_TO hides the progress bar, then falls into LOAD_END and
                // hides the whole footer row.
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);

                case LOAD_END:
                    itemView.setVisibility(View.GONE);

                    break;
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    // 正在加载
    public static final int LOAD_MORE = 0;
    // 上拉加载
    public static final int LOAD_PULL_TO = 1;
    // 到达底部
    public static final int LOAD_NONE = 2;
    // 已加载完毕
    public static final int LOAD_END = 3;
    // 当前状态
    private int mStatus = LOAD_PULL_TO;
    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOT = 2;

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Only stores the value; the footer keeps its look until something rebinds it.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Stores the status and rebinds every row, which redraws the footer; for example,
     * updateLoadStatus(LOAD_MORE) shows the spinner and the loading text.
     */
    public void updateLoadStatus(int status) {
        mStatus = status;
        notifyDataSetChanged();

    }
}
