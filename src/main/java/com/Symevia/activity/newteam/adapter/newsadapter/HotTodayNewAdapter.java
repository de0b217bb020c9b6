/*
 * Shows a list of health items in a RecyclerView. Each row is inflated from the application
 * context and bound with the item's image, title and issue time. The image goes through the shared
 * loader and one Glide manager. Each row's container also gets a click listener. The list is held
 * by reference, so callers that change it must notify the adapter, and getItemCount reads its size
 * directly, so the list must not be null.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.NewsWebActivity;
import com.Symevia.activity.newteam.bean.newsbean.NewsReuterShealthBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 健康知识: one row per item; a tap opens it in NewsWebActivity as a health column page (num "1").
 */
public class HotTodayNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewsReuterShealthBean> list;
    private Context mcontext;
    /**
     * Bound to the application context rather than the fragment, so image loads are not tied to
     * the screen's lifecycle.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    public HotTodayNewAdapter(Fragment fragment, Context context, List<NewsReuterShealthBean> list) {
        this.mcontext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_hotnews, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        NewsReuterShealthBean bean = list.get(position);
        ImageLoader.loadImage(requestManager, (ImageView) v.findViewById(R.id.iv_hotnews_htnewsimage), R.drawable.pic_error_version, "http://203.0.113.10:8888/SymeVia_service" + bean.getImageUrl());
        ((TextView) v.findViewById(R.id.tv_hotnews_name)).setText(bean.getTitle());
        ((TextView) v.findViewById(R.id.tv_hotnews_time)).setText(bean.getIssueTime());
        v.findViewById(R.id.rel_hotnestoday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, NewsWebActivity.class);
                intent.putExtra("num", "1");
                // The position is read from the holder at tap time, not the bind-time position, so
                // a row moved since binding opens its current item; the item's id travels as the
                // extra "newsUrll".
                intent.putExtra("newsUrll", list.get(holder.getLayoutPosition()).getId());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
