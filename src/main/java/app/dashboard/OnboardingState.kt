package app.dashboard

/** The home hints to show (onBoardingSteps), and whether they were asked for now (isStart). */
typealias OnboardingState = ProgressiveOnBoardingSteps
