package app.rating

import app.account.RateUsDataLoadCoroutine
import app.account.UserSoundRepository
import app.result.ResourceSuccess
import app.user.UserRepository
import java.util.concurrent.TimeUnit
import model.RateUsStatus

/**
 * The rate-the-app dialog is due while the user has not rated the app, has been asked fewer than
 * MAX_ATTEMPTS times, and was last asked at least RETRY_DAYS ago (rate_us_data in the user
 * document).
 */
class ShouldShowRateUsDialogUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Boolean {
        val repository = userRepository.userRemoteDataSource as UserSoundRepository
        val user = RateUsDataLoadCoroutine(repository)()
        if (user !is ResourceSuccess) return false
        val data = user.data.rateUsData ?: return true
        if (data.status == RateUsStatus.ACCEPTED || data.attempt >= MAX_ATTEMPTS) return false
        return System.currentTimeMillis() - data.shownTimestamp >= TimeUnit.DAYS.toMillis(RETRY_DAYS)
    }

    companion object {
        const val MAX_ATTEMPTS = 3
        const val RETRY_DAYS = 7L
    }
}
