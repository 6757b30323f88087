package app.flow

import app.result.ResourceSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

/**
 * One flow operator applied to [source], chosen by [kind]: 6 passes only successes; 7 and 8 run
 * the upstream (listeners, repository calls) on the IO dispatcher.
 */
class OperatorFlow<T>(private val source: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val flow = when (kind) {
            6 -> source.filter { it is ResourceSuccess<*> }
            else -> source.flowOn(Dispatchers.IO)
        }
        flow.collect(collector)
    }
}
