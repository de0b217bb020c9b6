/*
 * Lists a fixed number of message rows followed by a load-state footer. getItemCount and
 * getItemViewType put the footer in the final slot. onCreateViewHolder inflates a row or footer
 * layout to match. The footer's look comes from mStatus, which updateLoadStatus sets and then
 * redraws, while rows bind no data.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;

public class MyOrtherMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * Read by the footer on each bind. The starting value LOAD_PULL_TO keeps the footer hidden
     * until another state is set.
     */
    private int mStatus=LOAD_PULL_TO;// 上拉加载状态

    public static final int LOAD_MORE = 0;//上拉正在加载
    public static final int LOAD_PULL_TO = 1;//上拉
    public static final int LOAD_NONE = 2;//无数据加载
    public static final int LOAD_END = 3;//没有更多

    @Override
    public int getItemCount() {
        // Fixed at 10 slots: nine rows at positions 0 to 8, then the footer at 9.
        return 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder class maps to one view type, so the instanceof checks mirror
        // getItemViewType.
        if (holder instanceof MyHolder){
            ((MyHolder)holder).bindView();
        }else if (holder instanceof FootHolder){
            ((FootHolder)holder).bindView();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType ==TYPE_NORMAL) {
            // Inflates from MyApplication.sContext and lets RecyclerView do the attaching.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_myorthermessage, parent, false);
            return new MyHolder(view);
        }else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent,false);
            return new FootHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position, 9 here, becomes the footer.
        if (position == getItemCount()-1) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }
    class MyHolder extends RecyclerView.ViewHolder{
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindView()
        {

        }
    }
    class FootHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;
        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindView()
        {
            // The cases set views selectively, so a recycled footer carries over anything the
            // current case does not set.
            switch (mStatus){
                case MyOrtherMessageAdapter.LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case MyOrtherMessageAdapter.LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    // The whole row collapses; any earlier footer text stays in the view.
                    itemView.setVisibility(View.GONE);
                    break;
                case MyOrtherMessageAdapter.LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case MyOrtherMessageAdapter.LOAD_END:
                    // Collapses the footer but leaves the progress bar's visibility as it was.
                    itemView.setVisibility(View.GONE);
                    break;
                // Values outside the four constants are ignored.
                default:
                    break;
            }
        }
    }
    /**
     *
     * @param status 0上拉正在加载  1上拉 2无数据加载 3 没有更多
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        // Rebinding every item is what makes the footer redraw with the new status.
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        // Changes the status silently; call updateLoadStatus instead when the footer should update
        // at once.
        this.mStatus = mStatus;
    }
}
