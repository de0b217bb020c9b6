/*
 * Shows a finished early-pregnancy follow-up as rows. Each row pairs a label from the FollowUpBean
 * list with the matching answer from a single EarlyPregnancyBean. The list sets how many rows
 * exist, and the row position chooses which bean getter gives the answer, so the label order must
 * match positions 0 to 17. The bean may be null when the adapter is built; myNotify then fetches
 * it from the activity and redraws the rows.
 */
package com.Symevia.activity.newteam.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowUpDetailsCheckActivity;
import com.Symevia.activity.newteam.bean.homeact.FollowDetailsBean;
import com.Symevia.activity.newteam.bean.homeact.FollowUpBean;
import com.Symevia.activity.newteam.utils.ELogUtil;

import java.util.List;

public class FollowUpDetailCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row labels. Only its size sets the item count, and only positions 0 to 17 receive an answer.
     */
    private List<FollowUpBean>list;
    private FollowUpDetailsCheckActivity mActivity;
    /**
     * Answer source shared by every row. It may stay null until myNotify finds it on the activity.
     */
    private FollowDetailsBean.ResultBean.EarlyPregnancyBean earlyPregnancy;

    public FollowUpDetailCheckAdapter(FollowUpDetailsCheckActivity activity, List<FollowUpBean>list, FollowDetailsBean.ResultBean.EarlyPregnancyBean earlyPregnancy){
        this.list=list;
        this.mActivity=activity;
        this.earlyPregnancy = earlyPregnancy;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fetches the bean from the activity only while the field is null, so a bean once set is kept
     * even if the activity later holds another one. It then rebinds every row.
     */
    public void myNotify(){
        if (earlyPregnancy == null){
            earlyPregnancy = mActivity.getEarlyPregnancyBean();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if (holder instanceof FollowUpHolder){
           ((FollowUpHolder) holder).bindView(position);
       }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view=LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_follow_up_details_layout,parent,false);
        FollowUpHolder holder=new FollowUpHolder(view);
        return holder;
    }

    public class FollowUpHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_follow_info)
        TextView item_follow_info;
        @BindView(R.id.item_follow_checkinfo)
        TextView item_follow_checkinfo;


        public FollowUpHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Sets the label and the answer colour on every bind, and the answer text only when a bean
         * is present.
         */
        public void bindView(int position){
            item_follow_info.setText(list.get(position).getName());
            item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.colorPrimary));
            // Without a bean only the label and colour change, and the answer view keeps whatever
            // text it already had.
            if (earlyPregnancy == null){
                return;
            }
            // Each position maps to exactly one getter. For example, position 3 shows
            // getFolicAcidWay. Positions above 17 match no case and set no answer.
            switch (position){
                case 0:
                    item_follow_checkinfo.setText(earlyPregnancy.getLastMenstrualDate());
                    break;
                case 1:
                    item_follow_checkinfo.setText(earlyPregnancy.getIsLmtAccurate());
                    break;
                case 2:
                    item_follow_checkinfo.setText(earlyPregnancy.getFolicAcidTime());
                    break;
                case 3:
                    item_follow_checkinfo.setText(earlyPregnancy.getFolicAcidWay());
                    break;
                case 4:
                    item_follow_checkinfo.setText(earlyPregnancy.getEatMeatEgg());
                    break;
                case 5:
                    item_follow_checkinfo.setText(earlyPregnancy.getHateVegetables());
                    break;
                case 6:
                    item_follow_checkinfo.setText(earlyPregnancy.getHusbandIsSmoking());
                    break;
                case 7:
                    item_follow_checkinfo.setText(earlyPregnancy.getIsSmoking());
                    break;
                case 8:
                    item_follow_checkinfo.setText(earlyPregnancy.getIsDrinking());
                    break;
                case 9:
                    // Shows only the first character of the value. Here and in cases 10 and 11 the
                    // getter must return a non-empty string, or substring throws.
                    item_follow_checkinfo.setText(earlyPregnancy.getContactHarm().substring(0,1));
                    break;
                case 10:
                    item_follow_checkinfo.setText(earlyPregnancy.getDisease().substring(0, 1));
                    break;
                case 11:
                    item_follow_checkinfo.setText(earlyPregnancy.getDrug().substring(0,1));
                    break;
                case 12:
                    String diagnoseInstitution = earlyPregnancy.getDiagnoseInstitution();
                    // The first marker is checked before the second, so a value containing both
                    // shows the first fixed label. A value containing neither is shown in full.
                    if (diagnoseInstitution.contains("转录")){
                        item_follow_checkinfo.setText("转录其他机构");
                    }else {
                        if (diagnoseInstitution.contains("其他情况")){
                            item_follow_checkinfo.setText("其他情况");
                        }else {
                            item_follow_checkinfo.setText(earlyPregnancy.getDiagnoseInstitution());
                        }
                    }
                    break;
                case 13:
                    item_follow_checkinfo.setText(earlyPregnancy.getUrinePregnancyResult());
                    break;
                case 14:
                    item_follow_checkinfo.setText(earlyPregnancy.getBultrasoundResult());
                    break;
                case 15:
                    item_follow_checkinfo.setText(earlyPregnancy.getSatisfaction());
                    break;
                case 16:
                    // Logs the raw way code before it is mapped to a label.
                    ELogUtil.elog_error("随访方式 ："+earlyPregnancy.getWay());
                    // Codes "0" to "4" map to fixed labels. Calling equals on the literal means a
                    // null code does not throw, and any other code sets no text.
                    if ("0".equals(earlyPregnancy.getWay())){
                        item_follow_checkinfo.setText("电话");
                    }else if ("1".equals(earlyPregnancy.getWay())){
                        item_follow_checkinfo.setText("上门");
                    }else if ("2".equals(earlyPregnancy.getWay())){
                        item_follow_checkinfo.setText("随访APP");
                    }else if ("3".equals(earlyPregnancy.getWay())){
                        item_follow_checkinfo.setText("用户APP");
                    }else if ("4".equals(earlyPregnancy.getWay())){
                        item_follow_checkinfo.setText("微信公众号");
                    }
                    break;
                case 17:
                    item_follow_checkinfo.setText(earlyPregnancy.getResult());
                    break;
            }
        }
    }
}
