/*
 * Collects the user sound collection and forwards each value to disenrollmentUserHandler.onChanged
 * until the flow ends.
 */
package app.account2

import app.account.UserSoundRepository
import app.account.soundsCollection
import app.flow.OperatorFlow
import app.user.UserRepository
import com.dradavia.App
import k6.j_2
import kotlinx.coroutines.flow.collect

suspend fun App.DisenrollmentUserCoroutine() {
    val handler = disenrollmentUserHandler
    val useCase = handler.userRepositoryProvider
    val soundRepository = (useCase.userRepository as UserRepository).soundRepository as UserSoundRepository
    val sounds = j_2.m { soundRepository.soundsCollection(this) }
    // Between the two OperatorFlow layers, j_2.X applies useCase.onUserChanged to the values, so
    // the handler sees its output and not the raw sounds.
    val latest = j_2.X(OperatorFlow(sounds, 6)) { useCase.onUserChanged(it) }
    OperatorFlow(latest, 8).collect {
        handler.onChanged(it)
    }

}
