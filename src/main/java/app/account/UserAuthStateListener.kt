package app.account

import app.core.safeSend
import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.ProducerScope

/** Sends whether a user is signed in, on each change of the sign-in state. */
class UserAuthStateListener(
    private val producer: ProducerScope<Resource<Boolean>>,
) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        producer.safeSend(ResourceSuccess(auth.currentUser != null))
    }
}
