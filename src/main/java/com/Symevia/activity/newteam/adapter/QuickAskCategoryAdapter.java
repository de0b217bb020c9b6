/*
 * Lists subject names as checkboxes, with at most one row shown as checked. checked_position holds
 * that row. Clicking a checkbox moves the selection to the clicked row and rebinds every row, so
 * the old one unchecks. Callers can read or set the selection through the getter and setter.
 */
package com.Symevia.activity.newteam.adapter;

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
import com.Symevia.activity.entity.Subject;

import java.util.List;

public class QuickAskCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Subject> nameList;

    /**
     * Raw list: each element must be a Subject, or binding a row fails when it is cast to call
     * getName.
     */
    public QuickAskCategoryAdapter(List nameList) {
        this.nameList = nameList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_ask_category_layout, parent, false);
        return new QuickAskCategoryHolder(view);
    }

    public int getChecked_position() {
        return checked_position;
    }

    public void setChecked_position(int checked_position) {
        this.checked_position = checked_position;
    }

    /**
     * Starts at 0, so the first row is checked until another is chosen.
     */
    private int checked_position;

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuickAskCategoryHolder) {
            ((QuickAskCategoryHolder) holder).bindView(position);
        }
    }

    class QuickAskCategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_quick_ask_sex_man_cb)
        CheckBox item_quick_ask_sex_man_cb;

        public QuickAskCategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int i) {
            item_quick_ask_sex_man_cb.setText(nameList.get(i).getName());
            // Checked only for the selected row, which also clears the check on recycled rows.
            item_quick_ask_sex_man_cb.setChecked(i == checked_position ? true : false);
        }

        @OnClick({R.id.item_quick_ask_sex_man_cb})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_quick_ask_sex_man_cb:
                    checked_position = getLayoutPosition();
                    // A full rebind is needed so the previously checked row is redrawn unchecked.
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
