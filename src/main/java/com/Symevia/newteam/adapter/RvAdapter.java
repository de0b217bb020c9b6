/*
 * Shows a list of BirthItemBean entries in a RecyclerView, with one birth_result_list_item row for
 * each entry. onCreateViewHolder inflates a row, and ItemHolder binds that row's views through
 * ButterKnife. onBindViewHolder then fills the row from the bean at its position. Tapping a row
 * opens BirthDetails with the whole bean passed as an extra. The adapter keeps the caller's list
 * by reference, so the caller must call a RecyclerView notify method after changing it.
 */
package com.Symevia.newteam.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.BirthDetails;
import com.Symevia.newteam.bean.BirthItemBean;

import java.io.Serializable;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Intent extra key for the tapped bean; the value put under it is the bean itself, not a
     * position.
     */
    public static final String RVADAPTER_BIRTH_POSITION = "RvAdapter_birth_position";        //取名的可以而传递列表TO详情页

    private List<BirthItemBean> list;

    private Context mContext;

    public RvAdapter(Context context, List<BirthItemBean> list){
        mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(MyApplication.sContext).
                inflate(R.layout.birth_result_list_item, parent, false);
        RecyclerView.ViewHolder holder = new ItemHolder(rootView);
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemHolder th = (ItemHolder)holder;
        // This guard skips binding when the list is empty. In that case getItemCount is zero, so
        // no position is requested anyway.
        if (list.size() > 0) {
            th.bindItem(list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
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
            ButterKnife.bind(this,itemView);

        }

        private void bindItem(final BirthItemBean birthItemBean, final int position) {

            if (birthItemBean == null) {
                return;
            }

            item_birth_name.setText(birthItemBean.getUserNameMale() + "　" + birthItemBean.getUserNameFemale());
            item_birth_date.setText(birthItemBean.getCreateTime());

            item_birth_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApplication.sContext,BirthDetails.class);
                    // The cast requires the bean to implement Serializable at runtime; otherwise
                    // the tap throws ClassCastException before startActivity runs.
                    intent.putExtra(RVADAPTER_BIRTH_POSITION, (Serializable) list.get(position));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
