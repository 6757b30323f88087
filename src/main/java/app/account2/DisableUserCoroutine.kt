/*
 * Collects the user sound collection, built by j_2.m and passed through two OperatorFlow layers,
 * and forwards each value to disableUserHandler.onChanged.
 */
package app.account2

import app.account.UserSoundRepository
import app.account.soundsCollection
import app.flow.OperatorFlow
import app.user.UserRepository
import com.dradavia.App
import k6.j_2
import kotlinx.coroutines.flow.collect

suspend fun App.DisableUserCoroutine() {
    val handler = disableUserHandler
    val useCase = handler.userRepositoryHolder
    // Both casts throw ClassCastException if the repositories have other runtime types.
    val soundRepository = (useCase.userRepository as UserRepository).soundRepository as UserSoundRepository
    val sounds = j_2.m { soundRepository.soundsCollection(this) }
    OperatorFlow(OperatorFlow(sounds, 6), 7).collect {
        handler.onChanged(it)
    }
}
