package app.sound

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UriHandlerCoroutine(
    private val player: UpdateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No URI is produced at this point, so nothing gets published.
        val uri: Uri? = null
        if (uri != null) {
            player.eventChannel.postValue(uri)
        }
    }
}
