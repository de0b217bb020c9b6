/*
 * Shows previously chosen hospitals, read from a list of History records, for
 * ChooseHospitalnameActivity. Tapping a row packs that hospital's name, id, nature, abbreviation,
 * city, coordinates and address into an Intent. It then sets that Intent as the activity result
 * under BookingRegisterActivity.BOOKING_HOSPITAL and finishes. Tapping the delete icon removes the
 * record from the database and from the shared list, then redraws the rows.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.db.History;
import com.Symevia.activity.newteam.activity.registration.BookingRegisterActivity;
import com.Symevia.activity.newteam.activity.registration.ChooseHospitalnameActivity;

import java.util.List;

public class HospitalHistoryAdapter extends RecyclerView.Adapter<HospitalHistoryAdapter.ViewHolder>{
    private ChooseHospitalnameActivity context;
    private List<History> histories;

    public HospitalHistoryAdapter(ChooseHospitalnameActivity context,List<History> histories) {
        this.context = context;
        this.histories = histories;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so that both click listeners below capture this row's History. Both
        // listeners are reattached on every bind, replacing the ones left from the holder's
        // earlier item.
        final History history = histories.get(position);
        holder.hospitalNameText.setText(history.getHospitalName());
        holder.historyItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("hospitalname", history.getHospitalName());
                intent.putExtra("hospitalid", history.getHospitalId());
                // The nature value travels under the key hospitalgradle and the abbreviation under
                // hospitallocal, so the receiver must read those exact keys.
                intent.putExtra("hospitalgradle", history.getHospitalNature());
                intent.putExtra("hospitallocal", history.getAbbreviation());
                intent.putExtra("hospitalcityname", history.getCityName());
                intent.putExtra("longitude", history.getLongitude());
                intent.putExtra("latitude", history.getLatitude());
                intent.putExtra("hospitaladdress", history.getHospitalAddress());
                context.setResult(BookingRegisterActivity.BOOKING_HOSPITAL, intent);
                context.finish();
            }
        });
        holder.deleteHistoryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion goes to the database first, then to the list this adapter shares with
                // its caller. notifyDataSetChanged refreshes every row, because removing by object
                // gives no position to report.
                MyApplication.getInstance().getDaoSession().getHistoryDao().delete(history);
                histories.remove(history);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public HospitalHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_hospital, null, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the three views a row needs. They are looked up once by id, so binding does no
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView hospitalNameText;

        ImageView deleteHistoryIcon;

        RelativeLayout historyItemLayout;

        public ViewHolder(View view) {
            super(view);
            hospitalNameText = (TextView) view.findViewById(R.id.tv_hospital_name);

            deleteHistoryIcon = (ImageView) view.findViewById(R.id.delete_history_iv);

            historyItemLayout = (RelativeLayout) view.findViewById(R.id.rel_history_hospital);
        }
    }
}
