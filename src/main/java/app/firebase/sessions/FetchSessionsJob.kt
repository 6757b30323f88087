/*
 * Reads every document in the signed-in user's sessions subcollection, maps each to a UserSession
 * using -1 for a missing timestamp, and returns the list as a Success.
 */
package app.firebase.sessions

import je.UserSession
import k6.Diagnostics
import kotlinx.coroutines.tasks.await
import app.result.Outcome
import app.result.Success

internal class FetchSessionsJob(
    private val repository: SessionRepository,
    private val userId: String
) : suspend () -> Outcome {

    override suspend fun invoke(): Outcome {
        val userSessionsCollection = repository.firestore.collection("user_sounds").document(userId).collection("sessions")
        Diagnostics.log(repository, "getSessionsById before calling get().await()")
        // await suspends until the query finishes and throws if the task fails, so failures leave
        // as exceptions, not as an Outcome.
        val querySnapshot = userSessionsCollection.get().await()
        Diagnostics.log(repository, "getSessionsById after calling get().await(). Result = $querySnapshot")
        val sessions = querySnapshot.documents.map {
            UserSession(
                it.id,
                it.getLong("recording_start_time") ?: -1L,
                it.getLong("latest_heartbeat_time") ?: -1L
            )
        }
        Diagnostics.log(repository, "getSessionsById after mapping). sessions count = ${sessions.size}")
        return Success(sessions)
    }
}
