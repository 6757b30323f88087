package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow seen as a flow of non-null values: hands on every value of the source. */
class FlowWrapper(private val source: Flow<*>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect { value -> if (value != null) collector.emit(value) }
    }
}
