package background

import app.account.UserSoundRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

/** Stores background_tracking_enabled in the signed-in user's document. */
suspend fun UserSoundRepository.setBackgroundTrackingEnabled(enabled: Boolean) {
    FirebaseFirestore.getInstance().collection("user_sounds").document(userId())
        .set(hashMapOf("background_tracking_enabled" to enabled), SetOptions.merge())
        .await()
}
