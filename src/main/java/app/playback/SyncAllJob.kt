package app.playback

class SyncAllJob(private val owner: PlaybackViewModel) {
    suspend fun run() {
        val items = owner.queuedTracks
            .map { it.eventModel.id to it.eventModel.file.absolutePath }
            .unzip()
        owner.syncTracks(items.first, items.second)
        // This is skipped if syncTracks throws. A NetworkFailure still clears the queue.
        owner.queuedTracks.clear()
    }
}
