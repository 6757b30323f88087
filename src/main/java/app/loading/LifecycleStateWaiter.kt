package app.loading

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Launches [block] lazily in the scope it runs in and starts it once [lifecycle] has reached at least [awaitState].
 */
internal class LifecycleStateWaiter(
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit,
    private val lifecycle: Lifecycle,
    private val awaitState: Lifecycle.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // LAZY keeps the block from running until the state is reached. The job belongs to scope,
        // so this does not wait for the block to finish.
        val startTask = scope.launch(
            context,
            start = CoroutineStart.LAZY,
            block = block
        )
        // If the lifecycle is destroyed first, this throws and the job is never started.
        lifecycle.withStateAtLeast(awaitState) {
            startTask.start()
        }
    }
}
