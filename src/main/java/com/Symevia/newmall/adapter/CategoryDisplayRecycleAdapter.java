/*
 * Feeds a RecyclerView with one product row per CategoryDetailsBean plus one footer row that shows
 * the load-more state. getItemViewType marks only the last position as the footer.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either a MyHolder
 * from the list entry at the same position or a FootHolder from the shared mStatus. Callers change
 * that status through updateLoadStatus, which redraws every row, or setmStatus, which takes effect
 * only at the footer's next bind. Tapping a product row opens GoodsDetailsActivity with that row's
 * goods id.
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
import com.Symevia.newmall.bean.CategoryDetailsBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CategoryDisplayRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer states read by FootHolder.bindView: LOAD_MORE shows the spinner and a loading text,
     * LOAD_NONE shows a no-more-data text, and LOAD_PULL_TO and LOAD_END hide the footer.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;//上拉加载
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    private List<CategoryDetailsBean> mallDisplayBeanList;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOT = 2;
    private Context mContext;
    /**
     * Starts at 1, LOAD_PULL_TO, so the footer stays hidden until a caller sets another state.
     */
    private int mStatus = 1;
    private RequestManager requestManager;
    /**
     * The list is held by reference, so the caller can append a page and then notify. The Glide
     * manager is tied to the application context rather than to the context argument.
     */
    public CategoryDisplayRecycleAdapter(Context context, List mallDisplayBeanList) {
        this.mallDisplayBeanList = mallDisplayBeanList;//集合
        this.mContext = context;
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_NORMAL) {//返回对应的ViewHolder
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.display_recycle_item, parent, false);
            holder = new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//给对应Holder绑定数据
        // Dispatch goes by holder class rather than viewType; position indexes the list directly
        // because the footer comes after every product.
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
        // With 3 products this returns 4; an empty list still yields 1, the footer alone.
        return mallDisplayBeanList.size() + 1;//最后加一个外布局（监听滑动到底部的View）
    }

    @Override
    public int getItemViewType(int position) {//复写这个方法，来判断是否是最后一个Item，因为最后一个Item的View跟其他Item的View是不一样的
        // For 3 products, positions 0 to 2 are TYPE_NORMAL and 3 is TYPE_FOOT; with an empty list,
        // position 0 is the footer.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_NORMAL;
    }

    //更新加载状态
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        // notifyDataSetChanged rebinds all visible rows, not just the footer.
        notifyDataSetChanged();
    }

    //返回加载Item的布局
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
            // A value outside the four states matches no case and leaves the footer as it was last
            // drawn; LOAD_END changes only the row's visibility.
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

    //返回正常Item的布局
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.display_recycle_item_iv)
        ImageView display_recycle_item_iv;
        @BindView(R.id.display_recycle_item_price_before)
        TextView display_recycle_item_price_before;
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

        public void bindView(CategoryDetailsBean mallDisplayBean) {//给界面设置数据

            // A null entry skips every setter, so a recycled holder keeps the previous row's
            // content.
            if (mallDisplayBean != null) {
                ImageLoader.loadImage(requestManager,display_recycle_item_iv, "http://203.0.113.10:8888/EStore-app-boss/"+mallDisplayBean.getImageUrl());
                display_recycle_item_name.setText(mallDisplayBean.getGoodsDescribe());
                display_recycle_item_price_now.setText(mallDisplayBean.getGoodsPrice());
                display_recycle_item_sale_value.setText(mallDisplayBean.getSalesNum());
            }

        }

        @OnClick(R.id.display_recycle_item_root)
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.display_recycle_item_root:
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    // getLayoutPosition equals the list index because product rows precede the
                    // footer.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", mallDisplayBeanList.get(getLayoutPosition()).getGoodsId());//将数据传到GoodsDetailsActivity中
                    mContext.startActivity(intent);
                    break;

            }
        }
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Unlike updateLoadStatus, this requests no redraw.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }


}
