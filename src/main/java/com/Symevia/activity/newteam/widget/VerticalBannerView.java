/*
 * A vertical ticker that cycles through a BaseBannerAdapter's items using only two row views
 * stacked in a FrameLayout. setAdapter creates both rows and fills the first; start posts the next
 * runnable, which every GAP milliseconds moves the visible row up and out while the other row,
 * filled with the following item, slides in from below. When the animation ends, the two views
 * swap roles. Detaching from the window cancels the runnable.
 */
package com.Symevia.activity.newteam.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 竖直滚动的公告栏: 每隔 GAP 毫秒, 当前一行向上移出, 下一行从下方移入, 循环显示 adapter 的各条.
 */
public class VerticalBannerView extends FrameLayout {

    private static final int GAP = 4000;
    private static final int ANIM_DURATION = 500;

    private BaseBannerAdapter adapter;
    private View firstView;
    private View secondView;
    /**
     * Index of the item in the row that is visible or about to become visible; it wraps around at
     * the item count.
     */
    private int position;
    /**
     * Stops start from posting the runnable twice; it is cleared on detach, so start works again
     * after the view is reattached.
     */
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one item nothing moves, but the runnable keeps rescheduling itself, so
            // a later adapter with more items starts scrolling without another start call.
            if (adapter.getCount() > 1) {
                scroll();
            }
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        // Drops the rows from any previous adapter before adding the two new ones.
        removeAllViews();
        position = 0;
        firstView = adapter.getView(this);
        secondView = adapter.getView(this);
        addView(firstView);
        addView(secondView);
        // The second row stays hidden under the first until a scroll fills it and shows it.
        secondView.setVisibility(INVISIBLE);
        if (adapter.getCount() > 0) {
            adapter.setItem(firstView, adapter.getItem(0));
        }
    }

    /**
     * 开始滚动; 已在滚动时不重复开始.
     */
    public void start() {
        // Does nothing before an adapter has been set.
        if (adapter == null || started) {
            return;
        }
        started = true;
        postDelayed(next, GAP);
    }

    private void scroll() {
        // For example, with 3 items position goes 0, 1, 2, 0.
        position = (position + 1) % adapter.getCount();
        adapter.setItem(secondView, adapter.getItem(position));
        secondView.setVisibility(VISIBLE);
        // Both rows travel the banner's full height: the first from 0 to -height, the second from
        // height to 0.
        int height = getHeight();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(firstView, "translationY", 0, -height),
                ObjectAnimator.ofFloat(secondView, "translationY", height, 0));
        set.setDuration(ANIM_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 移出的一行放回下方, 作为下一次移入的行
                View out = firstView;
                firstView = secondView;
                secondView = out;
                // The row can rest at 0, because the next scroll's animator sets its starting
                // offset explicitly.
                secondView.setTranslationY(0);
                secondView.setVisibility(INVISIBLE);
            }
        });
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so the view does not keep posting work after it leaves the window.
        removeCallbacks(next);
        started = false;
    }
}
