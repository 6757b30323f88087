package app.core

import kotlinx.coroutines.channels.SendChannel

/**
 * Sends a value from a listener callback without suspending; a channel already closed (the flow's
 * collector has gone) drops it instead of throwing.
 */
fun <E> SendChannel<E>.safeSend(element: E) {
    if (!isClosedForSend) trySend(element)
}
