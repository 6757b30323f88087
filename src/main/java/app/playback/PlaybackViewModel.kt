/*
 * Holds the playlist rows and one lazily created MediaPlayer, and drives playback and track
 * syncing. togglePlayback stops whatever is playing, marks the chosen track, mutes the microphone
 * and launches a PlayTrackJob. Its handle is kept so that the next toggle, loadItems or
 * stopPlayback can cancel it. Row changes are signalled as single-index lists on trackEvents. Sync
 * outcomes go to syncResults: an error when disconnected, otherwise a DownloadRequest.
 */
package app.playback

import android.media.MediaPlayer
import app.error.NoConnectionException
import app.livedata.ObserverAwareLiveData
import app.main.AppMultiSourceLambda
import app.network.ConnectivityManager2
import app.network2.DisconnectedState
import app.result.Result
import app.result.ResultError
import app.result.ResultSuccess
import audio2.AudioMuteController
import androidx.lifecycle.viewModelScope
import flow.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.EventModel

class PlaybackViewModel(
    private val connectivityManager: ConnectivityManager2,
    val muteMicHandler: AudioMuteController
) : BaseViewModel(connectivityManager) {

    @JvmField
    val trackEvents: ObserverAwareLiveData<List<Int>> = ObserverAwareLiveData()

    @JvmField
    val stateEvents = ObserverAwareLiveData<Any>()
    val syncResults = ObserverAwareLiveData<Result>()

    private var pendingJob: Job? = null
    /**
     * Parent job of the latest mic-mute coroutine, replaced on each setMicMuted call so only the
     * newest request takes effect.
     */
    private var updateJob: Job? = null

    @JvmField
    var currentIndex = -1
    private var playlistTracks: List<PlaybackItem>? = null

    // The media player is created on first use.
    private val playerHolder = lazy(AppMultiSourceLambda(this, 6))

    @JvmField
    val queuedTracks = ArrayList<PlaybackContent>()

    val mediaPlayer: MediaPlayer
        get() = playerHolder.value as MediaPlayer

    override fun onCleared() {
        with(mediaPlayer) {
            stop()
            reset()
            release()
        }
        queuedTracks.clear()
    }

    fun getTrack(index: Int): EventModel? =
        playlistTracks?.getOrNull(index)?.let { (it as PlaybackContent).eventModel }

    fun setMicMuted(muted: Boolean) {
        // Cancelling the previous job drops an unmute still waiting out its half-second delay, so
        // a quick mute right after it is not overridden.
        updateJob?.cancel()
        updateJob = Job()
        viewModelScope.launch(Dispatchers.Main + updateJob!!) {
            MicMuteJob(muted, this@PlaybackViewModel).run()
        }
    }

    /**
     * The rows the list shows; track indices refer to it. A clip still playing is stopped and the
     * old rows' selection dropped.
     */
    fun loadItems(items: List<PlaybackItem>) {
        stopPlayback()
        queuedTracks.clear()
        currentIndex = -1
        playlistTracks = items
    }

    /**
     * A row's play button: the clip playing stops; another row's clip then plays, with the
     * microphone muted until it ends.
     */
    fun togglePlayback(index: Int) {
        // Read before stopPlayback clears isPlaying; it is true only when the tapped row is the
        // one playing, which turns the tap into a plain stop.
        val sameTrack = getTrack(currentIndex)?.isPlaying == true && currentIndex == index
        stopPlayback()
        if (sameTrack) {
            setMicMuted(false)
            return
        }
        val track = getTrack(index) ?: return
        currentIndex = index
        track.isPlaying = true
        track.progress = 0
        trackEvents.value = listOf(index)
        setMicMuted(true)
        pendingJob = viewModelScope.launch { PlayTrackJob(this@PlaybackViewModel, index).run(this) }
    }

    private fun stopPlayback() {
        pendingJob?.cancel()
        pendingJob = null
        // reset returns the player to its idle state so the next PlayTrackJob can set a new data
        // source.
        mediaPlayer.reset()
        getTrack(currentIndex)?.let {
            it.isPlaying = false
            trackEvents.value = listOf(currentIndex)
        }
    }

    suspend fun syncTracks(idArray: List<Long>, pathArray: List<String>) {
        val response = connectivityManager.fetchData()
        if (response is DisconnectedState) {
            syncResults.value = ResultError(NoConnectionException())
            return
        }
        syncResults.value = ResultSuccess(
            DownloadRequest(idArray.toLongArray(), pathArray.toTypedArray())
        )
    }

}
