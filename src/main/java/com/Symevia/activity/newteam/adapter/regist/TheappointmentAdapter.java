/*
 * Lists at most five SubscribeBean entries as text rows showing getHospitalName, getAbbreviation,
 * getHospitalNature in parentheses and getDistance. It reads straight from the list reference it
 * was given, so the owner has to notify it after changing that list.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.bean.registratbean.SubscribeBean;
import com.Symevia.activity.newteam.utils.ELogUtil;

import java.util.List;

public class TheappointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<SubscribeBean> yuyuedatalist;

    public TheappointmentAdapter(Context mcontext, List<SubscribeBean> yuyuedatalist) {
        this.mcontext = mcontext;
        this.yuyuedatalist = yuyuedatalist;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: 8 entries give 5 rows, 3 give 3, and an empty list gives 0.
        // As a result, onBindViewHolder only ever reads indexes 0 to 4.
        if (yuyuedatalist.size() >= 5) {
            return 5;
        } else return yuyuedatalist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(yuyuedatalist.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_theappoint, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_theappoint_hospital)
        TextView tv_theappoint_hospital;
        @BindView(R.id.tv_theappoint_gradle)
        TextView tv_theappoint_gradle;
        @BindView(R.id.tv_theappoint_local)
        TextView tv_theappoint_local;
        @BindView(R.id.tv_fujinyuyue_distance)
        TextView tv_fujinyuyue_distance;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(SubscribeBean subscribeBean) {
            // A null entry leaves the row's text as it was, whether blank or left from an earlier
            // bind.
            if (subscribeBean == null) {
                return;
            }
            tv_theappoint_hospital.setText(subscribeBean.getHospitalName());
            tv_theappoint_local.setText(subscribeBean.getAbbreviation());
            // Wraps the nature value in brackets, so a value X is shown as (X).
            tv_theappoint_gradle.setText("(" + subscribeBean.getHospitalNature() + ")");
            tv_fujinyuyue_distance.setText(subscribeBean.getDistance());
            // Logs every bound distance through ELogUtil.
            ELogUtil.elog_error("distance" + subscribeBean.getDistance());
        }
    }
}
