/*
 * Rebuilds the onboarding prompt list for users who are not anonymous and publishes it on the view
 * model's flexibleUpdateFlow. It first republishes the current steps with the new force flag. Only
 * when force is set does it derive prompts from the shown flags and the days elapsed since the
 * stored first-launch time, and then emit that list.
 */
package app.dashboard

import storage.AppPreferences as PreferenceStore
import com.google.firebase.auth.FirebaseAuth
import diagnostics.LogTags
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.update
import logging.DebugLog
import onboarding.CoughReportPrompt
import onboarding.OnboardingPrompt
import onboarding.SettingsFirstPrompt
import onboarding.SettingsSecondPrompt

class OnboardingStateUpdater(
    private val viewModel: OnboardingViewModel,
    private val force: Boolean
) {
    suspend fun update() {
        val user = FirebaseAuth.getInstance().currentUser

        // A null current user counts as not anonymous, so the update still runs when no one is
        // signed in.
        val isAnonymous = user?.isAnonymous == true
        if (isAnonymous) return

        // The update keeps the existing steps and changes only the force flag, so calls without
        // force never recompute steps.
        viewModel.flexibleUpdateFlow.update { current ->
            OnboardingState(
                force,
                current.onBoardingSteps,
            )
        }

        if (!force) return

        val store = viewModel.getProgressiveOnBoardingStepsUseCase.preferences as PreferenceStore

        // No steps are left once the second settings prompt and the reports prompt were shown
        val updated: List<OnboardingPrompt> =
            if ((store.prefs.getBoolean("SP_KEY_SETTINGS_FIRST_SHOWN", false) &&
                        store.prefs.getBoolean("SP_KEY_SETTINGS_SECOND_SHOWN", false) ||
                        store.prefs.getBoolean("SP_KEY_SETTINGS_SECOND_SHOWN", false)) &&
                store.prefs.getBoolean("SP_KEY_REPORTS_SHOWN", false)
            ) {
                emptyList()
            } else {
                val steps = ArrayList<OnboardingPrompt>()
                // A missing first-launch time reads as 0, the epoch, so both day thresholds below
                // count as passed.
                val firstLocalDateTime = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(store.prefs.getLong("SP_KEY_FIRST_LAUNCH_TIME", 0L)),
                    ZoneOffset.UTC
                )
                DebugLog.log(LogTags.TAG, "firstLocalDateTime = $firstLocalDateTime", false)
                val now = LocalDateTime.now(ZoneOffset.UTC)
                // isAfter is strict, so a time exactly ten days after first launch still counts as
                // not passed.
                val isPassed10Days = now.isAfter(firstLocalDateTime.plusDays(10L))
                val isPassed7Days = now.isAfter(firstLocalDateTime.plusDays(7L))
                DebugLog.log(
                    LogTags.TAG,
                    "isPassed10Days = $isPassed10Days + isPassed7Days =$isPassed7Days ",
                    false
                )
                if (!store.prefs.getBoolean("SP_KEY_SETTINGS_SECOND_SHOWN", false) && isPassed10Days) {
                    steps.add(SettingsSecondPrompt.instance)
                }
                // The first settings prompt is queued only when the second was not. For example,
                // eight days in with nothing shown yields the first settings prompt and then the
                // report prompt.
                if (!store.prefs.getBoolean("SP_KEY_SETTINGS_FIRST_SHOWN", false) && steps.isEmpty()) {
                    steps.add(SettingsFirstPrompt(10000L))
                }
                if (!store.prefs.getBoolean("SP_KEY_REPORTS_SHOWN", false) && isPassed7Days) {
                    steps.add(CoughReportPrompt.instance)
                }
                steps
            }

        viewModel.flexibleUpdateFlow.emit(
            OnboardingState(
                force,
                updated
            )
        )
    }
}
