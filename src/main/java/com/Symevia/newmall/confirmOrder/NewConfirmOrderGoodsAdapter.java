/*
 * Lists the goods of one store inside a store row of the order list, one row per entry. It keeps
 * the list reference it is given without copying it, so the caller can refill that list and call
 * notifyDataSetChanged to redraw. Every row uses one layout and one holder, whose bindView fills
 * the picture, description, quantity, price and parameter text.
 */
package com.Symevia.newmall.confirmOrder;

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
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 提交订单 商品列表适配器
 */

public class NewConfirmOrderGoodsAdapter   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RequestManager requestManager;
    private List<NewConfirmListBean.ShopListBean> list;

    /**
     * Entries must be ShopListBean. The raw List is accepted without checking, so a wrong element
     * type fails only when a row is bound.
     */
    public NewConfirmOrderGoodsAdapter(RequestManager requestManager,List list) {
        this.requestManager=requestManager;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_confirm_order_goods,parent,false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHolder){
            GoodsHolder goodsHolder= (GoodsHolder) holder;
            // The position maps straight to the list index because this list has no header rows.
            goodsHolder.bindView(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);
        }

        public void bindView(NewConfirmListBean.ShopListBean goodsBean) {
           ImageLoader.loadImage(requestManager,item_confirm_goods_pic, "http://203.0.113.10:8888/shop-app/"+goodsBean.getImageUrl());
            item_confirm_goods_name.setText(goodsBean.getGoodsDescribe());
            item_confirm_goods_account.setText("×　"+goodsBean.getGoodsNum());
            item_confirm_goods_price.setText("￥"+goodsBean.getGoodsPrice());
            item_confirm_goods_info.setText(goodsBean.getParameterContent());
        }
    }
}
