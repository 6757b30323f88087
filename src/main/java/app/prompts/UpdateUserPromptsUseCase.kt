package app.prompts

import app.coroutines.PreferenceSyncer
import app.preferences.PreferenceMapper
import app.user.UserRepository
import com.google.firebase.auth.FirebaseAuth
import steps.StepAction
import storage.AppPreferences

/**
 * Marks a first-run dialog as shown (when one is given), then writes every dialog's flag from the
 * preferences to the user document's user_prompts.
 */
class UpdateUserPromptsUseCase(private val preferences: AppPreferences, private val userRepository: UserRepository) {
    suspend operator fun invoke(step: StepAction? = null) {
        val mapper = PreferenceMapper(step)
        if (FirebaseAuth.getInstance().currentUser == null) return mapper.bind(preferences)
        PreferenceSyncer(preferences, userRepository).syncPreferences(mapper)
    }
}
