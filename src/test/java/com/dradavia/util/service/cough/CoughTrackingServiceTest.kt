package com.dradavia.util.service.cough

import android.Manifest
import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.recording.RecordingController
import app.recording.RecordingState
import app.recording.StoppedState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.zalreza.coughdetector.TestAudio
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * J12 through the app: turning tracking on starts the foreground service, which records the
 * microphone (Robolectric's AudioRecord source: one 5 s segment with two loud bursts), finds and
 * scores the bursts and stores them as cough events; turning it off stops the service.
 */
@RunWith(RobolectricTestRunner::class)
class CoughTrackingServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    @Test
    fun recordsDetectsStoresAndStops() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val segment = TestAudio.pcmWithBursts()
        ShadowAudioRecord.setSource(LiveMicrophone(segment))

        FirebaseAuth.getInstance().signIn("tracking-user", "Ann", "ann@example.org")
        val controller = RecordingController(app)
        controller.startRecording()
        val startIntent = shadowOf(app).nextStartedService
        assertEquals(CoughTrackingService::class.java.name, startIntent.component!!.className)
        val service = Robolectric.buildService(CoughTrackingService::class.java, startIntent).create().startCommand(0, 1)

        val coughs = waitFor {
            runBlocking { service.get().eventsRepository.getEvents(0L, Long.MAX_VALUE) }
                .filter { it.metric.toString().equals("cough", ignoreCase = true) }
                .takeIf { it.size == 2 }
        }
        assertTrue("${CoughTrackingService.recordingStateFlow.value}", CoughTrackingService.recordingStateFlow.value?.state is RecordingState)
        assertEquals("com.example.cough_tracking_service", shadowOf(service.get()).lastForegroundNotification.channelId)
        // The bursts start 1 s and 3 s into the segment.
        assertEquals(2_000L, coughs.map { it.timestamp }.sorted().let { it[1] - it[0] })

        controller.stopRecording()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        waitFor { (CoughTrackingService.recordingStateFlow.value?.state as? StoppedState)?.takeIf { shadowOf(service.get()).isStoppedBySelf } }
        // The session document was written at the start and is finished at the stop.
        val sessions = FirebaseFirestore.getInstance().collection("user_sounds").document("tracking-user").collection("sessions")
        waitFor { sessions.get().result.documents.singleOrNull()?.takeIf { it.getBoolean("is_session_finished") == true } }
    }

    private fun <T> waitFor(block: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
