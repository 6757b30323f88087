package app.impression

import app.account.rateUsDataWriteCoroutine
import app.repository.UserRepository
import app.result.ResourceSuccess
import app.user.ResolveLocalUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.RateUsData
import model.RateUsStatus

class CooldownChecker(
    private val userRepository: UserRepository
) {

    /**
     * Checks if enough time has passed since the last impression attempt.
     * Returns true if the status is still unknown and the interval for the current attempt has elapsed.
     */
    suspend fun isCooldownElapsed(): Boolean {
        val result = withContext(Dispatchers.IO) {
            ResolveLocalUser(userRepository, false)
        }

        // If the user cannot be resolved, this reports not elapsed.
        if (result !is ResourceSuccess) return false
        val rateUsData = result.data.rateUsData

        // First call stores attempt 1 stamped now and returns false, so the first prompt waits for
        // attempt 1's interval.
        if (rateUsData == null) {
            // First time users
            rateUsDataWriteCoroutine(
                rateUsData = RateUsData(
                    status = RateUsStatus.UNKNOWN,
                    attempt = 1,
                    shownTimestamp = System.currentTimeMillis()
                ),
                firestore = userRepository.userRemoteDataSource
            )
            return false
        }

        // Only UNKNOWN can prompt again; ACCEPTED never does.
        if (rateUsData.status != RateUsStatus.UNKNOWN) return false

        // An attempt without an INTERVALS entry ends prompting.
        val cooldownMs = ReminderIntervals.INTERVALS[rateUsData.attempt] ?: return false
        val elapsed = System.currentTimeMillis() - rateUsData.shownTimestamp
        // Strictly greater: an interval of 1000 ms with exactly 1000 ms elapsed returns false.
        return elapsed > cooldownMs
    }
}
