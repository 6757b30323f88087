package app.transaction

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** A mutation of PriorityMutationJob: its priority (a) and the job that runs it (b). */
class w_2(@JvmField val a: Int, @JvmField val b: Job)

/** The lock PriorityMutationJob takes: the mutation now holding it (a) and the mutex it waits on (b). */
class y_2 {
    @JvmField
    val a = AtomicReference<w_2?>(null)

    @JvmField
    val b = Mutex()
}
