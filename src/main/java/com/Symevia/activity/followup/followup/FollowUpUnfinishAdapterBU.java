/*
 * Backs a RecyclerView of multi-type follow-up rows: a date row shows a title and the item's text,
 * and every other type shows a title above a TagFlowLayout of checkbox tags. A row's adapter
 * position is the key for everything. It indexes the title array, it picks the option array from
 * select_items, and it is the key under which that row's chosen tag indexes are stored. Each bind
 * in convert builds a new tag adapter and then restores the stored selection, so choices survive
 * when a row is recycled and bound again. NORMAL and OTHER rows share singleMap, while MULTIPLE
 * rows use multipleMap.
 */
package com.Symevia.activity.followup.followup;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FollowUpUnfinishAdapterBU extends BaseMultiItemQuickAdapter<FollowUpFinishMultiItem, BaseViewHolder> {
    /**
     * Option-array resource for each adapter position: entry i supplies the tags of row i. Slot 0
     * holds 0 rather than a resource, so the row at position 0 must be a type that never looks up
     * options, such as the date row. There are 18 entries, so any option-bearing row must sit at a
     * position from 1 to 17.
     */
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
            R.array.dialog_follow_item_16_1,
            R.array.dialog_follow_item_17,
    };
    /**
     * Row titles indexed by adapter position, read once in the constructor. The list must not have
     * more rows than this array has entries.
     */
    private String[] mStringArray;

    /**
     * Chosen tag indexes of MULTIPLE rows, keyed by adapter position and written on every tag
     * click. A position with no entry yet means nothing has been chosen.
     */
    private Map<Integer, Set<Integer>> multipleMap;
    /**
     * Chosen tag indexes of NORMAL and OTHER rows, keyed by adapter position. The two types can
     * share one map because no two rows share a position.
     */
    private Map<Integer, Set<Integer>> singleMap;
    private Map<Integer, Integer> map;

    /**
     * Each item type is tied to its own row layout here. The title array and the three maps are
     * set up once, so selections live as long as this adapter does.
     */
    public FollowUpUnfinishAdapterBU(List<FollowUpFinishMultiItem> data) {
        super(data);
        addItemType(FollowUpFinishMultiItem.TYPE_DATE, R.layout.item_type_date);
        addItemType(FollowUpFinishMultiItem.TYPE_NORMAL, R.layout.item_type_normal);
        addItemType(FollowUpFinishMultiItem.TYPE_OTHER, R.layout.item_type_other);
        addItemType(FollowUpFinishMultiItem.TYPE_MULTIPLE, R.layout.item_type_multiple);
        mStringArray = MyApplication.getAppResources().getStringArray(R.array.order_follow_up_name);
        map = new HashMap<>();
        multipleMap = new HashMap<>();
        singleMap = new HashMap<>();
    }

    /**
     * Runs on every bind of a row, so all per-row state is rebuilt here from the maps rather than
     * kept in the views. The click listeners look up helper.getAdapterPosition() when the click
     * happens, not when the row is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, FollowUpFinishMultiItem item) {
        switch (item.getItemType()) {
            case FollowUpFinishMultiItem.TYPE_DATE:
                // A date row takes its title from the position-indexed array and shows the item's
                // own content as the date text.
                helper.setText(R.id.title_tv, mStringArray[helper.getAdapterPosition()])
                        .setText(R.id.date_tv, item.getContent());
                break;
            case FollowUpFinishMultiItem.TYPE_NORMAL:
                // The position chooses the option resource, e.g. the row at position 3 gets the
                // tags of dialog_follow_item_3.
                String[] stringArray2 = MyApplication.getAppResources().getStringArray(select_items[helper.getAdapterPosition()]);
                helper.setText(R.id.title_tv, mStringArray[helper.getAdapterPosition()]);
                final TagFlowLayout normal_fl = ((TagFlowLayout) helper.getView(R.id.normal_fl));
                final List<String> mVals2 = Arrays.asList(stringArray2);
                normal_fl.setAdapter(new TagAdapter<String>(mVals2) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is a CheckBox inflated without attaching it to the parent,
                        // since the flow layout adds the returned view itself.
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext)
                                .inflate(R.layout.item_cb_layout, normal_fl, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                // Must come after setAdapter, because getAdapter() now returns the new adapter,
                // and that adapter starts with nothing selected until the stored set is applied.
                normal_fl.getAdapter().setSelectedList(singleMap.get(helper.getAdapterPosition()));
                normal_fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Stores the whole current selection, not just the clicked tag, so the map
                        // always holds the row's full choice set.
                        singleMap.put(helper.getAdapterPosition(), normal_fl.getSelectedList());
                        return true;
                    }
                });
                break;
            case FollowUpFinishMultiItem.TYPE_OTHER:
                // Same flow as the NORMAL case, bound into the other_fl view of the OTHER layout.
                String[] stringArray3 = MyApplication.getAppResources().getStringArray(select_items[helper.getAdapterPosition()]);
                helper.setText(R.id.title_tv, mStringArray[helper.getAdapterPosition()]);
                final TagFlowLayout other_fl = ((TagFlowLayout) helper.getView(R.id.other_fl));
                final List<String> mVals3 = Arrays.asList(stringArray3);
                other_fl.setAdapter(new TagAdapter<String>(mVals3) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext)
                                .inflate(R.layout.item_cb_layout, other_fl, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                // Restores from singleMap, the map the NORMAL rows also use.
                other_fl.getAdapter().setSelectedList(singleMap.get(helper.getAdapterPosition()));
                other_fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        singleMap.put(helper.getAdapterPosition(), other_fl.getSelectedList());
                        return true;
                    }
                });
                break;
            case FollowUpFinishMultiItem.TYPE_MULTIPLE:
                // Same setup as the NORMAL case, but the selection is kept in multipleMap.
                String[] stringArray4 = MyApplication.getAppResources().getStringArray(select_items[helper.getAdapterPosition()]);
                helper.setText(R.id.title_tv, mStringArray[helper.getAdapterPosition()]);
                final TagFlowLayout muliple_fl = ((TagFlowLayout) helper.getView(R.id.multiple_fl));
                final List<String> mVals = Arrays.asList(stringArray4);
                muliple_fl.setAdapter(new TagAdapter<String>(mVals) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext)
                                .inflate(R.layout.item_cb_layout, muliple_fl, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                muliple_fl.getAdapter().setSelectedList(multipleMap.get(helper.getAdapterPosition()));
                muliple_fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Logs each chosen index on every click before the set is stored.
                        for (Integer integer : muliple_fl.getSelectedList()) {
                            Log.d(TAG, "onTagClick: " + integer);
                        }
                        multipleMap.put(helper.getAdapterPosition(), muliple_fl.getSelectedList());
                        return true;
                    }
                });
                muliple_fl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {

                    }
                });
                break;
        }
    }
}
