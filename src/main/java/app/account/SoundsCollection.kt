package app.account

import app.result.Resource
import app.result.ResourceSuccess
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Sends the deleted/disabled state of the signed-in user's document in user_sounds, following
 * sign-in and sign-out: each sign-in listens to the new user's document, a sign-out stops it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun UserSoundRepository.soundsCollection(producer: ProducerScope<Resource<Boolean>>) {
    val repository = this
    callbackFlow { RegisterAuthListener(repository)(this) }
        .flatMapLatest { signedIn ->
            val uid = repository.auth.currentUser?.uid
            if ((signedIn as? ResourceSuccess<Boolean>)?.data == true && uid != null) {
                callbackFlow { LoadUserDocument(repository, uid)(this) }
            } else {
                emptyFlow()
            }
        }
        .collect { producer.send(it) }
}
