package settings

import app.user.UserRepository
import storage.AppPreferences

/** Where the background-tracking setting goes: the preferences, then the user document. */
class BackgroundTrackingSettings(
    val preferencesProvider: AppPreferences,
    val trackingRepository: UserRepository,
)
