package app.sound

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ConfigLoader(
    private val receiver: FlowCollector<Any?>,
    private val player: UpdateViewModel,
) {
    suspend fun run() {
        // Fetch runs on IO; an exception skips the emit entirely.
        val result = withContext(Dispatchers.IO) {
            player.appUpdatesRepository.fetchLatestUpdateConfig(170747996)
        }
        receiver.emit(result.toDebugLogResult())
    }
}
