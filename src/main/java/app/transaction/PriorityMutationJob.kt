package app.transaction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import app.transaction.f_2
import app.transaction.w_2
import app.transaction.y_2
import java.util.concurrent.CancellationException

/**
 * Runs [block] while holding the mutex of [lockState]. A running job of no higher priority is cancelled;
 * if the running job has a higher priority, this one fails instead.
 */
internal class PriorityMutationJob(
    private val priority: Int,
    private val lockState: y_2,
    private val block: suspend () -> Any?,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Requires a Job in the scope's context; the !! throws otherwise.
        val request = w_2(
            priority,
            scope.coroutineContext[Job]!!,
        )
        val previous = lockState.enter(request)
        // The displaced job is cancelled before this one waits on the mutex, so it can give up the
        // lock.
        previous?.b?.cancel()

        return lockState.b.withLock {
            try {
                block()
            } finally {
                lockState.leave(request)
            }
        }
    }

    private fun y_2.enter(request: w_2): w_2? {
        while (true) {
            val previous = a.get() as w_2?
            if (previous != null && f_2.a(request.a, previous.a) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retries when another request took the slot between the read and the write.
            if (a.compareAndSet(previous, request)) {
                return previous
            }
        }
    }

    /**
     * Clears the slot only while it still holds this request, so a newer request stays in place.
     */
    private fun y_2.leave(request: w_2) {
        while (!a.compareAndSet(request, null) && a.get() == request);
    }
}
