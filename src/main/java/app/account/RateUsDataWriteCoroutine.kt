/*
 * Writes rateUsData into the current user's document as a nested rate_us_data map, merging so the
 * document's other fields stay.
 */
package app.account

import app.result.ResourceSuccess
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import model.RateUsData

class RateUsDataWriteCoroutine(private val rateUsData: RateUsData,
                               private val repository: UserSoundRepository,
) {
    suspend operator fun invoke(): ResourceSuccess<Unit> {
        // The keys here are the ones RateUsDataLoadCoroutine reads back, so renaming one on one
        // side breaks loading.
        val bodyMap = mapOf(
            "attempt" to rateUsData.attempt,
            "status" to rateUsData.status,
            "shown_timestamp" to rateUsData.shownTimestamp
        )
        val updateMap = mapOf("rate_us_data" to bodyMap)

        repository.soundsCollection
            .document(repository.userId())
            .set(
                updateMap,
                SetOptions.merge()
            )
            .await()
        return ResourceSuccess(Unit)
    }
}
