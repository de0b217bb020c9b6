/*
 * List view that forwards every touch event to the swipeable row last pressed, and can collapse a
 * row by its on-screen child index.
 */
package com.Symevia.activity.NewMessage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.Symevia.activity.entity.News;

public class ListViewCompat extends ListView {
	public static int pos_ly;
	private static final String TAG = "ListViewCompat";
	/**
	 * Row that receives forwarded touches; set on each press that lands on a row, and kept when a
	 * press lands outside every row.
	 */
	private SlideView mFocusedItemView;

	public ListViewCompat(Context context) {
		super(context);
	}

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) event.getX();
			int y = (int) event.getY();
			int postion = pointToPosition(x, y);
			Log.e(TAG, "postion="+postion);
			if (postion != INVALID_POSITION) {
				// Each adapter item must be a News whose slideView was set by the adapter's
				// getView, or this cast fails.
				News data = (News) getItemAtPosition(postion);
				mFocusedItemView =data.slideView;
				Log.e(TAG, "FocusedItemView="+mFocusedItemView);
			}
		}
		if (mFocusedItemView != null) {
			mFocusedItemView.onRequireTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}
	/**
	 * 收缩下拉item
	 * 
	 * @param pos_ly
	 *            当前下拉item的位置
	 */
	public void shrinkListItem(int pos_ly) {

		// getChildAt counts visible children, so pos_ly is an on-screen index, not an adapter
		// position.
		View item = getChildAt(pos_ly);
		this.pos_ly =pos_ly;
		if (item != null) {
			try {
				((SlideView) item).shrink();
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}

	}
}
