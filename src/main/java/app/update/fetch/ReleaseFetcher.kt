/*
 * Queries Firestore for released Android builds whose build code exceeds this app's, parses each
 * into update info, and maps the highest-priority entry to release notes. The result comes back as
 * a Resource: success holding minor, major or empty state, or an error logged through the given
 * scope.
 */
package app.update.fetch

import app.firestore.parseUpdateInfo
import app.logging.debugLog
import app.logging.logError
import app.releasenotes.EmptyReleaseState
import app.releasenotes.MajorReleaseNotes
import app.releasenotes.MinorReleaseNotes
import app.releasenotes.ReleaseState
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class ReleaseFetcher(
    private val repository: FirestoreConfigsRepository,
    private val scope: CoroutineScope,
    private val buildCode: Int,
) {
    suspend fun fetch(): Resource<ReleaseState> {
        return try {
            val query = repository.firestore.collection("app_releases")
                .whereEqualTo("platform", "android")
                .whereEqualTo("release_status", "released")
                .whereGreaterThan("build_code", buildCode)
                .orderBy("build_code", Query.Direction.ASCENDING)
                .orderBy("update_priority", Query.Direction.DESCENDING)
                .get()
            // Among the newer releases, the one with the highest update priority decides
            val data = query.await()
                .map { it.parseUpdateInfo() }
                .also { debugLog(scope, it.joinToString(",")) }
                .maxByOrNull { it.updatePriority }
                ?.run {
                    // For example, builds 105 LOW and 107 HIGH give MajorReleaseNotes for 107;
                    // among equal priorities maxByOrNull keeps the first, the lowest build code.
                    when (updatePriority) {
                        UpdatePriority.LOW -> MinorReleaseNotes(appVersion, releaseNotes)
                        UpdatePriority.HIGH -> MajorReleaseNotes(appVersion, releaseNotes)
                    }
                } ?: EmptyReleaseState.INSTANCE
            // With no newer release the list is empty, so data falls back to EmptyReleaseState and
            // still counts as success.
            ResourceSuccess(data)
        } catch (e: CancellationException) {
            // Rethrown so the coroutine is cancelled instead of yielding a ResourceError.
            throw e
        } catch (e: Exception) {
            logError(scope, e)
            ResourceError(e)
        }
    }
}
