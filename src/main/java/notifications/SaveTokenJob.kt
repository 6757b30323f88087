/*
 * Adds a push token to the tokens array under the user's notification_configs and reports success.
 */
package notifications

import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

internal class SaveTokenJob(
    private val store: UserSoundsStore,
    private val token: String
) {
    @Suppress("BoundedGenericExpected")
    suspend fun run(): Resource<Unit> {
        val settings = hashMapOf(
            "notification_configs" to hashMapOf(
                "tokens" to FieldValue.arrayUnion(token)
            )
        )
        // set with merge creates the document or map if it is missing, which RemoveTokenJob's
        // update cannot do. arrayUnion adds the token only when it is absent, so saving it twice
        // keeps one copy.
        store.fireStoreUserCollection.document(store.getUserId())
            .set(settings, SetOptions.merge())
            .await()
        return ResourceSuccess(Unit)
    }
}
