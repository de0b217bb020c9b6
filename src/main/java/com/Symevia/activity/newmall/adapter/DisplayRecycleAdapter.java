/*
 * Lists mall products in a RecyclerView with one extra footer row that shows the load-more state.
 * getItemCount adds one to the product count, and getItemViewType marks the last position as the
 * footer. onCreateViewHolder and onBindViewHolder use that type to pick MyHolder or FootHolder.
 * Tapping a product opens GoodsDetailsActivity with that product's id. Callers set the footer
 * state with updateLoadStatus, which stores it in mStatus and rebinds the rows so that
 * FootHolder.bindView redraws the footer.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.bean.MallDisplayBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class DisplayRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_NORMAL marks a product row and TYPE_FOOT marks the trailing footer.
     */
    public static final int TYPE_FOOT = 2;
    public static final int TYPE_NORMAL = 1;
    /**
     * Footer states read by FootHolder.bindView; they share values with the view types but are
     * never compared with them.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;

    private Context mContext;

    private List<MallDisplayBean> mallDisplayBeanList;

    private RequestManager requestManager;

    /**
     * Starts in LOAD_PULL_TO, so the footer stays hidden until a caller changes the state.
     */
    private int mStatus = LOAD_PULL_TO;

    public DisplayRecycleAdapter(Context context, List list) {

        mallDisplayBeanList = list;
        mContext = context;

        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public int getItemCount() {
        // One slot beyond the products holds the footer: an empty list still yields 1, and 5
        // products yield 6.
        return mallDisplayBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 products, positions 0 to 4 are products and position 5 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.display_recycle_item, parent, false);
            return new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Product positions match list indexes because the footer sits after every product.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(mallDisplayBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).bindView();
        }

    }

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

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final MallDisplayBean mallDisplayBean) {
            // A null entry leaves the recycled row showing whatever it held before.
            if (mallDisplayBean == null)
                return;
            // ORing in the strike-through flag keeps the paint's other flags, and setting an
            // already set bit on a later bind changes nothing.
            display_recycle_item_price_before.getPaint().setFlags(display_recycle_item_price_before.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            ImageLoader.loadImage(requestManager, display_recycle_item_iv, "http://203.0.113.10:8888/EStore-app-boss/" + mallDisplayBean.getImageUrl());

            display_recycle_item_store.setText(mallDisplayBean.getGoodsName());
            display_recycle_item_name.setText(mallDisplayBean.getGoodsDescribe());
            display_recycle_item_price_now.setText(mallDisplayBean.getGoodsPrice());
            display_recycle_item_sale_value.setText(mallDisplayBean.getSalesSum());
        }

        @OnClick({R.id.display_recycle_item_root})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.display_recycle_item_root:
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    // getLayoutPosition gives the row's current position, which indexes the
                    // product list directly because only product rows have this click handler.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", mallDisplayBeanList.get(getLayoutPosition()).getGoodsId());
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
            // The state decides both the footer's visibility and its contents; a value outside the
            // four states leaves the recycled footer as it was.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // The whole row is hidden without resetting the progress bar or text, so they keep
                // their last state if the footer is shown again.
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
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
            }
        }
    }

    public void updateLoadStatus(int status) {
        // notifyDataSetChanged rebinds every row, not just the footer, so the new state appears at
        // once.
        mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Unlike updateLoadStatus, this does not notify, so the footer shows the new state only when
     * it is next bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
