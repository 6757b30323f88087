/*
 * Runs StartMigrationJob on the remote source, cast to UserSoundRepository, wrapped by
 * Paths.safeCall.
 */
package app.user

import app.account.StartMigrationJob
import app.account.UserSoundRepository
import n6.Helpers as Paths

internal suspend fun UserRepository.resetUserState() =
    (userRemoteDataSource as UserSoundRepository).let {
        Paths.safeCall(
            it
        ) { StartMigrationJob(it)() }
    }
