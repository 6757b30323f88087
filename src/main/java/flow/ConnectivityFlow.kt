package flow

import kotlinx.coroutines.flow.Flow

/**
 * A cold flow of state updates built by util.FlowBuilders.createFlow.
 */
interface ConnectivityFlow : Flow<Any?>
