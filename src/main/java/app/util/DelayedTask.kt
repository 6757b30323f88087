package app.util

import java.util.TimerTask
import kotlinx.coroutines.channels.ProducerScope

/**
 * A timer task that, when it fires, sends one value into the producer that scheduled it (TimerDelayTask
 * schedules it once; closing the producer cancels it).
 */
class DelayedTask(private val scope: ProducerScope<Unit>, private val kind: Int) : TimerTask() {
    override fun run() {
        scope.trySend(Unit)
    }
}
