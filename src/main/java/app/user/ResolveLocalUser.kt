/*
 * Resolves the user from the local cache when the flag allows it. Otherwise it loads the user from
 * the remote source through RateUsDataLoadCoroutine under Paths.safeCall and caches a successful
 * UserDTO locally.
 */
package app.user

import app.account.RateUsDataLoadCoroutine
import app.account.UserSoundRepository
import app.result.Resource
import app.result.ResourceSuccess
import kotlinx.coroutines.CoroutineScope
import logging.DebugLog
import model.UserDTO
import n6.Helpers as Paths

internal suspend fun UserRepository.resolveLocalUser(
    coroutineScopeHolder: CoroutineScope,
    fallbackToRemote: Boolean
): Resource<*> {
    // The cached user is only consulted when the flag is set
    val localResponse =
        (if (fallbackToRemote) userLocalDataSource.readSource() else null) as? ResourceSuccess<*>
    // Logs null whenever the cache was skipped or its read did not succeed.
    DebugLog.log(coroutineScopeHolder, "getUser localUser = $localResponse")

    return if (localResponse != null) {
        localResponse
    } else {
        val remoteResponse = userRemoteDataSource as UserSoundRepository
        val userData = Paths.safeCall(remoteResponse) { RateUsDataLoadCoroutine(remoteResponse)() }
        if (userData is ResourceSuccess<*>) {
            // Only successes are cached, so an error is returned without touching local state;
            // data that is not a UserDTO throws here.
            userLocalDataSource.setSource(userData.data as UserDTO)
        }
        userData
    }
}
