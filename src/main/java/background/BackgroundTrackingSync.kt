package background

import app.user.RefreshUserAction
import app.user.UserRepository

/** Stores background_tracking_enabled in the signed-in user's document. */
suspend fun UserRepository.setBackgroundTrackingEnabled(enabled: Boolean) = RefreshUserAction(this, enabled)()
