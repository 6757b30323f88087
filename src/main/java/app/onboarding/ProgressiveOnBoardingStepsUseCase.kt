package app.onboarding

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import onboarding.CoughReportPrompt
import onboarding.OnboardingPrompt
import onboarding.SettingsFirstPrompt
import onboarding.SettingsSecondPrompt
import storage.AppPreferences

/**
 * The home hints that are due: the first settings hint (10 s after opening home) until shown, the
 * second one 10 days after the first launch, the cough report hint after 7 days.
 */
class ProgressiveOnBoardingStepsUseCase(val preferences: AppPreferences) {
    operator fun invoke(): List<OnboardingPrompt> {
        val prefs = preferences.prefs
        val firstLaunch = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(prefs.getLong("SP_KEY_FIRST_LAUNCH_TIME", 0L)), ZoneOffset.UTC
        )
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val steps = ArrayList<OnboardingPrompt>()
        if (!prefs.getBoolean("SP_KEY_SETTINGS_SECOND_SHOWN", false) && now.isAfter(firstLaunch.plusDays(10L))) {
            steps.add(SettingsSecondPrompt.instance)
        }
        if (!prefs.getBoolean("SP_KEY_SETTINGS_FIRST_SHOWN", false) && steps.isEmpty()) {
            steps.add(SettingsFirstPrompt(10000L))
        }
        if (!prefs.getBoolean("SP_KEY_REPORTS_SHOWN", false) && now.isAfter(firstLaunch.plusDays(7L))) {
            steps.add(CoughReportPrompt.instance)
        }
        return steps
    }
}
