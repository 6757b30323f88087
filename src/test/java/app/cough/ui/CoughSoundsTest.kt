/*
 * Opens the home screen's cough sounds tab through the app, fills its list with hand-made clips,
 * and clicks the play, download and selection controls. One test follows a clip from play to end
 * and checks that the microphone is muted only meanwhile. Others check that downloading ends up as
 * DownloadCoughWorker work or as a published DownloadRequest listing the expected files. The last
 * checks that downloading while offline queues nothing and shows a toast. Tests whose downloads
 * should go through first call online().
 */
package app.cough.ui

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.coughtracker.R
import com.dradavia.TestWorkManager
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * J22 and J23 through the app: the home screen's cough sounds tab plays a cough with the
 * microphone muted meanwhile, and hands downloads to DownloadCoughWorker.
 */
@RunWith(RobolectricTestRunner::class)
class CoughSoundsTest {
    @Before
    fun installWorkManager() = TestWorkManager.install()

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun playingACoughMutesTheMicrophoneUntilItEnds() {
        val fragment = openCoughSounds()
        val cough = clip("cough1.wav", System.currentTimeMillis() - 60_000L)
        // Registering the clip's path with ShadowMediaPlayer as 1000 ms long lets the shadow
        // player prepare it and complete it after one second of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cough.file.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        val list = fragment.show(cough)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Position 1 is the first clip, because show() puts a header row at position 0.
        list.layoutManager!!.findViewByPosition(1)!!.findViewById<View>(R.id.btnItemCoughPlaybackPlayPause)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(audio.isMicrophoneMute)
        assertTrue(fragment.panelViewModel.mediaPlayer.isPlaying)
        assertTrue(cough.isPlaying)
        // Two seconds of looper time outlast the one-second clip, so completion has fired and the
        // microphone must be unmuted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(cough.isPlaying)
        assertFalse(audio.isMicrophoneMute)
    }

    @Test
    fun downloadAllHandsEveryCoughToTheDownloadWorker() {
        online()
        val fragment = openCoughSounds()
        val first = clip("cough1.wav", 1_700_000_000_000L)
        val second = clip("cough2.wav", 1_700_000_060_000L)
        fragment.show(first, second)

        fragment.requireView().findViewById<View>(R.id.tvDownloadAllCoughsBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val work = { WorkManager.getInstance(app).getWorkInfosByTag("DownloadCoughWorker").get() }
        // waitFor runs the main looper for up to ten seconds until exactly one entry with the
        // worker tag has finished. singleOrNull gives null while there are none or several, so
        // waiting continues in those cases.
        waitFor { work().singleOrNull()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, work().single().state)
        assertTrue(fragment.panelViewModel.queuedTracks.isEmpty())
    }

    @Test
    fun oneCoughIsDownloadedFromItsRow() {
        online()
        val fragment = openCoughSounds()
        val cough = clip("cough1.wav", 1_700_000_000_000L)
        val list = fragment.show(cough)
        var request: app.playback.DownloadRequest? = null
        // The observer keeps the last published result, cast to a DownloadRequest. A result of any
        // other kind would throw inside the observer.
        fragment.panelViewModel.syncResults.observeForever { request = (it as app.result.ResultSuccess).data as app.playback.DownloadRequest }

        list.layoutManager!!.findViewByPosition(1)!!.findViewById<View>(R.id.ivDownloadBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertArrayEquals(arrayOf(cough.file.absolutePath), request!!.fileArray)
        // Paths and timestamps are compared as parallel arrays with one entry per clip.
        assertArrayEquals(longArrayOf(cough.timestamp), request!!.timestampArray)
    }

    @Test
    fun onlyTheSelectedCoughsAreDownloaded() {
        online()
        val fragment = openCoughSounds()
        val first = clip("cough1.wav", 1_700_000_000_000L)
        val second = clip("cough2.wav", 1_700_000_060_000L)
        val list = fragment.show(first, second)
        var request: app.playback.DownloadRequest? = null
        fragment.panelViewModel.syncResults.observeForever { request = (it as app.result.ResultSuccess).data as app.playback.DownloadRequest }

        fragment.requireView().findViewById<View>(R.id.tvSelectCoughsBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Entering select mode changes the rows, so the list is laid out again before position 2,
        // the second clip after the header, is looked up.
        list.layout(0, 0, 1080, 1920)
        list.layoutManager!!.findViewByPosition(2)!!.findViewById<View>(R.id.cbCoughSelected)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().findViewById<View>(R.id.tvDownloadSelectedBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the second clip was ticked, so the request must list its path alone.
        assertArrayEquals(arrayOf(second.file.absolutePath), request!!.fileArray)
    }

    @Test
    fun offlineDownloadShowsAnErrorAndQueuesNothing() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null capabilities make the active network look unconnected before the fragment opens.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, null)
        val fragment = openCoughSounds()
        fragment.show(clip("cough1.wav", 1_700_000_000_000L))

        fragment.requireView().findViewById<View>(R.id.tvDownloadAllCoughsBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("DownloadCoughWorker").get().isEmpty())
        // Only the presence of a toast is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    private fun online() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow network counts as online only with both Wi-Fi transport and internet
        // capability set.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}
