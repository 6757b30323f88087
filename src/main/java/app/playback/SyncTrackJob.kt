package app.playback

class SyncTrackJob(private val owner: PlaybackViewModel, private val track: PlaybackItem) {
    suspend fun run() {
        // The cast throws ClassCastException if the track is not PlaybackContent.
        val trackItem = (track as PlaybackContent).eventModel
        owner.syncTracks(listOf(trackItem.id), listOf(trackItem.file.absolutePath))
    }
}
