/*
 * Lists the answer options for one follow-up question and records the tapped answer. The
 * constructor's position picks the question. A tap stores the option text as the choice on the
 * followUpBeanList entry at that index. For some question indexes it also stores the option's row
 * index, as a string, in the matching EarlyPregnancy field. It then asks followUpDetailAdapter to
 * refresh, so the detail list shows the new choice.
 */
package com.Symevia.activity.newteam.adapter;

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
import com.Symevia.activity.newteam.bean.homeact.EarlyPregnancy;
import com.Symevia.activity.newteam.bean.homeact.FollowUpBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.widget.BottomDialog;

import java.util.List;

public class DialogFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] list;

    /**
     * Index of the question being answered, not a row index. The position parameters of
     * onBindViewHolder and bindView shadow it, so only click reads this field.
     */
    private int position;
    private EarlyPregnancy earlyPregnancy;
    private List<FollowUpBean> followUpBeanList;
    private BottomDialog bottomDialog;
    private FollowUpDetailAdapter followUpDetailAdapter;
    /**
     * followUpBeanList must have an entry at index position. list holds the options, shown one per
     * row.
     */
    public DialogFollowAdapter(String[] list, int position, EarlyPregnancy earlyPregnancy, List followUpBeanList, BottomDialog bottomDialog, FollowUpDetailAdapter followUpDetailAdapter){
        this.list = list;
        this.position = position;
        this.earlyPregnancy = earlyPregnancy;
        this.followUpBeanList = followUpBeanList;
        this.bottomDialog = bottomDialog;
        this.followUpDetailAdapter = followUpDetailAdapter;
    }

    @Override
    public int getItemCount() {
        // One row per option string, so an empty array shows no rows.
        return list.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder){
            ((TitleHolder)holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_dialog_follow_layout, parent, false);
        return new TitleHolder(view);
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_dialog_follow_up_name)
        TextView item_dialog_follow_up_name;
        public TitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(int position){
            // Row position maps straight into the option array: row 0 shows list[0].
            item_dialog_follow_up_name.setText(list[position]);
        }

        @OnClick(R.id.item_dialog_follow_up_name_root)
        public void click(View view){
            switch (view.getId()){
                case R.id.item_dialog_follow_up_name_root:
                    // Example: with position 2 and the second row tapped, entry 2 gets list[1] as
                    // its choice, and the switch below calls setFolicAcidTime("1").
                    followUpBeanList.get(position).setChoose(list[getLayoutPosition()]);
                    // Question indexes with no case here, such as 0, 9 to 12 and 14, still get the
                    // text choice above but leave earlyPregnancy unchanged.
                    switch (position){
                        case 1:
                            earlyPregnancy.setIsLmtAccurate(String.valueOf(getLayoutPosition()));
                            break;
                        case 2:
                            earlyPregnancy.setFolicAcidTime(String.valueOf(getLayoutPosition()));
                            break;
                        case 3:
                            earlyPregnancy.setFolicAcidWay(String.valueOf(getLayoutPosition()));
                            break;
                        case 4:
                            earlyPregnancy.setEatMeatEgg(String.valueOf(getLayoutPosition()));
                            break;
                        case 5:
                            earlyPregnancy.setHateVegetables(String.valueOf(getLayoutPosition()));
                            break;
                        case 6:
                            earlyPregnancy.setHusbandIsSmoking(String.valueOf(getLayoutPosition()));
                            break;
                        case 7:
                            earlyPregnancy.setIsSmoking(String.valueOf(getLayoutPosition()));
                            break;
                        case 8:
                            earlyPregnancy.setIsDrinking(String.valueOf(getLayoutPosition()));
                            break;
                        case 13:
                            earlyPregnancy.setUrinePregnancyResult(String.valueOf(getLayoutPosition()));
                            break;
                        case 15:
                            earlyPregnancy.setSatisfaction(String.valueOf(getLayoutPosition()));
                            break;
                        case 16:
                            earlyPregnancy.setWay(String.valueOf(getLayoutPosition()));
                            // Logs the chosen follow-up way index at error level.
                            ELogUtil.elog_error("随访方式 ："+String.valueOf(getLayoutPosition()));
                            break;
                        case 17:
                            earlyPregnancy.setResult(String.valueOf(getLayoutPosition()));
                            break;
                    }
                    // Runs for every tapped question, including those with no EarlyPregnancy
                    // field, so the detail list redraws after each pick.
                    followUpDetailAdapter.myNotify();
                    break;
            }
        }
    }
}
