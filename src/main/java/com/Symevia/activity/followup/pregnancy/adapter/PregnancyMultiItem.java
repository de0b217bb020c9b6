/*
 * Holds only a row type for the pregnancy adapters, which register a layout for each of the four
 * type constants.
 */
package com.Symevia.activity.followup.pregnancy.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PregnancyMultiItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_DATE = 3;
    public static final int TYPE_AREA = 4;

    /**
     * Set once in the constructor and returned as is.
     */
    private int mItemType;

    public PregnancyMultiItem(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
