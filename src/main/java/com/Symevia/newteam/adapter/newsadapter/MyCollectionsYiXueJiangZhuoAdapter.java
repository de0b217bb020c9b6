/*
 * Shows a user's collected lecture items in a RecyclerView, with one extra footer row whose look
 * follows a load status. The list from the constructor is held by reference, so changes made to it
 * appear once the adapter is notified, for example through updateLoadStatus. getItemCount and
 * getItemViewType reserve the last position for the footer; onCreateViewHolder and
 * onBindViewHolder then choose MyHolder or FootHolder by that type. Tapping a row opens
 * DocForumDetailsActivity with that item's lecture id.
 */
package com.Symevia.newteam.adapter.newsadapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.DocForumDetailsActivity;
import com.Symevia.newteam.bean.newsbean.MyCollectionYiXueBean;

import java.util.List;

/**
 * 类的作用：我的收藏名医讲卓Recycleview的适配器
 */
public class MyCollectionsYiXueJiangZhuoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; onCreateViewHolder treats any type other than TYPE_NORMAL as the footer.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * Footer states read by FootHolder.bindView; a status outside these four matches no case and
     * the footer keeps its last bound look.
     */
    public final static int LOAD_MORE = 0;
    public final static int LOAD_PULL_TO = 1;
    public final static int LOAD_NONE = 2;
    public final static int LOAD_END = 3;
    private List<MyCollectionYiXueBean> myCollectionYiXueBeanList;
    private Context mcontext;
    /**
     * Starts at LOAD_PULL_TO, so the footer is hidden until the status changes.
     */
    private int mStatus = LOAD_PULL_TO;

    /**
     * The list is kept as given and must not be null, since getItemCount calls size on it.
     */
    public MyCollectionsYiXueJiangZhuoAdapter(Context context, List myCollectionYiXueBeanList) {
        this.mcontext = context;
        this.myCollectionYiXueBeanList = myCollectionYiXueBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_NORMAL) {
            // Rows inflate from MyApplication.sContext rather than from parent's context;
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_mycollectionsyixuejiangzhuo, parent, false);
            holder = new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // position is below the list size here, since only the last position gets a footer
            // holder.
            myHolder.bindView(myCollectionYiXueBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 beans give a count of 6, so positions 0 to 4 are TYPE_NORMAL and 5 is
        // TYPE_FOOT; an empty list yields only the footer at position 0.
        return (position == getItemCount() - 1) ? (TYPE_FOOT) : (TYPE_NORMAL);
    }


    @Override
    public int getItemCount() {
        // One more than the list size for the footer row, so the count is at least 1 even with no
        // data.
        return myCollectionYiXueBeanList.size()+1;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * 标题
         */
        @BindView(R.id.tv_mycollectionsyixuejiangzhuo_name)
        TextView tv_mycollectionsyixuejiangzhuo_name;
        /**
         * 医师姓名
         */
        @BindView(R.id.tv_mycollectionsyixuejiangzhuo_symevia)
        TextView tv_mycollectionsyixuejiangzhuo_symevia;
        /**
         * 医师职称
         */
        @BindView(R.id.tv_mycollectionsyixuejiangzhuo_ed)
        TextView tv_mycollectionsyixuejiangzhuo_ed;
        /**
         * 收藏时间
         */
        @BindView(R.id.tv_mycollectionsyixuejiangzhuo_time)
        TextView tv_mycollectionsyixuejiangzhuo_time;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindView(MyCollectionYiXueBean myCollectionYiXueBean) {
            // A null bean returns early and leaves the text from the row's previous bind in place.
            if (myCollectionYiXueBean==null){
                return;
            }else {
                tv_mycollectionsyixuejiangzhuo_name.setText(myCollectionYiXueBean.getTitleName());
                tv_mycollectionsyixuejiangzhuo_symevia.setText(myCollectionYiXueBean.getAuthorName());
                tv_mycollectionsyixuejiangzhuo_ed.setText(myCollectionYiXueBean.getProfessionalTitle());
                tv_mycollectionsyixuejiangzhuo_time.setText(myCollectionYiXueBean.getCollectTime());
            }
        }

        /**
         * Reads the bean at the current layout position when tapped, so a moved row still opens
         * its own item; the lecture id goes out under the extra key HomeDocAdapter_bean, and hh is
         * set to the string 1.
         */
        @OnClick({R.id.recy_mycollectionyixuejiangzhuo})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.recy_mycollectionyixuejiangzhuo:
                    Intent intent = new Intent(mcontext, DocForumDetailsActivity.class);
                    intent.putExtra("hh", "1");
                    intent.putExtra("HomeDocAdapter_bean", myCollectionYiXueBeanList.get(getLayoutPosition()).getDoctorlecturesId());
                    mcontext.startActivity(intent);
                    break;
            }
        }
    }
    /**
     * 更新上拉加载状态
     *
     * @param status 上拉加载状态
     */
    public void updateLoadStatus(int status) {
        // The whole list is redrawn so the footer rebinds with the new status.
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Unlike updateLoadStatus this does not notify, so the footer changes only when it is next
     * bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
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

        public void bindView() {
            switch (mStatus) {
                case LOAD_MORE:
                    // LOAD_MORE shows the spinner, the loading text and the footer.
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    // LOAD_PULL_TO hides both the spinner and the whole footer; the text is left
                    // unchanged.
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    // LOAD_NONE shows the no-more-data text without the spinner.
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    // LOAD_END hides the footer but leaves the spinner's visibility as the
                    // previous state set it.
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
