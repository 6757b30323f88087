/*
 * Fetches the current user and, when the lookup succeeds and the user's onboarding progress is
 * null or empty, saves a settings map describing which onboarding prompts are done. The map
 * combines the first-settings shown flag with whatever each remaining prompt's isCompleted
 * returns.
 */
package app.dashboard

import analytics2.OneTimeOption
import analytics2.TrackingSettingsHintViewEvent
import androidx.navigation.ActionOnlyNavDirections
import account.getCurrentUser
import storage.AppPreferences as PreferenceStore
import app.result.ResourceSuccess
import app.user.SaveSettingsAction
import com.coughtracker.R
import model.UserDTO
import onboarding.CoughReportPrompt
import onboarding.SettingsSecondPrompt

class TrackingSettingsReporter(private val viewModel: OnboardingViewModel) {

    suspend fun report() {
        val resource = getCurrentUser(viewModel.userRepository)

        if (resource is ResourceSuccess<*>) {
            val user = resource.data as UserDTO

            if (user.onBoardingProgress.isNullOrEmpty()) {
                TrackingSettingsHintViewEvent(OneTimeOption.INSTANCE)

                ActionOnlyNavDirections(R.id.action_homeFragment_to_recordingSettingsFragment)

                val firstSettingScheduled = (viewModel
                    .progressiveOnBoardingPreferences as PreferenceStore)
                    .prefs
                    .getBoolean("SP_KEY_SETTINGS_FIRST_SHOWN", false)

                val prefs = mapOf<String, Any>("is_tracking_settings_onboarding_completed" to firstSettingScheduled)

                // Map plus favours the right operand, so a key returned by both isCompleted
                // results takes the report prompt's value, and either result overrides the
                // tracking-settings entry.
                val combinedPrefs = prefs +
                        SettingsSecondPrompt.instance.isCompleted(viewModel.progressiveOnBoardingPreferences) as Map<String, Any> +
                        CoughReportPrompt.instance.isCompleted(viewModel.progressiveOnBoardingPreferences) as Map<String, Any>

                SaveSettingsAction(viewModel.userRepository, combinedPrefs)()
            }
        }
    }
}
