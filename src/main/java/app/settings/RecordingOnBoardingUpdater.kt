package app.settings

import onboarding.SettingsFirstPrompt
import onboarding.SettingsSecondPrompt
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment

internal class RecordingOnBoardingUpdater(
    private val fragment: RecordingSettingsFragment
) {
    suspend fun update() {
        val updateProgressiveOnBoarding = fragment.updateProgressiveOnBoarding
        // SettingsFirstPrompt is built fresh on each call; the second prompt is a shared instance.
        updateProgressiveOnBoarding.showPrompts(SettingsFirstPrompt(), SettingsSecondPrompt.instance)
    }
}
