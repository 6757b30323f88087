package app.sound

import androidx.lifecycle.LiveDataScope
import app.result.ResourceSuccess

internal class LifecycleEventHandler(
    private val receiver: LiveDataScope<Any?>,
    private val player: UpdateViewModel,
) {
    suspend fun run() {
        val result = player.userRepository.fetchUser()
        // Failures and null data emit nothing, leaving the previous value in place.
        if (result is ResourceSuccess) {
            result.data?.let {
                receiver.emit(it)
            }
        }
    }
}
