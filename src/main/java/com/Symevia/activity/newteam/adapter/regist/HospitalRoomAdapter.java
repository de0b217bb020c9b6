/*
 * Lists hospital subjects from HospitalRoomBean items as rows with one TextView each, highlighting
 * the row whose subject name equals the name passed in. Tapping a row returns that row's
 * department id and subject name to HospitalRoomActivity under
 * BookingRegisterActivity.BOOKING_HOSPITALROOM, then finishes the activity. Each holder remembers
 * its row's original background and text colours, so rows reused for a non-matching subject can be
 * reset.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import com.Symevia.activity.newteam.activity.registration.BookingRegisterActivity;
import com.Symevia.activity.newteam.activity.registration.HospitalRoomActivity;
import com.Symevia.activity.newteam.bean.registratbean.HospitalRoomBean;

import java.util.List;

public class HospitalRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mcontex;
    private List<HospitalRoomBean> hospitalRoomBeanList;
    private HospitalRoomActivity hospitalRoomActivity;
    /**
     * Name of the currently chosen subject. bindView calls equals on it, so it must not be null.
     */
    private String hospitalroomname;

    public HospitalRoomAdapter(Context mcontex, List<HospitalRoomBean> hospitalRoomBeanList, String hospitalroomname) {
        this.mcontex = mcontex;
        this.hospitalRoomBeanList = hospitalRoomBeanList;
        // The context must be a HospitalRoomActivity, or this cast throws a ClassCastException.
        hospitalRoomActivity = (HospitalRoomActivity)mcontex;
        this.hospitalroomname = hospitalroomname;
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
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_getbookingroom,parent,false);
        return new MyHolder(view);
    }



    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_getbookinga) TextView tv_item_getbookinga;
        /**
         * Captured in the constructor before any highlighting, so these hold the layout's own look
         * and are used to undo a highlight.
         */
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;

        public MyHolder(View root) {
            super(root);
            ButterKnife.bind(this,root);
            defaultBackground = tv_item_getbookinga.getBackground();
            defaultTextColors = tv_item_getbookinga.getTextColors();
        }

        public void bindView(HospitalRoomBean bean){
            if(bean == null){
                return;
            }
            // Example: with hospitalroomname "Cardiology", only rows whose subject is exactly
            // "Cardiology" get the checked background and the ll_press_back text colour. The
            // comparison is case-sensitive.
            if(hospitalroomname.equals(bean.getSubjectName())){
                tv_item_getbookinga.setBackgroundResource(R.drawable.new_room_check);
                tv_item_getbookinga.setTextColor(mcontex.getResources().getColor(R.color.ll_press_back));
            } else {
                // Holders are recycled, so a row highlighted for an earlier item must be set back
                // explicitly here.
                tv_item_getbookinga.setBackgroundDrawable(defaultBackground);
                tv_item_getbookinga.setTextColor(defaultTextColors);
            }
            tv_item_getbookinga.setText(bean.getSubjectName());
        }

        @OnClick(R.id.tv_item_getbookinga)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_item_getbookinga:
                    Intent intent = new Intent();
                    // The id comes from getDepartmentId and the name from getSubjectName, both
                    // read from the bean at the row's current layout position.
                    intent.putExtra("hospitalroomid",hospitalRoomBeanList.get(this.getLayoutPosition()).getDepartmentId());
                    intent.putExtra("hospitalroomname",hospitalRoomBeanList.get(this.getLayoutPosition()).getSubjectName());
                    hospitalRoomActivity.setResult(BookingRegisterActivity.BOOKING_HOSPITALROOM,intent);
                    hospitalRoomActivity.finish();
                    break;
            }
        }
    }
}
