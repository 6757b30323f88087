/*
 * Sends the current user's uid, wrapped as a one-entry "uid" map, to userService.deleteUser, and
 * returns success once that call returns.
 */
package app.account

import app.result.Resource
import app.result.ResourceSuccess

class UserIdWriteCoroutine(private val repository: UserSoundRepository) {
    suspend operator fun invoke(): Resource<Unit> {
        val userUid = repository.userId()

        val bodyPayload =
            mapOf("uid" to userUid)

        repository.userService.deleteUser(bodyPayload)
        return ResourceSuccess(Unit)
    }
}
