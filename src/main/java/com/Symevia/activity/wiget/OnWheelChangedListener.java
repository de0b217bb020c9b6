package com.Symevia.activity.wiget;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {
    /**
     * Called after the wheel's current item changed from oldValue to newValue.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
