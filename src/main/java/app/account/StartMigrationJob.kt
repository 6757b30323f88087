/*
 * Asks userService to start migration for the current uid by sending migration_action start.
 */
package app.account

import app.error.InvalidInputException
import app.result.Resource
import app.result.ResourceSuccess

public final class StartMigrationJob(
    private val owner: UserSoundRepository,
) {
    suspend operator fun invoke(): Resource<Unit> {
        val uid = this.owner.getUserId()
        val response = this.owner.userService.migrateUser(mapOf("uid" to uid,
                "migration_action" to "start"))
        if (!response.isSuccessful) {
            // Failure is thrown, not returned as ResourceError, so callers must catch it.
            throw InvalidInputException()
        }
        return ResourceSuccess(Unit)
    }
}
