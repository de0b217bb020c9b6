/*
 * Stand-in for PhotoPicker's AndroidLifecycleUtils (me.iwf.photopicker, not served by Maven Central):
 * whether an activity is still alive enough to load images into.
 */
package me.iwf.photopicker.utils;

import android.app.Activity;

public class AndroidLifecycleUtils {
    public static boolean canLoadImage(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
