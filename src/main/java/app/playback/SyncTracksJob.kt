/*
 * Syncs only the given items that are PlaybackContent and skips the rest; with none, syncTracks
 * still runs with empty lists.
 */
package app.playback

class SyncTracksJob(private val files: List<Any>, private val owner: PlaybackViewModel) {
    suspend fun run() {
        val items = files
            .filterIsInstance<PlaybackContent>()
            .map { it.eventModel.id to it.eventModel.file.absolutePath }
            .unzip()
        owner.syncTracks(items.first, items.second)
    }
}
