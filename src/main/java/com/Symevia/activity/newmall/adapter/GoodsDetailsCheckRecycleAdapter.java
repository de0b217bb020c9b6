/*
 * Shows a list of image paths in a RecyclerView, one image per row. onCreateViewHolder inflates a
 * row whose holder gets its ImageView through ButterKnife. onBindViewHolder then hands the path at
 * that position to the holder. The holder puts a fixed server base in front of the path and loads
 * the result through the adapter's shared Glide RequestManager. The list is kept by reference, so
 * getItemCount always reports its current size.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class GoodsDetailsCheckRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> picList;
    private RequestManager requestManager;

    /**
     * The raw List is stored as given, not copied, and must hold Strings, because each element is
     * handed to bindView(String).
     */
    public GoodsDetailsCheckRecycleAdapter(List list) {
        picList = list;
        // The RequestManager is made from the application context, so it is not tied to any one
        // screen's lifecycle and one instance serves every row.
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(picList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent so its layout params apply, but attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_goods_details_recycle, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_details_recycle_iv)
        ImageView item_goods_details_recycle_iv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(String url) {
            // On an empty path nothing is loaded and the view is cleared, so a reused holder does
            // not keep its earlier image.
            if (StringUtils.isEmpty(url)) {
                item_goods_details_recycle_iv.setImageDrawable(null);
                return;
            }
            // The path is relative to the server base: for example "img/a.png" becomes the base
            // followed directly by "img/a.png", with no separator added.
            String imageUrl = "http://203.0.113.10:8888/EStore-app-boss/" + url;
            ImageLoader.loadImage(requestManager, item_goods_details_recycle_iv, imageUrl);
        }
    }
}
