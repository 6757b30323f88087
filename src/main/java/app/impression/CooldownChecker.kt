package app.impression

import app.account.RateUsDataWriteCoroutine
import app.account.UserSoundRepository
import app.user.UserRepository
import app.result.ResourceSuccess
import app.user.resolveLocalUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.RateUsData
import model.RateUsStatus
import model.UserDTO

class CooldownChecker(
    private val userRepository: UserRepository
) {

    /**
     * Checks if enough time has passed since the last impression attempt.
     * Returns true if the status is still unknown and the interval for the current attempt has elapsed.
     */
    suspend fun isCooldownElapsed(): Boolean {
        val result = withContext(Dispatchers.IO) {
            userRepository.resolveLocalUser(this, false)
        }

        // If the user cannot be resolved, this reports not elapsed.
        if (result !is ResourceSuccess) return false
        val rateUsData = (result.data as UserDTO).rateUsData

        // First call stores attempt 1 stamped now and returns false, so the first prompt waits for
        // attempt 1's interval.
        if (rateUsData == null) {
            // First time users
            RateUsDataWriteCoroutine(
                RateUsData(1, RateUsStatus.UNKNOWN, System.currentTimeMillis()),
                userRepository.userRemoteDataSource as UserSoundRepository
            )()
            return false
        }

        // Only UNKNOWN can prompt again; ACCEPTED never does.
        if (rateUsData.status != RateUsStatus.UNKNOWN) return false

        // An attempt without an INTERVALS entry ends prompting.
        val cooldownMs = ReminderIntervals.INTERVALS[rateUsData.attempt] as Long? ?: return false
        val elapsed = System.currentTimeMillis() - rateUsData.shownTimestamp
        // Strictly greater: an interval of 1000 ms with exactly 1000 ms elapsed returns false.
        return elapsed > cooldownMs
    }
}
