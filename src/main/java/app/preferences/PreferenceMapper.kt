package app.preferences

import actions.DefaultStepAction
import actions.ReminderStepAction
import sleeptime.Preferences
import steps.StepAction

/** Marks a first-run dialog as shown (when one is given); reads every dialog's flag for user_prompts. */
class PreferenceMapper(private val step: StepAction?) {
    fun bind(preferences: Preferences) {
        if (step != null) preferences.putBoolean(step.preferenceKey, true)
    }

    fun toMap(preferences: Preferences) = listOf(ReminderStepAction.INSTANCE, DefaultStepAction.INSTANCE)
        .associate { it.promptKey to preferences.prefs.getBoolean(it.preferenceKey, false) }
}
