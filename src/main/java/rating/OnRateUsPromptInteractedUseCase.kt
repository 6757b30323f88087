package rating

import app.impression.ImpressionRecorder
import app.user.UserRepository
import storage.AppPreferences

/**
 * Records an answer to the rate-the-app dialog through app.impression.ImpressionRecorder (one
 * more attempt, ACCEPTED when the user went to rate, and the time, in rate_us_data), and marks the
 * dialog as shown.
 */
class OnRateUsPromptInteractedUseCase(
    private val userRepository: UserRepository,
    private val preferences: AppPreferences,
) {
    suspend operator fun invoke(rated: Boolean) {
        ImpressionRecorder(userRepository).recordImpression(rated)
        preferences.putBoolean("key_sp_is_rate_app_showed", true)
    }
}
