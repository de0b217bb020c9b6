/*
 * Shows one store's ordered goods as a flat list of identical rows, one per ShopresultBean. The
 * adapter keeps the list it was given and reads it on every count and bind, so a caller that
 * changes that list and then notifies the adapter sees the change. Each inflated row gets a
 * GoodsHolder, and its bindView pushes the bean's image, text, count and price into the views that
 * ButterKnife bound.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.bean.OrderListDetailBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class OrderGoodssAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<OrderListDetailBean.ShopresultBean> list;

    private RequestManager requestManager;

    /**
     * The list is stored by reference, not copied, and must not be null because getItemCount calls
     * size on it. The Glide RequestManager is tied to the application context.
     */
    public OrderGoodssAdapter(List<OrderListDetailBean.ShopresultBean> list) {
        this.list = list;
        requestManager = Glide.with(MyApplication.sContext);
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
        View view = LayoutInflater.from(MyApplication.sContext)
                .inflate(R.layout.item_confirm_order_goods, parent, false);
        return new GoodsHolder(view);
    }
    class GoodsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_confirm_goods_pic)
        ImageView item_confirm_goods_pic;
        @BindView(R.id.item_confirm_goods_name)
        TextView item_confirm_goods_name;
        @BindView(R.id.item_confirm_goods_info)
        TextView item_confirm_goods_info;
        @BindView(R.id.item_confirm_goods_account)
        TextView item_confirm_goods_account;
        @BindView(R.id.item_confirm_goods_price)
        TextView item_confirm_goods_price;
        @BindView(R.id.rel_goods)
        RelativeLayout rel_goods;
        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bindView(OrderListDetailBean.ShopresultBean shopresultBean) {
            ImageLoader.loadImage(requestManager, item_confirm_goods_pic, "http://203.0.113.10:8888/EStore-app-boss/"+shopresultBean.getGoodsImage());
            rel_goods.setBackgroundResource(R.drawable.ic_normal);
            item_confirm_goods_name.setText(shopresultBean.getGoodsDescribe());
            item_confirm_goods_info.setText(shopresultBean.getParameterContent());
            item_confirm_goods_account.setText("×　"+shopresultBean.getGoodsNum());
            item_confirm_goods_price.setText("￥"+shopresultBean.getGoodsPrice());
        }
    }

}
