package dependencies

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import onboarding.OnboardingPrompt
import sleeptime.Wrapper
import storage.AppPreferences

/**
 * Marks onboarding hints as done: their shown-flags in the preferences, then every hint's state
 * under progressive_onboarding in the user's document.
 */
class FragmentDependency(private val preferences: AppPreferences) {
    suspend fun updateOnboarding(vararg prompts: OnboardingPrompt) {
        val store = preferences as Wrapper
        prompts.forEach { it.markCompleted(store) }
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val progress = HashMap<String, Any?>()
        prompts.forEach { progress.putAll(it.isCompleted(store) as Map<String, Any?>) }
        FirebaseFirestore.getInstance().collection("user_sounds").document(uid)
            .set(hashMapOf("progressive_onboarding" to progress), SetOptions.merge())
            .await()
    }
}
