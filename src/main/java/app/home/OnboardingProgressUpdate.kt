/*
 * Tells the fragment's view model that the given onboarding prompt's showcase has been shown.
 */
package app.home

import com.dradavia.presentation.main.fragments.home.HomeFragment
import onboarding.OnboardingPrompt

class OnboardingProgressUpdate(private val fragment: HomeFragment, private val item: OnboardingPrompt) {
    suspend operator fun invoke(): Unit = fragment.homeViewModel.markShowcaseShown(item)
}
