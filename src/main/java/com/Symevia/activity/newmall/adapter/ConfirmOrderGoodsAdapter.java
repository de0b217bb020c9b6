/*
 * Shows the goods of an order being confirmed as a RecyclerView list, one row per cart goods
 * entry. onCreateViewHolder inflates a row, and GoodsHolder binds its views through Butter Knife.
 * onBindViewHolder then hands the entry at that position to GoodsHolder.bindView. bindView loads
 * the picture through the adapter's shared Glide manager and writes the name, spec, quantity and
 * price.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.newmall.bean.CartBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<CartBean.GoodsBean> list;
    private RequestManager requestManager;

    public ConfirmOrderGoodsAdapter(List list) {

        // The caller's list is kept as is, so the row count follows whatever it holds when
        // RecyclerView next asks.
        this.list = list;
        // One Glide manager, tied to the application context, is shared by every row's image load.
        requestManager=Glide.with(MyApplication.sContext);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHolder) {
            ((GoodsHolder) holder).bindView(list.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_confirm_order_goods, parent, false);
        return new GoodsHolder(view);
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

        public void bindView(final CartBean.GoodsBean bean) {

            // The bean's image path is appended to a fixed server base path.
            ImageLoader.loadImage(requestManager, item_confirm_goods_pic, "http://203.0.113.10:8888/EStore-app-boss/" + bean.getImageUrl());
            item_confirm_goods_name.setText(bean.getGoodsName());
            item_confirm_goods_info.setText(bean.getParameterContent());
            // Quantity and price get fixed prefixes: a quantity of 3 reads as a multiplication
            // sign, a wide space and 3, and a price of 25 reads as ￥25.
            item_confirm_goods_account.setText("×　" + bean.getGoodsNum());
            item_confirm_goods_price.setText("￥" + bean.getGoodsPrice());


        }
    }
}
