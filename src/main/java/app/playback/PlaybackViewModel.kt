package app.playback

import android.media.MediaPlayer
import app.error.NoConnectionException
import app.livedata.ObserverAwareLiveData
import app.main.MultiSourceLambda
import app.network.ConnectivityManager2
import app.network2.NetworkFailure
import app.result.Result
import app.result.ResultError
import app.result.ResultSuccess
import audio2.AudioMuteController
import androidx.lifecycle.viewModelScope
import flow.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlaybackViewModel(
    private val connectivityManager: ConnectivityManager2,
    val muteMicHandler: AudioMuteController
) : BaseViewModel(connectivityManager) {

    /**
     * Holds indices of tracks whose state changed.
     */
    val trackEvents: ObserverAwareLiveData<List<Int>> = ObserverAwareLiveData()

    @Suppress("unused")
    private val stateEvents = ObserverAwareLiveData<Any>()
    val syncResults = ObserverAwareLiveData<Result>()

    private var pendingJob: Job? = null
    private var updateJob: Job? = null

    private var currentIndex = -1
    private var playlistTracks: List<PlaybackItem>? = null

    // The media player is created on first use.
    private val playerHolder = lazy(MultiSourceLambda(this, 6))

    val queuedTracks = ArrayList<PlaybackContent>()

    val mediaPlayer: MediaPlayer
        get() = playerHolder.value as MediaPlayer

    /**
     * Reading mediaPlayer here creates the player if it was never used.
     */
    override fun releasePlayer() {
        with(mediaPlayer) {
            stop()
            reset()
            release()
        }
        queuedTracks.clear()
    }

    /**
     * This is null when there is no playlist or the index is out of range. It throws if the
     * element is not PlaybackContent.
     */
    fun getTrack(index: Int): TrackEvent? =
        playlistTracks?.getOrNull(index)?.let { (it as PlaybackContent).eventModel }

    fun setMicMuted(muted: Boolean) {
        // Cancelling the previous job means only the latest mute request takes effect.
        updateJob?.cancel()
        updateJob = Job()
        // updateJob is the parent, so the next call cancels just this launch.
        viewModelScope.launch(Dispatchers.Main + updateJob!!) {
            MicMuteJob(muted, this@PlaybackViewModel).run()
        }
    }

    /**
     * idArray and pathArray must be index-aligned. They become the DownloadRequest arrays in the
     * same order.
     */
    suspend fun syncTracks(idArray: List<Long>, pathArray: List<String>) {
        val response = connectivityManager.fetchData()
        // A NetworkFailure posts NoConnectionException instead of a request.
        if (response is NetworkFailure) {
            syncResults.value = ResultError(NoConnectionException())
            return
        }
        syncResults.value = ResultSuccess(
            DownloadRequest(idArray.toLongArray(), pathArray.toTypedArray())
        )
    }

}
