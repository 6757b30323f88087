package background

import androidx.core.content.edit
import settings.BackgroundTrackingSettings

/**
 * Stores whether background tracking is enabled and passes the new value on to the
 * tracking repository.
 */
class BackgroundTrackingSetter(
    private val settings: BackgroundTrackingSettings,
    private val enabledTracking: Boolean
) {
    /**
     * The flag is written to shared preferences before the repository hears of it, so the stored
     * value is set first.
     */
    suspend operator fun invoke() = settings.preferencesProvider.sharedPreferences
        .edit {
            putBoolean(
                "key_sp_background_tracking_enabled",
                enabledTracking
            )
        }
        .let {
            settings.trackingRepository.setBackgroundTrackingEnabled(enabledTracking)
        }
}
