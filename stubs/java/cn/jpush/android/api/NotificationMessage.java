// Stand-in for JPush's NotificationMessage: a small replacement written from this app's callers.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** The notification's extras as JSON. */
    public String notificationExtras;
}
