/*
 * Feeds a RecyclerView a list of hospitals plus one trailing footer row that shows the paging
 * state. getItemViewType makes the last position the footer, so a list of n entries shows n rows
 * and then the footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder gives
 * each holder its position. Tapping a hospital row opens HosDetailsActivity with that entry's id
 * under ACTHOSMORERECYCLERADAPTER_HOS_ID. Callers change the footer through updateLoadStatus,
 * which redraws every row, or through setmStatus, which waits for the next bind.
 */
package com.Symevia.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.HosDetailsActivity;
import com.Symevia.newteam.bean.homeact.HosBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 医院列表的Adapter
 */
public class ActHosMoreRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the application context and reused for every icon load.
     */
    private RequestManager requestManager;
    /**
     * This is the caller's list itself, not a copy, so entries the caller adds appear after the
     * next notify call.
     */
    private List<HosBean.TngouBean> hosBeanList;
    private Context mContext;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * Starts at LOAD_PULL_TO, so the footer stays hidden until the status changes.
     */
    private int mStatus = 1;
    public static final int LOAD_MORE = 0;//显示加载图标
    public static final int LOAD_PULL_TO = 1;//隐藏加载更多
    public static final int LOAD_NONE = 2;//已无数据加载
    public static final int LOAD_END = 3;
    public static final String ACTHOSMORERECYCLERADAPTER_HOS_ID = "ActHosMoreRecyclerAdapter_hos_id";

    /**
     * The raw List must hold HosBean.TngouBean entries and must not be null, because getItemCount
     * reads its size.
     */
    public ActHosMoreRecyclerAdapter(Context mContext, List hosBeanList) {
        this.hosBeanList = hosBeanList;
        requestManager = Glide.with(MyApplication.sContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL gets the footer layout.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(
                    R.layout.item_homehos_normal_layout, parent, false);
            return new HosHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(
                    R.layout.item_comment_list_foot, parent, false);
            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HosHolder) {
            HosHolder hosHolder = (HosHolder) holder;
            hosHolder.bindView(position);
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still yields a single footer row at
        // position 0.
        return hosBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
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

        public void bindView(int position) {
            // The entry's image path is appended to a fixed base address before the image is
            // loaded.
            ImageLoader.loadImage(requestManager, item_homehos_icon, "http://tnfs.tngou.net/image" + hosBeanList.get(position).getImg());
            item_homehos_name.setText(hosBeanList.get(position).getName());
            item_homehos_info.setText(hosBeanList.get(position).getLevel());
            item_homehos_address.setText(hosBeanList.get(position).getAddress());
            item_homehos_distancece.setText(hosBeanList.get(position).getDistance());
        }

        @OnClick({R.id.item_homehos_normal_root})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_homehos_normal_root:
                    Intent intent = new Intent(mContext, HosDetailsActivity.class);
                    // The id is read at the row's current layout position. That position can only
                    // be a hospital index, because only HosHolder binds this click.
                    intent.putExtra(ACTHOSMORERECYCLERADAPTER_HOS_ID, hosBeanList.get(getLayoutPosition()).getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * LOAD_MORE shows the spinner and a loading text. LOAD_NONE shows only a no-more-data
         * text. LOAD_PULL_TO and LOAD_END hide the whole footer, and any other status leaves the
         * views as they were last bound.
         */
        public void bindView() {
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Stores the status and refreshes every row so the footer redraws at once; for example,
     * updateLoadStatus(LOAD_NONE) makes the footer show its end text at the next layout.
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Changes the status without notifying, so the footer keeps its old look until it is bound
     * again.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
