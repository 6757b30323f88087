package settings

import app.account.UserSoundRepository
import storage.AppPreferences

/** Where the background-tracking setting goes: the preferences, then the user document. */
class BackgroundTrackingSettings(
    val preferencesProvider: AppPreferences,
    val trackingRepository: UserSoundRepository,
)
