/*
 * Shows the user's followed shops as rows with a logo and a name, and hands a tapped shop's store
 * id to an OnRefreshListener supplied by the caller. Rows come straight from the shop list held by
 * reference, with no footer. Images load through a Glide RequestManager built from the application
 * context.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionsShopBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 我的关注店铺适配器
 */


public class MyAttentionShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MyCollectionsShopBean> myCollectionsShopBeanList;
    /**
     * Created once per adapter from the application context, so image loads follow the
     * application's lifecycle rather than a screen's.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * May be null, in which case taps do nothing.
     */
    private OnRefreshListener listener;

    public MyAttentionShopAdapter(Context context, List<MyCollectionsShopBean> shopList, OnRefreshListener listener) {
        this.mContext = context;
        this.myCollectionsShopBeanList = shopList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // No extra rows, so positions map one-to-one onto the shop list.
        return myCollectionsShopBeanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_myattentionshop, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(position);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView name;
        private final RelativeLayout root;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Views are found by id once per holder and reused on every bind.
            root = (RelativeLayout) itemView.findViewById(R.id.root_rl);
            image = (ImageView) itemView.findViewById(R.id.recy_mycollectionshops_image);
            name = (TextView) itemView.findViewById(R.id.tv_mycollectionsshop_name);
        }

        public void bindView(int position) {
            MyCollectionsShopBean myCollectionsShopBean = myCollectionsShopBeanList.get(position);
            final String shopId = myCollectionsShopBean.getStoreId();
            String storeName = myCollectionsShopBean.getStoreName();
            name.setText(storeName);
            // The image address is a fixed server prefix joined with the store's image path. The
            // drawable resource is passed to ImageLoader along with it.
            ImageLoader.loadImage(requestManager, image, "http://203.0.113.10:8888/EStore-app-boss/" + myCollectionsShopBean.getStoreImage(), R.drawable.icon_tubia_version);
            // A new listener replaces the old one on every bind. The final shopId it captures
            // makes a recycled row report the shop it now shows.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.refreshData(shopId);
                    }
                }
            });
        }

    }

    /**
     * Receives the store id of the tapped shop.
     */
    public interface OnRefreshListener {
        void refreshData(String  shopId);
    }
}
