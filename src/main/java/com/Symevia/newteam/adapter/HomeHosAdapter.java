/*
 * Shows a hospital list in a RecyclerView with a single header row above it. Position 0 is always
 * the header and the data rows follow it. So the item count is the list size plus one, and each
 * hospital row reads the list at its position minus one. Hospital rows show the image, name,
 * level, address and distance, and a tap opens HosDetailsActivity with that hospital's id. The
 * header's more view opens HosMoreActivity. Images are loaded through the RequestManager passed to
 * the constructor.
 */
package com.Symevia.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.HosDetailsActivity;
import com.Symevia.newteam.activity.HosMoreActivity;
import com.Symevia.newteam.bean.homeact.HosBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class HomeHosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder to pick the
     * header or hospital layout.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * Held by reference. With an empty list the adapter still shows the header alone, giving a
     * count of 1.
     */
    private List<HosBean.TngouBean> hosBeanList;
    private RequestManager requestManager;
    private Context mContext;

    /**
     * The raw list is stored unchecked, so its elements must be HosBean.TngouBean. A null list
     * makes getItemCount throw.
     */
    public HomeHosAdapter(Context mContext, List hosBeanList, RequestManager requestManager) {
        this.hosBeanList = hosBeanList;
        this.requestManager = requestManager;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than TYPE_HEAD gets a hospital row; getItemViewType only ever returns
        // TYPE_NORMAL otherwise.
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homehos_head_layout, parent, false);
            holder = new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homehos_normal_layout, parent, false);
            holder = new HosHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HosHolder) {
            HosHolder homeHolder = (HosHolder) holder;
            // Position 0 is the header, so list items are shifted by one
            homeHolder.bindView(position - 1);
        } else if (holder instanceof HeadHolder) {
            HeadHolder homeHolder = (HeadHolder) holder;
            homeHolder.bindView();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header. For example, three hospitals give a count of 4, and
        // positions 1 to 3 map to list indexes 0 to 2.
        return hosBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_NORMAL;
    }

    class HosHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_homehos_icon)
        ImageView item_homehos_icon;
        @BindView(R.id.item_homehos_name)
        TextView item_homehos_name;
        @BindView(R.id.item_homehos_info)
        TextView item_homehos_info;
        @BindView(R.id.item_homehos_address)
        TextView item_homehos_address;
        @BindView(R.id.item_homehos_distancece)
        TextView item_homehos_distancece;

        public HosHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            // The image address is a fixed base string followed by getImg. It is loaded into the
            // icon through the shared RequestManager.
            ImageLoader.loadImage(requestManager, item_homehos_icon,
                    "http://tnfs.tngou.net/image" + hosBeanList.get(position).getImg());
            item_homehos_name.setText(hosBeanList.get(position).getName());
            // The info view shows the hospital's level value.
            item_homehos_info.setText(hosBeanList.get(position).getLevel());
            item_homehos_address.setText(hosBeanList.get(position).getAddress());
            item_homehos_distancece.setText(hosBeanList.get(position).getDistance());
        }

        @OnClick({R.id.item_homehos_normal_root})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_homehos_normal_root:
                    Intent intent = new Intent(mContext, HosDetailsActivity.class);
                    // Subtracting one undoes the header shift. A tap on position 1 sends the id at
                    // list index 0 under the "ActHosMoreRecyclerAdapter_hos_id" extra.
                    intent.putExtra("ActHosMoreRecyclerAdapter_hos_id", hosBeanList.get(getLayoutPosition() - 1).getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
            // There are no fields to bind, but this call still wires the more-text click to click
            // through the binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_homehos_head_more_tv})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_homehos_head_more_tv:
                    mContext.startActivity(new Intent(mContext, HosMoreActivity.class));
                    break;
            }
        }

        /**
         * The header shows no list data, so there is nothing to set when it is bound.
         */
        public void bindView() {

        }
    }
}
