/*
 * Runs cough tracking as a LifecycleService whose state lives in the companion's
 * recordingStateFlow, which the app reads through trackingState. onCreate injects dependencies and
 * starts collectors for silence, the Bluetooth setting, battery state and the state flow itself.
 * onStartCommand enters the foreground and maps the command to startRecordingInternal,
 * stopRecordingInternal or pauseRecordingInternal. The recording thread calls back
 * onSegmentRecorded and onRecordingFailed. Segments are scored off the main thread, and each
 * segment file is deleted in a finally block. A restart cancels a pending pause timeout held in
 * timeoutJob.
 */
package com.dradavia.util.service.cough

import analytics2.AnalyticsTracker
import analytics2.LowBattery1stNotificationSentEvent
import analytics2.RecordingResumedAfterPauseEvent
import analytics2.StartTrackingEvent
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.PowerManager
import android.text.format.DateUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.audio.SilenceHandler
import app.datasource.DataSourceHolder
import app.datasource.HeartbeatUpdateTask
import app.datasource.SessionStartTask
import app.events.EventsRepository
import app.feature.DisabledFeature
import app.feature.SensorPrivacyChecker
import app.injection.Paths
import app.monitor.BatteryMonitor
import app.monitor.BatteryState
import app.notification.BatteryWarningChannel
import app.notification.CoughTrackingServiceChannel
import app.notification.NotificationChannelInfo
import app.preferences.SyncPreferences
import app.recording.AudioRoutingCollector
import app.recording.ErrorState
import app.recording.IdleState
import app.recording.ListenerRegistry
import app.recording.NoPauseType
import app.recording.PauseActionLambda
import app.recording.PausedState
import app.recording.RecordingState
import app.recording.StoppedState
import app.recording.SystemServiceProvider
import app.recording.TimedState
import app.recording.collectWithLifecycle
import app.recording.handleStartupError
import app.recording.monitorSessionHeartbeat
import app.recording.registerSilenceObserver
import app.recording.releaseTrackingResources
import app.recording.sendHeartbeatEvents
import app.recording.startCoughDetection
import app.recording.startTrackingWithRecord
import app.recording.stopCoughDetection
import app.recording.toggleCoughDetection
import app.sample.CoughSampler
import app.sample.CoughsFetcher
import app.sample.GetCoughs
import app.sample.SampleData
import app.sound.SoundPlayer
import app.storage.FileStore
import app.user.UserRepository
import audio.AudioConfig
import audio.AudioRouteHandler
import audio.BluetoothAudioController
import audiorecord.AudioRecordThread
import audiorecord.MigrationApi
import com.coughtracker.R
import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.record.silence.SilenceManager
import core.ServiceState
import event.Aggregation
import event.Event
import event.Metric
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import pause.PauseType
import sleeptime.Preferences

/**
 * The foreground service that tracks coughs. EXTRA_COMMAND starts, stops, pauses or mutes it. While
 * recording it holds a partial wake lock, records 5 s PCM segments (AudioRecordThread), detects and
 * scores the coughs of each segment and stores them as cough events, sends a heartbeat event and
 * refreshes the session document every 3 minutes.
 */
class CoughTrackingService : LifecycleService(), MigrationApi {
    lateinit var preferences: Preferences
    lateinit var analyticsHelper: AnalyticsTracker
    lateinit var dataSourceHolder: DataSourceHolder
    lateinit var sampler: CoughSampler
    lateinit var fileStore: FileStore
    lateinit var batteryMonitor: BatteryMonitor
    lateinit var userRepository: UserRepository
    lateinit var eventsRepository: EventsRepository
    lateinit var audioConfig: AudioConfig
    lateinit var soundPlayer: SoundPlayer

    @JvmField var sessionJob: Job? = null
    @JvmField var heartbeatJob: Job? = null
    @JvmField var timeoutJob: Job? = null
    @JvmField var recordingThread: AudioRecordThread? = null
    @JvmField var recordingDeviceRouter: AudioRouteHandler? = null
    @JvmField var silenceManager: SilenceHandler? = null
    lateinit var detectCoughsUseCase: CoughsFetcher

    private val notificationManager by lazy { SystemServiceProvider(this, 0)() as NotificationManager }
    private val wakeLock by lazy { SystemServiceProvider(this, 1)() as PowerManager.WakeLock }
    private var lowBatteryWarned = false

    override fun onCreate() {
        // Injection runs before super.onCreate and before any lateinit field below is read;
        // sampler must already be set for CoughsFetcher.
        Paths.inject(this)
        super.onCreate()
        detectCoughsUseCase = CoughsFetcher(sampler)
        recordingDeviceRouter = BluetoothAudioController(this)
        // Sensor privacy checks exist only from API 31; older versions get DisabledFeature
        // instead.
        silenceManager = SilenceManager(
            this,
            if (Build.VERSION.SDK_INT >= 31) SensorPrivacyChecker(this) else DisabledFeature(),
        )
        lifecycleScope.launch { registerSilenceObserver() }
        lifecycleScope.launch { bluetoothTrackingEnabled().collect(AudioRoutingCollector(this@CoughTrackingService, 0)) }
        lifecycleScope.launch { batteryMonitor.stateFlow.collect(AudioRoutingCollector(this@CoughTrackingService, 1)) }
        lifecycleScope.launch { collectWithLifecycle(recordingStateFlow, this@CoughTrackingService, Lifecycle.State.CREATED) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A start from startForegroundService must reach the foreground at once, whatever the command.
        ensureChannel(CoughTrackingServiceChannel())
        // recordingStateFlow.value is null before the first publish, and trackingNotification then
        // builds the recording notification with pause actions.
        startForeground(NOTIFICATION_ID, trackingNotification(recordingStateFlow.value?.state))
        val command = intent?.getStringExtra("EXTRA_COMMAND")
        Log.i(TAG, "onStartCommand $command")
        // The command runs in a coroutine because the start, stop and pause paths suspend;
        // onStartCommand returns without waiting for them.
        lifecycleScope.launch {
            when (command) {
                "EXTRA_STOP_RECORDING" -> stopRecordingInternal(this@CoughTrackingService)
                "EXTRA_PAUSE_RECORDING_15_MIN" -> pauseRecordingInternal(PauseType(15 * DateUtils.MINUTE_IN_MILLIS, command), true)
                "EXTRA_PAUSE_RECORDING_1_H" -> pauseRecordingInternal(app.recording.PauseOneHourType(), true)
                "EXTRA_PAUSE_RECORDING_3_H" -> pauseRecordingInternal(app.recording.PauseThreeHourType(), true)
                "EXTRA_MUTE_RECORDING" -> releaseTrackingResources(TimedState(ErrorState.INSTANCE))
                else -> {
                    // Any unlisted command starts recording, including a null intent from a sticky
                    // restart. Leaving a pause this way also sends the resume event.
                    if (recordingStateFlow.value?.state is PausedState) {
                        AnalyticsTracker.dispatch(RecordingResumedAfterPauseEvent.INSTANCE)
                    }
                    startRecordingInternal(this@CoughTrackingService, UUID.randomUUID().toString(), System.currentTimeMillis())
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the recreated
        // service gets a null intent here, and recording starts again.
        return START_STICKY
    }

    override fun onDestroy() {
        recordingThread?.interrupt()
        // isHeld is checked because releasing a wake lock that isn't held throws.
        if (wakeLock.isHeld) wakeLock.release()
        super.onDestroy()
    }

    /** Publishes the service state. */
    fun updateState(status: TimedState) {
        recordingStateFlow.value = status
    }

    /** Shows the foreground notification for the published state. */
    fun updateServiceState(status: Any?) {
        // Anything other than a TimedState is ignored. A stopped state posts nothing, so the
        // notification that stopForeground removed is not brought back.
        val state = (status as? TimedState)?.state ?: return
        if (state is StoppedState) return
        notificationManager.notify(NOTIFICATION_ID, trackingNotification(state))
    }

    /** Pauses recording for pauseType; with resumeOnTimeout, recording restarts when the pause ends. */
    suspend fun pauseRecordingInternal(pauseType: PauseType?, resumeOnTimeout: Boolean): Any {
        val pause = PausedState(pauseType, if (pauseType == null) 3 else 1)
        releaseTrackingResources(TimedState(pause))
        if (wakeLock.isHeld) wakeLock.release()
        // The restart flag stays true while paused; only stopRecordingInternal sets it to false.
        preferencesEditor().putBoolean("sp_key_should_restart_service", true).apply()
        // Only a timed pause that was asked to resume schedules a restart; onBatteryState passes
        // false and resumes on its own when charging.
        if (resumeOnTimeout && pause.pauseType.durationMillis > 0) {
            timeoutJob = lifecycleScope.launch {
                // The pause supplies the wait; a 15-minute pause was built from 15 * 60 000 = 900
                // 000 ms.
                delay(pause.remainingMillis)
                timeoutJob = null // the restart below cancels a pending timeout, not this one
                AnalyticsTracker.dispatch(RecordingResumedAfterPauseEvent.INSTANCE)
                startRecordingInternal(this@CoughTrackingService, UUID.randomUUID().toString(), System.currentTimeMillis())
            }
        }
        return Unit
    }

    /** Called on the recording thread for every finished (or last, partial) segment. */
    fun onSegmentRecorded(thread: AudioRecordThread, startMillis: Long, file: File) {
        // Scoring runs on Dispatchers.Default, so the recording thread that calls this is not held
        // up.
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                val predictions = detectCoughsUseCase.execute(GetCoughs(SampleData(file, startMillis)))
                // Each prediction scoring at least COUGH_THRESHOLD becomes one event at its peak's
                // timestamp. Scores of 0.49, 0.5 and 0.8 store two events, including the 0.5 one.
                predictions.filter { it.predictionScore >= COUGH_THRESHOLD }.forEach { prediction ->
                    eventsRepository.syncEvents(
                        Event(prediction.peak.timestamp, null, Metric.COUGH, prediction.predictionScore, 1, null, 2 or 32)
                    )
                }
            } catch (e: Exception) {
                // A failed segment is logged and skipped; later segments are still handled.
                Log.e(TAG, "onSegmentRecorded: $e")
            } finally {
                // The file is deleted whether scoring succeeded or failed, so raw segments don't
                // build up in the raw directory.
                file.delete()
            }
        }
    }

    /** Called on the recording thread when the recorder can't start or fails. */
    fun onRecordingFailed(error: Exception) {
        // handleStartupError suspends, so it is launched on the service scope instead of running
        // on the recording thread.
        lifecycleScope.launch { handleStartupError(error) }
    }

    /** Low battery while not charging pauses recording and warns once; charging again resumes it. */
    fun onBatteryState(state: BatteryState) {
        val current = recordingStateFlow.value?.state
        if (state.isLowBatteryNotCharging) {
            // Only an active recording is paused; the warning below is still considered in any
            // state.
            if (current is RecordingState) {
                lifecycleScope.launch { pauseRecordingInternal(null, false) }
            }
            // lowBatteryWarned limits the warning to one per low-battery spell; any other battery
            // state resets it.
            if (!lowBatteryWarned) {
                lowBatteryWarned = true
                showLowBatteryWarning()
            }
        } else {
            lowBatteryWarned = false
            // Only a pause whose type is NoPauseType is resumed here; timed pauses are left to
            // their timeout.
            if (current is PausedState && current.pauseType is NoPauseType) {
                lifecycleScope.launch {
                    startRecordingInternal(this@CoughTrackingService, UUID.randomUUID().toString(), System.currentTimeMillis())
                }
            }
        }
    }

    suspend fun prepareSession(sessionId: String, startTimestamp: Long) {
        SessionStartTask(dataSourceHolder, sessionId, startTimestamp).invoke(lifecycleScope)
    }

    suspend fun refreshSession(sessionId: String, shouldEndSession: Boolean) {
        HeartbeatUpdateTask(dataSourceHolder, sessionId, System.currentTimeMillis(), shouldEndSession).invoke(lifecycleScope)
    }

    suspend fun stopAfterStartupError() {
        updateState(TimedState(ErrorState.INSTANCE))
        stopRecordingInternal(this)
    }

    fun releaseRecorder() {
        recordingThread = null
        if (wakeLock.isHeld) wakeLock.release()
    }

    /**
     * preferences must be a SyncPreferences, or the cast throws ClassCastException.
     */
    private fun preferencesEditor(): SharedPreferences.Editor = (preferences as SyncPreferences).prefs.edit()

    /** The Bluetooth tracking setting, now and on each change. */
    private fun bluetoothTrackingEnabled() = callbackFlow<Boolean> {
        val prefs = (preferences as SyncPreferences).prefs
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, key ->
            if (key == KEY_BLUETOOTH) trySend(p.getBoolean(KEY_BLUETOOTH, false))
        }
        // The current value is sent before registering, so a collector gets the setting at once
        // and then each change; distinctUntilChanged drops repeats.
        trySend(prefs.getBoolean(KEY_BLUETOOTH, false))
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the flow open until collection is cancelled, then unregisters the
        // listener.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    private fun ensureChannel(channel: NotificationChannelInfo) {
        // Channels exist only from API 26. An existing channel is left as it is, so its settings
        // are not changed here.
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(channel.channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channel.channelId, getString(channel.nameResId), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    private fun activityIntent(extra: String?): PendingIntent {
        val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (extra != null) intent.putExtra(extra, extra)
        // The request code is the extra's hash, 0 for null. The tracking and battery-warning
        // intents therefore get separate PendingIntents instead of FLAG_UPDATE_CURRENT overwriting
        // one with the other.
        return PendingIntent.getActivity(this, extra.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun trackingNotification(state: ServiceState?): Notification {
        val builder = NotificationCompat.Builder(this, CoughTrackingServiceChannel().channelId)
            .setSmallIcon(R.drawable.ic_notification_tracking)
            .setContentTitle(getString(R.string.notification_tracking_title))
            .setContentIntent(activityIntent(null))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        // A null state, before anything is published, falls to the last branch and looks like a
        // running recording.
        when (state) {
            is PausedState -> builder.setContentText(
                if (state.pauseType.durationMillis > 0) {
                    // A timed pause shows the time of day it ends; an untimed one shows the plain
                    // paused text.
                    getString(R.string.notification_tracking_paused_until, DateUtils.formatDateTime(this, state.endTimestamp, DateUtils.FORMAT_SHOW_TIME))
                } else {
                    getString(R.string.notification_tracking_paused)
                }
            )
            is ErrorState -> builder.setContentText(getString(R.string.notification_tracking_muted))
            else -> {
                builder.setContentText(getString(R.string.notification_tracking_text))
                pauseAction(builder, PauseActionLambda.SET_PAUSE_15_MIN_ACTION, R.string.notification_pause_15_min, 1)
                pauseAction(builder, PauseActionLambda.SET_PAUSE_1_H_ACTION, R.string.notification_pause_1_h, 2)
                pauseAction(builder, PauseActionLambda.SET_PAUSE_3_H_ACTION, R.string.notification_pause_3_h, 3)
            }
        }
        return builder.build()
    }

    private fun pauseAction(builder: NotificationCompat.Builder, action: PauseActionLambda, title: Int, requestCode: Int) {
        val intent = Intent(this, CoughTrackingService::class.java)
        action.invoke(intent)
        // Request codes 1 to 3 keep the three pause PendingIntents apart even when their intents
        // differ only in extras.
        val pending = PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        builder.addAction(0, getString(title), pending)
    }

    private fun showLowBatteryWarning() {
        val channel = BatteryWarningChannel()
        ensureChannel(channel)
        val notification = NotificationCompat.Builder(this, channel.channelId)
            .setSmallIcon(R.drawable.ic_notification_tracking)
            .setContentTitle(getString(R.string.notification_low_battery_title))
            .setContentText(getString(R.string.notification_low_battery_text))
            .setContentIntent(activityIntent("battery_warning_request"))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(LOW_BATTERY_NOTIFICATION_ID, notification)
        // The analytics event goes out with each warning, which onBatteryState limits to one per
        // low-battery spell.
        AnalyticsTracker.dispatch(LowBattery1stNotificationSentEvent.INSTANCE)
    }

    companion object {
        @JvmField
        val TAG: String = CoughTrackingService::class.java.simpleName

        /** The published state; null until the service first publishes one. */
        @JvmField
        val recordingStateFlow = MutableStateFlow<TimedState?>(null)

        /**
         * asLiveData collects the state flow only while the LiveData has active observers.
         */
        @JvmField
        val trackingState: LiveData<TimedState?> = recordingStateFlow.asLiveData()

        @JvmField
        val serviceScopeLazy: Lazy<ListenerRegistry> = lazy { ListenerRegistry() }

        private const val NOTIFICATION_ID = 1
        private const val LOW_BATTERY_NOTIFICATION_ID = 2
        private const val KEY_BLUETOOTH = "key_sp_bluetooth_tracking_enabled"

        /** A peak scoring at least this is stored as a cough. */
        private const val COUGH_THRESHOLD = 0.5f

        /**
         * Starts (or restarts) recording: foreground with the wake lock, the recording thread,
         * detection, the session document and the heartbeats.
         */
        @JvmStatic
        suspend fun startRecordingInternal(service: CoughTrackingService?, sessionId: String?, startTime: Long): Any {
            service ?: return Unit
            val id = sessionId ?: UUID.randomUUID().toString()
            // A recording that is already running, with a live thread, is not restarted, so a
            // repeated start command keeps the current session.
            if (recordingStateFlow.value?.state is RecordingState && service.recordingThread?.isAlive == true) {
                return Unit
            }
            // A pending pause timeout is cancelled so it can't start a second recording later; any
            // old thread is interrupted before a new one is made.
            service.timeoutJob?.cancel()
            service.recordingThread?.interrupt()
            // The lock is taken without a timeout; pause, releaseRecorder and onDestroy release
            // it.
            if (!service.wakeLock.isHeld) service.wakeLock.acquire()
            // The notification is built for the new RecordingState, so it carries the pause
            // actions.
            app.recording.ServiceCompatHelper.startForegroundService(service, service.trackingNotification(RecordingState(id)))
            service.preferencesEditor().putBoolean("sp_key_should_restart_service", true).apply()
            try {
                service.startCoughDetection()
            } catch (e: Exception) {
                // A failed detection start goes to the error handler before any thread or job is
                // created.
                service.handleStartupError(e)
                return Unit
            }
            val thread = AudioRecordThread(service.fileStore.getRawDirectory(), service.audioConfig.params, service)
            service.recordingThread = thread
            // The published state carries startTime, the same start sent to the session monitor
            // below.
            service.startTrackingWithRecord(TimedState(startTime, RecordingState(id)))
            thread.start()
            AnalyticsTracker.dispatch(StartTrackingEvent.INSTANCE)
            // Both jobs run on the service's lifecycle scope, so they are cancelled when the
            // service is destroyed.
            service.sessionJob = service.lifecycleScope.launch { monitorSessionHeartbeat(service, id, startTime) }
            service.heartbeatJob = service.lifecycleScope.launch { sendHeartbeatEvents(service) }.also {
                it.invokeOnCompletion { th -> PauseActionLambda.LOG_EVENTS_HEARTBEAT_COMPLETION.onHeartbeatCompletion(th) }
            }
            return Unit
        }

        /** Stops recording, ends the session and stops the service. */
        @JvmStatic
        suspend fun stopRecordingInternal(service: CoughTrackingService): Any {
            // Clearing the restart flag first marks this as a stop; a pause leaves the flag true.
            service.preferencesEditor().putBoolean("sp_key_should_restart_service", false).apply()
            service.releaseTrackingResources(TimedState(StoppedState.INSTANCE))
            service.toggleCoughDetection()
            // STOP_FOREGROUND_REMOVE also removes the tracking notification.
            service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE)
            service.stopCoughDetection()
            return Unit
        }
    }
}
