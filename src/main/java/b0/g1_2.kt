package b0

import kotlinx.coroutines.flow.Flow

/**
 * The rows of a table flow as Room emits them (app.realtime.RealtimeCollectTask kind 1 wraps the
 * realtime_events flow in it): every change of the table is passed on.
 */
class g1_2(upstream: Flow<Any?>, @Suppress("UNUSED_PARAMETER") mode: Int) : Flow<Any?> by upstream
