/*
 * Lists pregnancy follow-up records, one row per list entry, showing each record's date, way and
 * finish status as text. Tapping a row opens one of two activities chosen by the row's finish
 * flag; finished rows also pass the id set earlier through getData.
 */
package com.Symevia.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.premaritalexam.PregnancyOneActivity;
import com.Symevia.newteam.activity.premaritalexam.PregnancyOneCheckedActivity;
import com.Symevia.newteam.bean.homeact.PregnancyBean;

import java.util.List;

public class RenShenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PregnancyBean.ResultBean.PregnancyListBean> list;
    private Context mContext;
    private String id;

    public RenShenListAdapter(Context mContext, List list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Stores the id passed to the checked activity by every finished row's click; until this is
     * called, that extra is null.
     */
    public void getData(String id){
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the application context with attachToRoot false, leaving RecyclerView to
        // add the row itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_renshen_list, parent, false);
        RenShenHolder holder = new RenShenHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RenShenHolder) {
            RenShenHolder renShenHolder = (RenShenHolder) holder;
            renShenHolder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        // list is used as given and must not be null, since its size is read here.
        return list.size();
    }

    public class RenShenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_renshen_list_date)
        TextView item_renshen_list_date;
        @BindView(R.id.item_renshen_list_way)
        TextView item_renshen_list_way;
        @BindView(R.id.item_renshen_list_done)
        TextView item_renshen_list_done;

        public RenShenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            item_renshen_list_date.setText(list.get(position).getCreateDate());
            // way codes 0 to 3 map to phone, home visit, follow-up app and user app labels; any
            // other value sets no text, so a recycled row keeps its previous label.
            if ("0".equals(list.get(position).getWay())) {
                item_renshen_list_way.setText("电话");
            } else if ("1".equals(list.get(position).getWay())) {
                item_renshen_list_way.setText("上门");
            } else if ("2".equals(list.get(position).getWay())) {
                item_renshen_list_way.setText("随访App");
            } else if ("3".equals(list.get(position).getWay())) {
                item_renshen_list_way.setText("用户App");
            }

            // finish "0" shows not finished and "1" shows finished; other values likewise leave
            // the old text.
            if ("0".equals(list.get(position).getFinish())) {
                item_renshen_list_done.setText("未完成");
            } else if ("1".equals(list.get(position).getFinish())) {
                item_renshen_list_done.setText("已完成");
            }

        }

        @OnClick({R.id.itm_renshen_list_root})
        public void click(View v) {
            switch (v.getId()) {
                case R.id.itm_renshen_list_root:
                    // getLayoutPosition gives the tapped row's current index; a finished row opens
                    // the checked activity with the adapter's id, and any other row opens the
                    // entry activity with no extras.
                    if ("1".equals(list.get(getLayoutPosition()).getFinish())){
                        Intent intent = new Intent(mContext, PregnancyOneCheckedActivity.class);
                        intent.putExtra("id", id);
                        mContext.startActivity(intent);
                    } else {
                        mContext.startActivity(new Intent(mContext, PregnancyOneActivity.class));
                    }
                    break;
            }
        }
    }
}
