package account

import app.account.RateUsDataLoadCoroutine
import app.account.UserSoundRepository
import app.result.Resource
import app.user.UserRepository
import model.UserDTO

/** The signed-in user's document (flags, prompts, onboarding progress) read from the server. */
suspend fun getCurrentUser(repository: UserRepository): Resource<UserDTO> =
    RateUsDataLoadCoroutine(repository.userRemoteDataSource as UserSoundRepository)()
