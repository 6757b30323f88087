/*
 * Flow body that emits one fixed line giving version code 170747996, the number ConfigLoader
 * passes to fetchLatestUpdateConfig.
 */
package app.sound

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

internal class VersionCheckCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<Any?>) {
        receiver.emit("version code = 170747996\n")
    }
}
