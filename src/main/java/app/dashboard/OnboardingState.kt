package app.dashboard

import onboarding.OnboardingPrompt

/** The home hints to show (onBoardingSteps), and whether they were asked for now (force). */
data class OnboardingState(val force: Boolean, val onBoardingSteps: List<OnboardingPrompt>)
