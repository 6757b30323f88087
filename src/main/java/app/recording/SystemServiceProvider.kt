/*
 * Supplies a system object for the service on demand, chosen by kind: 0 gives the notification
 * manager, and any other value gives a new partial wake lock.
 */
package app.recording

import android.app.NotificationManager
import android.content.Context
import com.dradavia.util.service.cough.CoughTrackingService

internal class SystemServiceProvider(
    private val service: CoughTrackingService,
    private val kind: Int
) : () -> Any {
    /**
     * Each call with a nonzero kind creates a new wake lock rather than reusing an earlier one.
     */
    override fun invoke(): Any {
        val s = service
        return when (kind) {
            0 -> s.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            else -> (s.getSystemService(Context.POWER_SERVICE) as android.os.PowerManager)
                .newWakeLock(android.os.PowerManager.PARTIAL_WAKE_LOCK, "com.coughtracker:CoughTrackingLock")
        }
    }
}
