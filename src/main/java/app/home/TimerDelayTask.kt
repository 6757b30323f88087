package app.home

import app.main.AppMultiSourceLambda
import app.util.DelayedTask
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.Timer

class TimerDelayTask(private val delayMillis: Long) {
    // Schedules the task, then keeps the producer open until it is closed.
    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        val task = DelayedTask(scope, 1)
        // Each call starts its own Timer thread, and the task fires once.
        val timer = Timer()
        timer.schedule(task, delayMillis)
        // Suspends until the channel closes or is cancelled, then runs the callback and stops the Timer.
        scope.awaitClose {
            AppMultiSourceLambda(task, 4)()
            timer.cancel()
        }
    }
}
