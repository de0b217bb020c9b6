/*
 * Lists product reviews with a footer row after them. The row count and view types come from the
 * review list on every call, and the last position is always the footer. onCreateViewHolder maps
 * each view type to a layout and holder. onBindViewHolder passes review rows their bean and the
 * footer nothing. The footer's text is taken from the list size when it is bound.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.bean.EvaluationBean;

import java.util.List;

public class EvaluationRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the row count and footer text follow this list once the adapter is
     * notified of a change.
     */
    private List<EvaluationBean> evaluationBeanList;

    public EvaluationRecycleAdapter(List evaluationBeanList) {
        this.evaluationBeanList = evaluationBeanList;
    }


    /**
     * Row kinds: each one is mapped to its own layout in onCreateViewHolder.
     */
    public static final int TYPE_FOOT = 0x01;
    public static final int TYPE_NORMAL = 0x02;
    public static final int TYPE_NORMAL_PIC = 0x03;

    @Override
    public int getItemCount() {
        // One row per review plus the footer, so an empty list still shows one row. For example, 3
        // reviews give 4 rows, with the footer at position 3.
        return evaluationBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == getItemCount() - 1) {
            //最后一个，加载底部布局
            return TYPE_FOOT;
        } else {
            // Every position before the footer is a plain review row.
            return TYPE_NORMAL;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if(holder instanceof MyHolder || holder instanceof MyHolderPic){

            MyHolder itemViewHolder = (MyHolder) holder;
            // Review rows take the bean at their own position; the footer's position equals the
            // list size, so it never indexes the list.
            itemViewHolder.bindView(evaluationBeanList.get(position));

        }else if(holder instanceof FootHolder){

            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each branch inflates with the application context and attachToRoot false, because the
        // RecyclerView attaches the item itself.
        if (viewType == TYPE_NORMAL) {
            //正常的视图
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.evaluation_recycle_item, parent, false);
            return new MyHolder(view);
        } else if (viewType == TYPE_NORMAL_PIC) {
            //图片视图
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.evaluation_recycle__pic_item, parent, false);
            return new MyHolder(view);
        } else {
            //查看全部评价的视图
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.evaluation_check_item, parent, false);
            // Any view type other than the two review types gets the footer layout.
            return new FootHolder(view);
        }
    }

    /**
     * 正常的评价视图
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.evaluation_item_username)
        TextView evaluation_item_username;
        @BindView(R.id.evaluation_item_text)
        TextView evaluation_item_text;

        /**
         * ButterKnife.bind fills the two text fields and sets the row click listener; it throws if
         * the layout lacks any of those ids.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定视图
         */

        public void bindView(EvaluationBean evaluationBean) {
        }

        @OnClick({R.id.evaluation_item_ll})
        public void onClick(View view) {
            int id = view.getId();

            switch (id) {
                case R.id.evaluation_item_ll:
                    break;
            }
        }
    }



    /**
     * 图片展示的视图
     */
    class MyHolderPic extends RecyclerView.ViewHolder {

        @BindView(R.id.evaluation_pic_item_username)
        TextView evaluation_pic_item_username;
        @BindView(R.id.evaluation_pic_item_text)
        TextView evaluation_pic_item_text;

        /**
         * Binds this holder's two text fields and row listener; it throws if the inflated layout
         * lacks any of those ids.
         */
        public MyHolderPic(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定视图
         */

        public void bindView(EvaluationBean evaluationBean) {
        }

        @OnClick({R.id.evaluation_pic_item_ll})
        public void onClick(View view) {
            int id = view.getId();

            switch (id) {
                case R.id.evaluation_pic_item_ll:
                    break;
            }
        }
    }

    /**
     * 查看全部的底部视图
     */
    class FootHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.evaluation_check_item_tv)
        TextView evaluation_check_item_tv;

        public FootHolder(View itemView) {
            super(itemView);
            // Binds the footer text view and its click listener to this holder.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定视图
         */

        public void bindView() {

            // Shows the "no reviews yet" text for an empty list and the "view all reviews" text
            // otherwise. The text is recomputed on each bind, so it changes only after the adapter
            // is notified.
            evaluation_check_item_tv.setText( evaluationBeanList.size() == 0 ? "暂无评价" : "查看全部评价");
        }

        @OnClick({R.id.evaluation_check_item_tv})
        public void onClick(View view) {
            int id = view.getId();

            switch (id) {
                case R.id.evaluation_check_item_tv:
                    break;
            }
        }
    }
}
