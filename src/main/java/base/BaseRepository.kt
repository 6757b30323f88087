package base

import app.error.UnknownUserException
import com.google.firebase.auth.FirebaseAuth

/**
 * Base of the repositories that read and write the signed-in user's data: the auth instance and
 * the user's id.
 */
open class BaseRepository(val kind: Int) {
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    /** The signed-in user's id; UnknownUserException when nobody is signed in. */
    fun userId(): String = auth.currentUser?.uid ?: throw UnknownUserException()

    fun getUserId(): String = userId()
}
