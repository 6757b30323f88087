package util

import flow.ConnectivityFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object FlowBuilders {
    /**
     * A callback flow running block for each collector; block sends into the producer scope and
     * keeps it open until the collector stops.
     */
    @JvmStatic
    fun <T> createFlow(block: suspend (ProducerScope<T>) -> Unit): ConnectivityFlow =
        object : ConnectivityFlow, Flow<Any?> by callbackFlow<T>({ block(this) }) {}
}
