/*
 * Lists follow-up questions, one row per list entry, pairing each entry's name with an answer
 * taken from an early-pregnancy record. The answer is chosen purely by row position: positions 0
 * to 17 each map to one getter of the record, and position 16 turns a method code into a text
 * label. The record may be null at construction; myNotify then fetches it from the activity before
 * redrawing all rows, and until it is set each row shows only its name.
 */
package com.Symevia.newteam.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.premaritalexam.FollowUpDetailsCheckActivity;
import com.Symevia.newteam.bean.homeact.FollowDetailsBean;
import com.Symevia.newteam.bean.homeact.FollowUpBean;

import java.util.List;

public class FollowUpDetailCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FollowUpBean> list;

    private FollowUpDetailsCheckActivity mActivity;
    /**
     * Answer source shared by all rows; while it is null, bindView fills only the question names.
     */
    private FollowDetailsBean.ResultBean.EarlyPregnancyBean earlyPregnancy;



    /**
     * The list order has to match the fixed position mapping in bindView, since each row's answer
     * comes from its index, not from its FollowUpBean.
     */
    public FollowUpDetailCheckAdapter(FollowUpDetailsCheckActivity context, List<FollowUpBean> list,
                                      FollowDetailsBean.ResultBean.EarlyPregnancyBean earlyPregnancy) {
        this.list = list;
        this.mActivity = context;

        this.earlyPregnancy = earlyPregnancy;


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Only one view type exists, so every row is inflated from the same layout.
        View view = LayoutInflater.from(MyApplication.sContext).
                            inflate(R.layout.item_follow_up_details_layout, parent, false);
        RecyclerView.ViewHolder holder = new FollowUpHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        if (holder instanceof FollowUpHolder) {
            FollowUpHolder followUpHolder = (FollowUpHolder) holder;
            followUpHolder.bindView(position);

        }
    }



    @Override
    public int getItemCount() {

        // Row count follows the list alone; entries past index 17 show a name but match no case in
        // the answer switch.
        return list.size();
    }

    public class FollowUpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_follow_info)
        TextView item_follow_info;
        @BindView(R.id.item_follow_checkinfo)
        TextView item_follow_checkinfo;


        public FollowUpHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindView(int position) {

            item_follow_info.setText(list.get(position).getName());
            // The answer color is set on every bind, whether or not an answer follows.
            item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));

            // A null record skips all answers, so the row shows only the name.
            if(earlyPregnancy != null) {

                // For example, row 3 shows getFolicAcidWay and row 12 shows
                // getDiagnoseInstitution; because the mapping is tied to positions, inserting a
                // question into the list shifts every later answer by one.
                switch (position) {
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
                        item_follow_checkinfo.setText(earlyPregnancy.getContactHarm());
                        break;
                    case 10:
                        item_follow_checkinfo.setText(earlyPregnancy.getDisease());
                        break;
                    case 11:
                        item_follow_checkinfo.setText(earlyPregnancy.getDrug());
                        break;

                    case 12:
                        item_follow_checkinfo.setText(earlyPregnancy.getDiagnoseInstitution());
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

                        // Codes 0 to 3 map to four contact-method labels: phone, home visit, the
                        // follow-up app and the user app; any other code, null included, sets no
                        // text here. Calling equals on the literal keeps a null code from
                        // throwing.
                        if("0".equals(earlyPregnancy.getWay())) {
                            item_follow_checkinfo.setText("电话");
                        } else if("1".equals(earlyPregnancy.getWay())) {
                            item_follow_checkinfo.setText("上门");
                        } else if("2".equals(earlyPregnancy.getWay())) {
                            item_follow_checkinfo.setText("随访APP");
                        } else if("3".equals(earlyPregnancy.getWay())) {
                            item_follow_checkinfo.setText("用户APP");
                        }


                        break;
                    case 17:
                        item_follow_checkinfo.setText(earlyPregnancy.getResult());
                        break;
                }
            }
        }
    }

    /**
     * Fetches the record from the activity only when none is held, so a record passed to the
     * constructor or fetched earlier is kept; all rows are refreshed either way.
     */
    public void myNotify() {

        if(earlyPregnancy == null) {
            earlyPregnancy = mActivity.getEarlyPregnancyBean();
        }

        notifyDataSetChanged();
    }

}
