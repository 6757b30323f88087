/*
 * Walks home through both stop dialogs against a running service. Commands are delivered by hand
 * through the ServiceController with increasing start ids: start, then mute, which gives
 * ErrorState and the muted dialog, then stop, which gives StoppedState and the stopped dialog.
 * Dialogs are found by tag in the home fragment's child fragment manager. The resume of the
 * stopped dialog is checked both in preferences and in the start intent it queues, which is then
 * fed back to the service.
 */
package com.dradavia.util.service.cough

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.ServiceMutedDialog
import app.dialogs.ServiceStoppedDialog
import app.preferences.SyncPreferences
import app.recording.ErrorState
import app.recording.RecordingController
import app.recording.RecordingState
import app.recording.StoppedState
import com.coughtracker.R
import com.dradavia.TestWorkManager
import com.dradavia.presentation.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * J14 on home: with the microphone muted, the stopped icon opens the mic-muted dialog; with the
 * service stopped, it opens the service-stopped dialog, whose resume turns bed time off, 24 h
 * tracking on and starts recording again.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceDialogsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun installWorkManager() = TestWorkManager.install()

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    @Test
    fun mutedThenStoppedServiceDialogsAndResume() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(LiveMicrophone())
        // The flow is shared across tests, so it is cleared to keep an old state from satisfying
        // idle.
        CoughTrackingService.recordingStateFlow.value = null
        RecordingController(app).startRecording()
        val service = Robolectric.buildService(CoughTrackingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        idle { state() is RecordingState }
        // Mute is delivered as an ordinary start command with its own extra; the next step waits
        // for ErrorState.
        service.withIntent(Intent(app, CoughTrackingService::class.java).putExtra("EXTRA_COMMAND", "EXTRA_MUTE_RECORDING")).startCommand(0, 2)
        idle { state() is ErrorState }

        FirebaseAuth.getInstance().signIn("dialogs-user", "Ann", "ann@example.com")
        val prefs = SyncPreferences(app).prefs
        // These keys are written before the activity is built, since setup() runs its creation
        // against them. Bed time on and experimental off are the values the resume must later
        // invert.
        prefs.edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true)
            .putBoolean("key_sp_bed_time_enabled", true).putBoolean("key_sp_experimental_enabled", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Advances the main looper's clock by 5 s so that delayed start-up work runs before home
        // is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val host = activity.supportFragmentManager.findFragmentById(R.id.fMainActivityNavHost) as NavHostFragment
        // After start-up, the primary navigation fragment is home, whose child fragment manager
        // hosts the dialogs.
        val home = host.childFragmentManager.primaryNavigationFragment!!

        home.requireView().findViewById<android.view.View>(R.id.ivHomeStoppedRecording)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val muted = shown(home, ServiceMutedDialog.TAG)
        muted.requireView().findViewById<android.view.View>(R.id.tvResumeBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Resume must dismiss the muted dialog, which leaves it no longer added.
        assertFalse(muted.isAdded)

        service.withIntent(Intent(app, CoughTrackingService::class.java).putExtra("EXTRA_COMMAND", "EXTRA_STOP_RECORDING")).startCommand(0, 3)
        idle { state() is StoppedState }
        home.requireView().findViewById<android.view.View>(R.id.ivHomeStoppedRecording)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drops every earlier start intent, so the intent read afterwards is the one sent by this
        // resume.
        shadowOf(app).clearStartedServices()
        shown(home, ServiceStoppedDialog.TAG).requireView().findViewById<android.view.View>(R.id.tvResumeBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The defaults are the opposite of the expected values, so a missing key fails too.
        assertFalse(prefs.getBoolean("key_sp_bed_time_enabled", true))
        assertTrue(prefs.getBoolean("key_sp_experimental_enabled", false))
        val start = shadowOf(app).nextStartedService
        assertEquals("EXTRA_START_RECORDING", start.getStringExtra("EXTRA_COMMAND"))
        // Robolectric does not run services from startService, so the queued intent is delivered
        // by hand.
        service.withIntent(start).startCommand(0, 4)
        idle { state() is RecordingState }
        assertTrue("${state()}", state() is RecordingState)
        service.destroy()
    }

    /**
     * Fails with the tag as message when the dialog is absent or not added; the assertion has
     * already ruled out null before the !!.
     */
    private fun shown(home: Fragment, tag: String): DialogFragment {
        val dialog = home.childFragmentManager.findFragmentByTag(tag) as DialogFragment?
        assertTrue(tag, dialog?.isAdded == true)
        return dialog!!
    }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Null until the service has published a state.
     */
    private fun state() = CoughTrackingService.recordingStateFlow.value?.state
}
