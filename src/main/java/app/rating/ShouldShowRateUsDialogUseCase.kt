package app.rating

import app.impression.CooldownChecker
import app.user.UserRepository

/**
 * Whether the rate-the-app dialog is due: the rule of app.impression.CooldownChecker (rate_us_data
 * in the user document: not yet rated, and the interval of the current attempt elapsed).
 */
class ShouldShowRateUsDialogUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): Boolean = CooldownChecker(userRepository).isCooldownElapsed()
}
