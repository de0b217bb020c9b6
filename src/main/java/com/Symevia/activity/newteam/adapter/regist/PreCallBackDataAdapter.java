/*
 * Shows images in a RecyclerView, one item_checkcalldata row per stored path, loading each through
 * a shared Glide RequestManager after putting a fixed server base address in front of the path.
 * Tapping an image opens PhotoViewActivity with the whole path list and the tapped index.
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

public class PreCallBackDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<String> mImgs;
    private Context context;

    private RequestManager requestManager;

    public PreCallBackDataAdapter(Context context,ArrayList<String> imgs) {
        this.context=context;
        // Glide.with ties requests to this context's lifecycle; the one RequestManager made here
        // is reused by every row.
        requestManager = Glide.with(this.context);
        mImgs=imgs;
    }

    @Override
    public int getItemCount() {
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
        View itemView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_checkcalldata, parent, false);
        return new MyHolder(itemView);
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image_callbackdata)
        ImageView iv_image_callbackdata;


        public MyHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        public void bindView(final int position) {
            // Each stored string is appended to the fixed base address, so mImgs must hold paths
            // relative to it rather than full addresses.
            ImageLoader.loadImage(requestManager,iv_image_callbackdata, "http://203.0.113.10:8888/app_service/" + mImgs.get(position));
            // The listener is set again on every rebind, so the position it captures always
            // belongs to the row's current item.
            iv_image_callbackdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    // The extra carries the raw path list, not the prefixed addresses built above,
                    // together with the tapped index.
                    intent.putStringArrayListExtra("urls",mImgs);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        }
    }
}
