/*
 * Shows first-level category names as check boxes, one per row, and a click leaves only the tapped
 * one checked. Each row takes its checked state and text from its bean. A click marks the tapped
 * bean checked and every other bean unchecked. It then passes that bean's first class id to the
 * listener given at construction, and redraws all rows so the boxes match the beans.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.bean.MoreCategoryNameBean;

import java.util.List;

public class MoreCategoryNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MoreCategoryNameBean> list;
    /**
     * This is the listener passed to the constructor; click hands it to notifyOnMore.
     */
    private OnMoreClickListener onMoreClickListener;

    /**
     * Calls onMore on the given listener with classId straight away; it stores nothing.
     */
    public void notifyOnMore(OnMoreClickListener onMoreClickListener, String classId) {
        onMoreClickListener.onMore(classId);
    }

    /**
     * Receives the first class id of the category the user tapped.
     */
    public interface OnMoreClickListener {
        void onMore(String classId);
    }

    /**
     * The list is stored as given and must hold MoreCategoryNameBean items, because each item is
     * cast when bound.
     */
    public MoreCategoryNameAdapter(List list, OnMoreClickListener onMoreClickListener) {
        this.list = list;
        this.onMoreClickListener = onMoreClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(list.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_more_category_layout, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_more_category_name)
        CheckBox item_more_category_name;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null bean returns early and leaves the box as it was.
         */
        public void bindView(MoreCategoryNameBean moreCategoryNameBean) {
            if (moreCategoryNameBean == null) {
                return;
            }
            // The checked state is read from the bean, not the view, so a reused row shows the
            // state of its bean.
            item_more_category_name.setChecked(moreCategoryNameBean.isChecked());
            item_more_category_name.setText(moreCategoryNameBean.getFirstClassName());
        }

        @OnClick({R.id.item_more_category_name})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_more_category_name:
                    // Tracing three rows with a tap on row 1: rows 0 and 2 become unchecked and
                    // row 1 becomes checked, whatever their states were before.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == getLayoutPosition()) {
                            list.get(i).setChecked(true);
                        } else {
                            list.get(i).setChecked(false);
                        }
                    }
                    // The id is sent after the beans are updated, so the listener sees the new
                    // selection already stored in the list.
                    notifyOnMore(onMoreClickListener, list.get(getLayoutPosition()).getFirstClassId());
                    // The full refresh rebinds every row, which clears the tick on the box that
                    // was checked before. It also restores the tapped box when its own toggle has
                    // just unchecked it.
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
