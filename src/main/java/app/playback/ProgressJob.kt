/*
 * Advances a playing track's progress bar, using postValue because it runs on the IO dispatcher
 * inside PlayTrackJob.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ProgressJob(
    private val owner: PlaybackViewModel,
    private val index: Int
) {
    // Advances the track progress in 4% steps spread over the track duration.
    suspend fun run(job: CoroutineScope) {
        // For a 10,000 ms track, each of the 25 steps waits 400 ms, so progress reaches 100 after
        // about the full duration.
        val duration = owner.mediaPlayer.duration / 25L
        var progress = 0
        while (job.isActive && progress < 100) {
            progress += 4
            owner.getTrack(index)?.progress = progress
            owner.trackEvents.postValue(listOf(index))
            delay(duration)
        }
    }
}
