package app.prompts

import actions.DefaultStepAction
import actions.ReminderStepAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import steps.StepAction
import storage.AppPreferences

/**
 * Marks a first-run dialog as shown (when one is given), then writes every dialog's flag from the
 * preferences to the user document's user_prompts.
 */
class UpdateUserPromptsUseCase(private val preferences: AppPreferences) {
    suspend operator fun invoke(step: StepAction? = null) {
        if (step != null) preferences.putBoolean(step.preferenceKey, true)
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val prompts = listOf(ReminderStepAction.INSTANCE, DefaultStepAction.INSTANCE)
            .associate { it.promptKey to preferences.prefs.getBoolean(it.preferenceKey, false) }
        FirebaseFirestore.getInstance().collection("user_sounds").document(uid)
            .set(hashMapOf("user_prompts" to prompts), SetOptions.merge())
            .await()
    }
}
