package app.sound

import app.peak.PeakDetectionConfig
import app.result.ReportDismissed
import app.result.ResultSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThresholdReporter(
    private val player: UpdateViewModel,
    private val normalize: Boolean,
) {
    suspend fun run() {
        // Dismissal is posted first, so observers see it before the config work starts.
        player.updateEvents.k(ReportDismissed)
        // Refresh runs before the read, so the text reports refreshed values.
        if (normalize) {
            player.configRepository.refresh()
        }
        val config: PeakDetectionConfig = withContext(Dispatchers.Default) {
            player.configRepository.readPeakDetectionConfig()
        }
        val m = "snrThreshold = ${config.snrThreshold}" +
                "\nloudnessThreshold = ${config.loudnessThreshold}\n"
        player.updateEvents.k(ResultSuccess(m))
    }
}
