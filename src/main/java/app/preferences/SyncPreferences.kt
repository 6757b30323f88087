/*
 * Keeps the app's settings in one SharedPreferences store and exposes it under several interfaces,
 * each read going straight to the store with its own default and each write going through
 * putBoolean. The store is opened once per instance, and preferencesFlow lets collectors react to
 * any key changing.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import storage.AppPreferences

/** The app's settings in its default shared preferences. */
class SyncPreferences(context: Context) : AppPreferences, sleeptime.Config, sleeptime.RetryPolicy, sleeptime.SleepTimer, sleeptime.SleepTimeSettings {

    /**
     * Opened once from "<packageName>_preferences" in private mode; sharedPreferences and
     * preferencesFlow use this same object.
     */
    override val prefs: SharedPreferences = getDefault(context)

    override val sharedPreferences: SharedPreferences
        get() = prefs

    /**
     * A cold flow: each collector gets its own listener, and the flow emits the whole store rather
     * than the changed key.
     */
    override val preferencesFlow: Flow<SharedPreferences> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { store, _ -> trySend(store) }
        // Sends the current store first, so a collector has a value even if no key ever changes.
        trySend(prefs)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // callbackFlow needs awaitClose; it suspends until the collector stops, then removes the
        // listener so the store no longer holds it.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The same flow as [preferencesFlow]. */
    val stateFlow: Flow<SharedPreferences>
        get() = preferencesFlow

    /**
     * apply() updates the in-memory store at once and writes to disk in the background, without
     * reporting failure.
     */
    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Defaults to true, so background tracking counts as on until it is set to false.
     */
    override fun isBackgroundTrackingEnabled(): Boolean = prefs.getBoolean(KEY_BACKGROUND_TRACKING, true)

    fun isBluetoothTrackingEnabled(): Boolean = prefs.getBoolean(KEY_BLUETOOTH_TRACKING, false)

    fun isBedTimeEnabled(): Boolean = prefs.getBoolean(KEY_BED_TIME, false)

    /**
     * The alarm has no key of its own; it reads the bed-time flag.
     */
    override fun isAlarmEnabled(): Boolean = isBedTimeEnabled()

    fun setExperimentalEnabled(enabled: Boolean) = putBoolean(KEY_EXPERIMENTAL, enabled)

    override fun setAlarmAndRemindersOffShown(shown: Boolean) = putBoolean(KEY_ALARM_AND_REMINDERS_OFF_SHOWN, shown)

    override fun setAlarmAndRemindersNotificationsOffShown(shown: Boolean) =
        putBoolean(KEY_ALARM_AND_REMINDERS_NOTIFICATIONS_OFF_SHOWN, shown)

    companion object {
        private const val KEY_BACKGROUND_TRACKING = "key_sp_background_tracking_enabled"
        private const val KEY_BLUETOOTH_TRACKING = "key_sp_bluetooth_tracking_enabled"
        private const val KEY_BED_TIME = "key_sp_bed_time_enabled"
        private const val KEY_EXPERIMENTAL = "key_sp_experimental_enabled"
        private const val KEY_ALARM_AND_REMINDERS_OFF_SHOWN = "key_sp_alarm_and_reminders_off_shown"
        private const val KEY_ALARM_AND_REMINDERS_NOTIFICATIONS_OFF_SHOWN = "key_sp_alarm_and_reminders_notifications_off_shown"

        /** The app's default shared preferences. */
        @JvmStatic
        fun getDefault(context: Context): SharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
