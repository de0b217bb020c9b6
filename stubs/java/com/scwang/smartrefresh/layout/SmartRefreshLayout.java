/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which Maven Central does not serve.
 * A frame around its content: pulling down while the content is at its top starts a refresh, pulling
 * up while it is at its end starts a load-more; each stays running until finishRefresh/finishLoadmore.
 * While one runs, the content can be locked against touches (setDisableContentWhen...).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Touches reach onInterceptTouchEvent, which claims a move once pull finds the content at its
 * edge, then onTouchEvent, which on release compares the whole drag with a 48 dp trigger and
 * starts at most one of refresh and load-more; the finish methods clear its flag after their
 * delay.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadmoreListener mListener;
    private boolean mDisableWhenRefresh, mDisableWhenLoading;
    private boolean mRefreshing, mLoading;
    private final int mTouchSlop, mTrigger;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDrag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        mDisableWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        mDisableWhenLoading = disable;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
            }
        }, delayed);
    }

    @Override
    public void finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
            }
        }, delayed);
    }

    private boolean locked() {
        return (mRefreshing && mDisableWhenRefresh) || (mLoading && mDisableWhenLoading);
    }

    private boolean contentCanScroll(int direction) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(direction);
    }

    /** Which way a move of dy pulls the layout, or 0 if the content scrolls that way itself. */
    private int pull(float dy) {
        if (dy > mTouchSlop && !contentCanScroll(-1)) return 1;
        if (dy < -mTouchSlop && !contentCanScroll(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked()) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mDrag = pull(ev.getY() - mDownY);
                return mDrag != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked()) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0) mDrag = pull(ev.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                // Nothing moves while dragging and no header or footer shows, unlike
                // SmartRefreshLayout, which pulls the content along and shows its header or
                // footer.
                if (mDrag == 1 && dy >= mTrigger) startRefresh();
                if (mDrag == -1 && -dy >= mTrigger) startLoadmore();
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDrag = 0;
                return true;
        }
        return false;
    }

    private void startRefresh() {
        if (mRefreshing || mLoading || mListener == null) return;
        mRefreshing = true;
        mListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (mRefreshing || mLoading || mListener == null) return;
        mLoading = true;
        mListener.onLoadmore(this);
    }
}
