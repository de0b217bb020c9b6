/*
 * Shows the saved answers for one child of a multiple birth in a four-row, read-only list. The
 * constructor resolves order to one of the PregnancyBean's Polycyme beans. convert then uses the
 * adapter position to pick the title from mTitles, the options from arrayIds and which field of
 * that bean to compare. Matching options are drawn with the selected drawable, and row 2 instead
 * shows the birth weight in a non-focusable edit text.
 */
package com.Symevia.activity.followup.pregnancy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 多胎中某一胎的adapter，由order选择对应的胎儿数据
 */

public class PregnancyMultipleBirthFinishAdapter extends BaseMultiItemQuickAdapter<PregnancyMultiItem, BaseViewHolder> {

    private final NewPreBean.ResultBean.PregnancyBean mPregnancy;
    private NewPreBean mNewPreBean;
    /**
     * Index of the child, read once by getPolycymeBean.
     */
    private int mOrder;
    /**
     * Source of every answer in convert; it stays null unless order is between 0 and 8, the only
     * values getPolycymeBean assigns.
     */
    private NewPreBean.PolycymeBean mPolycymeBean;
    private String[] mTitles = {
            "1.胎娩儿性别", "2.婴儿42天存活状况",
            "3.出生体重", "4.分娩方式"
    };
    /**
     * Option arrays aligned with mTitles. Position 2 (birth weight) holds 0 because that row has
     * no options, and convert skips the lookup there.
     */
    private int[] arrayIds = {
            R.array.pregnancy_2_item_1, R.array.pregnancy_2_item_5, 0, R.array.pregnancy_2_item_9
    };

    public PregnancyMultipleBirthFinishAdapter(List<PregnancyMultiItem> data, NewPreBean newPreBean, int order) {
        super(data);

        // Only two row types are registered, so items must use TYPE_NORMAL or TYPE_OTHER, and
        // positions must stay between 0 and 3 to fit mTitles and arrayIds.
        addItemType(PregnancyMultiItem.TYPE_NORMAL, R.layout.item_type_normal);
        addItemType(PregnancyMultiItem.TYPE_OTHER, R.layout.item_type_other);

        mNewPreBean = newPreBean;
        mPregnancy = mNewPreBean.getResult().getPregnancy();
        mOrder = order;
        // Must run after mPregnancy is set, since each branch reads from it.
        getPolycymeBean(mOrder);

    }

    /**
     * Maps order 0 to 8 onto getPolycyme0 through getPolycyme8; any other value assigns nothing.
     */
    private void getPolycymeBean(int order) {
        switch (order) {
            case 0:
                mPolycymeBean = mPregnancy.getPolycyme0();
                break;
            case 1:
                mPolycymeBean = mPregnancy.getPolycyme1();
                break;
            case 2:
                mPolycymeBean = mPregnancy.getPolycyme2();
                break;
            case 3:
                mPolycymeBean = mPregnancy.getPolycyme3();
                break;
            case 4:
                mPolycymeBean = mPregnancy.getPolycyme4();
                break;
            case 5:
                mPolycymeBean = mPregnancy.getPolycyme5();
                break;
            case 6:
                mPolycymeBean = mPregnancy.getPolycyme6();
                break;
            case 7:
                mPolycymeBean = mPregnancy.getPolycyme7();
                break;
            case 8:
                mPolycymeBean = mPregnancy.getPolycyme8();
                break;
        }
    }

    @Override

    protected void convert(BaseViewHolder helper, PregnancyMultiItem item) {
        helper.setText(R.id.title_tv, mTitles[helper.getAdapterPosition()]);

        String[] stringArray = null;
        // Position 2 has no option array (arrayIds[2] is 0), so stringArray stays null for that
        // row.
        if (helper.getAdapterPosition() != 2) {
            stringArray = MyApplication.getAppResources().getStringArray(arrayIds[helper.getAdapterPosition()]);
        }
        switch (item.getItemType()) {
            case PregnancyMultiItem.TYPE_NORMAL:

                TagFlowLayout tagFlowLayout = helper.getView(R.id.normal_fl);
                // Limits the tag layout to one selected tag at a time.
                tagFlowLayout.setMaxSelectCount(1);
                tagFlowLayout.setAdapter(new TagAdapter<String>(stringArray) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        // Inflated without attaching, because the flow layout adds each returned
                        // view itself.
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, tagFlowLayout, false);
                        tv.setText(o);
                        switch (helper.getAdapterPosition()) {
                            case 0:
                                // Position 0 compares gender and position 1 survival; a match only
                                // swaps the button drawable.
                                if (mPolycymeBean.getBabyGender().equals(o))
                                    tv.setButtonDrawable(R.drawable.choice_selected);
                                break;
                            case 1:
                                if (mPolycymeBean.getSurvivalSituation().equals(o))
                                    tv.setButtonDrawable(R.drawable.choice_selected);
                                break;
                        }
                        return tv;
                    }
                });

                break;

            case PregnancyMultiItem.TYPE_OTHER:
                // Every row except position 2 shows delivery-way tags, while position 2 only shows
                // the weight text.
                if (helper.getAdapterPosition() != 2) {
                    final EditText other_et = helper.getView(R.id.other_et);
                    other_et.setFocusable(false);
                    other_et.setFocusableInTouchMode(false);
                    TagFlowLayout other_fl = helper.getView(R.id.other_fl);
                    other_fl.setAdapter(new TagAdapter<String>(stringArray) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, other_fl, false);
                            tv.setText(o);
                            // Exact match first. Otherwise a saved value containing 其 marks the 其他
                            // option and puts the part after the last comma into the edit text, so
                            // 其他,abc shows abc.
                            if (mPolycymeBean.getDeliveryWay().equals(o)) {
                                tv.setButtonDrawable(R.drawable.choice_selected);
                            } else if (mPolycymeBean.getDeliveryWay().contains("其") && o.equals("其他")) {
                                tv.setButtonDrawable(R.drawable.choice_selected);
                                String[] split = mPolycymeBean.getDeliveryWay().split(",");
                                other_et.setText(split[split.length - 1]);
                            }
                            return tv;
                        }
                    });
                } else {
                    final EditText other_et = helper.getView(R.id.other_et);
                    other_et.setFocusable(false);
                    other_et.setFocusableInTouchMode(false);
                    // Appends grams to the raw weight, so 3200 shows as 3200g.
                    other_et.setText(mPolycymeBean.getBabyWeight() + "g");
                }
                break;
        }
    }
}
