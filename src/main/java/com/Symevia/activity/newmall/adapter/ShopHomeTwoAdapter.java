/*
 * Shows the mall home page's brand-area goods. Each cell displays a ShopInfoListBean's explain
 * text, new price and image, and opens GoodsDetailsActivity for that goods id when tapped. Each
 * holder sizes its root from CommonUtil.getScreenWidth when it is created. bindView fills the
 * views and replaces the click listener with one that carries this row's goods id. The context
 * must be an Activity, because the holder casts it.
 */
package com.Symevia.activity.newmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.bean.ShopHomeInfoListBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.view.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

//商城首页 品牌专区adapter
public class ShopHomeTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ShopHomeInfoListBean.ShopInfoListBean> shopInfoListBeanList;
    /**
     * A single Glide request manager from the application context is shared by all rows.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    /**
     * Keeps the caller's list without copying it, so the caller must notify the adapter after
     * changing it.
     */
    public ShopHomeTwoAdapter(Context mContext, List<ShopHomeInfoListBean.ShopInfoListBean> goodsBeanList) {
        this.mContext = mContext;
        this.shopInfoListBeanList = goodsBeanList;
    }

    @Override
    public int getItemCount() {
        return shopInfoListBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryDetailsHolder instances.
        CategoryDetailsHolder categoryDetailsHolder = (CategoryDetailsHolder) holder;
        categoryDetailsHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category_two, parent, false);
        return new CategoryDetailsHolder(view);
    }

    private class CategoryDetailsHolder extends RecyclerView.ViewHolder {
        private final LinearLayout root;
        private final ImageView image;
        private final TextView name, price;

        public CategoryDetailsHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.item_root);
            image = (ImageView) itemView.findViewById(R.id.iv);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            price = (TextView) itemView.findViewById(R.id.tv_price);

            // The width comes from CommonUtil.getScreenWidth with the argument 2. A non-Activity
            // context makes this cast throw ClassCastException.
            int screenWidth = CommonUtil.getScreenWidth(((Activity) mContext), 2);
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.width = screenWidth;
            root.setLayoutParams(layoutParams);
        }

        public void bindView(int position) {
            // The bean's explain text is shown as the name, and its goods id is captured for the
            // click.
            ShopHomeInfoListBean.ShopInfoListBean goodsBean = shopInfoListBeanList.get(position);
            final String explain = goodsBean.getExplain();
            final String goodsId = goodsBean.getGoodsId();
            name.setText(explain);
            price.setText(goodsBean.getNewPrice());
            // The image path is appended to a fixed server base path before loading.
            String url = "http://203.0.113.10:8888/EStore-app-boss/" + goodsBean.getImage();
            ImageLoader.loadImage(requestManager, image, url);

            // Rebinding replaces this listener, so a recycled cell opens the goods it now shows.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    // The extra key is a string literal here rather than one of
                    // ShopHomeOneAdapter's constants, so the screen that reads it has to use
                    // exactly this text.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", goodsId);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
