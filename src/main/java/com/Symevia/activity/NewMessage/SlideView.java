/*
 * A list row that drags its content left to reveal the holder view, driven only through
 * onRequireTouchEvent, which the row's owner must call with each MotionEvent. A down stops any
 * running animation and reports status 1. Moves drag the content between 0 and the holder's width
 * unless they are mostly vertical. An up snaps the row open or closed through the Scroller, which
 * computeScroll advances frame by frame; the static move flag is shared by every row and reset on
 * each down.
 */
package com.Symevia.activity.NewMessage;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.Symevia.activity.R;

/**
 * 可侧滑的消息行：左滑露出删除按钮（R.id.holder），ListViewCompat 把触摸交给按下的那一行
 */
public class SlideView extends LinearLayout {

	/** 本次手势是否横向滑动过，滑动过则 NewsMessage 不响应点击 */
	public static boolean move = false;

	private LinearLayout mViewContent;
	private View mHolder;
	private Scroller mScroller;
	private OnSlideListener mOnSlideListener;
	/**
	 * Position of the previous event, saved after every action, so each ACTION_MOVE works on the
	 * step since the last event rather than since the down.
	 */
	private int mLastX = 0;
	private int mLastY = 0;
	/**
	 * X at ACTION_DOWN; the total drift from it, compared with mTouchSlop, is what sets move.
	 */
	private int mDownX = 0;
	private int mTouchSlop;

	public interface OnSlideListener {
		// status: 0 收起，1 开始滑动，2 展开
		void onSlide(View view, int status);
	}

	public SlideView(Context context) {
		super(context);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setOrientation(LinearLayout.HORIZONTAL);
		View.inflate(context, R.layout.slide_view_merge, this);
		mViewContent = (LinearLayout) findViewById(R.id.view_content);
		mHolder = findViewById(R.id.holder);
	}

	public void setContentView(View view) {
		mViewContent.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		mOnSlideListener = onSlideListener;
	}

	// 收起
	public void shrink() {
		if (getScrollX() != 0) {
			smoothScrollTo(0);
		}
	}

	public void onRequireTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int holderWidth = mHolder.getWidth();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			move = false;
			mDownX = x;
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			if (mOnSlideListener != null) {
				mOnSlideListener.onSlide(this, 1);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = x - mLastX;
			int deltaY = y - mLastY;
			// 竖向为主的移动留给列表滚动
			if (Math.abs(deltaX) < Math.abs(deltaY) * 2) {
				break;
			}
			if (Math.abs(x - mDownX) > mTouchSlop) {
				move = true;
			}
			// Scroll X grows as the content moves left, so a leftward finger (negative deltaX)
			// opens the row; e.g. holder 150, scrollX 100, deltaX -80 gives 180, clamped to 150.
			int newScrollX = Math.max(0, Math.min(holderWidth, getScrollX() - deltaX));
			scrollTo(newScrollX, 0);
			break;
		case MotionEvent.ACTION_UP:
			// 滑过一半即展开，否则收起
			int target = getScrollX() > holderWidth / 2 ? holderWidth : 0;
			smoothScrollTo(target);
			if (mOnSlideListener != null) {
				mOnSlideListener.onSlide(this, target == 0 ? 0 : 2);
			}
			break;
		}
		mLastX = x;
		mLastY = y;
	}

	private void smoothScrollTo(int destX) {
		int scrollX = getScrollX();
		// Duration is three milliseconds per pixel left to travel, e.g. 150 px takes 450 ms;
		// startScroll only records the motion, and invalidate starts the draws in which
		// computeScroll applies it.
		mScroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.abs(destX - scrollX) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}
}
