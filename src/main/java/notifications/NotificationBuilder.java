/*
 * Gathers a notification's parts in fields and builds it on demand. A scratch Notification holds
 * the small icon and the flag bits that setFlag sets or clears. build copies everything into a
 * NotificationCompat.Builder for the channel and then adds the collected flags to the result.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Collects a notification's title, text, icon (notification.icon), tap intent, priority and flags
 * (Notification.FLAG_*), and builds it with NotificationCompat on its channel.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Holds only the icon and flag bits that build reads; it is not the object build returns.
     */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public CharSequence title;
    public CharSequence body;
    public int priority;

    public NotificationBuilder(final Context context, final String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setTitle(final CharSequence title) {
        this.title = title;
    }

    public void setBody(final CharSequence body) {
        this.body = body;
    }

    public void setText(final CharSequence text) {
        this.body = text;
    }

    public void setPriority(final int priority) {
        this.priority = priority;
    }

    public void setFlag(final int mask, final boolean on) {
        if (on) {
            this.notification.flags |= mask;
        } else {
            // AND with the inverse mask clears only the masked bits: flags 0x12 with mask 0x02
            // turned off gives 0x10.
            this.notification.flags &= ~mask;
        }
    }

    public Notification build() {
        final Notification built = new NotificationCompat.Builder(this.context, this.channelId)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.title)
                .setContentText(this.body)
                .setContentIntent(this.contentIntent)
                .setPriority(this.priority)
                .build();
        // ORed in after build so the bits collected here join those NotificationCompat set rather
        // than replace them; a bit cleared with setFlag is therefore not removed from the built
        // flags.
        built.flags |= this.notification.flags;
        return built;
    }
}
