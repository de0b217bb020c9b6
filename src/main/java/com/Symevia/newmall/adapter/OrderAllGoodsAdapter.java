/*
 * Lists the goods of one order in a RecyclerView, one row per Orderbean.Shopre, with no header or
 * footer. The caller supplies the Glide request manager, the list and the Context.
 * onBindViewHolder passes the item at the same position to GoodsHolder.bindView. A tap on a row's
 * icon area opens GoodsDetailsActivity for that item's goods id.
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
import com.Symevia.newmall.bean.Orderbean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
* 订单中商品列表的适配器
*/

public class OrderAllGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to start the details activity. Rows are inflated from the application context.
     */
    private Context mcontent;
    private RequestManager requestManager;
    /**
     * Kept by reference, and adapter positions map one to one onto its indices.
     */
    private List<Orderbean.Shopre> shopreList;

    public OrderAllGoodsAdapter(RequestManager manager ,List<Orderbean.Shopre> shopreList, Context context) {
        this.mcontent = context;
        this.shopreList=shopreList;
        this.requestManager=manager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, since getItemViewType is not overridden.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_all_order_goods, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHolder) {

            GoodsHolder goodsHolder = (GoodsHolder) holder;
            goodsHolder.bindView(shopreList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all.
        return shopreList.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_all_order_goods_icon)
        ImageView item_all_order_goods_icon;
        @BindView(R.id.item_all_order_goods_name)
        TextView item_all_order_goods_name;
        @BindView(R.id.item_all_order_goods_price)
        TextView item_all_order_goods_price;
        @BindView(R.id.item_all_order_goods_account)
        TextView item_all_order_goods_account;
        @BindView(R.id.item_all_order_goods_info)
        TextView item_all_order_goods_info;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Orderbean.Shopre shopre) {
            // The image address is a fixed server prefix followed by the item's image path.
            ImageLoader.loadImage(requestManager, item_all_order_goods_icon, "http://203.0.113.10:8888/EStore-app-boss/"+shopre.getImageUrl());
            item_all_order_goods_name.setText(shopre.getGoodsName());
            item_all_order_goods_info.setText(shopre.getParameterContent());
            item_all_order_goods_price.setText("￥"+shopre.getGoodsPrice());
            item_all_order_goods_account.setText("×　"+shopre.getGoodsNum());
        }

        @OnClick({R.id.item_relevant_all_order_goods_icon})
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.item_relevant_all_order_goods_icon:

                    Intent intentgoods = new Intent(mcontent, GoodsDetailsActivity.class);
                    // getLayoutPosition serves as the list index because every adapter position is
                    // a goods row.
                    intentgoods.putExtra("MAINMALLRECYCLE_GOODS_ID", shopreList.get(getLayoutPosition()).getGoodsId());
                    mcontent.startActivity(intentgoods);
                    break;

            }
        }
    }


}
