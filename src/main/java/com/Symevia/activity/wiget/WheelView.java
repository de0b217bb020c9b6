/*
 * Draws a picker by hand. onMeasure sizes it to visibleItems rows, onDraw paints the texts around
 * currentItem, and onTouchEvent turns vertical drag distance into whole-row steps that go through
 * setCurrentItem. setCurrentItem is the one place that clamps the index and notifies listeners, so
 * drags and calls from code behave alike. A row is twice the text size tall, so the text size sets
 * both the layout and how far a drag must go. Until an adapter is set, setCurrentItem does nothing
 * and nothing is drawn.
 */
package com.Symevia.activity.wiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Symevia.activity.wiget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：shows visibleItems rows of its adapter around the current item, which sits in the
 * middle between two lines; dragging up or down moves the current item one row per row height.
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 scaled pixels, so the wheel follows the user's font-size setting; itemHeight() is
        // derived from this size.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.GRAY);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // Height is itemHeight() * visibleItems, so a new count needs a new measure.
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Keeps the index inside the adapter's items; a change is told to the changing listeners.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items the call is ignored and currentItem keeps its value.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamps the index into range, e.g. with 10 items 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // Listeners hear only real changes, so dragging past either end fires no repeated events.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemHeight() {
        // At 16 sp and a scaled density of 3 the text size is 48 px, which gives 96 px rows.
        return (int) (textPaint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps to an exact or at-most height from the parent and otherwise takes the
        // height of the wanted rows.
        int height = resolveSize(itemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null) {
            return;
        }
        int h = itemHeight();
        // Top of the middle row: with a height of 480 and h of 96 this is 192, and the two lines
        // at 192 and 288 frame the current item.
        int centerTop = (getHeight() - h) / 2;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
        // With the default of 5 rows, half is 2, so rows currentItem - 2 through currentItem + 2
        // are drawn.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            CharSequence text = viewAdapter.getItemText(i);
            // The adapter returns null for indexes before 0 or past the end, so near the first and
            // last items those rows stay blank.
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == currentItem ? Color.BLACK : Color.LTGRAY);
            // Each row sits (i - currentItem) rows from the middle; because ascent is negative,
            // subtracting ascent and descent centres the glyphs vertically in the row.
            float baseline = centerTop + (i - currentItem) * h + (h - textPaint.ascent() - textPaint.descent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drags are measured from here, and this point then moves on by whole rows as
                // steps are taken.
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The cast truncates toward zero, so only full rows count: with 96 px rows, a 200
                // px drag up gives 2 steps, a 90 px drag gives none, and a drag down gives
                // negative steps toward earlier items.
                int rows = (int) ((lastY - event.getY()) / itemHeight());
                if (rows != 0) {
                    // Only the used distance comes off lastY, so the 8 px left over from a 200 px
                    // drag carries into the next move.
                    lastY -= rows * itemHeight();
                    setCurrentItem(currentItem + rows);
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what lets the later MOVE and UP events
        // arrive here.
        return true;
    }
}
