/*
 * Coroutine body for loading tutorial videos: it posts ReportDismissed to the view model's
 * videoSource, runs loadTutorialVideosUseCase with params built from key and value, then posts
 * that result.
 */
package app.request

import app.result.ReportDismissed
import app.request.TutorialViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import playlist.HelpCenterRequestParams

internal class RequestSender(
    private val client: TutorialViewModel,
    private val key: String,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Posted before the use case runs, so observers see this state until the result replaces
        // it.
        client.videoSource.postValue(ReportDismissed)

        val p4 = HelpCenterRequestParams(key, value)
        val e = client.loadTutorialVideosUseCase.execute(p4)
        client.videoSource.postValue(e)
    }
}
