package utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notification.NotificationChannelInfo

/**
 * Notification helpers; kind tells which module a DI construction stands for.
 */
class NotificationUtils(val kind: Int = 0) {
    companion object {
        /**
         * A builder on the channel, which is created first where the system has channels.
         */
        @JvmStatic
        fun createBuilder(
            context: Context,
            notificationManager: NotificationManager,
            channel: NotificationChannelInfo
        ): NotificationCompat.Builder {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channel.channelId,
                        context.getString(channel.nameResId),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
            return NotificationCompat.Builder(context, channel.channelId)
        }
    }
}
