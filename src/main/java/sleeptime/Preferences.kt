package sleeptime

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow

/** The app's settings, kept in shared preferences. */
interface Preferences {
    val prefs: SharedPreferences

    /** The same store as [prefs]. */
    val sharedPreferences: SharedPreferences

    /** The store now and again after each change to it. */
    val preferencesFlow: Flow<SharedPreferences>

    fun putBoolean(key: String, value: Boolean)

    fun isBackgroundTrackingEnabled(): Boolean

    /** Whether the bedtime reminder alarm is on. */
    fun isAlarmEnabled(): Boolean

    fun setAlarmAndRemindersOffShown(shown: Boolean)

    fun setAlarmAndRemindersNotificationsOffShown(shown: Boolean)
}
