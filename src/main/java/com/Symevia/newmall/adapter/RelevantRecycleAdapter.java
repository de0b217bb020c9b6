/*
 * Feeds a RecyclerView with related-goods rows, one row per list entry and all of a single view
 * type. Each row is inflated from one layout and bound through ButterKnife in the holder
 * constructor. When a row is shown, it is filled from the matching RelevantBean, and its image is
 * loaded through a shared Glide RequestManager from a fixed server base path plus the bean's image
 * path. Tapping a row opens GoodsDetailsActivity with that row's goods id.
 */
package com.Symevia.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.GoodsDetailsActivity;
import com.Symevia.newmall.bean.RelevantBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class RelevantRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RelevantBean> relevantBeanList;
    private Context mContext;
    /**
     * Glide is tied to the application context rather than the passed Context, so image requests
     * follow the application lifecycle and not an activity's.
     */
    private RequestManager requestManager=Glide.with(MyApplication.sContext);
    /**
     * The list is held by reference, not copied, so later changes to it show only after the caller
     * notifies the adapter; it must be non-null because getItemCount reads its size.
     */
    public RelevantRecycleAdapter(Context context, List relevantBeanList) {
        this.mContext=context;
        this.relevantBeanList=relevantBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.relevant_recycle_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(relevantBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return relevantBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_relevant_recycle_iv)
        ImageView item_relevant_recycle_iv;
        @BindView(R.id.item_relevant_recycle_name)
        TextView item_relevant_recycle_name;
        @BindView(R.id.item_relevant_recycle_info)
        TextView item_relevant_recycle_info;
        @BindView(R.id.item_relevant_recycle_price)
        TextView item_relevant_recycle_price;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(RelevantBean relevantBean) {
            // A null entry skips every setter, so the recycled row keeps whatever the previous
            // item bound into it.
            if (relevantBean != null) {
                ImageLoader.loadImage(requestManager,item_relevant_recycle_iv, "http://203.0.113.10:8888/EStore-app-boss/" + relevantBean.getGoodsImage());
                item_relevant_recycle_name.setText(relevantBean.getGoodsName());
                item_relevant_recycle_info.setText(relevantBean.getGoodsDescribe());
                item_relevant_recycle_price.setText("￥" + relevantBean.getGoodsPrice());
            }
        }

        @OnClick({R.id.item_relevant_recycle_root})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_relevant_recycle_root:
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    // getLayoutPosition gives the row's current index, and that index is used to
                    // read the goods id from the list at the moment of the tap.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", relevantBeanList.get(getLayoutPosition()).getGoodsId());
                    mContext.startActivity(intent);
                    break;
            }

        }
    }
}
