package analytics2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationChannelInfo;
import app.stats.StatisticType;

/**
 * Notification helpers: a builder on a channel that is created when missing, and the statistic
 * kind a push message names. An instance serves as the companion of a class (kind 27: the
 * silence manager, whose log tag it gives).
 */
public final class NotificationSupport {
    public final int kind;
    public final int flags;

    public NotificationSupport(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public final String getTag() {
        return "SilenceManager";
    }

    public static NotificationCompat.Builder createBuilder(Context context, NotificationManager manager, NotificationChannelInfo channel) {
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channel.channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channel.channelId, context.getString(channel.nameResId), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(context, channel.channelId);
    }

    public static StatisticType statisticTypeFor(String key) {
        return StatisticTypeParser.parse(key);
    }
}
