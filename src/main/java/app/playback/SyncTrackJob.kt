/*
 * Syncs a single playlist row by its event id and file path; the row must be a PlaybackContent, or
 * the cast throws ClassCastException.
 */
package app.playback

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SyncTrackJob(
    private val owner: PlaybackViewModel,
    private val track: PlaybackItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val trackItem = (track as PlaybackContent).eventModel
        owner.syncTracks(listOf(trackItem.id), listOf(trackItem.file.absolutePath))
    }
}
