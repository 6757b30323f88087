/*
 * Reads the version-1-4-0-plus number from the triggers/info document and narrows it to Int; a
 * missing field or document gives -1.
 */
package app.belvavex

import app.result.ResourceSuccess
import kotlinx.coroutines.tasks.await

class VersionFetcher(
    private val repository: SoundTriggerRepository
) {
    suspend fun fetch(): ResourceSuccess<Int> {
        val doc = repository.fireStore
            .collection("triggers")
            .document("info")
            .get()
            .await()
        return ResourceSuccess(doc.getLong("version-1-4-0-plus")?.toInt() ?: -1)
    }
}
