/*
 * Displays a list of collected lecture entries with a single footer row after them, which shows
 * the load-more state. getItemCount adds one slot to the list size, getItemViewType marks the last
 * slot as the footer, and onCreateViewHolder and onBindViewHolder build a MyHolder or a FootHolder
 * from that type. Row holders read beans from the shared list. The footer reads mStatus, which
 * updateLoadStatus changes before redrawing. Tapping a row opens DocForumDetailsActivity with that
 * entry's lecture id.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.DocForumDetailsActivity;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionYiXueBean;

import java.util.List;

public class MyCollectionsYiXueJiangZhuoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * The caller's list is stored as given, not copied, so changes the caller makes show up after
     * the next notify call.
     */
    private List<MyCollectionYiXueBean> myCollectionYiXueBeanList;

    private Context mcontext;
    /**
     * Read by FootHolder.bindView every time the footer is bound. It starts with the footer
     * hidden.
     */
    private int mStatus=LOAD_PULL_TO;// 上拉加载状态

    public static final int LOAD_MORE = 0;//上拉正在加载
    public static final int LOAD_PULL_TO = 1;//上拉
    public static final int LOAD_NONE = 2;//无数据加载
    public static final int LOAD_END = 3;//没有更多
    /**
     * The parameter is a raw List and is assigned without a check, so its elements must be
     * MyCollectionYiXueBean or get() casts will fail later.
     */
    public MyCollectionsYiXueJiangZhuoAdapter(Context context, List list)
    {
        mcontext=context;
        myCollectionYiXueBeanList=list;
    }
    @Override
    public int getItemCount() {
        // The extra slot is the footer. With 5 beans the count is 6, positions 0 to 4 are rows and
        // position 5 is the footer. An empty list still gives one footer slot.
        return myCollectionYiXueBeanList.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A MyHolder is only created for positions below the last, so get(position) stays within
        // the list's bounds.
        if (holder instanceof MyHolder){
            ((MyHolder)holder).bindView(myCollectionYiXueBeanList.get(position));
        }else if (holder instanceof FootHolder){
            ((FootHolder)holder).bindView();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType ==TYPE_NORMAL) {
            // Layouts are inflated with MyApplication.sContext instead of parent's context;
            // attachToRoot is false because RecyclerView attaches the view itself.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_mycollectionsyixuejiangzhuo, parent, false);
            return new MyHolder(view);
        }else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent,false);
            return new FootHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so a list of n beans gives footer position n.
        if (position == getItemCount()-1) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }
    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_mycollectionsyixuejiangzhuo_name)
        TextView tv_mycollectionsyixuejiangzhuo_name;
        @BindView(R.id.tv_mycollectionsyixuejiangzhuo_symevia)
        TextView tv_mycollectionsyixuejiangzhuo_symevia;
        @BindView(R.id.tv_mycollectionsyixuejiangzhuo_ed)
        TextView tv_mycollectionsyixuejiangzhuo_ed;
        @BindView(R.id.tv_mycollectionsyixuejiangzhuo_time)
        TextView tv_mycollectionsyixuejiangzhuo_time;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindView(MyCollectionYiXueBean bean)
        {
            // A null bean returns early and leaves the recycled row showing its old texts.
            if (bean==null)
                return;
            tv_mycollectionsyixuejiangzhuo_name.setText(bean.getTitleName());
            tv_mycollectionsyixuejiangzhuo_symevia.setText(bean.getAuthorName());
            tv_mycollectionsyixuejiangzhuo_ed.setText(bean.getProfessionalTitle());
            tv_mycollectionsyixuejiangzhuo_time.setText(bean.getCollectTime());
        }
        @OnClick({R.id.recy_mycollectionyixuejiangzhuo})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.recy_mycollectionyixuejiangzhuo:
                    Intent intent1 = new Intent(mcontext, DocForumDetailsActivity.class);
                    intent1.putExtra("hh", "1");
                    // getLayoutPosition is the row's position as currently laid out, which equals
                    // the list index because the footer comes after every row.
                    intent1.putExtra("HomeDocAdapter_bean",myCollectionYiXueBeanList.get(getLayoutPosition()).getDoctorlecturesId());
                    mcontext.startActivity(intent1);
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
            ButterKnife.bind(this,itemView);
        }
        public void bindView()
        {
            // Each state sets only some views. Anything a case leaves alone keeps what an earlier
            // bind of this recycled footer set.
            switch (mStatus){
                case MyCollectionsYiXueJiangZhuoAdapter.LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case MyCollectionsYiXueJiangZhuoAdapter.LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    // The footer is hidden, but its text keeps whatever an earlier state last set.
                    itemView.setVisibility(View.GONE);
                    break;
                case MyCollectionsYiXueJiangZhuoAdapter.LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case MyCollectionsYiXueJiangZhuoAdapter.LOAD_END:
                    // Hides the footer without touching the progress bar, so a later LOAD_MORE
                    // makes it visible again.
                    itemView.setVisibility(View.GONE);
                    break;
                // A status outside 0 to 3 changes nothing, and the footer stays as last bound.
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
        // Every item is rebound, which is the only way the footer picks up the new mStatus here.
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        // Unlike updateLoadStatus, this sets the state without notifying, so the footer changes
        // only at its next bind.
        this.mStatus = mStatus;
    }
}
