/*
 * Lists a category's products in a RecyclerView and adds one footer row that reports paging state.
 * getItemCount adds one to the list size, getItemViewType marks that final slot as TYPE_FOOT, and
 * onCreateViewHolder picks the product or footer layout from the type. Product rows show image,
 * description, current price and sales count, and a tap opens GoodsDetailsActivity with the goods
 * id. The footer reads the shared mStatus field when it is bound. updateLoadStatus sets mStatus
 * and rebinds all rows, while setmStatus changes it without a redraw.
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
import com.Symevia.activity.newmall.bean.CategoryDetailsBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CategoryDisplayRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int LOAD_MORE = 0;//表示正在加载
    public static final int LOAD_PULL_TO = 1;//表示手动上拉以加载更多
    public static final int LOAD_NONE = 2;//表示没有下数据了
    public static final int LOAD_END = 3;//表示加载界面不显示

    /**
     * View types returned by getItemViewType. They form a separate group from the LOAD_* status
     * values even where the numbers overlap.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOT = 2;

    private List<CategoryDetailsBean> mallDisplayBeanList;
    private Context mContext;
    /**
     * Starts as LOAD_PULL_TO, under which the footer is hidden.
     */
    private int mStatus = LOAD_PULL_TO;
    private RequestManager requestManager;

    public CategoryDisplayRecycleAdapter(Context mContext, List<CategoryDetailsBean> beanList) {
        this.mallDisplayBeanList = beanList;
        this.mContext = mContext;
        this.requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public int getItemCount() {
        // Always one more than the data, so an empty list still yields a single footer row at
        // position 0.
        return mallDisplayBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 products, positions 0 to 9 are products and position 10 is the footer.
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
        // The position maps straight into the list because the footer only ever takes the last
        // slot, after all products.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(mallDisplayBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext)
                    .inflate(R.layout.display_recycle_item, parent, false);
            return new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext)
                    .inflate(R.layout.item_comment_list_foot, parent, false);
            return new FootHolder(view);
        }
    }

    /**
     * Changes the status without notifying the adapter, so the footer keeps its current look until
     * it is next bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * 下面是更新FOOTER的方法
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        // notifyDataSetChanged rebinds every row, not only the footer.
        notifyDataSetChanged();
    }

    class FootHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView() {
            // A status outside the four constants matches no case and leaves the recycled footer
            // exactly as it was.
            switch (mStatus) {
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // Hides the row but leaves the progress bar and text as the last status set them.
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * 自定义ViewHolder
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.display_recycle_item_price_before)
        TextView display_recycle_item_price_before;
        @BindView(R.id.display_recycle_item_iv)
        ImageView display_recycle_item_iv;
        @BindView(R.id.display_recycle_item_store)
        TextView display_recycle_item_store;
        @BindView(R.id.display_recycle_item_name)
        TextView display_recycle_item_name;
        @BindView(R.id.display_recycle_item_price_now)
        TextView display_recycle_item_price_now;
        @BindView(R.id.display_recycle_item_sale_value)
        TextView display_recycle_item_sale_value;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(CategoryDetailsBean bean) {
            if (bean == null) {
                return;
            }
            // The image path is joined to a fixed server base and loaded through the adapter's
            // shared RequestManager.
            ImageLoader.loadImage(requestManager, display_recycle_item_iv, "http://203.0.113.10:8888/EStore-app-boss/" + bean.getImageUrl());
            display_recycle_item_name.setText(bean.getGoodsDescribe());
            display_recycle_item_price_now.setText(bean.getGoodsPrice());
            display_recycle_item_sale_value.setText(bean.getSalesNum());
        }

        @OnClick({R.id.display_recycle_item_root})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.display_recycle_item_root:
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    // The extra key is a literal here, not one of CateGoryRecycleAdapter's
                    // constants, so the receiving screen must read this exact string.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID",
                            mallDisplayBeanList.get(getLayoutPosition()).getGoodsId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
