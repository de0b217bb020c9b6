/*
 * Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout, not served by Maven Central): a
 * FlowLayout filled from a TagAdapter whose tags are picked by clicking them. A click toggles the tag;
 * with a maximum of one it replaces the earlier choice, with a larger maximum a full selection takes no
 * more. Checkable tag views show their state through setChecked.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /** -1 (the default) lets every tag be selected. */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) mTagAdapter.mLayout = null;
        mTagAdapter = adapter;
        adapter.mLayout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTag(v, position);
                }
            });
            addView(tagView);
        }
        showSelection();
    }

    /** A copy: changing it does not change the selection. */
    public Set<Integer> getSelectedList() {
        return mTagAdapter == null ? new HashSet<Integer>() : new HashSet<>(mTagAdapter.mSelected);
    }

    private void clickTag(View view, int position) {
        Set<Integer> selected = mTagAdapter.mSelected;
        boolean changed = true;
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (mSelectedMax == 1) {
            selected.clear();
            selected.add(position);
        } else if (mSelectedMax > 0 && selected.size() >= mSelectedMax) {
            changed = false;
        } else {
            selected.add(position);
        }
        showSelection();
        if (changed && mOnSelectListener != null) mOnSelectListener.onSelected(getSelectedList());
        if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(view, position, this);
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean on = mTagAdapter.mSelected.contains(i);
            if (child instanceof Checkable) ((Checkable) child).setChecked(on);
            else child.setSelected(on);
        }
    }
}
