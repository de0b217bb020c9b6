/*
 * Lists birth records and opens BirthDetails for the tapped one. onCreateViewHolder inflates
 * birth_result_list_item for every row. onBindViewHolder hands the matching BirthItemBean to
 * ItemHolder.bindItem, which writes the names and creation time and sets the click listener. The
 * list reference is shared with the caller, so changes to it appear after the adapter is notified.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.BirthDetails;
import com.Symevia.activity.newteam.bean.BirthItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * 出生详情历史 适配器
 */

public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BirthItemBean> list;
    /**
     * Public key of the Intent extra that carries the tapped BirthItemBean.
     */
    public static final String RVADAPTER_BIRTH_POSITION = "RvAdapter_birth_position";

    public RvAdapter(Context _context, List<BirthItemBean> _list) {
        mContext = _context;
        list = _list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ItemHolder.
        ItemHolder h = (ItemHolder) holder;
        if (list.size() > 0)
            h.bindItem(list.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.birth_result_list_item, parent, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_birth_name)
        TextView item_birth_name;
        @BindView(R.id.item_birth_date)
        TextView item_birth_date;
        @BindView(R.id.item_birth_rl)
        RelativeLayout item_birth_rl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindItem(BirthItemBean birthItemBean, final int position) {
            // A null entry returns early, leaving the row's views and listener as they were from
            // any earlier bind.
            if (birthItemBean == null) return;

            // The male and female names are joined by a full-width space; a null name prints as
            // "null" through string concatenation.
            item_birth_name.setText(birthItemBean.getUserNameMale() + "　" + birthItemBean.getUserNameFemale());
            item_birth_date.setText(birthItemBean.getCreateTime());

            item_birth_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(MyApplication.sContext, BirthDetails.class);
                    // Uses the position captured at bind time and sends that bean as a
                    // Serializable extra; the Intent is built with the application context but
                    // started from mContext.
                    intent.putExtra(RVADAPTER_BIRTH_POSITION, (Serializable) list.get(position));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
