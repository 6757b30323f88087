/*
 * Flow body that fetches the latest update config for the same number VersionCheckCoroutine
 * prints, and emits it once, wrapped by toResult.
 */
package app.sound

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.result.toResult
import repository.fetchLatestUpdateConfig
import kotlin.coroutines.Continuation

internal class ConfigLoader(
    private val player: UpdateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<Any?>) {
        // The repository call runs on the IO dispatcher, and emit then runs back in the
        // collector's context, as flow requires.
        val result = withContext(Dispatchers.IO) {
            player.appUpdatesRepository.fetchLatestUpdateConfig(170747996)
        }
        receiver.emit(result.toResult())
    }
}
