/*
 * Wraps an array for WheelView and keeps the array reference as given, so later changes to its
 * elements show on the next draw.
 */
package com.Symevia.activity.wiget.adapters;

import android.content.Context;

/**
 * 滚轮的数组适配器：the wheel shows the items' texts in array order.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null, which WheelView takes as a blank row.
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        // Items that are not text are shown through toString(); a null element throws here.
        return item instanceof CharSequence ? (CharSequence) item : item.toString();
    }
}
