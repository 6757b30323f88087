/*
 * Registers the user name remotely through DeviceIdRegistration without checking the local name
 * first, then stores the returned String locally on success.
 */
package app.user

import app.account.DeviceIdRegistration
import app.account.UserSoundRepository
import app.data.resourceCall
import app.result.Resource
import app.result.ResourceSuccess

internal suspend fun UserRepository.saveUserRecord(userName: String): Resource<*> {
    val remote = userRemoteDataSource as UserSoundRepository
    val result = remote.resourceCall { DeviceIdRegistration(remote, userName)() }
    return if (result is ResourceSuccess<*>) {
        userLocalDataSource.setName(result.data as String)
        result
    } else {
        result
    }
}
