/*
 * Maps each setting key to its Firestore field name and merges the given values under
 * notification_configs in the user's document. The caller then gets a success Resource.
 */
package notifications

import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

internal class SaveNotificationConfigsJob(
    private val configs: Array<Pair<SettingsKeyBase, Any?>>,
    private val store: UserSoundsStore
) {
    @Suppress("BoundedGenericExpected")
    suspend fun run(): Resource<Unit> {
        val configMap: MutableMap<String, Any?> = HashMap()

        // A SettingsKeyBase subtype without a branch here is rejected. Later pairs
        // for the same setting overwrite earlier ones.
        configs.forEach { (settingKey, value) ->
            val finalKey: SettingKey = when (settingKey) {
                is DailySettingKey -> DailyEnabledKey.INSTANCE
                is DefaultSettingKey -> WeeklyEnabledKey.INSTANCE
                is MonthlySettingKey -> MonthlyEnabledKey.INSTANCE
                else -> throw IllegalArgumentException(settingKey.toString())
            }

            // DefaultSettingKey maps to the weekly flag. A null value is stored as null; the field
            // is not deleted.
            configMap[finalKey.key] = value
        }

        // The whole loop runs before this write. An unknown key therefore throws before anything
        // is stored.
        val settings = hashMapOf("notification_configs" to configMap)
        // A merge leaves other fields under notification_configs, such as tokens, untouched.
        store.fireStoreUserCollection.document(store.getUserId())
            .set(settings, SetOptions.merge())
            .await()

        return ResourceSuccess(Unit)

    }
}
