/*
 * Shows a list of image paths as RecyclerView rows, one ImageView per entry. Each row turns its
 * relative path into a full URL and loads it through ImageLoader, using a Glide RequestManager
 * created once from the constructor's context. Tapping a row starts PhotoViewActivity with the
 * whole list and the tapped index.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.PhotoViewActivity;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class PreCallBackDataAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RequestManager requestManager;
    private ArrayList<String> mImgs;

    public PreCallBackDataAdapter1(Context context, ArrayList<String> imgs) {
        this.context = context;
        // Glide.with ties every load made through this manager to the lifecycle of the given
        // context.
        requestManager = Glide.with(context);
        mImgs = imgs;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so an empty list shows no rows.
        return mImgs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_checkcalldata, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image_callbackdata)
        ImageView iv_image_callbackdata;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final int position) {

            // Entries are relative paths with a fixed server prefix put in front, so an entry
            // a.jpg becomes that prefix followed by a.jpg.
            String path = "http://203.0.113.10:8888/SymeVia_service/" + mImgs.get(position);
            ImageLoader.loadImage(requestManager, iv_image_callbackdata, path);
            iv_image_callbackdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    // The extras carry the raw list entries, not the prefixed URL built above.
                    // They also carry the tapped position so the viewer can open on that image.
                    intent.putStringArrayListExtra("urls", mImgs);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        }
    }


}
