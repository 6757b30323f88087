/*
 * Sets the display name on the signed-in Firebase user's profile and waits for the update to
 * finish.
 */
package app.account

import app.error.InvalidInputException
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.tasks.await

public final class UpdateDisplayName(
    private val owner: UserSoundRepository,
    private val displayName: String?,
) {
    suspend operator fun invoke(): Resource<Unit> {
        val value = (this.owner.auth as FirebaseAuth).currentUser
        // With nobody signed in it returns an error without contacting Firebase.
        if (value == null) return ResourceError(InvalidInputException())
        // A failed update throws from await.
        value.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(this.displayName).build()).await()
        return ResourceSuccess(Unit)
    }
}
