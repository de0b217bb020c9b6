/*
 * Shows a list of labels as rows of item_pre_one. When a defect-child record is present, it fills
 * each row's info text with one of that record's fields, chosen by the row's position. Row 0 gets
 * the foetus count, row 1 the diagnosis base, row 2 the outcome and row 3 the diagnosis time, and
 * each is recoloured with checkbox_color. The row count comes from the label list, so labels and
 * fields line up only by order.
 */
package com.Symevia.activity.newteam.adapter;

import android.app.Activity;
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
import com.Symevia.activity.newteam.utils.ELogUtil;

import java.util.List;

public class PregnancyThreeCheckedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PreIsChooseBean> list;
    private Activity mContext;
    /**
     * May be null; then every row shows only its label and the info view keeps its inflated text.
     */
    private NewPreBean.ResultBean.PregnancyBean.DefectChildBean defectChild;


    public PregnancyThreeCheckedAdapter(Activity mContext, List<PreIsChooseBean> list,
                                        NewPreBean.ResultBean.PregnancyBean.DefectChildBean defectChild) {
        this.list = list;
        this.mContext = mContext;
        this.defectChild = defectChild;
    }

    @Override
    public int getItemCount() {
        // Counts labels, not record fields: with six labels, rows 4 and 5 hit the default branch
        // and get no field value.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((PreThreeHolder) holder).setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View resultView = LayoutInflater.from(mContext).inflate(R.layout.item_pre_one, parent, false);
        return new PreThreeHolder(resultView);
    }

    private class PreThreeHolder extends RecyclerView.ViewHolder{
        TextView contentView, checkInfoView;
        RelativeLayout infoRootLayout;

        public PreThreeHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            checkInfoView = (TextView) view.findViewById(R.id.item_follow_checkinfo);
            infoRootLayout = (RelativeLayout) view.findViewById(R.id.item_follow_info_root);
        }

        public void setData(int pos) {
            contentView.setText(list.get(pos).getData());

            if(defectChild != null) {
                // The field is chosen by the holder's layout position; pos is used only to pick
                // the label.
                switch (getLayoutPosition()) {
                    case 0:
                        checkInfoView.setText(defectChild.getFoetusNum());
                        // Logs the foetus count at error level each time row 0 is bound.
                        ELogUtil.elog_error("胎儿数： " + defectChild.getFoetusNum());
                        break;
                    case 1:
                        checkInfoView.setText(defectChild.getDiagnosisBase());
                        break;
                    case 2:
                        checkInfoView.setText(defectChild.getOutcome());
                        break;
                    case 3:
                        checkInfoView.setText(defectChild.getDiagnosisTime());
                        break;
                    // Returns before the recolour, so rows past 3 keep their current text and
                    // colour.
                    default:
                        return;
                }
                // Reached only after one of the four cases has set a value; the colour is resolved
                // through the application context.
                checkInfoView.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
            }
        }
    }
}
