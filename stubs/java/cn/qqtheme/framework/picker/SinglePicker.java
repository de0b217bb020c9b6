/*
 * Stand-in for AndroidPicker's SinglePicker (cn.qqtheme.framework, not served by Maven Central): one
 * wheel over a list of items; 确定 reports the index and item chosen.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * The one column here is Android's own NumberPicker, read with getValue() when 确定 is pressed,
 * where AndroidPicker draws its own wheel view.
 */
public class SinglePicker<T> extends BasePicker {
    protected List<T> items;
    private int selectedIndex;
    private WheelView wheel;
    private OnItemPickListener<T> onItemPickListener;

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public SinglePicker(Activity activity, T[] items) {
        this(activity, new ArrayList<>(Arrays.asList(items)));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setSelectedItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        wheel = newWheel();
        wheel.setItems(texts, selectedIndex);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (items.isEmpty()) return;
        selectedIndex = wheel.getValue();
        onPicked(selectedIndex, items.get(selectedIndex));
    }

    protected void onPicked(int index, T item) {
        if (onItemPickListener != null) onItemPickListener.onItemPicked(index, item);
    }
}
