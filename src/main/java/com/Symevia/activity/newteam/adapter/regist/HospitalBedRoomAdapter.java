/*
 * Lists departments from HospitalRoomBedBean items as rows with one TextView each. Tapping a row
 * returns that department's id and name to the hosting HospitalBedRoomActivity as its result and
 * closes the activity. The constructor casts the context to that activity once, and each inner
 * holder uses the adapter's list and activity through its enclosing-instance reference.
 */
package com.Symevia.activity.newteam.adapter.regist;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.registration.HospitalBedRoomActivity;
import com.Symevia.activity.newteam.bean.registratbean.HospitalRoomBedBean;

import java.util.List;

public class HospitalBedRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mcontext;
    private List<HospitalRoomBedBean> hospitalRoomBeanList;
    private HospitalBedRoomActivity hospitalBedRoomActivity;

    public HospitalBedRoomAdapter(Context mcontext, List<HospitalRoomBedBean> hospitalRoomBeanList) {
        this.mcontext = mcontext;
        this.hospitalRoomBeanList = hospitalRoomBeanList;
        // The context must be a HospitalBedRoomActivity, otherwise construction fails with a
        // ClassCastException.
        hospitalBedRoomActivity = (HospitalBedRoomActivity)mcontext;
    }

    @Override
    public int getItemCount() {
        return hospitalRoomBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MyHolder){
            ((MyHolder)holder).bindView(hospitalRoomBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the application context. The parent is passed only to supply
        // layout params, and attachToRoot false leaves adding the row to the RecyclerView.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_getbookingroom,parent,false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_getbookinga) TextView tv_item_getbookinga;

        public MyHolder(View root) {
            super(root);
            ButterKnife.bind(this,root);
        }

        public void bindView(HospitalRoomBedBean bean){
            // A null entry returns early, so a reused row keeps whatever text it showed before.
            if(bean == null){
                return;
            }
            tv_item_getbookinga.setText(bean.getDepartmentName());
        }

        @OnClick(R.id.tv_item_getbookinga)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_item_getbookinga:
                    Intent intent = new Intent();
                    // getLayoutPosition picks the bean this row currently shows, so a recycled
                    // holder reports the department it now displays.
                    intent.putExtra("hospitalroomid",hospitalRoomBeanList.get(this.getLayoutPosition()).getDepartmentId());
                    intent.putExtra("hospitalroomname",hospitalRoomBeanList.get(this.getLayoutPosition()).getDepartmentName());
                    // The calling activity receives result code 3 together with these extras, and
                    // finish then returns control to it.
                    hospitalBedRoomActivity.setResult(3,intent);
                    hospitalBedRoomActivity.finish();
                    break;
            }
        }
    }
}
