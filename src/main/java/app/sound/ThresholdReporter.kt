/*
 * Coroutine body that reports peak-detection thresholds: it posts ReportDismissed to updateEvents,
 * calls Checks.fetchConfig only when normalize is true, reads the PeakDetectionConfig on the
 * Default dispatcher, then posts both thresholds as one ResultSuccess text.
 */
package app.sound

import app.peak.PeakDetectionConfig
import app.result.ReportDismissed
import app.result.ResultSuccess

import app.display.Checks
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThresholdReporter(
    private val player: UpdateViewModel,
    private val normalize: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.updateEvents.postValue(ReportDismissed)
        // fetchConfig is called before the read, so when requested it comes first.
        if (normalize) {
            Checks.fetchConfig(player.configRepository)
        }
        val config: PeakDetectionConfig = withContext(Dispatchers.Default) {
            player.configRepository.readPeakDetectionConfig()
        }
        // Two lines, each ending in a newline: snrThreshold 3.0 and loudnessThreshold -20.0 give
        // "snrThreshold = 3.0", then "loudnessThreshold = -20.0".
        val m = "snrThreshold = ${config.snrThreshold}" +
                "\nloudnessThreshold = ${config.loudnessThreshold}\n"
        player.updateEvents.postValue(ResultSuccess(m))
    }
}
