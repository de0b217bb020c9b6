/*
 * Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout, not served by Maven Central): the tags
 * of a TagFlowLayout, the view of each, and which positions are selected.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    final Set<Integer> mSelected = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        this(Arrays.asList(datas));
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) set.add(pos);
        setSelectedList(set);
    }

    /** A null set clears the selection. */
    public void setSelectedList(Set<Integer> set) {
        mSelected.clear();
        if (set != null) mSelected.addAll(set);
        if (mLayout != null) mLayout.showSelection();
    }
}
