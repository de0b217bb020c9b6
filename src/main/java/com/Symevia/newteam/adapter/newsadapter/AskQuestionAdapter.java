/*
 * Shows a list of question beans in a RecyclerView, with one footer row always appended after
 * them. Positions below the list size bind a question row, and the last position binds the footer,
 * whose look depends on the shared mStatus field. Callers change that status through
 * updateLoadStatus, which rebinds every row, or through setmStatus, which waits for the next bind.
 * Tapping a question row opens QuestionParticularsActivity with that question's id.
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
import com.Symevia.newteam.activity.QuestionParticularsActivity;
import com.Symevia.newteam.bean.newsbean.AskQuestionBean;

import java.util.List;

/**
 * 提问题的适配器
 */

public class AskQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any view type other than TYPE_NORMAL gets a footer holder.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    private Context mcontext;
    List<AskQuestionBean> askQuestionBeanList;
    /**
     * Footer states read by FootHolder.bindView, with values from 0 to 3.
     */
    public static final int LOAD_MORE = 0;//正在加载
    public static final int LOAD_PULL_TO = LOAD_MORE + 1;//上拉加载
    public static final int LOAD_NONE = LOAD_PULL_TO + 1;//显示 已无数据
    public static final int LOAD_END = LOAD_NONE + 1;//隐藏footer


    /**
     * Starts in a hidden-footer state, so no footer shows until a caller sets another status.
     */
    private int mStatus = LOAD_PULL_TO;//上拉加载状态

    /**
     * Keeps the caller's list itself, not a copy, so items added to it appear after a notify call.
     * The raw List must hold only AskQuestionBean, or binding throws a ClassCastException.
     */
    public AskQuestionAdapter(Context mcontext, List askQuestionBeanList) {
        this.mcontext = mcontext;
        this.askQuestionBeanList = askQuestionBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        if (viewType == TYPE_NORMAL) {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_askquestion, parent, false);
            myViewHolder = new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            myViewHolder = new FootHolder(view);
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer takes the position equal to the list size, so get(position) is only reached
        // for indexes inside the list.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(askQuestionBeanList.get(position));

        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }

    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NORMAL;
        // Example: three beans give a count of four, so positions 0 to 2 are questions and 3 is
        // the footer. An empty list gives only the footer.
        if (position == getItemCount() - 1) {
            //最后一个item设置为footerView
            type = TYPE_FOOT;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, and it is counted even while bindView hides it.
        return askQuestionBeanList.size() + 1;

    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tv_question_title;
        @BindView(R.id.tv_askquestion_departments)
        TextView tv_askquestion_departments;
        @BindView(R.id.tv_askquestions_time)
        TextView tv_askquestions_time;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(AskQuestionBean askQuestionBean) {
            tv_question_title.setText(askQuestionBean.getDiseaseRate());
            tv_askquestion_departments.setText(askQuestionBean.getSubjectName());
            tv_askquestions_time.setText(askQuestionBean.getQuestionTime());

        }

        @OnClick(R.id.rel_askquestion)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_askquestion:
                    //跳转页面
                    Intent intent = new Intent(mcontext, QuestionParticularsActivity.class);
                    // A question row's layout position equals its bean index because the footer
                    // sits after every question.
                    intent.putExtra("questionId", askQuestionBeanList.get(getLayoutPosition()).getQuestionId());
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
            // A status other than the four constants matches no case and leaves the recycled
            // footer as it was last bound.
            switch (mStatus) {
                case LOAD_MORE:
                    //显示加载更多
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    //隐藏footer
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    //显示 已无加载数据
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    //隐藏footer
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * //更新上拉加载更多view的显示
     * @param status
     */
    public void updateLoadStatus(int status) {
        // notifyDataSetChanged rebinds every row, not only the footer, so the new status shows at
        // once.
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Stores the status without notifying, so the footer reflects it only when it is next bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
