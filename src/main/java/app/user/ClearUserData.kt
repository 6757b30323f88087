/*
 * Runs MigrationFinalizeCoroutine on the remote source, cast to UserSoundRepository, inside
 * Paths.safeCall; any other type throws ClassCastException.
 */
package app.user

import app.account.MigrationFinalizeCoroutine
import app.account.UserSoundRepository
import n6.Helpers as Paths

internal suspend fun UserRepository.clearUserData() =
    (userRemoteDataSource as UserSoundRepository).let {
        Paths.safeCall(
            it
        ) { MigrationFinalizeCoroutine(it)() }
    }
