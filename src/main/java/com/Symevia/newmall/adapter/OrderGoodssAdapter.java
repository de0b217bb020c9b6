/*
 * Adapts a list of ShopresultBean goods entries to RecyclerView rows, one row per entry.
 * onCreateViewHolder inflates a single row layout, and its GoodsHolder binds the views through
 * ButterKnife. onBindViewHolder hands the entry at that position to the holder, which loads the
 * picture through Glide and fills in the name, parameters, quantity and price.
 */
package com.Symevia.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.bean.OrderListDetailBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class OrderGoodssAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderListDetailBean.ShopresultBean> list;
    /**
     * One Glide request manager on the application context, shared by every holder of this adapter
     * through the enclosing instance.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * The caller's list is stored, not copied, so the caller can change its contents and call
     * notifyDataSetChanged to refresh the rows.
     */
    public OrderGoodssAdapter(List list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_confirm_order_goods, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
        @BindView(R.id.rel_goods)
        RelativeLayout rel_goods;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        public void bindView(OrderListDetailBean.ShopresultBean shopresultBean) {


            // The picture URL is a fixed server prefix followed by the entry's image path.
            ImageLoader.loadImage(requestManager, item_confirm_goods_pic, "http://203.0.113.10:8888/EStore-app-boss/" + shopresultBean.getGoodsImage());
            rel_goods.setBackgroundResource(R.drawable.ic_normal);
            item_confirm_goods_name.setText(shopresultBean.getGoodsDescribe());
            item_confirm_goods_info.setText(shopresultBean.getParameterContent());
            item_confirm_goods_account.setText("×　" + shopresultBean.getGoodsNum());
            item_confirm_goods_price.setText("￥" + shopresultBean.getGoodsPrice());

        }
    }

}
