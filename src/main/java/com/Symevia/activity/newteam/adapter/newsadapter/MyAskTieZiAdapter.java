/*
 * Shows a list of reply records in a RecyclerView, followed by one footer row whose look follows a
 * load status. getItemViewType marks the last position as the footer, and onCreateViewHolder
 * inflates a reply row or a footer to match. onBindViewHolder then fills the row from the list or
 * the footer from mStatus. The constructor stores the caller's list reference, so the caller
 * changes that list and then calls updateLoadStatus or a notify method to redraw.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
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
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class MyAskTieZiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * Load states read by FootHolder.bindView. LOAD_MORE shows the progress bar and a loading
     * message, LOAD_NONE shows a no-more-data message, and LOAD_PULL_TO and LOAD_END hide the
     * footer.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    private List<AskTieZiDataBean> askTieZiDataBeanList;
    private Context mcontext;
    /**
     * Starts as LOAD_PULL_TO, so the footer stays hidden until the status changes.
     */
    private int mStatus = LOAD_PULL_TO;
    /**
     * Glide request manager tied to the application context, shared by every row for avatar loads.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);


    /**
     * The raw List is stored unchecked, so its elements must be AskTieZiDataBean; otherwise the
     * implicit cast fails when a row is bound.
     */
    public MyAskTieZiAdapter(Context context, List askTieZiDataBeanList) {
        this.mcontext = context;
        this.askTieZiDataBeanList = askTieZiDataBeanList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_NORMAL gets the footer layout.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_respondtooriginal, parent, false);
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

            // Row positions map straight to list indexes, because the footer is always last.
            myHolder.bindView(askTieZiDataBeanList.get(position));

        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items getItemCount returns 4, so positions 0 to 2 are rows and 3 is the footer.
        // An empty list yields only the footer, at position 0.
        if (position == getItemCount() - 1) {
            //最后一个item设置为footerView
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return askTieZiDataBeanList.size() + 1;
    }


    /**
     * notifyDataSetChanged rebinds every visible row as well as the footer.
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }


    /**
     * Stores the status without notifying, so the footer changes only when it is next bound, for
     * example after updateLoadStatus.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_respondtoorig_yuedu)
        TextView tv_respondtoorig_yuedu;
        @BindView(R.id.tv_respondtoorig_pinglun)
        TextView tv_respondtoorig_pinglun;
        @BindView(R.id.tv_respondtoorig_delete)
        TextView tv_respondtoorig_delete;
        @BindView(R.id.tv_respondtoorig_name)
        TextView tv_respondtoorig_name;
        @BindView(R.id.tv_respondtoorig_time)
        TextView tv_respondtoorig_time;
        @BindView(R.id.tv_respondtoorig_title)
        TextView tv_respondtoorig_title;
        @BindView(R.id.tv_respondtoorig_catas)
        TextView tv_respondtoorig_catas;
        @BindView(R.id.respondtooriginal_image)
        UserCircleIcon respondtooriginal_image;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindView(AskTieZiDataBean askTieZiDataBean) {

            // A null bean skips every update, so a recycled row keeps the text it showed before.
            if (askTieZiDataBean != null) {
                // The read count, comment count and delete action are hidden in every row of this
                // list.
                tv_respondtoorig_yuedu.setVisibility(View.GONE);
                tv_respondtoorig_pinglun.setVisibility(View.GONE);
                tv_respondtoorig_delete.setVisibility(View.GONE);
                tv_respondtoorig_name.setText(askTieZiDataBean.getUserName());
                tv_respondtoorig_time.setText(askTieZiDataBean.getMessageTime());
                tv_respondtoorig_title.setText(askTieZiDataBean.getBbsReplyContent());
                tv_respondtoorig_catas.setText("回复我的主题:"+askTieZiDataBean.getNoteTitle());
                // The avatar path from the bean is appended to a fixed server base before it is
                // loaded.
                ImageLoader.loadImage(requestManager, respondtooriginal_image, "http://203.0.113.10:8888/SymeVia_service" + askTieZiDataBean.getUserImage());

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
            // A status outside the four constants matches no case and leaves the footer as it was.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    // The text is left unchanged, since hiding the whole item puts it out of
                    // sight.
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    // Only the item is hidden, and the progress bar keeps whatever visibility an
                    // earlier state gave it.
                    itemView.setVisibility(View.GONE);
                    break;
            }

        }
    }
}
