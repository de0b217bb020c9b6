/*
 * Stand-in for RongCloud's RongIM (io.rong.imkit; instant messaging is an outside service, not served by
 * Maven Central). No IM server is reached: init notes the application and logout ends the (never
 * connected) session.
 */
package io.rong.imkit;

import android.content.Context;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private Context context;
    private boolean connected;

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void logout() {
        connected = false;
    }
}
