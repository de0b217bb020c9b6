/*
 * A PhotoView subclass that adds nothing of its own; it offers PhotoView's pinch zoom and drag
 * under this class name.
 */
package com.Symevia.activity.polites.android;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * 可用手势缩放、拖动的图片(放大查看证明图片);缩放与拖动由 PhotoView 完成
 */
public class GestureImageView extends PhotoView {

	public GestureImageView(Context context) {
		super(context);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
