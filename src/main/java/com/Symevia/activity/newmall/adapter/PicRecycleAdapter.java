/*
 * Shows a list of image paths as thumbnails and opens a detail screen for the tapped one. Each
 * PiccHolder loads its image through a shared Glide RequestManager, using a fixed server prefix
 * joined with the stored path. A click sends the raw path, without the prefix, to
 * CommentPicDetailsActivity under PICRECYCLEADAPTER_URL. The list is held by reference, so a
 * caller that changes it must call notifyDataSetChanged.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.CommentPicDetailsActivity;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 图片
 */
public class PicRecycleAdapter extends  RecyclerView
        .Adapter<RecyclerView.ViewHolder> {
    /**
     * The detail screen reads the image path from this Intent extra key; the field is public and
     * not final.
     */
    public static  String PICRECYCLEADAPTER_URL="PicRecycleAdapter_url";
    private List<String> imgs;
    private RequestManager requestManager;
    private  Context mContext;
    public PicRecycleAdapter( List<String> imgs,Context mContext ) {
        this.imgs = imgs;
        // The Glide request manager is tied to the application context, so its requests do not
        // follow any activity's lifecycle.
        requestManager = Glide.with(MyApplication.sContext);
        this.mContext=mContext;
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PiccHolder) {
            ((PiccHolder) holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext)
                .inflate(R.layout.item_comment_list_picc, parent, false);
        return new PiccHolder(view);
    }


    class PiccHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_list_normal_goodspic)
        ImageView item_comment_list_normal_goodspic;

        public PiccHolder( View itemView ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView( int position) {
            // An empty list skips loading. With a non-empty list, position must lie inside it or
            // get throws.
            if (imgs.isEmpty()) {
                return;
            }

            ImageLoader.loadImage( requestManager, item_comment_list_normal_goodspic
                    ,"http://203.0.113.10:8888/EStore-app-boss/"+imgs.get(position));
        }
        /**
         * @method 打开图片详情
         * */
        @OnClick(R.id.item_comment_list_normal_goodspic)
        public void click( View v ) {
            switch (v.getId()) {
                case R.id.item_comment_list_normal_goodspic:
                    Intent intent=new Intent(mContext, CommentPicDetailsActivity.class);
                    // getLayoutPosition gives the row as it is laid out now, so the path matches
                    // the tapped thumbnail even while updates are pending.
                    intent.putExtra(PICRECYCLEADAPTER_URL,imgs.get(getLayoutPosition()));
                    mContext.startActivity(intent);
                    break;
            }
        }

    }
}
