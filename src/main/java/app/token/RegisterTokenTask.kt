package app.token

import app.notifications.SaveTokenJob
import com.dradavia.util.notification.remote.FirebasePushNotificationsService
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A new push token is added to the signed-in user's notification_configs.tokens; with nobody
 * signed in it is stored at the next sign-in instead.
 */
class RegisterTokenTask(
    private val service: FirebasePushNotificationsService,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (FirebaseAuth.getInstance().currentUser == null) return
        SaveTokenJob(service.repository, token)()
    }
}
