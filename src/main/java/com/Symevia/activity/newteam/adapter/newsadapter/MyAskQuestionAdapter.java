/*
 * Lists the user's answered questions in a RecyclerView, with one extra footer row at the end that
 * reports the paging state. Rows read from the question list held by reference, and the footer's
 * look follows mStatus, which callers change through updateLoadStatus (with a redraw) or
 * setmStatus (without one). Tapping a question row opens QuestionParticularsActivity with that
 * question's id. Status codes and view-type codes share numbers but are separate settings.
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
import com.Symevia.activity.newteam.activity.QuestionParticularsActivity;
import com.Symevia.activity.newteam.bean.newsbean.AskQuestionDataBean;

import java.util.List;

/**
 * 我的咨询列表
 */

public class MyAskQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to build and start the question-detail Intent, while inflation uses the
     * application context.
     */
    private Context mcontext;
    /**
     * Held by reference, so changes to this list show up after the adapter is notified.
     */
    private List<AskQuestionDataBean> askQuestionDataBeenlist;
    public static final int TYPE_NORMAL = 0x02;
    public static final int TYPE_FOOT = 0x03;
    /**
     * Footer status codes read by FootHolder.bindView. LOAD_NONE and LOAD_END reuse the numbers of
     * TYPE_NORMAL and TYPE_FOOT.
     */
    public static final int LOAD_MORE = 0x00;
    public static final int LOAD_PULL_TO = 0x01;
    public static final int LOAD_NONE = 0x02;
    public static final int LOAD_END = 0x03;

    /**
     * Starts as LOAD_PULL_TO, so the footer stays hidden until another status is set.
     */
    private int mStatus = LOAD_PULL_TO;

    public MyAskQuestionAdapter(Context mcontext, List<AskQuestionDataBean> askList) {
        this.mcontext = mcontext;
        this.askQuestionDataBeenlist = askList;
    }

    @Override
    public int getItemCount() {
        // One more than the data size for the footer, so an empty list still yields one row: the
        // footer alone.
        return askQuestionDataBeenlist.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 questions the count is 4, so position 3 gets TYPE_FOOT and positions 0 to 2 map
        // straight onto list indices.
        if (position == getItemCount() - 1)
            return TYPE_FOOT;
        return TYPE_NORMAL;
    }

    /**
     * Redraws every row so the footer shows the new status at once. setmStatus stores it without a
     * redraw, so it takes effect only on the footer's next bind.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_NORMAL gets the footer layout.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_myaskquestion, parent, false);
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
            ((MyHolder) holder).bindView(askQuestionDataBeenlist.get(position));
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).bindView();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.myaskquestion_data)
        TextView myaskquestion_data;//问题内容
        @BindView(R.id.myaskquestion_time)
        TextView myaskquestion_time;//时间
        @BindView(R.id.myaskquestion_name)
        TextView myaskquestion_name;//姓名

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(AskQuestionDataBean askQuestionDataBean) {
            // A null entry leaves the recycled row showing its previous text.
            if (askQuestionDataBean == null) return;
            myaskquestion_time.setText(askQuestionDataBean.getMessageTime());
            myaskquestion_name.setText(askQuestionDataBean.getDoctorName() + "回复了您的问题");
            myaskquestion_data.setText("问题:" + askQuestionDataBean.getDiseaseRate());
        }

        /**
         * 跳转到问题详情界面
         *
         * @param view
         */
        @OnClick(R.id.rel_myask)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_myask://跳到问题详情
                    Intent intent = new Intent(mcontext, QuestionParticularsActivity.class);
                    // The layout position equals the list index because the footer comes last, and
                    // it is read at click time rather than bind time.
                    intent.putExtra("questionId", askQuestionDataBeenlist.get(getLayoutPosition()).getQuestionId());
                    mcontext.startActivity(intent);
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
            // A value outside the four status codes matches no case and leaves the footer as it
            // was last drawn.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // With no break here, LOAD_PULL_TO hides the spinner and then falls into LOAD_END,
                // which hides the whole footer.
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
}
