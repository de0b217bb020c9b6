/*
 * Lists SubscribeBean entries in a RecyclerView, at most five rows: onCreateViewHolder inflates
 * item_theappoint into a ButterKnife-bound MyHolder, and onBindViewHolder hands the bean at each
 * position to bindView, which fills hospital name, abbreviation and the nature in parentheses.
 * Because getItemCount caps the count, the RecyclerView never asks for a position past four, so
 * longer lists are cut off.
 */
package com.Symevia.newteam.adapter.regist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.bean.registratbean.SubscribeBean;

import java.util.List;

public class TheappointmentAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mcontext;
    /**
     * Held by reference; only its first five entries are ever shown.
     */
    private List<SubscribeBean> yuyuedatalist;

    public TheappointmentAdapter(Context mcontext, List<SubscribeBean> yuyuedatalist) {
        this.mcontext = mcontext;
        this.yuyuedatalist = yuyuedatalist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context; attachToRoot false leaves adding the row to the
        // RecyclerView.
        View view= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_theappoint,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        if (holder instanceof  MyHolder){
            MyHolder myHoleder=(MyHolder)holder;
            myHoleder.bindView(yuyuedatalist.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: a list of 3 gives 3, a list of 8 gives 5.
        return yuyuedatalist.size()<=5? yuyuedatalist.size(): 5;
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_theappoint_hospital)
        TextView tv_theappoint_hospital;
        @BindView(R.id.tv_theappoint_gradle)
        TextView tv_theappoint_gradle;
        @BindView(R.id.tv_theappoint_local)
        TextView tv_theappoint_local;
        public MyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }

        public void bindView(SubscribeBean subscribeBean) {
            // On a null bean the TextViews keep whatever text the recycled holder last showed.
            if (subscribeBean!=null){
                tv_theappoint_hospital.setText(subscribeBean.getHospitalName());
                tv_theappoint_local.setText(subscribeBean.getAbbreviation());
                // Wraps the nature in parentheses, so a nature of Public shows as (Public).
                tv_theappoint_gradle.setText("("+subscribeBean.getHospitalNature()+")");
            }

        }
    }

}
