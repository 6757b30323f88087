package app.sound

import android.net.Uri

internal class UriHandlerCoroutine(private val player: UpdateViewModel) {
    suspend fun run() {
        // No URI is produced at this point, so nothing gets published.
        val uri: Uri? = null
        if (uri != null) {
            player.eventChannel.k(uri)
        }
    }
}
