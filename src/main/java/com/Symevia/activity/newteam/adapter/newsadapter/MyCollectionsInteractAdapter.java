/*
 * Shows a list of MyCollectionsInteractBean records in a RecyclerView, with one footer row at the
 * end whose look follows a load status. getItemViewType makes the last position the footer,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills a row from the list
 * or the footer from mStatus. Tapping a row reads that row's bean again from the shared list and
 * starts PostDetailsActivity2 with a PostBean built from it. The list is stored by reference, so
 * the caller changes it and then calls updateLoadStatus or a notify method.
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
import com.Symevia.activity.newteam.activity.postbar.PostDetailsActivity2;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionsInteractBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;

import java.util.List;

public class MyCollectionsInteractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * Load states read by FootHolder.bindView: LOAD_MORE and LOAD_NONE show the footer, while
     * LOAD_PULL_TO and LOAD_END hide it.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;

    /**
     * Starts as LOAD_PULL_TO, so the footer stays hidden until a status change is bound.
     */
    private int mStatus = LOAD_PULL_TO;
    /**
     * Used only to build and start the details Intent when a row is tapped.
     */
    private Context mcontext;
    private List<MyCollectionsInteractBean> myCollectionsInteractBeanList;


    /**
     * The raw List must hold MyCollectionsInteractBean elements, both for binding and for the
     * click handler.
     */
    public MyCollectionsInteractAdapter(Context context, List myCollectionsInteractBeanList) {
        this.mcontext = context;
        this.myCollectionsInteractBeanList = myCollectionsInteractBeanList;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_mycollectionsinterect, parent, false);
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

            // Rows sit at positions below the list size, so position is a valid list index.
            myHolder.bindView(myCollectionsInteractBeanList.get(position));

        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();

        }
    }

    @Override
    public int getItemViewType(int position) {
        // For 5 beans getItemCount returns 6, so positions 0 to 4 are rows and 5 is the footer. An
        // empty list shows only the footer.
        if (position == getItemCount() - 1) {
            //最后一个item设置为footerView
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return myCollectionsInteractBeanList.size() + 1;
    }


    /**
     * Changes the footer state and rebinds every row, since notifyDataSetChanged covers all
     * positions.
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }


    /**
     * Stores the status only, and the footer shows it at its next bind.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mycollectionsinterect_title)
        TextView tv_mycollectionsinterect_title;
        @BindView(R.id.tv_mycollectionsinterect_name)
        TextView tv_mycollectionsinterect_name;
        @BindView(R.id.tv_mycollectionsinterect_pinglun)
        TextView tv_mycollectionsinterect_pinglun;
        @BindView(R.id.tv_mycollectionsinterect_yuedu)
        TextView tv_mycollectionsinterect_yuedu;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindView(MyCollectionsInteractBean myCollectionsInteractBean) {

            // With a null bean nothing is set, so a recycled row keeps its earlier text.
            if (myCollectionsInteractBean != null) {

                tv_mycollectionsinterect_title.setText(myCollectionsInteractBean.getNoteTitle());
                tv_mycollectionsinterect_name.setText(myCollectionsInteractBean.getName());
                // The counts pass through string concatenation, so each value is shown as plain
                // text without any number formatting.
                tv_mycollectionsinterect_pinglun.setText(myCollectionsInteractBean.getReplyNum()+"评");
                tv_mycollectionsinterect_yuedu.setText(myCollectionsInteractBean.getClickNum()+"阅");


            }
        }

        @OnClick(R.id.rel_mycollectioninterect)
        public void onClick(View view) {
            // The listener is set only on rel_mycollectioninterect, so this is the case that runs.
            switch (view.getId()) {
                case R.id.rel_mycollectioninterect:

                    Intent intent_details = new Intent(mcontext, PostDetailsActivity2.class);
                    // getLayoutPosition gives the row's current position in the layout. This
                    // equals its list index because the footer is last, and the bean is read four
                    // times at that same index.
                    PostBean postBean_details = new PostBean(myCollectionsInteractBeanList.get(getLayoutPosition()).getId(),
                            myCollectionsInteractBeanList.get(getLayoutPosition()).getImager(),
                            myCollectionsInteractBeanList.get(getLayoutPosition()).getName(),
                            myCollectionsInteractBeanList.get(getLayoutPosition()).getNoteTitle());
                    intent_details.putExtra("PostBarPostAdapter_id", postBean_details);
                    mcontext.startActivity(intent_details);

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

        public void bindView() {
            // An unknown status matches no case and leaves the footer unchanged.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    // The text stays as last set, since hiding the item keeps it out of sight.
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    // The progress bar keeps the visibility that an earlier state gave it.
                    itemView.setVisibility(View.GONE);
                    break;
            }

        }
    }
}
