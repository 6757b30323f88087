/*
 * Reads the signed-in user's Firestore document once and turns its three nested notification flags
 * into a NotificationsEnabledModel.
 */
package notifications

import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.tasks.await

internal class LoadNotificationSettingsJob(private val store: UserSoundsStore) {
    @Suppress("BoundedGenericExpected")
    internal suspend fun run(): Resource<NotificationsEnabledModel> {
        val document: DocumentSnapshot =
            store.fireStoreUserCollection.document(store.getUserId()).get().await()

        // Dotted paths read fields nested under notification_configs. A missing field or missing
        // document gives false. A Firestore failure is thrown from await rather than returned as a
        // Resource.
        return ResourceSuccess(
            NotificationsEnabledModel(
                document.getBoolean("notification_configs.daily_enabled") ?: false,
                document.getBoolean("notification_configs.weekly_enabled") ?: false,
                document.getBoolean("notification_configs.monthly_enabled") ?: false
            )
        )
    }
}
