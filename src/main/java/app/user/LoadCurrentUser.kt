/*
 * Loads the current user by running UserIdWriteCoroutine on the remote source inside
 * Paths.safeCall.
 */
package app.user

import app.account.UserIdWriteCoroutine
import app.account.UserSoundRepository
import n6.Helpers as Paths

internal suspend fun UserRepository.loadCurrentUser() = (userRemoteDataSource
    as UserSoundRepository).let { Paths.safeCall(it) { UserIdWriteCoroutine(it)() } }
