/*
 * Row model for the follow-up list: it only carries the view type that the multi-item adapter uses
 * to pick a layout, and it is fixed at construction.
 */
package com.Symevia.activity.followup.followup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FollowUpUnfinishMultiItem implements MultiItemEntity{
    public static final int TYPE_DATE = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_MULTIPLE = 4;
    public static final int TYPE_TWO_EDT = 5;


    private int mItemType;

    public FollowUpUnfinishMultiItem(int type) {
        this.mItemType = type;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

}
