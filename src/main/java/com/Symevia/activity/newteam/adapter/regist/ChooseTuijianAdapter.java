/*
 * Shows recommended hospitals in a RecyclerView with one row type. Each row shows a hospital's
 * name, nature, abbreviation and distance. Tapping a row's confirm view starts
 * ChooseResultActivity with that hospital's schedule, location and department data. The activity
 * also receives the city name and old registration id that were given to the constructor, plus a
 * fixed type of "1". The adapter reads the caller's list again at each bind and click.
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
import com.Symevia.activity.newteam.activity.registration.ChooseResultActivity;
import com.Symevia.activity.newteam.bean.registratbean.TuijianHospitalBean;
import com.Symevia.activity.newteam.utils.DateUtils;

import java.util.List;

public class ChooseTuijianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<TuijianHospitalBean> tuijianHospitalBeanlist;
    private String hospitalcityname;
    /**
     * Passed through unchanged to every result screen launched from this list, together with the
     * city name above.
     */
    private String oldRegistrationId;

    public ChooseTuijianAdapter(Context context, List<TuijianHospitalBean> tuijianHospitalBeans, String hospitalCityname, String oldId) {
        mcontext = context;
        tuijianHospitalBeanlist = tuijianHospitalBeans;
        hospitalcityname = hospitalCityname;
        oldRegistrationId = oldId;
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the caller must notify the adapter after it changes
        // that list.
        return tuijianHospitalBeanlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooseTuijianAdapter.MyHolder) {
            ((MyHolder) holder).bindView(tuijianHospitalBeanlist.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one layout, so the viewType argument is ignored. attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_zhinengtuijian, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_hospital_name)
        TextView tv_text_hospital_name;
        @BindView(R.id.tv_text_hospital_catage)
        TextView tv_text_hospital_catage;
        @BindView(R.id.tv_text_hospital_local)
        TextView tv_text_hospital_local;
        @BindView(R.id.tv_chooseresult_local)
        TextView tv_chooseresult_local;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(TuijianHospitalBean tuijianHospitalBean) {
            // A null entry returns early, so a recycled holder keeps whatever text it showed
            // before.
            if (tuijianHospitalBean == null) {
                return;
            }
            tv_text_hospital_name.setText(tuijianHospitalBean.getHospitalName());
            tv_text_hospital_catage.setText(tuijianHospitalBean.getHospitalNature());
            tv_text_hospital_local.setText(tuijianHospitalBean.getAbbreviation());
            tv_chooseresult_local.setText(tuijianHospitalBean.getDistance());
        }

        /**
         * The switch has a single case, matching the one view the binding gives a click listener.
         */
        @OnClick(R.id.rel_sure_tuijian)
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.rel_sure_tuijian:
                    intent = new Intent(mcontext, ChooseResultActivity.class);
                    // Every extra reads the entry at the current layout position when the tap
                    // happens, not at the time the row was bound.
                    intent.putExtra("tv_hospital_data",tuijianHospitalBeanlist.get(getLayoutPosition()).getSourceDate());
                    intent.putExtra("tv_hospital_name", tuijianHospitalBeanlist.get(getLayoutPosition()).getHospitalName());
                    intent.putExtra("hospitalid", tuijianHospitalBeanlist.get(getLayoutPosition()).getHospitalId());
                    intent.putExtra("tv_hospital_local", tuijianHospitalBeanlist.get(getLayoutPosition()).getAbbreviation());
                    intent.putExtra("tv_hospital_gradle", tuijianHospitalBeanlist.get(getLayoutPosition()).getHospitalNature());
                    intent.putExtra("longitude",tuijianHospitalBeanlist.get(getLayoutPosition()).getLongitude());
                    intent.putExtra("latitude",tuijianHospitalBeanlist.get(getLayoutPosition()).getLatitude());
                    // The two adapter-wide values go with the row's data, so every row passes the
                    // same city name and old registration id.
                    intent.putExtra("oldRegistrationId", oldRegistrationId);
                    intent.putExtra("hospitalcityname", hospitalcityname);
                    intent.putExtra("tv_hospital_up",tuijianHospitalBeanlist.get(getLayoutPosition()).getSourceTime());
                    // The weekday extra is derived from the same source date that is sent as
                    // tv_hospital_data, so the two stay consistent.
                    intent.putExtra("tv_hospital_week", DateUtils.getWeek(tuijianHospitalBeanlist.get(getLayoutPosition()).getSourceDate()));
                    intent.putExtra("tv_booking_room",tuijianHospitalBeanlist.get(getLayoutPosition()).getName());
                    intent.putExtra("hospitalroomid", tuijianHospitalBeanlist.get(getLayoutPosition()).getDepartmentId());
                    intent.putExtra("hospitalnew", tuijianHospitalBeanlist.get(getLayoutPosition()).getOutpatientType());
                    // type is always the string "1" from this adapter.
                    intent.putExtra("type", "1");
                    // Starts the result screen without finishing the current one, so pressing back
                    // returns to this list.
                    mcontext.startActivity(intent);
                    break;
            }

        }
    }
}
