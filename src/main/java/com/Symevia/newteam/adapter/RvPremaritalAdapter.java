/*
 * Shows PremaritalImageBean entries as image rows in a RecyclerView. Each row loads its image
 * through ImageLoader, using one Glide RequestManager created from the constructor's context and
 * shared by all rows. Tapping a row opens PremaritalImageActivity and passes the bean's image
 * value, not the full URL, as an extra.
 */
package com.Symevia.newteam.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.PremaritalImageActivity;
import com.Symevia.newteam.bean.PremaritalImageBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class RvPremaritalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Intent extra key for the tapped bean's raw getImage() value.
     */
    public static final String RVPREMARITALADAPTER_URL = "rvpremaritaladapter_url";

    private List<PremaritalImageBean> list;

    private Context mContext;

    /**
     * Glide.with(context) ties these image requests to that context's lifecycle, and the same
     * manager is reused for every row.
     */
    private RequestManager requestManager;

    public RvPremaritalAdapter(Context context, List<PremaritalImageBean> list){
        mContext = context;
        this.list = list;
        requestManager = Glide.with(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(MyApplication.sContext).
                inflate(R.layout.premarital_result_list_item, parent, false);
        RecyclerView.ViewHolder holder = new ItemHolder(rootView);
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemHolder th = (ItemHolder)holder;
        // Skips binding on an empty list, though a getItemCount of zero already means no position
        // is requested.
        if (list.size() > 0) {
            th.bindItem(list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_premariatal_rl)
        RelativeLayout item_premariatal_rl;

        @BindView(R.id.item_premariatal_iv)
        ImageView item_premariatal_iv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        private void bindItem(final PremaritalImageBean premaritalImageBean, final int position) {

            if (premaritalImageBean == null) {
                return;
            }

            // The loaded URL is a fixed service prefix followed by getImage(), so getImage must
            // hold a path relative to that prefix.
            ImageLoader.loadImage(requestManager, item_premariatal_iv, "http://203.0.113.10:8888/SymeVia_service/" + premaritalImageBean.getImage());

            item_premariatal_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApplication.sContext,PremaritalImageActivity.class);
                    // Reads the bean again at the position captured when the row was bound and
                    // sends only its image value, without the prefix used for loading.
                    intent.putExtra(RVPREMARITALADAPTER_URL, list.get(position).getImage());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
