/*
 * Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework, not served by Maven Central): one
 * column of a picker, the device's own number wheel showing text values.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    /** How the lines around the selected row look; the device's wheel draws its own. */
    public static class LineConfig {
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows these values with the given one selected (clamped into range). */
    public void setItems(String[] items, int selected) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.length - 1, 0));
        setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        setValue(Math.max(0, Math.min(selected, getMaxValue())));
    }
}
