package helpers

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel

/** Sends the element unless the channel is already closed (the collector has gone). */
suspend fun <E> SendChannel<E>.sendSafely(element: E) {
    if (isClosedForSend) return
    try {
        send(element)
    } catch (e: ClosedSendChannelException) {
        // The collector stopped meanwhile; the element is dropped.
    }
}
