package app.request

import app.result.ReportDismissed
import app.request.TutorialViewModel

internal class RequestSender(
    private val client: TutorialViewModel,
    private val key: String,
    private val value: String,
) {
    suspend fun run() {
        // Dismissal goes out before the use case runs; its result follows.
        client.videoSource.k(ReportDismissed)

        val p4 = HelpCenterRequestParams(key = key, value = value)
        val e = client.loadTutorialVideosUseCase.execute(p4)
        client.videoSource.k(e)
    }
}
