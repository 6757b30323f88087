/*
 * Returns the locally stored name when reading it succeeds. Otherwise it looks the name up
 * remotely through DeviceIdLookupCoroutine and saves a successful result locally.
 */
package app.user

import app.account.DeviceIdLookupCoroutine
import app.account.UserSoundRepository
import app.data.resourceCall
import app.result.Resource
import app.result.ResourceSuccess

internal suspend fun UserRepository.loadUserWithFallback(userName: String): Resource<*> {
    val localResponse = userLocalDataSource.readName() as? ResourceSuccess<*>
    if (localResponse != null) return localResponse
    val userRemoteDataSource = userRemoteDataSource as UserSoundRepository
    val deviceIdResult =
        userRemoteDataSource.resourceCall { DeviceIdLookupCoroutine(userRemoteDataSource, userName)() }

    return if (deviceIdResult is ResourceSuccess<*>) {
        // A success whose data is not a String throws here before anything is returned.
        userLocalDataSource.setName(deviceIdResult.data as String)
        deviceIdResult
    } else {
        deviceIdResult
    }
}
