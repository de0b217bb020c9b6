/*
 * Lists doctor results under a fixed first row. Adapter position p above 0 shows list element p-1,
 * so the row count is the list size plus one. Tapping a doctor's name shows or hides that row's
 * detail panel, and the expanded positions are remembered in expandedRows so recycled holders get
 * the right panel state back on bind. Tapping the row container opens MakeAppointActivity.
 */
package com.Symevia.newteam.adapter.regist;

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
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.registration.MakeAppointActivity;
import com.Symevia.newteam.bean.registratbean.ChooseResultBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<ChooseResultBean> chooseResultBeanList;

    /**
     * Shared by every row, so it reflects only the most recent toggle of any row.
     */
    private int flag = 0;//0表示隐藏1表示展示

    /**
     * Keys are adapter positions, with the header at 0 and the first doctor at 1. The state
     * follows the position, not the bean shown there.
     */
    private final Set<Integer> expandedRows = new HashSet<>();

    /**
     * onCreateViewHolder checks only for TYPE_NORMALS, so the header type falls to the default
     * branch.
     */
    private final static int TYPE_HEADERS = 1;
    private final static int TYPE_NORMALS = 2;

    public ChooseResultAdapter(Context mcontext, List<ChooseResultBean> chooseResultBeanList) {
        this.mcontext = mcontext;
        this.chooseResultBeanList = chooseResultBeanList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMALS:
                View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_choosedoctor, parent, false);
                holder = new MyHolder(view);
                break;
            default:
                // The header uses the item_choosehospital layout and has no data bound to it.
                View moren = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_choosehospital, parent, false);
                holder = new MoRenHolder(moren);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Shifts past the header. Position 1 shows element 0, and position 3 shows element 2.
            myHolder.bindView(chooseResultBeanList.get(position - 1));
            // Visibility is set on every bind because holders are recycled. Without this, a reused
            // holder would keep the previous row's open or closed panel.
            myHolder.rel_choose_doctor.setVisibility(expandedRows.contains(position) ? View.VISIBLE : View.GONE);
        } else if (holder instanceof MoRenHolder) {
            MoRenHolder moRenHolder = (MoRenHolder) holder;
            moRenHolder.bindview();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADERS;
        } else {
            return TYPE_NORMALS;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return chooseResultBeanList.size() + 1;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doctor_name)
        TextView tv_doctor_name;
        @BindView(R.id.rel_choose_doctor)
        RelativeLayout rel_choose_doctor;
        @BindView(R.id.tv_textview_room)
        TextView tv_textview_room;
        @BindView(R.id.tv_doctor_cateage)
        TextView tv_doctor_cateage;
        @BindView(R.id.tv_doctor_zhuzhi)
        TextView tv_doctor_zhuzhi;
        @BindView(R.id.tv_texiviewhave)
        TextView tv_texiviewhave;
        @BindView(R.id.tv_textviewguahao_values)
        TextView tv_textviewguahao_values;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(ChooseResultBean chooseResultBean) {
            // A null bean sets nothing, so a recycled holder keeps its old texts.
            if (chooseResultBean != null){
                tv_doctor_name.setText(chooseResultBean.getDoctorName());
                tv_textview_room.setText(chooseResultBean.getSubjectName());
                tv_doctor_cateage.setText(chooseResultBean.getOutpatientType());
                tv_doctor_zhuzhi.setText(chooseResultBean.getDuty());
                tv_texiviewhave.setText(chooseResultBean.getInventoryNum());
                // Appending an empty string turns the fee into a String before it is displayed.
                tv_textviewguahao_values.setText(chooseResultBean.getRegistrationFee()+"");
            }
        }

        @OnClick({R.id.tv_doctor_name, R.id.rel_choose_result_doctor})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_doctor_name:
                    // The current visibility decides the direction, so each tap flips the panel
                    // and records the new state.
                    if (rel_choose_doctor.getVisibility() != View.VISIBLE) {
                        flag = 1;
                        // getAdapterPosition is the same position that onBindViewHolder looks up
                        // in expandedRows.
                        expandedRows.add(getAdapterPosition());
                        rel_choose_doctor.setVisibility(View.VISIBLE);
                    } else {
                        flag = 0;
                        expandedRows.remove(getAdapterPosition());
                        rel_choose_doctor.setVisibility(View.GONE);
                    }

                    break;
                case R.id.rel_choose_result_doctor:
                    // Opens MakeAppointActivity from the caller's context with no extras attached.
                    Intent intent = new Intent(mcontext, MakeAppointActivity.class);
                    mcontext.startActivity(intent);
                    break;
            }
        }
    }

    class MoRenHolder extends RecyclerView.ViewHolder {
        public MoRenHolder(View itemView) {
            super(itemView);
            // The header holder declares no bound views, so this bind finds nothing to set. The
            // bindview call below leaves the layout's static content as it is.
            ButterKnife.bind(this, itemView);
        }

        public void bindview() {

        }
    }

}
