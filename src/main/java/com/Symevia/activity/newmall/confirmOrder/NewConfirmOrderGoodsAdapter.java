/*
 * Shows the goods of an order being confirmed as a RecyclerView list, one row per ShopListBean.
 * onCreateViewHolder inflates the row layout and wraps it in a GoodsHolder, whose constructor
 * binds its views. onBindViewHolder then hands the bean at that position to bindView, which fills
 * in the image, name, count, price and parameter text. Every row loads its image through the one
 * Glide RequestManager passed in.
 */
package com.Symevia.activity.newmall.confirmOrder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class NewConfirmOrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RequestManager requestManager;
    /**
     * Stored by reference, so changes the caller makes to this list show once the adapter is
     * notified; it must not be null, since getItemCount reads its size.
     */
    private List<NewConfirmListBean.ShopListBean> list;

    public NewConfirmOrderGoodsAdapter(RequestManager requestManager,List<NewConfirmListBean.ShopListBean> list){
        this.requestManager = requestManager;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHolder){
            ((GoodsHolder) holder).bindView(list.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent with attachToRoot false, so the row keeps the parent's layout params while
        // the RecyclerView itself adds the row.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_confirm_order_goods, parent, false);
        return new GoodsHolder(view);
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
            ButterKnife.bind(this, itemView);
        }

        public void bindView(NewConfirmListBean.ShopListBean shopListBean){
            // The bean's image path is appended to a fixed server base URL. The name, the quantity
            // after a × sign and the price after a ￥ sign follow.
            ImageLoader.loadImage(requestManager, item_confirm_goods_pic, "http://203.0.113.10:8888/EStore-app-boss/"+shopListBean.getImageUrl());
            item_confirm_goods_name.setText(shopListBean.getGoodsDescribe());
            item_confirm_goods_account.setText("×　"+String.valueOf(shopListBean.getGoodsNum()));
            item_confirm_goods_price.setText("￥"+String.valueOf(shopListBean.getGoodsPrice()));
            item_confirm_goods_info.setText(shopListBean.getParameterContent());
        }
    }
}
