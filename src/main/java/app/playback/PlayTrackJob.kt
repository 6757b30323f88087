/*
 * Plays one playlist track on the view model's shared MediaPlayer. It sets the data source,
 * suspends until the player is prepared, starts playback, then runs ProgressJob on the IO
 * dispatcher. Cancellation in either phase clears the track's playing flag. On normal completion
 * and on cancellation, the index is then published to trackEvents so observers redraw that row.
 */
package app.playback

import helpers.logDebugFor as logDebug
import app.ui.support.MediaPreparedListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class PlayTrackJob(private val owner: PlaybackViewModel, private val index: Int) {
    suspend fun run(job: CoroutineScope) {
        try {
            val prepared = prepare()
            if (prepared) {
                try {
                    owner.mediaPlayer.start()
                    withContext(Dispatchers.IO) {
                        ProgressJob(owner, index).run(this)
                    }
                } catch (e: CancellationException) {
                    cancelPlayback(job)
                }
            }
        } catch (e: CancellationException) {
            cancelPlayback(job)
        }
        owner.trackEvents.value = listOf(index)
    }

    // Suspends until the player reports that the data source is prepared.
    private suspend fun prepare(): Boolean {
        // Returns false without touching the player when the index is out of range or the track
        // has no file, so run skips playback.
        val track = owner.getTrack(index) ?: return false
        val file = track.file ?: return false
        val mediaPlayer = owner.mediaPlayer
        mediaPlayer.setDataSource(file.absolutePath)
        suspendCoroutine<Unit> {
            mediaPlayer.setOnPreparedListener(MediaPreparedListener(mediaPlayer, it))
            mediaPlayer.prepareAsync()
        }
        return true
    }

    private fun cancelPlayback(job: CoroutineScope) {
        logDebug(job, "Playback Canceled : $index")
        owner.getTrack(index)?.isPlaying = false
    }
}
