/*
 * Loads the current user's document and maps its fields into a UserDTO, rebuilding the rate-us
 * data from its nested map.
 */
package app.account

import app.result.Resource
import app.result.ResourceSuccess
import kotlinx.coroutines.tasks.await
import model.RateUsData
import model.RateUsStatus
import model.UserDTO
import app.task.TaskStatus

class RateUsDataLoadCoroutine(private val repository: UserSoundRepository) {

    suspend operator fun invoke(): Resource<UserDTO> {

        val docRef = repository.soundsCollection.document(repository.userId())
        val doc = docRef.get().await()
        val rateUsMap = doc.get("rate_us_data") as? Map<*, *>
        val rateUsData =
            if (rateUsMap != null && rateUsMap.isNotEmpty()) {
                RateUsData(
                    (rateUsMap["attempt"] as Long).toInt(),
                    RateUsStatus.valueOf(rateUsMap["status"] as String),
                    rateUsMap["shown_timestamp"] as Long
                )
            } else null

        // A migration_status not found in TaskStatus.valueMap gives null, and background tracking
        // counts as enabled when the field is unset.
        return ResourceSuccess(
            UserDTO(
                doc.id,
                rateUsData,
                doc.getString("app_version"),
                doc.getBoolean("rate_showed"),
                doc.getString("locale_language"),
                doc.getBoolean("wifi_only"),
                TaskStatus.valueMap[doc.getString("migration_status")] as TaskStatus?,
                doc.getBoolean("background_tracking_enabled") ?: true,
                doc.get("progressive_onboarding") as? Map<String, Any>,
                doc.get("user_prompts") as? Map<String, Any>

            )
        )
    }
}
