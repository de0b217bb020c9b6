/*
 * Feeds a RecyclerView a header row and then one row per HosBean.TngouBean hospital. Position 0 is
 * the header, and position p shows hosBeanList entry p - 1. HosHolder.click undoes the same
 * offset. Tapping the header's "more" view opens HosMoreActivity. Tapping a hospital row opens
 * HosDetailsActivity with that hospital's id as an extra.
 */
package com.Symevia.activity.newteam.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.HosDetailsActivity;
import com.Symevia.activity.newteam.activity.HosMoreActivity;
import com.Symevia.activity.newteam.bean.homeact.HosBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 首页 附近医院
 */

public class HomeHosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, stored by reference. Its entries must be HosBean.TngouBean for the reads
     * in HosHolder.
     */
    private List<HosBean.TngouBean> hosBeanList;
    private RequestManager requestManager;
    private Context mContext;
    /**
     * View-type codes. onCreateViewHolder gives a hospital row to any value other than TYPE_HEAD.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * mContext is used only to start the two detail and list activities on clicks.
     */
    public HomeHosAdapter(Context context, List hosBeanList, RequestManager requestManager) {
        this.hosBeanList = hosBeanList;
        this.requestManager = requestManager;
        this.mContext=context;
    }

    @Override
    public int getItemCount() {
        // Header plus one row per hospital, so an empty list still yields a count of 1: the header
        // alone.
        return hosBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.bindView();
        } else if (holder instanceof HosHolder) {
            HosHolder hosHolder = (HosHolder) holder;
            // Shifts past the header: position 2 binds hosBeanList index 1.
            hosHolder.bindView(position - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // Header and hospital rows use separate layouts. Both are inflated with attachToRoot
            // false so RecyclerView can attach them itself.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homehos_head_layout, parent, false);
            HeadHolder headHolder = new HeadHolder(view);
            return headHolder;
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homehos_normal_layout, parent, false);
            HosHolder hosHolder = new HosHolder(view);
            return hosHolder;
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
            // This holder has no @BindView fields; binding only attaches the click handler for the
            // header's "more" view.
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {
        }

        @OnClick(R.id.item_homehos_head_more_tv)
        public void click(View view) {
            // click is wired only to the "more" view, so the single case is the only path.
            switch (view.getId()) {
                case R.id.item_homehos_head_more_tv:
                    Intent intent = new Intent(mContext, HosMoreActivity.class);
                    mContext.startActivity(intent);
                    break;
            }
        }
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

        public void bindView(int pos) {
            // The bean's image path is appended to a fixed base URL, and ImageLoader loads it into
            // the icon with the shared Glide manager.
            ImageLoader.loadImage(requestManager, item_homehos_icon, "http://tnfs.tngou.net/image" + hosBeanList.get(pos).getImg());
            item_homehos_name.setText(hosBeanList.get(pos).getName());
            item_homehos_info.setText(hosBeanList.get(pos).getLevel());
            item_homehos_address.setText(hosBeanList.get(pos).getAddress());
            // Every view is set on each bind, so a recycled holder shows none of its previous
            // hospital's text.
            item_homehos_distancece.setText(hosBeanList.get(pos).getDistance());
        }

        @OnClick(R.id.item_homehos_normal_root)
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_homehos_normal_root:
                    Intent intent=new Intent(mContext, HosDetailsActivity.class);
                    // getLayoutPosition() - 1 undoes the header offset, so tapping position 1
                    // sends the id of entry 0.
                    intent.putExtra("ActHosMoreRecyclerAdapter_hos_id",hosBeanList.get(getLayoutPosition()-1).getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
