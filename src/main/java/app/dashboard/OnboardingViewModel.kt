package app.dashboard

/** The home screen's view model, as the onboarding-hint code names it. */
typealias OnboardingViewModel = HomeViewModel
