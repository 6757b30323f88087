package app.user

import app.account.UserSoundRepository
import app.result.Resource
import app.result.ResourceSuccess

/**
 * Always returns a success, never an error, even when no user is signed in.
 */
internal suspend fun UserRepository.getLastSignInTime(): Resource<Long> {
    val userRemoteDataSource = userRemoteDataSource as UserSoundRepository
    val firebaseUser = userRemoteDataSource.auth.currentUser
    // Falls back to the current time when there is no user or no metadata
    return ResourceSuccess(firebaseUser?.metadata?.lastSignInTimestamp ?: System.currentTimeMillis())
}
