/*
 * Static helpers that build alarm payload parcels and notification builders; the builder helper
 * first makes sure its channel exists on Android 8.0 and later.
 */
package analytics2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.cough.parcel.StringPairParcel;
import app.cough.parcel.TypedLongParcel;
import app.notification.NotificationChannelInfo;

import notifications.NotificationBuilder;

/**
 * Builds the bedtime (4352) and wake-up (4353) alarm data, and notification builders on a channel
 * that is created when missing.
 */
public final class ReminderFactory {
    public static StringPairParcel namedReminderAt(final String title, final String body, final long triggerAtMillis) {
        // Type 4352 is fixed here; the title and body are carried along with the trigger time.
        return new StringPairParcel(4352, triggerAtMillis, title, body);
    }

    public static TypedLongParcel reminderAt(final long triggerAtMillis) {
        return new TypedLongParcel(triggerAtMillis);
    }

    public static NotificationBuilder notificationBuilder(final Context context, final NotificationManager manager, final NotificationChannelInfo channel) {
        // Channels exist only from API 26; an existing channel is left as it is, so later calls do
        // not recreate it or change its name or importance.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channel.channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channel.channelId, context.getString(channel.nameResId), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationBuilder(context, channel.channelId);
    }
}
