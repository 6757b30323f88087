/*
 * Passes the settings screen's two onboarding prompts to the fragment's dependency. The scope
 * argument is ignored and the dispatcher is not switched, so the update runs in the caller's
 * context.
 */
package app.settings

import onboarding.SettingsFirstPrompt
import onboarding.SettingsSecondPrompt
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RecordingOnBoardingUpdater(
    private val fragment: RecordingSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updateProgressiveOnBoarding = fragment.dependency
        // Each call builds a new first prompt, while the second prompt is a shared instance.
        updateProgressiveOnBoarding.updateOnboarding(SettingsFirstPrompt(), SettingsSecondPrompt.instance)
    }
}
