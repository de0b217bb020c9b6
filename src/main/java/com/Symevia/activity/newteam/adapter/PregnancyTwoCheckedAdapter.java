/*
 * Shows a list of labels as rows of item_pre_one and fills each row's info text from the pregnancy
 * part of a NewPreBean, picking the field by row position. Rows 0 to 8 map to baby gender,
 * multiple birth, gestational week, delivery institution, survival situation, baby weight,
 * delivery date, delivery province and delivery way, and each is recoloured with checkbox_color.
 * Each holder remembers the layout's original info text and colours, so rows with no matching
 * field can be put back to that state after recycling.
 */
package com.Symevia.activity.newteam.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.bean.homeact.NewPreBean;
import com.Symevia.activity.newteam.bean.homeact.PreIsChooseBean;

import java.util.List;

public class PregnancyTwoCheckedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PreIsChooseBean> list;
    private NewPreBean newPreBean;
    private Activity mContext;


    /**
     * When newPreBean, its result or its pregnancy is null, the rows show only their labels.
     */
    public PregnancyTwoCheckedAdapter(List<PreIsChooseBean> list, NewPreBean newPreBean, Activity mContext) {
        this.list = list;
        this.newPreBean = newPreBean;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PreTwoHolder) holder).setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View resultView = LayoutInflater.from(mContext).inflate(R.layout.item_pre_one, parent, false);
        return new PreTwoHolder(resultView);
    }

    private class PreTwoHolder extends RecyclerView.ViewHolder{

        TextView contentView, checkInfoView;
        RelativeLayout infoRootLayout;
        /**
         * Text and colours the info view has right after inflation, captured once per holder so
         * the default case can restore them.
         */
        private CharSequence defaultInfoText;
        private ColorStateList defaultInfoColors;

        public PreTwoHolder(View view) {
            super(view);

            contentView = (TextView) view.findViewById(R.id.tv_content);
            checkInfoView = (TextView) view.findViewById(R.id.item_follow_checkinfo);
            infoRootLayout = (RelativeLayout) view.findViewById(R.id.item_follow_info_root);
            // Read in the constructor, before any bind has changed the view, so they hold the
            // layout's own values.
            defaultInfoText = checkInfoView.getText();
            defaultInfoColors = checkInfoView.getTextColors();
        }

        public void setData(int pos) {
            contentView.setText(list.get(pos).getData());
            // Checks each level of the chain before any getter below dereferences it; the early
            // return leaves the info view untouched.
            if (newPreBean == null || newPreBean.getResult() == null || newPreBean.getResult().getPregnancy() == null) {
                return;
            }
            // Uses the holder's layout position; for example, position 5 shows the baby weight and
            // position 8 the delivery way.
            switch (getLayoutPosition()) {
                case 0:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getBabyGender());
                    break;
                case 1:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getIsMultyBirth());
                    break;
                case 2:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getGestationalWeek());
                    break;
                case 3:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getDeliveryInstitution());
                    break;
                case 4:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getSurvivalSituation());
                    break;
                case 5:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getBabyWeight());
                    break;
                case 6:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getDeliveryDate());
                    break;
                case 7:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getDeliveryProvince());
                    break;
                case 8:
                    checkInfoView.setText(newPreBean.getResult().getPregnancy().getDeliveryWay());
                    break;
                default:
                    // Rows past 8 get the saved defaults back, since a recycled holder may still
                    // show a value and colour set for an earlier row.
                    checkInfoView.setText(defaultInfoText);
                    checkInfoView.setTextColor(defaultInfoColors);
                    return;
            }
            // Runs only after one of the nine cases has set a value, so every field shown is
            // recoloured.
            checkInfoView.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
        }
    }
}
