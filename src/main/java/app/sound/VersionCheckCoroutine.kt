package app.sound

import kotlinx.coroutines.flow.FlowCollector

internal class VersionCheckCoroutine(
    private val receiver: FlowCollector<Any?>,
) {
    suspend fun run() {
        // Fixed text ending in a newline; ConfigLoader queries this same code.
        receiver.emit("version code = 170747996\n")
    }
}
