/*
 * Renders a read-only summary of the second part of a pregnancy follow-up record as a list with
 * four row types. The adapter position of each row drives the whole binding. It picks the title
 * from the pregnancy_2 string array, the options from mItems, and which saved field of the
 * PregnancyBean each option is compared with. Normal and other rows build a TagFlowLayout of
 * checkbox tags and mark matches by swapping in the selected drawable. Other rows may also fill a
 * non-focusable edit text, while date and area rows only set text.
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
 * 第二部分的adapter
 */

public class PregnancyFinshAdapter2 extends BaseMultiItemQuickAdapter<PregnancyMultiItem, BaseViewHolder> {

    /**
     * Pregnancy section read once in the constructor; every row takes its saved answers from here.
     */
    private final NewPreBean.ResultBean.PregnancyBean mPregnancy;
    private NewPreBean mNewPreBean;
    /**
     * Row titles, indexed directly by adapter position, so this array must be at least as long as
     * the item list.
     */
    private final String[] mStringArray;
    /**
     * Option array for each adapter position, 13 entries in the same order as the rows. A 0 marks
     * a row with no option list, and convert then leaves stringArray null. A position past 12
     * would index beyond this table.
     */
    private int[] mItems = {
            R.array.pregnancy_2_item_1, R.array.pregnancy_2_item_2, 0,
            R.array.pregnancy_2_item_4, R.array.pregnancy_2_item_5, 0,
            0, 0, R.array.pregnancy_2_item_9,
            R.array.pregnancy_2_item_10, R.array.pregnancy_2_item_11,
            R.array.pregnancy_2_item_12, R.array.pregnancy_2_item_13
    };

    public PregnancyFinshAdapter2(List<PregnancyMultiItem> data, NewPreBean newPreBean) {
        super(data);

        // Each row type maps to its own layout, so the view ids read in convert must exist in the
        // matching layout.
        addItemType(PregnancyMultiItem.TYPE_NORMAL, R.layout.item_type_normal);
        addItemType(PregnancyMultiItem.TYPE_OTHER, R.layout.item_type_other);
        addItemType(PregnancyMultiItem.TYPE_DATE, R.layout.item_type_date);
        addItemType(PregnancyMultiItem.TYPE_AREA, R.layout.item_type_area);

        mNewPreBean = newPreBean;
        // Dereferences getResult() directly, so a null result here throws before the adapter is
        // built.
        mPregnancy = mNewPreBean.getResult().getPregnancy();

        mStringArray = MyApplication.getAppResources().getStringArray(R.array.pregnancy_2);
    }

    /**
     * Binds one row. The same adapter position selects the title, the options and the saved field,
     * so every position table must follow the order of the item list.
     */
    @Override

    protected void convert(BaseViewHolder helper, PregnancyMultiItem item) {
        /**
         *  给标题赋值，从strings.xml找
         */
        helper.setText(R.id.title_tv, mStringArray[helper.getAdapterPosition()]);

        // Resolves the row's options, or null when mItems holds 0. For example, position 2 has 0,
        // so no array is loaded and that row only gets the week text set further down.
        final String[] stringArray = mItems[helper.getAdapterPosition()] != 0
                ? MyApplication.getAppResources().getStringArray(mItems[helper.getAdapterPosition()]) : null;
        switch (item.getItemType()) {
            case PregnancyMultiItem.TYPE_NORMAL:

                // Only positions 0, 4 and 9 to 12 compare against a saved value; a normal row at
                // any other position draws all its tags unselected.
                TagFlowLayout tagFlowLayout = helper.getView(R.id.normal_fl);
                tagFlowLayout.setAdapter(new TagAdapter<String>(stringArray) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, tagFlowLayout, false);
                        tv.setText(o);
                        switch (helper.getAdapterPosition()) {
                            case 0:
                                // A match is shown only by replacing the checkbox button drawable;
                                // the checked state itself is never set.
                                if (mPregnancy.getPolycyme0().getBabyGender().equals(o)) {
                                    tv.setButtonDrawable(R.drawable.choice_selected);
                                }
                                break;
                            case 4:
                                if (mPregnancy.getPolycyme0().getSurvivalSituation().equals(o)) {
                                    tv.setButtonDrawable(R.drawable.choice_selected);
                                }
                                break;
                            case 9:
                                if (mPregnancy.getDefectChild().getFoetusNum().equals(o)) {
                                    tv.setButtonDrawable(R.drawable.choice_selected);
                                }
                                break;
                            case 10:
                                // Either an exact match, or a saved value containing 其 selects any
                                // option containing 其他, so a free-text answer still marks that
                                // tag.
                                if (mPregnancy.getDefectChild().getDiagnosisBase().equals(o)
                                        || (mPregnancy.getDefectChild().getDiagnosisBase().contains("其") && o.contains("其他"))) {
                                    tv.setButtonDrawable(R.drawable.choice_selected);
                                }
                                break;
                            case 11:
                                // The test is reversed here: the option label must contain the
                                // saved value, so a value that is only part of a label still
                                // selects it.
                                if (o.contains(mPregnancy.getDefectChild().getOutcome())) {
                                    tv.setButtonDrawable(R.drawable.choice_selected);
                                }
                                break;
                            case 12:
                                if (o.contains(mPregnancy.getDefectChild().getDiagnosisTime())) {
                                    tv.setButtonDrawable(R.drawable.choice_selected);
                                }
                                break;
                        }
                        return tv;
                    }
                });

                break;

            case PregnancyMultiItem.TYPE_OTHER:
                TagFlowLayout other_fl = helper.getView(R.id.other_fl);
                final EditText other_et = helper.getView(R.id.other_et);
                // Focus is disabled, so the edit text only displays values and cannot be typed
                // into.
                other_et.setFocusable(false);
                other_et.setFocusableInTouchMode(false);
                // Cleared first because view holders are reused; without this, a recycled row
                // could keep text left from another position.
                other_et.setText("");

                // Null for rows whose mItems entry is 0, such as positions 2 and 5, which then
                // skip the tags and only set the edit text below.
                if (stringArray != null) {
                    other_fl.setAdapter(new TagAdapter<String>(stringArray) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, other_fl, false);
                            tv.setText(o);
                            switch (helper.getAdapterPosition()) {
                                case 1:
                                    if (mPregnancy.getIsMultyBirth().equals(o)) {
                                        tv.setButtonDrawable(R.drawable.choice_selected);
                                        // Only the 是 option carries a count, which is copied from
                                        // the multiple-birth number into the edit text.
                                        if ("是".equals(o))
                                            other_et.setText(mPregnancy.getMultyBirthNum());
                                    }
                                    break;

                                case 3:
                                    if (mPregnancy.getDeliveryInstitution().equals(o)) {
                                        tv.setButtonDrawable(R.drawable.choice_selected);
                                    } else if (mPregnancy.getDeliveryInstitution().contains("其它,") && position == stringArray.length - 1) {
                                        tv.setButtonDrawable(R.drawable.choice_selected);
                                        String deliveryInstitution = mPregnancy.getDeliveryInstitution();
                                        other_et.setText(deliveryInstitution.substring(3));
                                    }
                                    break;
                                case 8:
                                    if (mPregnancy.getPolycyme0().getDeliveryWay().equals(o)) {
                                        tv.setButtonDrawable(R.drawable.choice_selected);
                                    } else if (mPregnancy.getPolycyme0().getDeliveryWay().contains("其它,") && position == 3) {
                                        other_et.setText(mPregnancy.getPolycyme0().getDeliveryWay().substring(3));
                                        tv.setButtonDrawable(R.drawable.choice_selected);
                                    }
                                    break;
                            }
                            return tv;
                        }
                    });
                }
                if (helper.getAdapterPosition() == 2) {
                    // Appends the unit to the raw value, so 38 becomes 38周; position 5 likewise
                    // shows the weight followed by g.
                    other_et.setText(mPregnancy.getGestationalWeek() + "周");
                } else if (helper.getAdapterPosition() == 5) {
                    other_et.setText(mPregnancy.getPolycyme0().getBabyWeight() + "g");
                }
                break;
            case PregnancyMultiItem.TYPE_DATE:
                helper.setText(R.id.date_tv, mPregnancy.getDeliveryDate());
                break;
            case PregnancyMultiItem.TYPE_AREA:
                // Province and city are joined with a hyphen.
                helper.setText(R.id.area_tv, mPregnancy.getDeliveryProvince() + "-" + mPregnancy.getDeliveryCity());
                break;
        }
    }
}
