package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import steps.StepAction as OnboardingStepUpdateTrigger

class StepActionRunner(
    private val viewModel: OnboardingViewModel,
    private val trigger: OnboardingStepUpdateTrigger
) : suspend (CoroutineScope) -> Unit {

    /** HomeChartFragment launches it in the view model's scope when a first-run dialog's button is tapped. */
    constructor(viewModel: OnboardingViewModel, trigger: OnboardingStepUpdateTrigger, completion: Continuation<*>?) : this(viewModel, trigger)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * Passes the trigger unchanged to the view model's prompt use case.
     */
    suspend fun execute() {
        viewModel.updateUserPromptsUseCase(trigger)
    }
}
