/*
 * Shows a post's pictures in a RecyclerView, one cell each. Cells are inflated from the
 * application context. Each cell is bound by loading the item's image path, appended to the
 * service base, through the shared loader, with pic_error_version passed along. The wildcard list
 * type lets subclasses pass lists of List0Bean subtypes.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 帖子里的图片: one cell per picture of a post.
 */
public class PostBarPostPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and only read here; getItemCount reads it directly, so it must not be
     * null.
     */
    private List<? extends PostBean.List0Bean> list;
    private RequestManager requestManager;

    public PostBarPostPicAdapter(List<? extends PostBean.List0Bean> list) {
        this.list = list;
        // One Glide manager tied to the application context serves every cell.
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_postbar_post_pic_layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.itemView.findViewById(R.id.item_postbar_post_pic_iv);
        ImageLoader.loadImage(requestManager, iv, R.drawable.pic_error_version, "http://203.0.113.10:8888/SymeVia_service" + list.get(position).getImageURL());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
