/*
 * Shows one row per goods item in a list owned by ConfirmOrderAdapter.GoodsHolder, which refills
 * that list and calls notifyDataSetChanged. Each row loads the item picture through one Glide
 * RequestManager per adapter, and shows name, parameters, quantity and price.
 */
package com.Symevia.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.bean.CartBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CartBean.GoodsBean> list;
    /**
     * Built from the application context, so image requests are not tied to an activity's
     * lifecycle.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    /**
     * The raw List is stored as given. It must hold CartBean.GoodsBean items, otherwise
     * onBindViewHolder fails when it passes them to bindView.
     */
    public ConfirmOrderGoodsAdapter(List list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_confirm_order_goods, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates GoodsHolder, so this check always passes here.
        if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            goodsHolder.bindView(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_confirm_goods_pic)
        ImageView item_confirm_goods_pic;
        @BindView(R.id.item_confirm_goods_name)
        TextView item_confirm_goods_name;
        @BindView(R.id.item_confirm_goods_account)
        TextView item_confirm_goods_account;
        @BindView(R.id.item_confirm_goods_price)
        TextView item_confirm_goods_price;
        @BindView(R.id.item_confirm_goods_info)
        TextView item_confirm_goods_info;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(CartBean.GoodsBean goodsBean) {
            // Prefixes a fixed server base path to the item's relative image path before loading
            // it into the picture view.
            ImageLoader.loadImage(requestManager,item_confirm_goods_pic,"http://203.0.113.10:8888/EStore-app-boss/" + goodsBean.getImageUrl());
            item_confirm_goods_name.setText(goodsBean.getGoodsName());
            item_confirm_goods_info.setText(goodsBean.getParameterContent());
            // Quantity is shown after a multiplication sign and a full-width space, and the price
            // after a yen sign. Both are shown as the raw strings from the bean.
            item_confirm_goods_account.setText("×　" + goodsBean.getGoodsNum());
            item_confirm_goods_price.setText("￥" + goodsBean.getGoodsPrice());
        }
    }
}
