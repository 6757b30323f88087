/*
 * After a one-second delay, maps a ServiceHolder for this service to this owner in the silence
 * manager's owner map. It then adds the manager as an observer of the service's lifecycle, and
 * skips both steps once that lifecycle is destroyed.
 */
package app.recording

import androidx.lifecycle.Lifecycle
import com.dradavia.util.record.silence.SilenceManager
import com.dradavia.util.service.cough.CoughTrackingService
import kotlinx.coroutines.delay
import logging.DebugLog

internal suspend inline fun CoughTrackingService.registerSilenceObserver() {
    delay(1000L)
    val manager = silenceManager as SilenceManager
    val observer = ServiceHolder(this)
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        // An observer may only be bound to one lifecycle owner
        val existingOwner = manager.getObserverLifecycleOwners().putIfAbsent(observer, this)
        // putIfAbsent returns any earlier owner, so a different owner for an equal observer fails
        // here with IllegalArgumentException.
        require(existingOwner == null || existingOwner == this) {
            "Cannot add the same observer with different lifecycles"
        }
        lifecycle.addObserver(manager)
        DebugLog.info(SilenceManager.TAG, "observe: added observer ($observer) with owner ($this)", false)
    }
}
