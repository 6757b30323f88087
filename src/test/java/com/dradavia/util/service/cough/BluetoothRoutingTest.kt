/*
 * Starts the tracking service with Bluetooth tracking enabled and a LiveMicrophone source. A
 * Bluetooth SCO input device is then added to and removed from the shadow AudioManager, and idle
 * polls until isBluetoothScoOn follows each change. The state flow is shared through the service's
 * companion, so it is cleared before this run.
 */
package com.dradavia.util.service.cough

import android.Manifest
import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioPort
import android.os.Looper
import app.preferences.SyncPreferences
import app.recording.RecordingController
import app.recording.RecordingState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.util.ReflectionHelpers

/** J15 on the running service: with Bluetooth tracking on, a headset microphone that arrives takes the recording (SCO on) and leaving gives it back. */
@RunWith(RobolectricTestRunner::class)
class BluetoothRoutingTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    @Test
    fun headsetMicrophoneIsRoutedWhileRecording() {
        SyncPreferences(app).prefs.edit().putBoolean("key_sp_bluetooth_tracking_enabled", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(LiveMicrophone())
        // recordingStateFlow outlives a single test, so a state left by another run must not
        // satisfy the wait below.
        CoughTrackingService.recordingStateFlow.value = null
        // startRecording only queues a start intent; building the service with that intent is what
        // runs it under Robolectric.
        RecordingController(app).startRecording()
        val service = Robolectric.buildService(CoughTrackingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The device must arrive while recording is already under way, so the test waits for
        // RecordingState first.
        idle { CoughTrackingService.recordingStateFlow.value?.state is RecordingState }

        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()
        // The builder gives a device of no role and no formats; a headset microphone is a source, and
        // a real port has its (here empty) lists of formats.
        val port = ReflectionHelpers.getField<Any>(headset, "mPort")
        ReflectionHelpers.setField(port, "mRole", AudioPort.ROLE_SOURCE)
        for (list in listOf("mSamplingRates", "mChannelMasks", "mChannelIndexMasks", "mFormats")) ReflectionHelpers.setField(port, list, IntArray(0))
        // The true argument notifies registered audio device callbacks, which is how the running
        // service learns of the headset.
        shadowOf(audio).addInputDevice(headset, true)
        idle { audio.isBluetoothScoOn }
        // idle gives up silently after 10 s, so this assertion is what fails if SCO never turned
        // on.
        assertTrue(audio.isBluetoothScoOn)

        shadowOf(audio).removeInputDevice(headset, true)
        idle { !audio.isBluetoothScoOn }
        assertFalse(audio.isBluetoothScoOn)
        service.destroy()
    }

    /**
     * do-while runs the looper at least once; the 10 ms sleeps let background threads progress
     * between passes.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!until() && System.currentTimeMillis() < end)
    }
}
