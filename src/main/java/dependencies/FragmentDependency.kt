package dependencies

import app.user.SaveSettingsAction
import app.user.UserRepository
import com.google.firebase.auth.FirebaseAuth
import onboarding.OnboardingPrompt
import sleeptime.Wrapper
import storage.AppPreferences

/**
 * Marks onboarding hints as done: their shown-flags in the preferences, then every hint's state
 * under progressive_onboarding in the user's document.
 */
class FragmentDependency(private val preferences: AppPreferences, private val userRepository: UserRepository) {
    suspend fun updateOnboarding(vararg prompts: OnboardingPrompt) {
        val store = preferences as Wrapper
        prompts.forEach { it.markCompleted(store) }
        FirebaseAuth.getInstance().currentUser ?: return
        val progress = HashMap<String, Any?>()
        prompts.forEach { progress.putAll(it.isCompleted(store) as Map<String, Any?>) }
        SaveSettingsAction(userRepository, progress)()
    }
}
