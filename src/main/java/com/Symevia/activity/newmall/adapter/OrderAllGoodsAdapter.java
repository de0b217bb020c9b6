/*
 * Lists the goods of one order as rows showing image, name, parameter text, price and quantity,
 * and opens the goods detail screen when a row's linked view is tapped. The caller supplies the
 * Glide RequestManager, the goods list and a Context. onBindViewHolder passes each entry to
 * GoodsHolder.bindView, which builds the image URL from the entry's relative path. The click
 * handler reads the entry at the row's current layout position and sends its goods id in an
 * Intent, so the list must match the rows the adapter shows.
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
import com.Symevia.activity.newmall.bean.Orderbean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 订单商品适配器
 */
public class OrderAllGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount and the click handler both read this same list.
     */
    private List<Orderbean.Shopre> shopreList;
    /**
     * Used only to start the detail screen from a click.
     */
    private  Context mContext;
    /**
     * Supplied by the caller, so image loads follow the lifecycle that RequestManager was created
     * for.
     */
    private RequestManager requestManager;

    public OrderAllGoodsAdapter(RequestManager requestManager,List<Orderbean.Shopre> list, Context context) {
        mContext=context;
        shopreList=list;
        this.requestManager=requestManager;
    }


    @Override
    public int getItemCount() {
        return shopreList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHolder) {
            ((GoodsHolder) holder).bindView(shopreList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, because
        // RecyclerView attaches it.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_all_order_goods, parent, false);
        return new GoodsHolder(view);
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

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * shopre must not be null, because every field is read from it without a check.
         */
        public void bindView(Orderbean.Shopre shopre) {
            // A null image path gives a URL ending in the text "null", because Java string
            // concatenation writes null that way.
            String imageUrl = "http://203.0.113.10:8888/EStore-app-boss/" + shopre.getImageUrl();
            ImageLoader.loadImage(requestManager,item_all_order_goods_icon, imageUrl);
            item_all_order_goods_name.setText(shopre.getGoodsName());
            item_all_order_goods_info.setText(shopre.getParameterContent());
            // The price follows the ￥ sign directly; for example, a price of 12.5 shows as ￥12.5.
            item_all_order_goods_price.setText("￥"+shopre.getGoodsPrice());
            item_all_order_goods_account.setText("×　"+shopre.getGoodsNum());
        }


        @OnClick(R.id.item_relevant_all_order_goods_icon)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_relevant_all_order_goods_icon:
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    // getLayoutPosition maps the tapped row to its entry at click time, and that
                    // entry's goods id is sent under this extra key.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", shopreList.get(getLayoutPosition()).getGoodsId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
