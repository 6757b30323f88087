/*
 * Runs one of three jobs on a background or UI thread, chosen by kind, with target and flag read
 * differently per job. Kind 0 reads a stored installation entry under two locks, registers it or
 * refreshes its auth token, and writes the result back under the same locks. It then tells FID
 * listeners about a changed FID and either delivers the result or hands an error to the state
 * listeners. Kind 1 only forwards to refresh. Any other kind handles an activity start: it may
 * begin a recording session, syncs the user id and opt-out flag with shared preferences, pings a
 * WebView bridge and, in hybrid mode, tracks the current screen.
 */
package app.cache

import android.app.Activity
import android.text.TextUtils
import android.webkit.WebView
import fa.BridgeTask
import app.tasks.Modules
import k6.Diagnostics
import n6.Helpers
import app.media.ErrorReport
import app.media.PendingSettings
import app.media.PreferenceStore
import app.media.ServiceContainer
import app.media.TrackingDefaults
import app.media.UxLog
import uk.ContextProvider
import app.data.ProcessLock
import xc.RegistrationStatus
import java.io.IOException

/**
 * target must be a FidRegistrar for kinds 0 and 1 and an Activity or null otherwise; flag is the
 * force-refresh switch for kind 0, the refresh argument for kind 1, and forces recording for other
 * kinds.
 */
class SessionStartTask(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int
) : Runnable {

    // kind 0: registration or token refresh, kind 1: refresh request, otherwise: activity start handling
    override fun run() {
        when (kind) {
            0 -> {
                val registrar = target as FidRegistrar
                val forceRefresh = flag
                // The read holds both the in-process FidRegistrar.LOCK monitor and a cross-process
                // ProcessLock, and the finally releases the process lock even if readEntry throws;
                // acquire can yield null, so release is a safe call.
                val entry = synchronized(FidRegistrar.LOCK) {
                    val app = registrar.app
                    app.ensureNotDeleted()
                    val lock = ProcessLock.acquire(app.applicationContext)
                    try {
                        registrar.persistence.readEntry()
                    } finally {
                        lock?.release()
                    }
                }
                // The block yields the exception to report; every success path leaves run()
                // through a non-local return, so state listeners are reached only on failure.
                val error: Exception = run {
                    val updated = try {
                        // Entries in REGISTER_ERROR or UNREGISTERED are registered from scratch;
                        // any other status only gets an auth token fetch, and only when forced or
                        // when the checker says a refresh is due.
                        if (entry.status != RegistrationStatus.REGISTER_ERROR && entry.status != RegistrationStatus.UNREGISTERED) {
                            if (!forceRefresh && !registrar.tokenChecker.shouldRefresh(entry)) {
                                // Returning here leaves run() without writing anything or calling
                                // any listener.
                                return
                            }
                            registrar.fetchAuthToken(entry)
                        } else {
                            registrar.registerWithServer(entry)
                        }
                    } catch (e: InstallationsException) {
                        return@run e
                    }
                    // The same pair of locks as the read guards the write, and the updated entry
                    // is stored even when its status is turned into an error below.
                    synchronized(FidRegistrar.LOCK) {
                        val app = registrar.app
                        app.ensureNotDeleted()
                        val lock = ProcessLock.acquire(app.applicationContext)
                        try {
                            registrar.persistence.writeEntry(updated)
                        } finally {
                            lock?.release()
                        }
                    }
                    synchronized(registrar) {
                        // Listeners hear only about a real change of FID; TextUtils.equals treats
                        // two nulls as equal.
                        if (registrar.fidListeners.size != 0 && !TextUtils.equals(entry.fid, updated.fid)) {
                            val iterator = registrar.fidListeners.iterator()
                            while (iterator.hasNext()) {
                                // Each registered FID listener hears the new FID.
                                iterator.next().onFidChanged(updated.fid)
                            }
                        }
                    }
                    if (updated.status == RegistrationStatus.REGISTERED) {
                        val fid = updated.fid
                        synchronized(registrar) {
                            registrar.cachedFid = fid
                        }
                    }
                    // REGISTER_ERROR and NOT_GENERATED/ATTEMPT_MIGRATION become errors for the
                    // state listeners; every other status is delivered as a result and run()
                    // returns.
                    when (updated.status) {
                        RegistrationStatus.REGISTER_ERROR -> InstallationsException()
                        RegistrationStatus.NOT_GENERATED, RegistrationStatus.ATTEMPT_MIGRATION -> IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.")
                        else -> {
                            registrar.deliverResult(updated)
                            return
                        }
                    }
                }
                // A listener that returns true from onException is removed through the iterator,
                // so removing it during the loop does not break iteration.
                synchronized(registrar.listenerLock) {
                    val iterator = registrar.stateListeners.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().onException(error)) {
                            iterator.remove()
                        }
                    }
                }
            }
            1 -> {
                val fidRegistrar = target as FidRegistrar
                fidRegistrar.refresh(flag)
            }
            else -> {
                // A null Activity skips all start handling.
                if ((target as Activity?) != null) {
                    // The shared ServiceContainer is created on first use and reused afterwards.
                    if (ServiceContainer.instance == null) {
                        ServiceContainer.instance = ServiceContainer(Modules.core(), Modules.settings())
                    }
                    val serviceContainer = ServiceContainer.instance!!
                    val controller = serviceContainer.launchController()
                    val state = controller.state
                    // Stage 3 is what the catch below sets after a failed start, and it blocks
                    // every later start attempt.
                    val notStopped = state.stage != 3
                    val configHolder = controller.configHolder
                    val recordStatus = configHolder.current().multiSessionRecordStatus
                    // The status is captured before it is switched from 2 to 3, so this call still
                    // treats 2 as recording; a later call reads 3 and records only if flag is
                    // true.
                    if (recordStatus == 2) {
                        configHolder.current().multiSessionRecordStatus = 3
                    }
                    val application = controller.application
                    // A start is tried only while none has succeeded, none has failed and
                    // multi-session has not been disabled.
                    if (!state.started && notStopped && !state.multiSessionDisabled) {
                        val shouldRecord = recordStatus == 1 || recordStatus == 2 || flag
                        try {
                            controller.prepare()
                            val preferences = application?.getSharedPreferences("UXCamPreferences", 0)
                            val optedOut = preferences != null && preferences.getBoolean("opt_out", false)
                            if (optedOut) {
                                UxLog.tag("UXCam 3.6.13[580]")
                            }
                            // Stage 1 blocks beginSession even though prepare has already run.
                            val notInitial = state.stage != 1
                            if (!optedOut && !Diagnostics.hybridMode && notInitial && shouldRecord) {
                                controller.beginSession(application)
                                state.started = true
                                controller.startTimer(configHolder.current().timerSettings)
                            } else if (!shouldRecord) {
                                state.multiSessionDisabled = true
                                if (!Diagnostics.hybridMode) {
                                    UxLog.logger.info("UXCam 3.6.13[580] : Multi Session status FALSE")
                                }
                            }
                        } catch (e: Exception) {
                            state.stage = 3
                            e.printStackTrace()
                        }
                    }

                    val identity = state.identity
                    // An in-memory user id is saved to preferences; otherwise it is restored from
                    // them, giving an empty string when there is no application and null when
                    // nothing was stored.
                    val userId = identity.userId as String?
                    if (userId != null) {
                        PreferenceStore(application).putString("user_id", userId)
                    } else {
                        val preferences = application?.getSharedPreferences("UXCamPreferences", 0)
                        identity.userId = if (preferences == null) "" else preferences.getString("user_id", null)
                        state.identity = identity
                    }

                    val optOutRequest = PendingSettings.optOutRequest
                    // A pending request of 0 stores false and 1 stores true, then resets to -1 so
                    // it is applied once; any other value leaves the stored flag alone.
                    if (optOutRequest == 0) {
                        PreferenceStore(application).putBoolean("opt_out", false)
                        PendingSettings.optOutRequest = -1
                    } else if (optOutRequest == 1) {
                        PreferenceStore(application).putBoolean("opt_out", true)
                        PendingSettings.optOutRequest = -1
                    }

                    try {
                        val bridge = Modules.core().webViewBridge
                        val webViewRef = bridge.webViewRef
                        // The bridge task is posted to the WebView only while the weak reference
                        // still holds one; a failure here is sent as an error report, not
                        // rethrown.
                        if (webViewRef != null && webViewRef.get() != null) {
                            (bridge.webViewRef!!.get() as WebView).post(BridgeTask(bridge, 21))
                        }
                    } catch (e: Exception) {
                        val report = ErrorReport(5)
                        report.setMethod("UXCamActivityData::onStartTask()")
                        report.put("reason", e.message)
                        report.send(2)
                    }

                    // Screen tracking runs here only in hybrid mode with the helper flag and the
                    // config setting on; a current context that is not an Activity makes the cast
                    // throw, and the catch absorbs it.
                    if (Helpers.screenTrackingEnabled && Diagnostics.hybridMode) {
                        try {
                            if (configHolder.current().screenTracking) {
                                if (ServiceContainer.instance == null) {
                                    ServiceContainer.instance = ServiceContainer(Modules.core(), Modules.settings())
                                }
                                val tracker = ServiceContainer.instance!!.screenTracker()
                                val context = ContextProvider.applicationContext()
                                val screenName = (ContextProvider.currentContext() as Activity).javaClass.simpleName
                                tracker.trackScreen(
                                    context,
                                    screenName,
                                    false,
                                    ContextProvider.currentContext() as Activity,
                                    TrackingDefaults.options
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
