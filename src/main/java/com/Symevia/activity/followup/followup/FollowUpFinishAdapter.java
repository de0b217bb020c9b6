/*
 * Renders a read-only list of finished follow-up answers, one row per FollowUpFinishMultiItem,
 * where the row's item type picks both its layout and how its content string is parsed. Titles and
 * option lists come from string-array resources looked up by the row's adapter position, so the
 * data list must stay in the same order as those arrays. Each row builds a single-choice tag
 * layout of non-clickable check boxes and marks the options found in the content. Any free text
 * found after an "other" option is copied into a non-focusable edit field.
 */
package com.Symevia.activity.followup.followup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class FollowUpFinishAdapter extends BaseMultiItemQuickAdapter<FollowUpFinishMultiItem,BaseViewHolder> {

    /**
     * Row titles from order_follow_up_name, read by adapter position in every branch of convert.
     */
    private String[] mStringArray;
    /**
     * Comma-split pieces of the row content, shared between convert and the tag callback it
     * creates. It is reset and refilled for each multiple-choice or two-field row before that
     * row's tags are built.
     */
    private String[] mSplit;
    // option arrays, indexed by adapter position
    private int[] select_items = {
            0,
            R.array.dialog_follow_item_1,

            R.array.dialog_follow_item_2,
            R.array.dialog_follow_item_3,
            R.array.dialog_follow_item_4,

            R.array.dialog_follow_item_5,
            R.array.dialog_follow_item_6,
            R.array.dialog_follow_item_7,
            R.array.dialog_follow_item_8,
            R.array.dialog_follow_item_9,
            R.array.dialog_follow_item_10,
            R.array.dialog_follow_item_11,
            R.array.dialog_follow_item_12,
            R.array.dialog_follow_item_13,
            R.array.dialog_follow_item_14,
            R.array.dialog_follow_item_15,
            R.array.dialog_follow_item_16_2,
            R.array.dialog_follow_item_17,
    };

    /**
     * Each item type is tied to its own layout, so a row with a type not registered here gets no
     * layout from this table.
     */
    public FollowUpFinishAdapter(List<FollowUpFinishMultiItem> data) {
        super(data);

        addItemType(FollowUpFinishMultiItem.TYPE_DATE,R.layout.item_type_date);
        addItemType(FollowUpFinishMultiItem.TYPE_NORMAL,R.layout.item_type_normal);
        addItemType(FollowUpFinishMultiItem.TYPE_OTHER,R.layout.item_type_other);
        addItemType(FollowUpFinishMultiItem.TYPE_MULTIPLE,R.layout.item_type_multiple);
        addItemType(FollowUpFinishMultiItem.TYPE_TWO_EDT,R.layout.item_type_edt);

        mStringArray = MyApplication.getAppResources().getStringArray(R.array.order_follow_up_name);


    }

    /**
     * Views are recycled, so each branch sets or clears every field it shows rather than relying
     * on the previous row's state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final FollowUpFinishMultiItem item) {
        switch (item.getItemType()){
            case FollowUpFinishMultiItem.TYPE_DATE:
                // Date rows show the stored content as the date text, unchanged.
                helper.setText(R.id.title_tv,mStringArray[helper.getAdapterPosition()])
                        .setText(R.id.date_tv, item.getContent());
                break;
            case FollowUpFinishMultiItem.TYPE_NORMAL:
                // The option list for this row comes from select_items at the same position as its
                // title.
                final String[] stringArray  = MyApplication.getAppResources().
                        getStringArray(select_items[helper.getAdapterPosition()]);
                helper.setText(R.id.title_tv
                        , mStringArray[helper.getAdapterPosition()]);

                final TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.normal_fl);
                // A single selection and a non-clickable layout make the tags display-only.
                flowLayout.setMaxSelectCount(1);
                flowLayout.setClickable(false);
                flowLayout.setAdapter(new TagAdapter<String>(Arrays.asList(stringArray)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        final CheckBox cb = (CheckBox) LayoutInflater.from(mContext).
                                inflate(R.layout.item_cb_layout,
                                        flowLayout, false);

                        cb.setText(s);
                        cb.setClickable(false);

                        // A tag is marked only when its text equals the whole content, so "A"
                        // matches content "A" but not "A,B".
                        if(s.equals(item.getContent())){
                            cb.setButtonDrawable(R.drawable.checkbox_selector);
                            cb.setChecked(true);
                        }

                        return cb;
                    }
                });
                break;
            case FollowUpFinishMultiItem.TYPE_OTHER:
                final String[] stringArray_2  = MyApplication.getAppResources().
                        getStringArray(select_items[helper.getAdapterPosition()]);
                helper.setText(R.id.title_tv,mStringArray[helper.getAdapterPosition()]);

                EditText mOtherEdt = (EditText) helper.getView(R.id.other_et);
                mOtherEdt.setClickable(false);
                mOtherEdt.setFocusable(false);

                // Cleared first so a recycled row shows no stale text when neither prefix is
                // present.
                mOtherEdt.setText("");
                // The text after the prefix is used by length, so content "是,abc" puts "abc" in
                // the field. This assumes the prefix starts the string.
                if (item.getContent().contains("是,"))
                    mOtherEdt.setText(item.getContent().substring("是,".length(), item.getContent().length()));
                else if (item.getContent().contains("其它,"))
                    mOtherEdt.setText(item.getContent().substring("其它,".length(), item.getContent().length()));

                final TagFlowLayout flowLayout_2 = (TagFlowLayout) helper.getView(R.id.other_fl);
                flowLayout_2.setMaxSelectCount(1);
                flowLayout_2.setAdapter(new TagAdapter<String>(Arrays.asList(stringArray_2)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        final CheckBox cb = (CheckBox) LayoutInflater.from(mContext).
                                inflate(R.layout.item_cb_layout,
                                        flowLayout_2, false);

                        cb.setText(s);
                        cb.setClickable(false);

                        // With the "其它," prefix, the tag whose text is "其他" gets the
                        // choice_selected drawable but is not set checked.
                        if (item.getContent().contains("其它,")) {
                            if (s.equals("其他"))
                                cb.setButtonDrawable(R.drawable.choice_selected);
                        }else {
                            // Otherwise only the first character of the content is compared, so
                            // content "是,abc" marks the tag "是".
                            if (s.equals(item.getContent().substring(0, 1))){
                                cb.setButtonDrawable(R.drawable.checkbox_selector);
                                cb.setChecked(true);
                            }
                        }

                        return cb;
                    }
                });
                break;
            case FollowUpFinishMultiItem.TYPE_MULTIPLE:
                final String[] stringArray_3  = MyApplication.getAppResources().
                        getStringArray(select_items[helper.getAdapterPosition()]);
                helper.setText(R.id.title_tv,mStringArray[helper.getAdapterPosition()]);

                EditText mUnitEdt = (EditText) helper.getView(R.id.multiple_et);
                mUnitEdt.setClickable(false);
                mUnitEdt.setFocusable(false);

                // Reset so that pieces from an earlier row cannot mark tags in this one.
                mSplit = null;
                mUnitEdt.setText("");
                // When "其他" appears, the last comma piece is taken as its free text. For
                // "A,B,其他,xyz" the field shows "xyz", and tags A, B and 其他 are marked by the loop
                // below.
                if(item.getContent().contains("其他")){
                    mSplit = item.getContent().split(",");
                    mUnitEdt.setText(mSplit[mSplit.length-1]);
                }else {
                    // Without "其他" the content is still split, so "A,B" marks both A and B.
                    mSplit = item.getContent().split(",");
                }

                final TagFlowLayout flowLayout_3 = (TagFlowLayout) helper.getView(R.id.multiple_fl);
                flowLayout_3.setMaxSelectCount(1);
                flowLayout_3.setAdapter(new TagAdapter<String>(Arrays.asList(stringArray_3)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        final CheckBox cb = (CheckBox) LayoutInflater.from(mContext).
                                inflate(R.layout.item_cb_layout,
                                        flowLayout_3, false);

                        cb.setText(s);
                        cb.setClickable(false);

                        // Every piece is compared with the tag text, so any number of tags can
                        // appear checked even though selection is capped at one.
                        if(mSplit != null){
                            for (String item : mSplit){
                                if(s.equals(item)){
                                    cb.setButtonDrawable(R.drawable.checkbox_selector);
                                    cb.setChecked(true);
                                }
                            }
                        }
                        return cb;
                    }
                });
                break;
            case FollowUpFinishMultiItem.TYPE_TWO_EDT:
                final String[] stringArray_4  = MyApplication.getAppResources().
                        getStringArray(select_items[helper.getAdapterPosition()]);
                helper.setText(R.id.title_tv,mStringArray[helper.getAdapterPosition()]);

                final TagFlowLayout flowLayout_4 = (TagFlowLayout) helper.getView(R.id.transfer_fl);
                EditText mAgencyEdt = (EditText) helper.getView(R.id.agency_et);
                EditText mStateEdt = (EditText) helper.getView(R.id.state_et);

                mAgencyEdt.setClickable(false);
                mAgencyEdt.setFocusable(false);
                mStateEdt.setClickable(false);
                mStateEdt.setFocusable(false);

                // Only the branches below fill mSplit here, and this row's tag callback never
                // reads it.
                mSplit = null;
                mAgencyEdt.setText("");
                mStateEdt.setText("");
                // "其他机构" takes priority: if the content holds both keywords, only the agency field
                // is filled from the last comma piece.
                if(item.getContent().contains("其他机构")){
                    mSplit = item.getContent().split(",");
                    mAgencyEdt.setText(mSplit[mSplit.length-1]);
                }else if(item.getContent().contains("其他情况")){
                    mSplit = item.getContent().split(",");
                    mStateEdt.setText(mSplit[mSplit.length-1]);
                }

                flowLayout_4.setMaxSelectCount(1);
                flowLayout_4.setAdapter(new TagAdapter<String>(Arrays.asList(stringArray_4)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        final CheckBox cb = (CheckBox) LayoutInflater.from(mContext).
                                inflate(R.layout.item_cb_layout,
                                        flowLayout_4, false);

                        cb.setText(s);
                        cb.setClickable(false);

                        // Whole-content equality covers plain answers; the keyword checks below
                        // cover answers that carry extra text.
                        if(s.equals(item.getContent())){
                            cb.setButtonDrawable(R.drawable.checkbox_selector);
                            cb.setChecked(true);
                        }

                        // For content such as "其他机构,xyz" the exact match above fails, so the
                        // keyword tag is marked here instead.
                        if(item.getContent().contains("其他机构")){
                            if("其他机构".equals(s)){
                                cb.setButtonDrawable(R.drawable.checkbox_selector);
                                cb.setChecked(true);
                            }
                        }else if(item.getContent().contains("其他情况")){
                            if("其他情况".equals(s)){
                                cb.setButtonDrawable(R.drawable.checkbox_selector);
                                cb.setChecked(true);
                            }
                        }

                        return cb;
                    }
                });
                break;
        }
    }
}
