/*
 * Each test starts the tracking service in @Before and waits for RecordingState. It then sends
 * commands through the same ServiceController, or sticky battery broadcasts, and polls the shared
 * recordingStateFlow until the expected state appears. startId counts the commands, and JUnit's
 * fresh instance for each test restarts it at 1.
 */
package com.dradavia.util.service.cough

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.recording.ErrorState
import app.recording.NoPauseType
import app.recording.PauseActionLambda
import app.recording.PauseOneHourType
import app.recording.PausedState
import app.recording.RecordingController
import app.recording.RecordingState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord

/**
 * J13 pause from the notification action and resume when it ends, J14 mute and resume, J16 low
 * battery pause with its warning notification, on the running service.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingControlsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<CoughTrackingService>
    /**
     * Each startCommand gets the next id, so the service sees distinct starts: 1 for tracking,
     * then 2, 3, and so on.
     */
    private var startId = 1

    @Before
    fun startTracking() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(LiveMicrophone())
        // A fresh process: no state left by the service of an earlier test.
        CoughTrackingService.recordingStateFlow.value = null
        RecordingController(app).startRecording()
        service = Robolectric.buildService(CoughTrackingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, startId++)
        idle { state() is RecordingState }
        assertTrue(state() is RecordingState)
    }

    @After
    fun tearDown() {
        // Destroys the service each test, before the audio source is cleared.
        service.destroy()
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun notificationPauseActionPausesForAnHourThenResumes() {
        val intent = Intent(app, CoughTrackingService::class.java)
        // invoke puts the one-hour pause request into the intent, which is then delivered as a
        // start command.
        PauseActionLambda.SET_PAUSE_1_H_ACTION.invoke(intent)
        command(intent) { state() is PausedState }
        assertTrue((state() as PausedState).pauseType is PauseOneHourType)

        // Moves the looper clock 61 minutes ahead, one past the hour, so the delayed resume is
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        idle { state() is RecordingState }
        assertTrue("${state()}", state() is RecordingState)
    }

    @Test
    fun muteMarksTheErrorStateAndStartResumes() {
        command(Intent(app, CoughTrackingService::class.java).putExtra("EXTRA_COMMAND", "EXTRA_MUTE_RECORDING")) { state() is ErrorState }
        assertTrue("${state()}", state() is ErrorState)
        command(Intent(app, CoughTrackingService::class.java).putExtra("EXTRA_COMMAND", "EXTRA_START_RECORDING")) { state() is RecordingState }
        assertTrue(state() is RecordingState)
    }

    @Test
    fun lowBatteryPausesAndWarnsUntilCharging() {
        // Level 4 of scale 100 is 4 % with plugged 0 meaning on battery. Sticky, so a receiver
        // registered later still gets it.
        app.sendStickyBroadcast(battery(level = 4, plugged = 0))
        idle { state() is PausedState }
        // The battery pause carries NoPauseType, unlike the timed pause's PauseOneHourType.
        assertTrue((state() as PausedState).pauseType is NoPauseType)
        val warning = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { it.channelId == "com.example.law_battery_warning" }
        // The warning's content intent carries the extra under a key equal to its value.
        assertEquals("battery_warning_request", shadowOf(warning.contentIntent).savedIntent.getStringExtra("battery_warning_request"))

        // The level stays at 4 and only plugged changes to 1, so recording resumes because of
        // charging, not because of the level.
        app.sendStickyBroadcast(battery(level = 4, plugged = 1))
        idle { state() is RecordingState }
        assertTrue("${state()}", state() is RecordingState)
    }

    private fun battery(level: Int, plugged: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra("level", level).putExtra("scale", 100).putExtra("plugged", plugged)

    private fun command(intent: Intent, until: () -> Boolean) {
        service.withIntent(intent).startCommand(0, startId++)
        idle(until)
    }

    /** Runs the main looper until the state is reached (detection starts off the main thread), 10 s at most. */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!until() && System.currentTimeMillis() < end)
    }

    private fun state() = CoughTrackingService.recordingStateFlow.value?.state
}
