/*
 * Shows a list of premarital image beans in a RecyclerView, one image row each. onCreateViewHolder
 * inflates a row and Butter Knife binds its views, then onBindViewHolder hands the bean at that
 * position to the holder. The holder loads the image from a fixed server path plus the bean's
 * image value, and a tap opens PremaritalImageActivity with that value as an extra.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.PremaritalImageActivity;
import com.Symevia.activity.newteam.bean.PremaritalImageBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class RvPremaritalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String RVPREMARITALADAPTER_URL = "rvpremaritaladapter_url";
    private Context mContext;
    private List<PremaritalImageBean> list;
    private RequestManager requestManager;

    public RvPremaritalAdapter(Context mContext, List<PremaritalImageBean> list) {
        this.mContext = mContext;
        this.list = list;
        // Built once from the constructor's context and reused by every row's image load.
        requestManager = Glide.with(mContext);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Binding is skipped while the list is empty.
        if (list.size() > 0)
            itemHolder.bindItem(list.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context; passing parent with false lets the row take the
        // parent's layout params while RecyclerView does the attaching.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.premarital_result_list_item, parent,
                false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_premariatal_iv)
        ImageView item_premariatal_iv;

        @BindView(R.id.item_premariatal_rl)
        RelativeLayout item_premariatal_rl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void bindItem(final PremaritalImageBean premaritalImageBean, final int position) {
            if (premaritalImageBean == null) return;

            // The URL is the fixed server prefix followed by the bean's image value, so a value
            // "a.jpg" is appended right after the trailing slash.
            ImageLoader.loadImage
                    (requestManager, item_premariatal_iv,
                            "http://203.0.113.10:8888/service/" + premaritalImageBean.getImage());

            item_premariatal_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApplication.sContext, PremaritalImageActivity.class);
                    // The extra holds the bare image value, without the server prefix used above,
                    // read from the list at the position captured when the row was bound.
                    intent.putExtra(RVPREMARITALADAPTER_URL, list.get(position).getImage());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
