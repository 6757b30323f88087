/*
 * Records the start of a recording session for the signed-in Firebase user by merging a document
 * into user_sounds/{uid}/sessions/{sessionId}. It then adds a matching entry to the shared
 * sessions LiveData map. Device details come from the service locator and Build. SessionInfo
 * receives startTime twice, together with the sessionId and the SDK level as text. With no
 * signed-in user, the call returns before any write. If the remote write throws, the local map is
 * not touched.
 */
package app.datasource

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.logging.Logs
import app.firebase.sessions.SessionRepository as FirestoreRemoteDataSource
import app.firebase.sessions.SessionInfo
import app.services2.ServiceLocator
import je.UserSession as CoughInterval
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the start of a recording session for the signed-in user and adds it to the local session cache.
 */
class SessionStartTask(
    private val cache: DataSourceHolder,
    private val sessionId: String,
    private val startTime: Long,
) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        // The serial number is cast straight to String. A null or non-String value throws here,
        // before either try block, so this method does not log that failure.
        val serialNumber: String =
            (cache.deviceDataProvider as ServiceLocator)
                .secondService
                .value as String
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        val sessionInfo =
            SessionInfo(
                startTime,
                startTime,
                sessionId,
                "${Build.VERSION.SDK_INT}",
            )
        val remote = cache.remoteDataSource as FirestoreRemoteDataSource
        try {
            Logs.debug(remote, "logRecordingStartTime")
            // No current user, or a user without a uid, ends the call silently, with nothing
            // written remotely or locally.
            val currentUser = (remote.auth as FirebaseAuth).currentUser ?: return
            val firebaseUserId = currentUser.uid ?: return
            Logs.debug(remote, "userId = $firebaseUserId")
            // is_session_finished starts as false and latest_heartbeat_time starts from the
            // session info. HeartbeatUpdateTask later updates these same two fields. device_info
            // is stored as a nested map.
            val sessionData =
                linkedMapOf(
                    "app_version" to sessionInfo.appVersion,
                    "latest_heartbeat_time" to sessionInfo.heartBeatTime,
                    "no_hyfe_insights_sync" to true,
                    "recording_start_time" to sessionInfo.startTime,
                    "is_session_finished" to false,
                    "device_info" to
                        mapOf(
                            "device_id" to serialNumber,
                            "model" to model,
                            "vendor" to manufacturer,
                            "os_version" to sessionInfo.osVersion,
                        ),
                    "uid" to firebaseUserId,
                )

            Logs.debug(remote, "sessionData = $sessionData")
            Logs.debug(remote, "sessionInfo = $sessionInfo")

            // set with SetOptions.merge() creates the document when it is missing and otherwise
            // overwrites only these fields. A repeated start for the same sessionId therefore
            // keeps any other fields.
            remote.firestore
                .collection("user_sounds")
                .document(firebaseUserId)
                .collection("sessions")
                .document(sessionInfo.sessionUUID)
                .set(sessionData, SetOptions.merge())
        } catch (e: Exception) {
            Logs.error(remote, e)
            return
        }

        try {
            val d1 = remote.sessionsLiveData
            // The entry is keyed by the session UUID, so a repeated start replaces the earlier
            // entry. A null map means nothing is stored.
            val coughInterval =
                CoughInterval(sessionInfo.sessionUUID, sessionInfo.startTime, sessionInfo.heartBeatTime)
            (d1.value as MutableMap<String, CoughInterval>?)?.put(sessionInfo.sessionUUID, coughInterval)
            // postValue passes the same mutated map back to LiveData asynchronously, so observers
            // are notified even when this runs off the main thread.
            d1.postValue(d1.value)
            // Only the number of cached sessions is logged, or null when there is no map.
            val cache2 = (d1.value as Map<String, CoughInterval?>?)?.size
            Logs.debug(remote, "$cache2")
        } catch (e: Exception) {
            Logs.error(remote, e)
        }
    }
}
