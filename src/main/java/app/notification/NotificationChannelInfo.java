/*
 * Base that holds a notification channel's id and the string resource id of its name; each
 * subclass fixes both.
 */
package app.notification;

public abstract class NotificationChannelInfo {
    public final String channelId;
    public final int nameResId;

    public NotificationChannelInfo(String channelId, int nameResId) {
        this.channelId = channelId;
        this.nameResId = nameResId;
    }
}
