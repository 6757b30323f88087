/*
 * Runs the rate-us prompt interaction as a coroutine body: it posts ReportDismissed to
 * promptEvents, passes the enabled flag to the view model's use case, then posts
 * ResultSuccess(Unit) once that call returns.
 */
package app.startup

import app.result.ReportDismissed
import app.result.ResultSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RateUsPromptRunner(
    private val viewModel: MainViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.promptEvents.setValue(ReportDismissed)
        viewModel.onRateUsPromptInteractedUseCase(enabled)
        // If the use case throws, this line is never reached and promptEvents keeps
        // ReportDismissed.
        viewModel.promptEvents.setValue(ResultSuccess(Unit))
    }
}
