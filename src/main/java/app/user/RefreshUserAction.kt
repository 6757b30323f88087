/*
 * Runs SetBackgroundTrackingTask, with the force flag, on the user remote source.
 */
package app.user

import app.account.SetBackgroundTrackingTask
import app.account.UserSoundRepository
import common.runTask

class RefreshUserAction(
    private val repository: UserRepository,
    private val force: Boolean,
) {
    suspend operator fun invoke(): Any? {
        // Throws ClassCastException if the remote source is any other implementation.
        val r = repository.userRemoteDataSource as UserSoundRepository
        return r.runTask(SetBackgroundTrackingTask(r, null, force))
    }
}
