/*
 * Syncs every queued track in one request by splitting the queue into parallel id and path lists,
 * then empties the queue after syncTracks returns.
 */
package app.playback

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SyncAllJob(
    private val owner: PlaybackViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = owner.queuedTracks
            .map { it.eventModel.id to it.eventModel.file.absolutePath }
            .unzip()
        owner.syncTracks(items.first, items.second)
        owner.queuedTracks.clear()
    }
}
