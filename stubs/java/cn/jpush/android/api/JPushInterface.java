/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android; push is an outside service, not served by
 * Maven Central). No push server is reached, so the device never gets a registration ID (it stays "").
 * A local notification is shown at once with the device's NotificationManager and announced to the app's own
 * receivers with ACTION_NOTIFICATION_RECEIVED; tapping it sends ACTION_NOTIFICATION_OPENED. Both carry
 * the text under EXTRA_ALERT and the JSON extras under EXTRA_EXTRA.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Set;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String CHANNEL = "jpush_local";

    public static String getRegistrationID(Context context) {
        return "";
    }

    /** The alias is only for the push server, which is not reached: it is reported as set. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, (Set<String>) null);
    }

    public static void addLocalNotification(Context context, JPushLocalNotification n) {
        Context app = context.getApplicationContext();
        Intent received = pushIntent(app, ACTION_NOTIFICATION_RECEIVED, n);
        Intent opened = pushIntent(app, ACTION_NOTIFICATION_OPENED, n);
        int id = (int) n.getNotificationId();
        PendingIntent onTap = PendingIntent.getBroadcast(app, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL);
        } else {
            builder = new Notification.Builder(app);
        }
        builder.setSmallIcon(app.getApplicationInfo().icon).setContentTitle(n.getTitle()).setContentText(n.getContent())
                .setContentIntent(onTap).setAutoCancel(true);
        nm.notify(id, builder.build());
        app.sendBroadcast(received);
    }

    private static Intent pushIntent(Context app, String action, JPushLocalNotification n) {
        Intent intent = new Intent(action);
        intent.setPackage(app.getPackageName());
        intent.putExtra(EXTRA_ALERT, n.getContent());
        intent.putExtra(EXTRA_EXTRA, n.getExtras());
        return intent;
    }
}
