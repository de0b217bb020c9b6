/*
 * Lists hospitals in a RecyclerView, showing each one's name, nature and abbreviation. Tapping a
 * row copies that hospital's name, id, nature and abbreviation into an Intent, sets it as result
 * code 2 on the hosting ChooseHospitalnameActivity, and finishes that activity so the caller
 * receives the choice. The constructor casts the context to that activity, so any other context
 * throws ClassCastException as soon as the adapter is built. The list is read by reference, so the
 * holder's click handler indexes the same list that onBindViewHolder draws from.
 */
package com.Symevia.newteam.adapter.regist;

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
import com.Symevia.newteam.activity.registration.ChooseHospitalnameActivity;
import com.Symevia.newteam.bean.registratbean.ChooseHospitalBean;

import java.util.List;

public class ChooseHospitalnameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<ChooseHospitalBean> chooseHospitalBeanList;
    /**
     * Set from the cast in the constructor and used only to return the chosen hospital and close
     * the screen.
     */
    private ChooseHospitalnameActivity chooseHospitalnameActivity;

    public ChooseHospitalnameAdapter(Context mcontext, List<ChooseHospitalBean> chooseHospitalBeanList) {
        this.mcontext = mcontext;
        this.chooseHospitalBeanList = chooseHospitalBeanList;
        chooseHospitalnameActivity = (ChooseHospitalnameActivity) mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // but RecyclerView attaches it itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_choosehospitalname, parent, false);
        holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever builds MyHolder, so this check always passes.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(chooseHospitalBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and nothing is clickable.
        return chooseHospitalBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hospital_name)
        TextView tv_hospital_name;
        @BindView(R.id.tv_hospital_local_emp)
        TextView tv_hospital_local_emp;
        @BindView(R.id.tv_hospital_local)
        TextView tv_hospital_local;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry sets no text, so a recycled holder keeps whatever it showed before.
         */
        public void bindView(ChooseHospitalBean chooseHospitalBean) {
            if (chooseHospitalBean != null) {
                tv_hospital_name.setText(chooseHospitalBean.getHospitalName());
                tv_hospital_local.setText(chooseHospitalBean.getHospitalNature());
                tv_hospital_local_emp.setText(chooseHospitalBean.getAbbreviation());
            }
        }

        @OnClick(R.id.rel_hospital)
        public void onClick(View view) {
            // Only the row container is wired to this handler, so the single case covers every
            // click that reaches it.
            switch (view.getId()) {
                case R.id.rel_hospital:
                    Intent intent = new Intent();
                    // getLayoutPosition picks the tapped row's bean. The keys stay as they are:
                    // "hospitalgradle" carries the nature and "hospitallocal" carries the
                    // abbreviation.
                    intent.putExtra("hospitalname", chooseHospitalBeanList.get(getLayoutPosition()).getHospitalName());
                    intent.putExtra("hospitalid", chooseHospitalBeanList.get(getLayoutPosition()).getHospitalId());
                    intent.putExtra("hospitalgradle", chooseHospitalBeanList.get(getLayoutPosition()).getHospitalNature());
                    intent.putExtra("hospitallocal", chooseHospitalBeanList.get(getLayoutPosition()).getAbbreviation());
                    // The caller must match result code 2 to read these extras, and finish returns
                    // control to it.
                    chooseHospitalnameActivity.setResult(2, intent);
                    chooseHospitalnameActivity.finish();
                    break;
            }
        }
    }
}
