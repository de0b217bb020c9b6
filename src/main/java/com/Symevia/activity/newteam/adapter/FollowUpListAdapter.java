/*
 * Lists follow-up records with creation date, a way label and a finish label, and opens a detail
 * screen when a row is tapped. The finish flag picks the screen: "0" opens the details activity,
 * and any other value opens the check activity. Each launch carries the code set through
 * getDtaCode, the record id and an isFinish flag. The code is read at tap time, so getDtaCode must
 * run before the first tap or the code extra is null.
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
import com.Symevia.activity.newteam.activity.premaritalexam.FollowListActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowUpDetailsActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowUpDetailsCheckActivity;
import com.Symevia.activity.newteam.bean.homeact.FollowUpListBean;

import java.util.List;

public class FollowUpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<FollowUpListBean.ResultBean.EarlyPregnancyListBean> list;
    private String code;

    /**
     * Stores a raw List without a check. Its elements must be EarlyPregnancyListBean, or the first
     * access in bindView throws a ClassCastException.
     */
    public FollowUpListAdapter(Context context, List list){
        this.mContext=context;
        this.list=list;
    }

    /**
     * Only stores the code. The code is read when a row is tapped, not at bind time, so a later
     * call also changes taps on rows already on screen.
     */
    public void getDtaCode(String code){
        this.code=code;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowUpHolder){
            ((FollowUpHolder) holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_follow_up_list,parent,false);
        FollowUpHolder holder=new FollowUpHolder(view);
        return holder;
    }

    public  class  FollowUpHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_follow_up_list_date)
        TextView item_follow_up_list_date;
        @BindView(R.id.item_follow_up_list_way)
        TextView item_follow_up_list_way;
        @BindView(R.id.item_follow_up_list_done)
        TextView item_follow_up_list_done;
        @BindView(R.id.itm_follow_up_list_root)
        LinearLayout itm_follow_up_list_root;
        /**
         * Id of the item this holder was last bound to. The click listener reads it.
         */
        private String id;

        public FollowUpHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        /**
         * Way codes 0 to 4 and finish codes 0 and 1 get labels here. Any other way or finish
         * value clears that text.
         */
        public void bindView(final int position){
            item_follow_up_list_date.setText(list.get(position).getCreateDate());

            if ("0".equals(list.get(position).getWay())){
                item_follow_up_list_way.setText("电话");
            }else if ("1".equals(list.get(position).getWay())){
                item_follow_up_list_way.setText("上门");
            }else if ("2".equals(list.get(position).getWay())){
                item_follow_up_list_way.setText("随访App");
            }else if ("3".equals(list.get(position).getWay())){
                item_follow_up_list_way.setText("用户App");
            }else if ("4".equals(list.get(position).getWay())){
                item_follow_up_list_way.setText("微信公众号");
            }else {
                item_follow_up_list_way.setText("");
            }

            if ("0".equals(list.get(position).getFinish())){
                item_follow_up_list_done.setText("未完成");
            }else if ("1".equals(list.get(position).getFinish())){
                item_follow_up_list_done.setText("已完成");
            }else {
                item_follow_up_list_done.setText("");
            }
            // Saved on the holder so the listener below can send it.
            id=list.get(position).getId();

            // Each bind replaces the previous listener. When tapped, the listener reads the finish
            // flag at the holder's current layout position but sends the id saved at the last
            // bind.
            itm_follow_up_list_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent;
                    boolean isfinish;
                    // Only "0" counts as unfinished. A value of "1", an unknown value or null all
                    // open FollowUpDetailsCheckActivity with isFinish true.
                    if ("0".equals(list.get(getLayoutPosition()).getFinish())){
                        //未完成
                        mIntent=new Intent(mContext, FollowUpDetailsActivity.class);
                        mIntent.putExtra("GETFOLLOWUPINFO",FollowListActivity.GETFOLLOWUPINFO);
                        mIntent.putExtra("code",code);
                        mIntent.putExtra("id",id);
                        isfinish=false;
                    }else {
                        //已完成
                        mIntent=new Intent(mContext,FollowUpDetailsCheckActivity.class);
                        mIntent.putExtra("GETFOLLOWUPINFO",FollowListActivity.GETFOLLOWUPINFO);
                        mIntent.putExtra("code",code);
                        mIntent.putExtra("id",id);
                        isfinish=true;
                    }
                    // The flag is added after either branch, so both screens always receive
                    // isFinish alongside GETFOLLOWUPINFO, code and id.
                    mIntent.putExtra("isFinish",isfinish);
                    mContext.startActivity(mIntent);
                }
            });
        }
    }
}
