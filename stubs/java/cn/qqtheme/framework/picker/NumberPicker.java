/*
 * Stand-in for AndroidPicker's NumberPicker (cn.qqtheme.framework, not served by Maven Central): one
 * wheel of whole numbers.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;

public class NumberPicker extends SinglePicker<Number> {
    public NumberPicker(Activity activity) {
        super(activity, new ArrayList<Number>());
    }

    /** The numbers from start to end, both included. */
    public void setRange(int start, int end) {
        items.clear();
        for (int i = start; i <= end; i++) items.add(i);
    }
}
