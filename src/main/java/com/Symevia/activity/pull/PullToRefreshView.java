package com.Symevia.activity.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新/上拉加载: a vertical layout around scrolling content. Pulled down while its content is at
 * the top it calls the header listener; pulled up while the content is at the end, the footer
 * listener. Another pull counts only after the matching ...RefreshComplete().
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private boolean headerRefreshing, footerRefreshing;
	private float downY;
	private final int touchSlop;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener) {
		this.headerListener = headerListener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener footerListener) {
		this.footerListener = footerListener;
	}

	public void onHeaderRefreshComplete() {
		headerRefreshing = false;
	}

	public void onFooterRefreshComplete() {
		footerRefreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = e.getY() - downY;
			return dy > touchSlop && !canScroll(-1) || dy < -touchSlop && !canScroll(1);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			float dy = e.getY() - downY;
			if (dy > touchSlop && headerListener != null && !headerRefreshing) {
				headerRefreshing = true;
				headerListener.onHeaderRefresh(this);
			} else if (dy < -touchSlop && footerListener != null && !footerRefreshing) {
				footerRefreshing = true;
				footerListener.onFooterRefresh(this);
			}
		}
		return true;
	}

	/** Whether any child can still scroll that way (-1 up, 1 down). */
	private boolean canScroll(int direction) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.canScrollVertically(direction)) {
				return true;
			}
		}
		return false;
	}
}
