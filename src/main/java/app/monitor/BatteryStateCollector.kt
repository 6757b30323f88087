/*
 * Streams battery state into a producer channel. It first sends the state parsed from the sticky
 * battery broadcast. It then registers a SystemEventReceiver, built from the monitor and this
 * producer scope, for later battery-change broadcasts. That registration is kept until the channel
 * closes. BatteryStateCollector is the suspend-function object that runs this for a given monitor.
 */
package app.monitor

import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.DebugLog

internal suspend inline fun ProducerScope<BatteryState>.collectBatteryState(monitor: BatteryMonitor) {
    val receiver = SystemEventReceiver(monitor, this)
    val context = monitor.context
    
    // 1. Initial Poll (Sticky Intent)
    context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { intent ->
        trySend(BatteryMonitor.parseBatteryState(intent))
    }
    
    // 2. Re-register the receiver for battery updates
    try { 
        // Failures from this call and the two below are only logged, so the flow keeps running
        // even when the receiver was never registered or registering fails.
        context.unregisterReceiver(receiver) 
    } catch (e: Exception) {
        DebugLog.logError(this, e.toString())
    }
    
    try { 
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    } catch (e: Exception) {
        DebugLog.logError(this, e.toString())
    }

    // awaitClose suspends until the collector cancels or the channel closes, and only then
    // unregisters the receiver.
    awaitClose { 
        try { 
            context.unregisterReceiver(receiver) 
        } catch (e: Exception) {
            DebugLog.logError(this, e.toString())
        }
    }
}

/**
 * The producer of BatteryMonitor.stateFlow: sends the battery state now and on each change.
 */
class BatteryStateCollector(
    private val monitor: BatteryMonitor,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (ProducerScope<BatteryState>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<BatteryState>) {
        scope.collectBatteryState(monitor)
    }
}
