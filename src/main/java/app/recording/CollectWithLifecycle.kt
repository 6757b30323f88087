/*
 * Passes each value of a flow to the service's updateServiceState, but only while the owner's
 * lifecycle is at least the given state. Collection is cancelled below that state and restarted on
 * return.
 */
package app.recording

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.dradavia.util.service.cough.CoughTrackingService
import kotlinx.coroutines.flow.Flow

internal suspend inline fun <T> CoughTrackingService.collectWithLifecycle(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
) {
    val lifecycle = lifecycleOwner.lifecycle
    flow.flowWithLifecycle(lifecycle, state).collect { nextState ->
        updateServiceState(nextState)
    }
}
