/*
 * Shows a list of pregnancy checks, one row per PregnancyListBean, and opens a detail screen when
 * a row is tapped. onCreateViewHolder inflates item_renshen_list for every row, and
 * onBindViewHolder passes the position to RenShenHolder.bindView. bindView fills the date, way and
 * completion labels and installs the click listener. The owner should call getDataCode and
 * getDoctorId before any tap, since the listener forwards those fields as Intent extras, and they
 * are null if never set.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyListActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyOneActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyOneCheckedActivity;
import com.Symevia.activity.newteam.bean.homeact.PregnancyBean;

import java.util.List;

/**
 * 孕前检查, 点击跳入：PregnancyOneActivity.class 或
 * * PregnancyOneCheckedActivity.class
 */

public class RenShenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PregnancyBean.ResultBean.PregnancyListBean> list;
    private String code;
    private String doctorId;

    /**
     * The list reference is kept as given, so later changes to it appear once the adapter is
     * notified; a null list makes getItemCount throw.
     */
    public RenShenListAdapter(Context _context, List _list) {
        mContext = _context;
        list = _list;
    }

    /**
     * Acts as a setter despite its name: the stored code is sent as the "code" extra on each later
     * tap, as is doctorId from getDoctorId.
     */
    public void getDataCode(String code) {
        this.code = code;
    }

    public void getDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RenShenHolder)
            ((RenShenHolder) holder).bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_renshen_list, parent, false);
        return new RenShenHolder(view);
    }

    public class RenShenHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_renshen_list_date)
        TextView item_renshen_list_date;
        @BindView(R.id.item_renshen_list_way)
        TextView item_renshen_list_way;
        @BindView(R.id.item_renshen_list_done)
        TextView item_renshen_list_done;

        @BindView(R.id.itm_renshen_list_root)
        LinearLayout itm_renshen_list_root;

        private String id;

        public RenShenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int i) {
            item_renshen_list_date.setText(list.get(i).getCreateDate());

            // Way codes "0" to "4" map to phone, home visit, follow-up app, user app and WeChat
            // official account; any other value, null included, clears the label so a recycled row
            // shows no stale text.
            if ("0".equals(list.get(i).getWay())) {
                item_renshen_list_way.setText("电话");
            } else if ("1".equals(list.get(i).getWay())) {
                item_renshen_list_way.setText("上门");
            } else if ("2".equals(list.get(i).getWay())) {
                item_renshen_list_way.setText("随访App");
            } else if ("3".equals(list.get(i).getWay())) {
                item_renshen_list_way.setText("用户App");
            } else if ("4".equals(list.get(i).getWay())) {
                item_renshen_list_way.setText("微信公众号");
            } else {
                item_renshen_list_way.setText("");
            }

            //判断是否完成
            //0 未完成   1已完成
            if ("0".equals(list.get(i).getFinish())) {
                item_renshen_list_done.setText("未完成");
            } else if ("1".equals(list.get(i).getFinish())) {
                item_renshen_list_done.setText("已完成");
            } else {
                // Finish values other than "0" and "1", null included, blank the label instead of
                // keeping a recycled row's text.
                item_renshen_list_done.setText("");
            }

            // id is stored on the holder at bind time and read by the listener on tap, so it
            // matches the row this holder last showed.
            id = list.get(i).getId();

            itm_renshen_list_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    //0 未完成   1已完成
                    if ("0".equals(list.get(getLayoutPosition()).getFinish())) {
                        intent = new Intent(mContext, PregnancyOneActivity.class);
                    } else {
                        intent = new Intent(mContext, PregnancyOneCheckedActivity.class);
                    }
                    intent.putExtra("code", code);
                    intent.putExtra("id", id);
                    intent.putExtra("doctorId", doctorId);
                    // Reads PregnancyListActivity's static getFollowupinfo at the moment of the
                    // tap, not at bind time.
                    intent.putExtra("getFollowupinfo", PregnancyListActivity.getFollowupinfo);
                    mContext.startActivity(intent);
                }
            });

        }
    }

}
