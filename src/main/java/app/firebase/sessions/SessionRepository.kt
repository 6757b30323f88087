/*
 * Keeps a per-id cache of UserSession objects in a synchronized, insertion-ordered map wrapped in
 * MutableLiveData. getCurrentUserSessions fills it from Firestore through FetchSessionsJob when a
 * user is signed in and the cache holds fewer than two entries. It then returns a LiveData list
 * that follows later cache updates.
 */
package app.firebase.sessions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import je.UserSession
import k6.Diagnostics
import n6.Helpers
import app.result.Success
import java.util.Collections
import java.util.LinkedHashMap

class SessionRepository : RemoteDataSource {
    @JvmField
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    @JvmField
    val cachedSessions = MutableLiveData<MutableMap<String, UserSession>>(Collections.synchronizedMap(LinkedHashMap()))

    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    /** The sessions cache that session starts and heartbeats update. */
    val sessionsLiveData get() = cachedSessions

    /**
     * Throws IllegalStateException when no user is signed in.
     */
    fun currentUserId(): String = checkNotNull(auth.currentUser?.uid) { "No signed-in user" }

    suspend fun getCurrentUserSessions(): LiveData<List<UserSession>> {
        val userId = FirebaseAuth.getInstance().currentUser?.uid
        Diagnostics.log(this, "getCurrentUserSessions \ncachedSessions.value = ${cachedSessions.value}")

        // Fetch only when the cache is missing, empty or holds a single session
        if (!userId.isNullOrEmpty() && (cachedSessions.value.isNullOrEmpty() || cachedSessions.value?.size == 1)) {
            val result = Helpers.safeCall(this, FetchSessionsJob(this, userId))
            if (result is Success<*>) {
                @Suppress("UNCHECKED_CAST")
                cachedSessions.value?.putAll((result.data as Iterable<UserSession>).associateBy { it.id })
                // Reassigning the same map is what notifies observers, because changing the map in
                // place does not; setValue must run on the main thread.
                cachedSessions.value = cachedSessions.value
            }
        }
        Diagnostics.log(this, cachedSessions.value?.size.toString())

        // The mapped LiveData rebuilds the list each time cachedSessions emits.
        return cachedSessions.map { it.values.toList() }
    }
}
