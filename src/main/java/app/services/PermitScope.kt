package app.services

import config.Settings
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import tasks.BlockingCall

internal class PermitScope(
    val owner: Owner,
    val lock: Settings,
    val semaphore: Semaphore,
    val permits: Int
) : Producer {
    /**
     * Suspends while every permit is held; the permit is released when the block finishes, throws
     * or is cancelled.
     */
    override suspend fun acquire(): Outcome {

        // Acquire one of the N permits (blocks until <N other coroutines keep the semaphore)
        return semaphore.withPermit {

            // Run the blocking work so that cancelling the coroutine interrupts it
            runInterruptible(block = BlockingCall(this, 24)) as Outcome

        }
    }
}
