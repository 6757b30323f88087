package app.dashboard

import steps.StepAction as OnboardingStepUpdateTrigger

class StepActionRunner(
    private val viewModel: OnboardingViewModel,
    private val trigger: OnboardingStepUpdateTrigger
) {

    /**
     * Passes the trigger unchanged to the view model's prompt use case.
     */
    suspend fun execute() {
        viewModel.updateUserPromptsUseCase(trigger)
    }
}
