/*
 * Holds one follow-up answer row: a type code that FollowUpFinishAdapter uses to pick the row's
 * layout and parsing, and the raw content string it shows.
 */
package com.Symevia.activity.followup.followup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FollowUpFinishMultiItem implements MultiItemEntity{

    /**
     * These codes are registered in the adapter constructor, and each selects one branch of its
     * convert.
     */
    public static final int TYPE_DATE = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_MULTIPLE = 4;
    public static final int TYPE_TWO_EDT = 5;

    private int mItemType;
    /**
     * Raw answer text, either a date or comma-separated options with optional trailing free text.
     */
    private String mContent;

    public FollowUpFinishMultiItem(int itemType, String content) {
        mItemType = itemType;
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

}
