/*
 * Shows a list of RelevantBean goods as rows with an image, name, description and price, and opens
 * GoodsDetailsActivity with the tapped goods id. The adapter holds the caller's list by reference,
 * so changes the caller makes appear after a notify call. Each MyHolder binds its views with
 * ButterKnife when created, bindView fills them for each position, and onClick reads the row's
 * bean back from the same list by layout position.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.bean.RelevantBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class RelevantRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<RelevantBean> relevantBeanList;
    /**
     * A single Glide RequestManager on the application context serves every row, so image loads
     * are not tied to an activity's lifecycle.
     */
    private RequestManager requestManager =   Glide.with(MyApplication.sContext);

    /**
     * The raw List is stored as given; a null list makes getItemCount throw.
     */
    public RelevantRecycleAdapter(Context context, List list){
        this.mContext = context;
        this.relevantBeanList = list;
    }
    @Override
    public int getItemCount() {
        return relevantBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only MyHolder, and this check keeps the cast from failing.
        if (holder instanceof MyHolder){
            ((MyHolder) holder).bindView(relevantBeanList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Passing the parent with false gives the row the parent's layout params without attaching
       // it; RecyclerView attaches it itself.
       View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.relevant_recycle_item, parent, false);
        return new MyHolder(view);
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
        public void bindView(RelevantBean data) {
            // A null bean leaves the views showing whatever the recycled row last held.
            if (data == null){
                return;
            }
            ImageLoader.loadImage(requestManager,
                    item_relevant_recycle_iv, "http://203.0.113.1:8888/EStore-app-boss/" + data.getGoodsImage());
            item_relevant_recycle_name.setText(data.getGoodsName());
            item_relevant_recycle_info.setText(data.getGoodsDescribe());
            // The price is shown as the ￥ sign followed by the value's string form, so a price of
            // 12.5 appears as ￥12.5.
            item_relevant_recycle_price.setText("￥"+data.getGoodsPrice());
        }
        @OnClick({R.id.item_relevant_recycle_root, })
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_relevant_recycle_root:
                   Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    // getLayoutPosition picks the bean under the row as it is currently laid out.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID",relevantBeanList.get(getLayoutPosition()).getGoodsId());
                    mContext.startActivity(intent);
                    break;

            }
        }


    }

}
