/*
 * Sends the given values as user prompts by running SetUserPromptsTask on the user remote source.
 */
package app.user

import app.account.SetUserPromptsTask
import app.account.UserSoundRepository
import common.runTask

class SaveOptionsAction(
    private val repository: UserRepository,
    private val values: Map<String, Any?>,
) {
    suspend operator fun invoke(): Any? {
        // The cast fails unless the source is a UserSoundRepository.
        val r = repository.userRemoteDataSource as UserSoundRepository
        return r.runTask(SetUserPromptsTask(r, values, null))
    }
}
