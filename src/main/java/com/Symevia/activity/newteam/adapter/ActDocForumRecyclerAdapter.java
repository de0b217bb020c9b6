/*
 * Shows a list of forum posts followed by one footer row whose look depends on a load status. Each
 * post row is filled from the DocBean at the same position, and the footer sits at index size, one
 * past the last post. Callers pass a status to updateLoadStatus, which redraws the whole list so
 * the footer shows a spinner, shows an end message, or hides itself. Tapping a post opens its
 * detail screen with the bean attached as a Serializable extra.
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
import com.Symevia.activity.newteam.activity.DocForumDetailsActivity;
import com.Symevia.activity.newteam.bean.homeact.DocBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.Serializable;
import java.util.List;

public class ActDocForumRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Load statuses read by FootHolder.bindView. The two type constants below are a separate
     * numbering that reuses 2 and 3 and is compared only against view types.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;

    /**
     * The caller's list is kept by reference and not copied, so changes the caller makes appear
     * after the next notify call.
     */
    private List<DocBean> docBeanList;
    private Context mContext;
    private RequestManager requestManager;


    /**
     * mContext is used only to start the detail screen; inflating views and Glide use the
     * application context instead.
     */
    public ActDocForumRecyclerAdapter(Context mContext, List docBeanList) {

        this.docBeanList = docBeanList;
        this.mContext = mContext;

        // Because Glide is tied to the application context, image requests are not paused or
        // cancelled along with any single screen's lifecycle.
        requestManager = Glide.with(MyApplication.sContext);
    }


    @Override
    public int getItemCount() {
        // One extra slot is added for the footer: with 5 posts the count is 6 and index 5 is the
        // footer, and with no posts the footer is the only row.
        return docBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is always the footer, so a post never appears there.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are dispatched by holder class and not by view type. The position is passed on
        // unchanged because posts start at index 0.
        if (holder instanceof DocForumHolder) {
            ((DocForumHolder) holder).bindView(position);
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL gets a footer row.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_doc_forum_layout, parent, false);
            return new DocForumHolder(view);
        }
        return new FootHolder(LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false));
    }

    /**
     * setmStatus changes the footer state without redrawing anything, so the change shows only
     * when the footer is next bound; updateLoadStatus also redraws.
     */
    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int status) {
        this.mStatus = status;
    }

    /**
     * Setting the status and then notifying every row rebinds the footer; for example, LOAD_MORE
     * shows the spinner and the loading text.
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    /**
     * Starts at LOAD_PULL_TO, which keeps the footer hidden until a caller sets another status.
     */
    private int mStatus = LOAD_PULL_TO;


    class DocForumHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itme_doc_forum_jing_iv)
        ImageView itme_doc_forum_jing_iv;
        @BindView(R.id.itme_doc_forum_title)
        TextView itme_doc_forum_title;
        @BindView(R.id.itme_doc_forum_heart)
        TextView itme_doc_forum_heart;
        @BindView(R.id.itme_doc_forum_msg)
        TextView itme_doc_forum_msg;
        @BindView(R.id.itme_doc_forum_doc_name)
        TextView itme_doc_forum_doc_name;
        @BindView(R.id.itme_doc_forum_doc_)
        TextView itme_doc_forum_doc_;
        @BindView(R.id.itme_doc_forum_doc_date)
        TextView itme_doc_forum_doc_date;
        @BindView(R.id.itme_doc_forum_icon)
        UserCircleIcon itme_doc_forum_icon;

        public DocForumHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindView(int position) {

            // A null entry returns early, so the recycled views keep whatever an earlier binding
            // put in them.
            DocBean docBean = docBeanList.get(position);
            if (docBean == null) {
                return;
            }
            // Rank 1 shows the badge and any other rank hides it. Both branches set visibility
            // because the views are recycled between rows.
            if (docBean.getRank() == 1) {
                itme_doc_forum_jing_iv.setVisibility(View.VISIBLE);
            } else {
                itme_doc_forum_jing_iv.setVisibility(View.GONE);
            }

            itme_doc_forum_title.setText(docBean.getTitleName());
            itme_doc_forum_heart.setText(String.valueOf(docBean.getLikeNum()));
            itme_doc_forum_msg.setText(String.valueOf(docBean.getReplyNum()));
            itme_doc_forum_doc_name.setText(docBean.getAuthor());
            itme_doc_forum_doc_.setText(docBean.getProfessionalTitle());
            // Keeps only the text before the first space; a value with no space is shown whole.
            String date = docBean.getReleaseTime().split(" ")[0];
            itme_doc_forum_doc_date.setText(date);
            // The stored image path is joined to a fixed server prefix to form the full URL, and
            // ImageLoader receives it together with the ic_head1 drawable.
            ImageLoader.loadImage(requestManager, itme_doc_forum_icon, R.drawable.ic_head1, "http://203.0.113.10:8888/SymeVia_service" + docBean.getImage());


        }

        @OnClick(R.id.item_homedoc_normal_root)
        public void click(View view) {

            // Only the root id is bound to this method, so the switch has just one case.
            switch (view.getId()) {
                case R.id.item_homedoc_normal_root:
                    Intent intent = new Intent(mContext, DocForumDetailsActivity.class);
                    intent.putExtra("hh", "0");
                    // getLayoutPosition picks this row's bean at the moment of the tap, and the
                    // bean is cast to Serializable so it can be passed as an extra.
                    intent.putExtra("HomeDocAdapter_bean", (Serializable) docBeanList.get(getLayoutPosition()));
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

        public void bindView() {
            // There is no default case, so any other status leaves the footer as it was last
            // drawn.
            switch (mStatus) {
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);

                    break;
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    // LOAD_NONE keeps the footer visible, with an end-of-data message and no
                    // spinner.
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    // LOAD_END hides the row but, unlike LOAD_PULL_TO, leaves the progress bar's
                    // visibility unchanged.
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
