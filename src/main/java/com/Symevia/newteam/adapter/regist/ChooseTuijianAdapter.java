/*
 * Feeds a RecyclerView from a list of TuijianHospitalBean: onCreateViewHolder inflates
 * item_zhinengtuijian into a MyHolder whose fields ButterKnife binds in its constructor, and
 * onBindViewHolder copies the bean at each position into that holder's three TextViews. The list
 * is held by reference, so its current size drives getItemCount. Tapping rel_sure_tuijian in any
 * row shows the same long toast.
 */
package com.Symevia.newteam.adapter.regist;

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
import com.Symevia.newteam.bean.registratbean.TuijianHospitalBean;
import com.Symevia.newteam.utils.XToastUtils;

import java.util.List;

//预约挂号的智能推荐的适配器
public class ChooseTuijianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Not copied; a null list makes getItemCount and onBindViewHolder throw.
     */
    private List<TuijianHospitalBean> tuijianHospitalBeanlist;

    public ChooseTuijianAdapter(List<TuijianHospitalBean> tuijianHospitalBeanlist) {
        this.tuijianHospitalBeanlist = tuijianHospitalBeanlist;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the application context rather than the parent's; attachToRoot false leaves adding
        // the row to the RecyclerView.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_zhinengtuijian, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this check always passes here.
        if (holder instanceof MyHolder){
            MyHolder myHolder=(MyHolder)holder;
            myHolder.bindView( tuijianHospitalBeanlist.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return tuijianHospitalBeanlist.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_hospital_name)
        TextView tv_text_hospital_name;
        @BindView(R.id.tv_text_hospital_catage)
        TextView tv_text_hospital_catage;
        @BindView(R.id.tv_text_hospital_local)
        TextView tv_text_hospital_local;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        /**
         * On a null bean the TextViews keep whatever text the recycled holder last showed.
         */
        public void bindView(TuijianHospitalBean tuijianHospitalBean) {
            if (tuijianHospitalBean!=null){
                tv_text_hospital_name.setText(tuijianHospitalBean.getHospitalName());
                tv_text_hospital_catage.setText(tuijianHospitalBean.getHospitalNature());
                tv_text_hospital_local.setText(tuijianHospitalBean.getAbbreviation());
            }
        }


        /**
         * Matched on id because the listener is set on rel_sure_tuijian only; the action is a long
         * toast saying the feature is under construction.
         */
        @OnClick(R.id.rel_sure_tuijian)
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.rel_sure_tuijian:
                    XToastUtils.showLong("功能建设中");
                    break;
            }
        }
    }
}
