package app.startup

import app.result.ReportDismissed
import app.result.ResultSuccess

internal class RateUsPromptRunner(
    private val viewModel: MainViewModel,
    private val enabled: Boolean
) {

    /**
     * Dismissal is set before the use case runs; success is set only if it returns.
     */
    suspend fun run() {
        viewModel.promptEvents.setValue(ReportDismissed)
        viewModel.onRateUsPromptInteractedUseCase(enabled)
        viewModel.promptEvents.setValue(ResultSuccess(Unit))
    }
}
