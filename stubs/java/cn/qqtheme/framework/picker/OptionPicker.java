/*
 * Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework, not served by Maven Central): one
 * wheel of texts.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class OptionPicker extends SinglePicker<String> {
    private OnOptionPickListener onOptionPickListener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected void onPicked(int index, String item) {
        super.onPicked(index, item);
        if (onOptionPickListener != null) onOptionPickListener.onOptionPicked(index, item);
    }
}
