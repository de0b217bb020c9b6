/*
 * Shows a list of hospitals in a RecyclerView, with one extra footer row after them that reports
 * the paging state. Data rows show the name, level, address and distance from the shared list and
 * load an icon through the Glide request manager. Tapping a row opens HosDetailsActivity with that
 * hospital's id. The footer reads mStatus each time it is bound, so updateLoadStatus shows a new
 * status at once, while setmStatus only shows it on the next bind.
 */
package com.Symevia.activity.newteam.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.HosDetailsActivity;
import com.Symevia.activity.newteam.bean.homeact.HosBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ActHosMoreRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RequestManager requestManager;
    /**
     * Intent extra key under which the tapped hospital's id is passed to HosDetailsActivity.
     */
    public static final String ACTHOSMORERECYCLERADAPTER_HOS_ID="ActHosMoreRecyclerAdapter_hos_id";

    //医院列表数据
    private List<HosBean.TngouBean> hosBeanList;

    /**
     * 正常项的条目类型
     */
    public static final int TYPE_NORMAL = 2;

    /**
     * 底部项条目类型
     */
    public static final int TYPE_FOOT = 3;


    /**
     * Footer states read by FootHolder.bindView. They share numbers with TYPE_NORMAL and
     * TYPE_FOOT, but the two sets are used in different places and never compared with each other.
     */
    public static final int LOAD_MORE = 0;    //正在加载
    public static final int LOAD_PULL_TO = 1;  //上拉加载
    public static final int LOAD_NONE = 2;     //无数据
    public static final int LOAD_END = 3;      //隐藏


    /**
     * Starts in the pull-to-load state, which keeps the footer hidden until a caller sets another
     * status.
     */
    private int mStatus = LOAD_PULL_TO;


    /**
     * The raw list must hold HosBean.TngouBean items, because rows read it as that type. The list
     * is kept by reference, so items the caller adds appear after a notify call. Glide is tied to
     * the application context, while mContext is kept for starting activities.
     */
    public ActHosMoreRecyclerAdapter(Context mContext,List hosBeanList) {
        this.hosBeanList = hosBeanList;
        this.requestManager = Glide.with(MyApplication.sContext);
        this.mContext=mContext;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so an empty list still gives one row, the footer.
        return hosBeanList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        //如果多加一条，并且位置是最后一个位置
        if (position == getItemCount()-1) {
            // Example: with 10 hospitals the count is 11, so position 10 is the footer and
            // positions 0 to 9 are data rows.
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }

    }

    public int getmStatus() {
        return mStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HosHolder){
            ((HosHolder)holder).bindView(position);
        }else if(holder instanceof FootHolder){
            ((FootHolder)holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL gets the footer layout and holder.
        RecyclerView.ViewHolder holder=null;
        //正常类型
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homehos_normal_layout, parent, false);
            holder = new HosHolder(view);
        } else {
            //底部提示
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    class HosHolder extends RecyclerView.ViewHolder{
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

        /**
         * Each call reads the item at this position again from the shared list. The image path
         * from the bean is added to a fixed host prefix, and loading goes through ImageLoader with
         * the shared request manager.
         */
        public void bindView(int position){
            //头像
            ImageLoader.loadImage(requestManager,item_homehos_icon,"http://tnfs.tngou.net/image"+hosBeanList.get(position).getImg());
            //医院名
            item_homehos_name.setText(hosBeanList.get(position).getName());
           //评级
            item_homehos_info.setText(hosBeanList.get(position).getLevel());
            //地址
            item_homehos_address.setText(hosBeanList.get(position).getAddress());
            //距离
            item_homehos_distancece.setText(hosBeanList.get(position).getDistance());
        }

        @OnClick({R.id.item_homehos_normal_root})
        public void click(final View view) {
            switch (view.getId()){
                case R.id.item_homehos_normal_root:
                    Intent intent = new Intent(mContext, HosDetailsActivity.class);
                    // The layout position can be used directly as a list index because the footer
                    // is always last, so it never shifts the data rows.
                    intent.putExtra(ACTHOSMORERECYCLERADAPTER_HOS_ID,hosBeanList.get(getLayoutPosition()).getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    class FootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(){
            // LOAD_PULL_TO hides the progress bar and then falls through into LOAD_END, so both
            // hide the whole footer. LOAD_MORE shows it with a spinner, and LOAD_NONE shows it
            // with an end message. Any other value leaves the views as they were.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * 刷新加载更多的状态
     *
     * @param status
     */
    public void updateLoadStatus(int status){
        // notifyDataSetChanged rebinds every row, not just the footer, so the new status shows
        // right away.
        mStatus = status;
        notifyDataSetChanged();
    }

    public void setmStatus(int mStatus) {
        // Sends no notify, so the footer keeps its old look until something else rebinds it.
        this.mStatus = mStatus;
    }
}
