/*
 * Shows products in a RecyclerView, followed by one extra footer row that reflects a load status.
 * getItemCount adds one row for the footer, and getItemViewType marks the last position as that
 * footer. onCreateViewHolder inflates a product row or a footer to match the type, and
 * onBindViewHolder fills it. The status lives in mStatus: updateLoadStatus or setmStatus write it,
 * and FootHolder reads it when it binds. Tapping a product row opens GoodsDetailsActivity with
 * that product's goods id.
 */
package com.Symevia.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.Symevia.newmall.bean.MallDisplayBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 商品展示的适配器
 */

public class DisplayRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list object itself is kept, so the caller's later changes show up once the
     * adapter is notified.
     */
    private List<MallDisplayBean> mallDisplayBeanList;
    /**
     * Glide requests are tied to the application context rather than to mContext.
     */
    private RequestManager requestManager;
    /**
     * Used only to start the details activity. Rows are inflated from the application context
     * instead.
     */
    private Context mContext;

    //普通布局
    public static final int TYPE_NORMAL = 1;
    //脚布局
    public static final int TYPE_FOOT = 2;

    //上拉加载更多
    public static final int LOAD_MORE = 0;
    /**
     * Hides the footer. It is also the starting value of mStatus, so the footer begins hidden.
     */
    public static final int LOAD_PULL_TO = 1;
    //加载到底
    public static final int LOAD_NONE = 2;
    //隐藏状态
    public static final int LOAD_END = 3;

    //当前状态
    private int mStatus = 1;

    /**
     * The raw List is stored as a list of MallDisplayBean with no check, so it must not be null
     * and every element must be a MallDisplayBean, or binding a row fails.
     */
    public DisplayRecycleAdapter(Context mContext, List mallDisplayBeanList) {
        this.mallDisplayBeanList = mallDisplayBeanList;
        this.mContext = mContext;
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any type other than TYPE_NORMAL gets the footer layout, which matches the two types
        // getItemViewType can return.
        if (viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.display_recycle_item, parent, false);
            holder = new MyHolder(view);
        } else {
            view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder class keeps the footer, at index size(), from ever indexing the
        // list.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(mallDisplayBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer. With an empty list the count is 1 and the only row is the
        // footer.
        return mallDisplayBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three products the count is 4, so position 3 is the footer and positions 0 to 2 map
        // straight onto list indices 0 to 2.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Sets the status and rebinds every row, which is how the footer redraws for the new status.
     */
    public void updateLoadStatus(int status) {
        mStatus = status;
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
     * Product row holder. As an inner class it reads the enclosing adapter's requestManager,
     * mallDisplayBeanList and mContext.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.display_recycle_item_iv)
        ImageView display_recycle_item_iv;
        @BindView(R.id.display_recycle_item_store)
        TextView display_recycle_item_store;
        @BindView(R.id.display_recycle_item_name)
        TextView display_recycle_item_name;
        @BindView(R.id.display_recycle_item_price_now)
        TextView display_recycle_item_price_now;
        @BindView(R.id.display_recycle_item_price_before)
        TextView display_recycle_item_price_before;
        @BindView(R.id.display_recycle_item_sale_value)
        TextView display_recycle_item_sale_value;

        public MyHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields and the @OnClick listener through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        public void bindView(MallDisplayBean mallDisplayBean) {
            // A null bean leaves the row showing whatever the recycled holder last displayed.
            if (mallDisplayBean != null) {
                //给原价添加中间 删除线
                display_recycle_item_price_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The image address is the bean's image path appended to a fixed server prefix,
                // loaded through the adapter's shared request manager.
                ImageLoader.loadImage(requestManager, display_recycle_item_iv, "http://203.0.113.10:8888/EStore-app-boss/" + mallDisplayBean.getImageUrl());
                display_recycle_item_store.setText(mallDisplayBean.getGoodsName());
                display_recycle_item_name.setText(mallDisplayBean.getGoodsDescribe());
                display_recycle_item_price_now.setText(mallDisplayBean.getGoodsPrice());
                display_recycle_item_sale_value.setText(mallDisplayBean.getSalesSum());
            }

        }

        /**
         * Reached through the binding's debounced listener on the row's root view.
         */
        @OnClick({R.id.display_recycle_item_root})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.display_recycle_item_root:
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    // getLayoutPosition equals the list index for product rows, because the footer
                    // comes only after them.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", mallDisplayBeanList.get(getLayoutPosition()).getGoodsId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Footer holder whose look depends only on the adapter's mStatus, not on any list item.
     */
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
            // A status outside the four constants changes nothing, so the footer keeps its
            // previous visibility and text.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    // Visibility is set back to VISIBLE because the same footer holder may have
                    // been hidden by an earlier status.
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

                // Only the row is hidden here. The progress bar and text keep their old state
                // until LOAD_MORE or LOAD_NONE sets them again.
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
