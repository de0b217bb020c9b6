/*
 * Stand-in for AndroidPicker's ConvertUtils (cn.qqtheme.framework, not served by Maven Central).
 */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {
    /** dp to pixels on this screen, rounded. */
    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
