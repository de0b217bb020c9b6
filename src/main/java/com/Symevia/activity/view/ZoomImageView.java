/*
 * Adds only a Context constructor to PhotoView, so it is built in code rather than inflated from
 * layout XML.
 */
package com.Symevia.activity.view;

import android.content.Context;

import uk.co.senab.photoview.PhotoView;

/**
 * 可双指缩放的图片控件;缩放由 PhotoView 完成
 */
public class ZoomImageView extends PhotoView {

    public ZoomImageView(Context context) {
        super(context);
    }
}
