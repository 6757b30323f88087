package app.user

import app.account.UserSoundRepository
import app.result.Resource
import app.result.ResourceSuccess

internal suspend fun UserRepository.loadItemCount(): Resource<*> {
    // Wraps the user id directly as a success, outside any safeCall.
    return ResourceSuccess(
        (userRemoteDataSource as UserSoundRepository).userId()
    )
}
