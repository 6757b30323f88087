/*
 * Writes a session's latest heartbeat time, plus a finished flag when asked, to the user's
 * Firestore session document. It then refreshes that session's entry in the shared sessions
 * LiveData map. The remote write comes first, and if it throws, the local entry is left untouched.
 */
package app.datasource

import app.logging.Logs
import app.firebase.sessions.SessionRepository as FirestoreRemoteDataSource
import je.UserSession as CoughInterval
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the session's latest heartbeat time (and, when finished, its finished flag) remotely and in the local session cache.
 */
class HeartbeatUpdateTask(
    private val cache: DataSourceHolder,
    private val sessionId: String,
    private val heartbeatTime: Long,
    private val finished: Boolean,
) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        val network = cache.remoteDataSource as FirestoreRemoteDataSource
        try {
            val userId = network.currentUserId()
            Logs.debug(network, "updateRecordingHeartBeatTime")
            Logs.debug(network, "userId = $userId")

            val data =
                linkedMapOf<String, Any>(
                    "latest_heartbeat_time" to heartbeatTime,
                )
            // The finished flag is only ever written as true. With finished=false and
            // heartbeatTime 5000, the update sends just {latest_heartbeat_time=5000}.
            if (finished) {
                data["is_session_finished"] = true
            }

            Logs.debug(network, "heartBeatData = $data")
            // Firestore update() changes only the listed fields and fails for a missing document,
            // so the session document must already exist, as created by SessionStartTask's set.
            network.firestore
                .collection("user_sounds")
                .document(userId)
                .collection("sessions")
                .document(sessionId)
                .update(data)
        } catch (e: Exception) {
            // Any exception here ends the call, so the local cache changes only after the remote
            // update was issued without throwing.
            Logs.error(network, e)
            return
        }

        try {
            // The cached entry is replaced by a copy that changes only its heartbeat time. A null
            // map or an unknown sessionId leaves everything unchanged.
            val d1 = network.sessionsLiveData
            (d1.value as MutableMap<String, CoughInterval>?)
                ?.get(sessionId)
                ?.let { interval ->
                    val updated = interval.copy(latestHeartbeatTime = heartbeatTime)
                    (d1.value as MutableMap<String, CoughInterval>?)?.put(sessionId, updated)
                    // The map was mutated in place and its reference is unchanged, so assigning it
                    // back is what makes LiveData notify observers.
                    d1.value = d1.value
                }
        } catch (e: Exception) {
            Logs.error(network, e)
        }
    }
}
