/*
 * An abstract pull-to-refresh container: a vertical LinearLayout holding a header indicator, the
 * list a subclass creates, and a footer, with negative padding keeping both indicators out of
 * view. A pull is detected in onInterceptTouchEvent or onTouchEvent; the container's own scrollY
 * then follows the finger, showing the header when negative and the footer when positive.
 * Releasing past the indicator height starts a refresh and calls the listener, and the owner must
 * call onRefreshComplete to scroll back. No new pull starts while a refresh is in progress.
 */
package com.Symevia.activity.pull;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.Symevia.activity.R;

/**
 * 下拉刷新 / 上拉加载更多的列表外壳: 头部, 列表, 底部竖排, 头部和底部藏在可见区之外.
 * 列表在顶端时下拉露出头部, 拉够头部高度松开即刷新, 回调 onPullDownToRefresh;
 * Mode.BOTH 时列表在底端上拉同样回调 onPullUpToRefresh. 数据到后调用 onRefreshComplete 收起.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {

    public enum Mode {
        /** 只能下拉刷新 */
        PULL_FROM_START,
        /** 下拉刷新, 上拉加载更多 */
        BOTH
    }

    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Finger travel is halved, e.g. a 300-pixel drag scrolls 150 pixels.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    /**
     * Height of each indicator, and also the distance a pull must reach for release to trigger a
     * refresh.
     */
    private final int loadingSize;
    /**
     * The platform's minimum movement before a move counts as a drag.
     */
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    /**
     * Y of the last ACTION_DOWN; both the drag check and the scroll offset are measured from this
     * point.
     */
    private float initialY;
    private boolean beingDragged;
    /**
     * Direction of the current or most recent drag; startRefreshing reads it after the finger
     * lifts.
     */
    private boolean pullingDown;
    /**
     * True from a triggered refresh until onRefreshComplete; it blocks new drags and the claiming
     * of touch downs.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingSize = getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_header_height);
        header = new LoadingLayout(context, true);
        footer = new LoadingLayout(context, false);
        // Called from this constructor, so a subclass override runs before the subclass's own
        // fields are initialized.
        refreshableView = createRefreshableView(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        // Height 0 with weight 1 gives the list all the space the indicators leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        // 头部和底部各在可见区之外, 拉动(滚动本控件)才露出
        setPadding(0, -loadingSize, 0, -loadingSize);
    }

    protected abstract T createRefreshableView(Context context);

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    /**
     * 刷新 / 加载结束: 头部和底部收回, 恢复提示文字.
     */
    public void onRefreshComplete() {
        // Resets both indicators, so the call does not need to know which direction finished.
        refreshing = false;
        header.reset();
        footer.reset();
        // Scrolls back to 0, which hides both indicators behind the padding again.
        scrollSmoothlyTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture restarts from its down point, without a drag.
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once startDragIfReady flags a drag, returning true takes the rest of the gesture
                // away from the list.
                startDragIfReady(event);
                break;
            default:
                // UP, CANCEL and any other action end interception.
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 列表没有接住按下(如列表为空)时由这里接住, 以便后面的拉动
                initialY = event.getY();
                // Claims the down only when no refresh is running, so the later moves reach this
                // method.
                return !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfReady(event);
                }
                if (beingDragged) {
                    // Positive when the finger moves up; e.g. moving from y 100 to 340 gives
                    // (100-340)/2 = -120, a downward pull that shows the header.
                    int scroll = Math.round((initialY - event.getY()) / FRICTION);
                    // Clamped to the drag's direction and to twice the indicator height; e.g. with
                    // loadingSize 100 a downward pull stays between -200 and 0.
                    scroll = pullingDown ? Math.max(Math.min(scroll, 0), -2 * loadingSize)
                            : Math.min(Math.max(scroll, 0), 2 * loadingSize);
                    scrollTo(0, scroll);
                    (pullingDown ? header : footer).pulled(Math.abs(scroll) >= loadingSize);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Released at least one indicator height out, the same threshold the release
                    // label signals.
                    if (Math.abs(getScrollY()) >= loadingSize) {
                        startRefreshing();
                    } else {
                        // A short pull springs back without refreshing.
                        scrollSmoothlyTo(0);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDragIfReady(MotionEvent event) {
        // No drag can start while a refresh is showing.
        if (refreshing) {
            return;
        }
        float dy = event.getY() - initialY;
        // Downward movement past the slop counts only at the top of the list; upward movement
        // counts only in Mode.BOTH and at the bottom.
        if (dy > touchSlop && isReadyForPullStart()) {
            beingDragged = true;
            pullingDown = true;
        } else if (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
            beingDragged = true;
            pullingDown = false;
        }
    }

    private void startRefreshing() {
        refreshing = true;
        (pullingDown ? header : footer).refreshing();
        // Holds the scroll at exactly one indicator height, so the full indicator stays visible
        // while the listener loads.
        scrollSmoothlyTo(pullingDown ? -loadingSize : loadingSize);
        // The listener's owner must later call onRefreshComplete, because refreshing blocks
        // further pulls until then.
        if (onRefreshListener != null) {
            if (pullingDown) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void scrollSmoothlyTo(int y) {
        // Animates the scrollY property through setScrollY over 200 ms from the current position.
        ObjectAnimator.ofInt(this, "scrollY", getScrollY(), y).setDuration(200).start();
    }

    /** 列表为空或第一项完整露出 */
    private boolean isReadyForPullStart() {
        // An empty list counts as being at both ends, so it can be pulled either way.
        if (refreshableView.getCount() == 0) {
            return true;
        }
        View first = refreshableView.getChildAt(0);
        // The first item must be at position 0 and its top must not sit above the list's top
        // padding, meaning it is not even partly scrolled out.
        return refreshableView.getFirstVisiblePosition() == 0
                && (first == null || first.getTop() >= refreshableView.getPaddingTop());
    }

    /** 列表为空或最后一项完整露出 */
    private boolean isReadyForPullEnd() {
        if (refreshableView.getCount() == 0) {
            return true;
        }
        // getChildAt indexes only the visible children, so this is the last visible item.
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        // The last item must be visible, and its bottom must not go past the list's bottom
        // padding.
        return refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
                && (last == null || last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
    }
}
