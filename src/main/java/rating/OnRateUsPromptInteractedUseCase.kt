package rating

import app.account.RateUsDataLoadCoroutine
import app.account.RateUsDataWriteCoroutine
import app.account.UserSoundRepository
import app.result.ResourceSuccess
import app.user.UserRepository
import model.RateUsData
import model.RateUsStatus
import storage.AppPreferences

/**
 * Records an answer to the rate-the-app dialog: one more attempt, ACCEPTED when the user went to
 * rate, and the time, in the user document's rate_us_data.
 */
class OnRateUsPromptInteractedUseCase(
    private val userRepository: UserRepository,
    private val preferences: AppPreferences,
) {
    suspend operator fun invoke(rated: Boolean) {
        val repository = userRepository.userRemoteDataSource as UserSoundRepository
        val user = RateUsDataLoadCoroutine(repository)()
        val attempt = ((user as? ResourceSuccess)?.data?.rateUsData?.attempt ?: 0) + 1
        val status = if (rated) RateUsStatus.ACCEPTED else RateUsStatus.UNKNOWN
        RateUsDataWriteCoroutine(RateUsData(attempt, status, System.currentTimeMillis()), repository)()
        preferences.putBoolean("key_sp_is_rate_app_showed", true)
    }
}
