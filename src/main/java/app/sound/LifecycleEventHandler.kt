/*
 * LiveData builder body that looks up the current user through Helpers.safeCall and emits that
 * user only on a ResourceSuccess with non-null data.
 */
package app.sound

import account.getCurrentUser
import androidx.lifecycle.LiveDataScope
import app.result.ResourceSuccess
import kotlin.coroutines.Continuation
import n6.Helpers

internal class LifecycleEventHandler(
    private val player: UpdateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(receiver: LiveDataScope<Any?>) {
        val result = Helpers.safeCall(this) { getCurrentUser(player.userRepository) }
        // Any other result emits nothing, so the LiveData keeps its previous value.
        if (result is ResourceSuccess<*>) {
            result.data?.let {
                receiver.emit(it)
            }
        }
    }
}
