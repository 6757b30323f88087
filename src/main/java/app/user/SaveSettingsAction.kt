/*
 * Sends the given values through SetProgressiveOnboardingTask on the user remote source and
 * returns what runTask yields.
 */
package app.user

import app.account.SetProgressiveOnboardingTask
import app.account.UserSoundRepository
import common.runTask

class SaveSettingsAction(
    private val repository: UserRepository,
    private val values: Map<String, Any?>,
) {
    suspend operator fun invoke(): Any? {
        // The cast fails unless the source is a UserSoundRepository.
        val r = repository.userRemoteDataSource as UserSoundRepository
        return r.runTask(SetProgressiveOnboardingTask(r, values, null))
    }
}
