/*
 * Stand-in for JPush's JPushLocalNotification (cn.jpush.android; push is an outside service): a
 * notification the app posts to itself, with JSON extras for the receiver.
 */
package cn.jpush.android.data;

public class JPushLocalNotification {
    private int builderId;
    private long notificationId;
    private String title, content, extras;
    private long broadcastTime;

    public void setBuilderId(int builderId) {
        this.builderId = builderId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    /** When to show it, in ms since the epoch (0: now; the stand-in shows every one at once). */
    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }
}
