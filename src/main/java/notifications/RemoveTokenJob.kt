/*
 * Takes one push token out of the tokens array under the user's notification_configs.
 */
package notifications

import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

internal class RemoveTokenJob(private val store: UserSoundsStore, private val token: String) {
    @Suppress("BoundedGenericExpected")
    internal suspend fun run(): Resource<Unit> {

        // update needs the document to exist. arrayRemove drops every copy of the token and does
        // nothing if it is absent.
        store.fireStoreUserCollection.document(store.getUserId())
            .update("notification_configs.tokens", FieldValue.arrayRemove(token))
            .await()

        return ResourceSuccess(Unit)

    }
}
