package app.impression

import app.account.rateUsDataWriteCoroutine
import app.repository.UserRepository
import app.result.ResourceSuccess
import app.user.ResolveLocalUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.RateUsData
import model.RateUsStatus

/**
 * Only bumps an existing rate-us record; CooldownChecker creates the first one.
 */
class ImpressionRecorder(
    private val userRepository: UserRepository
) {

    /**
     * Records a rate-us impression.
     *
     * @param accepted true stores the status as accepted, false keeps it unknown.
     */
    suspend fun recordImpression(accepted: Boolean) {
        val result = withContext(Dispatchers.IO) {
            ResolveLocalUser(userRepository, true)
        }

        if (result !is ResourceSuccess) return
        val userData = result.data
        // Users without a rate-us record are skipped, so no record is created here.
        val rateUsData = userData.rateUsData ?: return

        // The new timestamp restarts the cooldown for the next attempt. ACCEPTED stops further
        // prompts, while UNKNOWN keeps them going.
        val newData = RateUsData(
            status = if (accepted) RateUsStatus.ACCEPTED else RateUsStatus.UNKNOWN,
            attempt = rateUsData.attempt + 1,
            shownTimestamp = System.currentTimeMillis()
        )

        rateUsDataWriteCoroutine(
            rateUsData = newData,
            firestore = userRepository.userRemoteDataSource
        )
    }
}
