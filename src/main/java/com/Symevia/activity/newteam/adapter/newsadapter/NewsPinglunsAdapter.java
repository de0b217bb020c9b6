/*
 * Shows comments in a RecyclerView with a trailing footer row, like NewsPinglunAdapter but without
 * deletion: rows only display a PinglunNewssBean's avatar, name, comment time and text. The caller
 * owns the list and drives the footer through updateLoadStatus, which stores mStatus and rebinds
 * every row.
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
import com.Symevia.activity.newteam.bean.PinglunNewssBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class NewsPinglunsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    /**
     * Starts at LOAD_PULL_TO, which hides the footer.
     */
    private int mStatus = LOAD_PULL_TO;
    private List<PinglunNewssBean> pinglunNewssBeanList;
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    /**
     * The list reference is kept as given, so the caller's changes appear after a notify call.
     */
    public NewsPinglunsAdapter(List pinglunNewssBeanList) {
        this.pinglunNewssBeanList = pinglunNewssBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type but TYPE_NORMAL becomes the footer.
        if (viewType == TYPE_NORMAL) {
            View v = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_newspinglun, parent, false);
            holder = new MyHolder(v);

        } else {
            View v = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myholder = (MyHolder) holder;
            // Only positions below the size reach here, since the last position is the footer.
            myholder.bindView(pinglunNewssBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            FootHolder fholder = (FootHolder) holder;
            fholder.bindView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For 2 comments the count is 3: positions 0 and 1 are comments, and 2 is the footer.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the footer.
        return pinglunNewssBeanList.size() + 1;
    }

    /**
     * notifyDataSetChanged rebinds the footer so the new state shows; setmStatus below does not.
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_newspinglun_image)
        UserCircleIcon iv_newspinglun_image;
        @BindView(R.id.tv_newspinglun_title)
        TextView tv_newspinglun_title;
        @BindView(R.id.tv_newspinglun_time)
        TextView tv_newspinglun_time;
        @BindView(R.id.tv_newspinglun_data)
        TextView tv_newspinglun_data;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(PinglunNewssBean pinglunnewssbean) {
            // A null entry leaves the recycled row's views unchanged. The avatar URL is a fixed
            // server base plus the bean's image path.
            if (pinglunnewssbean != null) {
                String url = "http://203.0.113.10:8888/SymeVia_service";
                ImageLoader.loadImage(requestManager, iv_newspinglun_image, R.drawable.bingyouqun, url + pinglunnewssbean.getUserImage());
                tv_newspinglun_title.setText(pinglunnewssbean.getUserName());
                // This bean's fields are getCommentTime and getComment, where the deletable list
                // uses reply time and reply content.
                tv_newspinglun_time.setText(pinglunnewssbean.getCommentTime());
                tv_newspinglun_data.setText(pinglunnewssbean.getComment());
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
            // Read at bind time; a value outside the four cases leaves the footer as it was last
            // bound.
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
                    // LOAD_NONE keeps the label visible without the bar, showing that no more
                    // comments remain.
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    // Only the footer's visibility changes; the bar and label keep their last
                    // values.
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
